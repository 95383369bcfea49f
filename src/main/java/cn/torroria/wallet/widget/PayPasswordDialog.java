package cn.torroria.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvotia.base.widget.edittext.PasswordEditText;

/**
 * Dialog that asks for the 6-digit pay password of a wallet action (e.g. a withdrawal): shows the
 * title, the amount and the fee, and reports the typed password or a tap on "forgot password".
 */
public class PayPasswordDialog extends Dialog {

    public interface onPasswordListener {
        void inputFinished(String pwd);

        void forgotPayPassword();
    }

    private final TextView mTitle;
    private final TextView mMoney;
    private final TextView mProcedures;
    private final TextView mForget;
    private final PasswordEditText mPasswordEdit;
    private onPasswordListener mListener;

    public PayPasswordDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 16);
        root.setPadding(pad, pad, pad, pad);

        mTitle = text(context, "请输入支付密码", 17, "#333333");
        root.addView(mTitle);
        mMoney = text(context, "", 24, "#333333");
        mMoney.setVisibility(View.GONE);
        root.addView(mMoney);
        mProcedures = text(context, "", 13, "#999999");
        mProcedures.setVisibility(View.GONE);
        root.addView(mProcedures);

        mPasswordEdit = new PasswordEditText(context);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 46));
        editParams.topMargin = dp(context, 12);
        root.addView(mPasswordEdit, editParams);
        mPasswordEdit.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String password) {
                if (mListener != null) mListener.inputFinished(password);
            }
        });

        mForget = text(context, "忘记密码？", 13, "#1E82FF");
        mForget.setGravity(Gravity.END);
        mForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) mListener.forgotPayPassword();
            }
        });
        root.addView(mForget);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMoney(String money) {
        mMoney.setText(money);
        mMoney.setVisibility(View.VISIBLE);
    }

    public void setProcedures(String procedures) {
        mProcedures.setText(procedures);
        mProcedures.setVisibility(View.VISIBLE);
    }

    public void setForgetShow(boolean show) {
        mForget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    public void clearInput() {
        mPasswordEdit.cleanPsd();
    }

    private static TextView text(Context context, String text, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
