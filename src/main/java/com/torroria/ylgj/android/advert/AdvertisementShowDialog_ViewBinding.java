/*
 * Binds AdvertisementShowDialog's four views from the inflated layout and routes each view's
 * clicks to onViewClicked; unbind() reverses this. The constructor fails fast if any id is missing
 * or has the wrong type. The four view fields keep the bound views so their listeners can be
 * removed later.
 */
package com.torroria.ylgj.android.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class AdvertisementShowDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), so a second unbind() throws instead of touching released views.
     */
    private AdvertisementShowDialog target;

    private View view2131297399;
    private View view2131297400;
    private View view2131297491;
    private View view2131297710;

    public AdvertisementShowDialog_ViewBinding(AdvertisementShowDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description text in its message;
        // castView checks the view type the same way.
        view = Utils.findRequiredView(source, R.id.iv_click_to_deleted, "field 'ivDeleted' and method 'onViewClicked'");
        target.ivDeleted = Utils.castView(view, R.id.iv_click_to_deleted, "field 'ivDeleted'", ImageView.class);
        view2131297399 = view;
        // A debouncing listener blocks further debounced clicks until the main thread re-enables
        // them with a posted task, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_click_to_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view, R.id.iv_click_to_show, "field 'ivShow'", ImageView.class);
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ticket_opening_pic, "field 'ivMakeInvoice' and method 'onViewClicked'");
        target.ivMakeInvoice = Utils.castView(view, R.id.iv_ticket_opening_pic, "field 'ivMakeInvoice'", ImageView.class);
        view2131297491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gray_space, "field 'ivLLGraySpace' and method 'onViewClicked'");
        target.ivLLGraySpace = Utils.castView(view, R.id.ll_gray_space, "field 'ivLLGraySpace'", LinearLayout.class);
        view2131297710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisementShowDialog target = this.target;
        // Target is read into a local before the field is cleared, so the dialog's fields can
        // still be nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDeleted = null;
        target.ivShow = null;
        target.ivMakeInvoice = null;
        target.ivLLGraySpace = null;

        // Listeners are removed as well as references, because each anonymous listener holds the
        // dialog as its target.
        view2131297399.setOnClickListener(null);
        view2131297399 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;
        view2131297491.setOnClickListener(null);
        view2131297491 = null;
        view2131297710.setOnClickListener(null);
        view2131297710 = null;
    }
}
