/*
 * Sets up a swipeable row with a delete area. initView replaces the inherited setup by inflating
 * the row into this horizontal layout, finding the content and holder views, and fixing the
 * holder's width.
 */
package com.torroria.delatemessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.torroria.android.ylgj.R;

public class SwipeDeleteItemView extends SwipeItemView {

    public SwipeDeleteItemView(Context context) {
        super(context);
    }

    public SwipeDeleteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        mContext = getContext();
        mScroller = new Scroller(mContext);
        // 设置当前View为水平方向
        setOrientation(LinearLayout.HORIZONTAL);

        View.inflate(mContext, R.layout.slide_view_delete, this);

        mViewContent = (LinearLayout) findViewById(cn.torroria.wallet.R.id.view_content);

        mHolder = (RelativeLayout) findViewById(cn.torroria.wallet.R.id.holder);

        // Measuring with 0 for both dimensions means unspecified, so the width is the holder's
        // natural content width before any layout pass.
        mHolder.measure(0, 0);
        mHolderWidth = mHolder.getMeasuredWidth();

        // Pins the holder to that width so it does not stretch, while its height fills the parent.
        mHolder.setLayoutParams(new LayoutParams(mHolderWidth, LayoutParams.MATCH_PARENT));

    }
}
