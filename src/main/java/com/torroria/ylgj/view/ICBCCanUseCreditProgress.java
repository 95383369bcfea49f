/*
 * Draws a round credit gauge: a track arc, an arc proportional to current over max, the current
 * number and a label, all inside a centered square. setMaxNum stores the max. setCurrentNumAnim
 * clamps the target and animates mCurrentNum from 0 to it over one second, redrawing at each step,
 * so onDraw always reads the latest animated value. The animator is cancelled when a new one
 * starts and when the view is detached.
 */
package com.torroria.ylgj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Arc gauge of the ICBC credit still available: a grey 270-degree track with an orange arc for
 * current / max, and the current amount in the middle. {@link #setCurrentNumAnim} runs the arc
 * and the number up from 0.
 */
public class ICBCCanUseCreditProgress extends View {

    /**
     * Android angles run clockwise from three o'clock, so starting at 135 and sweeping 270 ends at
     * 45 degrees and leaves a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMaxNum;
    private int mCurrentNum;
    private ValueAnimator mAnimator;

    public ICBCCanUseCreditProgress(Context context) {
        this(context, null);
    }

    public ICBCCanUseCreditProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ICBCCanUseCreditProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = dp(10);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF7A00"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(26));
        mLabelPaint.setColor(Color.parseColor("#999999"));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(dp(13));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = Math.max(0, maxNum);
        invalidate();
    }

    /**
     * Animates from 0 to currentNum (clamped to the max).
     */
    public void setCurrentNumAnim(int currentNum) {
        // With a positive max the target is kept within 0..max, e.g. 1500 with max 1000 becomes
        // 1000 and -5 becomes 0; with max 0 only negatives are raised to 0.
        int target = mMaxNum > 0 ? Math.min(Math.max(0, currentNum), mMaxNum) : Math.max(0, currentNum);
        // Cancelling the previous animation keeps two animators from writing mCurrentNum in turn.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(0, target);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentNum = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public int getCurrentNum() {
        return mCurrentNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 200 dp on each side; resolveSize keeps an exact size from the parent and
        // caps the default at an at-most limit.
        int size = (int) dp(200);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2f;
        // The gauge uses the largest square inside the padding, centered along the longer side.
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        // Insetting by half the stroke width keeps the thick stroke inside the square: on a 200 dp
        // square with a 10 dp stroke, the arc's path runs from 5 dp to 195 dp.
        mOval.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // With max 5000 and current 2000 the ratio is 0.4, so the arc sweeps 108 degrees; a max of
        // 0 draws no arc, and the ratio never exceeds 1.
        float ratio = mMaxNum > 0 ? Math.min(1f, mCurrentNum / (float) mMaxNum) : 0f;
        if (ratio > 0) {
            canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE * ratio, false, mProgressPaint);
        }
        float cx = mOval.centerX();
        float cy = mOval.centerY();
        // Lowering the baseline by a third of the text size roughly centers the digits vertically
        // on the gauge.
        canvas.drawText(String.valueOf(mCurrentNum), cx, cy + mTextPaint.getTextSize() / 3f, mTextPaint);
        canvas.drawText("可用额度(元)", cx, cy + mTextPaint.getTextSize() + dp(6), mLabelPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates that would keep invalidating a view that is no longer attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
