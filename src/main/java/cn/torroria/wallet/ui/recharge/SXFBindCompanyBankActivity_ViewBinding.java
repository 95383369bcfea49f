/*
 * Butter Knife view binding for SXFBindCompanyBankActivity: it fills the four input fields and the
 * confirm view from the layout. The activity sets the click handling itself in onCreate, and
 * unbind nulls the fields.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class SXFBindCompanyBankActivity_ViewBinding implements Unbinder {
    private SXFBindCompanyBankActivity target;

    public SXFBindCompanyBankActivity_ViewBinding(SXFBindCompanyBankActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SXFBindCompanyBankActivity_ViewBinding(SXFBindCompanyBankActivity target, View source) {
        this.target = target;

        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
        target.etAccountNum = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'etAccountNum'", EditText.class);
        // This id is bound as an EditText, which matches the field's declared type.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", EditText.class);
        target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
        target.comfir = Utils.findRequiredViewAsType(source, R.id.comfir, "field 'comfir'", TextView.class);
    }

    @Override
    public void unbind() {
        SXFBindCompanyBankActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccountName = null;
        target.etAccountNum = null;
        target.tvBankName = null;
        target.etOpenBank = null;
        target.comfir = null;
    }
}
