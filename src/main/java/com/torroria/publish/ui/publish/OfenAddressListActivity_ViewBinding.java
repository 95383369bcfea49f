/*
 * Assigns the top bar, list and add button of OfenAddressListActivity from views looked up by id,
 * failing at once if any is missing or of another type. unbind clears those three fields and
 * releases the activity. It can run once, and a second call throws.
 */
package com.torroria.publish.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class OfenAddressListActivity_ViewBinding implements Unbinder {
    private OfenAddressListActivity target;

    public OfenAddressListActivity_ViewBinding(OfenAddressListActivity target) {
        // The source is the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OfenAddressListActivity_ViewBinding(OfenAddressListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvList'", RecyclerView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    }

    @Override
    public void unbind() {
        OfenAddressListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvList = null;
        target.add = null;
    }
}
