/*
 * Binds the activity's view fields to layout views by id and wires the search text's click to
 * onViewClicked; unbind undoes all of it. Every lookup is required, so a missing id throws with
 * the quoted field description in the message.
 */
package com.torroria.publish.ui.select_cyz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.publish.R;

public class SelectCyzActivity_ViewBinding implements Unbinder {
  private SelectCyzActivity target;

  private View tvSearchView;

  public SelectCyzActivity_ViewBinding(SelectCyzActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCyzActivity_ViewBinding(final SelectCyzActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // The view is kept so unbind can remove its click listener after the field is cleared.
    tvSearchView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, which
    // prevents duplicate searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectCyzActivity target = this.target;
    // A second unbind throws instead of silently clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
