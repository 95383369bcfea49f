/*
 * Base for full-screen dialog fragments that binds ButterKnife views, Apollo receivers and
 * fragment arguments once the view exists, and releases those bindings on dismiss. A
 * BehaviorProcessor publishes RxLife.ON_DISMISS so subscribers can tie their work to the dialog's
 * life, and it replays that last value to anyone who subscribes later.
 */
package com.torroria.ylgj.android.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.mall.library.util.rx.RxLife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.tic.core.view.TicFullDialogFragment;

import io.reactivex.processors.BehaviorProcessor;

public abstract class BaseFullScreenDialogFragment extends TicFullDialogFragment {
    public static final String TAG = BaseFullScreenDialogFragment.class.getSimpleName();
    private Unbinder mButterKnifeUnbinder;
    private ApolloBinder mApolloBinder;
    private final BehaviorProcessor<Integer> behavior
            = BehaviorProcessor.create();

    public BehaviorProcessor<Integer> getBehavior() {
        return behavior;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds against getRootView() rather than the view argument, and all three bindings finish
        // before super.onViewCreated runs.
        mButterKnifeUnbinder = ButterKnife.bind(this, getRootView());
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Making scaledDensity equal density means sp sizes ignore the user's font scale and scale
        // like dp.
        dm.scaledDensity = dm.density;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Emitted before the teardown so subscribers hear of the dismiss while the bindings are
        // still in place.
        behavior.onNext(RxLife.ON_DISMISS);
        // Each unbind has its own try so a failure in one still lets the other and super.onDismiss
        // run; the unbinder is nulled because a second ButterKnife unbind throws.
        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception e) {
        }
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception e) {
        }
        super.onDismiss(dialog);
    }
}
