/*
 * Builds a vertical LinearLayout that holds a grid RecyclerView of filter tabs, with optional thin
 * divider views above and below it. Styled attributes read in init set the icons, text colors,
 * dividers, grid orientation and span count before the grid and then the dividers are created. The
 * adapter sets each item's text, colors the text and swaps the arrow icon by comparing the row
 * with the shared mIsSelectPosition, and then hands the row to an optional convert callback.
 * Tapping a row toggles that index, redraws every row and reports the new state to an optional
 * listener.
 */
package com.torroria.shiporder.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterShipOrderView<T> extends LinearLayout {
    private RecyclerView mRv;
    private CommonAdapter<T, SV, SP> mAdapter;
    private int mIconNormalResId;//图标状态
    private int mIconSelectedResId;//图标状态
    /**
     * -1 means no row is selected; otherwise it holds an adapter position that convert compares
     * against, set by clicks and cleared by the reset methods.
     */
    private int mIsSelectPosition = -1;//判断是否选中
    /**
     * Null until a setTabData overload runs; getTabData hides the null behind an empty list.
     */
    private List<T> mTabData;
    private int mTextColorNormal;
    private int mTextColorSelected;
    private boolean mShowDividerInTop;
    private boolean mShowDividerInBottom;
    private FilterShipOrderItemView<T> mItemView;
    private FilterSelectListener<T> filterSelectListener;

    public FilterShipOrderView(Context context) {
        this(context, null);
    }

    public FilterShipOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterShipOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        //obtainStyledAttributes获取自定义属性，按 FilterShipOrderView 样式属性下标读取
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FilterShipOrderView, 0, 0);
        // Indices 0 and 1 give the normal and selected arrow icons; when the attribute is absent
        // they fall back to the gray and highlighted arrows.
        mIconNormalResId = typedArray.getResourceId(0, R.mipmap.s_ic_arrow_down_gray);
        mIconSelectedResId = typedArray.getResourceId(1, R.mipmap.s_ic_arrow_down_highlight);
        mTextColorNormal = typedArray.getColor(6, ColorUtils.getColor(com.pelvotia.base.R.color.text_brief_color));
        mTextColorSelected = typedArray.getColor(7, ColorUtils.getColor(com.pelvotia.base.R.color.colorPrimary));
        mShowDividerInTop = typedArray.getBoolean(4, false);
        mShowDividerInBottom = typedArray.getBoolean(3, false);
        // Orientation defaults to 0, which GridLayoutManager treats as horizontal, and the span
        // count defaults to 3.
        int orientation = typedArray.getInteger(2, 0);
        int spanCount = typedArray.getInteger(5, 3);
        typedArray.recycle();//typedArray将属性释放回收

        //初始化RecycleView
        setOrientation(VERTICAL);
        // The RecyclerView is added first, so that addOrRemoveDivider can put the top divider at
        // index 0 ahead of it and append the bottom divider after it.
        initRv(orientation, spanCount);
        addOrRemoveDivider();
    }

    private void initRv(int orientation, int spanCount) {
        mRv = new RecyclerView(getContext());
        mRv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mRv.setOverScrollMode(OVER_SCROLL_NEVER);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, false));//网格布局调整
        mAdapter = new CommonAdapter<T, SV, SP>(getContext(), R.layout.so_item_filter) {//简单实现适配器
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                // A null item gets no text, color, icon or callback.
                if (item == null) return;
                // Strings, the boxed number types and other CharSequences become text through
                // string conversion; items of any other type get no text here and rely on the
                // convert callback.
                if (item instanceof String) {
                    holder.setText(cn.torroria.wallet.R.id.tv, item + "");
                } else if (item instanceof Integer) {
                    holder.setText(cn.torroria.wallet.R.id.tv, item + "");
                } else if (item instanceof Long) {
                    holder.setText(cn.torroria.wallet.R.id.tv, item + "");
                } else if (item instanceof Double) {
                    holder.setText(cn.torroria.wallet.R.id.tv, item + "");
                } else if (item instanceof Float) {
                    holder.setText(cn.torroria.wallet.R.id.tv, item + "");
                } else if (item instanceof CharSequence) {
                    holder.setText(cn.torroria.wallet.R.id.tv, item.toString());
                }

                // The holder's adapter position is compared with mIsSelectPosition, so only that
                // row gets the selected color and icon; with -1, every row is drawn normal.
                if (mIsSelectPosition == holder.getAdapterPosition()) {
                    holder.setTextColor(cn.torroria.wallet.R.id.tv, mTextColorSelected);
                    holder.setImageResource(com.pelvotia.base.R.id.icon, mIconSelectedResId);
                } else {
                    holder.setTextColor(cn.torroria.wallet.R.id.tv, mTextColorNormal);
                    holder.setImageResource(com.pelvotia.base.R.id.icon, mIconNormalResId);
                }

                // Runs after the default styling, so the callback can override the text, color or
                // icon.
                if (mItemView != null) {
                    mItemView.convert(holder, item);
                }
            }
        };

        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row clears the selection and tapping any other row moves it
                // there, so at most one row is selected. Both branches redraw all rows, so the old
                // row and the new row both update.
                if (mIsSelectPosition == position) {
                    resetIsSelectPositionAndNotify();
                } else {
                    mIsSelectPosition = position;
                    notifyDataSetChanged();
                }

                // isSelected is evaluated after the update. Tapping row 2 with nothing selected
                // sets the index to 2 and reports true; tapping row 2 again resets it to -1 and
                // reports false.
                if (filterSelectListener != null) {
                    filterSelectListener.onSelectedChangeListener(
                            mAdapter,
                            mIsSelectPosition == position,
                            position,
                            mAdapter.getItem(position));
                }
            }
        });

        mRv.setAdapter(mAdapter);
        addView(mRv);
    }

    /**
     * Each branch first removes any child carrying that tag, so repeated calls do not stack
     * duplicate dividers. The top divider goes to index 0, and the bottom one is appended through
     * index -1.
     */
    protected void addOrRemoveDivider() {
        if (mShowDividerInTop) {
            removeViewByTag("TopDivider");
            View dividerLine = newDividerLine();
            dividerLine.setTag("TopDivider");
            addView(dividerLine, 0);
        } else {
            removeViewByTag("TopDivider");
        }

        if (mShowDividerInBottom) {
            removeViewByTag("BottomDivider");
            View dividerLine = newDividerLine();
            dividerLine.setTag("BottomDivider");
            addView(dividerLine, -1);
        } else {
            removeViewByTag("BottomDivider");
        }
    }

    //每条分割线各用一个 View，同一个 View 不能被添加两次
    private View newDividerLine() {
        // The line is 0.5dp thick across the layout's current orientation: a full-width line when
        // the layout is vertical, a full-height line otherwise.
        View dividerLine = new View(getContext());
        dividerLine.setBackgroundColor(ColorUtils.getColor(com.pelvotia.base.R.color.divider_background));
        if (VERTICAL == getOrientation()) {
            dividerLine.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f)));
        } else {
            dividerLine.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(0.5f), LayoutParams.MATCH_PARENT));
        }
        return dividerLine;
    }

    private void removeViewByTag(String tag) {
        for (int i = 0; i < getChildCount(); i++) {
            // Tags are compared as strings built by concatenation, so a child without a tag
            // compares as "null" and does not match these tags.
            if ((tag + "").equals(getChildAt(i).getTag() + ""))
                removeView(getChildAt(i));
        }
    }

    public List<T> getTabData() {
        // The empty list returned for null is new on each call and is not stored, so adding to it
        // does not change the tabs.
        return mTabData == null ? new ArrayList<T>() : mTabData;
    }

    /**
     * Replaces only the item at the selected position and redraws. It does nothing when no row is
     * selected or the index lies past the end of the list. Example: with row 1 selected in a
     * three-item list, the item at index 1 is replaced.
     */
    public void setTabData(T data) {
        if (mIsSelectPosition >= 0 && getTabData().size() > mIsSelectPosition) {
            mTabData.set(mIsSelectPosition, data);
            notifyDataSetChanged();
        }
    }

    public FilterShipOrderView<T> setTabData(T... data) {
        // Copies the varargs into a resizable ArrayList, and null gives an empty list. The
        // selected index is kept as it was.
        mTabData = data == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(data));
        mAdapter.setNewData(mTabData);
        return this;
    }

    public FilterShipOrderView<T> setTabData(List<T> data) {
        // Keeps the caller's list itself, so setTabData(T) writes into that same list.
        mTabData = data == null ? new ArrayList<T>() : data;
        mAdapter.setNewData(mTabData);
        return this;
    }

    public int getIconNormalResId() {
        return mIconNormalResId;
    }

    public FilterShipOrderView<T> setIconNormalResId(int iconNormalResId) {
        mIconNormalResId = iconNormalResId;
        // The icon and color setters only store the value and redraw every row; the selection
        // stays as it was.
        notifyDataSetChanged();
        return this;
    }

    public int getIconSelectedResId() {
        return mIconSelectedResId;
    }

    public FilterShipOrderView<T> setIconSelectedResId(int iconSelectedResId) {
        mIconSelectedResId = iconSelectedResId;
        notifyDataSetChanged();
        return this;
    }

    public int getTextColorNormal() {
        return mTextColorNormal;
    }

    public FilterShipOrderView<T> setTextColorNormal(int textColorNormal) {
        mTextColorNormal = textColorNormal;
        notifyDataSetChanged();
        return this;
    }

    public int getTextColorSelected() {
        return mTextColorSelected;
    }

    public void setTextColorSelected(int textColorSelected) {
        mTextColorSelected = textColorSelected;
        notifyDataSetChanged();
    }

    public boolean isShowDividerInTop() {
        return mShowDividerInTop;
    }

    public FilterShipOrderView<T> setShowDividerInTop(boolean showDividerInTop) {
        // Re-runs the divider sync, so the child views match the new flag straight away.
        mShowDividerInTop = showDividerInTop;
        addOrRemoveDivider();
        return this;
    }

    public boolean isShowDividerInBottom() {
        return mShowDividerInBottom;
    }

    public FilterShipOrderView<T> setShowDividerInBottom(boolean showDividerInBottom) {
        mShowDividerInBottom = showDividerInBottom;
        addOrRemoveDivider();
        return this;
    }

    public FilterShipOrderView<T> setItemViewConvertCallBack(FilterShipOrderItemView mItemView) {
        this.mItemView = mItemView;
        return this;
    }

    public FilterShipOrderView<T> setFilterSelectLisener(FilterSelectListener<T> filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
        return this;
    }

    /**
     * Clears the index without redrawing; rows keep their selected look until notifyDataSetChanged
     * runs.
     */
    public void resetIsSelectPosition() {
        mIsSelectPosition = -1;
    }

    public void resetIsSelectPositionAndNotify() {
        resetIsSelectPosition();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // mAdapter is assigned only in initRv, and this guard covers calls made before that point.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public interface FilterShipOrderItemView<T> {
        void convert(BaseViewHolder holder, T item);
    }

    public interface FilterSelectListener<T> {
        /**
         * isSelected is true when position has just become the selected row, and false when the
         * tap cleared it.
         */
        void onSelectedChangeListener(BaseQuickAdapter<T, BaseViewHolder> adapter, boolean isSelected, int position, T item);
    }
}
