/*
 * Assigns the eight TextView fields of WalletRecordDetailActivity from their layout ids and clears
 * them again in unbind; it attaches no listeners. Utils.findRequiredViewAsType fails with the
 * quoted field name if an id is missing from the layout or has another view type.
 */
package cn.torroria.wallet.ui.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class WalletRecordDetailActivity_ViewBinding implements Unbinder {
    private WalletRecordDetailActivity target;

    public WalletRecordDetailActivity_ViewBinding(WalletRecordDetailActivity target) {
        // Binds against the activity window's decor view, so the layout must be inflated before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WalletRecordDetailActivity_ViewBinding(WalletRecordDetailActivity target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvWaterType = Utils.findRequiredViewAsType(source, R.id.tv_water_type, "field 'tvWaterType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvEx = Utils.findRequiredViewAsType(source, R.id.tv_ex, "field 'tvEx'", TextView.class);
        target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletRecordDetailActivity target = this.target;
        // unbind may run only once; the second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected even while the activity object lingers.
        target.tvMoney = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvBalance = null;
        target.tvWaterType = null;
        target.tvNum = null;
        target.tvEx = null;
        target.tvCz = null;
    }
}
