/*
 * Popup that asks for a refusal reason. Cancel only dismisses it. Confirm reads the entered text:
 * if it is empty, a prompt is shown and the popup stays open; otherwise the text goes to the
 * callback given at construction and the popup dismisses.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.ylgj.utils.ToastUtil;

public class FybRefusePop extends BasePopupWindow {

    TextView cancel;
    TextView comfir;
    EditText reason;

    private OnReasonCallback reasonCallback;

    public FybRefusePop(Context context, OnReasonCallback reasonCallback) {
        super(context);
        this.reasonCallback = reasonCallback;
        // Runs after reasonCallback is stored, because the confirm listener wired in init calls
        // it.
        init();
    }

    private void init() {
        cancel= (TextView) findViewById(R.id.tv_cancel);
        reason= (EditText) findViewById(com.torroria.android.ylgj.R.id.ev_reason);
        comfir= (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_comfir);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reasonText=reason.getText().toString();
                // Only zero-length text counts as empty, so a reason made only of spaces is still
                // sent.
                if(TextUtils.isEmpty(reasonText)){
                    ToastUtil.show("请输入拒绝原因");
                }else {
                    reasonCallback.onReason(reasonText);
                    dismiss();
                }
            }
        });

    }


    @Override
    public View onCreateContentView() {
        // This layout must contain tv_cancel, ev_reason and tv_comfir, which init looks up and
        // uses with no null checks.
        return createPopupById(com.torroria.android.ylgj.R.layout.pop_fyb_refuse);
    }

    public interface OnReasonCallback {
        void onReason(String reason);
    }
}
