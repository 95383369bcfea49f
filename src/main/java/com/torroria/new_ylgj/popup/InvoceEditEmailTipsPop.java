/*
 * Shows a fixed tip popup built from the pop_invoce_edit_main_tips layout; it binds no listeners
 * and adds no setters of its own.
 */
package com.torroria.new_ylgj.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class InvoceEditEmailTipsPop extends BasePopupWindow {


    public InvoceEditEmailTipsPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_invoce_edit_main_tips);
    }

}
