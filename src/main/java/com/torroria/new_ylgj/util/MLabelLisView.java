/*
 * A ViewGroup that builds one TextView per ItemBean and places them in wrapping rows, with the
 * same 8dp gap between labels and between rows. setLabels adds children in list order, so child i
 * matches mLabels.get(i), and refreshBackgrounds depends on that match. onMeasure and onLayout
 * apply the same wrap test, so the height measured covers the rows drawn. The checked state lives
 * in the ItemBean objects themselves, which are the caller's own instances, so taps change the
 * caller's beans.
 */
package com.torroria.new_ylgj.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapping row of small labels (comment tags, driver evaluations). Labels flow left to right and
 * wrap to the next line when the width is used up. With {@link #setBgCheck(boolean)} on, tapping a
 * label toggles its {@link ItemBean#isCheck()} state and swaps its background between the checked
 * and unchecked drawables.
 */
public class MLabelLisView extends ViewGroup {

    private final List<ItemBean> mLabels = new ArrayList<>();
    private boolean mBgCheck;
    /**
     * A value of 0 means no drawable is set, and applyBackground then leaves the background as it
     * is.
     */
    private int mCheckBgIcon;
    private int mUnCheckBgIcon;
    private int mLabelTextColor = Color.parseColor("#666666");
    /**
     * Pixel sizes fixed at construction: 8dp gap, 10dp side padding and 4dp top and bottom
     * padding.
     */
    private final int mSpace;
    private final int mPaddingH;
    private final int mPaddingV;

    public MLabelLisView(Context context) {
        this(context, null);
    }

    public MLabelLisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MLabelLisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = dp(8);
        mPaddingH = dp(10);
        mPaddingV = dp(4);
    }

    private int dp(float value) {
        // For example, 8dp at density 2.0 gives 16px, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** Whether a tap toggles a label's checked state. */
    public void setBgCheck(boolean bgCheck) {
        mBgCheck = bgCheck;
    }

    public void setCheckBgIcon(int resId) {
        mCheckBgIcon = resId;
        // Re-applies the backgrounds to the labels already shown, so the change shows without
        // calling setLabels.
        refreshBackgrounds();
    }

    public void setUnCheckBgIcon(int resId) {
        mUnCheckBgIcon = resId;
        refreshBackgrounds();
    }

    public void setLabelTextColor(int color) {
        mLabelTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** Replaces the labels shown. */
    public void setLabels(List<ItemBean> labels) {
        removeAllViews();
        // The copy is taken before mLabels.clear(), so passing getLabels() back in does not empty
        // the source first.
        List<ItemBean> source = labels == null ? null : new ArrayList<>(labels);
        mLabels.clear();
        if (source != null) {
            mLabels.addAll(source);
        }
        for (final ItemBean bean : mLabels) {
            final TextView tv = new TextView(getContext());
            tv.setText(bean.getItemName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(mLabelTextColor);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
            // The first background follows the bean's current check state.
            applyBackground(tv, bean);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at tap time, so calling setBgCheck later also affects
                    // labels already shown.
                    if (!mBgCheck) {
                        return;
                    }
                    bean.setCheck(!bean.isCheck());
                    applyBackground(tv, bean);
                }
            });
            addView(tv);
        }
        requestLayout();
    }

    public List<ItemBean> getLabels() {
        // Returns the live list, and changing it does not rebuild the views.
        return mLabels;
    }

    /** The labels checked now. */
    public List<ItemBean> getCheckedLabels() {
        List<ItemBean> checked = new ArrayList<>();
        for (ItemBean bean : mLabels) {
            if (bean.isCheck()) checked.add(bean);
        }
        return checked;
    }

    private void refreshBackgrounds() {
        // Stops at the shorter of the child count and the label count.
        for (int i = 0; i < getChildCount() && i < mLabels.size(); i++) {
            applyBackground(getChildAt(i), mLabels.get(i));
        }
    }

    private void applyBackground(View view, ItemBean bean) {
        int res = bean.isCheck() ? mCheckBgIcon : mUnCheckBgIcon;
        // A 0 resource keeps the previous background, so a state with no drawable set goes on
        // showing the other state's drawable.
        if (res != 0) {
            view.setBackgroundResource(res);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With UNSPECIFIED width nothing ever wraps, so all labels go on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mSpace + cw > maxWidth) {
                totalHeight += lineHeight + mSpace;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? mSpace : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last line is added without a trailing gap, and with no visible children the height
        // is only the padding.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // EXACTLY keeps the given width. Otherwise the widest line plus padding is used, capped at
        // the given size for AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the view's own coordinates, inside the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the gap after the previous label, so this matches onMeasure's
            // test whenever the laid-out width equals the measured width.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            // The gap is added even after a line's last label, and the wrap test above takes it
            // into account.
            x += cw + mSpace;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    /** One label. */
    public static class ItemBean {
        private String itemName;
        /**
         * Flipped by taps while bgCheck is on, and read by getCheckedLabels and applyBackground.
         */
        private boolean check;

        public ItemBean() {
        }

        public ItemBean(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
