/*
 * Keeps the three steps in order with two fields. mUserChecked turns true once the name and ID
 * pass, so later code requests skip that check. mTxSNBinding holds the serial from the code
 * answer, and without it the reset is refused. The code button validates every field of steps 1
 * and 2, runs the identity check if needed and then requests the code, which starts a 60-second
 * countdown on that button. The submit button validates the code and both password fields and
 * sends the serial along with them; a successful reset closes the page, and onDestroy stops the
 * countdown and the controller's tasks.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.util.RxUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.pay_password.AuthCheckBody;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.ui.WalletDataController;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Reset of a forgotten wallet pay password (route /wallet/pwd/forget_pay_pwd_path):
 * 1. the holder's name and ID number are checked (ylh-api/wallet/up1CheckUserInfo);
 * 2. the bound card number and its phone get an SMS code (up2CheckBankCardAndTel);
 * 3. the code and the new 6-digit password, typed twice, reset it (up3CheckTelCode).
 */
public class ForgetPwdStepFirstOfNormalActivity extends BaseToolbarActivity<SP> implements View.OnClickListener {

    /**
     * Owned by this page; onDestroy stops its tasks.
     */
    private final WalletDataController mDataController = new WalletDataController();
    private EditText etName;
    private EditText etIdCard;
    private EditText etBankCard;
    private EditText etTel;
    private EditText etCode;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private TextView tvGetCode;
    /**
     * Serial returned with a sent code. Each successful code request replaces it, and it must
     * accompany the reset.
     */
    private String mTxSNBinding;
    /**
     * Never set back to false, so edits to the name or ID after a pass do not trigger a new check
     * on this page.
     */
    private boolean mUserChecked;
    /**
     * Countdown of the code button, disposed in onDestroy.
     */
    private Disposable mCountDown;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_forget_pay_pwd;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("找回支付密码");
    }

    @Override
    protected void initView() {
        super.initView();
        etName = findViewById(R.id.et_forget_name);
        etIdCard = findViewById(R.id.et_forget_id_card);
        etBankCard = findViewById(R.id.et_forget_bank_card);
        etTel = findViewById(R.id.et_forget_tel);
        etCode = findViewById(R.id.et_forget_code);
        etPassword = findViewById(R.id.et_forget_password);
        etPasswordAgain = findViewById(R.id.et_forget_password_again);
        tvGetCode = findViewById(R.id.tv_forget_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_forget_submit).setOnClickListener(this);
        // For user type 1 the name field starts with the logged-in user's name.
        if (ConfigModuleCommon.getSUser().getUserType() == 1) {
            etName.setText(ConfigModuleCommon.getSUser().getUserName());
        }
    }

    @Override
    protected String getPageName() {
        return "找回支付密码";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forget_get_code) {
            checkUserThenGetCode();
        } else if (v.getId() == R.id.tv_forget_submit) {
            resetPassword();
        } else {
            // Other views fall back to the base activity's handling.
            super.onClick(v);
        }
    }

    private static String text(EditText et) {
        // Trims, so a field holding only spaces counts as empty.
        return et.getText().toString().trim();
    }

    private void checkUserThenGetCode() {
        if (TextUtils.isEmpty(text(etName))) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(text(etIdCard))) {
            ToastUtils.show("请输入身份证号码");
            return;
        }
        // Spaces are ignored, so "6222 0200 1234" passes as its 12 digits, while a field of spaces
        // alone is refused.
        if (TextUtils.isEmpty(text(etBankCard).replace(" ", ""))) {
            ToastUtils.show("请输入银行卡号");
            return;
        }
        // Exactly 11 characters after trimming; digits are not checked.
        if (text(etTel).length() != 11) {
            ToastUtils.show("请输入银行预留手机号");
            return;
        }
        // Once the identity check has passed, further taps go straight to the code request.
        if (mUserChecked) {
            getCode();
            return;
        }
        AuthCheckBody body = new AuthCheckBody();
        body.setName(text(etName));
        body.setIdCard(text(etIdCard));
        showLoadingDialog();
        mDataController.sendAuthCheck(body).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                if (model != null && model.isSuccess()) {
                    // Set before getCode, so a failed code request does not require the identity
                    // check again.
                    mUserChecked = true;
                    getCode();
                } else {
                    ToastUtils.show(model == null || TextUtils.isEmpty(model.getMessage()) ? "身份信息校验失败" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    private void getCode() {
        PayResetCodeBody body = new PayResetCodeBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // The same space-stripped card number that passed validation.
        body.setBankCardNo(text(etBankCard).replace(" ", ""));
        body.setTel(text(etTel));
        showLoadingDialog();
        mDataController.getVerifyCodeForResetPassword(body, new SimpleNextObserver<CheckVerifyCodeResetPasswordGetCodeResponseModel>() {
            @Override
            public void onNext(CheckVerifyCodeResetPasswordGetCodeResponseModel model) {
                hideLoadingDialog();
                // Only state 0 counts as sent, and the serial is stored before the countdown
                // starts.
                if (model != null && model.getState() == 0) {
                    mTxSNBinding = model.getTxSNBinding();
                    ToastUtils.show("验证码已发送");
                    startCountDown();
                } else {
                    ToastUtils.show(model == null || TextUtils.isEmpty(model.getMessage()) ? "验证码发送失败" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    private void startCountDown() {
        // Disabling the button is what keeps another code request from being sent during the 60
        // seconds.
        tvGetCode.setEnabled(false);
        mCountDown = RxUtil.rxCountdownSecond(60L).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long left) throws Exception {
                // Each tick shows the remaining seconds, such as "42s"; at 0 or below the button
                // is enabled and relabelled.
                if (left <= 0) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                } else {
                    tvGetCode.setText(left + "s");
                }
            }
        });
    }

    private void resetPassword() {
        String code = text(etCode);
        String password = text(etPassword);
        // Both must hold: the identity check has passed and a code was sent, since the serial from
        // that answer goes into the request.
        if (!mUserChecked || TextUtils.isEmpty(mTxSNBinding)) {
            ToastUtils.show("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // Exactly 6 digits: "12345a" and "1234567" are both refused.
        if (password.length() != 6 || !TextUtils.isDigitsOnly(password)) {
            ToastUtils.show("请输入6位数字支付密码");
            return;
        }
        // Compared with the second field, both trimmed.
        if (!password.equals(text(etPasswordAgain))) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        PayFromResetPasswordRequestBody body = new PayFromResetPasswordRequestBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setPassword(password);
        body.setVerifyCode(code);
        body.setTxSNBinding(mTxSNBinding);
        showLoadingDialog();
        mDataController.resetPasswordAction(body).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                if (model != null && model.isSuccess()) {
                    ToastUtils.show("支付密码已重置");
                    // Finishing only on success keeps the entered values for another try after a
                    // failure.
                    finish();
                } else {
                    ToastUtils.show(model == null || TextUtils.isEmpty(model.getMessage()) ? "重置失败" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposed first, so no tick touches the button after the page is gone.
        if (mCountDown != null) mCountDown.dispose();
        mDataController.destroyAllTask();
        super.onDestroy();
    }
}
