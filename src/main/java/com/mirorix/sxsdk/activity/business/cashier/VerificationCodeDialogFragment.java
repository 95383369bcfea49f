/*
 * Shows a verification-code dialog that asks for the first code as soon as it opens, by simulating
 * a click on the send button. Sending, entering a complete code and closing are all reported to a
 * VerificationCodeListener; the dialog itself makes no requests. The host answers by calling
 * showSentPhone, which shows the masked phone number and starts the send button's countdown, or by
 * calling showError. Like the payment dialog, it blocks the back key and outside touches, so only
 * the close button dismisses it.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.utils.PasswordInputView;
import com.mirorix.sxsdk.utils.SpannableBuilder;
import com.mirorix.sxsdk.view.button.CDButton;

public class VerificationCodeDialogFragment extends DialogFragment  {
    private ImageView closeButton;
    private TextView sentText;
    private PasswordInputView codeInput;
    private TextView errorView;
    private CDButton sendButton;
    /**
     * Set only through setListener and not kept in arguments; every callback checks it for null
     * and does nothing without it.
     */
    private VerificationCodeListener listener;



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the code dialog open until the close button is
                // used.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_frag_dialog_verification_code, container, false);
        closeButton = (ImageView) view.findViewById(R.id.btn_close);
        sentText = (TextView) view.findViewById(R.id.tv_sent);
        codeInput = (PasswordInputView) view.findViewById(R.id.et_verification_code);
        errorView = (TextView) view.findViewById(R.id.tv_error);
        sendButton = (CDButton) view.findViewById(R.id.tv_send_verification_code);
        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setAttributes(layoutParams);

            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the screen, e.g. a 720 px wide display gives 576 px.
            window.setLayout((int) (dm.widthPixels * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The phone line stays hidden until the host calls showSentPhone after a code is actually
        // sent.
        sentText.setVisibility(View.GONE);
        errorView.setVisibility(View.INVISIBLE);


        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

            }

            @Override
            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

            }

            @Override
            public void afterTextChanged(Editable paramEditable) {
                // Any change to the code input hides the previous error.
                errorView.setVisibility(View.INVISIBLE);
            }
        });

        codeInput.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputComplete(String paramString) {
                if (listener != null) {
                    listener.onCodeEntered(paramString);
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old phone line is hidden on each send, and reappears only when the host
                // confirms through showSentPhone.
                sentText.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onResend();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        // Request the first code as soon as the dialog is shown
        sendButton.post(new Runnable() {
            @Override
            public void run() {
                // performClick runs the same handler as a user tap, so the initial request also
                // arrives through onResend; if no listener is set by then, no code is requested.
                sendButton.performClick();
            }
        });

    }


    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Expected to be called by the host once a code has been sent; the phone number is passed
     * through CardNoFormatter.maskPhone before display.
     */
    public void showSentPhone(String phone) {
        sentText.setText(new SpannableBuilder().append("已发送到手机号:").append(CardNoFormatter.maskPhone(phone)));
        sentText.setVisibility(View.VISIBLE);
        // The send button is given a "%ds" format, the value 60 and a colored label, then started.
        sendButton.configure("%ds后可重发", 60, new SpannableBuilder().appendSpan("重新发送", new ForegroundColorSpan(0xff2d97fb)));
        sendButton.start();
    }

    /**
     * Returns this so the call can be chained onto construction before the dialog is shown.
     */
    public VerificationCodeDialogFragment setListener(VerificationCodeListener listener) {
        this.listener = listener;
        return this;
    }

    public interface VerificationCodeListener {
        void onClose();

        void onCodeEntered(String code);

        void onResend();
    }
}
