/*
 * Connects WalletRecordListActivity to its layout: six fields are looked up by id, and the
 * category text and the month row each get a debouncing listener that forwards the clicked view to
 * onClickView, where the activity dispatches by id. unbind clears the fields and both listeners
 * and may run only once.
 */
package cn.torroria.wallet.ui.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletRecordListActivity_ViewBinding implements Unbinder {
    private WalletRecordListActivity target;

    private View categrayView;
    private View screenTimeView;

    public WalletRecordListActivity_ViewBinding(WalletRecordListActivity target) {
        // Uses the activity window's decor view as the root, so the content view must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public WalletRecordListActivity_ViewBinding(final WalletRecordListActivity target, View source) {
        this.target = target;

        View view;
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv_activity_record_recycleview, "field 'recycleView'", RecyclerView.class);
        target.newList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'newList'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
        target.mTvScreenTime = Utils.findRequiredViewAsType(source, R.id.tv_screen_time, "field 'mTvScreenTime'", TextView.class);
        target.mTvOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_out_money, "field 'mTvOutMoney'", TextView.class);
        // tv_categary is both a field and a click target: the view is fetched once and then cast,
        // so the field and the listener share the same view.
        view = Utils.findRequiredView(source, R.id.tv_categary, "field 'tvCategray' and method 'onClickView'");
        target.tvCategray = Utils.castView(view, R.id.tv_categary, "field 'tvCategray'", TextView.class);
        categrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The month row is bound only for clicks; no field holds it.
        view = Utils.findRequiredView(source, R.id.ll_screen_time, "method 'onClickView'");
        screenTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletRecordListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.newList = null;
        target.stateLayout = null;
        target.mTvScreenTime = null;
        target.mTvOutMoney = null;
        target.tvCategray = null;

        // Removing the listeners drops their references to the activity.
        categrayView.setOnClickListener(null);
        categrayView = null;
        screenTimeView.setOnClickListener(null);
        screenTimeView = null;
    }
}
