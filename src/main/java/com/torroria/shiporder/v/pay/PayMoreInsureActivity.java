/*
 * Lists unpaid insurance premium records, lets the user filter them by date range and driver name,
 * select rows and edit each row's insured value, then sends the selected total to the pay center.
 * afterCreate wires the adapter listeners and the refresh and load-more handlers, then only resets
 * state and loads driver names. Records are first requested when the spinner reports a selection,
 * which calls checkTimeAndRefreshData, then initData and getData. The page number, totalMoney,
 * isSelectAll, startTime, endTime and cyzName are shared fields that every reload and selection
 * change reads or resets. A "pay_success" event reloads the first page after a short delay.
 */
package com.torroria.shiporder.v.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.BatchPayInsureReq;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.order.CYZListBeanModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayMoreInsureActivity extends BaseActivity {
    /**
     * Select-all icon; every branch that changes isSelectAll also swaps this image between
     * ic_uncheck and icon_checked.
     */
    ImageView mIvAllCheck;

    /**
     * Shows the sum of selected premiums as "(总计:¥x.xx)", two decimals.
     */
    TextView mTvTotalMoney;

    RecyclerView mRvPayOrder;

    SRefreshLayout refreshLayout;

    SimpleToolBar mToolBar;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar.backMode(this, R.id.toolbar, "批量支付保费");
        MobClickUtils.onEvent(this, "pay_all");
        mRvPayOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the first listener reacts to selection changes and the second
        // to an edited insured value.
        mPayOrderAdapter = new PayMoreInsureAdapter(this, new ArrayList<>(), new PayMoreInsureAdapter.SelectChangeListener() {
            @Override
            public void onChanged(boolean select) {
                // Unchecking any row drops select-all at once; isAllChecked below recomputes it
                // anyway after the total is rebuilt.
                if (!select) {
                    isSelectAll = false;
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }
                // The total is rebuilt from scratch on every change rather than adjusted, e.g.
                // selected premiums 12.5 and 30 give "(总计:¥42.50)".
                totalMoney = 0;
                for (PayMoreInusranceListModel.DataBean.RecordsBean datum : mPayOrderAdapter.getData()) {
                    if (datum.isSelect()) {
                        totalMoney += datum.getPremium();
                    }
                }
                mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
                isSelectAll = isAllChecked();
                if (isSelectAll) {
                    mIvAllCheck.setImageResource(R.drawable.icon_checked);
                } else {
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }
            }

        }, new PayMoreInsureAdapter.EditAbleListAdapterListener() {
            @Override
            public void onEditTextChanged(int position, double value) {
                // The entered value is in units of 10,000: value 5 sets amount and goodsValue to
                // 50000 and premium to rate × 50000, so rate 0.0003 gives premium 15.0.
                PayMoreInusranceListModel.DataBean.RecordsBean recordsBean = mPayOrderAdapter.getData().get(position);
                recordsBean.setPremium(recordsBean.getRate() * 10000 * value);
                recordsBean.setInputValue(value);
                recordsBean.setAmount(value * 10000);
                recordsBean.setGoodsValue(value * 10000);
                // Reruns the selection listener so the total picks up the new premium; passing
                // this row's own select flag means editing an unselected row also clears
                // select-all.
                mPayOrderAdapter.getmSelectChangeListener().onChanged(recordsBean.isSelect());
            }
        });

        mRvPayOrder.setAdapter(mPayOrderAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no logged-in user id, the spinner is stopped and nothing is requested.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is advanced before the request; getData's onError steps it back if the
                // request fails.
                page += 1;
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
                // A pull-to-refresh clears the list and selection and restarts from page 1 with
                // the current filters.
                initData();
                getData();
            }
        });
        initData();
        getCYZList();
    }

    /**
     * Backing list for the driver spinner, shared by reference with MyAdapter; index 0 always
     * holds "全部司机", meaning no driver filter.
     */
    List<String> spinnerMsg = new ArrayList<>();

    /**
     * Resets list, selection, total and page to 1 but fetches nothing; every caller follows it
     * with getData.
     */
    private void initData() {
        mPayOrderAdapter.setNewData(null);
        isSelectAll = false;
        mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
        totalMoney = 0;
        mTvTotalMoney.setText("(总计:¥0.00)");
        page = 1;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    String fbzId = ConfigUser.getInstance().getUserId();

    /**
     * Requests one page of 20 records for the current user with the active date and driver
     * filters; a response for page 1 replaces the list, later pages append to it.
     */
    private void getData() {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        PayMoreInsureReq req = new PayMoreInsureReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPayStatus("1");
        req.setPageNum(page + "");
        // Dates are kept as yyyy-MM-dd, so the end day is widened to 23:59:59 and the start day to
        // 00:00:00, making both chosen days inclusive.
        if (!TextUtils.isEmpty(endTime)) {
            req.setEndTime(endTime + " 23:59:59");
        }
        if (!TextUtils.isEmpty(startTime)) {
            req.setStartTime(startTime + " 00:00:00");
        }
        // The post-paid flag is only sent when the stored preference equals 1; otherwise the field
        // is left unset.
        if (SharedPreferencesUtils.getAfterPreniumType(this) == 1) {
            req.setIsPremiumPostPaid("1");
        }
        req.setCyzName(cyzName);
        req.setStatus("1");
        req.setPageSize("20");
        bind(getDataLayer().getFreightDataSource().getPayMoreInsranceList(req)).subscribe(new SimpleNextObserver<PayMoreInusranceListModel>() {
            @Override
            public void onNext(PayMoreInusranceListModel data) {
                // paySuccess clears this flag while it waits, so responses in that window leave
                // its loading dialog open.
                if (isHideLoadingDialog) {
                    hideLoadingDialog();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                if (page == 1) {
                    // On page 1 a missing body empties the list; on later pages it is ignored and
                    // the existing rows stay.
                    if (data == null || data.getData() == null || data.getData().getRecords() == null) {
                        mPayOrderAdapter.setNewData(null);
                        return;
                    }
                    mPayOrderAdapter.setNewData(data.getData().getRecords());
                } else {
                    if (data == null || data.getData() == null || data.getData().getRecords() == null) {
                        return;
                    }
                    // Appended rows were not part of an earlier select-all, so the select-all
                    // state is dropped; the total is not recomputed here.
                    if (data.getData().getRecords().size() > 0) {
                        isSelectAll = false;
                        mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                    }
                    mPayOrderAdapter.addData(data.getData().getRecords());
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Steps back the page advanced by load-more so the next attempt asks for the same
                // page; page 1 is never decremented.
                if (page > 1) {
                    page -= 1;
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

    private static final String TAG = PayMoreInsureActivity.class.getSimpleName();

    private int page;

    /**
     * sdf's full date goes into the request and the start/end comparison; sdfFormat's month-day
     * form is only for the two labels.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

    SimpleDateFormat sdfFormat = new SimpleDateFormat("MM-dd");//设置日期格式


    /**
     * Click dispatcher for the layout's views; the ids come from two different R classes.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.ll_all_select:
                // Toggling select-all marks every row, summing all premiums into the total, or
                // unmarks every row and zeroes it.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    mIvAllCheck.setImageResource(R.drawable.icon_checked);
                } else {
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }
                totalMoney = 0;
                if (isSelectAll) {
                    for (PayMoreInusranceListModel.DataBean.RecordsBean recordsBean : mPayOrderAdapter.getData()) {
                        recordsBean.setSelect(true);
                        totalMoney += recordsBean.getPremium();
                    }
                    mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
                } else {
                    for (PayMoreInusranceListModel.DataBean.RecordsBean recordsBean : mPayOrderAdapter.getData()) {
                        recordsBean.setSelect(false);
                        totalMoney = 0;
                    }
                    mTvTotalMoney.setText("(总计:¥0.00)");

                }

                mPayOrderAdapter.notifyDataSetChanged();

                break;
            case R.id.btn_next:
                // The pay button does nothing while the selected total is zero or less.
                if (totalMoney <= 0) return;
                payOrderMoney();
                break;
            case com.torroria.android.ylgj.R.id.tv_start:
                showTimePicker(0);
                break;
            case com.torroria.android.ylgj.R.id.tv_end:
                showTimePicker(1);
                break;
        }
    }

    /**
     * Builds one batch request from the selected rows (id and insured value each) plus a
     * comma-joined order number list, then opens the pay center for totalMoney with WeChat and
     * Alipay disabled.
     */
    private void payOrderMoney() {
        hideLoadingDialog();
        List<BatchPayInsureReq.InsuranceBean> insurance = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (PayMoreInusranceListModel.DataBean.RecordsBean datum : mPayOrderAdapter.getData()) {
            if (datum.isSelect()) {
                BatchPayInsureReq.InsuranceBean bean = new BatchPayInsureReq.InsuranceBean();
                // Allowed insured value is 50000 to 2000000 inclusive; one selected row outside
                // that range aborts the whole payment, e.g. an input of 4.5 gives 45000 and is
                // rejected.
                if (datum.getGoodsValue() < 50000) {
                    ToastUtils.show("您有运单保额小于5万，请重新输入");
                    return;
                }
                if (datum.getGoodsValue() > 2000000) {
                    ToastUtils.show("您有运单保额大于200万，请重新输入");
                    return;
                }
                bean.setGoodsValue(datum.getGoodsValue() + "");
                bean.setId(datum.getId() + "");
                insurance.add(bean);
                sb.append(datum.getOrderNum()).append(",");
            }
        }
        String orderNos;
        if (sb.length() > 0) {
            // Drops the trailing comma, so "A1,B2," becomes "A1,B2"; no selection gives an empty
            // string.
            orderNos = sb.substring(0, sb.length() - 1);

        } else {
            orderNos = "";

        }
        BatchPayInsureReq req = new BatchPayInsureReq();
        req.setInsurance(insurance);
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(totalMoney)
                .setGoodsDescription("支付保费")
                .setOrderId(orderNos)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("YLGJ_PAY_INSURANCE")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                .setOtherData(req)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
        ));

    }

    /**
     * Shows the loading dialog, which getData's response later hides, and fills the spinner with
     * the returned driver names, or only the "all" entry when the body is missing.
     */
    private void getCYZList() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().queryInsuranceCyzList(ConfigModuleCommon.getSUser().getUserId())).subscribe(new SimpleNextObserver<CYZListBeanModel>() {
            @Override
            public void onNext(CYZListBeanModel data) {
                if (data == null || data.getData() == null) {
                    initSpinner(new ArrayList<>());
                    return;
                }
                initSpinner(data.getData());
            }
        });
    }

    private PayMoreInsureAdapter mPayOrderAdapter;

    private double totalMoney;

    String startTime = "";
    String endTime = "";

    private TimePickerView pvTime;

    /**
     * type 0 edits the start date and any other value edits the end date; the picker shows year,
     * month and day only and defaults to today.
     */
    private void showTimePicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this earliest selectable date is 1 January 2015.
        startDate.set(2015, 0, 1);
        // Today is the latest selectable day, so future dates cannot be chosen.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 0) {
                    tvStart.setText(sdfFormat.format(date));
                    startTime = sdf.format(date);
                    checkTimeAndRefreshData();
                } else {
                    tvEnd.setText(sdfFormat.format(date));
                    endTime = sdf.format(date);
                    checkTimeAndRefreshData();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)//默认选中项
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        if (type == 0) {
            pvTime.setTitleText("请选择开始时间");
        } else {
            pvTime.setTitleText("请选择结束时间");
        }

        // The picker runs as a dialog, so its container is stretched to full width and the window
        // is pinned to the bottom with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        pvTime.show();
    }

    /**
     * Reloads from page 1 when the filters allow it; a start day after the end day only shows a
     * toast and keeps the current list, while equal days pass.
     */
    private void checkTimeAndRefreshData() {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                Date startDate = sdf.parse(startTime);
                Date endDate = sdf.parse(endTime);
                if (startDate.getTime() > endDate.getTime()) {
                    ToastUtils.show("截止时间不能小于开始时间");
                    return;
                }
                initData();
                getData();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            initData();
            getData();
        }
    }

    TextView tvStart;
    TextView tvEnd;

    /**
     * Driver name sent as the filter; an empty string means all drivers.
     */
    private String cyzName = "";

    /**
     * Built over the same spinnerMsg list that initSpinner clears and refills, so setList there
     * passes back the same reference.
     */
    private MyAdapter adapter = new MyAdapter(this, spinnerMsg);
    Spinner spinner;

    private void initSpinner(List<String> cyzList) {
        spinnerMsg.clear();
        spinnerMsg.add("全部司机");
        FreightResultBean.DataBean.RowsBean cyzBean = new FreightResultBean.DataBean.RowsBean();
        cyzBean.setCyzName("");
        spinnerMsg.addAll(cyzList);
        adapter.setList(spinnerMsg);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "all" entry and maps to no filter; any other position sends
                // that driver's name.
                cyzName = position == 0 ? "" : spinnerMsg.get(position);
                checkTimeAndRefreshData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setSelection(0);
    }

    private boolean isSelectAll;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_pay_more_order;
    }

    /**
     * Fired by the "pay_success" event; waits 2000 ms before reloading page 1. Only page is reset
     * here, and the page-1 response replaces the list.
     */
    @Receive("pay_success")
    public void paySuccess() {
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

    private boolean isHideLoadingDialog = true;

    /**
     * Spinner adapter over plain strings; the closed view and the drop-down rows use different
     * layouts, and each reuses convertView when one is given.
     */
    public static class MyAdapter extends BaseAdapter implements SpinnerAdapter {
        private List<String> list;
        private Context context;

        public MyAdapter(Context context, List<String> datas) {
            this.context = context;
            this.list = datas;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(com.torroria.android.ylgj.R.layout.spinner_none_1, parent, false);
            TextView tv = (TextView) convertView.findViewById(com.pelvotia.base.R.id.content);
            tv.setText(list.get(position));
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(com.torroria.android.ylgj.R.layout.spinner_none_2, parent, false);
            TextView tv = (TextView) convertView.findViewById(com.pelvotia.base.R.id.content);
            tv.setText(list.get(position));
            return convertView;
        }
    }

    /**
     * Returns true only when no row is unselected, so an empty list counts as all checked.
     */
    private boolean isAllChecked() {
        for (PayMoreInusranceListModel.DataBean.RecordsBean datum : mPayOrderAdapter.getData()) {
            if (!datum.isSelect()) {
                return false;
            }
        }
        return true;
    }
}
