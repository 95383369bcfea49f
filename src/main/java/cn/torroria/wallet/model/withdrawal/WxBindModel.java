/*
 * Mutable bean of four Strings with plain getters and setters: the user id plus the WeChat
 * account's openId, nickname and avatar URL, the last three matching the fields of
 * WxBindResult.Data. Unset fields stay null.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class WxBindModel {
    private String userId;
    private String openId;
    private String nickName;
    private String avatarUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
