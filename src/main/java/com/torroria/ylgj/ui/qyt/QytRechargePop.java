/*
 * Shows a popup with the account details needed to top up the wallet, and lets the user copy them
 * to the clipboard as one text block. The constructor fills four labels from the given data bean
 * and builds the copy text once. The copy button later reads that stored text. A field that is
 * empty in the bean keeps the layout's default label text and appears as an empty value in the
 * copied text.
 */
package com.torroria.ylgj.ui.qyt;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.torroria.android.ylgj.R;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class QytRechargePop extends BasePopupWindow {
    private QYTWalletBalanceModel.DataBean dataBean;
    /**
     * Stays empty when the bean is null, so copying then puts an empty string on the clipboard.
     */
    private String copyContent = "";

    public QytRechargePop(Context context, QYTWalletBalanceModel.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });

        TextView accNoView = (TextView) findViewById(R.id.accNo);
        TextView nameView = (TextView) findViewById(com.torroria.common.R.id.name);
        TextView bankNumView = (TextView) findViewById(R.id.bank_num);
        TextView bankNameView = (TextView) findViewById(R.id.bank_name);

        // Locals start empty so that a missing bean field adds an empty value to the copied text
        // instead of the word null that Java string concatenation would produce.
        String account = "", enterpriseName = "", bankNo = "", bankName = "";
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getTlQytAccount())) {
                accNoView.setText(dataBean.getTlQytAccount());
                account = dataBean.getTlQytAccount();
            }
            if (!TextUtils.isEmpty(dataBean.getEnterpriseName())) {
                nameView.setText(dataBean.getEnterpriseName());
                enterpriseName = dataBean.getEnterpriseName();
            }
            if (!TextUtils.isEmpty(dataBean.getAccountBank())) {
                bankNumView.setText(dataBean.getAccountBank());
                bankNo = dataBean.getAccountBank();
            }
            if (!TextUtils.isEmpty(dataBean.getAccountName())) {
                bankNameView.setText(dataBean.getAccountName());
                bankName = dataBean.getAccountName();
            }

            copyContent = "收款账户：" + account + "\n"
                    + "收款账户名称：" + enterpriseName + "\n"
                    + "收款银行名称：" + bankNo + "\n"
                    + "收款银行行号：" + bankName + "\n";
        }

        //复制
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // The copied text is fixed at construction and reflects the bean as it was when the
            // popup was built.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copyContent);
            ToastUtils.show("复制成功");
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qyt_recharge_info);
    }
}
