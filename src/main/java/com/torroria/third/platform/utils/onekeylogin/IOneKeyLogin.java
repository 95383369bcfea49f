/*
 * Contract for one-key login: initialization, UI setup with app credentials, phone lookup and
 * login, with results delivered through callbacks.
 */
package com.torroria.third.platform.utils.onekeylogin;

import android.content.Context;

/**
 * 连接SDK的类继承实现
 */
public interface IOneKeyLogin {
    void initLogin(Context context);

    void setUiConfig(Context context, String APP_ID, String APP_KEY, OneKeyLoginUtils.VerificationLoginListener loginListener);

    void getPhoneInfo(IPhoneResult result);

    void loginAuth(ILoginResult result);
}
