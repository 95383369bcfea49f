/*
 * Screen for binding a bank card. The user enters name, card number and phone, plus an ID number
 * when the user type is "0", ticks the agreement, and submits the card to the presenter for
 * verification. Every onResume asks the presenter for wallet info and, if no wallet password is
 * set, shows a prompt that either opens password setup or closes the screen. View fields and
 * clicks come from AddBankCardActivity_ViewBinding, bound in onCreate, and every click goes
 * through onViewClicked. The screen closes when verification succeeds or when any BankCardEvent
 * arrives.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.widget.dialog.BindCardCheckAgreementDialog;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.factory.RetrofitFactory;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.widget.BankCardFormatEdit;

import java.util.List;

public class AddBankCardActivity extends BaseToolbarActivity<BindBankCardZhongJinContract.P> implements BindBankCardZhongJinContract.V {

    EditText etVeriCode;
    TextView tvTimer;
    EditText mUserNameEt;
    BankCardFormatEdit mCarNoEt;
    EditText mTelEt;
    CheckBox cb;
    EditText etIdNo;
    LinearLayout llIdCard;
    View llIdCardDivider;
    private BindCardCheckAgreementDialog mBindCardCheckAgreementDialog;
    private String mUserNameStr = "";
    private String mBankNoStr = "";
    private String mTel = "";
    /**
     * Starts at "1" and is replaced in initView by the logged-in user's type as text. The value
     * "0" shows the ID-number row and is passed to verification.
     */
    private String userType = "1";
    /**
     * Left package-visible so the ARouter injector can write it; getData also sets it from the
     * same "reset" extra, defaulting to false.
     */
    boolean isReset;
    private static final String EXTRA_RESET = "reset";
    /**
     * True only while the wallet-password prompt is up; onKeyDown reads it to swallow back
     * presses.
     */
    private boolean isShowingPasswordDialog = false;

    /**
     * A null context makes this a no-op. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * the screen.
     */
    public static void start(Context context, boolean isReset) {
        if (context == null) return;
        context.startActivity(new Intent(context, AddBankCardActivity.class)
                .putExtra(EXTRA_RESET, isReset)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("添加银行卡");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.addRightTextButton("支持银行", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddBankCardActivity.this, SupportBankListActivity.class));
            }
        });
        // Built once here and shown from the agreement branch of onViewClicked. Each link
        // dismisses it before opening a web page under the Retrofit base URL.
        mBindCardCheckAgreementDialog = new BindCardCheckAgreementDialog(this).setListener(new BindCardCheckAgreementDialog.OnItemClickListener() {
            @Override
            public void onLianClick() {
                mBindCardCheckAgreementDialog.dismiss();
                SRouter.nav(new WebViewRouterPath("连连支付服务协议", RetrofitFactory.getInstance().getBaseUrl() + "/ylh-api/page/lianLianPayAgrement.html", null));
            }

            @Override
            public void onTorroriaClick() {
                mBindCardCheckAgreementDialog.dismiss();
                SRouter.nav(new WebViewRouterPath("示例平台协议", RetrofitFactory.getInstance().getBaseUrl() + "/ylh-api/page/authServiceAgreement.html", null));
            }
        });
    }

    @Override
    protected void initView() {
        getData();
        // Appending "" turns the numeric type into text, so 0 becomes "0" for the string checks
        // below.
        userType = ConfigModuleCommon.getSUser().getUserType() + "";
        if ("0".equals(userType)) {
            llIdCard.setVisibility(View.VISIBLE);
            llIdCardDivider.setVisibility(View.VISIBLE);
        } else {
            llIdCard.setVisibility(View.GONE);
            llIdCardDivider.setVisibility(View.GONE);
        }
        // The presenter is installed here; the checks in validateBankInfo and onViewClicked call
        // it only after user input, which comes after this.
        setPresenter(new BindBankCardZhongJinPresenter(this));
        // Pre-fills the name field only for numeric user type 1.
        if (ConfigModuleCommon.getSUser().getUserType() == 1) {
            mUserNameEt.setText(ConfigModuleCommon.getSUser().getUserName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from password setup, so the
        // wallet check repeats each time.
        checkAndShowSetPasswordDialog();
    }

    private void getData() {
        isReset = getIntent().getBooleanExtra(EXTRA_RESET, false);
    }

    /**
     * Reads the fields and checks them in a fixed order: name, card number, phone, agreement, then
     * the ID number. The first failure shows a toast and stops. Spaces are stripped from the card
     * number, so "6222 0000 1111" becomes "622200001111". An empty string is passed in the fourth
     * argument.
     */
    private void validateBankInfo() {
        mUserNameStr = mUserNameEt.getText() + "";
        mBankNoStr = mCarNoEt.getText().toString().trim().replace(" ", "");
        mTel = mTelEt.getText() + "";
        String idNo = etIdNo.getText() + "";

        if (mUserNameStr.isEmpty()) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (mBankNoStr.isEmpty()) {
            ToastUtils.show("请输入银行卡号");
            return;
        }
        if (mTel.isEmpty()) {
            ToastUtils.show("请输入电话号码");
            return;
        }
        if (!cb.isChecked()) {
            ToastUtils.show("请同意用户协议");
            return;
        }
        // The ID number is required only while its row is visible, which initView sets for user
        // type "0".
        if (llIdCard.getVisibility() == View.VISIBLE && idNo.isEmpty()) {
            ToastUtils.show("请输入身份证号码");
            return;
        }
        getPresenter().verificationBankCard(mUserNameStr, mTel, mBankNoStr, "", userType);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Each click is dispatched by view id; ids not listed here are ignored.
        if (id == R.id.tv_next) {
            validateBankInfo();
        } else if (id == R.id.agreement) {
            mBindCardCheckAgreementDialog.show();
        } else if (id == R.id.tv_get_veriCode) {
            // The trimmed phone must be exactly 11 characters. A 10-digit entry such as
            // "1380013800" gets the same toast as an empty field.
            if (TextUtils.isEmpty(mTelEt.getText().toString()) || mTelEt.getText().toString().trim().length() != 11) {
                ToastUtils.show("请输入电话号码");
                return;
            }
            // Hands the presenter the trimmed number and the get-code TextView bound as tvTimer.
            getP().getVeriCode(this, mTelEt.getText().toString().trim(), tvTimer);
        }
    }

    @Override
    protected String getPageName() {
        return "新版添加银行卡";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> bankListBean) {
    }

    @Override
    public void verificationBankCardResult(boolean success, ValidateBankInfoResult model) {
        // Only success is handled here: it shows a toast and closes. A failed result leaves the
        // screen as it is.
        if (success) {
            ToastUtils.show("绑卡成功");
            finish();
        }
    }

    /**
     * Exposes the ID-number field through the view contract, since validateBankInfo does not pass
     * it to verificationBankCard.
     */
    @Override
    public String getIdCardText() {
        return etIdNo.getText() + "";
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Base handling runs first; then any BankCardEvent closes this screen, and useEventBus
        // returning true opts the screen into these events.
        if (event instanceof BankCardEvent) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and click listeners; until it runs, they are
        // null.
        ButterKnife.bind(this);
    }

    /**
     * 检查并显示设置钱包密码弹窗
     */
    private void checkAndShowSetPasswordDialog() {
        // The loading indicator is dismissed in onNext and onError.
        getP().showLoading();
        // Every call shows the loading indicator just before it, and both callbacks hide it, so it
        // is cleared on success and on error.
        getP().getWalletInfo(new SimpleNextObserver<WalletInfoModel>() {
            @Override
            public void onError(Throwable e) {
                getP().dissLoading();
                super.onError(e);
            }

            @Override
            public void onNext(WalletInfoModel model) {
                getP().dissLoading();
                // A null model or null data counts as no password; only an isUsePassword of "1"
                // counts as set.
                boolean isSetPassword = model != null && model.getData() != null && "1".equals(model.getData().getIsUsePassword());
                // The prompt appears only when state is "0" and no password is set. For example,
                // state "0" with isUsePassword "0" prompts, while any other state shows nothing.
                if (model != null && "0".equals(model.getState()) && !isSetPassword) {
                    isShowingPasswordDialog = true;
                    // The flag is set before showing, so back presses are swallowed from the
                    // moment the prompt appears.
                    DialogUtil.showDialogTitle(getHostActivity(), "请先设置钱包密码", "稍后设置", "去设置", false, false, new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Cleared on either choice so that back handling in onKeyDown returns
                            // to normal.
                            isShowingPasswordDialog = false;
                            // Button index 1 opens wallet password setup and leaves this screen
                            // open; index 0 closes this screen.
                            if (index == 1) {
                                SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                            }
                            if (index == 0) {
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the password prompt is showing, back key presses are consumed.
        if (isShowingPasswordDialog && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // All other keys, and back when no prompt is showing, get the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

}
