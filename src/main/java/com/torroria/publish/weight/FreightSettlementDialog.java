/*
 * Bottom sheet for choosing how freight is settled. The grid offers items of type 0 and 2, and
 * setInitModel can also open type 1's panel. Picking a mode sets type and calls selectCJ,
 * selectYFF or selectHFF, which show or hide the ratio row, the date row and the confirm button.
 * Callers supply state through setters first: setApplySettle gives whether each paid mode is
 * enabled and its day count, and setStartTime and setDefaultTime give dates. selectYFF and
 * selectHFF read these and rebuild the date picker through initPt. Confirm checks the visible
 * fields, fills one SettlementSelectModel that is reused across clicks, hands it to the listener
 * and closes.
 */
package com.torroria.publish.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.router.ylgj.app.AppSettlementRoute;
import com.torroria.publish.R;
import com.torroria.publish.model.MenuItem;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.utlis.GridItemDecoration;
import com.torroria.publish.utlis.TimeUtils;
import com.torroria.publish.weight.adapter.MenuAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FreightSettlementDialog extends QMUIBottomSheet implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvSettlementTime;
    private TextView tvProportion;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Filled in init with "30" to "90" in steps of ten, seven entries; the picker built in initOp
     * shows them and writes the chosen one into tvProportion.
     */
    private List<String> freight = new ArrayList<>(); //预付比例 数据源
    private TextView tvApply;

    private RecyclerView rv;
    private MenuAdapter mAdapter;
    private List<MenuItem> mList;
    /**
     * Holds 0, 1 or 2, matching the panels of selectCJ, selectYFF and selectHFF; item clicks and
     * setInitModel set it, and the confirm button reads it.
     */
    private int type;
    private LinearLayout llProportion;
    private LinearLayout llSettlementTime;
    private View vTime;
    private View vP;
    private LinearLayout llContent;
    private TextView tvPrompt;
    private TextView tvSure;
    private int postion;
    /**
     * Created on the first confirm and then reused, so a rate set by an earlier type 1 confirm
     * stays on it when a later confirm uses type 0 or 2.
     */
    private SettlementSelectModel model;
    /**
     * When non-empty, tapping tvApply shows a toast instead of opening the settlement route.
     */
    private String shipperId;

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    /**
     * Unwraps base contexts recursively until an Activity turns up; a null context, or a chain
     * that ends in a non-Activity, gives null. initPt hands the result to the time picker builder.
     */
    private static Activity scanForActivity(Context context) {
        if (context == null) return null;
        else if (context instanceof Activity) return (Activity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Order matters: init binds the views that selectCJ (called from initRv) and the ratio picker
     * callback from initOp use, so init has to run first.
     */
    public FreightSettlementDialog(Context context) {
        super(context);
        init();
        initRv();
        initOp();
    }

    private void init() {
        setContentView(R.layout.publish_dialog_settlement);
        // i takes 30, 40, up to 90; 100 fails the test, so seven ratio strings are added.
        for (int i = 30; i < 100; i = i + 10) {
            freight.add(i + "");
        }
        tvSure = findViewById(R.id.tvOk);
        rv = findViewById(R.id.rv);
        vTime = findViewById(R.id.vTime);
        vP = findViewById(R.id.vP);
        llProportion = findViewById(R.id.llProportion);
        tvProportion = findViewById(R.id.tvProportion);
        // Starting ratio before any pick; the confirm check only needs this text to be non-empty.
        tvProportion.setText("50");
        tvSettlementTime = findViewById(R.id.tvSettlementTime);
        // Needs tvSettlementTime bound first; it shows today plus three days until an enabled
        // selectYFF or selectHFF overwrites it with defaultTime.
        setThreeDays();
        llSettlementTime = findViewById(R.id.llSettlementTime);
        llContent = findViewById(R.id.llContent);
        tvPrompt = findViewById(R.id.tvPrompt);
        ivClose = findViewById(R.id.ivClose);
        tvApply = findViewById(R.id.tvApply);
        tvApplyAfterText = findViewById(R.id.tvApplyAfterText);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == null) {
                    model = new SettlementSelectModel();
                }
                // Type 0 reaches the listener carrying only its type; for types 1 and 2 an empty
                // required text shows a toast and returns, so the sheet stays open.
                model.setType(type);
                // Type 1 needs both a ratio and a date. The ratio text becomes a fraction,
                // e.g. "50" -> 50 / 100 -> "0.5".
                if (type == 1) {
                    String trim = tvProportion.getText() + "";
                    if (StringUtils.isEmpty(trim)) {
                        ToastUtils.show("请选择预付费比例");
                        return;
                    }
                    String trim1 = tvSettlementTime.getText() + "";
                    if (StringUtils.isEmpty(trim1)) {
                        ToastUtils.show("请选择结算日期");
                        return;
                    }
                    model.setRate((Double.parseDouble(trim) / 100) + "");
                    model.setTime(trim1);
                }
                if (type == 2) {
                    String trim1 = tvSettlementTime.getText() + "";
                    if (StringUtils.isEmpty(trim1)) {
                        ToastUtils.show("请选择结算日期");
                        return;
                    }
                    model.setTime(trim1);
                }
                // With no listener set, a valid confirm leaves the sheet open.
                if (mOnFreightSettlementClickListener != null) {
                    mOnFreightSettlementClickListener.onSureClickListener(model);
                    dismiss();
                }
            }
        });
        // These three views share this class's onClick, which tells them apart by id.
        tvSettlementTime.setOnClickListener(this);
        tvProportion.setOnClickListener(this);
        tvApply.setOnClickListener(this);
    }

    /**
     * Selects the first adapter item whose type matches; if none matches (the list holds types 0
     * and 2), the selection stays as it was, but type and the panel still follow the argument. The
     * argument is not stored. Call it after setApplySettle, setStartTime and setDefaultTime,
     * because the type 1 and 2 panels read those.
     */
    public void setInitModel(SettlementSelectModel model) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (model.getType() == mAdapter.getData().get(i).getType()) {
                mAdapter.selectIndex(i);
                break;
            }
        }
        type = model.getType();
        switch (model.getType()) {
            case 0:
                selectCJ();
                break;
            case 1:
                selectYFF();
                break;
            case 2:
                selectHFF();
                break;
        }
    }

    /**
     * Written into the date row each time selectYFF or selectHFF runs with its mode enabled.
     */
    private String defaultTime;
    private TextView tvApplyAfterText;

    /**
     * Only stored here; the next initPt parses it as the first date the picker allows.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Shows the date at once and keeps it, because later panel switches write it back into the
     * date row.
     */
    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
        tvSettlementTime.setText(defaultTime);
    }

    /**
     * Null or empty text is ignored, so the current date stays.
     */
    public void setTvSettlementTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            tvSettlementTime.setText(time);
        }
    }

    /**
     * selectCJ runs before the list exists so the sheet opens on type 0's panel, matching the
     * first item, which is built with true.
     */
    private void initRv() {
        selectCJ();
        mList = new ArrayList<>();
        mList.add(new MenuItem("先付费", 0, true));
        mList.add(new MenuItem("后付费", 2, false));
        mAdapter = new MenuAdapter();
        mAdapter.setNewData(mList);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // postion and type record the tap; the panel follows the tapped item's own type,
                // so an item of type 1 would open selectYFF.
                mAdapter.selectIndex(position);
                postion = position;
                MenuItem menuItem = mAdapter.getData().get(position);
                type = menuItem.getType();
                if (menuItem.getType() == 0) {
                    selectCJ();
                } else if (menuItem.getType() == 1) {
                    selectYFF();
                } else if (menuItem.getType() == 2) {
                    selectHFF();
                }
            }
        });
    }

    private String startTime;
    /**
     * Set through setApplySettle: flags that enable modes 1 and 2, plus their day counts as text.
     */
    private boolean isYFF;
    private boolean isHFF;
    private String yff;
    private String hff;

    /**
     * Only stores the values; they apply the next time selectYFF or selectHFF runs, so call this
     * before setInitModel or any item click.
     */
    public void setApplySettle(boolean isYFF, boolean isHFF, String yff, String hff) {
        this.isYFF = isYFF;
        this.isHFF = isHFF;
        this.yff = yff;
        this.hff = hff;
    }

    /**
     * Hides the ratio row, the date row, their dividers and llContent, leaving only the prompt and
     * the confirm button.
     */
    private void selectCJ() {
        llProportion.setVisibility(View.GONE);
        llSettlementTime.setVisibility(View.GONE);
        vTime.setVisibility(View.GONE);
        vP.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        tvPrompt.setText("司机装货完成后,将运费一次性支付到平台,确认司机运输完成后,平台再将运费支付给司机");
    }

    private void setThreeDays() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Adding to DAY_OF_YEAR rolls into the next month or year as needed.
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        tvSettlementTime.setText(getTime(calendar.getTime()));
    }

    /**
     * When isYFF is true, it shows the ratio and date rows with confirm, resets the date to
     * defaultTime and rebuilds the date picker over yff days. When false, it hides those and
     * confirm and shows llContent, whose tvApply leads to the settlement route.
     */
    private void selectYFF() {
        tvApplyAfterText.setText("  预付费功能");
        // An empty yff becomes 30, for this call and later ones.
        if (StringUtil.isEmpty(yff)) {
            yff = "30";
        }
        if (isYFF) {
            llProportion.setVisibility(View.VISIBLE);
            tvSettlementTime.setText(defaultTime);
            llSettlementTime.setVisibility(View.VISIBLE);
            vTime.setVisibility(View.VISIBLE);
            vP.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            // A non-numeric yff parses to 0, so the picker's range starts and ends on the same
            // day.
            initPt(stringToInt(yff));
        } else {
            llProportion.setVisibility(View.GONE);
            llSettlementTime.setVisibility(View.GONE);
            vTime.setVisibility(View.GONE);
            vP.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
        tvPrompt.setText("确认司机装货完成后,按比例支付预付款,剩余运费将在运输完成后约定的结算周期进行支付");
    }

    /**
     * Any parse failure, including a null string, yields 0.
     */
    private int stringToInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private void selectHFF() {
        tvApplyAfterText.setText("后付费功能");
        // An empty hff reads as 30 days, here and in the prompt.
        if (StringUtil.isEmpty(hff)) {
            hff = "30";
        }
        if (isHFF) {
            llProportion.setVisibility(View.GONE);
            tvSettlementTime.setText(defaultTime);
            llSettlementTime.setVisibility(View.VISIBLE);
            vTime.setVisibility(View.VISIBLE);
            vP.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            // hff sets the picker's span here just as yff does for type 1.
            initPt(stringToInt(hff));
        } else {
            llProportion.setVisibility(View.GONE);
            llSettlementTime.setVisibility(View.GONE);
            vTime.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            vP.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);

        }
        // The hff text is used as given; for example "15" gives 15 working days in the prompt.
        tvPrompt.setText("确认司机完成运输后,向司机支付运费,运费的结算应在运输完成后的" + hff + "个工作日内完成");
    }

    /**
     * Only moves the adapter selection; type and the visible panel stay unchanged.
     */
    public void setModel(int i) {
        mAdapter.selectIndex(i);
    }

    @Override
    public void onClick(View v) {
        // pvTime exists only after initPt has run, and before that the date row stays hidden,
        // since only the enabled branches show it and they call initPt.
        if (v.getId() == R.id.tvSettlementTime) {
            pvTime.show();
        } else if (v.getId() == R.id.tvProportion) {
            pvOptions.show();
        } else if (v.getId() == R.id.tvApply) {
            if (TextUtils.isEmpty(shipperId)) {
                SRouter.nav(new AppSettlementRoute());
            } else {
                ToastUtils.show("操作员不能申请结算");
            }
        }
    }

    /**
     * Formats as yyyy-MM-dd in the default time zone; used both for the three-day default and for
     * picked dates.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private OnFreightSettlementClickListener mOnFreightSettlementClickListener;

    /**
     * Gets the filled model on a valid confirm, just before the sheet dismisses.
     */
    public interface OnFreightSettlementClickListener {
        void onSureClickListener(SettlementSelectModel model);
    }

    public void setOnFreightClickListener(OnFreightSettlementClickListener onFreightClickListener) {
        mOnFreightSettlementClickListener = onFreightClickListener;
    }

    /**
     * Builds a fresh pvTime on each call. The range starts at the date TimeUtils.getStringForDate
     * gives for startTime and ends at what TimeUtils.getDateAfter returns for that date and day.
     * Only year, month and day are copied into the range calendars.
     */
    private void initPt(int day) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate is reused: it first holds the start date, then is overwritten with the end
        // date.
        selectedDate.setTime(TimeUtils.getStringForDate(startTime));
        int startYear = selectedDate.get(Calendar.YEAR);
        int startMonth = selectedDate.get(Calendar.MONTH);
        int startD = selectedDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(startYear, startMonth, startD);
        selectedDate.setTime(TimeUtils.getDateAfter(TimeUtils.getStringForDate(startTime), day));
        int selectedYear = selectedDate.get(Calendar.YEAR);
        int selectedMonth = selectedDate.get(Calendar.MONTH);
        int selectedD = selectedDate.get(Calendar.DAY_OF_MONTH);
        endDate.set(selectedYear, selectedMonth, selectedD);
        // The builder gets the Activity found under the dialog's context, not the context itself.
        pvTime = new TimePickerBuilder(scanForActivity(getContext()), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSettlementTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // If the picker has a dialog, its container is stretched to full width at the bottom, and
        // the window gets a slide animation and a light dim.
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
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    // 初始化预付比例
    private void initOp() {
        // Built once from the constructor; the selected index maps straight into freight, so index
        // 2 gives "50".
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String spStr = freight.get(options1);
                tvProportion.setText(spStr);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("预付比例")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部隐藏, 默认为true
                .isDialog(true)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Supplies the seven strings; setSelectOptions above opens the wheel on index 1, which is
        // "40".
        pvOptions.setPicker(freight);//一级选择器

        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }
}
