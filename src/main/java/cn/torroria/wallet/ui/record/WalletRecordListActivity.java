/*
 * Lists wallet transactions for one month, page by page, with a pay-channel filter. Refresh,
 * load-more, the month picker and the category dialog each change pageNumber, screenTime or
 * accountType and then call the presenter's getData and getWalletInfo. Results return through
 * getDataResult, which fills or extends the adapter, and setWalletInfo, which shows the outgoing
 * total and tells the dialog which channels to offer. Tapping a row opens
 * WalletRecordDetailActivity with that row's id.
 */
package cn.torroria.wallet.ui.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;
import cn.torroria.wallet.ui.withdrawal.DialogWalletCategray;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WalletRecordListActivity extends BaseToolbarActivity<WalletRecordListContract.P> implements WalletRecordListContract.V, OnRefreshListener, OnLoadMoreListener {
    RecyclerView recycleView;
    SmartRefreshLayout newList;
    CapaLayout stateLayout;
    TextView mTvScreenTime;
    TextView mTvOutMoney;
    TextView tvCategray;
    /**
     * One-based page index; load-more bumps it before the request and getDataResult steps it back
     * on failure.
     */
    int pageNumber = 1;
    private int size = 10;
    /**
     * Filter code sent with each page request: empty for all, or 0 to 3 as chosen in the category
     * dialog.
     */
    private String accountType = "";//类别
    private WalletDetailsListNewAdapter adapter = new WalletDetailsListNewAdapter(new ArrayList<>());

    private TimePickerView pvTime;
    /**
     * Selected month as yyyy-MM; both the picker's preselection and every request depend on this
     * format.
     */
    private String screenTime;

    private DialogWalletCategray categrayDialog;
    /**
     * Codes of the channels the dialog should offer; rebuilt from scratch on each setWalletInfo.
     */
    private Set<String> mAccountType = new HashSet<>();  //支付方式类型


    public static void start(Context c) {
        if (CheckUtil.checkContextNull(c))
            return;
        c.startActivity(new Intent(c, WalletRecordListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_record;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("交易记录");
    }

    @Override
    protected void initView() {
        super.initView();
        setPresenter(new WalletRecordListPresenter(WalletRecordListActivity.this));
        // screenTime must be set before getData, since every request carries it.
        initSceenTime();
        initSmartRefresh();
        initRecyclerView();
        getData();
        categrayDialog = new DialogWalletCategray(this, new DialogWalletCategray.OnItemChecked() {
            @Override
            public void onitemSelected(String local) {
                // The label is mapped to a code: 账户余额 to 0, 汇付 to 1, 徽商 to 2, 工行聚富通 to 3; an
                // unmatched label changes the button text but keeps the previous accountType.
                if ("全部".equals(local)) {
                    accountType = "";
                    tvCategray.setText("筛选·全部 ▼ ");
                    tvCategray.setTextColor(getResources().getColor(R.color.cl_3_black));
                } else {
                    tvCategray.setText("筛选·" + local + " ▼ ");
                    tvCategray.setTextColor(getResources().getColor(R.color.colorPrimary));
                    if ("账户余额".equals(local)) {
                        accountType = "0";
                    } else if ("工行聚富通".equals(local)) {
                        accountType = "3";
                    } else if ("徽商".equals(local)) {
                        accountType = "2";
                    } else if ("汇付".equals(local)) {
                        accountType = "1";
                    }
                }
                // A new filter restarts at page one and clears the no-more-data flag, so load-more
                // works again after an earlier end of list.
                pageNumber = 1;
                newList.setNoMoreData(false);
                getPresenter().getData(pageNumber, screenTime, accountType);
                getPresenter().getWalletInfo(screenTime);
            }

        });
    }

    private void initSceenTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        screenTime = formatter.format(date);
        mTvScreenTime.setText(screenTime);


    }

    public void onClickView(View view) {
        // Both clickable views share this handler through the view binding and are told apart by
        // id.
        if (view.getId() == R.id.ll_screen_time) {
            selectTime();
        } else if (view.getId() == R.id.tv_categary) {
            categrayDialog.show();
        }


    }

    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January of 2015.
        startDate.set(2015, 0, 1);
        // The upper bound is today, so the picker cannot move past the current month.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        String[] dates = screenTime.split("-");
        // Preselects the month in screenTime; MM is one-based while Calendar is zero-based, so 03
        // becomes index 2, and the day is pinned to 1.
        selectedDate.set(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]) - 1, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(WalletRecordListActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                // Picking a month resets paging just like a filter change and reloads the list and
                // the summary.
                screenTime = formatter.format(date);
                mTvScreenTime.setText(screenTime);
                pageNumber = 1;
                newList.setNoMoreData(false);
                getPresenter().getData(pageNumber, screenTime, accountType);
                getPresenter().getWalletInfo(screenTime);
            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretching the container to full width at the bottom, together with the window
            // settings below, shows the picker dialog as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // A new picker is built on every tap, so it always starts from the current screenTime.
        pvTime.show();

    }


    @Override
    public void setWalletInfo(WalletInfoModel walletInfoModel) {
        // An empty outgoing total is shown as 0 rather than blank.
        mTvOutMoney.setText("出款:¥" + (TextUtils.isEmpty(walletInfoModel.getData().getOutTotalMoney()) ? "0" : walletInfoModel.getData().getOutTotalMoney()));
        // Cleared first so each response rebuilds the set rather than adding to the previous one.
        mAccountType.clear();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        //用户多渠道
        String multiChannel = sharedPreferences.getString("USER_WLHYCHANNEL", "");
        // Channel codes are granted here only when the user type is 0: multi-channel 4 gives 0 and
        // 1, 5 gives 0 and 2, 6 gives only 1, and anything else, including a missing value, gives
        // 0.
        if (ConfigModuleCommon.getSUser().getUserType() == 0) {
            if ("4".equals(multiChannel) || "5".equals(multiChannel)) {
                mAccountType.add("0");
                if ("4".equals(multiChannel)) {
                    mAccountType.add("1");
                } else if ("5".equals(multiChannel)) {
                    mAccountType.add("2");
                }
            } else if ("6".equals(multiChannel)) {
                mAccountType.add("1");
            } else {
                mAccountType.add("0");
            }
        }
        // Code 3 is added for any user when the summary's jftOpen is 04, so a user type other than
        // 0 ends up with only this code or none.
        if ("04".equals(walletInfoModel.getData().getJftOpen())) {
            mAccountType.add("3");
        }
        categrayDialog.setPayWay(mAccountType);
    }

    private void initSmartRefresh() {
        newList.setOnRefreshListener(this);
        newList.setOnLoadMoreListener(this);
        newList.setEnableLoadMore(true);
        newList.setEnableScrollContentWhenLoaded(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WalletRecordDetailActivity.start(getHostActivity(), ((WalletDetailsResult.DataBean) adapter.getData().get(position)).getId() + "");
            }
        });


    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page one and re-enables load-more.
        pageNumber = 1;
        newList.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so getDataResult can tell an append from a first page.
        pageNumber++;
        getData();
    }

    private void getData() {
        // Does nothing until a presenter is set; the list page and the month summary are requested
        // together.
        if (getPresenter() != null) {
            getPresenter().getData(pageNumber, screenTime, accountType);
            getPresenter().getWalletInfo(screenTime);
        }
    }

    @Override
    public void getDataResult(boolean success, List<WalletDetailsResult.DataBean> result, Object msg) {
        // Both indicators are stopped on every result, since either gesture may have started this
        // request.
        newList.finishRefresh();
        newList.finishLoadMore();
        if (success) {
            // An empty page one shows the empty state; an empty later page only marks the end,
            // e.g. page 3 returning nothing keeps pages 1 and 2 on screen.
            if (result == null || result.size() == 0) {
                if (pageNumber == 1) {
                    stateLayout.toEmpty();
                } else {
                    newList.setNoMoreData(true);
                }
            } else {
                //添加数据
                if (pageNumber == 1) {
                    // Page one replaces the adapter data, so a refresh or new filter drops rows
                    // from the earlier query.
                    adapter.setNewData(result);
                } else {
                    adapter.addData(result);
                }
                stateLayout.toContent();
            }
        } else {
            // Rolls back the load-more increment so the next attempt asks for the same page again,
            // e.g. a failed page 3 leaves pageNumber at 2.
            if (pageNumber > 1)
                pageNumber--;
            // Depending on CheckUtil.checkListIsEmpty for the current rows, the content view is
            // shown or a failure toast appears.
            if (CheckUtil.checkListIsEmpty(adapter.getData()))
                stateLayout.toContent();
            else showToast("加载失败");
        }
    }

    @Override
    protected String getPageName() {
        return "钱包明细中最近交易";
    }
}
