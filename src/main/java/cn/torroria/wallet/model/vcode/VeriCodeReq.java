package cn.torroria.wallet.model.vcode;

/**
 * Body of fbz/fbzInfo/v1/vcode (sent encrypted): ask for an SMS code for tel.
 */
public class VeriCodeReq {

    private String tel;
    private String password;
    private int appType;
    private int userType;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
