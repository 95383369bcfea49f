// Stand-in for StateLayout (com.fingdo.statelayout.StateLayout): shows either its content or one state page
// (error 1, empty 2, timeout 3, no network 4, login 5, or loading), each with its tip text and image; tapping
// a state page's retry text calls the refresh listener (the login page calls loginClick).
package com.fingdo.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fingdo.statelayout.anim.ViewAnimProvider;

public class StateLayout extends FrameLayout {
    public static final int ERROR = 1, EMPTY = 2, TIMEOUT = 3, NOT_NETWORK = 4, LOGIN = 5, LOADING = 6, CONTENT = 0;

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    private final String[] tipTexts = new String[6];
    private final int[] tipImgs = new int[6];
    private View loadingView;
    private LinearLayout stateView;
    private OnViewRefreshListener listener;
    private ViewAnimProvider animProvider;
    private boolean useAnimation;
    private int state = CONTENT;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipTexts[ERROR] = "出错了";
        tipTexts[EMPTY] = "暂无数据";
        tipTexts[TIMEOUT] = "连接超时";
        tipTexts[NOT_NETWORK] = "没有网络";
        tipTexts[LOGIN] = "请先登录";
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    public void setViewSwitchAnimProvider(ViewAnimProvider provider) {
        animProvider = provider;
    }

    public void setTipText(int which, String text) {
        if (which > 0 && which < tipTexts.length) tipTexts[which] = text;
    }

    public void setTipImg(int which, int drawableRes) {
        if (which > 0 && which < tipImgs.length) tipImgs[which] = drawableRes;
    }

    public void setLoadingView(View view) {
        if (loadingView != null) removeView(loadingView);
        loadingView = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    private boolean isStateChild(View v) {
        return v == loadingView || v == stateView;
    }

    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = shown == null ? !isStateChild(child) : child == shown;
            int wanted = visible ? VISIBLE : GONE;
            if (child.getVisibility() == wanted) continue;
            child.setVisibility(wanted);
            if (useAnimation && animProvider != null) {
                child.startAnimation(visible ? animProvider.showAnimation() : animProvider.hideAnimation());
            }
        }
    }

    public void showContentView() {
        state = CONTENT;
        showOnly(null);
    }

    public void showLoadingView() {
        state = LOADING;
        if (loadingView == null) {
            ProgressBar bar = new ProgressBar(getContext());
            FrameLayout box = new FrameLayout(getContext());
            box.addView(bar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setLoadingView(box);
        }
        showOnly(loadingView);
    }

    public void showErrorView() {
        showState(ERROR);
    }

    public void showEmptyView() {
        showState(EMPTY);
    }

    public void showTimeoutView() {
        showState(TIMEOUT);
    }

    public void showNoNetworkView() {
        showState(NOT_NETWORK);
    }

    public void showLoginView() {
        showState(LOGIN);
    }

    private void showState(final int which) {
        state = which;
        if (stateView == null) {
            stateView = new LinearLayout(getContext());
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        stateView.removeAllViews();
        if (tipImgs[which] != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(tipImgs[which]);
            stateView.addView(img);
        }
        if (tipTexts[which] != null) {
            TextView tip = new TextView(getContext());
            tip.setText(tipTexts[which]);
            tip.setGravity(Gravity.CENTER);
            stateView.addView(tip);
        }
        TextView retry = new TextView(getContext());
        retry.setId(R.id.tv_retry);
        retry.setText(which == LOGIN ? "去登录" : "点击重试");
        retry.setTextColor(0xFF2F76F6);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        retry.setPadding(pad, pad, pad, pad);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                if (which == LOGIN) listener.loginClick();
                else listener.refreshClick();
            }
        });
        stateView.addView(retry);
        showOnly(stateView);
    }
}
