package com.torroria.insurance.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torroria.insurance.R;

/**
 * "Report a claim" dialog of the policy details: shows the insurer's claims hotline; "call" opens
 * the dialer with it, "cancel" closes.
 */
public class InsuranceCallDialog extends Dialog {

    /** The claims hotline (placeholder, like the app's other service numbers). */
    public static final String CLAIM_PHONE = "400-0000-000";

    public InsuranceCallDialog(Context context) {
        super(context, com.pelvotia.base.R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_dialog_insurance_call);
        ((TextView) findViewById(R.id.tv_insurance_call_phone)).setText(CLAIM_PHONE);
        findViewById(R.id.tv_insurance_call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_insurance_call_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CLAIM_PHONE.replace("-", "")));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }
}
