/*
 * Response type for the follow check: ApiModel is parameterized with DataBean, which holds only
 * the isAttention code as text.
 */
package com.torroria.shiporder.model;

import com.pelvotia.base.net.ApiModel;

/**
 * Desc: 货主是否关注了司机（fbz/follow/v1/isAttention）。
 * data.isAttention: "1" 已关注, "2" 未关注.
 */
public class AttentionResult extends ApiModel<AttentionResult.DataBean> {

    public static class DataBean {

        /**
         * Stays null when the response omits it, so compare with the code string first.
         */
        private String isAttention;

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }
    }
}
