/*
 * Binds CertificationNotPassedDialog's two buttons and its blank area from the inflated layout,
 * and sends their clicks to onViewClicked. unbind() clears the dialog's fields and removes the
 * listeners, and it may run only once.
 */
package com.torroria.ylgj.android.advert;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class CertificationNotPassedDialog_ViewBinding implements Unbinder {
    private CertificationNotPassedDialog target;

    private View view2131296634;
    private View view2131296637;
    private View view2131297635;

    public CertificationNotPassedDialog_ViewBinding(CertificationNotPassedDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws here, with the quoted field and method names in
        // the error message. Layout changes therefore fail when the dialog is bound, not on the
        // first click.
        view = Utils.findRequiredView(source, R.id.bt_continue_to_browse, "field 'btContinueToBrowse' and method 'onViewClicked'");
        target.btContinueToBrowse = Utils.castView(view, R.id.bt_continue_to_browse, "field 'btContinueToBrowse'", Button.class);
        view2131296634 = view;
        // Debounced listener: while one click is being dispatched, further debounced clicks are
        // dropped until the main thread re-enables them, so a double tap on go-to-certification
        // starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_go_to_certification, "field 'btGoToCertification' and method 'onViewClicked'");
        target.btGoToCertification = Utils.castView(view, R.id.bt_go_to_certification, "field 'btGoToCertification'", Button.class);
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blank_space, "field 'llBlankSpace' and method 'onViewClicked'");
        target.llBlankSpace = Utils.castView(view, R.id.ll_blank_space, "field 'llBlankSpace'", LinearLayout.class);
        view2131297635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationNotPassedDialog target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btContinueToBrowse = null;
        target.btGoToCertification = null;
        target.llBlankSpace = null;

        // Listeners are removed along with the references; each one holds the dialog, so leaving
        // them in place would keep the dialog reachable from the views.
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131297635.setOnClickListener(null);
        view2131297635 = null;
    }
}
