/*
 * Screen where the user receives an SMS code for a bank card and enters it for checking. initView
 * reads the card model from the arguments, creates the presenter and requests a code at once.
 * Later clicks resend or submit the code through the presenter, which calls back countDownTime and
 * checkVerifyCodeResult. A successful check records a flag and leaves the screen, so the caller
 * reads isVerifyCodeSuccessAndRight afterwards.
 */
package cn.torroria.wallet.ui.tonglian;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.blankj.utilcode.util.SnackbarUtils;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.util.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

/**
 * 通联验证短信code
 */
public class VerifyTongLianMessageCodeFragment extends BaseFragment<VerifyTongLianMessageCodeContract.P> implements VerifyTongLianMessageCodeContract.V {

  QMUITopBarLayout topBar;

  TextView tvSendToPhone;

  EditText etCode;

  TextView tvSendVerifyCode;

  private BindBankCardModel.DataBean mModel;

  /**
   * Set by checkVerifyCodeResult; it stays false unless that method runs.
   */
  private boolean isVerifyCodeSuccessAndRight;

  /**
   * Subscription that drives the resend button label; it is replaced on each new countdown and
   * disposed in onDestroy.
   */
  private ResourceObserver<Long> mCountDownObserver;

  public static VerifyTongLianMessageCodeFragment newInstance(BindBankCardModel.DataBean model) {
    VerifyTongLianMessageCodeFragment f = new VerifyTongLianMessageCodeFragment();
    Bundle args = new Bundle();
    // The model travels as Serializable under the key MODEL, which initView reads back.
    args.putSerializable("MODEL", model);
    f.setArguments(args);
    return f;
  }

  @Override
  protected int setLayoutResId() {
    return R.layout.w_fragment_verify_tong_lian_message_code;
  }

  @Override
  protected void initToolbar(View v) {
    StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
    topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        backFragment();
      }
    });
    topBar.setTitle("银行卡校验");
  }

  @Override
  protected void initView(View v) {
    // If the arguments or the model are missing, the method returns before a presenter is set or a
    // code is sent.
    if (getArguments() == null) {
      SnackbarUtils.dismiss();
      return;
    }
    mModel = (BindBankCardModel.DataBean) getArguments().getSerializable("MODEL");
    if (mModel == null) {
      SnackbarUtils.dismiss();
      return;
    }
    // mModel is assigned before the presenter is created because sendVerifyCode reads it back
    // through getModel().
    setPresenter(new VerifyTongLianMessageCodePImpl(this));
    tvSendToPhone.setText("手机验证码已发送至：" + mModel.getPhoneNumber());
    if (getPresenter() != null)
      getPresenter().sendVerifyCode();
  }

  void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tvSendVerifyCode) {
      if (getPresenter() != null)
        getPresenter().sendVerifyCode();
    } else if (id == R.id.btn) {
      // Empty input and input under six characters get different prompts: for example, "12345" is
      // rejected by the second check, while a six-character code goes on to the presenter. Length
      // is measured before trim, so surrounding spaces count toward the six.
      if (("" + etCode.getText()).length() == 0) {
        ToastUtils.show("请输入验证码");
        return;
      }
      if (("" + etCode.getText()).length() < 6) {
        ToastUtils.show("请输入正确的验证码");
        return;
      }
      if (getPresenter() != null)
        getPresenter().checkVerifyCode(etCode.getText().toString().trim());
    }
  }

  public boolean isVerifyCodeSuccessAndRight() {
    return isVerifyCodeSuccessAndRight;
  }

  @Override
  public BindBankCardModel.DataBean getModel() {
    return mModel;
  }

  @Override
  public void checkVerifyCodeResult(boolean isSuccess) {
    // The flag is stored before backFragment so the caller can read it after this fragment is
    // popped.
    isVerifyCodeSuccessAndRight = isSuccess;
    backFragment();
  }

  @Override
  public void sendVerifyCodeResult(boolean isSuccess) {

  }

  @Override
  public void countDownTime(Observable<Long> countDown) {
    if (countDown == null) return;
    // Disposing the previous countdown keeps two timers from writing to the same button after a
    // resend.
    if (mCountDownObserver != null) mCountDownObserver.dispose();
    mCountDownObserver = countDown.subscribeWith(new ResourceObserver<Long>() {
      @Override
      public void onNext(Long num) {
        // The null check covers ticks that arrive after unbind has cleared the field.
        if (tvSendVerifyCode != null) {
          tvSendVerifyCode.setEnabled(false);
          tvSendVerifyCode.setText("重新发送" +num);
        }
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {
        // When the countdown finishes, the button is enabled again for a fresh request.
        if (tvSendVerifyCode != null) {
          tvSendVerifyCode.setEnabled(true);
          tvSendVerifyCode.setText("获取验证码");
        }
      }
    });
  }

  @Override
  protected String getPageName() {
    return "银行卡绑定通联支付";
  }

  @Override
  public void onDestroy() {
    // Stops the countdown so it no longer updates the button once the fragment is gone.
    if (mCountDownObserver != null) mCountDownObserver.dispose();
    mModel = null;
    super.onDestroy();
  }

}
