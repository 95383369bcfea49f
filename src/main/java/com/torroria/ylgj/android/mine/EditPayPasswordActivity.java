/*
 * Changes the user's pay password. The screen shows the account phone number and sends a
 * verification code to it. The code button is locked for a 60-second countdown after each tap.
 * Input is checked in order: code, password, six-digit rule, then confirmation match, and each
 * check stops at the first failure with a toast. Only then is the change submitted, and a reply
 * with state 0 closes the screen. Clicks reach onClickView through the bindings.
 */
package com.torroria.ylgj.android.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditPayPasswordActivity extends BaseActivity {

  SimpleToolBar mToolBar;
  TextView mTvPhone;
  Button mBtnGetCode;
  EditText mEtCode;
  EditText mEtPassword;
  EditText mEtConfirmPassword;

  /**
   * Created in initView and cancelled in onDestroy.
   */
  private TimeCount time;


  @Override protected void afterCreate(Bundle savedInstanceState) {
   initView();

  }

  private void initView() {
    SimpleToolBar.backMode(this, R.id.toolbar, "修改支付密码");
    mToolBar.showBackIcon();

    mTvPhone.setText(AuthUtil.getAuthProvider().getTelephone());

    // Runs 60,000 ms in 1,000 ms ticks, so the button label updates once a second.
    time = new TimeCount(60 * 1000, 1000);
  }

  @Override protected int getLayoutId() {
    return com.torroria.android.ylgj.R.layout.act_edit_pay_password;
  }

  public void onClickView(View view) {
    int id = view.getId();
    if (id == R.id.btn_confirm) {
      editPassword();
    } else if (id == com.torroria.android.ylgj.R.id.btn_get_code) {
      // The countdown starts before the request and is not reset if the request fails, so the
      // button stays locked either way.
      time.start();
      getVeriCode(AuthUtil.getAuthProvider().getTelephone());
    }

  }
  private void getVeriCode(String userTel) {
    showLoadingDialog();
    VeriCodeReq req = new VeriCodeReq();
    req.setAppType(1);
    req.setPassword("");
    req.setTel(userTel);
    req.setUserType(1);
    bind(getDataLayer().getFreightDataSource().veriyCode(req)).subscribe(new SimpleNextObserver<VeriCodeResult>() {
      @Override public void onNext(VeriCodeResult veriCodeResult) {
       // The reply is not inspected; only the loading dialog is closed.
       hideLoadingDialog();
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        hideLoadingDialog();
      }
    });
  }

  private void editPassword() {

    // Input is trimmed, so a code made only of spaces counts as empty.
    String vCode = mEtCode.getText().toString().trim();
    if (TextUtils.isEmpty(vCode)){
      ToastUtils.show("输入验证码");
      return;
    }

    String psss = mEtPassword.getText().toString().trim();
    if (TextUtils.isEmpty(psss)){
      ToastUtils.show("输入密码");
      return;
    }

    // For example, "12345" and "12a456" are rejected and "123456" passes.
    if (!checkPassword(psss)){
      ToastUtils.show("输入密码6位数字密码");
      return;
    }

    String cPass = mEtConfirmPassword.getText().toString().trim();
    if (TextUtils.isEmpty(cPass)){
      ToastUtils.show("确认密码");
      return;
    }

    // Both entries are compared after trimming, so a trailing space does not cause a mismatch.
    if (!psss.equals(cPass)){
      ToastUtils.show("两次输入的密码不一致");
      return;
    }

    showLoadingDialog();
    bind(getDataLayer().getFreightDataSource().editPayPassword(psss, ConfigModuleCommon.getSUser().getUserId(), "1", vCode)).subscribe(new SimpleNextObserver<BaseResp>() {
      @Override public void onNext(BaseResp baseResp) {
        hideLoadingDialog();
        // State 0 means success and closes the screen; any other state shows the server's message.
        if (baseResp.getState() == 0){
          ToastUtils.show("修改成功");
          finish();
        } else {
          ToastUtils.show(baseResp.getMessage());
        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        hideLoadingDialog();
        // A network failure keeps the screen open and toasts the exception's message.
        ToastUtils.show(e.getMessage());
      }
    });
  }
  // the pay password must be exactly six digits
  private boolean checkPassword(String sPass) {
    // matches() requires the whole string to fit, so "1234567" fails. In Java, \d matches only the
    // ASCII digits 0–9 by default.
    Pattern pattern = Pattern.compile("\\d{6}");
    Matcher matcher = pattern.matcher(sPass);
    return matcher.matches();
  }


  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * Greys out and locks the button. The seconds shown use integer division, so 42,500 ms left
     * displays as 42.
     */
    @Override public void onTick(long millisUntilFinished) {
      mBtnGetCode.setBackgroundColor(Color.parseColor("#B6B6D8"));
      mBtnGetCode.setClickable(false);
      mBtnGetCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
    }

    @Override public void onFinish() {
      // Unlocks the button and puts back its themed background once the countdown ends.
      mBtnGetCode.setText("重新获取验证码");
      mBtnGetCode.setClickable(true);
      mBtnGetCode.setBackgroundResource(com.torroria.android.ylgj.R.drawable.btn_theme_background_r4);
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops further ticks from touching the button after the screen is gone.
    if (time != null){
      time.cancel();
    }
  }
}
