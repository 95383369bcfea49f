/*
 * Assigns LoactionSearchActivity's view fields from views found by id in a source view. Clicks on
 * the back icon and the cancel text go to onClickView through debouncing listeners. The clickable
 * views are kept in fields so unbind can detach their listeners and release every reference, and
 * unbind can succeed only once.
 */
package com.torroria.publish.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.publish.R;

public class LoactionSearchActivity_ViewBinding implements Unbinder {
    private LoactionSearchActivity target;

    private View view2131427729;

    private View view2131428401;

    public LoactionSearchActivity_ViewBinding(LoactionSearchActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoactionSearchActivity_ViewBinding(final LoactionSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is of another type; the
        // string names the field in that error.
        target.mEtSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchKey'", EditText.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        view2131427729 = view;
        // The debouncing listener drops rapid repeat taps, so onClickView runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
        view2131428401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoactionSearchActivity target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearchKey = null;
        target.mRvSearchResult = null;
        target.mRvHistory = null;
        target.mLlHistory = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        view2131427729.setOnClickListener(null);
        view2131427729 = null;
        view2131428401.setOnClickListener(null);
        view2131428401 = null;
    }
}
