/*
 * Screen that verifies a bank-card recharge by SMS code. start packs the binding id, amount,
 * phone, password and card name into extras. initView reads them back, shows the masked phone and
 * asks the presenter for a code at once. The presenter then drives the resend button through
 * countDownTimeResult. Next asks the presenter to recharge, and the presenter reads the typed code
 * back through getVerifyCode. On success, rechargeActionResult opens the success screen and closes
 * this one.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;
import cn.torroria.wallet.ui.recharge.RechargeSuccessActivity;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DesensitizationUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class RechargeVerifiationActivity extends BaseToolbarActivity<RechargeVerifiationContract.P> implements RechargeVerifiationContract.V {


    TextView mTelTv;
    TextView mRinderTv;
    TextView tvGetVerificationCode;
    EditText etCode;

    private String tel;
    private String txSNBinding;
    private String money;
    private String bankCardName;
    private String password;
    private String paymentNo;

    /**
     * The singleLimit argument is stored under the "money" extra, which is later sent as the
     * recharge amount and shown on the success screen; the new-task flag lets a non-Activity
     * context start this screen.
     */
    public static void start(Context context, String rechargeCardBindingId,
                             String singleLimit, String tel, String password, String bankCardName) {
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        Intent intent = new Intent(context, RechargeVerifiationActivity.class);
        intent.putExtra("txSNBinding", rechargeCardBindingId);
        intent.putExtra("money", singleLimit);
        intent.putExtra("tel", tel);
        intent.putExtra("bankCardName", bankCardName);
        intent.putExtra("password", password);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card_verification;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("验证手机号");
        mRinderTv.setText("充值需要进行短信验证");
    }

    @Override
    protected void initView() {
        super.initView();
        setPresenter(new RechargeVerifiationPresenter(this));
        // Must run before getCode, which builds its request from these extras; setPresenter comes
        // first because getCode does nothing without a presenter.
        getDate();
        if (!StringUtil.isEmpty(tel)) {
            mTelTv.setText("接收验证码:" + DesensitizationUtil.desMobilePhoneNumber(tel));
        }

        // The first code is requested as soon as the screen opens, without a tap.
        getCode();
    }

    private void getDate() {
        this.tel = getIntent().getStringExtra("tel");
        this.txSNBinding = getIntent().getStringExtra("txSNBinding");
        this.money = getIntent().getStringExtra("money");
        this.password = getIntent().getStringExtra("password");
        this.bankCardName = getIntent().getStringExtra("bankCardName");
    }

    @Override
    public void countDownTimeResult(boolean end, long timeRemain) {
        // While counting, the button is disabled and shows the seconds left, so 42 becomes
        // 重新获取(42); the end of the count re-enables it with its original label.
        if (!end) {
            tvGetVerificationCode.setText("重新获取(" + timeRemain + ")");
            tvGetVerificationCode.setEnabled(false);
        } else {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("获取验证码");
        }
    }


    public void onViewClicked(View view) {
        int i = view.getId();
        // The code is not read here; the presenter pulls it through getVerifyCode when it submits.
        if (i == R.id.tv_next) {
            if (getPresenter() != null) {
                getPresenter().rechargeAction();
            }

        } else if (i == R.id.tv_get_verification_code) {
            // Resending rebuilds the same request from the extras read in getDate.
            getCode();

        } else if (i == R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();

        }
    }

    @Override
    protected String getPageName() {
        return "充值验证手机号";
    }

    @Override
    public String getVerifyCode() {
        // Concatenating with an empty string turns the Editable into a String; the text is not
        // trimmed.
        return this.etCode.getText() + "";
    }

    @Override
    public void rechargeActionResult(boolean isSuccess) {
        // A failure needs no handling here, since the presenter already shows the error toast.
        if (isSuccess) {
            showToast("充值成功");
            RechargeSuccessActivity.start(getHostActivity(), money, bankCardName);
            finish();
        }
    }

    private void getCode() {
        if (getPresenter() != null) {
            RechargeGetCodeRequestBody body = new RechargeGetCodeRequestBody();
            body.setAmount(money);
            body.setPassword(password);
            body.setTel(tel);
            body.setTxSNBinding(txSNBinding);
            // The user id comes from the current user held by ConfigModuleCommon, not from the
            // extras.
            body.setUserId(ConfigModuleCommon.getSUser().getUserId());
            getPresenter().getVerifyCodeForRecharge(body);

        }
    }


}
