/*
 * Binds the operator screen's views to the activity's fields and routes taps on the search and add
 * views to its onViewClicked. The two clickable views are kept in fields so that unbind can detach
 * their listeners; unbind also nulls every view field and throws if it is called twice. The ids
 * come from several resource classes, and every one must resolve within the inflated layout or
 * construction fails.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOpteratorActivity_ViewBinding implements Unbinder {
  private AddOpteratorActivity target;

  private View searchClickView;
  private View addClickView;

  public AddOpteratorActivity_ViewBinding(AddOpteratorActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddOpteratorActivity_ViewBinding(final AddOpteratorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, com.torroria.android.ylgj.R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread next runs, so a
    // quick double tap does not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTx = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_tx, "field 'ivTx'", CircleImageView.class);
    // The name view id is taken from com.torroria.common.R, unlike the ids of the views around it.
    target.name = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tel, "field 'tel'", TextView.class);
    view = Utils.findRequiredView(source, com.pelvotia.base.R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, com.pelvotia.base.R.id.add, "field 'add'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.result_panel, "field 'resultPanel'", LinearLayout.class);
    target.nonDataPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.non_data_panel, "field 'nonDataPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddOpteratorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNumber = null;
    target.search = null;
    target.ivTx = null;
    target.name = null;
    target.tel = null;
    target.add = null;
    target.resultPanel = null;
    target.nonDataPanel = null;

    // Listeners are cleared before the view references are dropped, so the detached views no
    // longer point back at the activity through them.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
