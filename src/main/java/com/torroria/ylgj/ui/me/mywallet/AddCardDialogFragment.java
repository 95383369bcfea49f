/*
 * Collects a six-character bank password, checks it against the server for the current user, and
 * on success opens CardholderMessageDialogFragment to go on adding a card. afterCreate sets up the
 * toolbar and a non-cancelable loading dialog. A tap on the confirm view runs etIsEmpty, which
 * stores the trimmed text in password and only then calls isPasswordRight, so that field must be
 * filled before the request body is built. A "bank_card_add_clos" event closes the dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ComparePasswordBody;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class AddCardDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar toolbar;
    LinearLayout lineAddCard;
    TextView tvMakesure;
    View views;
    EditText etAddcard;

    String password;

    /**
     * Created once in initDialog and made non-cancelable, so the user cannot back out while a
     * request runs; onNext and onError each dismiss it.
     */
    private MaterialDialog mDialog;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDialog();
    }

    private void initToolbar() {
        toolbar.backMode(this, "添加银行卡");
    }

    private void initDialog(){
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    /**
     * Reached through the debounced listeners set in the view binding; only the confirm view's id
     * starts validation, and any other id, including the line_addCard row's, falls through with no
     * effect.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_makesure){
            etIsEmpty();
        }
    }

    private void etIsEmpty() {
        password = etAddcard.getText().toString().trim();
        // Length is checked after trimming: " 123456 " becomes "123456" and passes, while "12345"
        // shows a toast and sends no request.
        if (TextUtils.isEmpty(password)|| password.length() != 6){
            ToastUtil.show("请您输入正确的银行密码!");
            return;
        }
        isPasswordRight();
    }


    /**
     * BankCardListDialogFragment.closeFragment receives the same tag, so one emit can dismiss both
     * dialogs.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }


    /**
     * State 0 (the password is right) passes the checked password on with the "second_bank_card"
     * tag. Any other state shows the server message and the dialog stays open.
     */
    public void isPasswordRight() {
        mDialog.show();
        ComparePasswordBody body = new ComparePasswordBody();
        body.setPassword(password);
        body.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().getPasswordIsRight(body)).subscribe(new Observer<SubmitBidResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubmitBidResult submitBidResult) {
                mDialog.dismiss();
                int state = submitBidResult.getState();
                // Any non-zero state counts as a rejected password; the loading dialog is already
                // gone, so the user can edit the text and tap again.
                if (state != 0) {
                    ToastUtil.show(submitBidResult.getMessage());
                } else {
                    // The checked password goes on in the next dialog's arguments, shown on the
                    // same fragment manager that holds this dialog.
                    CardholderMessageDialogFragment.newInstance(password, "second_bank_card").show(getFragmentManager(),null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                // A failed request shows a fixed network message rather than server text.
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_add_card;
    }

}
