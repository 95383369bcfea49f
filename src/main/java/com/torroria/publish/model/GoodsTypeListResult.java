/*
 * A mutable bean for the goods-type reply: an int state, a message and a DataBean holding two
 * HotBean lists, each entry an int id and a category name. Because hot and add use the same
 * HotBean type, one adapter or item layout can show both lists.
 */
package com.torroria.publish.model;

import java.util.List;

/**
 * Reply of order/goodsType/get: the common goods categories (hot) and the names the shipper added
 * (add). Both lists hold the same bean.
 */
public class GoodsTypeListResult {
    /**
     * An int here, unlike the string state of CyzInfoModel, so it is compared with 0 as a number.
     */
    private int state;
    private String message;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list is null until it is set, for example when the reply leaves it out.
         */
        private List<HotBean> hot;
        private List<HotBean> add;

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        public List<HotBean> getAdd() {
            return add;
        }

        public void setAdd(List<HotBean> add) {
            this.add = add;
        }

        public static class HotBean {
            /**
             * 0 when the field was never set, since an int defaults to 0.
             */
            private int id;
            private String goodsType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }
        }
    }
}
