/*
 * Shows a fixed four-step claims guide in a vertical list, and opens the insurance notice page in
 * a web view when its link is tapped. initView fills the list using mRvInsuranceExplain, which is
 * only looked up in initToolbar, so the code needs initToolbar to run before initView.
 */
package com.torroria.publish.ui.publish;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.publish.R;
import com.torroria.publish.model.MenuBean;
import com.torroria.publish.ui.adapter.InsuranceExpainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Static info screen for the road cargo transport insurance (公路货物运输险, insurance class 1):
 * the claims steps plus a link to that insurance's notice page. The cargo-damage counterpart is
 * CargoDamageActivity.
 */
public class TranspInsuranceActivity extends BaseActivity {
    private RecyclerView mRvInsuranceExplain;
    private SimpleToolBar mToolBar;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_transp_insurance;
    }

    @Override
    protected void initToolbar() {
        mToolBar = findViewById(R.id.toolbar);
        // Looked up here rather than in initView, which uses it without a null check.
        mRvInsuranceExplain = findViewById(R.id.rv_insurance_explain);
        mToolBar.backMode(this, "公路货物运输险");
    }

    @Override
    protected void initView() {
        findViewById(R.id.tvScanTakeInsuranceNeedKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates through SRouter to a web view route that carries a title and the fixed
                // notice URL.
                SRouter.nav(new WebViewRouterPath("投保须知及声明",
                        ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL_RB, null, true));
            }
        });
        // Each MenuBean holds a step heading and its one-line explanation; the adapter receives
        // the list in the order it is built here.
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean("第一步：出险报案", "货物在运输途中出险，及时电话报案并保护现场"));
        list.add(new MenuBean("第二步：现场查勘", "保险公司查勘事故现场，确认出险原因"));
        list.add(new MenuBean("第三步：提交材料", "提交运单、货物清单及损失证明等理赔材料"));
        list.add(new MenuBean("第四步：赔款支付", "核定损失后，保险公司支付赔款"));
        // The layout manager is set before the adapter, because a RecyclerView without one lays
        // out no rows.
        mRvInsuranceExplain.setLayoutManager(new LinearLayoutManager(this));
        mRvInsuranceExplain.setAdapter(new InsuranceExpainAdapter(list));
    }
}
