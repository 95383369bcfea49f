/*
 * Immutable request body for a WeChat withdrawal: the nested Builder collects user, openId,
 * password, amount and app type, and build() copies them into a new body that has getters only, so
 * nothing can change it afterwards. Values pass through as given, and a field left unset stays
 * null.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Body of ssd-comm/wallet/withdrawWX: withdraw an amount of the balance to the bound WeChat account.
 */
public class WithdrawWxBody {
    private String userId;
    private String openId;
    private String password;
    /**
     * Text, not a number: it is sent in whatever format the caller gave the builder.
     */
    private String amount;
    private String apptype;

    private WithdrawWxBody(Builder builder) {
        this.userId = builder.userId;
        this.openId = builder.openId;
        this.password = builder.password;
        this.amount = builder.amount;
        this.apptype = builder.apptype;
    }

    public String getUserId() {
        return userId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getAmount() {
        return amount;
    }

    public String getApptype() {
        return apptype;
    }

    /**
     * Each build() returns a new body, so one builder can produce several bodies with differing
     * values.
     */
    public static class Builder {
        private String userId;
        private String openId;
        private String password;
        private String amount;
        private String apptype;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder apptype(String apptype) {
            this.apptype = apptype;
            return this;
        }

        public WithdrawWxBody build() {
            return new WithdrawWxBody(this);
        }
    }
}
