// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): up to three linked option
// wheels filled from lists, reporting the chosen positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initViews();
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            NumberPicker np = new NumberPicker(context);
            np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np.setWrapSelectorWheel(cyclic[i]);
            np.setVisibility(View.GONE);
            wheels[i] = np;
            wheelsBox.addView(np, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(1, options2 == null ? null : options2.get(newVal), 0);
                fill(2, options3 == null ? null : options3.get(newVal).get(0), 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (options3 != null) fill(2, options3.get(wheels[0].getValue()).get(newVal), 0);
            }
        });
    }

    private static String text(Object o) {
        if (o == null) return "";
        try {
            Object t = o.getClass().getMethod("getPickerViewText").invoke(o);
            if (t != null) return t.toString();
        } catch (Exception ignored) {
            // plain items show their toString
        }
        return o.toString();
    }

    private void fill(int index, List<?> items, int selected) {
        NumberPicker np = wheels[index];
        if (items == null || items.isEmpty()) {
            np.setVisibility(View.GONE);
            return;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) values[i] = text(items.get(i));
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(values.length - 1);
        np.setDisplayedValues(values);
        np.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        np.setVisibility(View.VISIBLE);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        int o1 = clamp(mPickerOptions.option1, options1Items);
        fill(0, options1Items, o1);
        List<T> second = options2Items == null || options2Items.isEmpty() ? null : options2Items.get(wheels[0].getValue());
        fill(1, second, clamp(mPickerOptions.option2, second));
        List<T> third = options3Items == null || options3Items.isEmpty() ? null
                : options3Items.get(wheels[0].getValue()).get(wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0);
        fill(2, third, clamp(mPickerOptions.option3, third));
    }

    private static int clamp(int v, List<?> list) {
        if (list == null || list.isEmpty()) return 0;
        return Math.max(0, Math.min(v, list.size() - 1));
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (options1 != null) setPicker(options1, options2, options3);
    }

    @Override
    public void returnData(View v) {
        if (mPickerOptions.optionsSelectListener == null) return;
        int o1 = wheels[0].getVisibility() == View.VISIBLE ? wheels[0].getValue() : 0;
        int o2 = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0;
        int o3 = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0;
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, v);
    }
}
