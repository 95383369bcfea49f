package com.torroria.common.config;

import android.content.Context;

import cn.torroria.dialog.TorroRiaDialogAction;

/**
 * The signed-in user as the shared modules see it (implemented by the app, com.torroria.app.ConfigUser).
 *
 * @param <T> the app's profile bean
 */
public interface SUser<T> {
    T getUser();

    SUser<T> updateUser(T user);

    String getUserId();

    SUser<T> updateUserId(String userId);

    /** @return 0 on success, -1 on failure */
    int loginOut();

    boolean isLogin();

    /** Whether the user has passed authentication. */
    boolean isAuthentication();

    /**
     * Whether the user has passed authentication; if not and isShowNoAuthenticationDialog, shows a
     * dialog whose button calls the listener.
     */
    boolean isAuthentication(Context context, boolean isShowNoAuthenticationDialog,
                             TorroRiaDialogAction.ActionListener listener);

    /** 0 incomplete, 1 under review, 2 passed, 3 rejected. */
    int getAuthenticationStatus();

    SUser<T> updateAuthenticationStatus(int status);

    int getAppType();

    int getAppTypeForMall();

    int getUserType();

    boolean isBusiness();

    String getUserName();

    String getBusinessName();

    String getBusinessNumber();

    String getIdCard();

    String getMobilePhoneNumber();

    String getHeadPic();

    int getUnReadMessageCount();

    String userStatus();

    String buniessLegalName();

    String buniessManager();

    String softToken();

    boolean isCY();
}
