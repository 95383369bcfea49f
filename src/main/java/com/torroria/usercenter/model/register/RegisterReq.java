/*
 * A plain request holder for registration with a phone number and a verification code, an invite
 * code, a password and the place of registration. It has only fields with matching getters and
 * setters and does no validation, so any field may be null or empty. Latitude and longitude are
 * kept as strings, not numbers.
 */
package com.torroria.usercenter.model.register;

public class RegisterReq {
    /**
     * invatiCode and inviteCode are two independent fields with their own accessors; setting one
     * leaves the other unchanged, so callers must fill whichever one they need.
     */
    private String invatiCode;//邀请码
    private String inviteCode;//邀请码
    private String password;
    private String registerAddress;//注册地址
    private String registerAddressCode;//注册编码
    /**
     * Coordinates are stored as text exactly as given, with no parsing or range check.
     */
    private String registerLatitude;//纬度
    private String registerLongitude;//经度
    private String tel;
    private String vcode;//验证码


    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInvatiCode() {
        return invatiCode;
    }

    public void setInvatiCode(String invatiCode) {
        this.invatiCode = invatiCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterAddressCode() {
        return registerAddressCode;
    }

    public void setRegisterAddressCode(String registerAddressCode) {
        this.registerAddressCode = registerAddressCode;
    }

    public String getRegisterLatitude() {
        return registerLatitude;
    }

    public void setRegisterLatitude(String registerLatitude) {
        this.registerLatitude = registerLatitude;
    }

    public String getRegisterLongitude() {
        return registerLongitude;
    }

    public void setRegisterLongitude(String registerLongitude) {
        this.registerLongitude = registerLongitude;
    }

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
