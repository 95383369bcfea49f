/*
 * Hosts three tabs, sending, frequent and history, each backed by a child fragment that is created
 * on first selection, kept in a field and swapped into fl_goods_container with a replace
 * transaction. mCurrentFragment remembers the chosen tab, so onResume can put it back; onResume
 * also runs the certificate check. That check builds, but does not show, a popup stored in
 * mCertificateValidityPopup, and the service button later shows it or navigates, depending on the
 * popup's type and on stored preferences. Methods marked @Receive react to four event keys: one
 * switches to the sending tab, one reruns the certificate check, one selects sending after a send
 * and may show the QR share popup, and one saves an image URL and opens sharing.
 */
package com.torroria.ylgj.android.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.SpUtil;

import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ShareRoute;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.new_ylgj.share.ShareQrCodeGoodsPop;
import com.torroria.publish.model.CertificateValidity;
import com.torroria.publish.ui.popup.CertificateValidityPopup;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.utils.ClickUtils;

public class SendGoodsFragment extends BaseFragment {

    public static final String TAG = SendGoodsFragment.class.getSimpleName();

    @BindView(R.id.rb_send_goods)
    TextView rbSendGoods;
    @BindView(R.id.rb_send_goods_history)
    TextView rbSendGoodsHistory;
    @BindView(R.id.rb_send_goods_frequent)
    TextView rbSendGoodsFrequent;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_send_btn)
    TextView tvSendBtn;

    /**
     * Child fragment of the selected tab; onResume replaces the container with it again.
     */
    private Fragment mCurrentFragment;
    private HistoryGoodsFragment mHistoryGoodsFragment;
    private OftenGoodsFragment mOftenGoodsFragment;
    private SendingGoodsFragment mSendingGoodsFragment;
    /**
     * Stays null if its constructor throws in afterCreate, which is why reloadData checks it
     * before use.
     */
    private ShareQrCodeGoodsPop mShareQrCodeGoodsPop;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_send_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // sendingChecked at the end of this method shows the button again, because sending is the
        // starting tab.
        tvSendBtn.setVisibility(View.GONE);
        // Any exception from the constructor is logged, so mShareQrCodeGoodsPop can still be null
        // afterwards.
        try {
            mShareQrCodeGoodsPop = new ShareQrCodeGoodsPop(getActivity());
        } catch (Exception e) {
            Log.e(TAG, "afterCreate: share popup not created", e);
        }
        sendingChecked();
    }

    private void changeShowFragment(Fragment mFragment) {

        Log.e(TAG, "changeShowFragment: " + mFragment.getClass().getSimpleName());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the previous child's view, but the fragment objects stay in their fields
        // and are reused on the next selection; commit applies the change asynchronously.
        transaction.replace(R.id.fl_goods_container, mFragment);
        transaction.commit();
    }


    @Receive("start_pulish_goods")
    public void startPushishGoods() {

        sendingChecked();
    }

    /**
     * Built by checkCertificateValidity and read by the service button; while it is null, the
     * button goes straight to the publish route.
     */
    private CertificateValidityPopup mCertificateValidityPopup;

    /**
     * 检查证件失效期
     */
    @Receive("resubmit_auth_info")
    public void checkCertificateValidity() {
        // Cleared first so a popup from an earlier check is not reused; it stays null unless a
        // reminder popup is built below.
        mCertificateValidityPopup = null;
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        bind(getDataLayer().getFreightDataSource().checkCertificateValidity())
                .subscribe(new SimpleNextObserver<BaseResp<CertificateValidity>>() {
                    @Override
                    public void onNext(BaseResp<CertificateValidity> result) {
                        // Only a state of 0 with non-null data is acted on; any other response
                        // leaves the popup null.
                        if (result.getState() == 0) {
                            if (result.getData() == null) {
                                return;
                            }
                            CertificateValidity data = result.getData();
                            // A reminder value of 3 on either side gives a type-2 popup. For user
                            // type 0 the message names whichever of the two ID cards qualifies;
                            // for other users only the org reminder picks a message, so a personal
                            // reminder of 3 on its own leaves the content empty but still builds
                            // the popup.
                            if (data.getOrgReminder() == 3 || data.getPerReminder() == 3) {
                                String content = "";
                                if (ConfigModuleCommon.getSUser().getUserType() == 0) {
                                    if (data.getOrgReminder() == 3) {
                                        if (data.getPerReminder() == 3) {
                                            content = "法人身份证,经办人身份证已过期,请上传有效的证件,否则将无法开展业务！";
                                        } else {
                                            content = "法人身份证已过期,请上传有效的证件,否则将无法开展业务！";
                                        }
                                    } else {
                                        if (data.getPerReminder() == 3) {
                                            content = "经办人身份证已过期,请上传有效的证件,否则将无法开展业务！";
                                        }
                                    }
                                } else {
                                    if (data.getOrgReminder() == 3) {
                                        content = "身份证已过期,请上传有效的证件,否则将无法开展业务！";
                                    }
                                }
                                showCertificateValidityPopup(2, content);
                            } else {
                                // With no reminder of 3, an early warning gives a type-1 popup;
                                // its text follows the same user-type split, and the org or
                                // personal date goes into the message when only one side warns.
                                if (data.isShowEarlyWarning()) {
                                    // 显示提前失效弹窗
                                    String content = "";
                                    if (ConfigModuleCommon.getSUser().getUserType() == 0) {
                                        if (data.isOrgEarlyWarning()) {
                                            if (data.isPreEarlyWarning()) {
                                                content = "法人身份证,经办人身份证将要过期,在证件期满前上传有效的证件照片,否则将影响你的业务开展!";
                                            } else {
                                                content = "法人身份证将于" + data.getOrgDate() + "过期,在证件期满前上传有效的证件照片,否则将影响你的业务开展！";
                                            }
                                        } else {
                                            if (data.isPreEarlyWarning()) {
                                                content = "经办人身份证将于" + data.getPerDate() + "过期,在证件期满前上传有效的证件照片,否则将影响你的业务开展！";
                                            }
                                        }
                                    } else {
                                        if (data.isOrgEarlyWarning()) {
                                            content = "身份证将于" + data.getOrgDate() + "过期,在证件期满前上传有效的证件照片,否则将影响你的业务开展！";
                                        }
                                    }
                                    showCertificateValidityPopup(1, content);
                                } else {
                                    mCertificateValidityPopup = null;
                                }
                            }
                        }
                    }
                });
    }

    private void showCertificateValidityPopup(int type, String content) {
        // The popup is only built and configured here; showing it is left to the service button.
        // Cancelling a type-1 popup opens the publish route.
        mCertificateValidityPopup = new CertificateValidityPopup(getContext(), type, content, new CertificateValidityPopup.OnCancelListener() {
            @Override
            public void onCancel(int type) {
                if (type == 1) {
                    SRouter.nav(new PublishRouterPath(0, "5"));
                }
            }
        });
        mCertificateValidityPopup.setOutSideDismiss(false);// 不可触摸消失
        mCertificateValidityPopup.setOutSideTouchable(false);// 不可触摸
    }

    /**
     * 弹框
     */
    @OnClick(R.id.iv_send_service)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Type 1 comes from the early-warning branch and type 2 from the expired branch of
        // checkCertificateValidity; a type-2 popup is shown on every tap.
        if (mCertificateValidityPopup != null) {
            if (mCertificateValidityPopup.getType() == 1) {
                // A type-1 popup is shown once per message: showing it stores false under
                // isShowCVP along with its text, so a later tap with the same text goes straight
                // to the publish route, while new text shows the popup again.
                if (!SpUtil.getBoolean(getContext(), "isShowCVP")
                        && mCertificateValidityPopup.getContent().equals(SpUtil.getString(getContext(), "showContent"))) {
                    SRouter.nav(new PublishRouterPath(0, "5"));
                } else {
                    mCertificateValidityPopup.showPopupWindow();
                    SpUtil.saveOrUpdate(getContext(), "isShowCVP", false);
                    SpUtil.saveOrUpdate(getContext(), "showContent", mCertificateValidityPopup.getContent());
                }
            } else {
                mCertificateValidityPopup.showPopupWindow();
            }
        } else {
            SRouter.nav(new PublishRouterPath(0, "5"));
        }
    }

    /**
     * 发货成功，切回发货中并弹出分享二维码
     */
    @Receive("SUCCESS_SEND_GOODS")
    public void reloadData(String reqNum) {
        // Selects the sending tab and makes it current without a transaction, so the container is
        // replaced on the next onResume. mSendingGoodsFragment already exists, because afterCreate
        // called sendingChecked.
        rbSendGoods.setSelected(true);
        rbSendGoodsFrequent.setSelected(false);
        rbSendGoodsHistory.setSelected(false);
        tvSendBtn.setVisibility(View.VISIBLE);
        mCurrentFragment = mSendingGoodsFragment;

        // The QR share popup is shown only when a request number arrives and the popup exists.
        if (!TextUtils.isEmpty(reqNum) && mShareQrCodeGoodsPop != null) {
            mShareQrCodeGoodsPop.setQrCodeNumber(reqNum);
            mShareQrCodeGoodsPop.showPopupWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurrentFragment != null) {
            changeShowFragment(mCurrentFragment);
        }
        // Runs on every resume, so the stored popup follows the latest certificate state.
        checkCertificateValidity();
    }

    @Receive("UPLOAD_IMG_SHARE_RESULT")
    public void getImageUrl(String url) throws Exception {
        Log.e(TAG, "onClick: ---------------3" + url);
        Log.e("name", url);
        // An empty URL is ignored; otherwise it is saved to preferences before the share route
        // opens.
        if (!TextUtils.isEmpty(url)) {
            SharedPreferencesUtils.saveShareUrl(getContext(), url);
            SRouter.nav(ShareRoute.createNormalShareRoute("share_integrate_bitmap"));
        }
    }

    @OnClick({R.id.rb_send_goods, R.id.rb_send_goods_frequent, R.id.rb_send_goods_history})
    public void onViewClicked(View view) {

        // Each tab id maps to one selector, which sets the selected state of all three tabs, sets
        // the send button's visibility and shows the matching child fragment.
        switch (view.getId()) {
            case R.id.rb_send_goods:
                sendingChecked();
                break;
            case R.id.rb_send_goods_frequent:
                frequentChecked();
                break;
            case R.id.rb_send_goods_history:
                histroyChecked();
                break;
        }
    }


    private void sendingChecked() {

        rbSendGoods.setSelected(true);
        rbSendGoodsFrequent.setSelected(false);
        rbSendGoodsHistory.setSelected(false);
        tvSendBtn.setVisibility(View.VISIBLE);
        // Each child fragment is created once and reused, so the instance survives tab switches
        // even though replace destroys its view.
        if (mSendingGoodsFragment == null) {
            mSendingGoodsFragment = new SendingGoodsFragment();
        }
        mCurrentFragment = mSendingGoodsFragment;
        changeShowFragment(mCurrentFragment);
    }

    private void histroyChecked() {

        rbSendGoods.setSelected(false);
        rbSendGoodsHistory.setSelected(true);
        rbSendGoodsFrequent.setSelected(false);
        // The send button is visible only on the sending tab.
        tvSendBtn.setVisibility(View.GONE);
        if (mHistoryGoodsFragment == null) {
            mHistoryGoodsFragment = new HistoryGoodsFragment();
        }
        mCurrentFragment = mHistoryGoodsFragment;
        changeShowFragment(mCurrentFragment);
    }

    private void frequentChecked() {

        rbSendGoods.setSelected(false);
        rbSendGoodsHistory.setSelected(false);
        rbSendGoodsFrequent.setSelected(true);
        tvSendBtn.setVisibility(View.GONE);
        if (mOftenGoodsFragment == null) {
            mOftenGoodsFragment = new OftenGoodsFragment();
        }
        mCurrentFragment = mOftenGoodsFragment;
        changeShowFragment(mCurrentFragment);
    }

}
