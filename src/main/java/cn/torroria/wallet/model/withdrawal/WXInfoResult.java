/*
 * Parsed answer of the WeChat lookup: state and message describe the outcome, the int bindWXType
 * travels beside them, and data carries the account's openId, nickname and avatar URL. No field
 * has an initializer, so a key missing from the JSON leaves an int at 0 and data at null.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class WXInfoResult {
    private int state;
    private String message;
    private int bindWXType;
    /**
     * Null when the answer has no data object, so check it before reading openId.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBindWXType() {
        return bindWXType;
    }

    public void setBindWXType(int bindWXType) {
        this.bindWXType = bindWXType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String openId;
        private String nickName;
        private String avatarUrl;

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
}
