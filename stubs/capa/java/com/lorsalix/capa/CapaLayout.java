/*
 * Stand-in for the Capa state layout (lsxiao Capa, renamed to com.lorsalix; no published artifact
 * under this name). Written from the app's callers: a FrameLayout whose children from XML are the
 * content, plus a loading, an empty and an error view; toLoad/toEmpty/toError/toContent switch
 * between them, getEmptyView/getErrorView hand out the state views (ids capa_tv_empty,
 * capa_tv_error inside), getState() tells which one shows (LOAD 0, EMPTY 1, ERROR 2, CONTENT 3).
 * XML attributes capa_loading_layout / capa_empty_layout / capa_error_layout replace the views.
 */
package com.lorsalix.capa;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CapaLayout extends FrameLayout {
    public static final int LOAD = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int CONTENT = 3;

    private final int mLoadingLayout;
    private final int mEmptyLayout;
    private final int mErrorLayout;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private final List<View> mContentViews = new ArrayList<>();
    private int mState = CONTENT;

    public CapaLayout(Context context) {
        this(context, null);
    }

    public CapaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CapaLayout, defStyleAttr, 0);
        mLoadingLayout = a.getResourceId(R.styleable.CapaLayout_capa_loading_layout, R.layout.capa_layout_loading);
        mEmptyLayout = a.getResourceId(R.styleable.CapaLayout_capa_empty_layout, R.layout.capa_layout_empty);
        mErrorLayout = a.getResourceId(R.styleable.CapaLayout_capa_error_layout, R.layout.capa_layout_error);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureStateViews();
    }

    private void ensureStateViews() {
        if (mLoadingView != null) return;
        for (int i = 0; i < getChildCount(); i++) mContentViews.add(getChildAt(i));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mLoadingView = inflater.inflate(mLoadingLayout, this, false);
        mEmptyView = inflater.inflate(mEmptyLayout, this, false);
        mErrorView = inflater.inflate(mErrorLayout, this, false);
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mErrorView);
        show(mState);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // content added in code after inflation
        if (mLoadingView != null && child != mLoadingView && child != mEmptyView && child != mErrorView
                && !mContentViews.contains(child)) {
            mContentViews.add(child);
            child.setVisibility(mState == CONTENT ? VISIBLE : GONE);
        }
    }

    private void show(int state) {
        mState = state;
        if (mLoadingView == null) return;
        mLoadingView.setVisibility(state == LOAD ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == EMPTY ? VISIBLE : GONE);
        mErrorView.setVisibility(state == ERROR ? VISIBLE : GONE);
        for (View v : mContentViews) v.setVisibility(state == CONTENT ? VISIBLE : GONE);
    }

    public void toLoad() {
        ensureStateViews();
        show(LOAD);
    }

    public void toEmpty() {
        ensureStateViews();
        show(EMPTY);
    }

    public void toError() {
        ensureStateViews();
        show(ERROR);
    }

    public void toContent() {
        ensureStateViews();
        show(CONTENT);
    }

    public int getState() {
        return mState;
    }

    public View getLoadingView() {
        ensureStateViews();
        return mLoadingView;
    }

    public View getEmptyView() {
        ensureStateViews();
        return mEmptyView;
    }

    public View getErrorView() {
        ensureStateViews();
        return mErrorView;
    }
}
