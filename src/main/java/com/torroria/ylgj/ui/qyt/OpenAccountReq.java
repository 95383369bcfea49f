/*
 * Request bean for opening an account: an id, a phone number and a password, set by the caller
 * with no checks.
 */
package com.torroria.ylgj.ui.qyt;

/**
 * Body of POST pay/allinpay/api/v2/openAnAccount: open the shipper's oil-card account.
 */
public class OpenAccountReq {

    /**
     * The fbzId value as the caller gives it; this class applies no format or check to it.
     */
    private String fbzId;
    private String phone;
    private String password;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
