/*
 * Endlessly scrolling ticker that reports an item count of Integer.MAX_VALUE and maps each
 * position onto the data by modulo mBeansLength. Each row shows the publisher name, the item's
 * time text and a "shipped successfully" suffix. Any lookup failure leaves the row blank and is
 * logged instead of thrown. generateTime is a standalone helper that turns milliseconds into
 * Chinese hour, minute or second text.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.LatestSendInfoListResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LatestSendInfoListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<LatestSendInfoListResult.DataBean> mDataBeans;
    /**
     * Starts at 1 so the modulo never divides by zero when the list is empty; the constructor
     * replaces it with the size when there is data.
     */
    private int mBeansLength = 1;
    Date date = new Date();
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public LatestSendInfoListAdapter(Context context, List<LatestSendInfoListResult.DataBean> dataBeans) {
        mContext = context;
        mDataBeans = dataBeans;
        // The list must be non-null, since its size is read here.
        if (mDataBeans.size() > 0)
            mBeansLength = mDataBeans.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_latest_send_info, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Zero, or a length above the list size, makes binding throw; onBindViewHolder catches that
     * and shows empty text.
     */
    public void setBeansLength(int len) {
        mBeansLength = len;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tv_content = holder.getView(com.pelvotia.base.R.id.content);
        // With an empty list, get(0) throws, and the catch leaves the row blank.
        try {
            // 列表循环滚动，按数据条数取模
            String msg = TextUtils.isEmpty(mDataBeans.get(position % mBeansLength).fbzName) ? "" : mDataBeans.get(position % mBeansLength).fbzName;
            // For example, with 3 items, position 7 maps to 7 % 3 = 1, the second item; a null or
            // empty name becomes an empty prefix.
            tv_content.setText(msg + mDataBeans.get(position % mBeansLength).getFbTime() + "前发货成功");
        } catch (Exception e) {
            tv_content.setText("");
            Log.e("onBindViewHolder", "onBindViewHolder: " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // Effectively endless, so the list can keep scrolling and wrap through the data.
        return Integer.MAX_VALUE;
    }

    /**
     * 毫秒时长转换为时分秒文字
     *
     * @param timeMs 毫秒数
     * @return String
     */
    public static String generateTime(long timeMs) {
        // Example: 3 725 000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, shown as 01时02分钟
        // with the seconds dropped; 45 000 ms gives 45秒.
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d时%02d分钟", hours, minutes) :
                (minutes > 0 ? String.format("%02d分钟", minutes) : String.format("%02d秒", seconds));
    }
}
