/*
 * Compound widget that inflates a layout with a PassGuardEdit input, a description label and a
 * bottom line image, then reads optional XML attributes for the label text, whether typing is
 * allowed and which PassGuard setup to apply. Every constructor funnels into initView, so the
 * child fields are set only once construction finishes. A focus listener keeps the label color and
 * bottom line in step with focus, and hides the soft keyboard on focus when the field is disabled.
 */
package com.mirorix.sxsdk.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.net.JsonData;

public class MDPassEditText extends LinearLayout {

    PassGuardEdit editText;
    TextView descView;
    ImageView bottomLine;

    String title;
    boolean enabled = true;

    public PassGuardEdit getEditText() {
        return editText;
    }

    public String getTextValue() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    int passType;//（0：支付密码；1：身份证密码）

    public MDPassEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public MDPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MDPassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, final AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.sdk_view_mdpassedit, this);


        editText = findViewById(R.id.et_content);
        descView = findViewById(R.id.tv_desc);
        bottomLine = findViewById(R.id.iv_bottom_line);
        // Without attributes (the one-argument constructor), title stays null, enabled stays true
        // and passType stays 0, so the field is built editable with payment-password setup.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MDEditText);
            title = typedArray.getString(R.styleable.MDEditText_title_desc);
            enabled = typedArray.getBoolean(R.styleable.MDEditText_md_enable, true);
            passType = typedArray.getInteger(R.styleable.MDEditText_pass_type, 0);
            typedArray.recycle();
        }
        // The layout preview stops here, so the designer never runs the PassGuard setup in
        // JsonData; the title, input type and focus listener are not applied there either.
        if (isInEditMode()) {
            return;
        }
        // Any passType other than 0, not only 1, takes the ID-password setup.
        if(passType == 0) {
            JsonData.initPassGuard(editText, "", null);
        }else {
            JsonData.initIDPassGuard(editText);
        }
        descView.setText(title);
        // TYPE_NULL stops the field from requesting a text keyboard, and the focus listener below
        // also hides any keyboard already showing.
        if (!enabled) {
            editText.setInputType(InputType.TYPE_NULL);
        }
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!enabled) hideKeyboard();
                    descView.setTextColor(Color.parseColor("#2D97FA"));
                    bottomLine.setBackgroundResource(R.drawable.sdk_edit_bottom_blue_line);
                } else {
                    descView.setTextColor(Color.parseColor("#666666"));
                    bottomLine.setBackgroundResource(R.drawable.sdk_edit_bottom_gray_line);
                }
            }
        });
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request uses this view's window token and is only sent while the input method
        // manager reports an active input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

}
