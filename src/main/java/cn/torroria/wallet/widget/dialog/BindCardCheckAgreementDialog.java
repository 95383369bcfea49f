package cn.torroria.wallet.widget.dialog;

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

/**
 * Bottom dialog of the card-binding screen listing the agreements the user accepts: the LianLian
 * pay service agreement and the platform agreement. Tapping one reports it to the listener.
 */
public class BindCardCheckAgreementDialog extends Dialog {

    public interface OnItemClickListener {
        void onLianClick();

        void onTorroriaClick();
    }

    private OnItemClickListener mListener;

    public BindCardCheckAgreementDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(context, "《连连支付服务协议》", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onLianClick();
            }
        }));
        root.addView(row(context, "《平台授权服务协议》", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onTorroriaClick();
            }
        }));
        root.addView(row(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public BindCardCheckAgreementDialog setListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    private TextView row(Context context, String text, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#1E82FF"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setOnClickListener(click);
        return tv;
    }
}
