/*
 * Binds SplashActivity's three login views by id and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor fills tvReg,
 * tvLogin and llLogin with Utils.findRequiredViewAsType, which throws if a view is missing or has
 * another type.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.tvReg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvReg'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Clearing target makes unbind usable only once; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbinding.
        target.tvReg = null;
        target.tvLogin = null;
        target.llLogin = null;
    }
}
