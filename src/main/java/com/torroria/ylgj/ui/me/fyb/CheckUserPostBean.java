/*
 * Holds a phone number and a needToken flag with plain getters and setters and no validation.
 */
package com.torroria.ylgj.ui.me.fyb;

public class CheckUserPostBean {

    private boolean needToken;
    private String tel;

    public boolean isNeedToken() {
        return needToken;
    }

    public void setNeedToken(boolean needToken) {
        this.needToken = needToken;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
