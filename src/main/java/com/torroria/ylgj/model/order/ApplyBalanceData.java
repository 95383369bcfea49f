/*
 * Decodes a list of entries, each pairing an mkey with a value and description, plus two URLs and
 * an int flag. There is no state field or isSuccess check here, so success has to be judged from
 * data itself.
 */
package com.torroria.ylgj.model.order;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class ApplyBalanceData {
    /**
     * Null when the answer lacks data and empty when the list is empty; both need handling before
     * indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String contractUrl;
        private String mkey;
        private String value;
        private String description;
        /**
         * As an int, a missing or null key leaves it at 0, which cannot be told apart from a 0
         * that was actually sent.
         */
        private int stete;
        private String sealImgUrl;

        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public String getMkey() {
            return mkey;
        }

        public void setMkey(String mkey) {
            this.mkey = mkey;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStete() {
            return stete;
        }

        public void setStete(int stete) {
            this.stete = stete;
        }

        public String getSealImgUrl() {
            return sealImgUrl;
        }

        public void setSealImgUrl(String sealImgUrl) {
            this.sealImgUrl = sealImgUrl;
        }

    }
}
