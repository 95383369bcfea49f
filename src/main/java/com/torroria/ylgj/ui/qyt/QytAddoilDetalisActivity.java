/*
 * Shows the user's oil invoice totals by month, with a month filter. onCreate sets the layout and
 * wires the month label to a year-month picker covering the last five years. It wires a reset
 * button to show all months, builds the list adapter and the invoice popup, and loads the
 * unfiltered list. getList asks the freight data source for the current user's rows for a month
 * string (empty means all) and replaces the adapter's data. A row's download button passes its
 * invoice URL to the popup, whose download callback opens the URL with a VIEW intent.
 */
package com.torroria.ylgj.ui.qyt;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.android.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 加油-开票月份/金额查询
 */
public class QytAddoilDetalisActivity extends BaseActivity {
    /**
     * toolBar, tv_month and rvPayRecyclerView are package-visible so
     * QytAddoilDetalisActivity_ViewBinding can assign them. onCreate uses them right after
     * setContentView, so they must be bound by then.
     */
    SimpleToolBar toolBar;
    File mfile;
    File fileRealDirectoty;
    boolean hasPermission;
    private DownloadInvoicePop downloadInvoicePop;
    private QytAddoilListAdapter qytDetailsListAdapter;
    private TimePickerView pvTime;
    TextView tv_month;
    /**
     * Formats a picked date as a four-digit year, a dash and a two-digit month. That same text is
     * the month sent to getList.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    private String selectMOnth="";

    RecyclerView rvPayRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qyt_addoil_month);
        toolBar.backMode(this, "加油发票");
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset shows the label for all months and queries with an empty month, the same
                // as the first load.
                tv_month.setText("全部");
                getList("");
            }
        });
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // If today is day d of month m in year y, the picker allows y-5/m/d through y/m/d.
        startDate.set(calendar.get(Calendar.YEAR) - 5, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The boolean array turns on only the year and month wheels. The picker is shown as a
        // dialog and cannot be cancelled by tapping outside it.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date becomes the label text, and the label text is the query, so the
                // label and the request always match.
                tv_month.setText(sdf.format(date));
                getList(tv_month.getText().toString());
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定").setTitleSize(20)//确定按钮文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(calendar)//默认是系统时间
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(true)//是否显示为对话框样式
                .build();

        pvTime.setTitleText("请选择开票时间");
        Dialog mDialog = pvTime.getDialog();
        // Restyles the dialog to span the full width at the bottom, with a slide animation and a
        // light dim. This is skipped when no dialog or window exists.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins let the container fill the width given by MATCH_PARENT.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The animation style comes from the wallet module's R class.
                dialogWindow.setWindowAnimations(cn.torroria.wallet.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        //=============== 加油月份列表
        qytDetailsListAdapter = new QytAddoilListAdapter(new ArrayList<>(), new QytAddoilListAdapter.OnLoadListener() {
            // The adapter calls this only for a row with a non-empty invoice URL. The URL goes to
            // the download popup; month is not used here.
            @Override
            public void onLoadLisener(String invoiceUrl, String month) {
                //下载弹窗
                downloadInvoicePop.setButtons(invoiceUrl);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPayRecyclerView.setLayoutManager(linearLayoutManager);
        rvPayRecyclerView.setAdapter(qytDetailsListAdapter);
        // The adapter callback above refers to this popup, which is safe because that callback
        // only fires on a row click, after onCreate returns.
        downloadInvoicePop = new DownloadInvoicePop(this, new DownloadInvoicePop.OnDownloadListener() {
            @Override
            public void onDownload(String url) {
                // Opens the URL with a VIEW intent, leaving it to whichever app handles that URL.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // The first load passes an empty month, which requests all months.
        getList("");
    }


    /**
     * month is a year-month string, or empty for no filter. State 0 with non-empty data replaces
     * the list, and state 0 with null or empty data clears it. A null response or any other state
     * shows a failure toast and leaves the list unchanged.
     */
    private void getList(String month) {
        bind(getDataLayer().getFreightDataSource().getAddoilMonthDetailList(ConfigModuleCommon.getSUser().getUserId(), month)).subscribe(new SimpleNextObserver<QytAddOIlMonthDetailsModel>() {
            @Override
            public void onNext(QytAddOIlMonthDetailsModel listModel) {

                if (listModel != null && listModel.getState() == 0) {
                    if (listModel.getData() != null && listModel.getData().size() > 0) {
                        qytDetailsListAdapter.setNewData(listModel.getData());
                    } else {
                        qytDetailsListAdapter.setNewData(null);
                    }
                } else {
                    ToastUtils.show("数据获取失败");
                }

            }


        });

    }

    /**
     * Reports whether read access to external storage has been granted; checkWriteStore does the
     * same for write access.
     */
    private boolean checkReadStore() {
        return XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    private boolean checkWriteStore() {
        return XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * If storeOperate is false, shows a dialog asking the user to enable storage permission. In
     * its positive callback, only a which value of 1 opens the app's details settings page. If
     * storeOperate is true, nothing happens.
     */
    private void handleGranted(boolean storeOperate) {

        if (!storeOperate) {
            OrderStateSettings.createDialog(this, "权限请求", "示例货主需要获取您的存储权限以便缓存PDF文件到您手机设备上浏览,请前往打开\n\n设置->应用管理->示例货主->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    switch (which) {
                        case 1:
                            AppUtils.launchAppDetailsSettings();
                            break;
                    }
                }
            }).show();
        }
    }


    private void startDownload(String paths, String notificationTitle) {
        if (!TextUtils.isEmpty(paths)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    TextUtils.isEmpty(paths);
                }
            }).start();
        }
    }

}
