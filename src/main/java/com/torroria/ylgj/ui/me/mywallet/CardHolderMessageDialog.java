/*
 * Shows a card-holder notice whose wording depends on a mode string passed through the arguments
 * bundle. In the "get" mode an extra action is shown that opens the wallet-cancellation dialog and
 * closes this one. In the "not" mode that action and the views element are hidden.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

/***
 * 持卡人 信息弹窗
 */

public class CardHolderMessageDialog extends BaseFullDialogFragment {
    public static final String CARD_HOLDER_MESSAGE_GET = "card_holder_message_get";
    public static final String CARD_HOLDER_MESSAGE_NOT = "card_holder_message_not";

    @Override
    public void afterCreate(Bundle bundle) {
        initDate();
    }

    public static CardHolderMessageDialog newInstance(String msg) {
        Bundle bundle = new Bundle();
        // initDate reads this same key, so the two must stay in step.
        bundle.putString("isGetCard", msg);
        CardHolderMessageDialog cardHolderMessageDialog = new CardHolderMessageDialog();
        cardHolderMessageDialog.setArguments(bundle);
        return cardHolderMessageDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cardholder_information_get;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_name:
                // The cancellation dialog is shown before this one dismisses itself, both through
                // the same fragment manager.
                new CancellationPurseDialogFragment().show(getFragmentManager(), null);//跳转注销弹窗
                dismiss();
                break;
            case R.id.tv_konw:
                dismiss();
                break;
        }
    }

    private void initDate() {
        // Alpha 200 out of 255 leaves the background slightly see-through.
        rlBackgroud.getBackground().setAlpha(200);
        String isGetCard = getArguments().getString("isGetCard");
        // The two checks are exclusive; a null or unknown value matches neither, leaving the
        // layout's default text and visibility.
        if (CARD_HOLDER_MESSAGE_GET.equals(isGetCard)) {
            tvMessage.setText("为了您的资金安全，只能绑定当前持卡人的银行卡，如需绑定其他人的银行卡，请更换实名信息");
            tvChangeName.setVisibility(View.VISIBLE);
            views.setVisibility(View.VISIBLE);
        }
        if (CARD_HOLDER_MESSAGE_NOT.equals(isGetCard)) {
            tvMessage.setText("为了您的资金安全，在绑定银行卡时，持卡人信息最好与认证时身份信息一致");
            tvChangeName.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
        }
    }

    RelativeLayout rlBackgroud;
    TextView tvKonw;
    View views;
    TextView tvChangeName;
    TextView tvMessage;
}
