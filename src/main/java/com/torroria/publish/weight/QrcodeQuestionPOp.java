/*
 * Popup window whose content is the pop_qrcode_question layout, which the base class obtains by
 * calling onCreateContentView.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.view.View;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

public class QrcodeQuestionPOp extends BasePopupWindow {
    public QrcodeQuestionPOp(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qrcode_question);
    }
}
