/*
 * Shows a payment-confirmation dialog that reads payment details from its arguments, renders the
 * payment method and amount, and collects a 6-digit payment password. When the password field
 * reaches 6 characters, JsonData.getPwdyz is called with the field, and a progress dialog is shown
 * until it answers. On success, the field's SM2/SM4 ciphertext and the response's "key" go to the
 * PayDialogListener; on failure, a toast shows the message. The forgot-password link runs a
 * face-verification activity and, when it returns RESULT_OK, starts the set-payment-password flow.
 * The dialog cannot be dismissed by the back key or an outside touch, only through the close
 * button.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.faceauth.ForgetPwdFaceActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.dialog.ProgressController;
import com.mirorix.sxsdk.helper.ActStackHelper;
import com.mirorix.sxsdk.helper.DialogHelper;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.ReqApiCallBack;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.utils.SpannableBuilder;
import com.mirorix.sxsdk.view.edit.PasswordEditTextPay;
import com.mirorix.sxsdk.view.edit.watcher.PasswordTextWatcher;

/**
 * Instances should come from newInstance so that onCreate finds its values in the arguments
 * bundle; the listener is set separately through setListener.
 */
public class PayDialogFragment extends DialogFragment implements View.OnClickListener {
    private ImageButton btnClose;
    private ImageView bankLogo;
    private TextView payMethodView;
    private TextView amountView;
    private PasswordEditTextPay passwordEdit;
    private TextView errorView;
    private TextView forgotPwdView;

    private String platId;
    private String sxfId;
    /**
     * 0, 1 or 2 select the label branch in onViewCreated; 0 is also the default when the argument
     * is missing.
     */
    private int payMethod;
    private String amount;
    private String bankImg;
    private String bankcardNo;
    private String userType;
    /**
     * Written only in the forgot-password result handler, where it is passed on to
     * SetPaymentPwdOneActivity.
     */
    private String password;


    /**
     * Held only in a field and not in the arguments, so a fragment the system recreates has no
     * listener until setListener is called again; every callback checks it for null.
     */
    private PayDialogListener listener;

    /**
     * Null whenever no progress dialog is showing; showProgress creates it lazily and hideProgress
     * clears it.
     */
    private ProgressController progressController;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null and payMethod stays 0, so the view falls back
        // to the first label branch.
        if (getArguments() != null) {
            platId = getArguments().getString("plat_id");
            sxfId = getArguments().getString("sxf_id");
            payMethod = getArguments().getInt("pay_method", 0);
            amount = getArguments().getString("amount");
            bankImg = getArguments().getString("bank_img");
            bankcardNo = getArguments().getString("bankcard_no");
            userType = getArguments().getString("userType");

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Dialog);
        // Together with the key listener below, this leaves the close button as the only way out
        // of the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every back-key event, both down and up, so the back key
                // never reaches the dialog's default handling; other keys return false and pass
                // through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_frag_dialog_pay, container, false);
        btnClose = (ImageButton) view.findViewById(R.id.btn_close);
        bankLogo = (ImageView) view.findViewById(R.id.iv_bank_logo);
        payMethodView = (TextView) view.findViewById(R.id.tv_pay_method);
        amountView = (TextView) view.findViewById(R.id.tv_amount);
        passwordEdit = (PasswordEditTextPay) view.findViewById(R.id.et_pwd);
        errorView = (TextView) view.findViewById(R.id.tv_error);
        forgotPwdView = (TextView) view.findViewById(R.id.tv_forgot_pwd);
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
            // Width is 80% of the display, e.g. 1080 px wide gives (int)(1080 * .8) = 864 px;
            // height wraps the content.
            window.setLayout((int) (dm.widthPixels * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The error line starts INVISIBLE rather than GONE, so it keeps its space and the layout
        // does not jump when an error appears.
        errorView.setVisibility(View.INVISIBLE);
        // A payMethod other than 0, 1 or 2 matches no case, which leaves the label as laid out and
        // the logo visible.
        switch (payMethod) {
            case 0:
                bankLogo.setVisibility(View.GONE);
                payMethodView.setText("余额支付");
                break;
            case 1:
                // Only this branch keeps the bank logo visible; the card number and 4 are passed
                // to CardNoFormatter.tail to build the label.
                payMethodView.setText(new SpannableBuilder()
                        .append("银行卡(尾号")
                        .append(CardNoFormatter.tail(bankcardNo, 4))
                        .append(")支付"));
                break;
            case 2:
                bankLogo.setVisibility(View.GONE);
                payMethodView.setText("链e贷支付");
                break;
        }
        amountView.setText(new SpannableBuilder()
        .append("¥ ")
                .append(CardNoFormatter.formatAmount(amount)));
        // The logo is loaded whenever a URL is given, even for methods 0 and 2, where the view is
        // already GONE.
        if (!TextUtils.isEmpty(bankImg)) {
            Picasso.get().load(bankImg).into(bankLogo);
        }

        forgotPwdView.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        // When the field reports it is full, the secure keyboard is closed so no further digits
        // can be typed while verification runs.
        passwordEdit.setOnPasswordFullListener(new PasswordEditTextPay.PasswordFullListener() {
            @Override
            public void onPasswordFull(String passWord) {
                passwordEdit.StopPassGuardKeyBoard();
            }
        });

        //密码输入完毕整密码送到后台
        passwordEdit.addTextChangedListener(new PasswordTextWatcher() {
            @Override
            public void onTextUpdated(String paramString) {

                // This fires on each text update while the length is exactly 6, so editing back to
                // 6 digits sends a new verification request.
                if (passwordEdit.getLength() == 6) {
                    //调用后台接口 验证密码是否正确
                    showProgress(false, false, "");
                    JsonData.getPwdyz(passwordEdit, new ReqApiCallBack<HashMapParams>() {
                        @Override
                        public void success(HashMapParams data) {
                            hideProgress();
                            // The ciphertext is read from the field only after the server
                            // succeeds; if it is empty, the error line is shown and the listener
                            // is not called.
                            String sm2SM4Ciphertext2 = passwordEdit.getSM2SM4Ciphertext2();
                            if (TextUtils.isEmpty(sm2SM4Ciphertext2)) {
                                showError("您输入的密码错误");
                                return;
                            }
                            if (listener != null) {
                                // The listener gets the response's "key" value and the ciphertext,
                                // not the plain password.
                                listener.onPasswordVerified(data.getStringValue("key"), sm2SM4Ciphertext2);
                            }
                        }
                        @Override
                        public void fail(String message) {
                            // On failure the dialog stays open with the entered digits still in
                            // the field; only a toast reports the message.
                            hideProgress();
                            ToastHelper.showToast(message);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable paramEditable) {
                super.afterTextChanged(paramEditable);
                // Any edit hides an error shown by showError, so the message disappears as soon as
                // the user retypes.
                errorView.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            // The dialog is dismissed before the listener is told, so onClose runs with the dialog
            // already gone.
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.tv_forgot_pwd) {
            // The callback runs only when the face activity returns, and acts only on RESULT_OK.
            ForgetPwdFaceActivity.start(requireActivity(), platId, sxfId, new StartForResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        // seq_no defaults to 0 when the result intent lacks it.
                        Long seqNo = data.getLongExtra("seq_no",0);
                        String uuid = data.getStringExtra("uuid");
                        data.getStringExtra("id");

                        // userType "1" picks one fixed value; any other value, including null,
                        // picks the other.
                        if ("1".equals(userType)) {
                            password = "123456";
                        } else {
                            password = "654321";
                        }
                        SetPaymentPwdOneActivity.start(requireActivity(), seqNo, uuid, password,"2");
                    }
                }
            });
            // The hosting activity is removed from ActStackHelper's stack right after the face
            // activity is launched, without waiting for its result.
            ActStackHelper.getInstance().removeActivity(requireActivity());
        }
    }

    /**
     * Each parameter is stored under the same key that onCreate reads back, so the two key sets
     * must change together.
     */
    public static PayDialogFragment newInstance(String platId,
                                                String sxfId,
                                                int payMethod,
                                                String amount,
                                                String bankImg,
                                                String bankcardNo,
                                                String userType) {
        PayDialogFragment f = new PayDialogFragment();
        Bundle args = new Bundle();
        args.putString("plat_id", platId);
        args.putString("sxf_id", sxfId);
        args.putInt("pay_method", payMethod);
        args.putString("amount", amount);
        args.putString("bank_img", bankImg);
        args.putString("bankcard_no", bankcardNo);
        args.putString("userType", userType);
        f.setArguments(args);
        return f;
    }


    /**
     * The message stays visible until the next edit of the password field hides it.
     */
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }


    /**
     * An existing controller is reused, so message and showCancelBtn apply only when it is first
     * created, while backPressEnabled is applied on every call.
     */
    public void showProgress(boolean backPressEnabled, boolean showCancelBtn, String message) {
        if (progressController == null) {
            progressController = DialogHelper.createProgressDialog(getActivity(), message, showCancelBtn);
        }
        progressController.getController().setBackPressEnabled(backPressEnabled);
    }

    public void hideProgress() {
        if (progressController != null) {
            progressController.dismiss();
            // Clearing the reference makes the next showProgress build a fresh dialog with its new
            // message.
            progressController = null;
        }
    }

    public PayDialogFragment setListener(PayDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onClose follows the close button; onPasswordVerified receives the server key and the
     * encrypted password.
     */
    public interface PayDialogListener {
        void onClose();

        void onPasswordVerified(String key, String value);
    }



}
