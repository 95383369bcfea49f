/*
 * Shows a paged, selectable list of freight orders for the signed-in user, sums the oil fee of the
 * selected orders and pays them in one batch. Each resume or pull-to-refresh resets the selection
 * and total, then loads page 1 through getData, while load-more raises page and appends rows. The
 * adapter's select listener, the select-all click and getData all write the shared isSelectAll
 * flag, totalMoney and the check icon, which must stay in step with the rows' select flags.
 * Payment runs from btn_next through an optional GPS warning and the password popup to payOilFee,
 * which triggers a refresh; a pay_success event also reloads page 1 after two seconds.
 */
package com.torroria.shiporder.v.pay;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.ui.popup.PayCenterPop;
import com.torroria.ylgj.ui.qyt.OilPayReq;

import java.util.ArrayList;
import java.util.List;

public class PayMoreOilFeeActivity extends BaseActivity {
    private static final String TAG = PayMoreOilFeeActivity.class.getSimpleName();

    PayModel payModel;
    SimpleToolBar mToolBar;
    Spinner spinner;
    TextView tvStart;
    TextView tvEnd;
    LinearLayout llTopContent;
    RecyclerView mRvPayOrder;
    SRefreshLayout refreshLayout;
    ImageView mIvAllCheck;
    TextView mTvTotalMoney;

    private boolean isSelectAll;

    String fbzId = ConfigUser.getInstance().getUserId();

    private PayOilFeeAdapter mPayOrderAdapter;

    /**
     * 1-based page number sent to the server. initData and paySuccess set it to 1, load-more
     * raises it, and a failed load lowers it again.
     */
    private int page;

    private PayCenterPop mPayCenterPop;
    /**
     * Sum of getOrderFreight over the selected rows. btn_next does nothing while it is zero or
     * less, and it is the amount shown in the password popup.
     */
    private double totalMoney;

    /**
     * 请求到数据后是否自动隐藏 "加载中" 提示框,
     * 支付成功后刷新数据期间为 false
     */
    private boolean isHideLoadingDialog = true;


    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_pay_more_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar.backMode(this, R.id.toolbar, "批量支付油费");
        MobClickUtils.onEvent(this, "pay_all");
        mRvPayOrder.setLayoutManager(new LinearLayoutManager(this));
        llTopContent.setVisibility(View.GONE);
        // Called when a row's selection changes. It rebuilds the total from scratch over all rows
        // rather than adding a difference, so it stays correct however many rows changed. For
        // example, selected rows with oil fees 100.5 and 20 give (总计:¥120.50).
        mPayOrderAdapter = new PayOilFeeAdapter(this, new ArrayList<>(), new PayOilFeeAdapter.SelectChangeListener() {
            @Override
            public void onChanged(boolean isSelect) {
                if (!isSelect) {
                    isSelectAll = false;
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }

                totalMoney = 0D;
                for (FreightResultBean.DataBean.RowsBean bean : mPayOrderAdapter.getData()) {
                    if (bean.isSelect()) {
                        totalMoney += getOrderFreight(bean);
                    }
                }
                mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");

                // isAllChecked ignores rows whose isPayDriver is "1" or "2", so the icon turns
                // checked once every other row is selected.
                isSelectAll = isAllChecked();
                if (isSelectAll) {
                    mIvAllCheck.setImageResource(R.drawable.icon_checked);
                } else {
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }

            }
        });
        mRvPayOrder.setAdapter(mPayOrderAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no user id, getData would send nothing and never finish the spinner, so it
                // is finished here and page is left unchanged.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishRefresh();
                    return;
                }
                initData();
            }
        });
    }

    /**
     * Clears the rows, the selection and the total before asking for page 1, so selections made on
     * earlier data cannot be paid.
     */
    private void initData() {
        mPayOrderAdapter.setNewData(null);
        isSelectAll = false;
        mIvAllCheck.setImageResource(R.drawable.ic_uncheck);

        totalMoney = 0D;
        mTvTotalMoney.setText("(总计:¥0.00)");

        page = 1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen drops any selection.
        initData();
    }

    // 获取数据
    private void getData() {
        // Without a user id no request is made, and neither the refresh nor the load-more
        // indicator is finished here.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) return;
        FreightReq req = new FreightReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageNum(page + "");
        req.setPageSize("20");
        bind(getDataLayer().getFreightDataSource().getFreightOilResult(req)).subscribe(new SimpleNextObserver<FreightResultBean>() {
            @Override
            public void onNext(FreightResultBean freightResultBean) {
                // isHideLoadingDialog is false only during the two-second wait in paySuccess, so a
                // response that arrives then leaves paySuccess's loading dialog shown.
                if (isHideLoadingDialog) {
                    hideLoadingDialog();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, and a null body, data or rows empties it. Later pages
                // append only when rows are present, and non-empty new rows clear the select-all
                // flag and icon.
                if (page == 1) {
                    if (freightResultBean == null || freightResultBean.getData() == null || freightResultBean.getData().getRows() == null) {
                        mPayOrderAdapter.setNewData(null);
                    } else {
                        mPayOrderAdapter.setNewData(freightResultBean.getData().getRows());
                    }
                } else {
                    if (freightResultBean != null && freightResultBean.getData() != null && freightResultBean.getData().getRows() != null) {
                        if (freightResultBean.getData().getRows().size() > 0) {
                            isSelectAll = false;
                            mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                        }
                        mPayOrderAdapter.addData(freightResultBean.getData().getRows());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 stays as it is.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    public void onClickView(View v) {
        int id = v.getId();
        if (id == com.torroria.android.ylgj.R.id.ll_all_select) {
            isSelectAll = !isSelectAll;
            // 控制全选按钮状态
            if (isSelectAll) {
                mIvAllCheck.setImageResource(R.drawable.icon_checked);
            } else {
                mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
            }

            totalMoney = 0D;
            if (isSelectAll) {
                // 全部设置为选中
                for (FreightResultBean.DataBean.RowsBean bean : mPayOrderAdapter.getData()) {
                    // Rows whose isPayDriver is "1" or "2" are never selected here and add nothing
                    // to the total, matching the exclusion in isAllChecked.
                    if (!TextUtils.equals("2", bean.getIsPayDriver()) && !TextUtils.equals("1", bean.getIsPayDriver())) {
                        bean.setSelect(true);
                        totalMoney += getOrderFreight(bean);
                    }
                }
                mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
            } else {
                // 全部设置为未选中
                for (FreightResultBean.DataBean.RowsBean bean : mPayOrderAdapter.getData()) {
                    bean.setSelect(false);
                    totalMoney = 0D;
                }
                mTvTotalMoney.setText("(总计:¥0.00)");
            }

            // The select flags were changed directly on the beans, so the whole list is redrawn to
            // show them.
            mPayOrderAdapter.notifyDataSetChanged();
        } else if (id == R.id.btn_next) {
            // 如果总金额小于等于0 ,直接return
            if (totalMoney <= 0) return;

            // 选中的订单中,有GPS未开启的异常订单,需先弹窗提示,用户确定之后再进行支付
            if (hasGPSWrongOrder()) {
                // Only the confirm button goes on to payOrderMoney.
                SweetAlertDialog dialog = new SweetAlertDialog(PayMoreOilFeeActivity.this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("订单异常提醒");
                dialog.setContentText("由于司机未在规定装卸货地打开定位，异常订单无法开增值税发票，请知晓！");
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        payOrderMoney();
                    }
                });
                dialog.show();
            } else {
                payOrderMoney();
            }
        }
    }

    private void payOrderMoney() {
        showOilPayPwd(totalMoney);
    }

    /**
     * Amount each selected order adds to totalMoney. Both the per-row listener and select-all read
     * it through here.
     */
    private double getOrderFreight(FreightResultBean.DataBean.RowsBean bean) {
        return bean.getOilFee();
    }

    /**
     * True when any selected order has freightState "2" and gpsState "0". Unselected rows never
     * trigger the warning.
     */
    private boolean hasGPSWrongOrder() {
        for (FreightResultBean.DataBean.RowsBean bean : mPayOrderAdapter.getData()) {
            if (bean.isSelect() && "2".equals(bean.getFreightState()) && "0".equals(bean.getGpsState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the pay_success event. It shows the loading dialog, then after 2000 ms resets page
     * to 1 and reloads, letting that response hide the dialog. Only page is reset; isSelectAll and
     * totalMoney keep their values.
     */
    @Receive("pay_success")
    public void paySuccess() {
        // 支付完成之后,延迟刷新数据
        showLoadingDialog();
        isHideLoadingDialog = false;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                isHideLoadingDialog = true;
                getData();
            }
        }, 2000);
    }

    /**
     * Returns true for an empty list. Rows whose isPayDriver is "1" or "2" do not count.
     */
    private boolean isAllChecked() {
        for (FreightResultBean.DataBean.RowsBean bean : mPayOrderAdapter.getData()) {
            if (!bean.isSelect() && !TextUtils.equals("2", bean.getIsPayDriver()) && !TextUtils.equals("1", bean.getIsPayDriver())) {
                return false;
            }
        }
        return true;
    }

    private void startPay() {
        SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
    }

    private void showOilPayPwd(double money) {
        // The popup and its password callback are built once and reused, and only the title and
        // amount are set on each call. The selected orders are therefore read when the password is
        // confirmed, not when the popup opens.
        if (null == mPayCenterPop) {
            mPayCenterPop = new PayCenterPop(this, new PayCenterPop.onPasswordComfir() {
                @Override
                public void onPasswordComfir(String pwd) {
                    showLoadingDialog();
                    OilPayReq req = new OilPayReq();
                    req.setUserId(ConfigModuleCommon.getSUser().getUserId());
                    req.setPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
                    req.setList(getSelectedOrders());
                    req.setPassword(pwd);

                    payOilFee(req);
                }
            });
        }
        mPayCenterPop.setTitle("油费支付");
        // The amount is joined as a raw double, so 120.5 shows as ￥120.5, unlike the two-decimal
        // total label.
        mPayCenterPop.setTvMoney("￥" + money);
        mPayCenterPop.showPopupWindow();
    }

    /**
     * Freight numbers of the selected rows in list order; the list is empty when nothing is
     * selected.
     */
    private List<String> getSelectedOrders() {
        List<String> list = new ArrayList<>();
        for (FreightResultBean.DataBean.RowsBean bean : mPayOrderAdapter.getData()) {
            if (bean.isSelect()) {
                list.add(bean.getFreightNum());
            }
        }
        return list;
    }

    /**
     * On success, autoRefresh fires the refresh listener, which calls initData and reloads page 1
     * with the selection cleared. On error only the loading dialog is hidden, and the selection
     * stays.
     */
    private void payOilFee(OilPayReq req) {
        bind(getDataLayer()
                .getFreightDataSource()
                .payOilFee(req))
                .subscribe(new SimpleObservable<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        PayMoreOilFeeActivity.this.hideLoadingDialog();
                        PayMoreOilFeeActivity.this.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PayMoreOilFeeActivity.this.hideLoadingDialog();
                    }
                });
    }
}
