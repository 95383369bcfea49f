/*
 * Immutable request body: values go in only through the nested Builder, and the private
 * constructor copies them once, so changing the builder afterwards never alters a body already
 * built. A field never set stays null.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Body of ylh-api/wallet/getWXInfo: asks whether the user has a WeChat account bound for withdrawals.
 */
public class WXInfoBody {
    private String userId;
    private String apptype;

    private WXInfoBody(Builder builder) {
        this.userId = builder.userId;
        this.apptype = builder.apptype;
    }

    public String getUserId() {
        return userId;
    }

    public String getApptype() {
        return apptype;
    }

    /**
     * Reusable: each build() makes a new body from whatever values are set at that moment.
     */
    public static class Builder {
        private String userId;
        private String apptype;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder apptype(String apptype) {
            this.apptype = apptype;
            return this;
        }

        public WXInfoBody build() {
            return new WXInfoBody(this);
        }
    }
}
