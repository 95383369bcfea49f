// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITopBarLayout): a frame holding a QMUITopBar, passing the
// bar's calls on to it.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends FrameLayout {
    private final QMUITopBar topBar;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null || (getBackground() instanceof ColorDrawable
                && ((ColorDrawable) getBackground()).getColor() == Color.TRANSPARENT)) {
            setBackgroundColor(getResources().getColor(R.color.qmui_topbar_bg_default));
        }
        topBar = new QMUITopBar(context);
        topBar.setBackgroundColor(Color.TRANSPARENT);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public QMUITopBar getTopBar() {
        return topBar;
    }

    public TextView setTitle(String title) {
        return topBar.setTitle(title);
    }

    public TextView setTitle(int resId) {
        return topBar.setTitle(resId);
    }

    public TextView setSubTitle(String subTitle) {
        return topBar.setSubTitle(subTitle);
    }

    public TextView setSubTitle(int resId) {
        return topBar.setSubTitle(resId);
    }

    public void setTitleGravity(int gravity) {
        topBar.setTitleGravity(gravity);
    }

    public void setCenterView(View view) {
        topBar.setCenterView(view);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return topBar.addLeftBackImageButton();
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        return topBar.addLeftImageButton(drawableResId, viewId);
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        return topBar.addRightImageButton(drawableResId, viewId);
    }

    public Button addLeftTextButton(String text, int viewId) {
        return topBar.addLeftTextButton(text, viewId);
    }

    public Button addLeftTextButton(int stringResId, int viewId) {
        return topBar.addLeftTextButton(stringResId, viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        return topBar.addRightTextButton(text, viewId);
    }

    public Button addRightTextButton(int stringResId, int viewId) {
        return topBar.addRightTextButton(stringResId, viewId);
    }

    public void addLeftView(View view, int viewId) {
        topBar.addLeftView(view, viewId);
    }

    public void addRightView(View view, int viewId) {
        topBar.addRightView(view, viewId);
    }

    public void removeAllLeftViews() {
        topBar.removeAllLeftViews();
    }

    public void removeAllRightViews() {
        topBar.removeAllRightViews();
    }
}
