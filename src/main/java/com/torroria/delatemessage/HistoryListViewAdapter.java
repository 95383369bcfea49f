package com.torroria.delatemessage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.model.message.MsgResult;

/**
 * Adapter for message history rows with swipe-to-delete. At most one row is tracked as slid open.
 */
public class HistoryListViewAdapter extends BaseListAdapter implements Constants {
    /**
     * Last slide status reported by any row. It starts at 1 until a row slides.
     */
    private int scrollState = 1;
    private SwipeItemView mLastSlideViewWithStatusOn;
    private static class ViewHolder {
        TextView tvTime;
        TextView tvContent;
        TextView tvTitle;
        LinearLayout llLeft;
        public ViewGroup deleteHolder;
        ViewHolder(View view) {
            tvContent = view.findViewById(R.id._tv_content);
            tvTitle = view.findViewById(R.id._tv_title);
            tvTime = view.findViewById(R.id._tv_time);
            llLeft = view.findViewById(R.id._ll_left);
            deleteHolder = view.findViewById(cn.torroria.wallet.R.id.holder);
        }
    }

    private Context context;
    private LayoutInflater mInflater;
    private IDelet iDelet;
    public HistoryListViewAdapter(Context context,IDelet iDelet) {
        super(context);
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.iDelet = iDelet;
    }
    private MsgResult.DataBean.RowsBean rowBean;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        SwipeItemView itemView;
        itemView = (SwipeItemView) convertView;
        // New rows wrap the inflated layout in a SwipeItemView. The holder is built from that
        // wrapper so it finds both the content views and the delete holder.
        if (itemView == null) {
            View view = mInflater.inflate(R.layout.history_listview_items, null);
            itemView = new SwipeItemView(context);
            itemView.setContentView(view);
            holder = new ViewHolder(itemView);
            itemView.setOnSlideListener(new SwipeItemView.OnSlideListener() {

                @Override
                public void onSlide(View view, int status) {
                    scrollState = status;
                    // When a different row slides, the previously opened row is closed.
                    if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
                        mLastSlideViewWithStatusOn.shrink();
                    }

                    // status 2: the item has been slid open
                    if (status == SwipeItemView.SLIDE_STATUS_ON) {
                        mLastSlideViewWithStatusOn = (SwipeItemView) view;
                    }
                }
            });

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // This field is overwritten on every bind. The click listener uses the final local copy so
        // it deletes the row it was bound with.
        rowBean = (MsgResult.DataBean.RowsBean) getItem(position);
        final MsgResult.DataBean.RowsBean item = rowBean;
        // The focused row is collapsed on every bind, so a reused view does not appear slid open.
        if (CustomSwipeListView.mFocusedItemView != null) {
            CustomSwipeListView.mFocusedItemView.shrink();
        }
        // state "0" marks an unread message
        if ("0".equals(rowBean.getMessage().getState())) {
            holder.tvTime.getPaint().setFakeBoldText(true);
            holder.tvContent.getPaint().setFakeBoldText(true);
            holder.tvTime.setTextColor(Color.BLACK);
            holder.tvContent.setTextColor(Color.BLACK);
            holder.tvTitle.setTextColor(Color.BLACK);
        } else {
            holder.tvTime.setTextColor(Color.GRAY);
            holder.tvContent.setTextColor(Color.GRAY);
            holder.tvTitle.setTextColor(Color.GRAY);
        }
        // An empty message title falls back to the sender.
        if (TextUtils.isEmpty(rowBean.getMessage().getMessageTitle())) {
            holder.tvTitle.setText(rowBean.getFromWho());
        } else {
            holder.tvTitle.setText(rowBean.getMessage().getMessageTitle());
        }
        holder.tvTime.setText(rowBean.getSendTime());
        holder.tvContent.setText(rowBean.getContent());
        holder.deleteHolder.setTag(R.id.tag_first, rowBean.getId());
        holder.deleteHolder.setTag(R.id.tag_second, position);
        // The position is captured at bind time. The click is ignored when the id is empty or
        // there is no callback.
        holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(item.getId()) && iDelet!=null){
                    iDelet.deletMsg(item.getId(),position);
                }
            }
        });
        return itemView;
    }

    /**
     * Delete callback; receives the message id and the row position at bind time.
     */
    public interface IDelet{
        public void deletMsg(String dId,int position);
    }

    public int getScrollState() {
        return scrollState;
    }
}
