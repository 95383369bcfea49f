/*
 * Shows a user's freight invoices in four tabs: orders waiting to be invoiced, invoices in
 * progress, issued and cancelled. The first tab (choosBtn 1) fills rvDriveListType1 through
 * type1Adapter, where rows can be ticked, a total is shown and a side drawer of route and date
 * filters applies. The other three tabs (choosBtn 2) fill rvDriveList through adapter, with type
 * "0", "1" or "2" chosen by the tab. pageNumer and pageSize drive pull-to-refresh and load-more
 * for whichever tab is active. The next button turns the ticked rows into comma-joined summary
 * strings and opens the invoice form with them. A finish_invoce_page event sets a flag, and the
 * next onResume uses it to reload the in-progress tab.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.InvoceListReq;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.usercenter.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.publish.ValueAddedTaxInvoiceDialogFragment;
import com.torroria.ylgj.android.publish.invoce.domain.ScreenLine;
import com.torroria.ylgj.android.publish.invoce.popup.InvoiceStatePopup;
import com.torroria.ylgj.android.publish.invoce.popup.NextOpreatePopup;
import com.torroria.ylgj.android.publish.invoce.popup.PaperRatePopup;
import com.torroria.ylgj.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class InVoceMainActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.check_box)
    CheckBox chBx;
    @BindView(R.id.tv_total_invoce_amount)
    TextView totalInvoceAmount;

    @BindView(R.id.rb_invoce_pre)
    RadioButton rbInvocePre;
    @BindView(R.id.rb_invoce_ing)
    RadioButton rbInvoceIng;
    @BindView(R.id.rb_invoce_has)
    RadioButton rbInvoceHas;
    @BindView(R.id.rb_invoce_hascancel)
    RadioButton rbInvoceHasCancel;

    @BindView(R.id.tv_invoce_pre_line)
    TextView tvInvocePreLine;
    @BindView(R.id.tv_invoce_ing_line)
    TextView tvInvoceIngLine;
    @BindView(R.id.tv_invoce_has_line)
    TextView tvInvoceHasLine;
    @BindView(R.id.tv_invoce_has_cancel_line)
    TextView tvInvoceHasCancelLine;
    @BindView(R.id.rg_invoce_all)
    RadioGroup rgInvoceAll;
    @BindView(R.id.rv_driver_list_types0)
    RecyclerView rvDriveList;
    @BindView(R.id.rv_driver_list_types1)
    RecyclerView rvDriveListType1;
    @BindView(R.id.rl_bottom_content)
    RelativeLayout rlBottomContent;

    @BindView(R.id.rv_screen_lines)
    RecyclerView mRvScreenLines;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R.id.sTooBar)
    SimpleToolBar topBar;
    @BindView(R.id.tv_invice_state)
    TextView tvInviceState;
    /**
     * True only after the drawer's confirm button; getPreInvoce sends the route and date filters
     * only while it is set.
     */
    private boolean isScreen;
    private int pageSize = 10;
    /**
     * One-based page index shared by both list loaders: refresh and tab switches reset it to 1,
     * load-more adds one, and loadFailed takes a failed load-more back.
     */
    private int pageNumer = 1;
    /**
     * Sent as the invoiceState of getHasInvoceStatus: "0" for the in-progress tab, "1" for issued,
     * "2" for cancelled.
     */
    private String type = "";
    private TimePickerView pvTime;
    /**
     * 1 while the first tab is active, 2 for any other tab; refresh, load-more and the in-flight
     * response check all branch on it.
     */
    int choosBtn = 1;
    InvoceAdapter adapter;
    InvoceType1Adapter type1Adapter;
    /**
     * Rows of the first tab; type1Adapter starts out holding this same list, and getSubmitData
     * later points it at whatever list the adapter holds.
     */
    List<InvoceListResult.DataBean.RowsBean> mlist = new ArrayList<>();
    private List<ScreenLine> lines = new ArrayList<>();
    private ScreenLineAdapter screenLineAdapter;
    /**
     * Route text of the selected drawer line, built in the item click listener; null until a line
     * is picked or after clearScreen.
     */
    private String screenAddr;
    /**
     * Picked dates in yyyy-MM-dd form, or null; each one also bounds the range the other picker
     * allows.
     */
    private String startTime;
    private String endTime;
    /**
     * Tracks the drawer state for the toolbar icon, which flips it on each tap; the clear and
     * confirm buttons set it back to false.
     */
    private boolean isOpenDrawerLayout;
    private String invoceId;
    private String invoceAddrs;
    private String invoceCarTypes;
    private String invoceCarsNum;
    private String invoceGoodNames;
    /**
     * Sum of payTotal over the ticked rows, rebuilt by every getSubmitData call and checked
     * against the 100000 limit.
     */
    private double invocePrice;
    /**
     * Set by finishPage and consumed by onResume, so the reload waits until this screen is in
     * front again.
     */
    private boolean isNeedRefresh;
    /**
     * Replaced on every successful first-tab load by getInvoceHostUnit, then passed to the invoice
     * form.
     */
    private String invoceHostUnit = "";
    /**
     * Billing channel shared by all ticked rows, worked out on each next-button press; 0 means
     * none found yet.
     */
    private int wlhy;
    /**
     * Status filter from the state popup: -1 sends none, otherwise getPreInvoce sends it as
     * status.
     */
    private int invoiceState = -1;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_invoce_page;
    }

    private String user_channel = "";
    /**
     * Gives the yyyy-MM-dd form that showSelectTimeDialog later splits on "-" to set picker
     * bounds.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Sets up the toolbar, drawer, both lists and the listeners, then loads the first tab and the
     * drawer's route lines.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        topBar.backMode(this, "发票管理");
        topBar.setBackgroundColor(getResources().getColor(R.color.primary_color));
        topBar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MobClickUtils.onEvent(this, "invocement");
        // With the drawer locked closed a swipe can't open it; only the toolbar icon and the
        // drawer buttons open and close it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initScreenRv();
        // This channel value is read by refreshData, where "1" keeps rows whose withdraw state is
        // 未提现 out of select-all.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        user_channel = sp.getString("USER_WLHYCHANNEL", "");
        showTopRightIcon(true);
        adapter = new InvoceAdapter(this, mlist);
        // The adapter is handed the total label and the select-all box, so its countInvoceAmount
        // can update them.
        type1Adapter = new InvoceType1Adapter(mlist, totalInvoceAmount, chBx);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(linearLayoutManager);
        rvDriveList.setAdapter(adapter);
        rvDriveListType1.setNestedScrollingEnabled(false);
        rvDriveListType1.setLayoutManager(linearLayoutManager1);
        rvDriveListType1.setAdapter(type1Adapter);
        srlFragmentHomeNewList.setEnableLoadMore(true);
        // A refresh always reloads page 1 of the active tab: the first tab through getPreInvoce,
        // any other through getHasInvoceStatus.
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumer = 1;
                if (choosBtn == 1) {
                    getPreInvoce();
                } else {
                    getHasInvoceStatus();
                }
            }
        });
        // Load-more steps the page first, so the loader asks for the next page; if it fails,
        // loadFailed steps it back.
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumer++;
                if (choosBtn == 1) {
                    getPreInvoce();
                } else {
                    getHasInvoceStatus();
                }
            }
        });
        // The listeners are wired before setChooseBtnStatus starts the first getPreInvoce, and
        // initScreenRv has already built the adapter that getScreenLines fills.
        chooseData();
        setChooseBtnStatus();
        getScreenLines();
    }

    /**
     * Dispatches drawer and header clicks by view id: the two date fields open the picker for
     * start (1) or end (2); clear and confirm close the drawer and reload the first tab from page
     * 1.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.llEndTime:
                showSelectTimeDialog(2);
                break;
            case com.torroria.android.ylgj.R.id.llStartTime:
                showSelectTimeDialog(1);
                break;
            case com.torroria.android.ylgj.R.id.btnClearScreen:
                // Both drawer buttons close the drawer in code, so the toggle flag is reset too;
                // otherwise the next icon tap would try to close a drawer that is already shut.
                isOpenDrawerLayout = false;
                mDrawerLayout.closeDrawer(Gravity.END);
                // Clearing turns filtering off and wipes the dates and route, so the reload that
                // follows is unfiltered.
                isScreen = false;
                clearScreen();
                pageNumer = 1;
                getPreInvoce();
                break;
            case com.torroria.android.ylgj.R.id.btnConfirmScreen:
                isOpenDrawerLayout = false;
                mDrawerLayout.closeDrawer(Gravity.END);
                isScreen = true;
                pageNumer = 1;
                getPreInvoce();
                break;
            case com.torroria.android.ylgj.R.id.ll_invice_state:
                showInvoiceStatePopup();
                break;
        }
    }

    private InvoiceStatePopup mInvoiceStatePopup;

    /**
     * Builds the popup once and reuses it; a choice only updates invoiceState and the label, and
     * the filter takes effect on the next getPreInvoce call.
     */
    private void showInvoiceStatePopup() {
        if (mInvoiceStatePopup == null) {
            mInvoiceStatePopup = new InvoiceStatePopup(this, new InvoiceStatePopup.OnStateListener() {
                @Override
                public void onChange(int state) {
                    // State -1 shows 全部, 0 shows 异常, and any other value shows 正常.
                    invoiceState = state;
                    if (state == -1) {
                        tvInviceState.setText("全部");
                    } else if (state == 0) {
                        tvInviceState.setText("异常");
                    } else {
                        tvInviceState.setText("正常");
                    }
                }
            });
        }
        mInvoiceStatePopup.showPopupWindow();
    }

    /**
     * Resets every filter value and the two date labels, and unselects each route line; the caller
     * redraws the list with a new load.
     */
    private void clearScreen() {
        startTime = null;
        endTime = null;
        screenAddr = null;
        mTvStartTime.setText("请选择开始时间");
        mTvEndTime.setText("请选择结束时间");
        for (ScreenLine line : lines) {
            line.setSelected(false);
        }
    }


    /**
     * Builds a day-only picker whose range depends on the other date: for start (1) the upper
     * bound is endTime if set, otherwise today; for end (2) the lower bound is startTime if set,
     * otherwise 1 January 2015, and the upper bound is today.
     */
    private void showSelectTimeDialog(int type) {
        Calendar nowCalendar = Calendar.getInstance();
        final Calendar minCaladar = Calendar.getInstance();
        final Calendar maxCalendar = Calendar.getInstance();
        if (type == 1) {
            if (endTime != null) {
                // Calendar months are zero-based, so (2015, 0, 1) makes 1 January 2015 the
                // earliest date that can be picked.
                minCaladar.set(2015, 0, 1);
                String[] split = endTime.split("-");
                // The stored date is split on "-" and its month is taken down by one because
                // Calendar months count from zero, so a month field of "03" becomes index 2.
                maxCalendar.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
            } else {
                minCaladar.set(2015, 0, 1);
                maxCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DATE));

            }
        } else if (type == 2) {
            // Picking an end date after a start date keeps the range from running backwards, since
            // the start date becomes the lower bound.
            if (startTime != null) {
                String[] split = startTime.split("-");
                minCaladar.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
            } else {
                minCaladar.set(2015, 0, 1);
            }
            maxCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DATE));
        }
        // 时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as yyyy-MM-dd and shown; the time parts are added only
                // when the request is built.
                if (type == 1) {
                    startTime = sdf.format(date);
                    mTvStartTime.setText(startTime);
                } else {
                    endTime = sdf.format(date);
                    mTvEndTime.setText(endTime);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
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
                .setRangDate(minCaladar, maxCalendar)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//各列的label文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The picker's dialog is stretched to full width, pinned to the bottom, and given a slide
        // animation and a light dim.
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
                dialogWindow.setWindowAnimations(cn.torroria.wallet.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }

    /**
     * Lists the route lines in the drawer with single selection: a tap clears every line, marks
     * the tapped one and stores its route text.
     */
    private void initScreenRv() {
        mRvScreenLines.setLayoutManager(new LinearLayoutManager(this));
        screenLineAdapter = new ScreenLineAdapter(lines);
        mRvScreenLines.setAdapter(screenLineAdapter);
        screenLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unselecting all lines first means at most one line is marked after each tap.
                for (ScreenLine line : lines) {
                    line.setSelected(false);
                }
                ScreenLine screenLine = lines.get(position);
                screenLine.setSelected(true);
                // Start province, address and district are joined, then "->", then the arrival
                // parts; this text goes out as the address filter.
                screenAddr = screenLine.getStartProvince() + screenLine.getStartAddress() + screenLine.getStartDistrict() + "->" + screenLine.getArriveProvince() + screenLine.getArriveAddress() + screenLine.getArriveDistrict();
                screenLineAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the filter icon only on the first tab, the only tab that uses the drawer filters; on
     * other tabs the icon and its click listener are removed.
     */
    private void showTopRightIcon(boolean show) {
        if (show) {
            topBar.rightChildIcon(com.torroria.android.ylgj.R.drawable.icon_screen);
            topBar.getTvRightChild().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the flag and opens or closes the end drawer to match.
                    isOpenDrawerLayout = !isOpenDrawerLayout;
                    if (isOpenDrawerLayout) {
                        mDrawerLayout.openDrawer(Gravity.END);
                    } else {
                        mDrawerLayout.closeDrawer(Gravity.END);
                    }
                }
            });
        } else {
            topBar.rightChildIcon(null);
            topBar.getTvRightChild().setOnClickListener(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after a finish_invoce_page event; the flag is cleared on both paths, so one
        // event causes a single reload.
        if (isNeedRefresh) {
            if (!rbInvoceIng.isChecked()) {
                // Checking the tab runs the change listener, which switches to it and loads it.
                isNeedRefresh = false;
                rbInvoceIng.setChecked(true);
                return;
            }
            // The in-progress tab is already checked, so checking it again would not fire the
            // change listener; the same steps the listener runs for that tab are repeated here.
            pageNumer = 1;
            adapter.setNewData(null);
            showTopRightIcon(false);
            choosBtn = 2;
            checkStatus(1);
            type = "0";
            rlBottomContent.setVisibility(View.GONE);
            rvDriveListType1.setVisibility(View.GONE);
            rvDriveList.setVisibility(View.VISIBLE);
            getHasInvoceStatus();
            isNeedRefresh = false;
        }
    }

    /**
     * Starts on the first tab: highlights it, loads it, then registers the tab listener that
     * switches views and loaders.
     */
    private void setChooseBtnStatus() {
        rlBottomContent.setVisibility(View.VISIBLE);
        checkStatus(0);
        // This first load is made directly because the listener is not registered yet and no tab
        // change happens on start.
        getPreInvoce();
        rgInvoceAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any tab change restarts at page 1 and empties the second list before the new tab
                // loads.
                pageNumer = 1;
                adapter.setNewData(null);
                switch (i) {
                    case com.torroria.android.ylgj.R.id.rb_invoce_pre:
                        showTopRightIcon(true);
                        choosBtn = 1;
                        checkStatus(0);
                        rlBottomContent.setVisibility(View.VISIBLE);
                        rvDriveListType1.setVisibility(View.VISIBLE);
                        rvDriveList.setVisibility(View.GONE);
                        getPreInvoce();
                        break;
                    case com.torroria.android.ylgj.R.id.rb_invoce_ing:
                        showTopRightIcon(false);
                        choosBtn = 2;
                        checkStatus(1);
                        type = "0";
                        rlBottomContent.setVisibility(View.GONE);
                        rvDriveListType1.setVisibility(View.GONE);
                        rvDriveList.setVisibility(View.VISIBLE);
                        getHasInvoceStatus();
                        break;
                    case com.torroria.android.ylgj.R.id.rb_invoce_has:
                        showTopRightIcon(false);
                        choosBtn = 2;
                        checkStatus(2);
                        type = "1";
                        rlBottomContent.setVisibility(View.GONE);
                        rvDriveListType1.setVisibility(View.GONE);
                        rvDriveList.setVisibility(View.VISIBLE);
                        getHasInvoceStatus();
                        break;
                    case com.torroria.android.ylgj.R.id.rb_invoce_hascancel:
                        showTopRightIcon(false);
                        choosBtn = 2;
                        checkStatus(3);
                        type = "2";
                        rlBottomContent.setVisibility(View.GONE);
                        rvDriveListType1.setVisibility(View.GONE);
                        rvDriveList.setVisibility(View.VISIBLE);
                        getHasInvoceStatus();
                        break;

                }
            }
        });

    }

    /**
     * Colors tab pos (0 waiting, 1 in progress, 2 issued, 3 cancelled) and its underline in the
     * primary color, and resets the other three to black text and a white underline.
     */
    private void checkStatus(int pos) {
        RadioButton[] rbs = {rbInvocePre, rbInvoceIng, rbInvoceHas, rbInvoceHasCancel};
        TextView[] view = {tvInvocePreLine, tvInvoceIngLine, tvInvoceHasLine, tvInvoceHasCancelLine};
        for (int i = 0; i < rbs.length; i++) {
            if (pos == i) {
                rbs[i].setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                view[i].setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
            } else {
                rbs[i].setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                view[i].setBackgroundColor(getResources().getColor(com.pelvotia.base.R.color.white));
            }
        }
    }

    /**
     * Loads one page of the first tab with a loading dialog; page 1 replaces the rows and clears
     * select-all, while later pages append and do the same only when rows arrive.
     */
    private void getPreInvoce() {
        showLoadingDialog();
        InvoceListReq bean = new InvoceListReq();
        bean.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        bean.setPageNum(pageNumer + "");
        bean.setPageSize(pageSize + "");
        // The default -1 leaves the status out, so rows in every state are returned.
        if (invoiceState != -1) bean.setStatus(invoiceState + "");
        // Filters go out only after a confirm; picked dates are stretched to whole days, from
        // 00:00:00 on the start date to 23:59:59 on the end date.
        if (isScreen) {
            bean.setAddress(screenAddr);
            if (startTime != null) {
                bean.setStartTime(startTime + " 00:00:00");
            }
            if (endTime != null) {
                bean.setEndTime(endTime + " 23:59:59");
            }
        }
        bind(getDataLayer().getFreightDataSource().getInvoceListResult(bean)).subscribe(new SimpleNextObserver<InvoceListResult>() {
            @Override
            public void onNext(InvoceListResult invoceListResult) {
                hideLoadingDialog();
                srlFragmentHomeNewList.finishRefresh();
                srlFragmentHomeNewList.finishLoadMore();
                if (invoceListResult.isSuccess()) {
                    // A first page empties mlist and unticks select-all; a missing data block
                    // gives the adapter an empty list rather than leaving old rows.
                    if (pageNumer == 1) {
                        chBx.setChecked(false);
                        mlist.clear();
                        if (invoceListResult.getData() == null) {
                            type1Adapter.setNewData(new ArrayList<InvoceListResult.DataBean.RowsBean>());
                        } else {
                            type1Adapter.setNewData(invoceListResult.getData().getRows());
                        }
                    } else {
                        // A later page that brings no rows leaves the list and the select-all box
                        // as they were.
                        if (invoceListResult.getData() != null && invoceListResult.getData().getRows() != null && invoceListResult.getData().getRows().size() > 0) {
                            chBx.setChecked(false);
                            type1Adapter.addData(invoceListResult.getData().getRows());
                        }
                    }
                    // Rows are copied into mlist only while it is a separate list from the
                    // adapter's; once getSubmitData has made them one list, addData already adds
                    // the rows, and copying would add them twice.
                    if (null != invoceListResult.getData() && mlist != type1Adapter.getData()) {
                        mlist.addAll(invoceListResult.getData().getRows());
                    }
                    // Taken from this page's rows alone, so each load sets the value again.
                    invoceHostUnit = getInvoceHostUnit(invoceListResult);
                    type1Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed();
            }
        });

    }

    /**
     * Fetches the drawer's route lines once on start and replaces the lines field, so the click
     * listener and clearScreen, which read the field, act on the loaded list.
     */
    private void getScreenLines() {
        bind(getDataLayer().getFreightDataSource().getScreenLines()).subscribe(new SimpleNextObserver<ApiModel<List<ScreenLine>>>() {
            @Override
            public void onNext(ApiModel<List<ScreenLine>> listApiModel) {
                lines = listApiModel.getData();
                screenLineAdapter.setNewData(lines);
            }
        });
    }

    /**
     * Loads one page for the in-progress, issued or cancelled tab, using type as the state; page 1
     * replaces the list and later pages append.
     */
    private void getHasInvoceStatus() {
        InvoceListReq bean = new InvoceListReq();
        bean.setPageSize(pageSize + "");
        bean.setPageNum(pageNumer + "");
        bean.setInvoiceState(type);
        // The type sent is kept so the response can be matched against the tab that is current
        // when it arrives.
        final String reqType = type;
        bean.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        bind(getDataLayer().getFreightDataSource().
                getInvoceHasListResult(bean)).subscribe(new SimpleNextObserver<InvoceListResult>() {
            @Override
            public void onNext(InvoceListResult invoceListResult) {
                // A response for a tab that is no longer shown is dropped.
                if (choosBtn == 1 || !reqType.equals(type)) {
                    return;
                }
                // Gives the adapter the current type before rows are set.
                adapter.setType(type);
                srlFragmentHomeNewList.finishLoadMore();
                srlFragmentHomeNewList.finishRefresh();
                if (invoceListResult.isSuccess()) {
                    // Page 1 with no data block sets null, which empties the list.
                    if (pageNumer == 1) {
                        adapter.setNewData(invoceListResult.getData() == null ? null : invoceListResult.getData().getRows());
                    } else if (invoceListResult.getData() != null) {
                        adapter.addData(invoceListResult.getData().getRows());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed();
            }
        });

    }

    /**
     * A list load that failed: the loading dialog and both indicators stop, and a load-more's page
     * step is taken back so the next load-more asks for the same page again.
     */
    private void loadFailed() {
        hideLoadingDialog();
        srlFragmentHomeNewList.finishRefresh();
        srlFragmentHomeNewList.finishLoadMore();
        if (pageNumer > 1) {
            pageNumer--;
        }
    }

    /**
     * Walks the adapter's ticked rows and builds the form values: price is the sum of payTotal,
     * ids joins freight numbers with commas, and routes, goods, plates and car types are joined
     * once each in first-seen order.
     */
    private void getSubmitData() {
        invocePrice = 0;
        StringBuilder ids = new StringBuilder();
        Set<String> strings = new LinkedHashSet<>();
        Set<String> carTypes = new LinkedHashSet<>();
        Set<String> goods = new LinkedHashSet<>();
        Set<String> cars = new LinkedHashSet<>();
        StringBuilder ad = new StringBuilder();
        StringBuilder s = new StringBuilder();
        StringBuilder sq = new StringBuilder();
        StringBuilder sqCar = new StringBuilder();

        // From here mlist is the adapter's own list, which getPreInvoce's identity check depends
        // on.
        mlist = type1Adapter.getData();
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).isSelect()) {
                    invocePrice += Double.parseDouble(mlist.get(i).getPayTotal());
                    // The sets drop repeats: ticked rows on routes A->B, A->B and C->D give
                    // "A->B,C->D".
                    strings.add(mlist.get(i).getStartAddress() + "->" + mlist.get(i).getArriveAddress());
                    carTypes.add(mlist.get(i).getCarType());
                    goods.add(mlist.get(i).getGoodsType());
                    cars.add(mlist.get(i).getLicense());
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(mlist.get(i).getFreightNum());
                }
            }
        }

        // Each part gets a trailing comma, which the substring calls below cut off.
        for (String s1 : strings) {
            ad.append(s1).append(",");
        }
        for (String s1 : goods) {
            sq.append(s1).append(",");
        }
        for (String s1 : cars) {
            if (!TextUtils.isEmpty(s1)) {
                sqCar.append(s1).append(",");
            }
        }
        // Null car types are skipped; if any type contains 不限 the text built so far is dropped and
        // the loop stops, so the result becomes 不限.
        for (String s1 : carTypes) {
            if (s1 != null) {
                if (s1.contains("不限")) {
                    s = new StringBuilder();
                    break;
                } else if (!s1.contains("不限")) {
                    s.append(s1).append(",");
                }
            }
        }

        // Freight numbers are not deduplicated; an empty result means nothing is ticked, which the
        // next button checks.
        invoceId = ids.toString();
        // The last character is dropped when anything was joined: "A->B,C->D," becomes
        // "A->B,C->D"; an empty join gives "", or 不限 for car types.
        invoceAddrs = ad.toString().length() > 0 ? ad.toString().substring(0, ad.toString().length() - 1) : "";
        invoceCarTypes = s.toString().length() > 0 ? s.toString().substring(0, s.toString().length() - 1) : "不限";
        invoceGoodNames = sq.toString().length() > 0 ? sq.toString().substring(0, sq.toString().length() - 1) : "";
        invoceCarsNum = sqCar.toString().length() > 0 ? sqCar.toString().substring(0, sqCar.toString().length() - 1) : "";

    }

    /**
     * Applies the select-all box to the first tab's rows, except rows with gpsState 0, which are
     * left alone, and, when the channel is "1", rows whose withdraw state is 未提现.
     */
    private void refreshData(boolean isSelect) {
        if (null != type1Adapter && null != type1Adapter.getData()) {
            boolean flag = false;
            for (InvoceListResult.DataBean.RowsBean rowsBean : type1Adapter.getData()) {
                if (rowsBean.getGpsState() == 0) {
                    //gpsState为0的运单不参与全选
                } else if ("未提现".equals(rowsBean.getWithDrawState()) && "1".equals(user_channel)) {
                    // Such rows keep their current tick, and the flag triggers a notice when
                    // select-all is being turned on.
                    flag = true;
                } else {
                    rowsBean.setSelect(isSelect);
                }
            }
            if (flag && isSelect) {
                ToastUtils.show("当前运单司机未提现，未提现运单不支持开票");
            }
            type1Adapter.notifyDataSetChanged();
            // The amount is counted again only after all ticks have changed.
            type1Adapter.countInvoceAmount();
        }
    }

    /**
     * Wires the next button and the select-all box of the first tab.
     */
    private void chooseData() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSubmitData();
                // The checks run in order, and each one stops the press with a notice: nothing
                // ticked, then amount, then channel.
                if (TextUtils.isEmpty(invoceId)) {
                    ToastUtil.show("请选择开票运单");
                    return;
                }
                // The limit is inclusive: 99999.99 passes and 100000 is refused.
                if (invocePrice >= 100000) {
                    ToastUtil.show("单笔开票金额不能超过10万元");
                    return;
                }
                // wlhy starts at 0 and takes the channel of the first ticked row; any later ticked
                // row with a different channel stops the press, so channels 3, 3, 5 are refused at
                // the 5.
                if (type1Adapter != null && type1Adapter.getData() != null && type1Adapter.getData().size() > 0) {
                    // 按本次选中的运单重新确定开票主体
                    wlhy = 0;
                    for (InvoceListResult.DataBean.RowsBean rowsBean : type1Adapter.getData()) {
                        if (rowsBean.isSelect()) {
                            if (wlhy == 0) {
                                wlhy = rowsBean.getWlhyChannel();
                            }
                            // While wlhy is still 0, for example when a row's channel is 0, no
                            // comparison is made and a later row sets it.
                            if (wlhy != 0 && wlhy != rowsBean.getWlhyChannel()) {
                                ToastUtil.show("单次开票的运单只能选择一个开票主体公司的运单");
                                return;
                            }
                        }
                    }
                }
                // Only reached when every check passed; it opens the form as paper with type 1.
                intentInvoce(1);
            }
        });

        // Reads the box after the click has toggled it, so the rows take the new state.
        chBx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(chBx.isChecked());
            }
        });
    }

    /**
     * Offers two rate choices in a full-screen popup; each opens the form as paper with type 1 or
     * type 2.
     */
    private void showSeleteRatePopup() {
        PaperRatePopup paperRatePopup = new PaperRatePopup(this);
        paperRatePopup.setPopupWindowFullScreen(true);
        paperRatePopup.setListener(new PaperRatePopup.OpreaterListener() {
            @Override
            public void onRateOne() {
                intentInvoce(1);
            }

            @Override
            public void onRateTwo() {
                intentInvoce(2);
            }
        });

        paperRatePopup.showPopupWindow();
    }

    /**
     * Offers electronic or paper in a full-screen popup and opens the form with that choice.
     */
    private void showSelectInvicePopup() {
        NextOpreatePopup nextOpreatePopup = new NextOpreatePopup(this);
        nextOpreatePopup.setPopupWindowFullScreen(true);
        nextOpreatePopup.setListener(new NextOpreatePopup.OpreaterListener() {
            @Override
            public void onElectronic() {
                intentInvoce(true);
            }

            @Override
            public void onPaper() {
                intentInvoce(false);
            }
        });

        nextOpreatePopup.showPopupWindow();
    }

    /**
     * Opens the invoice form with the values from getSubmitData and isElect; unlike the int
     * version it sends no type or wlhy, and a failure to start is logged instead of thrown.
     */
    private void intentInvoce(boolean isElect) {
        try {
            Intent i = new Intent(this, ValueAddedTaxInvoiceDialogFragment.class);
            i.putExtra("id", invoceId);
            i.putExtra("isElect", isElect);
            i.putExtra("pay", invocePrice);
            i.putExtra("addrs", invoceAddrs);
            i.putExtra("carTypes", invoceCarTypes);
            i.putExtra("goodsType", invoceGoodNames);
            i.putExtra("carsNum", invoceCarsNum);
            i.putExtra("invoceunit", invoceHostUnit);
            startActivity(i);
        } catch (Exception e) {
            Log.e("TAG", "intentInvoce: " + e.toString());
        }
    }

    /**
     * Opens the invoice form for paper with the given type, the values from getSubmitData and the
     * channel wlhy from the next-button check.
     */
    private void intentInvoce(int type) {
        Intent i = new Intent(this, ValueAddedTaxInvoiceDialogFragment.class);
        i.putExtra("id", invoceId);
        i.putExtra("isElect", false);
        i.putExtra("type", type);
        i.putExtra("pay", invocePrice);
        i.putExtra("addrs", invoceAddrs);
        i.putExtra("carTypes", invoceCarTypes);
        i.putExtra("goodsType", invoceGoodNames);
        i.putExtra("carsNum", invoceCarsNum);
        i.putExtra("invoceunit", invoceHostUnit);
        i.putExtra("wlhy", wlhy);
        startActivity(i);
    }

    /**
     * Receives the finish_invoce_page event and only sets the flag; onResume does the reload.
     */
    @Receive("finish_invoce_page")
    public void finishPage() {
        isNeedRefresh = true;
    }

    /**
     * Returns the invoice unit of the first row that has one that is neither empty nor 无, or ""
     * when the response has no such row.
     */
    private String getInvoceHostUnit(InvoceListResult invoceListResult) {
        if (invoceListResult.getData() != null && invoceListResult.getData().getRows() != null && invoceListResult.getData().getRows().size() > 0) {
            for (InvoceListResult.DataBean.RowsBean rowsBean : invoceListResult.getData().getRows()) {
                if (!TextUtils.isEmpty(rowsBean.getInvoiceUnit()) && !"无".equals(rowsBean.getInvoiceUnit())) {
                    return rowsBean.getInvoiceUnit();
                }
            }
        }
        return "";
    }

}
