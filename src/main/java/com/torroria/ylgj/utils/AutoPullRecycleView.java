/*
 * A RecyclerView that advances one item per delay until it reaches the last item, then hides
 * itself. startPull posts a runnable that reposts itself each time it runs. Each run increments
 * currentIndex and smooth-scrolls to it. stopPull only clears a flag, so runs keep firing without
 * scrolling. Attach and detach remove pending runs and repost them, and the runnable is kept until
 * the end of the list is reached.
 */
package com.torroria.ylgj.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class AutoPullRecycleView extends RecyclerView {
    //当前需要滑动的位置
    private int currentIndex;
    /**
     * Handler() is bound to the Looper of the thread that constructs the view.
     */
    private Handler mHandler;
    //自动滑动下一个延时
    private int deleayTime = 1000;
    //是否可以自动滑动
    private boolean canAutoPull;
    private Adapter mAdapter;
    private OnScrollToPostionListener mOnScrollToPostionListener;
    //当前自动滑动任务
    private Runnable mPullRunnable;

    public AutoPullRecycleView(Context context) {
        this(context, null);
    }

    public AutoPullRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPullRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        canAutoPull = true;
        currentIndex = 0;
        mHandler = new Handler();
    }


    public void startPull() {
        canAutoPull = true;
        // The first run is posted with no delay, so the first scroll, to index 1, happens at once.
        // Later runs come every deleayTime ms.
        mHandler.post(mPullRunnable = new Runnable() {
            @Override
            public void run() {
                if (canAutoPull) {
                    //滑动起来
                    currentIndex++;
                    //使用这个滑动会有一个回弹,而且滑动的位置是根据子view
                    smoothScrollToPosition(currentIndex);
                    // With 5 items, the runs scroll to 1, 2, 3 and 4; at 4 >= 4 the view stops and
                    // hides. With no adapter set, it never stops on its own.
                    if (mAdapter != null && currentIndex >= mAdapter.getItemCount() - 1) {
                        mHandler.removeCallbacksAndMessages(null);
                        canAutoPull = false;
                        setVisibility(View.GONE);
                        mPullRunnable = null;
                        return;
                    }
                }
                // It reposts whether or not canAutoPull is set, so stopPull pauses scrolling but
                // the timer keeps running until detach.
                mHandler.postDelayed(this, deleayTime);
            }
        });
    }


    /**
     * Pending runs stay queued; only the scroll step is skipped.
     */
    public void stopPull() {
        canAutoPull = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mPullRunnable is non-null only between startPull and the end of the list. Removing it
        // first keeps the callback from being queued twice.
        if (mPullRunnable != null) {
            mHandler.removeCallbacks(mPullRunnable);
            mHandler.postDelayed(mPullRunnable, deleayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // All pending runs are cleared, but mPullRunnable is kept so a later attach can resume it.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Kept so each run can read the item count.
        this.mAdapter = adapter;
        super.setAdapter(mAdapter);
    }

    public void setOnScrollToPostionListener(OnScrollToPostionListener onScrollToPostionListener) {
        this.mOnScrollToPostionListener = onScrollToPostionListener;
    }

    /**
     * 滑动到一个位置的回调
     */
    public interface OnScrollToPostionListener {
        void onScrolled(int postion);
    }
}
