/*
 * Wraps one inflated item layout for list-style adapters. get() either inflates a fresh layout or
 * recovers the holder stored in a recycled view's tag. The setters look up child views through a
 * per-holder cache and return the holder, so calls can be chained. The position is rewritten on
 * each reuse, so it always reflects the latest bind.
 */
package com.torroria.ylgj.android.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类似于ListView中使用的viewHolder
 */
public class ViewHolder {
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mViews = new SparseArray<View>();
        // Inflating with attachToRoot false uses the parent's layout params without adding the
        // view; the tag set next is what lets get() find this holder again from a recycled view.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * A non-null convertView must have been made by this class, since its tag is cast to
     * ViewHolder. A reused holder is updated to the given position.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
                                 int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对应的控件，如果没有则加入views
     */
    public <T extends View> T getView(int viewId) {
        // Lookups are cached by id. A null result from findViewById is stored too, but it counts
        // as a miss, so that id is searched again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     */
    public ViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        // A null value clears the text instead of leaving a recycled view's old text on screen.
        if (value != null) {
            view.setText(value);
        } else {
            view.setText("");
        }
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        // A null bitmap is ignored, so the view keeps whatever image it showed before.
        if(bm != null) {
            ImageView view = getView(viewId);
            view.setImageBitmap(bm);
        }
        return this;
    }

    /**
     * 为View设置可见性
     */
    public ViewHolder setViewVisible(int viewId, int visibility) {
        View view = getView(viewId);

        view.setVisibility(visibility);

        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
