/*
 * Gson model for a response whose code, message and data keys fill state, message and a list of
 * DataBean goods records. Each DataBean holds prices, times, stock, postage, audit and publish
 * status, and several photo or link strings, accessed only through plain getters and setters. Two
 * JSON keys are renamed on the way in: code goes to state and sales goes to salemoney, so the Java
 * names differ from the server's.
 */
package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeHotGoodsPayload {

    /**
     * The JSON key is code, not state. A response that sends only a state key leaves this field at
     * 0, the same value as a missing code.
     */
    @SerializedName("code")
    private int state;
    @SerializedName("message")
    private String message;
    /**
     * Null when data is missing; an empty JSON array yields an empty list.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * One goods entry. Prices and timestamps are boxed Double and stay null when their key is
     * absent, while every int field falls back to 0.
     */
    public class DataBean {

        @SerializedName("content")
        private String content;
        @SerializedName("goodsLink")
        private String goodsLink;
        /**
         * Boxed Double: unboxing a null old_price or discount_price, for example in old_price -
         * discount_price, throws NullPointerException. Check both before computing a saving such
         * as 60.0 - 45.0 = 15.0.
         */
        @SerializedName("old_price")
        private Double old_price;
        @SerializedName("address")
        private String address;
        @SerializedName("goods_type")
        private String goods_type;
        /**
         * create_time and update_time are Doubles: a whole-number timestamp stays exact up to
         * 2^53, so longValue() gives back the same number. Both are null when absent.
         */
        @SerializedName("create_time")
        private Double create_time;
        @SerializedName("shopNumber")
        private String shopNumber;
        /**
         * postage_type and postage are ints. Gson rejects a fractional JSON number such as 5.5 for
         * them with a JsonSyntaxException, so the whole parse fails rather than rounding.
         */
        @SerializedName("postage_type")
        private int postage_type;
        @SerializedName("hot")
        private int hot;
        @SerializedName("discount_price")
        private Double discount_price;
        /**
         * The sales key is stored as salemoney, and the getter and setter follow the Java name, so
         * there is no getSales method.
         */
        @SerializedName("sales")
        private int salemoney;
        @SerializedName("goodsClass")
        private String goodsClass;
        @SerializedName("goods_name")
        private String goods_name;
        /**
         * goods_thumbnail, editorPhotos and goods_photos are plain strings; any list format inside
         * them is left for the caller to split.
         */
        @SerializedName("goods_thumbnail")
        private String goods_thumbnail;
        @SerializedName("editorPhotos")
        private String editorPhotos;
        @SerializedName("goods_photos")
        private String goods_photos;
        /**
         * audit_status and publish_status are separate ints read from their own keys, both 0 when
         * absent; nothing in the class combines them.
         */
        @SerializedName("audit_status")
        private int audit_status;
        @SerializedName("stock")
        private int stock;
        @SerializedName("postage")
        private int postage;
        @SerializedName("user_id")
        private int user_id;
        @SerializedName("remark")
        private String remark;
        @SerializedName("users")
        private String users;
        @SerializedName("update_time")
        private Double update_time;
        @SerializedName("id")
        private int id;
        @SerializedName("publish_status")
        private int publish_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSalemoney() {
            return salemoney;
        }

        public void setSalemoney(int salemoney) {
            this.salemoney = salemoney;
        }

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }
        public String getUsers() {
            return users;
        }

        public void setUsers(String users) {
            this.users = users;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(String shopNumber) {
            this.shopNumber = shopNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
        public String getEditorPhotos() {
            return editorPhotos;
        }

        public void setEditorPhotos(String editorPhotos) {
            this.editorPhotos = editorPhotos;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public Double getOld_price() {
            return old_price;
        }

        public void setOld_price(Double old_price) {
            this.old_price = old_price;
        }
        public Double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(Double discount_price) {
            this.discount_price = discount_price;
        }

        public int getPostage_type() {
            return postage_type;
        }

        public void setPostage_type(int postage_type) {
            this.postage_type = postage_type;
        }

        public int getSeq_no() {
            return seq_no;
        }

        public void setSeq_no(int seq_no) {
            this.seq_no = seq_no;
        }
        /**
         * Declared after its accessors. Gson maps by field and annotation, not by position, so it
         * is read from the seq_no key like the others.
         */
        @SerializedName("seq_no")
        private int seq_no;

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public int getPublish_status() {
            return publish_status;
        }

        public void setPublish_status(int publish_status) {
            this.publish_status = publish_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoods_thumbnail() {
            return goods_thumbnail;
        }

        public void setGoods_thumbnail(String goods_thumbnail) {
            this.goods_thumbnail = goods_thumbnail;
        }

        public String getGoods_photos() {
            return goods_photos;
        }

        public void setGoods_photos(String goods_photos) {
            this.goods_photos = goods_photos;
        }

        public Double getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Double create_time) {
            this.create_time = create_time;
        }

        public Double getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Double update_time) {
            this.update_time = update_time;
        }

        public String getGoodsClass() {
            return goodsClass;
        }

        public void setGoodsClass(String goodsClass) {
            this.goodsClass = goodsClass;
        }

        public String getGoodsLink() {
            return goodsLink;
        }

        public void setGoodsLink(String goodsLink) {
            this.goodsLink = goodsLink;
        }

        /**
         * Plain int read from the hot key; 0 when the key is missing.
         */
        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }
    }
}
