/*
 * A full-screen dialog where the user attaches two goods photos, a single one and a total one,
 * with a checkbox. It starts from public fields (callback tag, initial check state and any
 * existing photo URLs); GoodsPhotoDialogFragmentBuilder.injectArguments can fill these from the
 * arguments. Tapping an image opens a PhotoPickerDialogFragment tagged TAG_SINGLE_PHOTO or
 * TAG_TOTAL_PHOTO. A Uri received under that tag is compressed and uploaded, and the returned
 * string replaces the matching URL. Every dismissal emits a Result holding both URLs and the
 * checkbox state under mCallbackTag.
 */
package com.torroria.ylgj.android.publish;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.BitmapUtil;
import cn.torroria.mall.library.util.CompressUtils;
import cn.torroria.mall.library.view.AspectRatioImageView;
import cn.torroria.widget.photopicker.PhotoPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.app.App;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.utils.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.UUID;

public class GoodsPhotoDialogFragment extends BaseFullDialogFragment {
    public static final String TAG_SINGLE_PHOTO = "GoodsPhotoDialogFragment.TAG_SINGLE";
    public static final String TAG_TOTAL_PHOTO = "GoodsPhotoDialogFragment.TAG_TOTAL";
    SimpleToolBar mToolbar;
    CheckBox mCbPhoto;
    AspectRatioImageView mIvSingle;
    AspectRatioImageView mIvTotal;
    TextView mTvTip;
    /**
     * These are public so the builder's injectArguments can assign them. The two URLs change after
     * each successful upload and are read again on dismissal.
     */
    public boolean mInitChecked;
    public String mCallbackTag;
    public String mTotalPhotoUrl;
    public String mSinglePhotoUrl;

    /**
     * A non-cancelable loading dialog that is shown for the whole compress-and-upload chain.
     */
    MaterialDialog mProgress;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_goods_photo;
    }

    @Override
    protected String getPageName() {
        return "货物照片";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * initCheckbox adds its listener before renderCache calls setChecked. So if that call changes
     * the state, the listener runs: becoming checked refreshes the tip, and becoming unchecked
     * dismisses the dialog.
     */
    private void init() {
        initToolbar();
        initProgress();
        initCheckbox();
        renderCache();
    }

    private void initCheckbox() {
        mCbPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking closes the dialog, and onDismiss then emits a Result with checked set
                // to false.
                if (isChecked) {
                    updateTipStatus();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
        mProgress.setCancelable(false);
    }

    private void renderCache() {
        mCbPhoto.setChecked(mInitChecked);
        // URLUtil.isNetworkUrl accepts only http and https URLs, so a null, empty or local value
        // leaves the image untouched.
        if (URLUtil.isNetworkUrl(mSinglePhotoUrl)) {
            Glide
                    .with(this)
                    .load(mSinglePhotoUrl)
                    .into(mIvSingle);
        }
        if (URLUtil.isNetworkUrl(mTotalPhotoUrl)) {
            Glide
                    .with(this)
                    .load(mTotalPhotoUrl)
                    .into(mIvTotal);
        }
    }

    /**
     * The tip is shown while the box is checked and neither URL is a network URL. While unchecked,
     * its visibility is left as it was.
     */
    private void updateTipStatus() {
        if (!mCbPhoto.isChecked()) {
            return;
        }
        if (isFormValid()) {
            mTvTip.setVisibility(View.GONE);
        } else {
            mTvTip.setVisibility(View.VISIBLE);
        }
    }

    private void initToolbar() {
        mToolbar.backMode(this, "货物照片");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The Result is emitted before the superclass dismiss handling runs.
        emitResult();
        super.onDismiss(dialog);
    }

    private void emitResult() {
        Apollo.emit(mCallbackTag, new Result(mSinglePhotoUrl, mTotalPhotoUrl, mCbPhoto.isChecked()));
    }

    private boolean isFormValid() {
        // True when at least one photo has a network URL. For example, an https single URL with a
        // null total URL is valid.
        return URLUtil.isNetworkUrl(mSinglePhotoUrl) || URLUtil.isNetworkUrl(mTotalPhotoUrl);
    }

    public void onSingleClick() {
        // On API 23 and above, the picker opens only when the permission check returns true. Below
        // that, it opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.checkCameraScanPermission(getActivity())) {
                PhotoPickerDialogFragment.newInstance(TAG_SINGLE_PHOTO).show(getChildFragmentManager(), null);
            }
        } else {
            PhotoPickerDialogFragment.newInstance(TAG_SINGLE_PHOTO).show(getChildFragmentManager(), null);
        }
    }

    public void onTotalClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.checkCameraScanPermission(getActivity())) {
                PhotoPickerDialogFragment.newInstance(TAG_TOTAL_PHOTO).show(getChildFragmentManager(), null);
            }
        } else {
            PhotoPickerDialogFragment.newInstance(TAG_TOTAL_PHOTO).show(getChildFragmentManager(), null);
        }
    }

    @Receive(GoodsPhotoDialogFragment.TAG_SINGLE_PHOTO)
    public void onReceiveSinglePhoto(Uri uri) {
        tryUploadSinglePhoto(uri);
    }

    private void tryUploadSinglePhoto(Uri uri) {
        // Both the success and the error callback close the progress dialog. An error otherwise
        // leaves mSinglePhotoUrl unchanged.
        mProgress.show();

        bind(uploadObservable(BitmapUtil.getFileFromUri(App.Companion
                .getInstance(), uri)))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String fileName) throws Exception {
                        mProgress.dismiss();
                        // The upload's string result becomes the single-photo URL, is loaded into
                        // the image, and counts for the tip only if it is a network URL.
                        mSinglePhotoUrl = fileName;
                        Glide
                                .with(GoodsPhotoDialogFragment.this)
                                .load(fileName)
                                .into(mIvSingle);
                        updateTipStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.dismiss();
                    }
                });
    }

    @Receive(GoodsPhotoDialogFragment.TAG_TOTAL_PHOTO)
    public void onReceiveTotalPhoto(Uri uri) {
        // Unlike the single-photo path, the Uri is turned into a File here, before the upload
        // method is called.
        tryUploadTotalPhoto(BitmapUtil.getFileFromUri(App.Companion
                .getInstance(), uri));
    }

    private void tryUploadTotalPhoto(File file) {
        mProgress.show();
        bind(uploadObservable(file))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String fileName) throws Exception {
                        mProgress.dismiss();
                        mTotalPhotoUrl = fileName;
                        Glide
                                .with(GoodsPhotoDialogFragment.this)
                                .load(fileName)
                                .into(mIvTotal);
                        updateTipStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.dismiss();
                    }
                });
    }


    /**
     * Compresses the file first. Each compressed file then starts one uploadFileToOSS call, with a
     * fresh random UUID string as its first argument and the compressed file's path as its second.
     * The uploader's string is what subscribers receive.
     */
    public Observable<String> uploadObservable(File source) {
        //压缩图片
        return bind(CompressUtils.getDefaultCompressObservable(App.Companion
                .getInstance(), source))
                .flatMap(new Function<File, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(File file) throws Exception {
                        return bind(getDataLayer().getFreightDataSource().uploadFileToOSS(UUID.randomUUID().toString(), file.getAbsolutePath()));
                    }
                });
    }


    /**
     * The value sent to the caller on dismissal: both current URLs and whether the box was
     * checked.
     */
    public static class Result {
        public String singlePhotoUrl;
        public String totalPhotoUrl;
        public boolean checked = true;

        public Result(String singlePhotoUrl, String totalPhotoUrl, boolean checked) {
            this.singlePhotoUrl = singlePhotoUrl;
            this.totalPhotoUrl = totalPhotoUrl;
            this.checked = checked;
        }
    }
}
