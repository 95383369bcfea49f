/*
 * Shows a popup where the user picks one of seven days and an hour slot, then reports the chosen
 * start time to an onDateCheckListener. One instance serves both a loading-time picker (type 1)
 * and a delivery-time picker (type 2), switched with setLoadTimeType. It keeps the last confirmed
 * value of each in sendDate and loadDate, so a later pick can be checked against the other.
 * dayIndex and timeIndex are shared state that both adapters read at bind time. Showing the popup
 * or tapping a day rebuilds the slot list, dropping hours already past when today is selected.
 */
package com.torroria.publish.utlis;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SetLoadTimeDialog extends BasePopupWindow {
    private Context mContext;
    private RecyclerView mRvDays;
    private RecyclerView mRvTimes;
    private TextView mComfir;
    private TextView mCancel;
    private TextView mTitle;
    private List<DayBean> mDays;
    private List<TimeBean> mTimeBeans;
    private DayAdapter mDayQuickAdapter;
    private TimeAdapter mTimeQuickAdapter;
    private onDateCheckListener mOnDateCheckListener;
    private static final String TAG = "SetLoadTimeDialog";
    private String mCurrentTime;
    /**
     * Positions of the current selection in mDays and mTimeBeans; the adapters compare each bound
     * position with these to colour the chosen row, and caculateDate reads them on confirm.
     */
    private int dayIndex = 0;
    private int timeIndex = 0;
    /**
     * Values accepted by setLoadTimeType: 1 sets the loading title and the loading branches of
     * caculateDate, 2 the delivery ones.
     */
    public static int LOAD_TIME_SENDGOODS_TYPE = 1;
    public static int LOAD_TIME_LOADGOODS_TYPE = 2;
    private int LoadTimeType = 1;
    /**
     * Yields the current hour as two digits, e.g. "09", which initTimes compares numerically with
     * the slot hours.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
    /**
     * A day prefix from sdfDay plus a two-digit slot hour gives strings this formatter parses;
     * SimpleDateFormat is lenient by default, so an hour of 24 parses to midnight of the following
     * day.
     */
    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH");
    SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd ");
    //送达时间
    Date loadDate;
    //装货时间
    Date sendDate;

    //装货时间
    private TimeBean mSendTimeBean;
    //送达时间
    private TimeBean mLoadTimeBean;
    /**
     * Formats the month-day prefix of the display string passed to the listener.
     */
    SimpleDateFormat sdfTime = new SimpleDateFormat("MM-dd ");


    /**
     * Uses mTitle, so it relies on initView having run in the constructor; the stored type also
     * decides which branch of caculateDate runs.
     */
    public void setLoadTimeType(int loadTimeType) {
        this.LoadTimeType = loadTimeType;
        if (loadTimeType == LOAD_TIME_SENDGOODS_TYPE) {
            mTitle.setText("装货时间");
        } else if (loadTimeType == LOAD_TIME_LOADGOODS_TYPE) {
            mTitle.setText("送达时间");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_setloadingtime);
    }

    /**
     * LOAD_TIME_SENDGOODS_TYPE  装货时间 1
     * LOAD_TIME_LOADGOODS_TYPE    送达时间 2
     */
    public SetLoadTimeDialog(Context mContext, onDateCheckListener onDateCheckListener) {
        super(mContext);
        this.mContext = mContext;
        this.mOnDateCheckListener = onDateCheckListener;
        // The hour captured here is what initTimes uses to drop today's past slots;
        // showPopupWindow refreshes it.
        mCurrentTime = simpleDateFormat.format(new Date());
        // Lists are built before initView attaches the adapters, so the first bind already has
        // data.
        initData();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Each show resets to today and rebuilds the day list and the slots for the current
        // hour.
        this.dayIndex = 0;
        // Only a placeholder: initTimes below sets timeIndex to the trailing all-day slot.
        this.timeIndex = 0;
        mCurrentTime = simpleDateFormat.format(new Date());
        initDays();
        initTimes();
        // The adapters read the mDays and mTimeBeans fields on each call rather than holding
        // copies, so the freshly built lists appear after these notifications.
        mDayQuickAdapter.notifyDataSetChanged();
        mTimeQuickAdapter.notifyDataSetChanged();
    }

    private void initData() {
        initDays();
        initTimes();
        initView();
    }


    private void initDays() {
        // Both lists are replaced here, while initTimes only clears mTimeBeans, so initDays must
        // run first.
        mDays = new ArrayList<>();
        mTimeBeans = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The calendar now holds tomorrow while entry 0 keeps today's Date; each later add moves
        // one more day, giving seven entries from today to six days ahead.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDays.add(new DayBean("今天", date));
        mDays.add(new DayBean("明天（" + sdf.format(calendar.getTime()) + ")", calendar.getTime()));
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDays.add(new DayBean("后天（" + sdf.format(calendar.getTime()) + ")", calendar.getTime()));

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDays.add(new DayBean(sdf.format(calendar.getTime()), calendar.getTime()));

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDays.add(new DayBean(sdf.format(calendar.getTime()), calendar.getTime()));

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDays.add(new DayBean(sdf.format(calendar.getTime()), calendar.getTime()));

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mDays.add(new DayBean(sdf.format(calendar.getTime()), calendar.getTime()));

    }

    /**
     * Rebuilds 28 entries, four groups of seven: a range entry (with lastLimit) followed by the
     * single hours of that part of the day.
     */
    private void initTimes() {
        mTimeBeans.clear();
        mTimeBeans.add(new TimeBean("凌晨00：00-06：00", "00", "06"));
        mTimeBeans.add(new TimeBean("凌晨01：00", "01", ""));
        mTimeBeans.add(new TimeBean("凌晨02：00", "02", ""));
        mTimeBeans.add(new TimeBean("凌晨03：00", "03", ""));
        mTimeBeans.add(new TimeBean("凌晨04：00", "04", ""));
        mTimeBeans.add(new TimeBean("凌晨05：00", "05", ""));
        mTimeBeans.add(new TimeBean("凌晨06：00", "06", ""));

        mTimeBeans.add(new TimeBean("上午06：00-12：00", "06", "12"));
        mTimeBeans.add(new TimeBean("上午07：00", "07", ""));
        mTimeBeans.add(new TimeBean("上午08：00", "08", ""));
        mTimeBeans.add(new TimeBean("上午09：00", "09", ""));
        mTimeBeans.add(new TimeBean("上午10：00", "10", ""));
        mTimeBeans.add(new TimeBean("上午11：00", "11", ""));
        mTimeBeans.add(new TimeBean("上午12：00", "12", ""));

        mTimeBeans.add(new TimeBean("下午12：00-18：00", "12", "18"));
        mTimeBeans.add(new TimeBean("下午13：00", "13", ""));
        mTimeBeans.add(new TimeBean("下午14：00", "14", ""));
        mTimeBeans.add(new TimeBean("下午15：00", "15", ""));
        mTimeBeans.add(new TimeBean("下午16：00", "16", ""));
        mTimeBeans.add(new TimeBean("下午17：00", "17", ""));
        mTimeBeans.add(new TimeBean("下午18：00", "18", ""));

        mTimeBeans.add(new TimeBean("晚上18：00-24：00", "18", "24"));
        mTimeBeans.add(new TimeBean("晚上19：00", "19", ""));
        mTimeBeans.add(new TimeBean("晚上20：00", "20", ""));
        mTimeBeans.add(new TimeBean("晚上21：00", "21", ""));
        mTimeBeans.add(new TimeBean("晚上22：00", "22", ""));
        mTimeBeans.add(new TimeBean("晚上23：00", "23", ""));
        mTimeBeans.add(new TimeBean("晚上24：00", "24", ""));

        // Filtering applies only to today. With the current hour "09", the 00-06 range and hours
        // 01 to 08 go, because 9 is at or past their end or hour. Hour 09 goes through the second
        // check. The 06-12 range stays, because 9 < 12.
        for (Iterator<TimeBean> ite = mTimeBeans.iterator(); ite.hasNext(); ) {
            TimeBean s = ite.next();
            // Removes a slot whose end (for a range) or hour (for a single hour) is at or before
            // the current hour. The equality test keeps a single hour equal to the current one for
            // the next check.
            if (dayIndex == 0 && !s.getParaStr().equals(mCurrentTime) && StringToInt(mCurrentTime) >= StringToInt(s.isLimited() ? s.getLastLimit() : s.getParaStr())) {
                ite.remove();
            }
            // Removes the single-hour slot equal to the current hour, which the first check
            // skipped.
            if (dayIndex == 0 && !s.isLimited() && StringToInt(mCurrentTime) == StringToInt(s.getParaStr())) {
                ite.remove();
            }
        }
        // Added after filtering, so it is always present; pointing timeIndex at it makes it the
        // default selection.
        mTimeBeans.add(new TimeBean("全天都可以", "00", "24"));
        timeIndex = mTimeBeans.size() - 1;
    }


    private void initView() {
        mRvDays = (RecyclerView) findViewById(R.id.day);
        mRvTimes = (RecyclerView) findViewById(R.id.paraStr);
        mCancel = (TextView) findViewById(R.id.cancel);
        mTitle = (TextView) findViewById(R.id.title);
        mComfir = (TextView) findViewById(R.id.comfir);
        mDayQuickAdapter = new DayAdapter();
        mRvDays.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDays.setAdapter(mDayQuickAdapter);
        mTimeQuickAdapter = new TimeAdapter();
        mRvTimes.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTimes.setAdapter(mTimeQuickAdapter);
        // Brings the default all-day slot at the end of the list into view.
        mRvTimes.scrollToPosition(timeIndex);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mComfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss follows whether or not caculateDate reached the listener.
                caculateDate();
                dismiss();
            }
        });
    }


    /**
     * Start of the selected slot on the selected day; e.g. a slot with paraStr "06" parses to
     * 06:00 of that day.
     */
    public Date getMinTime() throws ParseException {
        Date date = mDays.get(dayIndex).getDate();
        String time = sdfDay.format(date) + mTimeBeans.get(timeIndex).paraStr;
        return sdfDate.parse(time);
    }

    /**
     * The same start time as getMinTime, formatted as month-day followed by the slot label.
     */
    public String getMinTimeString() throws ParseException {
        Date date = mDays.get(dayIndex).getDate();
        String time = sdfDay.format(date) + mTimeBeans.get(timeIndex).paraStr;
        return sdfTime.format(sdfDate.parse(time)) + mTimeBeans.get(timeIndex).getContentStr();
    }

    /**
     * Turns the selection into Dates, checks that loading does not come after delivery, stores the
     * confirmed slot for the next check and notifies the listener.
     */
    private void caculateDate(){
        try {
            Date date = mDays.get(dayIndex).getDate();
            String minTime = sdfDay.format(date) + mTimeBeans.get(timeIndex).paraStr;
            String maxTime;
            // A range uses lastLimit as its end and a single hour uses its own hour, so for a
            // single-hour slot minTime and maxTime are equal.
            maxTime = sdfDay.format(date) + (mTimeBeans.get(timeIndex).isLimited() ? mTimeBeans.get(timeIndex).lastLimit : mTimeBeans.get(timeIndex).paraStr);

            // First loading pick with no delivery time yet: nothing to compare, so the slot end is
            // kept as sendDate for later checks.
            if (loadDate == null && LoadTimeType == LOAD_TIME_SENDGOODS_TYPE) {
                sendDate = sdfDate.parse(maxTime);
                mSendTimeBean = mTimeBeans.get(timeIndex);
                // The listener gets the slot start, while sendDate stores the slot end.
                mOnDateCheckListener.dateChecked(LoadTimeType, sdfTime.format(sdfDate.parse(minTime)) + mTimeBeans.get(timeIndex).getContentStr(), sdfDate.parse(minTime));
            } else if (sendDate == null && LoadTimeType == LOAD_TIME_LOADGOODS_TYPE) {
                loadDate = sdfDate.parse(minTime);
                mLoadTimeBean = mTimeBeans.get(timeIndex);
                mOnDateCheckListener.dateChecked(LoadTimeType, sdfTime.format(loadDate) + mTimeBeans.get(timeIndex).getContentStr(), loadDate);
            } else if (LoadTimeType == LOAD_TIME_SENDGOODS_TYPE) {
                Date date1 = sdfDate.parse(maxTime);
                // If either slot is a range, the loading end may equal the delivery start; with
                // two single hours it must be earlier. Example: loading 06-12 ends at 12 and
                // delivery 12-18 starts at 12, so 12 > 12 is false and the pick is accepted.
                // Single hours 10 and 10 give 10 >= 10, so it is rejected.
                if (mTimeBeans.get(timeIndex).isLimited() || mLoadTimeBean.isLimited()) {//有时间区间
                    if (date1.getTime() > loadDate.getTime()) {
                        ToastUtils.show("期望送达时间不得小于装货时间");
                        // Returning here leaves sendDate and mSendTimeBean unchanged and skips the
                        // listener.
                        return;
                    }
                } else {//无时间区间
                    if (date1.getTime() >= loadDate.getTime()) {
                        ToastUtils.show("期望送达时间不得小于或等于装货时间");
                        return;
                    }
                }

                sendDate = sdfDate.parse(maxTime);
                mSendTimeBean = mTimeBeans.get(timeIndex);
                mOnDateCheckListener.dateChecked(LoadTimeType, sdfTime.format(sdfDate.parse(minTime)) + mTimeBeans.get(timeIndex).getContentStr(), sdfDate.parse(minTime));
            } else if (LoadTimeType == LOAD_TIME_LOADGOODS_TYPE) {
                // Mirror of the loading check: the new delivery start is compared with the stored
                // loading end, using the same range and single-hour rules.
                Date date1 = sdfDate.parse(minTime);
                if (mSendTimeBean.isLimited() || mTimeBeans.get(timeIndex).isLimited()) {//有时间区间
                    if (sendDate.getTime() > date1.getTime()) {
                        ToastUtils.show("期望送达时间不得小于装货时间");
                        return;
                    }
                } else {
                    if (sendDate.getTime() >= date1.getTime()) {
                        ToastUtils.show("期望送达时间不得小于或等于装货时间");
                        return;
                    }
                }
                loadDate = sdfDate.parse(minTime);
                mLoadTimeBean = mTimeBeans.get(timeIndex);
                mOnDateCheckListener.dateChecked(LoadTimeType, sdfTime.format(loadDate) + mTimeBeans.get(timeIndex).getContentStr(), loadDate);
            }
        } catch (Exception e) {
            // Parse errors are only printed; no listener call is made and stored dates keep their
            // values.
            e.printStackTrace();
        }
    }

    /**
     * Parses an int; if that fails, tries the last comma-separated part, otherwise returns 0.
     */
    private int StringToInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            // For example "" fails to parse and splits into one empty part, so the method returns
            // 0.
            String[] strs = str.split(",");
            if (strs.length > 1) {
                return StringToInt(strs[strs.length - 1]);
            }

        }
        return 0;
    }

    /**
     * Binds mDays; the selected day gets the primary text colour on white, the others dark text on
     * grey.
     */
    private class DayAdapter extends RecyclerView.Adapter<SetLoadtimeViewHolder> {
        @Override
        public SetLoadtimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View message_iten_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setloadtime_item, viewGroup, false);
            return new SetLoadtimeViewHolder(message_iten_view);
        }

        @Override
        public void onBindViewHolder(SetLoadtimeViewHolder setLoadtimeViewHolder, final int position) {
            if (null != mDays && null != mDays.get(position) && !TextUtils.isEmpty(mDays.get(position).getName())) {
                setLoadtimeViewHolder.content.setText(mDays.get(position).getName());
            }
            if (dayIndex == position) {
                setLoadtimeViewHolder.content.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                setLoadtimeViewHolder.content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                setLoadtimeViewHolder.content.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                setLoadtimeViewHolder.content.setBackgroundColor(mContext.getResources().getColor(R.color.f4f4f4));
            }
            setLoadtimeViewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing day rebuilds the slots, which filters past hours only for index 0,
                    // and then selects the first slot instead of the all-day default that
                    // initTimes set.
                    dayIndex = position;
                    initTimes();
                    timeIndex = 0;
                    mDayQuickAdapter.notifyDataSetChanged();
                    mTimeQuickAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDays == null ? 0 : mDays.size();
        }
    }

    /**
     * Holder shared by both lists, which inflate the same item layout.
     */
    private class SetLoadtimeViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public SetLoadtimeViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }

    /**
     * Binds mTimeBeans; only the text colour marks timeIndex, and a tap just moves the selection
     * without any callback until confirm.
     */
    private class TimeAdapter extends RecyclerView.Adapter<SetLoadtimeViewHolder> {
        @Override
        public SetLoadtimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View message_iten_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setloadtime_item, viewGroup, false);
            return new SetLoadtimeViewHolder(message_iten_view);
        }

        @Override
        public void onBindViewHolder(SetLoadtimeViewHolder setLoadtimeViewHolder, final int position) {
            if (null != mTimeBeans && null != mTimeBeans.get(position) && !TextUtils.isEmpty(mTimeBeans.get(position).getContentStr())) {
                setLoadtimeViewHolder.content.setText(mTimeBeans.get(position).getContentStr());
            }
            if (timeIndex == position) {
                setLoadtimeViewHolder.content.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                setLoadtimeViewHolder.content.setTextColor(mContext.getResources().getColor(R.color.c_333333));
            }
            setLoadtimeViewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeIndex = position;
                    mTimeQuickAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTimeBeans == null ? 0 : mTimeBeans.size();
        }
    }

    /**
     * Pairs a day-list label with the Date whose yyyy-MM-dd part caculateDate uses; its time of
     * day is ignored, because hours come from the slot.
     */
    private class DayBean {
        private String name;
        private Date mDate;

        public DayBean(String name, Date date) {
            this.name = name;
            this.mDate = date;
        }

        public Date getDate() {
            return mDate;
        }

        public void setDate(Date date) {
            this.mDate = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Receives the picker type, a month-day plus slot-label string, and the slot start as a Date.
     */
    public interface onDateCheckListener {
        void dateChecked(int loadTimeType, String dateStr, Date date);
    }

    /**
     * Single-hour entries carry an empty lastLimit, so isLimited is false; ranges and the all-day
     * entry carry an end hour.
     */
    private class TimeBean {
        String contentStr;//时间显示范围
        String paraStr;//时间显示范围对应时间参数
        String lastLimit;//时间最后时间限制

        public boolean isLimited() {
            return !TextUtils.isEmpty(lastLimit);
        }

        public TimeBean(String contentStr, String paraStr, String lastLimit) {
            this.paraStr = paraStr;
            this.contentStr = contentStr;
            this.lastLimit = lastLimit;
        }

        public String getContentStr() {
            return contentStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public String getLastLimit() {
            return lastLimit;
        }

        public void setLastLimit(String lastLimit) {
            this.lastLimit = lastLimit;
        }

        public String getParaStr() {
            return paraStr;
        }

        public void setParaStr(String paraStr) {
            this.paraStr = paraStr;
        }

        @Override
        public String toString() {
            return "TimeBean{" +
                    "contentStr='" + contentStr + '\'' +
                    ", paraStr='" + paraStr + '\'' +
                    ", lastLimit='" + lastLimit + '\'' +
                    '}';
        }
    }
}
