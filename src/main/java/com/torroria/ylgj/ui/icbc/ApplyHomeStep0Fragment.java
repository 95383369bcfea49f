/*
 * First screen of a credit application hosted by ICBCApplyCreditActivity. The apply buttons pass
 * two local checks, the stored "jft_open" value and the user's isCY flag, then a server
 * eligibility check. Success tells the host activity to switch to the APPLYSTEPONE tab, and each
 * failure opens commonWarnPop with a warning type. Confirming that pop routes to company
 * authentication or to the opening guide, while the toolbar's back button goes through
 * icbcClosePop before the activity finishes. ApplyHomeStep0Fragment_ViewBinding assigns title,
 * simpleToolBar and the click handler, and simpleToolBar must be bound before afterCreate
 * dereferences it.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.ui.recharge.OpneICBCGuideActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.new_ylgj.util.SpUtil;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.ui.icbc.model.CheckMeetConditionModel;

public class ApplyHomeStep0Fragment extends BaseFragment {

    public static final String TAG = ApplyHomeStep0Fragment.class.getSimpleName();
    RelativeLayout title;
    SimpleToolBar simpleToolBar;


    CommonWarnPop commonWarnPop;
    ICBCClosePop icbcClosePop;
    /**
     * Set in afterCreate by casting the host activity; the cast throws ClassCastException if the
     * fragment is placed in any other activity.
     */
    ICBCApplyCreditActivity applyCreditActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.act_icbc_apply_credit;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(getContext(), title);
        simpleToolBar.backMode(getActivity(), "示例物流企业专属贷");
        // The listener reads icbcClosePop only when tapped, so assigning the pop on the next
        // statement is early enough.
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                icbcClosePop.showPopupWindow();
            }
        });
        icbcClosePop = new ICBCClosePop(getActivity(), new ICBCClosePop.OnConfirmListener() {
            @Override
            public void onConfirm() {
                getActivity().finish();
            }
        });
        commonWarnPop = new CommonWarnPop(getActivity(), new CommonWarnPop.OnConfirmListener() {
            @Override
            public void onConfirm(CommonWarnPop.ICBCWarnType type) {
                // HAVA_NOT_AUTH has no break and falls through to GO_TO_AUTH, so both open company
                // authentication; other types do nothing here.
                switch (type) {
                    case HAVA_NOT_AUTH:

                    case GO_TO_AUTH:
                        SRouter.nav(new RsCompanyAuthPath());
                        break;
                    case HAVA_NO_JFT:
                        startActivity(new Intent(getActivity(), OpneICBCGuideActivity.class));
                        break;

                    default:
                        break;
                }
            }
        });

        applyCreditActivity = (ICBCApplyCreditActivity) getActivity();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_call_now:
                final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity());
                pDialog.setCancelable(true);
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setTitleText("联系客服")
                        .setContentText("客服电话:400-0000-000")
                        .setCancelText("取消")
                        .setConfirmText("呼叫")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // the user still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            // Both apply buttons share one path.
            case R.id.tv_apply_now_1:
            case R.id.tv_apply_now:
                // The apply path continues only when the stored "jft_open" value equals "04". A
                // missing key defaults to "", which leads to the HAVA_NO_JFT warning.
                if ("04".equals(SpUtil.getString("jft_open", ""))) {
                    // Users whose isCY is false get the LOCATION_FORBIDEN warning instead of the
                    // server check.
                    if (ConfigModuleCommon.getSUser().isCY()) {
                        checkMeetCondition();
                    } else {
                        commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.LOCATION_FORBIDEN);
                        commonWarnPop.showPopupWindow();
                        break;
                    }
                } else {
                    commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.HAVA_NO_JFT);
                    commonWarnPop.showPopupWindow();
                }
                break;
        }
    }

    private void checkMeetCondition() {
        bind(getDataLayer().getFreightDataSource().getICBCMeetCondition(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<BaseResp<CheckMeetConditionModel>>() {
                    @Override
                    public void onNext(BaseResp<CheckMeetConditionModel> resp) {
                        hideLoadingDialog();
                        // Only a state of 0 with non-null data is handled; any other response
                        // shows nothing.
                        if (resp.getState() == 0 && resp.getData() != null) {
                            if (resp.getData().isResult()) {
                                if (applyCreditActivity != null) {
                                    applyCreditActivity.switchContent(ICBCApplyCreditActivity.FragmentTab.APPLYSTEPONE);
                                }
                            } else {
                                // A refusal is classified by its message text: a message
                                // containing "开通聚富通" shows HAVA_NO_JFT, and any other shows
                                // CONDITION_NOT_PERMISSION.
                                if (resp.getMessage().contains("开通聚富通")) {
                                    commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.HAVA_NO_JFT);
                                    commonWarnPop.showPopupWindow();
                                } else {
                                    commonWarnPop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.CONDITION_NOT_PERMISSION);
                                    commonWarnPop.showPopupWindow();
                                }
                            }


                        }
                    }
                });
    }
}
