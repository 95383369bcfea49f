/*
 * Shows the picked pictures in a RecyclerView grid whose cells are built in code rather than
 * inflated, each an 80dp square holding an image, a "+" label and a delete mark. getItemCount adds
 * one trailing "+" cell while the list holds fewer than selectMax items, and getItemViewType gives
 * that cell the index equal to the list size. Binding toggles which child views show. A picture
 * cell loads the cropped or compressed file when there is one. The delete mark removes the item
 * from the list passed to setList, fires the matching insert/remove notifications, then tells the
 * delete listener.
 */
package com.torroria.ylgj.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of picked pictures of a feedback or report form: one square cell per picture with a
 * delete mark, plus a "+" cell while fewer than the maximum are picked. The list is shared with
 * the screen (setList), so a delete here removes the picture from the screen's list too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing "+" cell; TYPE_PICTURE marks every other cell.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    /**
     * Holds the caller's list reference as given, so removals made here are visible to the caller
     * and the caller's additions show after a notify.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of nine pictures; while the list is smaller, the "+" cell is shown.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemDeleteListener mItemDeleteListener;

    /** The "+" cell was tapped. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null argument is replaced by a new empty list, which is then not shared with anyone.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener l) {
        mItemDeleteListener = l;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three pictures give 4 cells, the "+" at index 3; nine pictures
        // give 9 cells and no "+".
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only index list.size() is the "+" cell; when the grid is full that index is beyond
        // getItemCount, so it is never requested.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }

    /**
     * Converts dp to pixels for the current display, truncating any fraction.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types get the same cell; onBindViewHolder decides which of the add and delete
        // views is visible.
        int side = dp(80);
        FrameLayout cell = new FrameLayout(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(side, side);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        cell.setLayoutParams(lp);

        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFEEEEEE);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView add = new TextView(mContext);
        add.setText("+");
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        add.setTextColor(0xFF999999);
        add.setGravity(Gravity.CENTER);
        cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView delete = new TextView(mContext);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        delete.setGravity(Gravity.CENTER);
        // The delete mark is a 20dp square pinned to the top end corner, above the image.
        cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The image is cleared because this holder may be recycled from a picture cell.
            holder.image.setImageDrawable(null);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            // Only the add listener is set here; a holder recycled from a picture cell keeps its
            // old delete listener, but the delete view is hidden.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        // Path choice: the original path, replaced by the cropped file when it exists, then by the
        // compressed file, which wins if both exist.
        LocalMedia media = list.get(position);
        String path = media.getPath();
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            path = media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        }
        Glide.with(mContext).load(path).into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it reflects
                // removals made since the cell was bound.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // When the list held selectMax items there was no "+" cell; after one removal
                    // the count grows back by one. Example: max 9, 9 items become 8, and "+"
                    // reappears at index 8.
                    if (list.size() == selectMax - 1) {
                        // the grid was full: the "+" cell comes back at the end
                        notifyItemInserted(list.size());
                    }
                    // Rebinds from the removed index through the "+" cell so the shifted cells and
                    // their listeners refresh.
                    notifyItemRangeChanged(index, list.size() + 1);
                    if (mItemDeleteListener != null) {
                        // The listener gets the removed index after the item has already left the
                        // list.
                        mItemDeleteListener.onItemDelete(index);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position may be RecyclerView.NO_POSITION while the cell is being
                    // removed; it is passed on unchanged.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }
}
