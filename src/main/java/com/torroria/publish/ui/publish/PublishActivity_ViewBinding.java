/*
 * Connects a PublishActivity to its layout: the constructor looks up the top bar, radio group,
 * pager and two radio buttons from a source view and stores them in the activity's fields. It also
 * forwards check changes of both buttons to the activity's onCheckChanged. unbind undoes all of
 * this and may be called only once.
 */
package com.torroria.publish.ui.publish;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;
    private View view2131428054;
    private View view2131428055;

    public PublishActivity_ViewBinding(PublishActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PublishActivity_ViewBinding(PublishActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type, so a layout
        // missing any of these ids fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rb1, "method 'onCheckChanged'");
        // The button is kept so unbind can remove the listener attached next.
        view2131428054 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb2, "method 'onCheckChanged'");
        view2131428055 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChanged(button, checked);
            }
        });

        // rb1 and rb2 are looked up a second time and grouped, in that order, as rbList.
        target.rbList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rbList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rbList'", RadioButton.class));
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // The target is cleared first, so a second unbind call throws instead of detaching the
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled before the listeners are removed from the two stored
        // buttons.
        target.toolbar = null;
        target.rg = null;
        target.viewPager = null;
        target.rbList = null;

        ((CompoundButton) view2131428054).setOnCheckedChangeListener(null);
        view2131428054 = null;
        ((CompoundButton) view2131428055).setOnCheckedChangeListener(null);
        view2131428055 = null;
    }
}
