/*
 * Shows a popup from layout pop_agreement_double with two buttons and reports the choice through a
 * checkOutListener given at construction. The "think again" button calls thinkAgain before
 * closing; the "out" button closes first and then calls out.
 */
package com.torroria.ylgj.android.mine;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class PopAgreementCheckAgain extends BasePopupWindow {
    /**
     * Must be non-null; both click handlers call it without a check.
     */
    checkOutListener mCheckOutListener;

    public PopAgreementCheckAgain(Context context, checkOutListener checkOutListener) {
        super(context);
        this.mCheckOutListener = checkOutListener;
        findViewById(R.id.think_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls back while the popup is still showing, then dismisses it.
                mCheckOutListener.thinkAgain();
                dismiss();
            }
        });
        findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before the callback, so any screen the out handler opens does not sit
                // under this popup.
                dismiss();
                mCheckOutListener.out();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Supplies the content view that the constructor's findViewById calls search, so the two
        // button ids must exist in this layout.
        return createPopupById(R.layout.pop_agreement_double);
    }


    public interface checkOutListener {
        void out();

        void thinkAgain();
    }


}
