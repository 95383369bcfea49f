/*
 * Response type for the cancel-reason list. ApiModel is parameterized with a List of DataDTO, one
 * entry per reason, and each entry carries a check flag that is set through setCheck.
 */
package com.torroria.shiporder.model;

import com.pelvotia.base.net.ApiModel;

import java.util.List;

/**
 * Desc: 取消运单的原因字典（/order/sysDictionary/getFreightCancelReason）。
 */
public class OrderCancelReasonListModel extends ApiModel<List<OrderCancelReasonListModel.DataDTO>> {

    public static class DataDTO {

        private String id;
        private String key;
        /**
         * 原因文字，选中后作为 cancelReason 发给服务器。
         */
        private String value;
        /**
         * 只在界面里使用的选中状态，不来自服务器。
         */
        private transient boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
