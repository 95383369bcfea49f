/*
 * First step of the credit application. The user must open the consent PDF and tick the checkbox
 * before the agree view proceeds. On creation the fragment downloads the contract body and stores
 * its SHA-256 hex digest in calcuSHAString. The agree handler passes that digest to the host
 * activity's appICBCStep1, so the download must have finished first; an empty digest triggers
 * another download instead. The view fields are package-private because
 * ICBCApplyStep1Fragment_ViewBinding assigns them directly.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.net.factory.RetrofitFactory;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.ylgj.android.base.BaseFragment;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

public class ICBCApplyStep1Fragment extends BaseFragment {

    public static String TAG = ICBCApplyStep1Fragment.class.getSimpleName();

    TextView tvAgree;

    SimpleToolBar simpleToolBar;
    RelativeLayout relativeLayout;

    LinearLayout ll_check;

    CheckBox checkbox;
    TextView tv_pdf;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Uses relativeLayout, which the binder has already assigned by the time afterCreate runs.
        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);
        simpleToolBar.backMode(getActivity(), "货主授权");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                getActivity().finish();
            }
        });

        // Casting the host means this fragment must be attached to an ICBCApplyCreditActivity; any
        // other host throws ClassCastException here.
        applyCreditActivity = (ICBCApplyCreditActivity) getActivity();
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (opened, ticked, digest ready), and only the first
                // unmet condition is reported.
                if (!hasReadAgreement) {
                    Toast.makeText(getContext(), "请先阅读《电子同意书》内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkbox.isChecked()) {
                    Toast.makeText(getContext(), "点击勾选同意电子授权同意书", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (calcuSHAString == null || calcuSHAString.isEmpty()) {
                    // calcuSHAString is still "" until the contract download completes; request
                    // it again.
                    Toast.makeText(getContext(), "电子同意书加载中，请稍后重试", Toast.LENGTH_SHORT).show();
                    getAuthorizationContract();
                    return;
                }
                if (applyCreditActivity != null) {
                    applyCreditActivity.appICBCStep1(calcuSHAString);
                }
            }
        });

        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets a tap anywhere on the row toggle the checkbox.
                checkbox.setChecked(!checkbox.isChecked());
            }
        });

        tv_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Counts as read as soon as the viewer is opened, whether or not the user scrolls
                // through it.
                hasReadAgreement = true;

                // The viewer URL is built from the Retrofit base URL plus this path.
                String pdf = RetrofitFactory.getInstance().getBaseUrl() + "/pay/loan/getAuthorizationContract";
                PdfViewerActivity.start(getActivity(), pdf, "电子同意书");
            }
        });
        getAuthorizationContract();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_apply_step_1;
    }

    ICBCApplyCreditActivity applyCreditActivity;

    private boolean hasReadAgreement = false;

    /**
     * Asynchronously fetches the contract body and replaces calcuSHAString with its digest. It
     * runs once on creation and again whenever agree is tapped before a digest exists.
     */
    private void getAuthorizationContract() {
        bind(getDataLayer().getFreightDataSource().getAuthorizationContract()).subscribe(new SimpleObservable<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    InputStream is = responseBody.byteStream();
                    calcuSHAString = calculateSHA256Hex(is);
                } catch (IOException e) {
                    // A read failure while hashing is rethrown unchecked rather than leaving
                    // calcuSHAString empty.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    String calcuSHAString = "";

    /**
     * Feeds the stream to SHA-256 in 1024-byte chunks until read returns -1, then writes each of
     * the 32 digest bytes as two lowercase hex digits, giving 64 characters.
     */
    public static String calculateSHA256Hex(InputStream inputStream) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }

            byte[] hash = digest.digest();

            // 转换哈希值为十六进制字符串
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a signed byte into 0–255, so byte -1 gives "ff" instead
                // of a sign-extended value.
                String hex = Integer.toHexString(0xff & b);

                // Pads single-digit values so every byte takes two characters; 0x0A gives "a",
                // which becomes "0a".
                if (hex.length() == 1) {
                    hexString.append('0');
                }

                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
