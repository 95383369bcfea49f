/*
 * Binds ShipOrderMainActivity's views through ButterKnife. The constructor looks up the top bar,
 * radio group, pager and both radio buttons under the given root, writes them into the activity's
 * package-private fields, and routes both buttons' check changes to onCheckChanged. unbind
 * reverses this once, clearing the fields and listeners.
 */
package com.torroria.shiporder.v.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.citypicker.R;

public class ShipOrderMainActivity_ViewBinding implements Unbinder {
    private ShipOrderMainActivity target;
    private View rb1View;
    private View rb2View;

    @UiThread
    public ShipOrderMainActivity_ViewBinding(ShipOrderMainActivity target) {
        // With no root given, the window's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipOrderMainActivity_ViewBinding(ShipOrderMainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or of another type, so a layout missing
        // any of these views fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.rg = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.rg, "field 'rg'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.vp, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.rb1, "method 'onCheckChanged'");
        // Both buttons share one handler; onCheckChanged tells them apart by id and ignores
        // uncheck events.
        rb1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.rb2, "method 'onCheckChanged'");
        rb2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChanged(button, checked);
            }
        });
        // The list order rb1, rb2 matches pager pages 0 and 1, which onPageSelected relies on when
        // it indexes rbList by position.
        target.rbList = Utils.listOf(
                Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.rb1, "field 'rbList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.rb2, "field 'rbList'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipOrderMainActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rg = null;
        target.viewPager = null;
        target.rbList = null;

        ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
        // The kept button references exist only so their listeners can be detached here; after
        // this, the binding holds no views.
        rb1View = null;
        ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
        rb2View = null;
    }
}
