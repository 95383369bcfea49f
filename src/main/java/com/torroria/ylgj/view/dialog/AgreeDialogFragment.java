/*
 * Shows a full-screen consent dialog whose text links to the user agreement and privacy policy,
 * and reports the user's choice through OnAgreeListener. Agreeing dismisses the dialog, calls
 * onAgree and stores true under IS_SHOW_AGREE in the default shared preferences. The exit button
 * only calls disAgree, and back ends the process.
 */
package com.torroria.ylgj.view.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.ylgj.android.ServiceAgreementActivity;

public class AgreeDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {

    public static final String TAG = AgreeDialogFragment.class.getSimpleName();

    /**
     * Preference key that saveStatus sets to true; this class writes it but never reads it.
     */
    public static final String IS_SHOW_AGREE = "SHOW_AGREE_NOTICE";

    /**
     * The arguments Bundle is empty and the listener lives only in a field, so an instance the
     * system recreates starts with no listener.
     */
    public static AgreeDialogFragment newInstance() {
        Bundle args = new Bundle();
        AgreeDialogFragment fragment = new AgreeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private OnAgreeListener mOnAgreeListener;

    TextView tvDes;

    @Override
    protected int getLayoutId() {
        return R.layout.act_agree_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The layout from getLayoutId must contain all three ids, or the setOnClickListener calls
        // throw on a null view.
        tvDes = getRootView().findViewById(R.id.act_agree_des);
        getRootView().findViewById(R.id.act_agree_exit).setOnClickListener(this);
        getRootView().findViewById(R.id.act_agree_btn).setOnClickListener(this);
        setShowMsg();
    }

    /**
     * The span offsets are character indexes into target. Indexes 11 to 17 cover 《用户协议》 including
     * its brackets, and 19 to 23 cover only 隐私政策. Any change to the text before or inside the
     * titles needs new offsets.
     */
    private void setShowMsg() {
        String target = "我们依据相关法律制定了《用户协议》和《隐私政策》，请在点击同意之前仔细阅读并充分理解相关条款，方便您了解自己的权利。";
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        // highlight and link the user agreement and privacy policy titles
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color)), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color)), 19, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The agreement title opens ServiceAgreementActivity, while the privacy title below routes
        // through SRouter to a web page titled 隐私政策.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                startActivity(intent);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("隐私政策", "https://www.app-portal.example/api/page/privacy.html"));
            }
        }, 19, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are colored but do not react to taps.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(builder);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog stays open here, so what happens after a refusal is left to disAgree.
            case R.id.act_agree_exit:
                if (mOnAgreeListener != null) {
                    mOnAgreeListener.disAgree();
                }
                break;
            case R.id.act_agree_btn:
                // dismiss is called before saveStatus, so onAgree runs after it, and the flag is
                // written even when no listener is set.
                dismiss();
                saveStatus();
                break;
        }
    }

    // leaving the dialog without agreeing quits the app
    @Override
    protected boolean onBackPressed() {
        System.exit(0);
        return super.onBackPressed();
    }

    /**
     * The listener is notified first; apply then updates the preferences in memory at once and
     * writes them to disk in the background.
     */
    public void saveStatus() {
        if (mOnAgreeListener != null) {
            mOnAgreeListener.onAgree();
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance());
        preferences.edit().putBoolean(IS_SHOW_AGREE, true).apply();
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        mOnAgreeListener = onAgreeListener;
    }

    public interface OnAgreeListener {
        void onAgree();
        void disAgree();
    }
}
