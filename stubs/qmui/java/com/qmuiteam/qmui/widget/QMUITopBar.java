// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITopBar): a title bar with a centred title, buttons on the
// left (back, image, any view) and on the right (text, image).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBar extends RelativeLayout {
    private final LinearLayout leftBox;
    private final LinearLayout rightBox;
    private final LinearLayout centerBox;
    private TextView titleView;
    private TextView subTitleView;
    private View centerView;
    private final int barHeight;
    private final int itemSize;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar height of 56dp and item size of 48dp are fixed and attrs are ignored, whereas
        // QMUI takes these sizes from theme attributes.
        float d = getResources().getDisplayMetrics().density;
        barHeight = (int) (56 * d);
        itemSize = (int) (48 * d);
        if (getBackground() == null || (getBackground() instanceof ColorDrawable
                && ((ColorDrawable) getBackground()).getColor() == Color.TRANSPARENT)) {
            setBackgroundColor(getResources().getColor(R.color.qmui_topbar_bg_default));
        }
        setMinimumHeight(barHeight);

        centerBox = new LinearLayout(context);
        centerBox.setOrientation(LinearLayout.VERTICAL);
        centerBox.setGravity(Gravity.CENTER);
        LayoutParams clp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        clp.addRule(CENTER_HORIZONTAL);
        clp.addRule(ALIGN_PARENT_BOTTOM);
        addView(centerBox, clp);

        leftBox = new LinearLayout(context);
        leftBox.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams llp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        llp.addRule(ALIGN_PARENT_LEFT);
        llp.addRule(ALIGN_PARENT_BOTTOM);
        addView(leftBox, llp);

        rightBox = new LinearLayout(context);
        rightBox.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        rlp.addRule(ALIGN_PARENT_RIGHT);
        rlp.addRule(ALIGN_PARENT_BOTTOM);
        addView(rightBox, rlp);
    }

    /**
     * A wrap_content bar is as high as the bar (plus its padding): its boxes align to the parent's
     * bottom, which would otherwise make a RelativeLayout take all the height it is offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int textColor() {
        return getResources().getColor(R.color.qmui_topbar_text_default);
    }

    // ------------------------------------------------------------------ title

    private TextView ensureTitleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setId(R.id.qmui_topbar_title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(textColor());
            centerBox.addView(titleView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return titleView;
    }

    public TextView setTitle(String title) {
        TextView tv = ensureTitleView();
        tv.setText(title);
        tv.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return tv;
    }

    public TextView setTitle(int resId) {
        return setTitle(getContext().getString(resId));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }

    public void setTitleGravity(int gravity) {
        centerBox.setGravity(gravity);
    }

    public TextView setSubTitle(String subTitle) {
        if (subTitleView == null) {
            subTitleView = new TextView(getContext());
            subTitleView.setGravity(Gravity.CENTER);
            subTitleView.setSingleLine(true);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            subTitleView.setTextColor(textColor());
            centerBox.addView(subTitleView);
        }
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
        return subTitleView;
    }

    public TextView setSubTitle(int resId) {
        return setSubTitle(getContext().getString(resId));
    }

    public void setCenterView(View view) {
        if (centerView != null) centerBox.removeView(centerView);
        centerView = view;
        if (titleView != null) titleView.setVisibility(GONE);
        centerBox.addView(view);
    }

    public void showTitleView(boolean show) {
        if (titleView != null) titleView.setVisibility(show ? VISIBLE : GONE);
    }

    // ------------------------------------------------------------------ left / right items

    private LinearLayout.LayoutParams itemParams() {
        return new LinearLayout.LayoutParams(itemSize, itemSize);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton b = imageButton(drawableResId, viewId);
        leftBox.addView(b, itemParams());
        return b;
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton b = imageButton(drawableResId, viewId);
        rightBox.addView(b, itemParams());
        return b;
    }

    private QMUIAlphaImageButton imageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton b = new QMUIAlphaImageButton(getContext());
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setImageResource(drawableResId);
        b.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        b.setId(viewId);
        return b;
    }

    public Button addLeftTextButton(String text, int viewId) {
        Button b = textButton(text, viewId);
        leftBox.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemSize));
        return b;
    }

    public Button addLeftTextButton(int stringResId, int viewId) {
        return addLeftTextButton(getContext().getString(stringResId), viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        Button b = textButton(text, viewId);
        rightBox.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemSize));
        return b;
    }

    public Button addRightTextButton(int stringResId, int viewId) {
        return addRightTextButton(getContext().getString(stringResId), viewId);
    }

    private Button textButton(String text, int viewId) {
        Button b = new Button(getContext());
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setMinWidth(0);
        b.setMinimumWidth(0);
        b.setAllCaps(false);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        b.setPadding(pad, 0, pad, 0);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setTextColor(textColor());
        b.setGravity(Gravity.CENTER);
        b.setText(text);
        b.setId(viewId);
        return b;
    }

    public void addLeftView(View view, int viewId) {
        view.setId(viewId);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        leftBox.addView(view, lp != null ? new LinearLayout.LayoutParams(lp.width, lp.height)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemSize));
    }

    public void addRightView(View view, int viewId) {
        view.setId(viewId);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        rightBox.addView(view, lp != null ? new LinearLayout.LayoutParams(lp.width, lp.height)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemSize));
    }

    public void removeAllLeftViews() {
        leftBox.removeAllViews();
    }

    public void removeAllRightViews() {
        rightBox.removeAllViews();
    }
}
