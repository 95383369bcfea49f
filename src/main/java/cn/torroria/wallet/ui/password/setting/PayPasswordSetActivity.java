/*
 * Screen where the user enters a payment password twice before it is sent through the presenter to
 * be saved. Intent extras set mType and isBinding: mType picks the toolbar title and isBinding
 * picks where to go after a successful save. The first completed entry is held in mPasswordStr and
 * the field is cleared. A matching second entry is wrapped in a SetPayPassBody and passed to
 * setPayPassword, whose outcome comes back in onPayPasswordResult.
 */
package cn.torroria.wallet.ui.password.setting;

import android.util.Log;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.pay_password.SetPayPassBody;
import cn.torroria.wallet.ui.password.PayPasswordSetOrModifyResultActivity;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.edittext.PasswordEditText;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * 设置或修改支付密码
 * 0：设置，1：修改
 */
public class PayPasswordSetActivity extends BaseToolbarActivity<SettingWalletPasswordContract.P> implements SettingWalletPasswordContract.V {


    /**
     * 0 titles the page for setting and 1 for changing; any other value leaves the toolbar title
     * as it was.
     */
    int mType;
    TextView mContentTv;
    PasswordEditText mInputPiv;

    /**
     * When true, a successful save opens the add-bank-card route instead of the result page.
     */
    boolean isBinding;
    /**
     * Empty until the first entry completes; it then holds the password that the second entry must
     * equal.
     */
    private String mPasswordStr="";



    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_set_pay_passwrod;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.immersive(getHostActivity());
        switch (mType) {
            case 0:
                toolbar.setTitle("设置支付密码");
                break;
            case 1:
                toolbar.setTitle("修改支付密码");
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter has to exist before an entry completes, because inputFinished only sends
        // the body when getPresenter() is non-null.
        setPresenter(new SettingWalletPasswordPresenter(this));
        initInput();
    }

    @Override
    public void onPayPasswordResult(boolean success, Object o) {
        if (success) {
            if (isBinding) {
                SRouter.nav(new AddBankCardRoute(false));

            } else {
                PayPasswordSetOrModifyResultActivity.start(getHostActivity());
            }
            // The screen is finished on either success path, after the next page has been opened.
            finish();
        } else {
            // On failure, o carries the message from the presenter, and it is shown to the user.
            showToast("" + o);
            // mPasswordStr is not reset here, so the next entry is checked against the first one
            // again rather than starting a new setup.
            mInputPiv.cleanPsd();
        }

    }



    private void initInput() {
        mInputPiv.setComparePassword(new PasswordEditText.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {
                Log.e("onDifference", "passwords differ");
            }

            @Override
            public void onEqual(String psd) {
                Log.e("inputFinished", "passwords equal");
            }


            @Override
            public void inputFinished(String password) {
                // first entry is stored, second entry must match it
                if (mPasswordStr.isEmpty()) {
                    mPasswordStr = password;
                    // Clearing the field and switching the title and prompt start the confirmation
                    // round.
                    mInputPiv.cleanPsd();
                    toolbar.setTitle("确认密码");
                    mContentTv.setText("请再次填写以确认");
                } else {
                    if (mPasswordStr.equals(password)) {

                        if (getPresenter() != null) {
                            SetPayPassBody body = new SetPayPassBody();
                            body.setPassword(password);
                            getPresenter().setPayPassword(body);
                        }
                    } else {
                        // A mismatch clears only the field, so the user retries the confirmation
                        // while the first entry is kept.
                        ToastUtils.show("两次密码不匹配");
                        mInputPiv.cleanPsd();
                    }
                }

            }
        });
    }

    @Override
    protected String getPageName() {
        return "设置支付密码/修改支付密码";
    }
}
