/*
 * A search form for orders. The user can fill tvStart and tvEnd with yyyy-MM-dd dates in three
 * ways: the quick month buttons, the quick year buttons, or a bottom date picker. The user can
 * also type a text condition. Those two text views are the single place where the chosen range is
 * kept, and every path reads or writes them. The search click checks which criteria are set. It
 * then packs them into a SearchResult and starts SearchOrderResultActivity with it. mCurrentDate
 * is captured once, and every computed range is relative to it.
 */
package com.torroria.ylgj.ui.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.utils.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SearchOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.rb_onemonth)
    RadioButton rbOnemonth;
    @BindView(R.id.rb_threemonth)
    RadioButton rbThreemonth;
    @BindView(R.id.rb_sixmonth)
    RadioButton rbSixmonth;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rb_thisyear)
    RadioButton rbThisyear;
    @BindView(R.id.rb_2020)
    RadioButton rb2020;
    @BindView(R.id.rb_2019)
    RadioButton rb2019;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.ev_condition)
    EditText evCondition;
    /**
     * sdf defines the text format of tvStart and tvEnd. showTimePicker splits that text on "-"
     * into year, month and day, and the search click parses it back with the same format, so all
     * three must stay in step.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * sdfYear gives only the year part. It is used for the year button labels and for the
     * first-of-January and last-of-December bounds.
     */
    SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    Calendar mCalendar = Calendar.getInstance();
    /**
     * This is fixed when the activity is constructed. Ranges keep ending on this day even if the
     * screen stays open past midnight.
     */
    Date mCurrentDate = new Date();


    private TimePickerView pvTime;
    /**
     * The value 0 means the picker edits the start date, and any other value means the end date.
     * It is set before showTimePicker and read again when a date is selected.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "搜索订单");
        // initRadioButton finishes by checking the one-month button, so the screen opens with the
        // last month already filled in as the range.
        initRadioButton();
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                type = 0;
                showTimePicker();
                break;
            case R.id.tv_end:
                type = 1;
                showTimePicker();
                break;
            case R.id.search:
                try {
                    // The checks run in this order: nothing set at all, then only a start date,
                    // then only an end date, then only a condition, and last both dates. Each
                    // failing check shows its message and stops the click.
                    if (TextUtils.isEmpty(evCondition.getText().toString().trim()) && TextUtils.isEmpty(tvStart.getText().toString()) && TextUtils.isEmpty(tvEnd.getText().toString())) {
                        ToastUtil.show("请选择您要查询的条件");
                        return;
                    }
                    if (TextUtils.isEmpty(tvEnd.getText().toString()) && !TextUtils.isEmpty(tvStart.getText())) {
                        ToastUtil.show("请选择截止时间");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvEnd.getText().toString()) && TextUtils.isEmpty(tvStart.getText())) {
                        ToastUtil.show("请选择开始时间");
                        return;
                    }
                    // When only a condition is typed, the search runs without any date filter. A
                    // condition together with both dates falls through to the date check below.
                    if (TextUtils.isEmpty(tvEnd.getText().toString()) && TextUtils.isEmpty(tvStart.getText()) && !TextUtils.isEmpty(evCondition.getText().toString().trim())) {
                        conditionResult();
                        return;
                    }
                    // Both dates are parsed and compared. A start one day after the end is
                    // rejected. Equal dates pass, because only a start strictly later than the end
                    // is refused. If either text cannot be parsed, the click ends after printing
                    // the trace and opens no results.
                    if (!TextUtils.isEmpty(tvStart.getText().toString()) && !TextUtils.isEmpty(tvEnd.getText().toString())) {
                        Date startDate = sdf.parse(tvStart.getText().toString());
                        Date endDate = sdf.parse(tvEnd.getText().toString());
                        Log.e("onViewClicked", "onViewClicked:---- " + startDate + "----" + endDate);
                        if (startDate.getTime() > endDate.getTime()) {
                            ToastUtil.show("截止时间不能小于开始时间");
                            return;
                        } else {
                            conditionResult();
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void conditionResult() {
        // The current text of all three fields is packed at the moment of the click and handed to
        // the result screen.
        SearchOrderResultActivity.actionOrderResult(this, getSearchResult());
    }

    private void initRadioButton() {
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(mCurrentDate);
        // The same calendar is moved back one year for rb2020 and then one more year for rb2019.
        // With a current year of Y, the labels read Y-1年 and Y-2年.
        mCalendar.add(Calendar.YEAR, -1);
        rb2020.setText(sdfYear.format(mCalendar.getTime()) + "年");
        mCalendar.add(Calendar.YEAR, -1);
        rb2019.setText(sdfYear.format(mCalendar.getTime()) + "年");
        // Each month button clears rg2 and each year button clears rg1, so the two groups act as
        // one exclusive set. The listeners act only on a true check, so the unchecked events fired
        // by clearCheck change nothing.
        rbOnemonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rg2.clearCheck();
                    caculateDate(1);
                }
            }
        });
        rbSixmonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rg2.clearCheck();
                    caculateDate(6);
                }
            }
        });
        rbThreemonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rg2.clearCheck();
                    caculateDate(3);
                }
            }
        });
        rbThisyear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rg1.clearCheck();
                    caculateYearDate(0);
                }
            }
        });
        rb2019.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rg1.clearCheck();
                    caculateYearDate(2);
                }
            }
        });
        rb2020.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rg1.clearCheck();
                    caculateYearDate(1);
                }
            }
        });
        // This must come after the listeners are attached. Checking the button fires its listener,
        // which fills the default range.
        rbOnemonth.setChecked(true);
    }

    /**
     * The start is mCurrentDate moved back the given number of months, and the end is mCurrentDate
     * itself. Calendar clamps the day of month, so one month back from the 31st, where the month
     * before has 30 days, lands on the 30th.
     */
    private void caculateDate(int month) {
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(mCurrentDate);
        mCalendar.add(Calendar.MONTH, -month);
        tvStart.setText(sdf.format(mCalendar.getTime()));
        tvEnd.setText(sdf.format(mCurrentDate));
    }

    /**
     * An offset of 0 gives the first of January of the current year through today. An offset of 1
     * or 2 gives the whole calendar year that many years back, from January 1 to December 31.
     */
    private void caculateYearDate(int year) {
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(mCurrentDate);
        mCalendar.add(Calendar.YEAR, -year);
        tvStart.setText(sdfYear.format(mCalendar.getTime()) + "-01-01");
        if (year == 0) {
            tvEnd.setText(sdf.format(mCurrentDate));
        } else {
            tvEnd.setText(sdfYear.format(mCalendar.getTime()) + "-12-31");
        }
    }

    /**
     * This is Serializable so it can travel as an Intent extra. An empty string in any field means
     * that criterion was not chosen, and the result screen sends no filter for it.
     */
    public static class SearchResult implements Serializable {
        public String condition;
        public String startTime;
        public String endTime;
    }

    private SearchResult getSearchResult() {
        SearchResult mResult = new SearchResult();
        mResult.condition = evCondition.getText().toString().trim();
        mResult.startTime = tvStart.getText().toString().trim();
        mResult.endTime = tvEnd.getText().toString().trim();
        return mResult;
    }

    private void showTimePicker() {
        // The picker is limited to the fixed earliest day set below and today. It starts on today
        // unless the field being edited already holds a date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(2015, 0, 1);
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        if (type == 0) {
            String begin = tvStart.getText().toString().trim();
            // The field text is yyyy-MM-dd, so splitting on "-" gives year, month and day in that
            // order. The month is converted to Calendar's zero-based form before it is set.
            if (!TextUtils.isEmpty(begin)) {
                String[] date = begin.split("-");//通过日期字符串初始化日期变量
                selectedDate.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
            }
        } else {
            String end = tvEnd.getText().toString().trim();
            if (!TextUtils.isEmpty(end)) {
                String[] date = end.split("-");//通过日期字符串初始化日期变量
                selectedDate.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
            }
        }
        // The chosen date is written into whichever field type selects at the moment of selection,
        // in the same sdf format that the search click parses.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 0) {
                    tvStart.setText(sdf.format(date));
                } else {
                    tvEnd.setText(sdf.format(date));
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
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(true) //是否显示为对话框样式
                .build();
        if (type == 0) {
            pvTime.setTitleText("请选择开始时间");
        } else {
            pvTime.setTitleText("请选择结束时间");
        }
        // The dialog is checked for null before use. When it exists, its container is stretched to
        // full width at the bottom and the window is pinned to the bottom with a light dim, so the
        // picker appears as a bottom sheet.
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
                // The animation style comes from cn.torroria.wallet.R, not from the R this
                // activity imports.
                dialogWindow.setWindowAnimations(cn.torroria.wallet.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }
}
