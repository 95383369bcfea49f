/*
 * Binds ICBCBackListFragment's state layout and refresh text by id and expected type, and unbind
 * clears both fields. A second unbind throws because the target is already null.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.torroria.common.R;

/**
 * R here is com.torroria.common.R, so state_layout resolves from that module while tv_refresh comes
 * from the app's R.
 */
public class ICBCBackListFragment_ViewBinding implements Unbinder {
    private ICBCBackListFragment target;

    public ICBCBackListFragment_ViewBinding(ICBCBackListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time when the id is absent or its view is not a
        // CapaLayout, rather than leaving a null field for afterCreate.
        target.tontentLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'tontentLayout'", CapaLayout.class);
        target.refreshTextView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_refresh, "field 'refreshTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ICBCBackListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tontentLayout = null;
        target.refreshTextView = null;
    }
}
