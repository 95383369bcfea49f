/*
 * Radio button that a second tap can untick, which also clears the whole RadioGroup. Calling
 * setClearCheck(true) restores the normal behaviour, where a checked button stays checked when
 * tapped again.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.torroria.publish.R;

/**
 * 将RadioButton修改为看起来像CheckBox
 */
public class ToggleRadioButton extends AppCompatRadioButton {

  private boolean isClearCheck;

  public ToggleRadioButton(Context context) {
    this(context, null);
  }

  public ToggleRadioButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.radioButtonStyle);
  }

  public ToggleRadioButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void toggle() {
    // The button must sit directly inside a RadioGroup, because unticking casts the parent and
    // calls clearCheck so that the group's checked id is reset as well.
    if (!isClearCheck) {
      setChecked(!isChecked());
      // 反选时自行消除掉清空操作
      if (!isChecked()) {
        ((RadioGroup) getParent()).clearCheck();
      }
    } else {
      super.toggle();
    }
  }

  /**
   * 设置为true时恢复RadioButton默认的切换行为
   */
  public void setClearCheck(boolean isClearCheck) {
    this.isClearCheck = isClearCheck;
  }
}
