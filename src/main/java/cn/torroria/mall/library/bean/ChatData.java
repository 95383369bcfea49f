/*
 * Carries the target of a customer-service contact. The fields are written only through the nested
 * Builder and read through getters, since the outer class has no setters.
 */
package cn.torroria.mall.library.bean;

import java.io.Serializable;

/**
 * Whom to chat with in the mall's customer service: the shop and its IM account.
 */
public class ChatData implements Serializable {
    private String imAccount;
    private String shopName;
    private String shopId;
    private String goodsName;

    public String getImAccount() {
        return imAccount;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Each builder method writes straight into one ChatData instance and returns the builder, so
     * calls can be chained.
     */
    public static class Builder {
        private final ChatData data = new ChatData();

        public Builder imAccount(String imAccount) {
            data.imAccount = imAccount;
            return this;
        }

        public Builder shopName(String shopName) {
            data.shopName = shopName;
            return this;
        }

        public Builder shopId(String shopId) {
            data.shopId = shopId;
            return this;
        }

        public Builder goodsName(String goodsName) {
            data.goodsName = goodsName;
            return this;
        }

        /**
         * Returns that same instance, not a copy, so calling build twice gives the same object and
         * later builder calls still change it.
         */
        public ChatData build() {
            return data;
        }
    }
}
