/*
 * Unit picker popup where each of four options dismisses the popup and then passes a unit label to
 * the listener set through setSelectUnitListener. tv_dun, tv_fang and tv_tang send the fixed
 * labels 吨, 方 and 趟, and tv_custom sends null. A tap still dismisses the popup when no listener is
 * set.
 */
package com.torroria.ylgj.android.publish.invoce.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class UnitPopup extends BasePopupWindow {



    public interface SelectUnitListener{
        public void onSelect(String text);
    }

    /**
     * Null until setSelectUnitListener is called; each handler reads the field at tap time, so the
     * listener can be attached or swapped after construction.
     */
    private SelectUnitListener selectUnitListener;
    public UnitPopup(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent(){
        findViewById(R.id.tv_dun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the popup is closed even when no listener is present.
                dismiss();
                if(selectUnitListener!=null){
                    selectUnitListener.onSelect("吨");
                }
            }
        });

        findViewById(R.id.tv_fang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(selectUnitListener!=null){
                    selectUnitListener.onSelect("方");
                }
            }
        });

        findViewById(R.id.tv_tang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(selectUnitListener!=null){
                    selectUnitListener.onSelect("趟");
                }
            }
        });

        findViewById(R.id.tv_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(selectUnitListener!=null){
                    // null instead of a label is how the custom option is told apart from the
                    // three fixed units, so a listener has to check for null before using the
                    // text.
                    selectUnitListener.onSelect(null);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_unit);
    }


    public void setSelectUnitListener(SelectUnitListener selectUnitListener) {
        this.selectUnitListener = selectUnitListener;
    }
}
