/*
 * Lets the user pick images from the camera or the gallery through PictureSelector, then
 * compresses each picked file and uploads it through the OSS model. Each upload result goes to the
 * subclass and to the view. selectPicture stores the pick settings and shows a menu. A menu click
 * opens the camera or the gallery on the host, whose result returns through onActivityResult.
 * getPath turns that result into file paths, which pass through doActivityResult into
 * uploadPicture. The upload flag and the pending-upload counter are shared across these
 * asynchronous callbacks, and a new pick is refused until every upload has ended.
 */
package com.torroria.common.p.select_picture;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.common.m.compress.CompressM;
import com.torroria.common.m.compress.CompressMImpl;
import com.torroria.common.m.oss.OssM;
import com.torroria.common.m.oss.OssMImpl;
import com.torroria.permissions.library.annotation.Permission;

import io.reactivex.functions.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class SelectPicturePImpl<V extends SelectPictureContract.V> extends BasePImpl<V>
    implements SelectPictureContract.P {
  private static final String TAG = SelectPicturePImpl.class.getSimpleName();
  /**
   * Caller-chosen tag stored by selectPicture and passed back unchanged to onUploadResult and
   * showPicture, so a result can be matched to the pick that started it.
   */
  protected int mAction;
  /**
   * Must be a FragmentActivity or a support Fragment for the menu to open anything; with any other
   * object, menu clicks do nothing.
   */
  protected Object mHost;
  /* 剪裁的宽和高 */
  private int mAssX, mAssY;
  /*限选的图片数量  */
  private int mMinCount, mMaxCount;

  /**
   * PictureConfig.SINGLE or PictureConfig.MULTIPLE, handed to PictureSelector's selectionMode.
   */
  private int mSelectMode;
  /* 是否剪裁 */
  private boolean mCropEnable;

  /**
   * Number of gallery grid columns, default 3, changed through setGridImageSpanCount and kept
   * across saved instance state.
   */
  protected int mSpanCount = 3;

  /* 是否正在上传图片 */
  private boolean mIsUploading;

  /* 尚未结束的上传数量 */
  private int mUploadingCount;

  public SelectPicturePImpl(V v, Object host) {
    super(v);
    this.mHost = host;
  }

  /**
   * Builds the compress model on first use and caches it under the key "Compress", so later calls
   * reuse the same instance.
   */
  public CompressM getCompressController() {
    if (getMImpl("Compress") == null) {
      putMImpl(new CompressMImpl(getContext()), "Compress");
    } // if end
    return (CompressM) getMImpl("Compress");
  }

  /**
   * Same lazy caching as the compress model, under the key "OSS".
   */
  public OssM getOssController() {
    if (getMImpl("OSS") == null) {
      putMImpl(new OssMImpl(getContext()), "OSS");
    } // if end
    return (OssM) getMImpl("OSS");
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      // These keys must match those written in onSaveInstanceState. Restoring mCropEnable matters
      // because getPath uses it to choose cut or original paths once the picker returns.
      mAction = savedInstanceState.getInt("ACTION");
      mAssX = savedInstanceState.getInt("ASSX");
      mAssY = savedInstanceState.getInt("ASSY");
      mMinCount = savedInstanceState.getInt("MIN");
      mMaxCount = savedInstanceState.getInt("MAX");
      mSelectMode = savedInstanceState.getInt("SELECT_MODE");
      mCropEnable = savedInstanceState.getBoolean("CROP");
      mSpanCount = savedInstanceState.getInt("SPAN_COUNT");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (outState != null) {
      outState.putInt("ACTION", mAction);
      outState.putInt("ASSX", mAssX);
      outState.putInt("ASSY", mAssY);
      outState.putInt("MIN", mMinCount);
      outState.putInt("MAX", mMaxCount);
      outState.putInt("SELECT_MODE", mSelectMode);
      outState.putBoolean("CROP", mCropEnable);
      outState.putInt("SPAN_COUNT", mSpanCount);
    }
  }

  @Override
  public SelectPictureContract.P setGridImageSpanCount(int spanCount) {
    mSpanCount = spanCount;
    return this;
  }

  @Override
  public void selectPictureSingle(int action) {
    // SINGLE is passed for single selection and MULTIPLE for multiple. A ratio of 0, 0 means no cropping.
    selectPicture(action, 1, 1, 0, 0, false, PictureConfig.SINGLE);
  }

  @Override
  public void selectPictureSingle(int action, int assX, int assY) {
    selectPicture(action, 1, 1, assX, assY, true, PictureConfig.SINGLE);
  }

  @Override
  public void selectPictureMultiple(int action, int minCount, int maxCount) {
    selectPicture(action, minCount, maxCount, 0, 0, false, PictureConfig.MULTIPLE);
  }

  @Override
  public void selectPictureMultiple(int action, int minCount, int maxCount, int assX, int assY) {
    selectPicture(action, minCount, maxCount, assX, assY, true, PictureConfig.MULTIPLE);
  }

  @Override
  public void selectPicture(
          int action,
          int min,
          int max,
          int assX,
          int assY,
          boolean enableCrop,
          int selectMode) {
    // While uploads are pending a new pick is refused, and the loading dialog is shown again so
    // the running upload stays visible.
    if (mIsUploading) {
      showToast("图片正在上传，请稍后再试");
      showLoadingDialog("正在上传...");
      return;
    }
    mAction = action;
    mMinCount = min;
    mMaxCount = max;
    mAssX = assX;
    mAssY = assY;
    // A 0,0 ratio turns cropping off even when enableCrop is true. For example, selectPicture(a,
    // 1, 1, 0, 0, true, SINGLE) still ends with mCropEnable false.
    if (assX == 0 && assY == 0) {
      mCropEnable = false;
    } else {
      mCropEnable = enableCrop;
    }
    mSelectMode = selectMode;

    showMenuDialog();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK) return;
    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
    if (CheckUtil.checkListIsEmpty(localMedia)) return;
    switch (requestCode) {
      // CHOOSE_REQUEST is the code used by openGallery and 909 by openCamera; these must stay in step with
      // the forResult calls. Both sources are handled the same way.
      case PictureConfig.CHOOSE_REQUEST:
        doActivityResult(true, getPath(localMedia));
        break;
      case 909:
        doActivityResult(true, getPath(localMedia));
        break;
    }
  }

  /**
   * Returns one path per media item, in order: the cut path when cropping was on, the original
   * path otherwise. An empty or null list gives an empty list.
   */
  protected List<String> getPath(List<LocalMedia> localMedia) {
    List<String> paths = new ArrayList<>();
    if (CheckUtil.checkListIsEmpty(localMedia)) return paths;
    for (LocalMedia media : localMedia) {
      if (mCropEnable) paths.add(media.getCutPath());
      else paths.add(media.getPath());
    }

    return paths;
  }

  protected void doActivityResult(boolean compress, List<String> paths) {
    if (CheckUtil.checkListIsEmpty(paths)) {
      showToast("图片不存在");
      return;
    }
    showLoadingDialog("正在上传...");
    setIsUploading(true);
    // The counter is set to the full path count before any asynchronous work starts. Each
    // completion route then decrements it once: no compressed file, a missing source, or a
    // finished upload. For example, three paths give 3, and the flag clears after the third
    // finishOneUpload.
    mUploadingCount = paths.size();

    for (int i = 0; i < paths.size(); i++) {
      String path = paths.get(i);
      if (compress) {
        getCompressController()
            .getCompressSimple(new File(path))
            .subscribe(
                new SimpleNextObserver<File>() {
                  @Override
                  public void onNext(File img) {
                    // If compression produces no existing file, the path counts as finished and
                    // nothing is uploaded for it.
                    if (CheckUtil.checkFileExits(img)) {
                      uploadPicture(img.getAbsolutePath());
                    } else {
                      finishOneUpload();
                    } // if end
                  } // next end

                  @Override
                  public void onError(Throwable e) {
                    // When compression fails, the uncompressed original at the same path is
                    // uploaded instead.
                    uploadPicture(path);
                  } // error end
                });
      } // if end
    } // for end
  } // method end

  protected void uploadPicture(String path) {
    // A missing file still counts as one finished upload, so the counter can reach zero and
    // release the upload flag.
    if (!CheckUtil.checkFileExits(path)) {
      LogUtils.eTag(TAG, "图片路径不存在");
      finishOneUpload();
      return;
    }
    setIsUploading(true);
    getOssController()
        .uploadFileToOSS(System.currentTimeMillis() + UUID.randomUUID().toString() + ".jpg", path)
        .doFinally(
            new Action() {
              @Override
              public void run() throws Exception {
                // doFinally clears the flag after either success or error, once no upload remains.
                finishOneUpload();
              }
            })
        .subscribe(
            new SimpleNextObserver<String>() {
              @Override
              public void onNext(String url) {
                // A true return means the subclass gave its own feedback; otherwise the default
                // hide and toast run. The decrement in doFinally has not run yet inside onNext, so
                // a count of 1 marks the last pending upload. For example, with two uploads the
                // first success sees 2 and keeps the dialog open.
                if (!onUploadResult(mAction, true, url, null)) {
                  if (mUploadingCount <= 1) hideLoadingDialog();
                  showToast("图片上传成功");
                }

                // The view is told whatever onUploadResult returned. On success, both the path
                // argument and the text argument carry the uploaded URL.
                if (getV() != null) {
                  getV().showPicture(mAction, true, url, url);
                }
              } // next end

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                if (!onUploadResult(mAction, false, null, e.getMessage())) {
                  if (mUploadingCount <= 1) hideLoadingDialog();
                  showToast("图片上传失败");
                }

                if (getV() != null) {
                  // On failure the view gets a null URL and the error message as its last
                  // argument.
                  getV().showPicture(mAction, false, null, e.getMessage());
                }
              } // error end
            })
    ; // subscribe end
  }

  /** 选择相册或者相机上传图片的选择菜单 */
  protected void showMenuDialog() {
    DialogUtil.showMenuDialog(
        getContext(),
        "请选择",
        new String[] {"拍照", "从相册中选取"},
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            FragmentActivity activity = null;
            Fragment fragment = null;
            // Decides which PictureSelector overload to use. A null or unrelated host leaves both
            // activity and fragment null, so neither branch below opens anything.
            if (hostIsFragmentActivity()) {
              activity = (FragmentActivity) mHost;
            } else if (hostIsFragment()) {
              fragment = (Fragment) mHost;
            }

            // The indexes follow the menu array: 0 opens the camera, 1 opens the gallery.
            switch (which) {
              case 0:
                if (activity != null) openCamera(activity);
                else if (fragment != null) openCamera(fragment);
                break;
              case 1:
                if (activity != null) openGallery(activity);
                else if (fragment != null) openGallery(fragment);
                break;
            }

            dialog.dismiss();
          }
        });
  }

  @Permission(permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
  @Override
  public void openCamera(Fragment fragment) {
    // Uses the stored ratio, crop flag, mode and span count. The result returns with request code
    // 909, which onActivityResult matches.
    PictureSelector.create(fragment)
        .openCamera(PictureMimeType.ofImage())
        .withAspectRatio(mAssX, mAssY)
        .scaleEnabled(true)
        .showCropFrame(true)
        .enableCrop(mCropEnable)
        .selectionMode(mSelectMode)
        .imageSpanCount(mSpanCount)
        .forResult(909);
  }

  @Permission(permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
  @Override
  public void openCamera(FragmentActivity activity) {
    // Same camera setup as the Fragment overload, started from an activity, with the same request
    // code 909.
    PictureSelector.create(activity)
        .openCamera(PictureMimeType.ofImage())
        .withAspectRatio(mAssX, mAssY)
        .scaleEnabled(true)
        .showCropFrame(true)
        .enableCrop(mCropEnable)
        .selectionMode(mSelectMode)
        .imageSpanCount(mSpanCount)
        .forResult(909);
  }

  @Permission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
  @Override
  public void openGallery(Fragment fragment) {
    // The gallery result returns with PictureConfig.CHOOSE_REQUEST, which onActivityResult
    // matches.
    PictureSelector.create(fragment)
        .openGallery(PictureMimeType.ofImage())
        .withAspectRatio(mAssX, mAssY)
        .scaleEnabled(true)
        .showCropFrame(true)
        .enableCrop(mCropEnable)
        .selectionMode(mSelectMode)
        .imageSpanCount(mSpanCount)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @Permission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
  @Override
  public void openGallery(FragmentActivity activity) {
    // Same gallery setup as the Fragment overload, started from an activity.
    PictureSelector.create(activity)
        .openGallery(PictureMimeType.ofImage())
        .withAspectRatio(mAssX, mAssY)
        .scaleEnabled(true)
        .showCropFrame(true)
        .enableCrop(mCropEnable)
        .selectionMode(mSelectMode)
        .imageSpanCount(mSpanCount)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  private void setIsUploading(boolean isUploading) {
    mIsUploading = isUploading;
  }

  /**
   * The decrement stops at zero, so extra calls never make the count negative. The upload flag
   * clears only once the count is zero.
   */
  private void finishOneUpload() {
    if (mUploadingCount > 0) mUploadingCount--;
    if (mUploadingCount == 0) setIsUploading(false);
  }

  private boolean hostIsFragmentActivity() {
    return mHost instanceof FragmentActivity;
  }

  private boolean hostIsFragment() {
    return mHost instanceof Fragment;
  }

  /**
   * 上传图片结果
   *
   * @param action 动作
   * @param success 是否成功
   * @param path 成功的话就返回上传成功的路径 不成功则返回 null
   * @param text 成功则返回 null，失败则返回具体的异常信息
   * @return 是否已自行处理，返回 false 时执行默认的隐藏加载框和提示
   */
  protected abstract boolean onUploadResult(int action, boolean success, String path, String text);

  @Override
  public void destroy() {
    // With mHost null, both host checks fail and later menu clicks open nothing.
    mHost = null;
    mAction = 0;
    super.destroy();
  }
}
