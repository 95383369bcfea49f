/*
 * Share menu subclass that stores a paths string and leaves both init and the item-tap hook empty.
 * Taps therefore do nothing, and only the base dialog's cancel button acts.
 */
package com.torroria.new_ylgj.share;

import android.content.Context;
import android.view.View;

import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;

public class ShareBitmapDialog extends ShareBaseDialog {

    private String paths;
    public ShareBitmapDialog( Context context,String paths) {
        super(context);
        // Assigned after the base constructor has already run init, so paths is null during init.
        this.paths = paths;
    }


    @Override
    protected void init() {
    }

    @Override
    protected void onItemClick(CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE shareE, int position) {
    }
}
