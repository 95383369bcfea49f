/*
 * Binds WalletMainActivity's view fields to the layout through ButterKnife helpers, and sends
 * clicks on tv_more to onViewClicked. The one-argument constructor uses the window's decor view as
 * the source, and every required lookup throws if its id is missing from the layout. unbind clears
 * the fields and the listener, and may run only once.
 */
package cn.torroria.wallet.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
    private WalletMainActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View tvMoreClickView;

    public WalletMainActivity_ViewBinding(WalletMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the click
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.walletList = Utils.findRequiredViewAsType(source, R.id.rv_wallet_list, "field 'walletList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletMainActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.llContent = null;
        target.tvMore = null;
        target.walletList = null;

        tvMoreClickView.setOnClickListener(null);
        tvMoreClickView = null;
    }
}
