package com.torroria.ylgj.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

/**
 * Tells the shipper that the order's driver has not finished real-name authentication yet, so the
 * action asked for cannot go on. The button only closes it.
 */
public class DriverHasNotAuthWarnPop extends BasePopupWindow {

    public DriverHasNotAuthWarnPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.tv_driver_not_auth_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_driver_not_auth_warn);
    }
}
