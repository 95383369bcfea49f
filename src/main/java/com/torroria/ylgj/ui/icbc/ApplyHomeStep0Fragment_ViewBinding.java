/*
 * Connects ApplyHomeStep0Fragment to its layout. The constructor looks up title and simpleToolBar
 * and sends clicks on the call view and both apply views to onViewClicked; unbind reverses all of
 * it. The three view fields are kept only so unbind can remove their listeners.
 */
package com.torroria.ylgj.ui.icbc;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.R;

public class ApplyHomeStep0Fragment_ViewBinding implements Unbinder {
    private ApplyHomeStep0Fragment target;

    private View view2131299063;
    private View view2131299028;
    private View view2131299029;

    public ApplyHomeStep0Fragment_ViewBinding(final ApplyHomeStep0Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        // title and toolbar resolve their ids from the com.pelvotia.base and cn.torroria.wallet R
        // classes.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.simpleToolBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_call_now, "method 'onViewClicked'");
        view2131299063 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has finished with
        // the current one, so a quick double tap does not open two dialogs or start two checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_apply_now, "method 'onViewClicked'");
        view2131299028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_apply_now_1, "method 'onViewClicked'");
        view2131299029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyHomeStep0Fragment target = this.target;
        // A second unbind throws rather than silently repeating, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.simpleToolBar = null;

        // Removing each listener drops its reference to the fragment, so the views no longer call
        // onViewClicked after unbinding.
        view2131299063.setOnClickListener(null);
        view2131299063 = null;
        view2131299028.setOnClickListener(null);
        view2131299028 = null;
        view2131299029.setOnClickListener(null);
        view2131299029 = null;
    }
}
