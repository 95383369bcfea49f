/*
 * Generic ListView adapter on MyBaseAdapter that inflates one item layout per row and hands
 * subclasses a ViewHolder through convert. getView reuses the holder stored in a recycled row's
 * tag, or inflates a fresh row and tags it with a new holder. The holder caches child views by id,
 * so findViewById runs once per id per row. Its setters return the holder so calls can be chained.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public abstract class CommAdapter<T> extends MyBaseAdapter<T> {

    private int clickTemp = -1;
    protected final int mItemLayoutId;

    public CommAdapter(Context context, List<T> data,
                       int itemLayoutId) {
        super(context, data);
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convert runs on every getView, including for recycled rows, so subclasses must set every
        // view or stale values from another item remain.
        final ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, (T) getItem(position), position);
        return viewHolder.getConvertView();
    }

    private ViewHolder getViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        return ViewHolder.getViewHolder(context, convertView, parent, mItemLayoutId, position);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    protected static class ViewHolder {
        private final SparseArray<View> mViews;
        private View mConvertView;

        /**
         * Inflating with the parent but attachToRoot false gives the row the parent's layout
         * params without adding it to the parent.
         */
        private ViewHolder(Context context, ViewGroup parent, int layoutId,
                           int position) {
            mViews = new SparseArray<View>();
            mConvertView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            // setTag
            mConvertView.setTag(this);
        }

        /**
         * 拿到一个ViewHolder对象
         */
        public static ViewHolder getViewHolder(Context context, View convertView,
                                               ViewGroup parent, int layoutId, int position) {
            // A non-null convertView is assumed to have been created here, so its tag is cast
            // straight to ViewHolder.
            if (convertView == null) {
                return new ViewHolder(context, parent, layoutId, position);
            }
            return (ViewHolder) convertView.getTag();
        }

        /**
         * 通过viewId获取控件
         */
        public <T extends View> T getView(int viewId) {
            // Looks in the per-row cache first; a miss runs findViewById once and stores the
            // result for later binds of the same row.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with a
            // ClassCastException at the caller's assignment.
            return (T) view;
        }

        public View getConvertView() {
            return mConvertView;
        }

        /**
         * 返回一个imageView
         */
        public ImageView getImageView(int viewId) {
            return getView(viewId);
        }

        public ViewHolder setText(int viewId, String text) {
            View view = getView(viewId);
            // Any TextView, including a Button or EditText, gets the text; other view types are
            // left unchanged.
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            } else if (view instanceof Button) {
                ((Button) view).setText(text);
            } else if (view instanceof EditText) {
                ((EditText) view).setText(text);
            }
            return this;
        }

        public ViewHolder setImageResOurce(int viewId, int resid) {
            ImageView view = getView(viewId);
            view.setImageResource(resid);
            return this;
        }

        public ViewHolder setClickable(int viewId, boolean isclick) {
            // The id must refer to an ImageView because of the cast, even though clickability
            // applies to any view.
            ImageView view = getView(viewId);
            view.setClickable(isclick);
            return this;
        }

        public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
            ImageView view = getView(viewId);
            view.setImageBitmap(bm);
            return this;
        }

        public ViewHolder setImageBackground(int viewId, int resid) {
            // The id must refer to a TextView; the drawable is loaded from the row view's
            // resources and set as its background.
            TextView view = getView(viewId);
            Drawable drawable = getConvertView().getResources().getDrawable(resid);
            view.setBackgroundDrawable(drawable);
            return this;
        }

        /**
         * Does not use the holder's views; it loads the URL into the given view with Glide and
         * returns the holder only for chaining.
         */
        public ViewHolder setImgUrl(Context context, ImageView view, String imgUrl) {
            Glide.with(context).load(imgUrl).into(view);
            return this;
        }
    }
}
