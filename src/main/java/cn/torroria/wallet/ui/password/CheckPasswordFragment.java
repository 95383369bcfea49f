/*
 * Collects the payment password in a fragment and hands it to the caller through DismissListener
 * instead of navigating. newInstance stores pwType and title in the arguments, and initView reads
 * them to build the prompt. When the widget reports a finished, non-empty entry, setBackListener
 * passes the trimmed text to the listener and pops the fragment without a server check. A
 * presenter result goes the same way on success. The listener must be set before input finishes,
 * or the password is lost when the fragment closes.
 */
package cn.torroria.wallet.ui.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.edittext.PasswordEditText;
import com.torroria.common.config.ConfigModuleCommon;

public class CheckPasswordFragment extends BaseFragment<CheckPasswordContract.P> implements CheckPasswordContract.V {
    QMUITopBarLayout toolbar;
    PasswordEditText mInputPiv;
    TextView tvTitle;
    TextView tvForget;

    private String state;
    private int pwType;
    private String title = "";
    private DismissListener onDismissListener;

    /**
     * initView reads these arguments with no null check, so the fragment must be created through
     * this method.
     */
    public static CheckPasswordFragment newInstance(int pwType, String title) {
        CheckPasswordFragment checkPasswordFragment = new CheckPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("pwType", pwType);
        args.putString("title", title);
        checkPasswordFragment.setArguments(args);
        return checkPasswordFragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_fragment_wallet_check_password;
    }

    @Override
    protected void initToolbar(View view) {
        // Makes the status bar immersive and then pads the toolbar so its content sits below the
        // status bar.
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("校验密码");
    }

    @Override
    protected void initView(View view) {
        state = ConfigModuleCommon.getSUser().getUserType() + "";
        if ("0".equals(state)) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        setPresenter(new CheckPasswordPresenter(this));
        pwType = getArguments().getInt("pwType", 0);
        // Bundle.getString falls back to the default for a missing key or a null value, so
        // newInstance(1, null) shows "请输入支付密码,以校验身份".
        title = getArguments().getString("title", "校验身份");
        tvTitle.setText("请输入支付密码,以" + title);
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
                // Empty entries are ignored; any other entry goes straight back to the caller.
                if (!TextUtils.isEmpty(inputPsd)) {
                    setBackListener();
                }
            }
        });
    }

    @Override
    public void onPause() {
        QMUIKeyboardHelper.hideKeyboard(toolbar);
        super.onPause();
    }

    @Override
    protected String getPageName() {
        return "校验钱包密码";
    }


    /**
     * Package-private so the binding class in the same package can call it; onForget runs before
     * the fragment is popped.
     */
    void onClick(View view) {
        if (view.getId() == R.id.tv_forget) {
            if (onDismissListener != null)
                onDismissListener.onForget();
            backFragment();
        }
    }

    @Override
    public void checkPwdResult(boolean result, Object message) {
        if (result) {
            setBackListener();
        } else {
            showToast("" + message);
        }
    }

    private void setBackListener() {
        // The password is read from the widget and trimmed, not taken from the callback argument;
        // backFragment runs even with no listener, so the page always closes.
        if (onDismissListener != null && mInputPiv != null)
            onDismissListener.onDismiss(mInputPiv.getText().toString().trim());
        backFragment();
    }

    /**
     *  设置密码输入监听
     * */
    public void setOnDismissListener(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * These empty overrides satisfy the view interface; the fragment shows no loading, empty or
     * error states of its own.
     */
    @Override
    @Deprecated
    public void onButtonClick(boolean isButton) {
    }

    @Override
    @Deprecated
    public void onEmptyOrErrorClick(boolean isEmpty) {
    }

    @Override
    @Deprecated
    public void showContent() {
    }

    @Override
    @Deprecated
    public void showEmpty() {
    }

    @Override
    @Deprecated
    public void showError(String message) {
    }

    @Override
    @Deprecated
    public void showError(Throwable throwable) {
    }

    @Override
    @Deprecated
    public void showLoading() {
    }

    /**
     * onDismiss receives the entered password and onForget is called when the forget link is
     * tapped.
     */
    public interface DismissListener {
        void onDismiss(String pwd);
        void onForget();
    }
}
