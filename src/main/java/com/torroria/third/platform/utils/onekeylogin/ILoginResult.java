/*
 * Callback for a login outcome: success flag, phone, token and operator type.
 */
package com.torroria.third.platform.utils.onekeylogin;

public interface ILoginResult {
    void operatorResult(boolean success, String phone, String token, String operatorType);
}
