/*
 * Holds an int state, a message and the lkproducts list, each entry an id, a name and a cartegory
 * string. Nothing here chooses an entry; picking one is left to whoever reads the list.
 */
package com.torroria.publish.model;

import java.util.List;

/**
 * Reply of ylh-api/lkproducts/findAll: the goods-inspection insurance products. Only the first
 * product's category is shown.
 */
public class Lkproduct {
    private int state;
    private String message;
    /**
     * Can be null or empty, so reading the first entry needs a size check first.
     */
    private List<LkproductsBean> lkproducts;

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

    public List<LkproductsBean> getLkproducts() {
        return lkproducts;
    }

    public void setLkproducts(List<LkproductsBean> lkproducts) {
        this.lkproducts = lkproducts;
    }

    public static class LkproductsBean {
        private String id;
        private String name;
        /**
         * Keeps this spelling in the field and in both accessors.
         */
        private String cartegory;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCartegory() {
            return cartegory;
        }

        public void setCartegory(String cartegory) {
            this.cartegory = cartegory;
        }
    }
}
