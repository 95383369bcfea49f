/*
 * Shows a single shared PopupWindow, with all its state in static fields, for text-entry,
 * two-choice, list and date-picker prompts. Each show method inflates or takes a layout and passes
 * it, with size and coordinates, to getInstance. getInstance creates the window on first use or
 * when the context differs, stores the new values and calls prepare, which sets content and size
 * and shows the window. Buttons in each layout report through a callback interface and then
 * dismiss the shared window. Because the state is static, each show call replaces the previous
 * popup's content and settings.
 */
package com.torroria.ylgj.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.ylgj.android.MainFragmentActivity;

import java.util.Calendar;

public class MPopup {
    /**
     * Marks an axis as unset; prepare then centres along that axis, and if both are unset it
     * centres the popup.
     */
    public static final float SET_NO_WINDOW_COORDINATE = -128;
    /**
     * If either width or height has this value, both become WRAP_CONTENT; it cannot clash with
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2).
     */
    public static final int SET_NO_WINDOW_SIZE = -128;
    private static Context mContext;
    private static PopupWindow mPopup;
    private static View mLayout;
    private static View mParent;
    /**
     * -1 means unset for both; prepare fills in defaults on its first run, and those values then
     * persist.
     */
    private static int mWidth, mHeight, mAnimStyle = -1, mGravity = -1;//默认弹窗布局方向
    private static float mX, mY;
    private static MPopup mMPopup;
    /**
     * Optional dismiss listeners, attached by showChoosePopup (mPd2) and showPopup (mPd3) only
     * when non-null, so they must be assigned before those calls.
     */
    public static MineFragment2.mypoponDismissListener mPd2;
    public static MainFragmentActivity.mypoponDismissListener mPd3;

    /**
     * Runs on the first call and whenever the context changes. init() must come before prepare(),
     * because prepare() dereferences mPopup.
     */
    private MPopup(Context context, View parent, View layout, int width,
                   int height, float x, float y) {
        mContext = context;
        mLayout = layout;
        mParent = parent;
        mWidth = width;
        mHeight = height;
        mX = x;
        mY = y;
        init();
        prepare();
    }

    /**
     * The context is used only on the first call and whenever it changes. On those calls
     * prepare() runs twice, once from the constructor and once here.
     */
    public static MPopup getInstance(Context context, View parent,
                                     View layout, int width, int height, float x, float y) {
        if (mMPopup == null || mContext != context) {
            mMPopup = new MPopup(context, parent, layout, width, height, x, y);
        }
        // Clears a dismiss listener attached by an earlier show call so it does not fire for this
        // popup.
        mPopup.setOnDismissListener(null);
        // Stored even when the constructor just did so, so that a reused instance takes this
        // call's arguments.
        mParent = parent;
        mLayout = layout;
        mWidth = width;
        mHeight = height;
        mX = x;
        mY = y;
        prepare();
        return mMPopup;
    }

    /**
     * Shows the window relative to mParent, so mParent and mLayout must be set before it is
     * called.
     */
    private static void prepare() {
        mPopup.setContentView(mLayout);
        if (mWidth != SET_NO_WINDOW_SIZE && mHeight != SET_NO_WINDOW_SIZE) {
            mPopup.setWidth(mWidth);
            mPopup.setHeight(mHeight);
        } else {
            mPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mAnimStyle < 0) {
            mAnimStyle = R.style.anim_popup;
        }
        // Example: x unset and y = 200 gives TOP|CENTER_HORIZONTAL at 200 px from the top; x = 50
        // and y unset gives LEFT|CENTER_VERTICAL at 50 px; both given uses mGravity, which
        // defaults to NO_GRAVITY; both unset gives CENTER.
        if (mX != SET_NO_WINDOW_COORDINATE || mY != SET_NO_WINDOW_COORDINATE) {
            if (mX == SET_NO_WINDOW_COORDINATE) {
                mPopup.showAtLocation(mParent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) mY);
            } else {
                if (mY == SET_NO_WINDOW_COORDINATE) {
                    mPopup.showAtLocation(mParent, Gravity.LEFT | Gravity.CENTER_VERTICAL, (int) mX, 0);
                } else {
                    if (mGravity < 0) {
                        mGravity = Gravity.NO_GRAVITY;
                    }
                    mPopup.showAtLocation(mParent, mGravity, (int) mX, (int) mY);
                }
            }
        } else {
            mPopup.showAtLocation(mParent, Gravity.CENTER, 0, 0);
        }
    }


    public static void showEditTextPopup(Context context, View parent, float topMargin, int drawableId, String text, int inputType, EditTextPopupCallback editTextPopupCallback) {
        View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.popup_et, null);
        mMPopup = MPopup.getInstance(context, parent, layout
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , SET_NO_WINDOW_COORDINATE
                , SET_NO_WINDOW_COORDINATE);
        // getInstance already showed the popup centred, since both coordinates are unset, so it is
        // dismissed and shown again anchored to the bottom of the parent at full width.
        mPopup.dismiss();
        mPopup.showAtLocation(mParent,
                Gravity.BOTTOM,
                0,
                0);

        // -1 keeps the layout's own icon, and a null text keeps its own label.
        if (drawableId != -1) {
            ImageView iv = (ImageView) layout.findViewById(R.id._iv);
            iv.setImageResource(drawableId);
        }
        if (text != null) {
            TextView tv = (TextView) layout.findViewById(R.id._tv);
            tv.setText(text);
        }
        EditText et = (EditText) layout.findViewById(R.id._et);
        et.setInputType(inputType);
        layout.findViewById(R.id._bt_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entered text is read only at confirmation; the callback runs before
                        // the popup is dismissed.
                        String txt = et.getText().toString();
                        editTextPopupCallback.onTextInputed(txt);
                        mMPopup.cancel();
                    }
                });

        layout.findViewById(R.id._bt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling dismisses without calling the callback.
                        mMPopup.cancel();
                    }
                });

        // Only calls update(), because the popup is already showing.
        mMPopup.show();

    }

    /**
     * Places the popup horizontally centred, topMargin pixels from the top, through the x-unset
     * branch of prepare.
     */
    public static void showChoosePopup(Context context, View parent, float topMargin, int drawableId, String text, final RadioGroupPopupCallback radioGroupPopupCallback) {
        View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.popup_choose, null);
        mMPopup = MPopup.getInstance(context, parent, layout
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , SET_NO_WINDOW_COORDINATE
                , topMargin);

        // getInstance() clears any earlier listener before this one is attached.
        if (mPd2 != null) {
            mPopup.setOnDismissListener(mPd2);
        }
        if (drawableId != -1) {
            ImageView iv = (ImageView) layout.findViewById(R.id._iv);
            iv.setImageResource(drawableId);
        }
        if (text != null) {
            TextView tv = (TextView) layout.findViewById(R.id._tv);
            tv.setText(text);
        }
        // Each option reports its own view id, so the callback can compare it with R.id.rb_company
        // or R.id.rb_personal.
        layout.findViewById(R.id.rb_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupPopupCallback.getCheckedId(v.getId());
                mMPopup.cancel();
            }
        });
        layout.findViewById(R.id.rb_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupPopupCallback.getCheckedId(v.getId());
                mMPopup.cancel();
            }
        });
        layout.findViewById(R.id._bt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMPopup.cancel();
                    }
                });
    }

    /**
     * Same layout, placement and callbacks as showChoosePopup, except that it attaches mPd3
     * instead of mPd2.
     */
    public static void showPopup(Context context, View parent, float topMargin, int drawableId, String text, final RadioGroupPopupCallback radioGroupPopupCallback) {
        View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.popup_choose, null);
        mMPopup = MPopup.getInstance(context, parent, layout
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , SET_NO_WINDOW_COORDINATE
                , topMargin);

        if (mPd3 != null) {
            mPopup.setOnDismissListener(mPd3);
        }
        if (drawableId != -1) {
            ImageView iv = (ImageView) layout.findViewById(R.id._iv);
            iv.setImageResource(drawableId);
        }
        if (text != null) {
            TextView tv = (TextView) layout.findViewById(R.id._tv);
            tv.setText(text);
        }
        layout.findViewById(R.id.rb_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupPopupCallback.getCheckedId(v.getId());
                mMPopup.cancel();
            }
        });
        layout.findViewById(R.id.rb_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupPopupCallback.getCheckedId(v.getId());
                mMPopup.cancel();
            }
        });
        layout.findViewById(R.id._bt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMPopup.cancel();
                    }
                });
    }


    /**
     * The caller's layout, size and coordinates go straight to prepare. The callback supplies the
     * AdapterView inside that layout; an item click forwards the clicked view and its position,
     * then dismisses.
     */
    public static void showAdapterViewPopup(Context context, View parent, View layout, int width, int height, float x, float y, AdapterViewCallback adapterViewCallback) {
        mMPopup = MPopup.getInstance(context, parent, layout
                , width
                , height
                , x
                , y);
        adapterViewCallback.getAdapterView()
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        adapterViewCallback.onItemClicked(view, position);
                        mMPopup.cancel();
                    }
                });
        mMPopup.show();
    }



    public static void showDatePickerPopup(Context context, View parent, DatePickerCallback datePickerCallback) {
        View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.popup_datepicker, null);
        mMPopup = MPopup.getInstance(context, parent, layout
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , SET_NO_WINDOW_COORDINATE
                , SET_NO_WINDOW_COORDINATE);
        // Reshown at the bottom for the same reason as in showEditTextPopup.
        mPopup.dismiss();
        mPopup.showAtLocation(mParent,
                Gravity.BOTTOM,
                0,
                0);
        // Set while the popup is already showing, so it takes effect only through the update()
        // that show() makes at the end.
        mPopup.setAnimationStyle(R.style.anim_popup_adapterview);

        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH and DatePicker both count months from 0, so no adjustment is needed; the
        // callback also receives a 0-based month, for example 2 for March.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePicker datePicker = (DatePicker) layout.findViewById(R.id._dp);
        // No change listener; the chosen date is read only when the confirm button is pressed.
        datePicker.init(y, m, d, null);

        layout.findViewById(R.id._bt_yes)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null callback, the confirm button does nothing and the popup
                        // stays open.
                        if (datePickerCallback != null) {
                            datePickerCallback.onDatePicked(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                            // Style 0 turns off the animation, so this dismissal runs without the
                            // one set above.
                            mPopup.setAnimationStyle(0);
                            mMPopup.cancel();
                        }
                    }
                });
        layout.findViewById(R.id._bt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMPopup.cancel();
                    }
                });
        mMPopup.show();
    }

    /**
     * Must follow at least one show call, because mPopup is created only through getInstance.
     */
    public static void close() {
        mPopup.dismiss();
    }

    /**
     * Focusable, with outside touches enabled and a background set, so that a tap outside the
     * popup or the back key dismisses it.
     */
    private void init() {
        mPopup = new PopupWindow(mContext);
        mPopup.setFocusable(true);
        mPopup.setTouchable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
    }


    public void show() {
        // update() reapplies the window's current settings only while it is showing; it does not
        // reopen a dismissed popup.
        mPopup.update();
    }

    public void cancel() {
        // Dismissing fires any dismiss listener attached by the last show call.
        mPopup.dismiss();
    }

    /**
     * getAdapterView is called once per showAdapterViewPopup and must return the AdapterView
     * inside the layout passed there.
     */
    public interface AdapterViewCallback {
        void onItemClicked(View view, int position);

        AdapterView getAdapterView();
    }

    public interface DatePickerCallback {
        void onDatePicked(int year, int month, int day);
    }

    public interface EditTextPopupCallback {
        void onTextInputed(String text);
    }

    /**
     * Receives the view id of the option that was clicked.
     */
    public interface RadioGroupPopupCallback {
        void getCheckedId(int id);
    }
}
