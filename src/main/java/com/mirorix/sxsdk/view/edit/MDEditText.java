/*
 * A vertical layout that inflates a title, an edit field, a bottom line and a right image. When
 * built from XML it reads its custom attributes and applies them to those inner views. Gaining or
 * losing focus on the field switches the title color and the bottom line drawable. The public
 * methods expose the inner views and set text, title and click listeners.
 */
package com.mirorix.sxsdk.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.R;

/**
 * 带标题和边线样式的EditText
 */

public class MDEditText extends LinearLayout {

    /**
     * Inner views, assigned in initViews from the inflated layout.
     */
    EditText editText;
    ImageView bottomLine;
    TextView descView;
    ImageView rightMenu;

    //属性
    String titleDesc;
    String defaultValue;
    boolean editable;
    /**
     * -1 means no limit for both maxLength and maxLines.
     */
    int maxLength = -1;
    /**
     * Stays 0 when built from code, which the switch below turns into number input.
     */
    int inputType = 0;
    int maxLines = -1;
    String hint = "";
    int rightImageResource;


      public MDEditText(Context context) {
        super(context);
        initViews(context, null);//如果在java代码中有new此类则不用传attrs
    }

    public MDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);//如果在xml中申明此类则需要传attrs
    }

    public MDEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * 将所有初始化放在同一个方法中
     *
     * @param context
     * @param attrs   如果没有attrs，可以为null
     */
    private void initViews(final Context context, AttributeSet attrs) {
        //设置方向
        setOrientation(LinearLayout.VERTICAL);
        //将layout xml转为view显示
        LayoutInflater.from(context).inflate(R.layout.sdk_view_mdedit, this);
        //获得xml里面的控件
        editText = (EditText) findViewById(R.id.et_content);
        descView = (TextView) findViewById(R.id.tv_desc);
        bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
        rightMenu = (ImageView) findViewById(R.id.iv_menu);


        //获得xml里面自定义属性的值
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MDEditText);
            titleDesc = typedArray.getString(R.styleable.MDEditText_title_desc);
            defaultValue = typedArray.getString(R.styleable.MDEditText_default_value);
            // Defaults to true from XML; a view built from code keeps the field default false.
            editable = typedArray.getBoolean(R.styleable.MDEditText_md_enable, true); //false表示不可编辑
            maxLength = typedArray.getInteger(R.styleable.MDEditText_md_maxLength, -1);
            // A missing XML attribute gives -1, which hits the default branch and leaves the type
            // alone.
            inputType = typedArray.getInteger(R.styleable.MDEditText_md_inputType, -1);
            maxLines = typedArray.getInteger(R.styleable.MDEditText_md_maxLine, -1);
            hint = typedArray.getString(R.styleable.MDEditText_md_hint);
            rightImageResource = typedArray.getResourceId(R.styleable.MDEditText_md_rightImageResource, 0);
            typedArray.recycle();
        }

        //设置数据
        descView.setText(titleDesc);
        editText.setText(defaultValue);
        editText.setHint(hint);
        // 0 means no image was given.
        if (rightImageResource != 0) {
            rightMenu.setImageResource(rightImageResource);
        }

        //根据传入的值隐藏rightImageView,如果用户不设置这个属性，默认不显示
        rightMenu.setVisibility(rightImageResource == 0 ? GONE : VISIBLE);
        //是否可以编辑
        if (!editable) {
            // The switch below runs afterwards, so codes 0 to 3 replace TYPE_NULL: editable false
            // with code 2 ends as plain text.
            editText.setInputType(InputType.TYPE_NULL);
        }
        //设置最大长度
        if (maxLength != -1) {
            // Replaces any filters already on the field.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        //设置type
        switch (inputType) {
            // Codes: 0 number, 1 decimal number, 2 text, 3 numeric password.
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }
        //设置行数
        if (this.maxLines > 0) {
            editText.setMaxLines(maxLines);
        }

        //焦点事件监听，来改变线条颜色
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!editable) {
                        // A non-editable field still takes focus; the keyboard is hidden each time
                        // it does.
                        hideKeyboard();//点击不可编辑的textview的时候去除键盘
                    }
                    // Focused title color, paired with the focused line drawable.
                    descView.setTextColor(Color.parseColor("#2D97FA"));
                    bottomLine.setBackgroundResource(R.drawable.sdk_edit_bottom_blue_line);
                } else {
                    // Unfocused title color and line drawable.
                    descView.setTextColor(Color.parseColor("#666666"));
                    bottomLine.setBackgroundResource(R.drawable.sdk_edit_bottom_gray_line);
                }
            }
        });
    }

    /*
     * 以下公开一些方法，以便外部对自定义的view进行一些设置来满足外部的要求
     * */

    public String getTextValue() {
        return editText.getText().toString();
    }


    public EditText getEditText() {
        return editText;
    }

    public ImageView getRightImageView() {
        return rightMenu;
    }


    public void setOnClickEditText(final OnClickListener listener) {
        // Replaces any touch listener; returning false lets the field handle the touch normally,
        // and the listener fires on each release.
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //仅在ACTION_UP时触发
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onClick(editText);
                }
                return false;
            }
        });
    }

    public void setOnclickRightMenu(OnClickListener listener) {
        // A null listener is ignored, so any earlier one stays.
        if (rightMenu != null && listener != null) {
            rightMenu.setOnClickListener(listener);
        }
    }



    public void setText(String data) {
        editText.setText(data);
    }

    public void setTitle(String title) {
        descView.setText(title);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through this layout's window token only when the input method
        // reports active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }


}
