/*
 * The presenter owns the card list: onResume reloads it, selectedCard and showBankList read it,
 * and picking a card in the menu leaves exactly one entry checked. pay() first sends the user to
 * set a pay password if none exists. With a card chosen and a 6-character password, it then asks
 * the presenter to verify the password; with no card chosen it asks with the add-card flag
 * instead. The answer comes back through checkPasswordIsRightResult, which either opens the
 * add-card route or packs the order extras into a code request. In that case it starts the
 * SMS-code page with the card's phone and closes this page.
 */
package cn.torroria.wallet.ui.card_pay;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.SRouter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.List;

import cn.torroria.route.path.wallet.WalletBankCardPayRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.ui.pay_center.verifycode.PayCenterInputVerifyCodeActivity;

/**
 * Card-pay page of a mall order (route /wallet/pay/bank_card_pay, extras orderId, money,
 * paymentTypes, type): pick a bound card, type the wallet pay password, then confirm the pay with
 * the SMS code on {@link PayCenterInputVerifyCodeActivity}.
 * Views are bound by BankCardPayActivity_ViewBinding; "newBankCard" is the add-card row of the list.
 */
public class BankCardPayActivity extends BaseToolbarActivity<BankCardPayContract.P> implements BankCardPayContract.V {

    /** Verification state of the pay password answer meaning "no password set yet". */
    private static final int STATE_NO_PASSWORD = 1;

    TextView tvMoney;
    TextView tvPaymentMethod;
    TextView tvPaymentBank;
    LinearLayout llSelecteBank;
    EditText etInputPassword;
    TextView tvForgetPassword;
    TextView tvImmediatePayment;

    /**
     * Order id and amount as the route passed them; both go unchanged into the code request.
     */
    private String mOrderId;
    private String mMoney;
    /**
     * The route's type extra, 0 when absent.
     */
    private int mType;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_bank_card_pay;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("银行卡支付");
    }

    @Override
    protected void initView() {
        super.initView();
        mOrderId = getIntent().getStringExtra(WalletBankCardPayRoute.KEY_ORDER_ID);
        mMoney = getIntent().getStringExtra(WalletBankCardPayRoute.KEY_MONEY);
        mType = getIntent().getIntExtra(WalletBankCardPayRoute.KEY_TYPE, 0);
        // An empty or missing amount displays as ¥0.00, but the code request still carries the raw
        // mMoney.
        tvMoney.setText("¥" + (TextUtils.isEmpty(mMoney) ? "0.00" : mMoney));
        tvPaymentMethod.setText("银行卡支付");
        setPresenter(new BankCardPayPImpl(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from adding a card or setting the password loads the cards again.
        if (getPresenter() != null) {
            getPresenter().getBankListData();
        }
    }

    @Override
    protected String getPageName() {
        return "银行卡支付";
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Both the row and the bank label open the same chooser.
        if (id == R.id.ll_selecte_bank || id == R.id.tv_payment_bank) {
            showBankList();
        } else if (id == R.id.tv_forget_password) {
            SRouter.nav(new ForgetWalletPayPwdRoute());
        } else if (id == R.id.tv_immediate_payment) {
            pay();
        }
    }

    private BindBankCardModel.DataBean selectedCard() {
        List<BindBankCardModel.DataBean> list = getPresenter() == null ? null : getPresenter().getBankList();
        if (list == null) return null;
        for (BindBankCardModel.DataBean bean : list) {
            // The first checked entry that is a real card. The "newBankCard" placeholder never
            // counts even when checked, and null comes back when no list exists or nothing is
            // checked.
            if (bean.isCheck() && !"newBankCard".equals(bean.getAccountNumber())) return bean;
        }
        return null;
    }

    private void showBankList() {
        final List<BindBankCardModel.DataBean> list = getPresenter() == null ? null : getPresenter().getBankList();
        // With no card to show, the user goes straight to adding one instead of seeing an empty
        // menu.
        if (list == null || list.isEmpty()) {
            SRouter.nav(new AddBankCardRoute());
            return;
        }
        // Items keep list order, so the clicked index which picks the same entry from list.
        CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = "newBankCard".equals(list.get(i).getAccountNumber()) ? "添加银行卡" : label(list.get(i));
        }
        new QMUIDialog.MenuDialogBuilder(this).addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                BindBankCardModel.DataBean chosen = list.get(which);
                if ("newBankCard".equals(chosen.getAccountNumber())) {
                    SRouter.nav(new AddBankCardRoute());
                    return;
                }
                for (BindBankCardModel.DataBean bean : list) {
                    // Compared by reference, so exactly the chosen entry ends up checked and
                    // selectedCard returns it.
                    bean.setCheck(bean == chosen);
                }
                setTvPaymentBank(label(chosen));
            }
        }).show();
    }

    private static String label(BindBankCardModel.DataBean bean) {
        // A null number counts as empty. With "1234567890123456" the label is the bank name
        // followed by "(3456)"; a number of 4 or fewer characters adds no suffix.
        String number = bean.getAccountNumber() == null ? "" : bean.getAccountNumber();
        return bean.getBankName() + (number.length() > 4 ? "(" + number.substring(number.length() - 4) + ")" : "");
    }

    private void pay() {
        if (getPresenter() == null) return;
        // Checked before anything else, so a user with no password is sent to set one even when a
        // card and a password are filled in.
        if (getPresenter().getVerificationState() == STATE_NO_PASSWORD) {
            ToastUtils.show("请先设置钱包密码");
            SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
            return;
        }
        BindBankCardModel.DataBean card = selectedCard();
        String password = etInputPassword.getText().toString().trim();
        // With no card chosen, the password is sent without the length check, flagged true and
        // with a null card; a callback carrying that flag or a null card lands on the add-card
        // route in checkPasswordIsRightResult.
        if (card == null) {
            getPresenter().isPasswordRight(true, ConfigModuleCommon.getSUser().getUserId(), password, null);
            return;
        }
        // Exactly 6 characters after trimming: "12345" and "1234567" are both refused, and digits
        // are not checked here.
        if (password.length() != 6) {
            ToastUtils.show("请输入6位支付密码");
            return;
        }
        getPresenter().isPasswordRight(false, ConfigModuleCommon.getSUser().getUserId(), password, card);
    }

    @Override
    public void setTvPaymentBank(String bankName) {
        tvPaymentBank.setText(bankName);
    }

    @Override
    public void setTvForgetPasswordVisible(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden link takes no space in the layout.
        tvForgetPassword.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkPasswordIsRightResult(boolean toAddBankCardOrToBindTongLian, String userId, String password, BindBankCardModel.DataBean card) {
        // Either the flag or a missing card sends the user to add a card, and no code request is
        // built.
        if (toAddBankCardOrToBindTongLian || card == null) {
            SRouter.nav(new AddBankCardRoute());
            return;
        }
        ThirdPartyPaymentPayOrderGetCodeBody body = new ThirdPartyPaymentPayOrderGetCodeBody();
        body.setUserId(userId);
        body.setPassword(password);
        body.setOrderId(mOrderId);
        body.setAmount(mMoney);
        body.setType(mType);
        // App type comes from the logged-in user, while userId and password arrive as callback
        // arguments.
        body.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
        // The card's phone number goes to the code page. Finishing here drops this page from the
        // back stack, so leaving the code page does not return to it.
        PayCenterInputVerifyCodeActivity.start(this, PayCenterInputVerifyCodeActivity.CARD_PAYMENT_VERIFICATION, body, card.getPhoneNumber());
        finish();
    }

    @Override
    public void finishT() {
        // Lets the presenter close the page.
        finish();
    }
}
