/*
 * Lets the user choose how a loan is used. Chained setters store bank cards, a selected card, a
 * summary and a listener, and show() reads them at that moment, so they must be set before it is
 * called. show() builds rows inside a ThemedDialog: a title, a pay-direct row, a card row when a
 * card can be found, and a cancel row. Both choice rows close the dialog and report pay code 1 or
 * 2 to the listener; cancel only closes it.
 */
package com.mirorix.sxsdk.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.bean.PayMethodSummary;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.view.dialog.ThemedDialog;

import java.util.List;

/**
 * How to use the loan: pay the order straight from the loan (pay code 1), or draw it onto the
 * selected bank card (pay code 2, only when the member has a card).
 */
public class PayMethodSelectDialog {
    /**
     * payCode is 1 for paying straight from the loan and 2 for drawing onto a card. For code 1 the
     * card is whatever setSelectedBankcard stored, which may be null.
     */
    public interface OnMethodSelectedListener {
        void onSelected(PayMethodSummary.Bankcard bankcard, int payCode);
    }

    private final Activity activity;
    private List<PayMethodSummary.Bankcard> bankcards;
    private PayMethodSummary.Bankcard selectedBankcard;
    private PayMethodSummary payMethodSummary;
    private OnMethodSelectedListener listener;

    public PayMethodSelectDialog(Activity activity) {
        this.activity = activity;
    }

    public PayMethodSelectDialog setBankcards(List<PayMethodSummary.Bankcard> bankcards) {
        this.bankcards = bankcards;
        return this;
    }

    public PayMethodSelectDialog setSelectedBankcard(PayMethodSummary.Bankcard bankcard) {
        this.selectedBankcard = bankcard;
        return this;
    }

    public PayMethodSelectDialog setPayMethodSummary(PayMethodSummary summary) {
        this.payMethodSummary = summary;
        return this;
    }

    public PayMethodSelectDialog setOnMethodSelectedListener(OnMethodSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final ThemedDialog dialog = new ThemedDialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = row("选择借款方式");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        // The available amount is added to the label only when a summary is set and its loanLimit
        // is non-empty; otherwise the label stands alone.
        String limit = payMethodSummary == null ? null : payMethodSummary.loanLimit;
        TextView direct = row("链e贷直接支付" + (TextUtils.isEmpty(limit) ? "" : "（可借 ¥" + CardNoFormatter.formatAmount(limit) + "）"));
        direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onSelected(selectedBankcard, 1);
            }
        });
        root.addView(direct);
        // Prefers the selected card, else the first card in the list. With neither, no card row is
        // added and only pay-direct and cancel remain.
        final PayMethodSummary.Bankcard card = selectedBankcard != null ? selectedBankcard
                : (bankcards != null && !bankcards.isEmpty() ? bankcards.get(0) : null);
        if (card != null) {
            // A null card name shows as empty, followed by the text CardNoFormatter.tail returns
            // for the card number with 4.
            TextView toCard = row("借款至银行卡支付（" + (card.cardName == null ? "" : card.cardName)
                    + " 尾号" + CardNoFormatter.tail(card.cardNo, 4) + "）");
            toCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Reports the card captured when show() ran, not the current field, so setter
                    // calls made after show() do not change what is reported.
                    if (listener != null) listener.onSelected(card, 2);
                }
            });
            root.addView(toCard);
        }
        TextView cancel = row("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    private TextView row(String text) {
        TextView tv = new TextView(activity);
        // 16dp of padding, truncated rather than rounded: at density 2.75 this gives 44 pixels.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // The one-argument setTextSize is in sp units.
        tv.setTextSize(15);
        tv.setTextColor(0xff333333);
        tv.setText(text);
        return tv;
    }
}
