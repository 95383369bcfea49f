/*
 * Butter Knife view binding for SXFAllBankListActivity: it fills the search field, delete icon and
 * bank list fields from the layout and wires the delete icon's click to onViewClicked. unbind
 * clears all of this and refuses a second call.
 */
package cn.torroria.wallet.ui.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class SXFAllBankListActivity_ViewBinding implements Unbinder {
    private SXFAllBankListActivity target;

    private View viewDelete;

    public SXFAllBankListActivity_ViewBinding(SXFAllBankListActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SXFAllBankListActivity_ViewBinding(final SXFAllBankListActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // One lookup serves both the ivDelete field and the click listener; castView checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not forwarded, since onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
        target.bankList = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'bankList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SXFAllBankListActivity target = this.target;
        // Throws when bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.ivDelete = null;
        target.bankList = null;

        // Detaches the listener so the view no longer calls into the activity.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
