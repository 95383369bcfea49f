/*
 * Code-entry dialog for the bank payment: the user types into one EditText, and a watcher copies
 * each character into six display boxes. The confirm button checks the agreement box and the code
 * length, then passes the trimmed code and the current type to the listener. The close icon
 * reports onClose and dismisses the dialog. setType switches the wording, the agreement row and
 * the box input types between two modes, and dismiss clears the input so the boxes are empty on
 * the next show.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.wallet.R;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.widget.QMUIAlphaImageView;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;

public class LlBankPayInputPwdDialog extends QMUIDialog {
  EditText pwd1;
  EditText pwd2;
  EditText pwd3;
  EditText pwd4;
  EditText pwd5;
  EditText pwd6;
  TextView tvPayWay;
  LinearLayout ll_agreement;
  CheckBox checkButton;
  /**
   * Holds the real input under id tvPayWayBrief; the six pwd boxes only mirror it.
   */
  EditText pwd;
  TextView agreeMent;
  QMUIAlphaImageView cancel;
  TextView comfir;
  private OnPwdInputFinishedListener mInputFinishedListener;
  /**
   * Set by setType and passed back unchanged in onPwdFinished; it stays 0 if setType is never
   * called.
   */
  int type;

  public LlBankPayInputPwdDialog(Context context, OnPwdInputFinishedListener onPwdInputFinishedListener) {
    super(context);
    mInputFinishedListener = onPwdInputFinishedListener;
    setContentView(R.layout.dialog_llbankpay_inputpwd);
    pwd1 = findViewById(R.id.pwd_1);
    pwd2 = findViewById(R.id.pwd_2);
    pwd3 = findViewById(R.id.pwd_3);
    pwd4 = findViewById(R.id.pwd_4);
    pwd5 = findViewById(R.id.pwd_5);
    pwd6 = findViewById(R.id.pwd_6);
    tvPayWay = findViewById(R.id.tvPayWay);
    ll_agreement = findViewById(R.id.ll_agreement);
    checkButton = findViewById(R.id.is_agree);
    pwd = findViewById(R.id.tvPayWayBrief);
    pwd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Rebuilds all six boxes from the full text on every change, so deleting characters also
      // clears the trailing boxes; for "42" the boxes read 4, 2 and four blanks. The loop assumes
      // at most six characters, one per array slot.
      @Override
      public void afterTextChanged(Editable s) {
        // 将输入内容逐位显示到六个格子中
        String[] digits = {"", "", "", "",
            "", ""};
        String typed = s.toString();
        if (typed.length() > 0) {
          for (int j = 0; j < typed.length(); j++) {
            digits[j] = "" + typed.charAt(j);
          }
        }
        pwd1.setText(digits[0]);
        pwd2.setText(digits[1]);
        pwd3.setText(digits[2]);
        pwd4.setText(digits[3]);
        pwd5.setText(digits[4]);
        pwd6.setText(digits[5]);
      }
    });

    cancel = findViewById(R.id.ivClose);
    // Uses the constructor argument, not mInputFinishedListener, so setInputFinishedListener does
    // not change who receives onClose.
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onPwdInputFinishedListener.onClose();
        LlBankPayInputPwdDialog.this.dismiss();
      }
    });
    comfir = findViewById(R.id.btn);
    // Checks in order that the agreement is ticked, the code is not blank after trimming, and the
    // code has at least four characters; for example " 12 " trims to 12 and stops at the length
    // check. The dialog stays open after onPwdFinished, so the caller must dismiss it.
    comfir.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mInputFinishedListener != null) {
          if (!checkButton.isChecked()) {
            Toast.makeText(context, "请先同意连连支付协议", Toast.LENGTH_SHORT).show();
            return;
          }
          if (TextUtils.isEmpty(pwd.getText().toString().trim())) {
            ToastUtils.show("请输入验证码");
            return;
          }
          if (pwd.getText().toString().trim().length() < 4) {
            ToastUtils.show("请输入正确的验证码");
            return;
          }
          mInputFinishedListener.onPwdFinished(pwd.getText().toString().trim(), type);
        }
      }
    });
    findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the agreement page through the web view route, using the configured base URL plus
        // a fixed path.
        SRouter.nav(new WebViewRouterPath("连连支付服务协议",ConfigModuleCommon.getBaseUrl()+"/ylh-api/page/lianLianPayAgrement.html"));
      }
    });
  }
  public void setInputFinishedListener(OnPwdInputFinishedListener onPwdInputFinishedListener) {
    this.mInputFinishedListener = onPwdInputFinishedListener;

  }

  /**
   * Type 1 shows 确认, hides the agreement row and makes the boxes plain text. Any other value shows
   * 确认支付 with the agreement row and numeric password boxes, which mask the mirrored digits.
   */
  public void setType(int type) {
    this.type = type;
    if (type == 1) {
      comfir.setText("确认");
      tvPayWay.setText("请输入验证码验证支付银行卡");
      ll_agreement.setVisibility(View.GONE);
      pwd1.setInputType(InputType.TYPE_CLASS_TEXT);
      pwd2.setInputType(InputType.TYPE_CLASS_TEXT);
      pwd3.setInputType(InputType.TYPE_CLASS_TEXT);
      pwd4.setInputType(InputType.TYPE_CLASS_TEXT);
      pwd5.setInputType(InputType.TYPE_CLASS_TEXT);
      pwd6.setInputType(InputType.TYPE_CLASS_TEXT);
    } else {
      comfir.setText("确认支付");
      tvPayWay.setText("请输入手机验证码验证身份");
      ll_agreement.setVisibility(View.VISIBLE);
      pwd1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      pwd2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      pwd3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      pwd4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      pwd5.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
      pwd6.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
  }

  public interface OnPwdInputFinishedListener {
    void onPwdFinished(String pwd, int type);

    void onClose();
  }

  /**
   * Clearing pwd fires the watcher, which blanks all six boxes, so a reused dialog opens empty.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    pwd.setText("");
  }
}
