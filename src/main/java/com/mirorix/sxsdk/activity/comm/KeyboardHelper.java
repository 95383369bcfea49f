package com.mirorix.sxsdk.activity.comm;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.net.JsonData;

import cn.passguard.PassGuardEdit;

/**
 * The secure payment-password keyboard for web pages: open() shows a PassGuard field at the bottom
 * of the screen; once six digits are typed the callback gets the length and the ciphertexts
 * (AES, MD5, SM2/SM4) made with the password factor given to encrypt().
 */
public class KeyboardHelper {
    public interface Callback {
        void onResult(String length, String aesCiphertext, String md5, String sm2Ciphertext);
    }

    private final Activity activity;
    private WebView webView;
    private Dialog dialog;
    private PassGuardEdit edit;
    private Callback callback;
    private String factor;
    private long openedAt;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    /** Sets what the next password is encrypted with and who receives it. */
    public void encrypt(int mode, String keyType, String passwordFactor, Callback callback) {
        this.factor = passwordFactor;
        this.callback = callback;
    }

    public void open(String keyType) {
        if (dialog == null) {
            build();
        }
        edit.clear();
        edit.setCipherKey(factor);
        openedAt = System.currentTimeMillis();
        dialog.show();
        edit.StartPassGuardKeyBoard();
    }

    /** Closes the keyboard, except right after it was opened (the page closes then reopens it). */
    public void close(String keyType) {
        if (dialog != null && dialog.isShowing() && System.currentTimeMillis() - openedAt > 500) {
            edit.StopPassGuardKeyBoard();
            dialog.dismiss();
        }
    }

    public void reset() {
        if (edit != null) {
            edit.clear();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void build() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setText("请输入支付密码");
        root.addView(title);
        edit = new PassGuardEdit(activity);
        JsonData.initBankNumberPassGuard(edit, null);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit.getLength() == 6 && callback != null) {
                    callback.onResult(String.valueOf(edit.getLength()), edit.getAESCiphertext(), edit.getMD5(),
                            edit.getSM2SM4Ciphertext2());
                    dialog.dismiss();
                }
            }
        });
        root.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
        }
    }
}
