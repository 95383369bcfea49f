/*
 * Request bean for paying oil fees: the user, a phone number, the wallet password and a list of
 * string ids, all set by the caller.
 */
package com.torroria.ylgj.ui.qyt;

import java.util.List;

/**
 * Body of POST pay/allinpay/api/v2/qytOilFeeRecharge: pay the oil fee of the listed waybills with the wallet password.
 */
public class OilPayReq {

    private String userId;
    private String phone;
    /**
     * The wallet password is kept as typed, in a plain String.
     */
    private String password;
    /**
     * The string ids of the items to pay for; an empty or null list carries none.
     */
    private List<String> list;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
