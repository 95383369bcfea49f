/*
 * Binds MainFragmentActivity's rbPublish radio button from the activity's window decor view, or
 * from a given root view, and casts it to RadioButton. unbind clears the field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class MainFragmentActivity_ViewBinding implements Unbinder {
    private MainFragmentActivity target;

    public MainFragmentActivity_ViewBinding(MainFragmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainFragmentActivity_ViewBinding(MainFragmentActivity target, View source) {
        this.target = target;

        target.rbPublish = Utils.findRequiredViewAsType(source, R.id.rb_publish, "field 'rbPublish'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbPublish = null;
    }
}
