package com.torroria.usercenter.model.login;

/**
 * Body of fbz/fbzInfo/v1/loginByVcode for a login: the phone number and the SMS code. It is sent
 * as JSON inside the encrypted "data" field.
 */
public class LoginReq {

    private String tel;
    private String vcode;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
