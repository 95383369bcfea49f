/*
 * Asks for the payment password and, once the server accepts it, opens the add-bank-card route and
 * closes itself. The view binding fills the widget fields before initView runs. initView creates a
 * CheckPasswordPresenter, and the password widget's inputFinished callback sends the typed
 * password to it with type "1". The presenter answers through checkPwdResult. The forget link is
 * hidden for user type 0; for any other type it is shown and only closes the page.
 */
package cn.torroria.wallet.ui.password;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.widget.edittext.PasswordEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class CheckPasswordActivityForMall extends BaseToolbarActivity<CheckPasswordContract.P> implements CheckPasswordContract.V {

    QMUITopBarLayout toolbar;
    PasswordEditText mInputPiv;
    TextView tvTitle;
    TextView tvForget;
    private String state;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_check_password_for_mall;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("校验密码");
    }

    @Override
    protected void initView() {
        super.initView();
        // The user type is turned into text so it can be compared with "0"; any other value, such
        // as 1, leaves the forget link visible.
        state = ConfigModuleCommon.getSUser().getUserType() + "";
        if ("0".equals(state)) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setVisibility(View.VISIBLE);
        }
        setPresenter(new CheckPasswordPresenter(this));
        // The presenter is already set at this point, but a missing intent ends the page before
        // the keyboard opens or the input listener is attached.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        tvTitle.setText("请输入支付密码,以校验身份");
        //延迟350ms弹出键盘
        QMUIKeyboardHelper.showKeyboard(mInputPiv, 350);
        initInput();
    }

    private void initInput() {
        mInputPiv.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String inputPsd) {
                // The presenter can be absent, and a finished entry is then dropped instead of
                // throwing.
                if (getPresenter() != null) {
                    getPresenter().checkPwd(inputPsd, "1");
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard through the toolbar view so it does not stay open after the page
        // leaves the foreground.
        QMUIKeyboardHelper.hideKeyboard(toolbar);
        super.onPause();
    }

    @Override
    protected String getPageName() {
        return "为商城而copy的校验钱包密码页面";
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_forget) {
            finish();
        }
    }

    @Override
    public void checkPwdResult(boolean result, Object message) {
        if (result) {
            // The next page is opened before finish, so it takes this page's place in the back
            // stack.
            SRouter.nav(new AddBankCardRoute());
            finish();
        } else {
            // The message is concatenated into text, so a null message is shown as "null".
            showToast("" + message);
        }
    }

}
