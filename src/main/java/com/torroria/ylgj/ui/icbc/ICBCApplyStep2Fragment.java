/*
 * Runs the shipper authorization step of the ICBC credit application. The toolbar back button
 * closes the host activity. Tapping the agree view requests a tax authorization URL for the
 * current user from the freight data source. If the response data is a non-empty string, that URL
 * opens in a web view. A null response, a nonzero state, an empty URL or an error shows the same
 * failure toast instead.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.ylgj.android.base.BaseFragment;

public class ICBCApplyStep2Fragment extends BaseFragment {
    TextView tvAgree;
    SimpleToolBar simpleToolBar;
    public static String TAG = ICBCApplyStep2Fragment.class.getSimpleName();
    RelativeLayout relativeLayout;
    ICBCApplyCreditActivity applyCreditActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_apply_step_2;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);
        simpleToolBar.backMode(getActivity(), "货主授权");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                getActivity().finish();
            }
        });
        // The cast requires the host to be ICBCApplyCreditActivity; any other host activity throws
        // ClassCastException here.
        applyCreditActivity = (ICBCApplyCreditActivity) getActivity();
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyStep3();
            }
        });
    }

    /**
     * The loading dialog shown here is hidden first thing in both onNext and onError, so each
     * finished request clears it whatever the outcome.
     */
    private void applyStep3() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource()
                .applyICBCStep2(ConfigModuleCommon.getSUser().getUserId())).subscribe(new SimpleObservable<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                hideLoadingDialog();
                if (baseResp == null || baseResp.getState() != 0) {
                    Toast.makeText(getContext(), "获取税务授权地址失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The response data becomes the URL through toString, so an empty string falls
                // through to the failure toast below.
                String url = baseResp.getData().toString();
                if (!TextUtils.isEmpty(url)) {
                    SRouter.nav(new WebViewRouterPath("税务授权", url, null, true));
                } else {
                    Toast.makeText(getContext(), "获取税务授权地址失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the dialog is hidden, so the base observer's own error
                // handling still happens.
                super.onError(e);
                hideLoadingDialog();
                Toast.makeText(getContext(), "获取税务授权地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
