/*
 * Callback delivering a phone lookup result as an integer tag and number.
 */
package com.torroria.third.platform.utils.onekeylogin;

public interface IPhoneResult {
    void result(int tag, String number);
}
