package com.torroria.ylgj.model.applybalance;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class UserApplySettles {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One settlement way the user applied for.
     */
    public static class DataBean {
        /** 1: prepaid percent, then the rest by a date; 2: pay later by a date. */
        private int settleType;
        /** 2: the application is approved. */
        private int state;
        /** Days after the loading date by which the rest must be paid. */
        private int delayDate;

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(int delayDate) {
            this.delayDate = delayDate;
        }
    }
}
