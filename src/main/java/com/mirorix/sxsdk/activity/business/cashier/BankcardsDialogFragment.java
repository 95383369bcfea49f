/*
 * Shows a cancelable dialog listing bank cards, with a check mark on the selected one. Callers
 * configure it through chained setters before showing it. onViewCreated passes the list and the
 * preselected card to the adapter. Tapping a row records it as selected and dismisses the dialog.
 * onDismiss then reports any selected card to the listener.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.bean.PayMethodSummary;
import com.mirorix.sxsdk.view.dialog.ThemedDialog;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.utils.SpannableBuilder;

import java.util.List;

public class BankcardsDialogFragment extends DialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView cancelView;
    private TextView confirmView;
    private BankcardAdapter adapter;
    private OnBankcardSelectedListener listener;
    /**
     * The list and the preselected card are read only in onViewCreated, so setting them after the
     * view exists does not change what is shown.
     */
    private List<PayMethodSummary.Bankcard> bankcards;
    private PayMethodSummary.Bankcard selectedBankcard;

    public interface OnBankcardSelectedListener {
        void onSelected(PayMethodSummary.Bankcard bankcard);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel by touching outside or pressing back still ends in onDismiss, which reports
        // whatever card the adapter holds.
        Dialog dialog = new ThemedDialog(requireContext());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_frag_dialog_bankcards, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_bankcard);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        return view;
    }

    /**
     * Runs however the dialog closes, including cancel and a row tap, and reports the adapter's
     * current card when both it and the listener are non-null. The confirm button calls the
     * listener itself and then dismisses, so onDismiss reports the same card a second time.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        PayMethodSummary.Bankcard bankcard = adapter.getSelectedBankcard();
        if (bankcard != null && listener != null) {
            listener.onSelected(bankcard);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new BankcardAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setBankcards(bankcards);
        adapter.setSelectedBankcard(selectedBankcard);
    }

    /**
     * The setters return this so they can be chained before show.
     */
    public BankcardsDialogFragment setSelectedBankcard(PayMethodSummary.Bankcard selectedBankcard) {
        this.selectedBankcard = selectedBankcard;
        return this;
    }

    public BankcardsDialogFragment setBankcards(List<PayMethodSummary.Bankcard> bankcards) {
        this.bankcards = bankcards;
        return this;
    }

    public BankcardsDialogFragment setOnBankcardSelectedListener(OnBankcardSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            PayMethodSummary.Bankcard bankcard = adapter.getSelectedBankcard();
            if (bankcard != null && listener != null) {
                listener.onSelected(bankcard);
            }
            dismiss();
        }
    }

    /**
     * Holds the list and the current selection. bind compares cards to the selection by reference.
     */
    private static class BankcardAdapter extends RecyclerView.Adapter<BankcardAdapter.BankcardViewHolder> {
        private List<PayMethodSummary.Bankcard> bankcards;
        private PayMethodSummary.Bankcard selectedBankcard;
        BankcardsDialogFragment dialogFragment;

        public BankcardAdapter(BankcardsDialogFragment dialogFragment) {
            this.dialogFragment = dialogFragment;
        }

        @Override
        public BankcardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_bankcard, parent, false);
            return new BankcardViewHolder(view, this);
        }

        /**
         * Records the tapped card and redraws the check marks. Dismissing then routes the card to
         * the listener through onDismiss.
         */
        void onItemClicked(PayMethodSummary.Bankcard bankcard) {
            selectedBankcard = bankcard;
            notifyDataSetChanged();
            dialogFragment.dismiss();
        }

        @Override
        public int getItemCount() {
            // A null list simply shows no rows.
            return bankcards == null ? 0 : bankcards.size();
        }

        @Override
        public void onBindViewHolder(BankcardViewHolder holder, int position) {
            holder.bind(bankcards.get(position));
        }

        void setBankcards(List<PayMethodSummary.Bankcard> bankcards) {
            this.bankcards = bankcards;
            notifyDataSetChanged();
        }

        void setSelectedBankcard(PayMethodSummary.Bankcard bankcard) {
            this.selectedBankcard = bankcard;
            notifyDataSetChanged();
        }

        PayMethodSummary.Bankcard getSelectedBankcard() {
            return selectedBankcard;
        }

        static class BankcardViewHolder extends RecyclerView.ViewHolder {
            ImageView logoView;
            TextView cardNoView;
            ImageView checkedView;
            private PayMethodSummary.Bankcard bankcard;
            private final BankcardAdapter adapter;

            public BankcardViewHolder(View itemView, BankcardAdapter adapter) {
                super(itemView);
                this.adapter = adapter;
                logoView = (ImageView) itemView.findViewById(R.id.iv_bank_logo);
                cardNoView = (TextView) itemView.findViewById(R.id.tv_bankcard_no);
                checkedView = (ImageView) itemView.findViewById(R.id.iv_checked);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's bankcard field, which bind reassigns each time the
                        // recycled holder shows another row, so the tap always reports the card
                        // currently displayed.
                        BankcardViewHolder.this.adapter.onItemClicked(bankcard);
                    }
                });
            }

            void bind(PayMethodSummary.Bankcard bankcard) {
                this.bankcard = bankcard;
                // The text is the card name followed by the formatted number in parentheses. A
                // null or empty name leaves only the parenthesised part.
                cardNoView.setText(new SpannableBuilder()
                        .append(TextUtils.isEmpty(bankcard.cardName) ? "" : bankcard.cardName)
                        .append("(")
                        .append(CardNoFormatter.format(bankcard.cardNo, 4))
                        .append(")"));
                Picasso.get().load(bankcard.cardImg).into(logoView);
                // Compared by reference, so a preselected card only gets the check mark if it is
                // the same instance held in the list. INVISIBLE keeps the icon's space, so rows
                // stay aligned.
                checkedView.setVisibility(bankcard == adapter.getSelectedBankcard() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
