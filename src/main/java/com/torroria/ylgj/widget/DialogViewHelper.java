/*
 * Holds one content view, inflated from a layout resource or supplied directly, and sets text,
 * text colour, click listeners and visibility on its child views by id. The setters search the
 * content view with findViewById on every call. getView instead keeps a per-id cache of weak
 * references and refills an entry when it is absent or cleared. The content view must be set,
 * through the two-argument constructor or setContentView, before any lookup, because every lookup
 * method dereferences it.
 */
package com.torroria.ylgj.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DialogViewHelper {

    private View mContentView;
    /**
     * Keyed by view id, with weak references so the cache itself keeps no view alive.
     */
    private SparseArray<WeakReference<View>> mViews;


    public DialogViewHelper(Context context, int contentLayoutId) {
        // this() runs first so the cache exists; inflating with a null root returns the layout
        // detached, without parent layout params.
        this();
        mContentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
    }

    public DialogViewHelper() {
        mViews = new SparseArray<>();
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void setText(int viewId, CharSequence charSequence) {
        // A missing id is skipped silently, but an id naming a view that is not a TextView throws
        // ClassCastException here.
        TextView textView = (TextView) mContentView.findViewById(viewId);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public void setOnClickListener(int viewId, WeakReference<View.OnClickListener> listener) {
        View view = mContentView.findViewById(viewId);
        if (view != null) {
            // The weak reference is read once, at this call; a cleared referent sets a null
            // listener.
            view.setOnClickListener(listener.get());
        }
    }

    /**
     * 获取contentView
     *
     * @return view
     */
    public View getContentView() {
        return mContentView;
    }


    /**
     * Example: the first call for an id finds no entry, searches the content view and caches the
     * result; later calls return the cached view while it is still reachable. The cast to T is
     * unchecked, so a wrong type fails at the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {
        WeakReference<View> viewWeakReference = mViews.get(viewId);
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {
            view = mContentView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public void setOnDismissListener(View.OnClickListener onDismissListener) {

    }


    public void setTextColor(int viewId, int color) {
        TextView textView = (TextView) mContentView.findViewById(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public void setViewVisibility(int viewId, int visibility){
        View view = mContentView.findViewById(viewId);
        view.setVisibility(visibility);
    }
}
