/*
 * Popup that only shows the popup_select_failed_tip layout and binds no handlers, so closing it is
 * left to BasePopupWindow's own behaviour.
 */
package com.torroria.ylgj.android.publish.invoce.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class SelectFailedTipPopup extends BasePopupWindow {


    public SelectFailedTipPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_failed_tip);
    }


}
