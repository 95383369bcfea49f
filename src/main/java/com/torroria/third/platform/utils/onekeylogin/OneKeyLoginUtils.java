/*
 * Shared one-key login helper that implements IOneKeyLogin and is obtained through getInstance. It
 * can pull the token field out of a JSON string. It also wires the contact and edit-phone views of
 * a layout to a VerificationLoginListener, so taps in that layout reach the caller.
 */
package com.torroria.third.platform.utils.onekeylogin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroria.third.platform.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录认证代码
 */
public class OneKeyLoginUtils implements IOneKeyLogin {
    private String TAG = "OneKeyLoginUtils";

    private static OneKeyLoginUtils oneKeyLoginUtils;

    /**
     * Builds the single instance on first use and returns it on every later call.
     */
    public static OneKeyLoginUtils getInstance() {
        if (null == oneKeyLoginUtils) {
            synchronized (OneKeyLoginUtils.class) {
                oneKeyLoginUtils = new OneKeyLoginUtils();
            }
        }
        return oneKeyLoginUtils;
    }

    public void setPhoneNUmberConfig(Context activity) {

    }

    /**
     * Empty or null input returns an empty string without any parsing.
     */
    private String getToken(String tokenJson){
        if (TextUtils.isEmpty(tokenJson))return "";
        JSONObject json = null;
        try {
            json = new JSONObject(tokenJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing failed, the stack trace was printed and json stayed null, so the result is
        // empty; optString also gives an empty string when the key is absent, e.g. {"code":1}
        // yields "".
        return json == null ? "" : json.optString("token");

    }

    /**
     * Both tv_contact and tv_edit_phone must exist inside the given layout, because a missing view
     * comes back null and setOnClickListener would throw; the listener must be non-null since each
     * click calls it.
     */
    private void initContactEditView(LinearLayout ll, final VerificationLoginListener loginListener) {
        TextView tv_contact = ll.findViewById(R.id.tv_contact);
        TextView tv_edit_phone = ll.findViewById(R.id.tv_edit_phone);
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xxxxxxxxxxxxx", "点击了客服服务");
                loginListener.onContact();
            }
        });
        tv_edit_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xxxxxxxxxxxxx", "点击了修改手机号");
                loginListener.onEdit();
            }
        });


    }

    @Override
    public void initLogin(Context context) {

    }

    @Override
    public void setUiConfig(Context context, String APP_ID, String APP_KEY, VerificationLoginListener loginListener) {

    }

    @Override
    public void getPhoneInfo(IPhoneResult result) {

    }

    @Override
    public void loginAuth(ILoginResult result) {
    }


    /**
     * Callbacks raised by the login UI; initContactEditView triggers onContact and onEdit.
     */
    public interface VerificationLoginListener {
        void onClik();

        void onContact();

        void onEdit();
    }
}
