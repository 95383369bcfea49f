/*
 * Supplies a pull-to-refresh header for a SmartRefreshLayout that shows a single image and
 * animates it while the user pulls down. The constructors inflate the layout and keep its image
 * view, and onStateChanged loads and starts a frame animation when the layout enters the pull-down
 * state. onFinish stops whatever animation is running and lets the layout close the header at
 * once. The drag, pulling and release callbacks are left empty, so only state changes and the
 * finish call change the image.
 */
package com.torroria.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class TorroriaRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    protected RefreshState mState;
    /**
     * Both frame animations stay null until the first pull, which is why onFinish checks each one
     * for null before stopping it.
     */
    private AnimationDrawable pullDownAnim, refreshingAnim;
    private boolean hasSetPullDownAnim = false;

    public TorroriaRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public TorroriaRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TorroriaRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated with this view as its parent, so its children are attached directly
     * to this LinearLayout; the image id must exist in it, or mImage stays null and the first pull
     * fails.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.torroria_refresh_header_layout, this);
        mImage = view.findViewById(R.id.iv_refresh_header);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    /**
     * Stops any animation still cycling so it doesn't keep running while the header is hidden. The
     * returned 0 is the delay the layout waits before closing the header.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (pullDownAnim != null && pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }
        if (refreshingAnim != null && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        hasSetPullDownAnim = false;
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down together with the content as it is dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        // The layout places this object itself as the header view.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        switch (newState) {
            case PullDownToRefresh:
                // The resource is set again on every pull, so each pull starts from a freshly
                // loaded drawable. The cast requires that drawable to be an animation-list,
                // otherwise a ClassCastException is thrown here. Other states leave the current
                // image as it is.
                mImage.setImageResource(R.drawable.anim_header_refresh);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
            default:
                break;
        }

    }
}
