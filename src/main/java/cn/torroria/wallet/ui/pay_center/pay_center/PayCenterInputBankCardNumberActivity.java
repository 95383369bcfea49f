/*
 * Shows a single text field for a bank card number and hands the number to a payment presenter
 * chosen by app type. Route builders put a PayModel in the intent, the injector copies it into
 * mPayModel, and most view getters read amounts, sources and flags straight from it. Tapping next
 * wraps the typed number in a pay-way bean, stores it on the presenter and asks the presenter for
 * the bank-card permission step. Any PayResultEvent arriving on the event bus closes the screen,
 * and many view callbacks here do nothing or return null.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.NumberUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 输入银行卡号
 */
public class PayCenterInputBankCardNumberActivity extends BaseToolbarActivity<PayCenterContract.P> implements PayCenterContract.V {

    /**
     * Runs on every resume, so the keyboard reopens on the card field after coming back from
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        QMUIKeyboardHelper.showKeyboard(etBankCardNumber, true);
    }

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.et_money)
    EditText etBankCardNumber;


    /**
     * Set by the injector from the KEY_PAY_DATA extra before the getters below are used.
     */
    @Autowired(name = PayCenterInputBankCardNumberRoute.KEY_PAY_DATA)
    PayModel mPayModel;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_new_recharge;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("输入银行卡号");
        tvTitle.setText("银行卡号");
    }

    /**
     * Picks the presenter from the signed-in user's app type; onViewClicked calls getP(), so the
     * presenter must be set here before any tap.
     */
    @Override
    protected void initView() {
        super.initView();
        int appType = ConfigModuleCommon.getSUser().getAppType();
        if (appType == AppType.HCDH.getAppType()) {
            setP(new PayPImplForHCDH<>(this));
        } else if (appType == AppType.YLGJ.getAppType()) {
            setP(new PayPImplForYLGJ<>(this));
        } else if (appType == AppType.WHB_CYZ.getAppType()) {
            setP(new PayPImplForWHB<>(this));
        } else {
            // Any other app type throws here, so the screen cannot run without one of the three
            // presenters.
            throw new IllegalArgumentException("PayCenterActivity.class not support OTHER in PayType neither for 运力管家");
        }
    }

    @OnClick(R2.id.tv_next)
    public void onViewClicked() {
        // Appending an empty string turns the Editable into a plain String.
        String cardNum = etBankCardNumber.getText() + "";
        if (StringUtil.isEmpty(cardNum)) {
            ToastUtils.show("请输入银行卡号!");
            return;
        }
        // Only the account number is filled in the bank bean, so the presenter's later steps get
        // no other card details from this screen; the selection is stored before the permission
        // request is made.
        PayCenterWayAdapter.Bean part2Bean = new PayCenterWayAdapter.Bean();
        BindBankCardModel.DataBean bankModel = new BindBankCardModel.DataBean();
        bankModel.setAccountNumber(cardNum);
        part2Bean.setBankModel(bankModel);
        getP().setSelectPayWayModel(part2Bean);
        getP().getLianLianPayPermission(0, null);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Every PayResultEvent finishes the screen, whatever result it carries.
        if (event instanceof PayResultEvent) {
            finish();
        }
    }

    @Override
    public PayModel getPayModel() {
        return mPayModel;
    }

    @Override
    public double getMoney() {
        return mPayModel.getMoney();
    }

    /**
     * Adds the service charge as a rate on top of the amount only when cost display is on, the
     * charge is positive and the current count is below the bigger count; for example 100 with a
     * 0.006 charge and counts 2 and 5 gives 100 + 0.6 = 100.60. The result is then rounded up to
     * two places, so 100.601 becomes 100.61.
     */
    @Override
    public String getMoneyFormatE() {
        BigDecimal money = new BigDecimal(getMoney());
        // With no selected pay way the plain amount is returned, still rounded to two places.
        if (getP().getSelectPayWayModel() != null) {
            if (showCost() && getP().getSelectPayWayModel().getServiceCharge() > 0
                    && getCostBiggerCount() - getCostCurrentCount() > 0) {
                BigDecimal factorial = new BigDecimal(getP().getSelectPayWayModel().getServiceCharge());
                money = money.add(money.multiply(factorial));
            }
        }
        money = money.setScale(2, RoundingMode.UP);
        return money.toString();
    }

    @Override
    public String getMoneyString() {
        String money = NumberUtil.replacesSientificE(getMoney(), 2);
        return MoneyUtil.formatToStringUp(money, 2);
    }

    @Override
    public PayFrom getPayFrom() {
        return mPayModel.getPayFrom();
    }

    @Override
    public PayType getPayType() {
        return mPayModel.getPayType();
    }

    @Override
    public String getPayTypeStr() {
        return mPayModel.getPayTypeStr();
    }

    @Override
    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return mPayModel.getPayTypeForYLGJ();
    }

    @Override
    public String getOrderId() {
        return mPayModel.getOrderId();
    }

    @Override
    public String getShopId() {
        return mPayModel.getShopId();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mPayModel.isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mPayModel.isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mPayModel.isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mPayModel.isSupportAliPay();
    }

    @Override
    public boolean showCost() {
        return mPayModel.isShowCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mPayModel.getCostCurrentCount();
    }

    /**
     * A bigger count of 0 is treated as 5, so with a current count of 3 the fee in getMoneyFormatE
     * still applies because 5 - 3 = 2 > 0.
     */
    @Override
    public int getCostBiggerCount() {
        return mPayModel.getCostBiggerCount() == 0 ? 5 : mPayModel.getCostBiggerCount();
    }

    /**
     * The deprecated callbacks below have empty bodies, so a presenter calling them causes no
     * change on this screen.
     */
    @Deprecated
    @Override
    public void doForgetPayPasswordFunction() {
    }

    @Deprecated
    @Override
    public void doRechargeDialog() {
    }

    /**
     * This getter and the dialog and wallet getters below return null, so presenter code cannot
     * take account info, a dialog or wallet info from this screen.
     */
    @Override
    public ApiModel getAccountInfo() {
        return null;
    }

    @Deprecated
    @Override
    public void getDataResult(boolean result, Object data) {
    }

    @Deprecated
    @Override
    public String getInputPayPassword() {
        return null;
    }

    @Override
    public PayCenterDialog getPayCenterDialog() {
        return null;
    }

    @Override
    public WalletInfoModel getWalletInfo() {
        return null;
    }

    @Deprecated
    @Override
    public void payResultOfAliPay(boolean result, Object data) {
    }

    @Deprecated
    @Override
    public void payResultOfWeChatPay(boolean result, Object data) {
    }

    /**
     * Ignores the fee model, so fee results from the presenter are not shown here.
     */
    @Override
    public void setServiceFeeModel(ServiceFeeModel model) {
    }

    @Deprecated
    @Override
    public void setView(PayCenterWayAdapter.Bean part2PayWay) {
    }

    /**
     * The two-way form also does nothing, so pay-way updates from the presenter leave the layout
     * unchanged.
     */
    @Override
    public void setView(PayCenterWayAdapter.Bean part2PayWay, PayCenterWayAdapter.Bean part3PayWay) {
    }

    @Deprecated
    @Override
    public void setYlgjGetMoneyForFaPiaoResult(double result) {
    }

    @Deprecated
    @Override
    public void showPayPasswordIsWrongDialog() {
    }

    @Deprecated
    @Override
    public void showSelectPayWayDialog() {
    }
}
