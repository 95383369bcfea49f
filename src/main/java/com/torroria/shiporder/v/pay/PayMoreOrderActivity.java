/*
 * Loads the current user's freight orders in pages of twenty. The user can filter them by a date
 * range and by a name picked in a spinner, tick rows or select all, and then pay the ticked rows
 * in one batch. A tick changes in PayOrderAdapter and reaches the SelectChangeListener, which
 * recomputes the total through getOrderFreight. The select-all control, the GPS check and
 * payOrderMoney read the same adapter rows. The fields page, startTime, endTime and cyzName form
 * the query that getData sends, and filter changes pass through checkTimeAndRefreshData, which
 * resets the list with initData before fetching page one.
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
import android.util.Log;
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

import butterknife.BindView;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.ServiceFeeModel;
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
import com.torroria.common.model.pay.SurePayWayModel;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.order.CYZListBeanModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayMoreOrderActivity extends BaseActivity {

  private static final String TAG = PayMoreOrderActivity.class.getSimpleName();

  @BindView(R.id.toolbar)
  SimpleToolBar mToolBar;
  @BindView(R.id.rv_pay_order)
  RecyclerView mRvPayOrder;

  /**
   * Holds the loaded rows. Its getData list is what the total, select-all, the GPS check and the
   * payment ids are all computed from.
   */
  private PayOrderAdapter mPayOrderAdapter;
  /**
   * The sum of getOrderFreight over the selected rows, recomputed from zero on each change. The
   * btn_next click does nothing while it is zero or less.
   */
  private double totalMoney;
  /**
   * Mirrors the select-all icon. Flipped by ll_all_select clicks, recomputed by the row listener,
   * and cleared by initData and by any non-empty appended page.
   */
  private boolean isSelectAll;

  @Override
  protected int getLayoutId() {
    return com.torroria.android.ylgj.R.layout.act_pay_more_order;
  }
  @BindView(R.id.iv_all_check)
  ImageView mIvAllCheck;

  /**
   * Captured once when the activity object is created. getData and getCYZList read the user id
   * from ConfigModuleCommon at call time instead, while surePayWay uses this copy.
   */
  String fbzId = ConfigUser.getInstance().getUserId();
  @BindView(R.id.spinner)
  Spinner spinner;
  @BindView(R.id.refreshLayout)
  SRefreshLayout refreshLayout;
  /**
   * Page number sent to the server. 1 means the rows are replaced; anything higher means they are
   * appended.
   */
  private int page;
  /**
   * yyyy-MM-dd values go into the request and are parsed back for the start/end comparison. The
   * MM-dd format is used only for the two labels.
   */
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat sdfFormat = new SimpleDateFormat("MM-dd");
  /**
   * An empty string means that bound has not been picked. checkTimeAndRefreshData compares dates
   * only once both are set.
   */
  String startTime = "";
  String endTime = "";
  @BindView(R.id.tv_start)
  TextView tvStart;
  @BindView(R.id.tv_end)
  TextView tvEnd;
  @BindView(R.id.tv_total_money)
  TextView mTvTotalMoney;
  private TimePickerView pvTime;
  /**
   * Name filter sent as the request condition. It is empty when the spinner's first, catch-all
   * entry is chosen.
   */
  private String cyzName = "";
  /**
   * The same list object is handed to MyAdapter at construction and again in initSpinner, so
   * clearing and refilling it changes what the spinner shows.
   */
  List<String> spinnerMsg = new ArrayList<>();

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    SimpleToolBar.backMode(this, R.id.toolbar, "批量支付运费");
    //友盟统计
    MobClickUtils.onEvent(this,"pay_all");
    mRvPayOrder.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts empty and rows arrive from getData. The listener fires when a row's tick
    // changes and recomputes the state from the full row list.
    mPayOrderAdapter = new PayOrderAdapter(this, new ArrayList<>(),
        new PayOrderAdapter.SelectChangeListener() {
          @Override
          public void onChanged(boolean isChecked) {
            if (!isChecked) {
              isSelectAll = false;
              mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
            }
            // The total is rebuilt from zero over all rows rather than adjusted by the changed
            // row. Example: selected rows worth 300 and 650 show 950.00 after formatting to two
            // decimals.
            totalMoney = 0;
            for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
              if (rowsBean.isSelect()) {
                totalMoney += getOrderFreight(rowsBean);
              }
            }

            mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
            // The select-all icon follows the rows: it turns checked only when every row that
            // select-all would choose is selected.
            isSelectAll = isAllChecked();
            if (isSelectAll) {
              mIvAllCheck.setImageResource(R.drawable.icon_checked);
            } else {
              mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
            }
          }
        });
    mRvPayOrder.setAdapter(mPayOrderAdapter);
    // Load-more increments page before the request. If the request fails, onError steps page back
    // so the next pull retries the same page.
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // With no user id no request is made, so the footer is closed at once to stop its
        // animation.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
          refreshlayout.finishLoadMore();
          return;
        }
        page++;
        getData();
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
          refreshlayout.finishRefresh();
          return;
        }
        // initData sets page back to 1 and clears the selection, so getData replaces the rows
        // instead of appending.
        initData();
        getData();
      }
    });
  }

  /**
   * Resets rows, selection, total and paging together. Callers follow it with getData, which
   * relies on page being 1.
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
    // onResume only clears the list and reloads the names. Fetching rows is left to the spinner
    // selection listener that getCYZList's response installs.
    initData();
    getCYZList();
  }

  private void getData() {
    if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
      return;
    }
    // Asks for page `page` of twenty rows with freight state "4", the chosen date bounds (empty
    // when unset) and the name condition.
    FreightReq freightReq = new FreightReq();
    freightReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
    freightReq.setFreightState("4");
    freightReq.setPageNum(page + "");
    freightReq.setEndTime(endTime);
    freightReq.setStartTime(startTime);
    freightReq.setCondition(cyzName);
    freightReq.setPageSize("20");
    bind(getDataLayer().getFreightDataSource().getFreightResult(freightReq))
        .subscribe(
            new SimpleNextObserver<FreightResultBean>() {
              @Override
              public void onNext(FreightResultBean freightResultBean) {
                // This flag is false only during the two-second wait started by paySuccess, so a
                // response arriving then leaves the loading dialog up.
                if (isHideLoadingDialog) {
                  hideLoadingDialog();
                }
                // Both footer and header are closed, whichever one started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the rows, or empties the list when the response has no rows.
                // Later pages append.
                if (page == 1) {
                  if (freightResultBean != null
                      && freightResultBean.getData() != null
                      && freightResultBean.getData().getRows() != null) {
                    mPayOrderAdapter.setNewData(freightResultBean.getData().getRows());
                  } else {
                    mPayOrderAdapter.setNewData(null);
                  }
                } else {
                  if (freightResultBean != null
                      && freightResultBean.getData() != null
                      && freightResultBean.getData().getRows() != null) {
                    // Appended rows arrive unselected, so select-all can no longer hold. An empty
                    // page leaves the icon as it was.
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
                // Rolls back the increment from onLoadMore. Page 1 is never lowered.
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

  @OnClick({R.id.btn_next, com.torroria.android.ylgj.R.id.ll_all_select,
      com.torroria.android.ylgj.R.id.tv_start, com.torroria.android.ylgj.R.id.tv_end})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.btn_next:
        // Either nothing is selected or every selected row is worth zero, so there is nothing to
        // pay.
        if (totalMoney <= 0) {
          return;
        }
        // If any selected row has freight state "2" and GPS state "0", a warning shows first. Only
        // its confirm button continues to payOrderMoney.
        if (hasGPSWrongOrder()) {
          SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
          sad.setTitleText("订单异常提醒");
          sad.setContentText("由于司机未在规定装卸货地打开定位，异常订单无法开增值税发票，请知晓！");
          sad.setConfirmText("确定");
          sad.setCancelText("取消");
          sad.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
              sweetAlertDialog.dismiss();
              payOrderMoney();
            }
          });
          sad.show();
        } else {
          payOrderMoney();
        }
        break;
      case com.torroria.android.ylgj.R.id.ll_all_select:
        // Selecting all ticks every row except those whose getIsPayDriver is "0" or "1", which are
        // forced off. getOrderFreight returns 0 for those rows, so summing it over all rows still
        // gives the selected total.
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
          mIvAllCheck.setImageResource(R.drawable.icon_checked);
        } else {
          mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
        }
        totalMoney = 0;
        if (isSelectAll) {
          for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
            if (TextUtils.equals("0", rowsBean.getIsPayDriver()) || TextUtils.equals("1",
                rowsBean.getIsPayDriver())) {
              rowsBean.setSelect(false);
            } else {
              rowsBean.setSelect(true);
            }
            totalMoney += getOrderFreight(rowsBean);
          }
          mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
        } else {
          // Clearing unselects every row and leaves the total at zero.
          for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
            rowsBean.setSelect(false);
            totalMoney = 0;
          }
          mTvTotalMoney.setText("(总计:¥0.00)");
        }
        // Row flags are set directly on the data objects, so the list is refreshed here to redraw
        // the ticks.
        mPayOrderAdapter.notifyDataSetChanged();
        break;
      case com.torroria.android.ylgj.R.id.tv_start:
        // Type 0 picks the start date and type 1 the end date.
        showTimePicker(0);
        break;
      case com.torroria.android.ylgj.R.id.tv_end:
        showTimePicker(1);
        break;
      default:
        break;
    }
  }
  /**
   * Assigned in payOrderMoney and read by startPay, so it must be set before startPay runs.
   */
  PayModel payModel;
  private void payOrderMoney() {
    // Closes any loading dialog, such as the one surePayWay shows, before moving to the pay
    // center.
    hideLoadingDialog();
    // Joins the freight numbers of selected rows with commas and trims the trailing comma. Rows A1
    // and B2 give "A1,B2"; no selection gives an empty string.
    StringBuilder ids = new StringBuilder();
    for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
      if (rowsBean.isSelect()) {
        ids.append(rowsBean.getFreightNum());
        ids.append(",");
      }
    }
    String orderIds = "";
    if (ids.length() > 0) {
      orderIds = ids.substring(0, ids.length() - 1);
    }
    // The amount is the on-screen total. WeChat and Alipay are turned off for this batch payment.
    payModel =
        new PayModel()
            .setMoney(totalMoney)
            .setGoodsDescription("支付运费")
            .setOrderId(orderIds)
            .setPayFrom(PayFrom.APP)
            .setPayTypeStr("PAY_BATCH_YUN_FEI")
            .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
            .setSupportWeChatPay(false)
            .setSupportAliPay(false)
    ;
    startPay();
  }

  /**
   * Rows whose getIsPayDriver is "0" or "1" are worth 0. Otherwise the amount depends on freight
   * state, price type and settle state, and combinations not handled below fall through to 0.
   * Amounts are strings read with Double.parseDouble, which throws on null or non-numeric text
   * whenever a branch reaches them.
   */
  private double getOrderFreight(FreightResultBean.DataBean.RowsBean rowsBean) {
    if (TextUtils.equals("0", rowsBean.getIsPayDriver())
        || TextUtils.equals("1", rowsBean.getIsPayDriver())) {
      return 0;
    }
    double money = 0;
    if ("1".equals(rowsBean.getFreightState())) {// 已接单
      if ("0".equals(rowsBean.getPriceType())) { // 先付
        if ("0".equals(rowsBean.getSettlePayState())) { // 未支付
          // Actual freight is used when present; otherwise payTotalSettle is used.
          if (!TextUtils.isEmpty(rowsBean.getActualFreight())) {
            money = Double.parseDouble(rowsBean.getActualFreight());
          } else {
            money = Double.parseDouble(rowsBean.getPayTotalSettle());
          }
        }
      } else if ("1".equals(rowsBean.getPriceType())) { // 后付
        if ("0".equals(rowsBean.getSettlePayState())) { // 未支付
          // Charges the percent share of the total: total "1000" with percent 30 gives 300.0. The
          // 100.0 forces floating-point division.
          money =
              Double.parseDouble(rowsBean.getTotal())
                  * (rowsBean.getPercent() / 100.0);
        }
      } else {
        if ("0".equals(rowsBean.getSettlePayState())) { // 未支付
          return 0;
        }
      }
    } else if ("2".equals(rowsBean.getFreightState())) { // 已签收
      if ("1".equals(rowsBean.getPriceType())) { // 后付
        if ("1".equals(rowsBean.getSettlePayState())) {
          // Computes the balance after the share already taken: total 1000, loss "50" and percent
          // 30 give 1000 - 50 - 300 = 650. If the first ofcList entry has check state "1", its
          // change amount replaces the total and the loss is not subtracted: a change of 1200
          // gives 1200 - 300 = 900.
          double lossPay = 0;
          if (!TextUtils.isEmpty(rowsBean.getLossPriceTotal())) {
            lossPay = Double.parseDouble(rowsBean.getLossPriceTotal());
          }
          if (rowsBean.getOfcList() != null
              && rowsBean.getOfcList().size() > 0
              && "1".equals(rowsBean.getOfcList().get(0)
                  .getCheckState())) {
            money =
                Double.parseDouble(rowsBean.getOfcList().get(0)
                    .getChangeAmount())
                    - Double.parseDouble(rowsBean.getTotal())
                    * (rowsBean.getPercent() / 100.0);
          } else {
            money =
                (Double.parseDouble(rowsBean.getTotal())
                    - lossPay
                    - Double.parseDouble(rowsBean.getTotal())
                    * (rowsBean.getPercent() / 100.0));
          }
        }
      } else {
        // For other price types, a signed order that is still unpaid charges its actual freight,
        // or payTotalSettle when actual freight is empty.
        if ("0".equals(rowsBean.getSettlePayState())) { // 未支付
          if (!TextUtils.isEmpty(rowsBean.getActualFreight())) {
            money = Double.parseDouble(rowsBean.getActualFreight());
          } else {
            money = Double.parseDouble(rowsBean.getPayTotalSettle());
          }
        }
      }
    }
    return money;
  }

  /**
   * Stops at the first match. Only selected rows with freight state "2" and GPS state "0" count.
   */
  private boolean hasGPSWrongOrder() {
    boolean hasGPSWrong = false;
    for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
      if (rowsBean.isSelect()
          && "2".equals(rowsBean.getFreightState())
          && "0".equals(rowsBean.getGpsState())) {
        hasGPSWrong = true;
        break;
      }
    }
    return hasGPSWrong;
  }

  /**
   * Sends the selected freight numbers, joined as in payOrderMoney, together with the stored user
   * id. A successful response continues to payOrderMoney.
   */
  private void surePayWay() {
    showLoadingDialog();
    StringBuilder ids = new StringBuilder();
    for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
      if (rowsBean.isSelect()) {
        ids.append(rowsBean.getFreightNum());
        ids.append(",");
      }
    }
    String orderIds = "";
    if (ids.length() > 0) {
      orderIds = ids.substring(0, ids.length() - 1);
    }
    bind(getDataLayer().getFreightDataSource().getBatchPayWay(fbzId,orderIds))
        .subscribe(
            new SimpleNextObserver<SurePayWayModel>() {
              @Override
              public void onNext(SurePayWayModel surePayWayModel) {
                payOrderMoney();
              }
            });
  }

  /**
   * The loading dialog shown here is closed in getData's onNext. A null payload still builds the
   * spinner with only the catch-all entry.
   */
  private void getCYZList() {
    showLoadingDialog();
    bind(getDataLayer().getFreightDataSource().getCYZList(ConfigModuleCommon.getSUser().getUserId()))
        .subscribe(
            new SimpleNextObserver<CYZListBeanModel>() {
              @Override
              public void onNext(CYZListBeanModel cyzListBeanModel) {
                if (cyzListBeanModel != null && cyzListBeanModel.getData() != null) {
                  initSpinner(cyzListBeanModel.getData());
                } else {
                  initSpinner(new ArrayList<>());
                }
              }
            });
  }

  private void showTimePicker(final int type) {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    // 时间选择器
    startDate.set(2015, 0, 1);
    // Range runs from 2015-01-01 (Calendar months count from 0) to today, and the picker opens on
    // today.
    endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
        selectedDate.get(Calendar.DAY_OF_MONTH));
    // The listener stores the picked day twice, as MM-dd on the label and as yyyy-MM-dd in
    // startTime or endTime, then rechecks the range and reloads.
    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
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
        .setCancelText("取消")
        .setSubmitText("确定")
        .setTitleSize(20)
        .setOutSideCancelable(false)
        .isCyclic(true)
        .setTitleColor(Color.BLACK)
        .setSubmitColor(Color.BLACK)
        .setCancelColor(Color.BLACK)
        .setTitleBgColor(Color.WHITE)
        .setBgColor(Color.WHITE)
        .setRangDate(startDate, endDate)
        .setDate(endDate)
        .setLabel("年", "月", "日", "", "", "")
        .isCenterLabel(false)
        .isDialog(true)
        .build();
    if (type == 0) {
      pvTime.setTitleText("请选择开始时间");
    } else {
      pvTime.setTitleText("请选择结束时间");
    }

    // In dialog mode the picker is stretched to full width and slides in at the bottom with a
    // light dim. Both the dialog and its window are null-checked first.
    Dialog mDialog = pvTime.getDialog();
    if (mDialog != null) {
      FrameLayout.LayoutParams params =
          new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT,
              Gravity.BOTTOM);
      params.leftMargin = 0;
      params.rightMargin = 0;
      pvTime.getDialogContainerLayout().setLayoutParams(params);
      Window dialogWindow = mDialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
        dialogWindow.setGravity(Gravity.BOTTOM); // 改成Bottom,底部显示
        dialogWindow.setDimAmount(0.1f);
      }
    }
    pvTime.show();
  }

  /**
   * When both dates are set and start is later than end, a toast shows and the current list stays;
   * equal dates pass. If either date is unset, the list reloads with whichever bound exists. A
   * parse failure is only logged.
   */
  private void checkTimeAndRefreshData() {
    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
      try {
        Date startDate = sdf.parse(startTime);
        Date endDate = sdf.parse(endTime);
        Log.e("onViewClicked", "onViewClicked:---- " + startDate + "----" + endDate);
        if (startDate.getTime() > endDate.getTime()) {
          ToastUtils.show("截止时间不能小于开始时间");
        } else {
          initData();
          getData();
        }
      } catch (ParseException e) {
        Log.e("onViewClicked", "onViewClicked:---- " + e.toString());
        e.printStackTrace();
      }
    } else {
      initData();
      getData();
    }
  }

  /**
   * Rebuilds the entries as the catch-all first entry followed by the returned names, so spinner
   * position n maps to data index n - 1.
   */
  private void initSpinner(List<String> data) {
    spinnerMsg.clear();
    spinnerMsg.add("全部司机");
    FreightResultBean.DataBean.RowsBean rowsBean = new FreightResultBean.DataBean.RowsBean();
    rowsBean.setCyzName("");
    spinnerMsg.addAll(data);
    adapter.setList(spinnerMsg);
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 clears the name filter. Any other position uses its text as the
            // condition.
            cyzName = position == 0 ? "" : spinnerMsg.get(position);
            checkTimeAndRefreshData();
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
    // Returns the spinner to the catch-all entry each time the names are reloaded.
    spinner.setSelection(0);
  }

  /**
   * Field initializers run in declaration order, and spinnerMsg comes earlier, so the adapter
   * receives the list object rather than null.
   */
  private MyAdapter adapter = new MyAdapter(this, spinnerMsg);
  private boolean isHideLoadingDialog = true;

  /**
   * Runs when a pay_success event is received. The loading dialog stays up through a two-second
   * wait, then page 1 is reloaded; setting isHideLoadingDialog back to true before getData lets
   * that response close the dialog.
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

  /**
   * Spinner adapter over plain strings. The closed spinner and the dropdown inflate different
   * layouts but fill the same content TextView, reusing convertView when one is passed in.
   */
  public static class MyAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private List<String> list;

    public MyAdapter(Context context, List<String> list) {
      this.context = context;
      this.list = list;
    }

    /**
     * Replaces the reference without notifying. initSpinner sets the adapter on the spinner again
     * right after calling this.
     */
    public void setList(List<String> list) {
      this.list = list;
    }

    // 从当前的adapter中获取数据集中的数据总数
    @Override
    public int getCount() {
      return list.size();
    }

    // 获取数据集中与指定索引对应的数据项
    @Override
    public Object getItem(int position) {
      return list.get(position);
    }

    // 获取指定行对应的ID
    @Override
    public long getItemId(int position) {
      // The position doubles as the id because entries have no key of their own.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView =
            LayoutInflater.from(context)
                .inflate(com.torroria.android.ylgj.R.layout.spinner_none_1, parent, false);
      }
      // 获取当前项
      ((TextView) convertView.findViewById(com.pelvotia.base.R.id.content)).setText(list.get(position));
      return convertView;
    }

    // 重写getDropDownView方法来为下拉菜单的选项设置视图布局
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView =
            LayoutInflater.from(context)
                .inflate(com.torroria.android.ylgj.R.layout.spinner_none_2, parent, false);
      }
      // 获取当前项
      ((TextView) convertView.findViewById(com.pelvotia.base.R.id.content)).setText(list.get(position));
      return convertView;
    }

  }

  /**
   * 判断是否全选
   */
  private boolean isAllChecked() {
    // Rows whose getIsPayDriver is "0" or "1" are skipped because select-all never ticks them. An
    // empty list counts as all checked, so the icon shows checked when there are no rows.
    for (FreightResultBean.DataBean.RowsBean rowsBean : mPayOrderAdapter.getData()) {
      if (!rowsBean.isSelect() && !TextUtils.equals("0", rowsBean.getIsPayDriver()) && !TextUtils.equals("1", rowsBean.getIsPayDriver())) {
        return false;
      }
    }
    return true;
  }
  /**
   * Requests fees for the given joined order ids. A null response, a non-zero state or null data
   * shows a failure toast; otherwise each entry's amount is read, and its port as well for channel
   * 3.
   */
  private void getServiceFee(String orderIds) {
    bind(getDataLayer().getFreightDataSource().getServiceModel(orderIds))
            .subscribe(
                    new SimpleNextObserver<ServiceFeeModel>() {
                      @Override
                      public void onNext(ServiceFeeModel serviceFeeModel) {
                        if (serviceFeeModel!=null&& serviceFeeModel.getState()==0&& serviceFeeModel.getData()!=null){
                          for (ServiceFeeModel.DataDTO dataDTO:serviceFeeModel.getData()){
                              dataDTO.getAmount();

                            if (dataDTO.getChannel()==3){

                              dataDTO.getPort();
                            }
                          }
                        }else {
                          ToastUtils.show("手续费获取失败");
                        }
                      }
                    });

  }
  /**
   * 向支付中心页面跳转
   */
  private void startPay() {
    // Opens the pay center with the bottom animation, passing payModel as payOrderMoney built it.
    SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
  }
}
