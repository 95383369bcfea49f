/*
 * Attaches the card-holder dialog's fields to views from its layout and sends clicks on both
 * buttons to the single onViewClicked, which tells them apart by view id. unbind clears the fields
 * and both listeners and may run only once.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class CardHolderMessageDialog_ViewBinding implements Unbinder {
  private CardHolderMessageDialog target;

  /**
   * The two button views are held so unbind can detach their listeners.
   */
  private View tvKonwView;

  private View tvChangeNameView;

  public CardHolderMessageDialog_ViewBinding(final CardHolderMessageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_konw, "field 'tvKonw' and method 'onViewClicked'");
    target.tvKonw = Utils.castView(view, R.id.tv_konw, "field 'tvKonw'", TextView.class);
    tvKonwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Looked up as a plain View with no cast, since the dialog only toggles its visibility.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName' and method 'onViewClicked'");
    target.tvChangeName = Utils.castView(view, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    tvChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlBackgroud = Utils.findRequiredViewAsType(source, R.id.rl_backgroud, "field 'rlBackgroud'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardHolderMessageDialog target = this.target;
    // target doubles as the bound flag; nulling it makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKonw = null;
    target.views = null;
    target.tvChangeName = null;
    target.tvMessage = null;
    target.rlBackgroud = null;

    // Removing the listeners releases the dialog reference captured by each anonymous class.
    tvKonwView.setOnClickListener(null);
    tvKonwView = null;
    tvChangeNameView.setOnClickListener(null);
    tvChangeNameView = null;
  }
}
