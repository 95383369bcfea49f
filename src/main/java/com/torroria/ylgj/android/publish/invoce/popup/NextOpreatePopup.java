/*
 * Popup with an electronic option and a paper option that forward a tap to an OpreaterListener
 * supplied later through setListener. With a listener set, a tap dismisses the popup and then
 * calls onElectronic or onPaper.
 */
package com.torroria.ylgj.android.publish.invoce.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class NextOpreatePopup extends BasePopupWindow {

    private OpreaterListener listener;

    public NextOpreatePopup(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent(){
        findViewById(R.id.ll_electronic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check also wraps dismiss, so while no listener is set a tap neither
                // closes the popup nor reports anything.
                if(listener!=null){
                    dismiss();
                    listener.onElectronic();
                }
            }
        });

        findViewById(R.id.ll_paper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    dismiss();
                    listener.onPaper();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_next_opreate);
    }

    public void setListener(OpreaterListener listener) {
        this.listener = listener;
    }

    public interface OpreaterListener{
        public void onElectronic();
        public void onPaper();
    }


}
