/*
 * Binds operator entries into swipe-to-delete rows: each row wraps the inflated item layout in a
 * SwipeDeleteItemView whose holder view acts as the delete button. getView fills in the photo,
 * name and phone. A tap on the holder goes to the IDelet callback with the operator's user id and
 * the row position. A slide listener shared by every row records the latest slide status for
 * getScrollState. It also tracks the last row slid open and shrinks that row when a different row
 * slides.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torroria.android.ylgj.R;
import com.torroria.delatemessage.CustomSwipeListView;
import com.torroria.delatemessage.SwipeDeleteItemView;
import com.torroria.delatemessage.SwipeItemView;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.model.OpreartorListResult;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpreatorListAdapter extends BaseListAdapter implements Constants {

    private OpreartorListResult.DataBean operator;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Receives delete taps; when it is null, taps on the delete holder do nothing.
     */
    private IDelet iDelet;

    public OpreatorListAdapter(Context con, IDelet iDelet) {
        super(con);
        this.mInflater = LayoutInflater.from(con);
        this.context = con;
        this.iDelet = iDelet;
    }

    /**
     * Holds the status from the most recent onSlide call of any row; it stays 1 until a row first
     * reports a slide.
     */
    private int scrollState = 1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        SwipeDeleteItemView rowView = (SwipeDeleteItemView) convertView;
        if (rowView == null) {
            // Inflating with a null parent drops the layout's root parameters, so MATCH_PARENT
            // parameters are set by hand before the content goes into the swipe row.
            View contentView = mInflater.inflate(R.layout.item_opreator_list, null);
            contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                    .LayoutParams.MATCH_PARENT));

            rowView = new SwipeDeleteItemView(context);
            rowView.setContentView(contentView);
            viewHolder = new ViewHolder(rowView);
            // set the item slide listener
            rowView.setOnSlideListener(new SwipeItemView.OnSlideListener() {

                @Override
                public void onSlide(View view, int status) {
                    scrollState = status;
                    // When another row starts sliding, the row left open by an earlier slide is
                    // shrunk, so two rows are not left open side by side.
                    if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
                        mLastSlideViewWithStatusOn.shrink();
                    }

                    // status 2: the item has been slid open
                    if (status == SwipeItemView.SLIDE_STATUS_ON) {
                        mLastSlideViewWithStatusOn = (SwipeItemView) view;
                    }
                }
            });
            // The holder is kept on the row so a recycled convertView skips the findViewById
            // lookups.
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        operator = (OpreartorListResult.DataBean) getItem(position);
        // The click listener captures this local rather than the operator field, because the next
        // getView call overwrites that field.
        final OpreartorListResult.DataBean item = operator;

        // Whatever row the list-wide static reference marks as focused is shrunk each time any row
        // is bound.
        if (CustomSwipeListView.mFocusedItemView != null) {
            CustomSwipeListView.mFocusedItemView.shrink();
        }
        // An empty photo URL shows the placeholder and an empty name or phone clears that view, so
        // nothing from a previous row stays.
        if (!TextUtils.isEmpty(operator.optPhotoUrl)) {
            Glide.with(context).load(operator.optPhotoUrl).into(viewHolder.tx);
        } else {
            Glide.with(context).load(R.drawable.pelvotia_image_placeholder).into(viewHolder.tx);
        }
        if (!TextUtils.isEmpty(operator.optName)) {
            viewHolder.name.setText(operator.optName);
        } else {
            viewHolder.name.setText("");
        }
        if (!TextUtils.isEmpty(operator.optTel)) {
            viewHolder.tel.setText(operator.optTel);
        } else {
            viewHolder.tel.setText("");
        }

        viewHolder.deleteHolder.setTag(R.id.tag_first, operator.optUserId);
        viewHolder.deleteHolder.setTag(R.id.tag_second, position);
        viewHolder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without a user id, or an adapter built without a callback, ignores the
                // tap.
                if (!TextUtils.isEmpty(item.optUserId) && iDelet != null) {
                    iDelet.deletMsg(item.optUserId, position);
                }
            }
        });
        return rowView;
    }

    public int getScrollState() {
        return scrollState;
    }

    public interface IDelet {
        void deletMsg(String operatorId, int position);
    }

    /**
     * Shared by the slide listeners of all rows; it is set only when a row reports
     * SLIDE_STATUS_ON.
     */
    private SwipeItemView mLastSlideViewWithStatusOn;

    private static class ViewHolder {
        public ViewGroup deleteHolder;


        CircleImageView tx;
        TextView name;
        TextView tel;

        /**
         * Views are looked up in the whole swipe row, so the delete holder is found alongside the
         * content views.
         */
        ViewHolder(View view) {
            tx = (CircleImageView) view.findViewById(R.id.iv_tx);
            name = (TextView) view.findViewById(com.torroria.common.R.id.name);
            tel = (TextView) view.findViewById(R.id.tel);

            deleteHolder = (ViewGroup) view.findViewById(cn.torroria.wallet.R.id.holder);
        }

    }
}
