package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read. The login screens turn it
 * back into JSON for FileUtils.storeLoginInfo, which reads id, state, unReadMsgCnt, userType,
 * registerTime and token from it.
 */
public class RegisterResult {
    private String state;
    private String tel;
    private String message;
    private String id;
    private String token;
    private String userType;
    private String unReadMsgCnt;
    private String registerTime;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
