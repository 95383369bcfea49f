/*
 * A QMUI dialog that shows the order description, the amount and the chosen pay way, collects the
 * pay password, and starts payment through the presenter. It is a thin view: order data, loading
 * and toast calls are forwarded to the host V passed in, and the presenter must be a
 * PayCenterPImpl. Tapping a pay-way row dismisses the dialog and asks the host to show the picker.
 * The picker's choice comes back through onPayWaySelect, which updates the presenter and calls
 * setView, and setView reopens the dialog. ButterKnife fills the view fields and routes clicks to
 * onClick; destroyAllView unbinds and drops the host and the presenter.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.pelvotia.base.widget.edittext.PasswordEditText;

public class PayCenterDialog extends QMUIDialog implements PayCenterContract.V,
        PayCenterPayWayDialog.PayWaySelectListener{

    /**
     * These fields are package-private so the generated binding class can assign them. The _1
     * views form the second row, which is shown only for combined payment.
     */
    TextView tvTitle;
    TextView tvDescription;
    TextView tvMoney;
    ImageView ivIcon;
    TextView tvPayWay;
    TextView tvPayWayBrief;
    PasswordEditText etPassword;
    TextView btn;
    QMUIAlphaLinearLayout qmuiAlphaLinearLayout_1;
    ImageView ivIcon_1;
    TextView tvPayWay_1;
    TextView tvPayWayBrief_1;
    View line_1;

    /**
     * Set when the password field reports finished input, and cleared on each pay-way change and
     * in destroyAllView.
     */
    private String mPassword;
    private PayCenterContract.P mPImpl;
    private static String TAG = "TAG";
    /**
     * Host view that receives nearly every forwarded V call; it is null after destroyAllView.
     */
    private PayCenterContract.V mV;
    private Unbinder unbinder;

    /**
     * mV is assigned before init because init reads the PayModel through mV. p must be a
     * PayCenterPImpl because setP casts it.
     */
    public PayCenterDialog(Context context, PayCenterContract.V v, PayCenterContract.P p) {
        super(context);
        mV = v;
        setP(p);
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        // The content view must be set before binding, or ButterKnife's required-view lookups find
        // nothing and throw.
        setContentView(R.layout.pay_dialog_pay_center);
        unbinder = ButterKnife.bind(this, this);

        etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {

            @Override
            public void inputFinished(String result) {
                // Only the finished input is cached here; getInputPayPassword reads the field's
                // current text instead.
                mPassword = result;
            }

            @Override
            public void onEqual(String str) {

            }

            @Override
            public void onDifference(String starstr, String endstr) {

            }
        });

        setDefaultTvDescriptionText();
    }

    /**
     * Single click handler for every bound view, dispatched by id; the binding class attaches it.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            startListenerDismiss();
        } else if (id == R.id.llSelectPayWay || id == R.id.llSelectPayWay_1) {
            showSelectPayWayDialog();
        } else if (id == R.id.btn) {
            // The presenter is null after destroyAllView, so a late tap on the pay button does
            // nothing.
            if (getP() != null) {
                getP().startPay();
            }
        } else if (id == R.id.tvForgetPassword) {
            doForgetPayPasswordFunction();
        }

    }

    @Override
    public String getInputPayPassword() {
        // Returns the trimmed text, or an empty string when the field has no text object.
        return (etPassword.getText() != null ? etPassword.getText().toString().trim() : "");
    }

    @Override
    public void setYlgjGetMoneyForFaPiaoResult(double money) {
        getPayModel().setMoney(money);
    }

    @Override
    public void setView(PayCenterWayAdapter.Bean first) {
        // A null bean leaves the dialog as it was and does not show it.
        if (first == null) return;
        // Hides the second row so only the single pay way shows.
        line_1.setVisibility(View.GONE);
        qmuiAlphaLinearLayout_1.setVisibility(View.GONE);
        setDefaultTvDescriptionText();
        tvPayWayBrief.setVisibility(View.VISIBLE);
        String moneyText = getMoneyString();
        if (showCost()) {
            if (first.getServiceCharge() > 0) {
                getCostBiggerCount();
                getCostCurrentCount();
            }
        }
        tvMoney.setText("￥" + moneyText);
        // An unusable way becomes a prompt to pick another. It gets empty text, its reason as the
        // hint, a placeholder icon and no brief line.
        if (first.isEffective()) {
            tvPayWay.setText(first.getPayWayName());
            ivIcon.setImageResource(first.getImgResId());
        } else {
            // 不可用的支付方式,转换为 选择支付方式
            tvPayWay.setText("");
            tvPayWay.setHint(first.getEffectiveNotMessage());
            ivIcon.setImageResource(R.mipmap.pay_ic_no_pay_way);
            tvPayWayBrief.setVisibility(View.GONE);
        }
        // The password field is shown for the pocket-money variants and Tong Lian pay, or for any
        // way when the order type is ICBC_PAY_INSURE. For example, an ALI_PAY bean on an OIL_CARD
        // order falls through to the else branch.
        if (first.getPayWay() == PayWay.POCKET_MONEY_PAY || first.getPayWay() == PayWay.POCKET_MONEY_PAY_HUIFU ||
                first.getPayWay() == PayWay.TONG_LIAN_PAY || first.getPayWay() == PayWay.POCKET_MONEY_PAY_HUISHANG
                || first.getPayWay() == PayWay.POCKET_MONEY_PAY_ICBC
                || (TextUtils.equals(getPayModel().getPayTypeStr(), "ICBC_PAY_INSURE"))) {
            doAnimationForPayPasswordEditText(true);
        } else {
            // Alipay asks for the password only when its display name contains the checked
            // substring.
            if (first.getPayWay() == PayWay.ALI_PAY && first.getPayWayName().contains("垫付"))
                doAnimationForPayPasswordEditText(true);
            else
                doAnimationForPayPasswordEditText(false);
        }
        // Shows the dialog again, because tapping a pay-way row dismissed it.
        show();
    }


    @Override
    public void setView(PayCenterWayAdapter.Bean first, PayCenterWayAdapter.Bean second) {
        // Both beans are required; if either is null, nothing changes and the dialog stays hidden.
        if (first == null || second == null) {
            return;
        }
        line_1.setVisibility(View.VISIBLE);
        qmuiAlphaLinearLayout_1.setVisibility(View.VISIBLE);
        // Combined payment replaces the order description with the fixed styled text.
        setTextWithColors(tvDescription);

        tvMoney.setText("￥" + getMoneyString());

        tvPayWay.setText(first.getPayWayName());
        ivIcon.setImageResource(first.getImgResId());
        tvPayWayBrief.setVisibility(View.GONE);
        if (second != null) {
            tvPayWay_1.setText(second.getPayWayName());
            ivIcon_1.setImageResource(second.getImgResId());
            tvPayWayBrief_1.setVisibility(View.GONE);
        } else {
            qmuiAlphaLinearLayout_1.setVisibility(View.GONE);
        }

        // Combined payment always asks for the password, whichever ways are paired.
        doAnimationForPayPasswordEditText(true);
        show();
    }

    // 服务费拼接,本次运费提示框：90%专属贷额度+10%聚富通额度+2% 1%技术服务费
    public void setTextWithColors(TextView view) {
        // The span offsets are character indices into this exact string, so any edit to the text
        // must move them too.
        String text = "本次运费是组合付款：90%专属贷额度+10%聚富通额度+2% 1%技术服务费";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                10, 13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                19, 22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                28, 30,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //中划线
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The range 28 to 30 gets both red colour and a strikethrough; each span's end offset is
        // exclusive.
        spannableString.setSpan(strikethroughSpan, 28, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                31, 33,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    @Override
    public void showSelectPayWayDialog() {
        // Dismisses first so the host's picker does not sit over this dialog; onPayWaySelect later
        // reopens it through setView.
        dismiss();
        mV.showSelectPayWayDialog();
    }

    @Override
    public void showPayPasswordIsWrongDialog() {
        mV.showPayPasswordIsWrongDialog();
    }

    @Override
    public void doForgetPayPasswordFunction() {
        mV.doForgetPayPasswordFunction();
    }

    @Override
    public void doRechargeDialog() {
        mV.doRechargeDialog();
    }


    @Override
    public PayCenterDialog getPayCenterDialog() {
        // Returns the host's dialog instance rather than this one.
        return mV.getPayCenterDialog();
    }

    @Override
    public void getDataResult(boolean isSuccess, Object data) {
        // A failed result leaves the dialog as it was.
        if (isSuccess)
            show();
    }

    /**
     * Left empty, like setServiceFeeModel and payResultOfAliPay below.
     */
    @Override
    public void payResultOfWeChatPay(boolean isSuccess, Object data) {

    }

    @Override
    public void setServiceFeeModel(ServiceFeeModel serviceFeeModel) {

    }

    /**
     * Returns null, as getLoadingDialog and getWalletInfo do; callers need the host for these
     * values.
     */
    @Override
    public ApiModel getAccountInfo() {
        return null;
    }

    @Override
    public void payResultOfAliPay(boolean isSuccess, Object data) {

    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return null;
    }

    /**
     * This getter and the order-data getters below read from the host view, so they must not be
     * called after destroyAllView, which clears mV.
     */
    @Override
    public PayModel getPayModel() {
        return mV.getPayModel();
    }

    @Override
    public double getMoney() {
        return mV.getMoney();
    }

    @Override
    public String getMoneyFormatE() {
        return mV.getMoneyFormatE();
    }

    @Override
    public String getMoneyString() {
        return mV.getMoneyString();
    }

    @Override
    public PayFrom getPayFrom() {
        return mV.getPayFrom();
    }

    @Override
    @Deprecated
    public PayType getPayType() {
        return mV.getPayType();
    }

    @Override
    public String getPayTypeStr() {
        return mV.getPayTypeStr();
    }

    @Override
    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return mV.getPayTypeForYLGJ();
    }

    @Override
    public String getOrderId() {
        return mV.getOrderId();
    }

    @Override
    public String getShopId() {
        return mV.getShopId();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mV.isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mV.isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mV.isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mV.isSupportAliPay();
    }

    @Override
    public boolean showCost() {
        return mV.showCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mV.getCostCurrentCount();
    }

    @Override
    public int getCostBiggerCount() {
        return mV.getCostBiggerCount();
    }


    @Override
    public void setP(SP p) {
        // The cast means that a presenter of any other P type throws ClassCastException here.
        mPImpl = (PayCenterPImpl) p;
    }

    @Override
    public void setPresenter(SP p) {
        setP(p);
    }

    @Override
    public WalletInfoModel getWalletInfo() {
        return null;
    }

    @Override
    public PayCenterContract.P getP() {
        return mPImpl;
    }


    @Override
    public PayCenterContract.P getPresenter() {
        return mPImpl;
    }

    @Override
    public Context getHostContext() {
        // Uses the dialog's own context, not the host's.
        return getContext();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return mV.getHostActivity();
    }

    @Override
    public void showLoadingDialog() {
        mV.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String message) {
        mV.showLoadingDialog(message);
    }

    @Override
    public void hideLoadingDialog() {
        mV.hideLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        mV.showToast(message);
    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean item, int position) {
        // Selection is ignored when no presenter is set. It clears the typed and cached password
        // so a password entered for one way is not sent with another. It then records the choice
        // in the presenter, and setView redraws and shows the dialog.
        if (getP() != null) {
            etPassword.cleanPsd();
            mPassword = null;
            getP().setSelectPayWayModel(item);
            setView(item);
        }
    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean first, PayCenterWayAdapter.Bean second) {
        // Same steps as above, for a combined pair of pay ways.
        if (getP() != null) {
            etPassword.cleanPsd();
            mPassword = null;
            getP().setSelectPayWayModel(first, second);
            setView(first, second);
        }
    }

    @Override
    public void dismiss() {
        // A plain dismiss; unlike the close icon and the back key, it does not notify
        // onPayDismissListener.
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back press, ignoring auto-repeat. It dismisses and notifies the
        // listener, then still passes the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismiss();
            if (onPayDismissListener != null) {
                onPayDismissListener.onDismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void destroyAllView() {
        // The binding's unbind throws if it has already been cleared, so a second call is absorbed
        // here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        } catch (Exception e) {
        }
        // After this, getP() returns null, so pay-button taps and pay-way selections do nothing.
        mV = null;
        mPImpl = null;
        mPassword = null;
    }

    private void setDefaultTvDescriptionText() {
        String desc = getPayModel().getGoodsDescription();
        // A non-empty goods description wins. Otherwise known pay type strings map to fixed
        // labels, and the null check keeps the switch from throwing. An unlisted type such as
        // ICBC_PAY_INSURE leaves desc as it came, possibly empty.
        if (StringUtil.isEmpty(desc) && getPayModel().getPayTypeStr() != null) {
            switch (getPayModel().getPayTypeStr()) {
                case "OIL_CARD":
                    desc = "油卡充值";
                    break;
                case "YLGJ_FA_PIAO":
                    desc = "支付发票";
                    break;
                case "PAY_YUN_FEI":
                case "PAY_BATCH_YUN_FEI":
                    desc = "支付运费";
                    break;
                case "YLGJ_PAY_SHUI_JIN":
                    desc = "支付税金";
                    break;
                case "HCDH_PAY_INSURANCE":
                    desc = "保险支付";
                    break;
                case "MALL_ORDER_ID":
                case "MALL_SHOP_ID":
                    desc = "购买商品";
                    break;
                case "HCDH_PAY_BAO_ZHENG_JIN":
                    desc = "保证金支付";
                    break;
            }
        }
        tvDescription.setText(desc);
    }

    // 是否显示支付密码框
    private void doAnimationForPayPasswordEditText(boolean isShow) {
        // Fades the password field in or out over 250 ms.
        if (isShow) {
            QMUIViewHelper.fadeIn(
                    etPassword,
                    250, null, true);
        } else {
            QMUIViewHelper.fadeOut(
                    etPassword,
                    250, null, true);
        }
    }


    /**
     * User close path: it dismisses and then notifies the listener, which fires only here and on
     * the back key.
     */
    private void startListenerDismiss() {
        dismiss();
        if (onPayDismissListener != null) {
            onPayDismissListener.onDismiss();
        }
    }

    /**
     * Optional; while it is null, closing only dismisses the dialog.
     */
    private OnPayDismissListener onPayDismissListener;

    public void setOnPayDismissListener(OnPayDismissListener onPayDismissListener) {
        this.onPayDismissListener = onPayDismissListener;
    }


    /**
     * Callback for a user cancel through the close icon or the back key.
     */
    public interface OnPayDismissListener {

        void onDismiss();
    }
}
