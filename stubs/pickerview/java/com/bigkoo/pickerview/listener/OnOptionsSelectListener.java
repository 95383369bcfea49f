// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): hears the chosen
// positions of up to three option wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
