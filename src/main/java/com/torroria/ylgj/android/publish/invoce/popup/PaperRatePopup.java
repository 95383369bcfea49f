/*
 * Popup with two rate options, ll_rate_one and ll_rate_two, each mapped to onRateOne or onRateTwo
 * on a listener supplied through setListener after construction. The popup is dismissed before the
 * matching callback runs.
 */
package com.torroria.ylgj.android.publish.invoce.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class PaperRatePopup extends BasePopupWindow {

    private OpreaterListener listener;

    public PaperRatePopup(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent(){
        findViewById(R.id.ll_rate_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored and the popup stays open.
                if(listener!=null){
                    dismiss();
                    listener.onRateOne();
                }
            }
        });

        findViewById(R.id.ll_rate_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    dismiss();
                    listener.onRateTwo();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_paper_rate);
    }

    /**
     * The handlers read this field on every tap, so the listener can be set or replaced at any
     * time and the latest one receives the next choice.
     */
    public void setListener(OpreaterListener listener) {
        this.listener = listener;
    }

    public interface OpreaterListener{
        public void onRateOne();
        public void onRateTwo();
    }


}
