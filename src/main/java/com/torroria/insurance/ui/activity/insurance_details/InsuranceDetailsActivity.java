/*
 * Shows one insurance policy's details. On start it creates the presenter, sets up the row list
 * and asks for details with the id and type fields filled by the router's @Autowired injection.
 * The presenter reports back through getInsuranceDetailsResult, and only a success reaches
 * showView. showView fills the policy number, coverage, kind labels and state, fills the adapter
 * rows and keeps the download URL. The see button opens that URL in an outside viewer, and the
 * save button, visible only for state 1, opens a call dialog.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.insurance.R;
import com.torroria.insurance.R2;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.view.adapter.InsuranceListDetailsAdapter;
import com.torroria.insurance.weight.InsuranceCallDialog;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 类名描述：保险详情列表
 */
public class InsuranceDetailsActivity extends BaseActivity<InsuranceDetailsContract.P> implements InsuranceDetailsContract.V {

    @BindView(R2.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.tv_see)
    TextView tvSee;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tvPolicyNo)
    TextView tvPolicyNo;
    @BindView(R2.id.tvCoverage)
    TextView tvCoverage;
    @BindView(R2.id.tvPolicyState)
    TextView tvPolicyState;
    @BindView(R2.id.tvInsuranceParent)
    TextView tvInsuranceParent;
    @BindView(R2.id.ivInsuranceChildren)
    TextView ivInsuranceChildren;
    private InsuranceListDetailsAdapter mAdapter;
    /**
     * Set by each shown result and null until then, so tapping see before the details arrive does
     * nothing.
     */
    private String downloadUrl;

    @Autowired(name = "id")
    String id;

    @Autowired(name = "type")
    String type;

    @Override
    protected int setLayoutResId() {
        return R.layout.i_activity_policy_details;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        //设置TopBar 状态栏颜色（空出状态栏位置）
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        QMUIAlphaImageButton ibBack = topBar.addLeftBackImageButton();
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle("保单详情");
    }

    @Override
    protected void initView() {
        // The presenter has to be set before getP() is used below.
        setP(new InsuranceDetailsPresenter(this));
        // initRv runs before the request so mAdapter already exists when the result reaches
        // showView.
        initRv();
        // id and type come from the intent extras "id" and "type"; a missing extra is passed on
        // as null.
        getP().getInsuranceDetails(id, type);
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InsuranceListDetailsAdapter();
        rv.setAdapter(mAdapter);
    }

    @OnClick({R2.id.tv_see, R2.id.tv_save})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which tells them apart by view id.
        int viewId = view.getId();
        if (viewId == R.id.tv_see) {
            // Only null is skipped; any other string, including an empty one, is parsed and passed
            // to an ACTION_VIEW intent.
            if (downloadUrl != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(downloadUrl));
                startActivity(intent);
            }
        } else if (viewId == R.id.tv_save) {
            showCall();
        }
    }

    private void showCall() {
        new InsuranceCallDialog(this).show();
    }

    @Override
    public void getInsuranceDetailsResult(boolean isSucceed, InsuranceDetailsResult result) {
        // The presenter in this screen calls this only with true, so the false branch leaves the
        // screen as it is.
        if (isSucceed) {
            showView(result);
        }
    }

    private void showView(InsuranceDetailsResult result) {
        // When StringUtil.isEmpty reports the policy number empty, 未生成 is shown in its place.
        tvPolicyNo.setText("保险单号：" + (StringUtil.isEmpty(result.getData().getApplyPolicyNo()) ? "未生成" : result.getData().getApplyPolicyNo()));

        // Amounts of 10000 or more are shown in units of 万: "25000" parses to 25000.0 and becomes
        // "2.5万", while "800" becomes "800.0". A null amount shows "0".
        String totalInsuredAmount = "";
        if (result.getData().getTotalInsuredAmount() != null) {
            double amount = Double.parseDouble(result.getData().getTotalInsuredAmount());
            if (amount >= 10000) {
                totalInsuredAmount = (amount / 10000.00) + "万";
            } else {
                totalInsuredAmount = amount + "";
            }
        } else {
            totalInsuredAmount = "0";
        }


        // This local type comes from the result and shadows the field used for the request. Codes
        // 0 to 4 each set both labels, and 3 and 4 share 普货险 with another colour; any other code,
        // an empty value or the text "null" leaves the labels as the layout set them.
        String type = result.getData().getType();
        if (!TextUtils.isEmpty(type) && !"null".equals(type)) {
            if ("0".equals(type)) {
                tvInsuranceParent.setText("货运险");
                ivInsuranceChildren.setText("");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.cl_3_black));
            } else if ("1".equals(type)) {
                tvInsuranceParent.setText("货损险");
                ivInsuranceChildren.setText("");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.cl_3_black));
            } else if ("2".equals(type)) {
                tvInsuranceParent.setText("空驶险");
                ivInsuranceChildren.setText("");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.cl_3_black));
            } else if ("3".equals(type)) {
                tvInsuranceParent.setText("普货险");
                ivInsuranceChildren.setText("综合险");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.i_insurance_color));
            } else if ("4".equals(type)) {
                tvInsuranceParent.setText("普货险");
                ivInsuranceChildren.setText("基本险");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.i_insurance_color));
            }
        }
        downloadUrl = result.getData().getDownloadUrl();

        tvCoverage.setText(totalInsuredAmount);
        // State 1 means in effect and 0 not yet in effect; any other number shows 已失效 and adds no
        // rows to the adapter.
        int state = Integer.valueOf(result.getData().getState());
        // Hidden first and shown again only in state 1, so a later result never keeps the button
        // from an earlier one.
        tvSave.setVisibility(View.GONE);
        switch (state) {
            case 1:
                tvPolicyState.setText("生效中");
                // The premium is formatted to two decimals, for example 12.5 becomes ¥12.50, and a
                // missing order id shows 暂未接单.
                mAdapter.createList(
                        "¥" + String.format("%.2f", result.getTotalActualPremium())
                        , result.getToName()
                        , result.getData().getTel()
                        , result.getData().getLicensePlate()
                        , StringUtil.isEmpty(result.getData().getOrderId()) ? "暂未接单" : result.getData().getOrderId()
                        , result.getData().getInsuranceBeginDateDes()
                );
                tvSave.setVisibility(View.VISIBLE);
                tvSave.setText("报案理赔");
                break;
            case 0:
                tvPolicyState.setText("未生效");
                // Same rows as state 1 plus the insurance end date, so createList gets seven
                // values here instead of six.
                mAdapter.createList("¥" + String.format("%.2f", result.getTotalActualPremium())
                        , result.getToName()
                        , result.getData().getTel()
                        , result.getData().getLicensePlate()
                        , StringUtil.isEmpty(result.getData().getOrderId()) ? "暂未接单" : result.getData().getOrderId()
                        , result.getData().getInsuranceBeginDateDes()
                        , result.getData().getInsuranceEndDate()
                );
                break;
            default:
                tvPolicyState.setText("已失效");
                break;
        }


    }
}
