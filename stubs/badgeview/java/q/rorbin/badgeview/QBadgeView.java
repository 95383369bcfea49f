// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): a red count bubble laid over the corner of a target
// view; number 0 hides it, a negative number shows a dot, text shows as given.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the count as a rounded TextView placed over the target's corner inside a FrameLayout; a
 * target whose parent is another kind of ViewGroup is first moved into a new FrameLayout that
 * takes its place and layout params.
 */
public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();
    private View target;
    private int number;
    private String text;
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        background.setColor(0xFFE84E40);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setVisibility(GONE);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public Badge bindTarget(View view) {
        target = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (parent instanceof FrameLayout) {
            parent.addView(this, badgeParams());
        } else if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            FrameLayout box = new FrameLayout(getContext());
            box.setId(View.generateViewId());
            box.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            box.addView(this, badgeParams());
            parent.addView(box, index, lp);
        }
        return this;
    }

    private FrameLayout.LayoutParams badgeParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        lp.setMargins(offsetX, offsetY, offsetX, offsetY);
        return lp;
    }

    @Override
    public View getTargetView() {
        return target;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        this.text = null;
        if (number == 0) {
            setVisibility(GONE);
        } else {
            setText(number < 0 ? "" : String.valueOf(number));
            setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        setText(text);
        setVisibility(text == null ? GONE : VISIBLE);
        return this;
    }

    @Override
    public String getBadgeText() {
        return text;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) setLayoutParams(badgeParams());
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : (int) offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : (int) offsetY;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) setLayoutParams(badgeParams());
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setElevation(showShadow ? dp(2) : 0);
        return this;
    }

    /**
     * The animate flag is ignored and the badge simply goes GONE, whereas the library's QBadgeView
     * plays an animation before hiding when animate is true.
     */
    @Override
    public void hide(boolean animate) {
        setVisibility(GONE);
    }
}
