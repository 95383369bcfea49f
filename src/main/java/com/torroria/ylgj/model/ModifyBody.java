/*
 * Groups the FreightBeansBean shape used in request bodies; the outer class has no fields of its
 * own.
 */
package com.torroria.ylgj.model;

/**
 * Request body (Gson); fields named as the JSON keys the server reads.
 */
public class ModifyBody {
    /**
     * Every field, amount included, is a String, so Gson writes them as JSON strings. Under Gson's
     * default settings a null field is left out of the output.
     */
    public static class FreightBeansBean {
        private String amount;
        private String id;
        private String must;
        private String name;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMust() {
            return must;
        }

        public void setMust(String must) {
            this.must = must;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
