/*
 * Shows a static explanation of cargo damage insurance claims: a vertical list of four fixed claim
 * steps and a link that opens the insurance notice page in a web view.
 * CargoDamageActivity_ViewBinding fills the view fields and routes clicks on the notice text to
 * onClickView.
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

public class CargoDamageActivity extends BaseActivity {
    /**
     * Package-visible rather than private because the binding class assigns these fields directly.
     */
    RecyclerView mRvInsuranceExplain;

    SimpleToolBar mToolBar;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_d_module_act_cargo_damage;
    }

    @Override
    protected void initToolbar() {
        mToolBar.backMode(this, "货损险");
    }

    @Override
    protected void initView() {
        initRv();
    }

    /**
     * Called by the click listener that the binding attaches; any other view id falls through and
     * does nothing.
     */
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.tvScanTakeInsuranceNeedKnow) {
            SRouter.nav(
                    new WebViewRouterPath("投保须知及声明", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL, null, true));
        }
    }

    /**
     * Steps are added in display order, so the first entry appears at the top of the list.
     */
    private void initRv() {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean("第一步：理赔报案", "电话告知400-000-0000明确的损失"));
        list.add(new MenuBean("第二步：事故勘察", "保险公司到达事故发生现场进行查勘"));
        list.add(new MenuBean("第三步：损失确定", "根据查勘情况评估损失金额"));
        list.add(new MenuBean("第四步：完成理赔", "拟定赔付协议并支付赔偿金额"));
        mRvInsuranceExplain.setLayoutManager(new LinearLayoutManager(this));
        mRvInsuranceExplain.setAdapter(new InsuranceExpainAdapter(list));
    }
}
