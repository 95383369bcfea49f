/*
 * Collects a wallet recharge amount. The amount field gets a MoneyDecimalFilter and the keyboard
 * on resume, and the debounced next button calls onViewClicked, which checks the text is numeric
 * and within range. A successful PayResultEvent closes the screen.
 */
package cn.torroria.wallet.ui.recharge.bank_recharge;

import android.text.InputFilter;
import android.widget.EditText;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletDataController;

import com.blankj.utilcode.util.NetworkUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.pelvotia.base.util.NumberUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.filter.MoneyDecimalFilter;

public class RechargeNewActivity extends BaseToolbarActivity {
    EditText etMoney;
    private WalletDataController walletDataController;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_new_recharge;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("钱包充值");
    }

    @Override
    protected void initView() {
        super.initView();
        etMoney.setFilters(new InputFilter[]{new MoneyDecimalFilter()});
        walletDataController = new WalletDataController();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QMUIKeyboardHelper.showKeyboard(etMoney, true);
    }


    public void onViewClicked() {
        // Appending an empty string turns the Editable into a plain String for NumberUtil and
        // parseDouble.
        String moneyStr = etMoney.getText() + "";
        if (!NumberUtil.isNumber(moneyStr)) {
            showToast("请输入充值金额！");
            return;
        }
        double money = Double.parseDouble(moneyStr);
        // Bounds are inclusive: 0.01 and 1000000 both pass, 0.009 fails this check and 1000000.01
        // the next one.
        if (money < 0.01) {
            showToast("输入的金额不能小于0.01元！");
            return;
        }
        if (money > 1000000) {
            showToast("您输入的充值金额不能大于1000000元");
            return;
        }


    }

    @Override
    public void subscribeEvent(BaseEvent t) {
        super.subscribeEvent(t);
        if (t instanceof PayResultEvent) {
            // Only a successful payment closes the screen; a failed one leaves the entered amount
            // in place for another try.
            if (((PayResultEvent) t).isSuccess()) {
                finish();
            }
        }
    }

    public String getUserIp() {
        // The true argument asks NetworkUtils for an IPv4 address rather than IPv6.
        return NetworkUtils.getIPAddress(true);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
