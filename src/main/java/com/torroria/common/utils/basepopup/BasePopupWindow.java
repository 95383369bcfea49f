package com.torroria.common.utils.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-up windows. A subclass gives its content in onCreateContentView() (mostly
 * {@code createPopupById(R.layout.x)}); the content is built in the constructor, so a subclass can
 * look its views up with findViewById right after {@code super(context)}.
 * <p>
 * The window covers the screen with a dimmed mask (setBackgroundColor) and holds the content in the
 * middle; showPopupWindow(View) opens it below the anchor instead, with the content at the top of
 * the area left under the anchor. Tapping the mask closes it unless setOutSideTouchable(false);
 * the back key closes it unless setBackPressEnable(false).
 */
public abstract class BasePopupWindow {
    private static final int DEFAULT_MASK = Color.parseColor("#8f000000");

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mMaskView;
    private final PopupWindow mPopupWindow;
    private OnDismissListener mOnDismissListener;
    private boolean mOutSideTouchable = true;
    private boolean mBackPressEnable = true;
    private int mPopupGravity = Gravity.CENTER;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BasePopupWindow(Context context) {
        mContext = context;
        mMaskView = new FrameLayout(context) {
            @Override
            public boolean onKeyPreIme(int keyCode, android.view.KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && !mBackPressEnable) return true;
                return super.onKeyPreIme(keyCode, event);
            }
        };
        mMaskView.setBackgroundColor(DEFAULT_MASK);
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutSideTouchable) dismiss();
            }
        });
        View content = onCreateContentView();
        if (content == null) content = new FrameLayout(context);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp != null) {
            mWidth = lp.width;
            mHeight = lp.height;
        }
        mContentView = content;
        // a tap on the content itself must not reach the mask
        if (!mContentView.isClickable()) mContentView.setClickable(true);
        mMaskView.addView(mContentView, new FrameLayout.LayoutParams(mWidth, mHeight, mPopupGravity));

        mPopupWindow = new PopupWindow(mMaskView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) mOnDismissListener.onDismiss();
            }
        });
        mMaskView.setFocusableInTouchMode(true);
        mMaskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == android.view.KeyEvent.ACTION_UP && mBackPressEnable) dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /** The content of the pop-up, usually {@code createPopupById(layoutId)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout for the content (its root's layout_width/height are kept). */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) return null;
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    // ------------------------------------------------------------------ showing

    /** Shows the pop-up over the whole window of its activity. */
    public void showPopupWindow() {
        View root = windowRoot();
        if (root == null || isShowing()) return;
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).setMargins(0, 0, 0, 0);
        placeContent(mPopupGravity);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            mPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
            mMaskView.requestFocus();
        } catch (Exception ignored) {
            // the activity is finishing or has no window token yet
        }
    }

    /** Shows the pop-up below the anchor view, covering the rest of the screen under it. */
    public void showPopupWindow(View anchorView) {
        if (anchorView == null) {
            showPopupWindow();
            return;
        }
        if (isShowing()) return;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int screenHeight = getScreenHeight();
        int below = screenHeight - (location[1] + anchorView.getHeight());
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).setMargins(0, 0, 0, 0);
        placeContent(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mPopupWindow.setHeight(below > 0 ? below : ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            mPopupWindow.showAsDropDown(anchorView, 0, 0);
            mMaskView.requestFocus();
        } catch (Exception ignored) {
        }
    }

    public void showPopupWindow(int x, int y) {
        View root = windowRoot();
        if (root == null || isShowing()) return;
        placeContent(Gravity.TOP | Gravity.START);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        mContentView.setLayoutParams(lp);
        try {
            mPopupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception ignored) {
        }
    }

    private void placeContent(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.width = mWidth;
        lp.height = mHeight;
        lp.gravity = gravity;
        mContentView.setLayoutParams(lp);
    }

    private View windowRoot() {
        Activity activity = getActivity(mContext);
        if (activity != null) {
            if (activity.isFinishing()) return null;
            return activity.getWindow().getDecorView();
        }
        return null;
    }

    private static Activity getActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        try {
            if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
        } catch (Exception ignored) {
        }
    }

    // ------------------------------------------------------------------ settings

    /** Whether a tap outside the content (on the mask) closes the pop-up. */
    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        mOutSideTouchable = outSideTouchable;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        return setOutSideTouchable(dismiss);
    }

    /** Same as setOutSideTouchable: false keeps the pop-up open when the mask is tapped. */
    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        return setOutSideTouchable(dismiss);
    }

    /**
     * True lets the mask cover the whole window, status bar included (the window is not clipped to
     * the screen's decor); false keeps it inside the app's area.
     */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /** The colour of the mask round the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        mMaskView.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    /** Width of the content, in pixels or a LayoutParams constant. */
    public BasePopupWindow setWidth(int width) {
        mWidth = width;
        placeContent(((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity);
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        mHeight = height;
        placeContent(((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity);
        return this;
    }

    public int getWidth() {
        return mContentView.getWidth();
    }

    public int getHeight() {
        return mContentView.getHeight();
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        Activity activity = getActivity(mContext);
        if (activity != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (rect.bottom > 0) return rect.bottom;
        }
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /** Called when the pop-up has closed. */
    public interface OnDismissListener {
        void onDismiss();
    }
}
