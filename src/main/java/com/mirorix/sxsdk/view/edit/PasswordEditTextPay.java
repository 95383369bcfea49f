/*
 * PassGuard input that draws itself as a row of maxLength cells: onDraw recomputes the cell width
 * from the view width, then paints the outline, the dividers and one filled dot per entered
 * character. Text changes trigger a redraw and, once the trimmed text reaches maxLength, a call to
 * the registered PasswordFullListener. setTopView hooks the PassGuard keyboard show and hide
 * actions to pad a container by the keyboard height and, on hide, to clear input that fails the
 * length or checkMatch test, with a toast.
 */
package com.mirorix.sxsdk.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.passguard.PassGuardEdit;
import cn.passguard.doAction;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.helper.ScreenHelper;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.net.JsonData;

public class PasswordEditTextPay extends PassGuardEdit {

    private Paint paint;

    //参数
    private int maxLength = 6;//最大密码
    /**
     * Set only in onDraw, so it is zero until the first draw; the drawing helpers rely on onDraw
     * setting it first.
     */
    private int cellWidth;//每一格的宽度

    //默认属性
    private int bgColor = Color.parseColor("#d1d2d6");//背景颜色
    private int bgSize = 1;//背景线大小
    private int bgCorner = 0;//背景圆角大小
    private int divisionLineColor = Color.parseColor("#d1d2d6");//分割线颜色
    private PasswordFullListener fullListener;//监听器
    private int divisionLineSize = 1;//分割线大小
    private int passwordColor = Color.parseColor("#d1d2d6");//密码圆点颜色
    private int passwordRadius = 4;//密码圆点半径

    public PasswordEditTextPay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initAttrs(context, attrs);
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setCursorVisible(false);

        if(!isInEditMode()) {
            JsonData.initBankNumberPassGuardWithoutRegex(this, null);
        }
    }

    //初始化xml属性
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        divisionLineSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_divisionLineSize,
                ScreenHelper.dp2px(context, divisionLineSize));
        passwordRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_passwordRadius,
                ScreenHelper.dp2px(context, passwordRadius));
        bgSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgSize,
                ScreenHelper.dp2px(context, bgSize));
        // Unlike the other sizes, the corner default is 0 pixels, which makes drawBackground draw
        // a plain rectangle.
        bgCorner = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgCorner, 0);
        bgColor = typedArray.getColor(R.styleable.PasswordEditText_bgColor, bgColor);
        divisionLineColor = typedArray.getColor(R.styleable.PasswordEditText_divisionLineColor, divisionLineColor);
        passwordColor = typedArray.getColor(R.styleable.PasswordEditText_passwordColor, divisionLineColor);
        typedArray.recycle();
    }

    //绘制背景上面的分割线
    private void drawDivisionLines(Canvas canvas) {
        paint.setStrokeWidth(divisionLineSize);
        paint.setColor(divisionLineColor);
        for (int i = 0; i < maxLength - 1; i++) {
            // Divider i sits after i+1 cells and i+1 dividers, shifted by the outline width; e.g.
            // cellWidth 100, divisionLineSize 2, bgSize 1 gives x = 103, 205, 307, 409, 511 for
            // the five dividers when maxLength is 6.
            float baseX = cellWidth * (i + 1) + divisionLineSize * (i + 1);
            canvas.drawLine(baseX + bgSize,
                    bgSize,
                    baseX + bgSize,
                    getHeight() - bgSize,
                    paint);
        }
    }

    //绘制密码圆点
    private void drawPasswordDots(Canvas canvas) {
        int length = getText().length();

        paint.setColor(passwordColor);
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < length; i++) {
            // Each dot is centered in cell i; cellWidth / 2 is integer division, so with cellWidth
            // 101, divisionLineSize 2, bgSize 1 the first dot is at x 51 and the second at 154.
            final float baseX = cellWidth * i + divisionLineSize * i + cellWidth / 2 + bgSize;
            canvas.drawCircle(baseX,
                    getHeight() / 2,
                    passwordRadius,
                    paint);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width minus the maxLength-1 dividers, split evenly with integer division; e.g. width
        // 620, divisionLineSize 2, maxLength 6 gives (620 - 10) / 6 = 101. super.onDraw is not
        // called, so only the shapes painted here appear.
        cellWidth = (getWidth() - (maxLength - 1) * divisionLineSize) / maxLength;//计算出每一格的宽度

        // drawBackground sets STROKE style and drawDivisionLines sets no style of its own, so the
        // dividers must follow the background and come before drawPasswordDots switches the shared
        // Paint to FILL.
        drawBackground(canvas);//先绘制背景
        drawDivisionLines(canvas);//绘制分割线
        drawPasswordDots(canvas);//根据密码长度，绘制密码圆点
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();//当长度发生改变时，重新绘制密码
        //如果有监听器
        if (fullListener != null) {
            // Trimmed text is compared, so leading and trailing spaces don't count; the listener
            // fires on every change that leaves the length at or above maxLength, not just once.
            String pwd = text.toString().trim();//密码
            if (pwd.length() >= maxLength) {
                fullListener.onPasswordFull(text.toString().trim());
            }
        }
    }

    public interface PasswordFullListener {
        void onPasswordFull(String password);
    }

    //设置密码全部输入完成的监听器
    public void setOnPasswordFullListener(PasswordFullListener listener) {
        this.fullListener = listener;
    }

    public void setTopView( final LinearLayout topView) {
        if (topView==null){
            return ;
        }

        doAction _doActionObj;
        _doActionObj = new doAction() {
            @Override
            public void doActionFunction() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        int l = 0;
                        int t = 0;
                        int r = 0;
                        // Bottom padding equals the height PassGuard reports for its keyboard,
                        // lifting the container's content above it.
                        int b = getKeyboardHeight();

                        if (topView != null) {
                            topView.setPadding(l, t, r, b);
                        }
                    }
                });
            }
        };
        setKeyBoardShowAction(_doActionObj);

        doAction _doActionObj2;
        _doActionObj2 = new doAction() {
            @Override
            public void doActionFunction() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        int l = 0;
                        int t = 0;
                        int r = 0;
                        int b = 0;

                        if (topView != null) {
                            topView.setPadding(l, t, r, b);
                        }
                        //键盘收起时校验已输入的密码
                        if(!TextUtils.isEmpty(getText())){
                            if(getLength()!=6){
                                clear();
                                ToastHelper.showToast("\u652f\u4ed8\u5bc6\u7801\u4e3a6\u4f4d\u6570\u5b57\uff0c\u4e0d\u80fd\u5305\u542b6\u4e2a\u8fde\u7eed\u6570\u5b57\u62165\u4f4d\uff08\u542b\uff09\u4ee5\u4e0a\u91cd\u590d\u6570\u5b57\u3002");
                            }else{
                                if(checkMatch()){
                                    clear();
                                    ToastHelper.showToast("\u652f\u4ed8\u5bc6\u7801\u4e3a6\u4f4d\u6570\u5b57\uff0c\u4e0d\u80fd\u5305\u542b6\u4e2a\u8fde\u7eed\u6570\u5b57\u62165\u4f4d\uff08\u542b\uff09\u4ee5\u4e0a\u91cd\u590d\u6570\u5b57\u3002");
                                }
                            }
                        }
                    }
                });
            }
        };
        setKeyBoardHideAction(_doActionObj2);
    }


    //------------------------------------------------
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);   //抗锯齿
        paint.setDither(true);      //防抖动
    }
    //绘制最外层背景
    private void drawBackground(Canvas canvas) {
        paint.setColor(bgColor);//设置背景颜色
        paint.setStyle(Paint.Style.STROKE);//设置画笔风格，只绘制轮廓
        paint.setStrokeWidth(bgSize);//画笔宽度为背景的大小

        // Inset by bgSize on every side; the stroke is centered on this path, so the outline stays
        // inside the view bounds.
        RectF rect = new RectF(bgSize,
                bgSize,
                getWidth() - bgSize,
                getHeight() - bgSize);

        //绘制圆角矩形
        if (bgCorner == 0) {
            canvas.drawRect(rect, paint);
        } else {
            canvas.drawRoundRect(rect, bgCorner, bgCorner, paint);
        }
    }
}
