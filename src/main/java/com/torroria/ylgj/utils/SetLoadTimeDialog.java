/*
 * A popup for picking a day and an hour: the left list holds seven days starting today and the
 * right list holds hour slots. Both RecyclerView adapters read the shared lists mDays and
 * mTimeBeans and the selected positions dayIndex and timeIndex directly. Choosing a day rebuilds
 * the hour list, and resets the hour selection to the first row. For today, the rebuilt hour list
 * keeps only the later hours. The constructor must build the data in a fixed order, because the
 * hour list is created while the days are built.
 */
package com.torroria.ylgj.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.utils.basepopup.BasePopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SetLoadTimeDialog extends BasePopupWindow {
    private static final String TAG = "SetLoadTimeDialog";
    private TextView mCancel;
    private TextView mTitle;
    private TextView mComfir;
    private RecyclerView mRvDays, mRvTimes;
    private DayAdapter mDayQuickAdapter;
    private TimeAdapter mTimeQuickAdapter;
    private Context mContext;
    private List<DayBean> mDays;
    private List<TimeBean> mTimeBeans;
    private int dayIndex = 0, timeIndex = 0;
    private String mCurrentTime;


    public SetLoadTimeDialog(Context context) {
        super(context);
        this.mContext = context;
        // The HH pattern gives a zero-padded 00 to 23, matching the two-digit hour codes in the
        // time entries. For example, at 9:40 it gives "09". It is captured once here and is not
        // refreshed if the dialog stays open past the hour.
        mCurrentTime = new SimpleDateFormat("HH").format(new Date());
        initData();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_setloadingtime);
    }

    private void initData() {
        // initDays must run before initTimes, since it creates the mTimeBeans list that initTimes
        // clears; the adapters created in initView then read both lists.
        initDays();
        initTimes();
        initView();
    }


    /**
     * Builds seven consecutive days: today, tomorrow and the day after each get a word label, then
     * four more are labelled only by MM-dd. Calendar.add on DAY_OF_YEAR rolls over month and year
     * ends.
     */
    private void initDays() {
        mDays = new ArrayList<>();
        mTimeBeans = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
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
     * Rebuilds 28 entries on every call: for each quarter of the day, a range row whose code lists
     * its hours, followed by one row per hour, with codes running 00 to 24. Clearing first means a
     * day change does not duplicate rows.
     */
    private void initTimes() {
        mTimeBeans.clear();
        mTimeBeans.add(new TimeBean("凌晨00：00-06：00", "00,01,02,03,04,05,06"));
        mTimeBeans.add(new TimeBean("凌晨01：00", "01"));
        mTimeBeans.add(new TimeBean("凌晨02：00", "02"));
        mTimeBeans.add(new TimeBean("凌晨03：00", "03"));
        mTimeBeans.add(new TimeBean("凌晨04：00", "04"));
        mTimeBeans.add(new TimeBean("凌晨05：00", "05"));
        mTimeBeans.add(new TimeBean("凌晨06：00", "06"));
        mTimeBeans.add(new TimeBean("上午06：00-12：00", "07,08,09,10,11,12"));
        mTimeBeans.add(new TimeBean("上午07：00", "07"));
        mTimeBeans.add(new TimeBean("上午08：00", "08"));
        mTimeBeans.add(new TimeBean("上午09：00", "09"));
        mTimeBeans.add(new TimeBean("上午10：00", "10"));
        mTimeBeans.add(new TimeBean("上午11：00", "11"));
        mTimeBeans.add(new TimeBean("上午12：00", "12"));
        mTimeBeans.add(new TimeBean("下午12：00-18：00", "13,14,15,16,17,18"));
        mTimeBeans.add(new TimeBean("下午13：00", "13"));
        mTimeBeans.add(new TimeBean("下午14：00", "14"));
        mTimeBeans.add(new TimeBean("下午15：00", "15"));
        mTimeBeans.add(new TimeBean("下午16：00", "16"));
        mTimeBeans.add(new TimeBean("下午17：00", "17"));
        mTimeBeans.add(new TimeBean("下午18：00", "18"));
        mTimeBeans.add(new TimeBean("晚上18：00-24：00", "19,20,21,22,23,24"));
        mTimeBeans.add(new TimeBean("晚上19：00", "19"));
        mTimeBeans.add(new TimeBean("晚上20：00", "20"));
        mTimeBeans.add(new TimeBean("晚上21：00", "21"));
        mTimeBeans.add(new TimeBean("晚上22：00", "22"));
        mTimeBeans.add(new TimeBean("晚上23：00", "23"));
        mTimeBeans.add(new TimeBean("晚上24：00", "24"));
        // For today, drop the hours that have already passed, including the current one
        Iterator<TimeBean> iterator = mTimeBeans.iterator();
        while (iterator.hasNext()) {
            TimeBean next = iterator.next();
            // Worked example at "09": the 00-06 range and hours 01 to 08 are removed, because 9
            // exceeds their (last) hour. The 07-12 range contains "09", so it skips this check and
            // survives, since its last hour 12 is not 9.
            if (dayIndex == 0 && !next.getTime().contains(mCurrentTime)) {
                if (StringToInt(mCurrentTime) > StringToInt(next.getTime())) {
                    iterator.remove();
                }
            }
            // Removes the row whose value equals the current hour, such as the single "09" row, or
            // at "12" the whole 07-12 range. A row removed just above has a smaller value, so
            // remove is never called twice on one element.
            if (dayIndex == 0 && StringToInt(mCurrentTime) == StringToInt(next.getTime())) {
                iterator.remove();
            }
        }

    }

    // Parses an hour; for a comma-separated range the last hour is used
    private int StringToInt(String s) {
        int i;
        // A single code such as "09" parses to 9. "07,08,09,10,11,12" fails, is split on commas,
        // and its last part gives 12. A failing string without a comma yields 0.
        try {
            i = Integer.parseInt(s);
        } catch (Exception e) {
            String[] split = s.split(",");
            if (split.length > 1) {
                i = StringToInt(split[split.length - 1]);
            } else {
                i = 0;
            }
        }
        return i;
    }

    /**
     * Looks up the popup's views and gives both lists a vertical LinearLayoutManager; the adapters
     * keep no data of their own.
     */
    private void initView() {
        mRvDays = (RecyclerView) findViewById(R.id.day);
        mRvTimes = (RecyclerView) findViewById(com.pelvotia.base.R.id.time);
        mCancel = (TextView) findViewById(com.torroria.android.ylgj.R.id.cancel);
        mTitle = (TextView) findViewById(com.pelvotia.base.R.id.title);
        mComfir = (TextView) findViewById(com.torroria.android.ylgj.R.id.comfir);
        mDayQuickAdapter = new DayAdapter();
        mRvDays.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDays.setAdapter(mDayQuickAdapter);
        mTimeQuickAdapter = new TimeAdapter();
        mRvTimes.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTimes.setAdapter(mTimeQuickAdapter);
    }

    private class DayAdapter extends RecyclerView.Adapter<SetLoadtimeViewHolder> {

        @Override
        public SetLoadtimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setloadtime_item, parent, false);
            return new SetLoadtimeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SetLoadtimeViewHolder holder, final int position) {
            if (mDays != null && mDays.get(position) != null && !TextUtils.isEmpty(mDays.get(position).getName())) {
                holder.content.setText(mDays.get(position).getName());
            }
            // The selected day gets the main colour on white, others grey text on the f4f4f4
            // background. Every row is rebound after a click, so the colours follow the selection.
            if (dayIndex == position) {
                holder.content.setTextColor(mContext.getResources().getColor(com.torroria.usercenter.R.color.main_color));
                holder.content.setBackgroundColor(mContext.getResources().getColor(com.pelvotia.base.R.color.white));
            } else {
                holder.content.setTextColor(mContext.getResources().getColor(com.pelvotia.base.R.color.c_333333));
                holder.content.setBackgroundColor(mContext.getResources().getColor(R.color.f4f4f4));
            }
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dayIndex must be set before initTimes, because the hour filter only runs
                    // when it is 0. timeIndex returns to 0 because the hour list may have changed
                    // length. Both adapters refresh, since the day highlight and the hour rows
                    // both change.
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

    private class TimeAdapter extends RecyclerView.Adapter<SetLoadtimeViewHolder> {

        @Override
        public SetLoadtimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setloadtime_item, parent, false);
            return new SetLoadtimeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SetLoadtimeViewHolder holder, final int position) {
            if (mTimeBeans != null && mTimeBeans.get(position) != null && !TextUtils.isEmpty(mTimeBeans.get(position).getName())) {
                holder.content.setText(mTimeBeans.get(position).getName());
            }
            // Only the text colour marks the selected hour; the background stays as the item
            // layout sets it.
            if (timeIndex == position) {
                holder.content.setTextColor(mContext.getResources().getColor(com.torroria.usercenter.R.color.main_color));
            } else {
                holder.content.setTextColor(mContext.getResources().getColor(com.pelvotia.base.R.color.c_333333));
            }
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured at bind time; notifyDataSetChanged rebinds every
                    // row, so captured positions stay current after the list changes.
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
     * Shared by both adapters, which inflate the same item layout; content is the one text view
     * each row shows.
     */
    private class SetLoadtimeViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public SetLoadtimeViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(com.pelvotia.base.R.id.content);

        }
    }

    private class DayBean {
        private Date mDate;
        private String Name;

        public DayBean(String name, Date date) {
            this.Name = name;
            this.mDate = date;
        }

        public Date getDate() {
            return mDate;
        }

        public void setDate(Date date) {
            this.mDate = date;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * An hour row: name is the displayed label and time is the code the filter reads, either one
     * two-digit hour or a comma-separated list of them. The constructor takes name first, then
     * time.
     */
    private class TimeBean {
        String time;
        String name;

        public TimeBean(String name, String time) {
            this.time = time;
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
