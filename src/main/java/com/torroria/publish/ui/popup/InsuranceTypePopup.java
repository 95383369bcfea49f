/*
 * Lets the user pick between two insurance classes in a radio group and reports the chosen class
 * code on confirm. The code passed in preselects a button. The radio listener keeps classType and
 * the description text in step with whichever button is checked, so confirm always reports the
 * last checked class.
 */
package com.torroria.publish.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

public class InsuranceTypePopup extends BasePopupWindow {

    private OnSelectListener listener;
    private int classType;

    public InsuranceTypePopup(Context context, int classType) {
        super(context);
        this.classType = classType;
        bindEvent();
    }

    private void bindEvent() {
        RadioGroup rgInsuranceType = (RadioGroup) findViewById(R.id.rg_insurance_type);
        TextView tvDesIns = (TextView) findViewById(R.id.tv_des_ins);
        // Registered before the initial check below, so the preselection can fill in the
        // description through the same path as a user tap.
        rgInsuranceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_ysx maps to class 1 and rb_hsx to class 0; any other checked id leaves both
                // the text and classType unchanged.
                if (checkedId == R.id.rb_ysx) {
                    tvDesIns.setText("2元起，保险费率低至万分之二");
                    classType = 1;
                } else if (checkedId == R.id.rb_hsx) {
                    tvDesIns.setText("20元起，保险费率低至万分之二");
                    classType = 0;
                }
            }
        });
        // Only 1 preselects rb_ysx; every other value, such as 0 or 2, preselects rb_hsx.
        if (classType == 1) {
            rgInsuranceType.check(R.id.rb_ysx);
        } else {
            rgInsuranceType.check(R.id.rb_hsx);
        }

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.selectInsType(classType);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.publish_d_module_popup_insurance_type);
    }

    /**
     * The listener is null until this is called, and a confirm tap before then only closes the
     * popup.
     */
    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void selectInsType(int classType);
    }
}
