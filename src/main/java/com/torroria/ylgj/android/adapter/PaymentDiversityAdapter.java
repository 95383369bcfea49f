/*
 * Lists payment options as checkboxes, each checked from its item's click flag. Only items whose
 * must value is "0" get the orange checkbox drawable and a listener that writes user toggles back
 * to the item. For other items the stored flag is left unchanged and is reapplied on every rebind.
 */
package com.torroria.ylgj.android.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.PaymentDiversityInfoCustom;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;

public class PaymentDiversityAdapter extends BaseQuickAdapter<PaymentDiversityInfoCustom, BaseViewHolder> {
    public PaymentDiversityAdapter(ArrayList<PaymentDiversityInfoCustom> data) {
        super(R.layout.item_security_deposit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaymentDiversityInfoCustom item) {
        helper.setText(R.id.cb_defray_style, item.getName());

        CheckBox cbDefrayStyle = helper.getView(R.id.cb_defray_style);
        String must = item.getMust();
        // Cleared before setChecked so the listener left on a recycled view does not write this
        // item's restored state into the item it showed before.
        cbDefrayStyle.setOnCheckedChangeListener(null);
        if (item.isClick()) {
            cbDefrayStyle.setChecked(true);
        } else {
            cbDefrayStyle.setChecked(false);
        }
        if ("0".equals(must)) {
            Drawable drawable = AppContext.get().getResources().getDrawable(R.drawable.sl_orange_checkbox);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // own minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cbDefrayStyle.setCompoundDrawables(null, null, drawable, null);

            cbDefrayStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    item.setClick(isChecked);

                }
            });
        } else {
            cbDefrayStyle.setCompoundDrawables(null, null, null, null);
        }

    }
}
