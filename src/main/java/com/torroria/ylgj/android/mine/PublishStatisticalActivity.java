/*
 * Shows delivery statistics for a date range. afterCreate first sets the range to the last seven
 * days ending today, then attaches the list adapter and fetches data for that range.
 * getStatisticalData sends the current start and end strings to the freight data source and, on a
 * successful reply, fills the two count labels and replaces the adapter's rows. Tapping either
 * date row builds a year-month-day picker dialog; picking a date updates that end of the range and
 * fetches again. The two date strings are the only state shared by loading, display and the
 * picker.
 */
package com.torroria.ylgj.android.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.torroria.android.ylgj.R;
import com.torroria.publish.utlis.TimeUtils;
import com.torroria.ylgj.adapter.PublishStatisticalAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.PublishStatistical;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PublishStatisticalActivity extends BaseActivity {

  SimpleToolBar mToolBar;
  TextView mTvStartTime;
  TextView mTvEndTime;
  TextView mTvTotalCount;
  TextView mTvSuccessCount;
  RecyclerView mRvRecord;
  /**
   * Starts with an empty list; each successful response replaces its data as a whole.
   */
  private PublishStatisticalAdapter mStatisticalAdapter = new PublishStatisticalAdapter(new ArrayList<>());

  /** 开始时间 */
  private String mStartTime;
  /** 结束时间 */
  private String mEndTime;

  /**
   * Replaced by a new picker on every date tap; only the latest one is kept.
   */
  private TimePickerView pvTime;

  @Override protected int getLayoutId() {
    return R.layout.act_publish_statistical;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    mToolBar.backMode(this, "发货统计");
    initScreenTime();
    mRvRecord.setLayoutManager(new LinearLayoutManager(this));
    mRvRecord.setAdapter(mStatisticalAdapter);
    getStatisticalData();
  }

  private void initScreenTime() {
    //获取当前时间
    Date date = new Date();
    // The end date is today in yyyy-MM-dd form, and selectTime later splits it on "-" into year,
    // month and day.
    mEndTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
    mTvEndTime.setText(mEndTime);
    //前推6天
    mStartTime = TimeUtils.stampToDate(String.valueOf(date.getTime() - (6 * 24 * 60 * 60 * 1000L)));
    mTvStartTime.setText(mStartTime);
  }

  private void getStatisticalData() {
    // Uses the fields' values at call time, so each picker change is sent with the range as it now
    // stands.
    bind(getDataLayer().getFreightDataSource().getShipmentsStatistics(mStartTime, mEndTime)).subscribe(
      new SimpleNextObserver<ApiModel<PublishStatistical>>() {
        @Override public void onNext(ApiModel<PublishStatistical> value) {
          // A reply that is not a success changes nothing, so the labels and list keep showing the
          // previous range's data.
          if (value.isSuccess()) {
            mTvSuccessCount.setText(value.getData().getSumFreNum());
            mTvTotalCount.setText(value.getData().getSumReqNum());
            mStatisticalAdapter.setNewData(value.getData().getSmdd());
          }
        }
      });
  }

  /**
   * Only llStartTime and llEndTime do anything; type 1 edits the start and type 2 edits the end.
   */
  public void onClickView(View v) {
    switch (v.getId()) {
      case R.id.llStartTime:
        selectTime(1);
        break;
      case R.id.llEndTime:
        selectTime(2);
        break;
    }
  }

  /**
   * Limits the picker range so the start can never pass the end: a start may run from 2015-01-01
   * up to the current end, and an end may run from the current start up to today.
   */
  private void selectTime(final int type) {
    Calendar selectedDate = Calendar.getInstance();//系统当前时间
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    if (type == 1) {//开始时间选择
      //设置起始时间
      startDate.set(2015, 0, 1);
      //设置终止时间
      String[] arr = mEndTime.split("-");
      // Calendar months count from zero, so a month part of "03" becomes 2.
      endDate.set(Integer.valueOf(arr[0]), Integer.valueOf(arr[1]) - 1, Integer.valueOf(arr[2]));
      //设置已选时间
      String[] arr1 = mStartTime.split("-");
      selectedDate.set(Integer.valueOf(arr1[0]), Integer.valueOf(arr1[1]) - 1, Integer.valueOf(arr1[2]));
    } else {
      String[] arr2 = mStartTime.split("-");
      startDate.set(Integer.valueOf(arr2[0]), Integer.valueOf(arr2[1]) - 1, Integer.valueOf(arr2[2]));
      // Copies only year, month and day from now, so the latest end that can be picked is today.
      endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
      String[] arr1 = mEndTime.split("-");
      selectedDate.set(Integer.valueOf(arr1[0]), Integer.valueOf(arr1[1]) - 1, Integer.valueOf(arr1[2]));
    }

    //时间选择器
    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        if (type == 1) {
          mStartTime = TimeUtils.stampToDate(String.valueOf(date.getTime()));
          mTvStartTime.setText(mStartTime);
        } else {
          mEndTime = TimeUtils.stampToDate(String.valueOf(date.getTime()));
          mTvEndTime.setText(mEndTime);
        }
        // Fetches again after each pick, so the list and counts always match the range shown.
        getStatisticalData();
      }
    }).setDate(selectedDate)
      .setType(new boolean[] { true, true, true, false, false, false })
      .setCancelText("取消")//取消按钮文字
      .setSubmitText("确定")//确认按钮文字
      .setTitleSize(20)//标题文字大小
      .setTitleText("请选择")
      .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
      .isCyclic(true)//是否循环滚动
      .setTitleColor(Color.BLACK)//标题文字颜色
      .setSubmitColor(Color.BLACK)//确定按钮文字颜色
      .setCancelColor(Color.BLACK)//取消按钮文字颜色
      .setTitleBgColor(Color.WHITE)//标题背景颜色
      .setBgColor(Color.WHITE)//滚轮背景颜色
      .setRangDate(startDate, endDate)
      .setLabel("年", "月", "日", "时", "分", "秒")
      .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
      .isDialog(true)//是否显示为对话框样式
      .build();

    // getDialog is null when the picker is not in dialog mode, so the layout changes below are
    // skipped in that case.
    Dialog mDialog = pvTime.getDialog();
    if (mDialog != null) {

      // Makes the picker container fill the screen width and sit at the bottom of the dialog, with
      // no side margins.
      FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

      params.leftMargin = 0;
      params.rightMargin = 0;
      pvTime.getDialogContainerLayout().setLayoutParams(params);

      Window dialogWindow = mDialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(cn.torroria.wallet.R.style.picker_view_slide_anim);//修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        // A light 0.1 dim keeps the screen behind the picker visible.
        dialogWindow.setDimAmount(0.1f);
      }
    }
    pvTime.show();
  }
}
