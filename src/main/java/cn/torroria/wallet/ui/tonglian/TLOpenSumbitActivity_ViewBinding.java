/*
 * Binds a TLOpenSumbitActivity's views to its fields and sends clicks on ten views to the
 * activity's single onViewClicked handler. The constructor finds each view by id under a root
 * view. Where the activity has a field for that view, it casts the view into the field. It keeps a
 * private reference to each clickable view and attaches a debouncing click listener. unbind
 * reverses this: it nulls the activity fields, detaches every listener and drops the kept
 * references. It may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package cn.torroria.wallet.ui.tonglian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.torroria.common.widget.ClearEditText;

public class TLOpenSumbitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a repeated unbind call is
   * detected.
   */
  private TLOpenSumbitActivity target;

  /**
   * Each of these ten fields keeps one view that got a click listener, so unbind can detach it
   * later. For the three views with no activity field (load confirm, load customer, submit), these
   * fields are the only references kept.
   */
  private View view2131296495;

  private View view2131296505;

  private View view2131296509;

  private View view2131296516;

  private View view2131296502;

  private View view2131296513;

  private View view2131297135;

  private View view2131297098;

  private View view2131297099;

  private View view2131297150;

  /**
   * Uses the activity window's decor view as the search root, so a view anywhere in the window's
   * hierarchy can be found.
   */
  public TLOpenSumbitActivity_ViewBinding(TLOpenSumbitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so views can be looked up under any given view. A required view that is
   * missing under source, or that has the wrong type for castView, makes the lookup throw with the
   * quoted field or method description.
   */
  public TLOpenSumbitActivity_ViewBinding(final TLOpenSumbitActivity target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for every lookup, so each view is copied into its own kept
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.iv_id_evidence, "field 'iv_id_evidence' and method 'onViewClicked'");
    target.iv_id_evidence = Utils.castView(view, R.id.iv_id_evidence, "field 'iv_id_evidence'", ImageView.class);
    view2131296495 = view;
    // The debouncing listener drops a repeat click until the main thread has run its next posted
    // task. Rapid double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so the activity must tell
        // the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gps, "field 'iv_gps' and method 'onViewClicked'");
    target.iv_gps = Utils.castView(view, R.id.iv_gps, "field 'iv_gps'", ImageView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accompany_evidence, "field 'iv_accompany_evidence' and method 'onViewClicked'");
    target.iv_accompany_evidence = Utils.castView(view, R.id.iv_accompany_evidence, "field 'iv_accompany_evidence'", ImageView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_mv, "field 'tv_door_mv' and method 'onViewClicked'");
    // tv_door_mv is cast to ImageView despite its prefix, so the layout must declare that id as an
    // ImageView.
    target.tv_door_mv = Utils.castView(view, R.id.tv_door_mv, "field 'tv_door_mv'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_benefit, "field 'iv_benefit' and method 'onViewClicked'");
    target.iv_benefit = Utils.castView(view, R.id.iv_benefit, "field 'iv_benefit'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_willing_mv, "field 'iv_willing_mv' and method 'onViewClicked'");
    target.iv_willing_mv = Utils.castView(view, R.id.iv_willing_mv, "field 'iv_willing_mv'", ImageView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no click listener and no kept reference, so unbind only nulls their
    // activity fields.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_place, "field 'tv_check_place' and method 'onViewClicked'");
    target.tv_check_place = Utils.castView(view, R.id.tv_check_place, "field 'tv_check_place'", TextView.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three views are looked up only to receive clicks; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_load_comfir, "method 'onViewClicked'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_costomer, "method 'onViewClicked'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sumbit, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TLOpenSumbitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later unbind call hit the guard above.
    this.target = null;

    target.iv_id_evidence = null;
    target.iv_gps = null;
    target.iv_accompany_evidence = null;
    target.tv_door_mv = null;
    target.iv_benefit = null;
    target.iv_willing_mv = null;
    target.et_name = null;
    target.et_account = null;
    target.tv_check_place = null;

    // Detaching each listener drops the anonymous listener objects, which hold the activity, from
    // views that may outlive the binding.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
