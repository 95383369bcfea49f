/*
 * Adjusts CardView shadows. A static block looks up CardView's private mCardBackground field once
 * by reflection. Below the LOLLIPOP API level, init and setCardShadowColor use that field to reach
 * the background object and overwrite its private mShadowColor int. drawCustomShadow is separate
 * and paints onto any Canvas.
 */
package com.torroria.ylgj.ui.qyt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.CardView;

import java.lang.reflect.Field;

public class CardUtils {

    private static final String TAG = "CardUtils";

    private static Field sCardBackgroundField;

    static {
        try {
            sCardBackgroundField = CardView.class.getDeclaredField("mCardBackground");
            sCardBackgroundField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    /**
     * 全局初始化，5.0以下通过反射设置阴影颜色
     */
    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            Object roundRect =  sCardBackgroundField.get(null);
            if (roundRect == null) {
                return;
            }
            Field shadowColorField = roundRect.getClass().getDeclaredField("mShadowColor");
            shadowColorField.setAccessible(true);
            shadowColorField.setInt(roundRect, Color.parseColor("#FF0000"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On LOLLIPOP and newer this sets a fixed elevation of 8 and applies the color as the card
     * background. Below that, it writes the color into the background's private shadow field and
     * invalidates so the card redraws.
     */
    public static void setCardShadowColor(CardView cardView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setCardElevation(8);
            cardView.setCardBackgroundColor(color);
            return;
        }
        try {
            Object roundRect =   sCardBackgroundField.get(cardView);
            if (roundRect == null) {
                return;
            }
            // The field is looked up on the runtime class of the background object, and a missing
            // field throws into the catch below.
            Field shadowColorField = roundRect.getClass().getDeclaredField("mShadowColor");
            shadowColorField.setAccessible(true);
            shadowColorField.setInt(roundRect, color);
            cardView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void drawCustomShadow(Canvas canvas, float left, float top, float right, float bottom, int shadowColor, float radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(shadowColor);
        // The corner radius also serves as blur radius, with zero offset, so the shadow spreads
        // evenly on all sides in the fill color.
        paint.setShadowLayer(radius, 0, 0, shadowColor);
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

}
