/*
 * Shows a custom view as a non-focusable, non-touchable overlay window through WindowManager,
 * keeping one shared instance and all of its configuration in static fields. Each getInstance
 * overload creates the instance on first use and then overwrites the static duration, size,
 * position and next view, so the last call before show() decides what appears. show() attaches the
 * next view with the size and position resolved by prepare(), then, unless the duration is manual,
 * starts a Timer whose task posts a CANCEL message. The Handler removes the view and stops the
 * timer, and cancel() goes through that same Handler.
 */
package com.torroria.ylgj.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.torroria.android.ylgj.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义 Toast, 内部使用单例模式
 */
public class MToast {

    private static final String TAG = "MToast";

    /**
     * 隐藏 toast
     */
    private static final int CANCEL = 1;
    /**
     * 弹出 toast
     */
    private static final int SHOW = 0;
    /**
     * Marker for "no position given"; prepare() uses custom coordinates only when both mX and mY
     * differ from it, so -128 itself cannot be used as a real coordinate.
     */
    public static final float SET_NO_WINDOW_COORDINATE = -128.0f;
    /**
     * Marker for "no size given"; if either mWidth or mHeight equals it, prepare() falls back to
     * the screen-based default size.
     */
    public static final int SET_NO_WINDOW_SIZE = -128;
    public static final int DURATION_SHORT = 6000; // 6s
    public static final int DURATION_LONG = 10000; // 10s
    /**
     * With this value show() starts no timer, so the view stays until cancel() is called.
     */
    public static final int DURATION_MANUAL = 0; // 手动关闭(外部提供关闭API)
    public static final int DEF_DURATION = DURATION_SHORT;
    private static MToast mMToast;
    private static Context mContext;
    /**
     * The view currently attached to the window, or null when nothing is shown; isShowing() and
     * removeShownView() depend on it.
     */
    static private View mView;
    /**
     * The view that the next show() will attach; it stays set after showing, so show() can be
     * called again to redisplay it.
     */
    private static View mNextView;
    private static int mDuration = DEF_DURATION;
    private static int mWidth = SET_NO_WINDOW_SIZE, mHeight = SET_NO_WINDOW_SIZE;
    private static float mX = SET_NO_WINDOW_COORDINATE, mY = SET_NO_WINDOW_COORDINATE;
    private static WindowManager.LayoutParams mParams;
    private static WindowManager mWindowManager;
    Animation mCancelAnim, mShowAnim;

    /**
     * Holds only the most recently started timer, which is the one handleTimer(false) cancels.
     */
    private static Timer mTimer;

    /**
     * Runs once, on the first getInstance call; the WindowManager and layout params from init()
     * come from this first context, and later getInstance calls change mContext but not
     * mWindowManager.
     */
    private MToast(Context context, View view, int duration, int width, int height, float x, float y) {
        mContext = context;
        mNextView = view;
        mDuration = duration;
        mHeight = height;
        mWidth = width;
        mX = x;
        mY = y;
        mShowAnim = AnimationUtils.loadAnimation(context, R.anim.toast_show);
        mCancelAnim = AnimationUtils.loadAnimation(context, R.anim.toast_cancel);
        init();
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so that thread needs a Looper, and view removal always happens on it.
        mShowHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only CANCEL messages do anything here.
                if (msg.what == CANCEL) {
                    removeShownView();
                }
            }
        };
    }

    /**
     * 获取MToast实例
     */
    public static MToast getInstance(Context context) {
        // Unlike the other overloads, this one leaves mNextView as it is, so a view set earlier is
        // shown again.
        if (mMToast == null) {
            mMToast = new MToast(context, null, DEF_DURATION, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_COORDINATE, SET_NO_WINDOW_COORDINATE);
        }
        mContext = context;
        mDuration = DURATION_SHORT;
        mWidth = SET_NO_WINDOW_SIZE;
        mHeight = SET_NO_WINDOW_SIZE;
        mX = SET_NO_WINDOW_COORDINATE;
        mY = SET_NO_WINDOW_COORDINATE;
        return mMToast;
    }

    public static MToast getInstance(Context context, View view) {
        if (mMToast == null) {
            mMToast = new MToast(context, view, DEF_DURATION, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_COORDINATE, SET_NO_WINDOW_COORDINATE);
        }
        mContext = context;
        mNextView = view;
        mDuration = DURATION_SHORT;
        mWidth = SET_NO_WINDOW_SIZE;
        mHeight = SET_NO_WINDOW_SIZE;
        mX = SET_NO_WINDOW_COORDINATE;
        mY = SET_NO_WINDOW_COORDINATE;
        return mMToast;
    }

    public static MToast getInstance(Context context, View view, int duration) {
        if (mMToast == null) {
            mMToast = new MToast(context, view, duration, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_COORDINATE, SET_NO_WINDOW_COORDINATE);
        }
        mContext = context;
        mNextView = view;
        mDuration = duration;
        mWidth = SET_NO_WINDOW_SIZE;
        mHeight = SET_NO_WINDOW_SIZE;
        mX = SET_NO_WINDOW_COORDINATE;
        mY = SET_NO_WINDOW_COORDINATE;
        return mMToast;
    }

    /**
     * The parameters shadow the static fields, which is why each assignment is qualified with
     * MToast.
     */
    public static MToast getInstance(Context mContext, View mNextView, int mDuration, int mWidth, int mHeight) {
        if (mMToast == null) {
            mMToast = new MToast(mContext, mNextView, mDuration, mWidth, mHeight, SET_NO_WINDOW_COORDINATE,
                    SET_NO_WINDOW_COORDINATE);
        }
        MToast.mContext = mContext;
        MToast.mNextView = mNextView;
        MToast.mDuration = mDuration;
        MToast.mWidth = mWidth;
        MToast.mHeight = mHeight;
        mX = SET_NO_WINDOW_COORDINATE;
        mY = SET_NO_WINDOW_COORDINATE;
        return mMToast;
    }

    public static MToast getInstance(Context mContext, View mNextView, int mDuration, float mX, float mY) {
        if (mMToast == null) {
            mMToast = new MToast(mContext, mNextView, mDuration, SET_NO_WINDOW_SIZE, SET_NO_WINDOW_SIZE, mX, mY);
        }
        MToast.mContext = mContext;
        MToast.mNextView = mNextView;
        MToast.mDuration = mDuration;
        MToast.mX = mX;
        MToast.mY = mY;
        mWidth = SET_NO_WINDOW_SIZE;
        mHeight = SET_NO_WINDOW_SIZE;
        return mMToast;
    }

    public static MToast getInstance(Context context, View view, int duration, int width, int height, float x, float y) {
        mContext = context;
        if (mMToast == null) {
            mMToast = new MToast(context, view, duration, width, height, x, y);
        }
        mNextView = view;
        mDuration = duration;
        mWidth = width;
        mHeight = height;
        mX = x;
        mY = y;
        return mMToast;
    }

    /**
     * 尚未实现, 直接返回当前实例
     */
    public static MToast makeMToast(Context context, Drawable iconDrawable, String name, int duration) {
        return mMToast;
    }

    public static MToast makeMToast(Context context, int layoutId, String content, int duration) {
        // The toast_note layout is inflated, and its _tv text view is hidden when content is null.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_note, null);
        TextView tv = view.findViewById(R.id._tv);
        if (content == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
        }
        // Going through getInstance resets the size and position to their defaults, so the note is
        // shown centered at the default size.
        mMToast = getInstance(context, view, duration);
        return mMToast;
    }

    /**
     * 尚未实现, 直接返回当前实例
     */
    public static MToast makeMToast(Context context, int layoutId, int width, int height) {
        return mMToast;
    }

    public void setView(View view) {
        mNextView = view;
    }

    public void setPic(int resId) {
    }

    public void setText(String text) {
        // With no view set yet, the note layout is inflated from the stored context, so setText
        // alone is enough to prepare a toast.
        if (mNextView == null) {
            mNextView = LayoutInflater.from(mContext).inflate(R.layout.toast_note, null);
        }
        TextView tv = (TextView) mNextView.findViewById(R.id._tv);
        // A custom view with no _tv child makes this a silent no-op.
        if (tv == null) {
            return;
        }
        tv.setText(text);
    }

    /**
     * 初始化MToast参数
     */
    private void init() {
        // TYPE_TOAST window type; the flags below keep the window from taking focus or touches.
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.setTitle(TAG);
        /**
         * 设置 flag, 不可接受任何输入
         * FLAG_NOT_FOCUSABLE 窗口不获取焦点
         * FLAG_NOT_TOUCHABLE 触摸不到悬浮窗
         * FLAG_KEEP_SCREEN_ON 保持屏幕常亮
         */
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // 动画 style
        mParams.windowAnimations = R.style.anim_toast;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mParams.width = (int) (0.618f * metrics.widthPixels);
        // Default size: for a screen 1080 px wide, width = (int)(0.618 × 1080) = 667 and height =
        // (int)(0.618 × 667) = 412.
        mParams.height = (int) (0.618f * mParams.width);
        mParams.gravity = Gravity.CENTER;
    }

    /**
     * 对 MToast 做最后的参数准备
     */
    private static void prepare() {
        // Size and position are recomputed on every show, because getInstance may have changed the
        // static values since init().
        if (mWidth == SET_NO_WINDOW_SIZE || mHeight == SET_NO_WINDOW_SIZE) {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            mParams.width = (int) (0.618f * metrics.widthPixels);
            mParams.height = (int) (0.618f * mParams.width);
        } else {
            mParams.height = mHeight;
            mParams.width = mWidth;
        }
        if (mX != SET_NO_WINDOW_COORDINATE && mY != SET_NO_WINDOW_COORDINATE) {
            // NO_GRAVITY makes x and y act as offsets from the window origin instead of from the
            // center; the float values are truncated to whole pixels.
            mParams.gravity = Gravity.NO_GRAVITY;
            mParams.x = (int) mX;
            mParams.y = (int) mY;
        } else {
            mParams.gravity = Gravity.CENTER;
            mParams.x = 0;
            mParams.y = 0;
        }
    }


    Handler mShowHandler;

    public void show() {
        // Pending CANCEL messages from an earlier timer are dropped first so they cannot close the
        // view about to be shown; removeShownView() then detaches any view still attached and
        // stops its timer.
        mShowHandler.removeMessages(CANCEL);
        removeShownView();
        if (mNextView == null) {
            Log.w(TAG, "Has set the toast view yet.");
            return;
        }
        mView = mNextView;
        prepare();
        // The shared mParams object prepared just above is passed to the window manager.
        mWindowManager.addView(mView, mParams);
        // 延迟隐藏操作
        if (mDuration == DURATION_MANUAL) {
            return;
        }
        handleTimer(true);
    }

    public void cancel() {
        // Posting a message instead of removing directly lets cancel() be called from any thread;
        // if nothing is shown, the removal is a no-op.
        mShowHandler.sendEmptyMessage(CANCEL);
    }

    /**
     * Removes the shown view, if any, and stops its timer.
     */
    private void removeShownView() {
        // The null check means repeated CANCEL messages, for example from both cancel() and the
        // timer, remove the view only once.
        if (mView != null) {
            mWindowManager.removeView(mView);
            mView = null;
            handleTimer(false);
        }
    }

    public boolean isShowing() {
        // True from a successful show() until the Handler processes a CANCEL.
        return mView != null;
    }

    private void handleTimer(boolean start) {
        if (start) {
            // A fresh Timer is created for each show, and its delay is mDuration in milliseconds;
            // the task runs on the Timer's own thread, so it only posts CANCEL and leaves the
            // window work to the Handler.
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mShowHandler.sendEmptyMessage(CANCEL);
                }
            }, mDuration);
        } else {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }

}
