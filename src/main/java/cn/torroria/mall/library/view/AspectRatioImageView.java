package cn.torroria.mall.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose height follows its width by a fixed ratio (height = width * ratio; 0 keeps
 * the normal measuring). Set it with {@link #setRatio(float)}; the default is 0.75 (4:3).
 */
public class AspectRatioImageView extends AppCompatImageView {
    private float mRatio = 0.75f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        if (mRatio != ratio) {
            mRatio = ratio;
            requestLayout();
        }
    }

    public float getRatio() {
        return mRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio <= 0) return;
        int width = getMeasuredWidth();
        setMeasuredDimension(width, (int) (width * mRatio));
    }
}
