/*
 * Binds OpneICBCGuideActivity's five text views from its decor view or a given source view. Only
 * tv_icbc_guide_auth gets a debouncing listener, which forwards to the activity's onClick. unbind
 * nulls the fields and removes that listener.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class OpneICBCGuideActivity_ViewBinding implements Unbinder {
  private OpneICBCGuideActivity target;

  private View view2131428621;

  public OpneICBCGuideActivity_ViewBinding(OpneICBCGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpneICBCGuideActivity_ViewBinding(final OpneICBCGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // contain all five views.
    target.tv_copy_url = Utils.findRequiredViewAsType(source, R.id.tv_copy_url, "field 'tv_copy_url'", TextView.class);
    target.tv_icbc_guide_title = Utils.findRequiredViewAsType(source, R.id.tv_icbc_guide_title, "field 'tv_icbc_guide_title'", TextView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icbc_guide_auth, "field 'tv_icbc_guide_auth' and method 'onClick'");
    target.tv_icbc_guide_auth = Utils.castView(view, R.id.tv_icbc_guide_auth, "field 'tv_icbc_guide_auth'", TextView.class);
    // Stored only so that unbind can clear the listener.
    view2131428621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
  }

  @Override
  public void unbind() {
    OpneICBCGuideActivity target = this.target;
    // target marks whether the binding is live, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_copy_url = null;
    target.tv_icbc_guide_title = null;
    target.tv_title_1 = null;
    target.tv_icbc_guide_auth = null;
    target.tv_title_2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131428621.setOnClickListener(null);
    view2131428621 = null;
  }
}
