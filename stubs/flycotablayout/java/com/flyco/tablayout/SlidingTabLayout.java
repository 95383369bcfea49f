// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): a row of tabs bound to a ViewPager, titled
// from the pager's page titles (or given titles); tapping a tab switches the page, the selected tab is coloured
// and underlined, and each tab can show a count bubble (MsgView).
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> msgViews = new ArrayList<>();
    private final List<View> underlines = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor = 0xFF2F76F6;
    private int textUnselectColor = 0xFF666666;
    private int indicatorColor = 0xFF2F76F6;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter can not be null");
        int count = vp.getAdapter().getCount();
        String[] t = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = vp.getAdapter().getPageTitle(i);
            t[i] = title == null ? "" : title.toString();
        }
        bind(vp, t);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // The library also throws when titles is null, empty or a different length from the page
        // count; this stub takes the titles as given.
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter can not be null");
        bind(vp, titles);
    }

    private void bind(ViewPager vp, String[] t) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        titles.clear();
        msgViews.clear();
        underlines.clear();
        for (int i = 0; i < t.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(t[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(dp(10), dp(12), dp(10), dp(12));
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            View underline = new View(getContext());
            underline.setBackgroundColor(indicatorColor);
            tab.addView(underline, new FrameLayout.LayoutParams(dp(20), dp(2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END);
            mlp.topMargin = dp(4);
            mlp.rightMargin = dp(4);
            tab.addView(msg, mlp);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            titles.add(title);
            msgViews.add(msg);
            underlines.add(underline);
        }
        currentTab = vp.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            titles.get(i).setTextColor(selected ? textSelectColor : textUnselectColor);
            underlines.get(i).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) viewPager.setCurrentItem(currentTab);
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return titles.size();
    }

    public TextView getTitleView(int tab) {
        return titles.get(tab);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        for (View v : underlines) v.setBackgroundColor(color);
    }

    public MsgView getMsgView(int position) {
        if (position >= msgViews.size()) position = msgViews.size() - 1;
        return msgViews.get(position);
    }

    /** shows num in the tab's bubble; 0 or less shows a plain dot */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        msg.setText(num > 0 ? String.valueOf(num) : "");
        msg.setVisibility(VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        lp.rightMargin = Math.max(0, dp(4) - dp(leftPadding));
        lp.topMargin = Math.max(0, dp(bottomPadding) / 2);
        msg.setLayoutParams(lp);
    }

    /**
     * This is empty here, so the underline jumps only when a page is selected; the library's
     * SlidingTabLayout follows the scroll offset here to slide its indicator and scroll the tab
     * row.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
