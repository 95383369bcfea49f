/*
 * Mirrors a three-level nested structure. The top level holds an int state, a message and a
 * DataDTO. DataDTO holds ids, a password, three total amounts, pinFactor, noticePath and a list of
 * PlatWaybillListDTO entries. Each entry holds ids, per-item amounts, confirmation details, an
 * isVerifyPassword flag and a list of GoodsReceiptListDTO, which carries only a receipt image id.
 * Every value is stored as given with no parsing, defaults or cross-checks, so each object field
 * and list is null until set.
 */
package com.torroria.common.model.pay;

import java.util.List;

public class SXFComfirReciveModel {

    /**
     * An int that stays 0 until set, so a missing state and a state of 0 cannot be told apart.
     */
    private int state;
    private String message;
    /**
     * Null until set; callers must check it before reaching the totals or the waybill list inside.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; it holds the summary fields
     * plus the per-item list below.
     */
    public static class DataDTO {

        private String platId;
        private String platSeqNo;
        private String sxfId;
        private String password;
        /**
         * All three totals are strings, so any summing, or any comparison with the per-item
         * amounts below, must parse them first; nothing here checks that they add up.
         */
        private String waybillTotalAmount;
        private String cargoDamageTotalAmount;
        private String settlementTotalAmount;
        /**
         * pinFactor and noticePath are plain strings stored as given, with no encoding or checks.
         */
        private String pinFactor;
        private String noticePath;
        private List<PlatWaybillListDTO> platWaybillList;

        public String getPlatSeqNo() {
            return platSeqNo;
        }

        public void setPlatSeqNo(String platSeqNo) {
            this.platSeqNo = platSeqNo;
        }

        public String getPlatId() {
            return platId;
        }

        public void setPlatId(String platId) {
            this.platId = platId;
        }

        public String getSxfId() {
            return sxfId;
        }

        public void setSxfId(String sxfId) {
            this.sxfId = sxfId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getWaybillTotalAmount() {
            return waybillTotalAmount;
        }

        public void setWaybillTotalAmount(String waybillTotalAmount) {
            this.waybillTotalAmount = waybillTotalAmount;
        }

        public String getCargoDamageTotalAmount() {
            return cargoDamageTotalAmount;
        }

        public void setCargoDamageTotalAmount(String cargoDamageTotalAmount) {
            this.cargoDamageTotalAmount = cargoDamageTotalAmount;
        }

        public String getSettlementTotalAmount() {
            return settlementTotalAmount;
        }

        public void setSettlementTotalAmount(String settlementTotalAmount) {
            this.settlementTotalAmount = settlementTotalAmount;
        }

        /**
         * Returns the stored list reference; null and an empty list are both possible and are not
         * normalized.
         */
        public List<PlatWaybillListDTO> getPlatWaybillList() {
            return platWaybillList;
        }

        public void setPlatWaybillList(List<PlatWaybillListDTO> platWaybillList) {
            this.platWaybillList = platWaybillList;
        }

        public String getPinFactor() {
            return pinFactor;
        }

        public void setPinFactor(String pinFactor) {
            this.pinFactor = pinFactor;
        }

        public String getNoticePath() {
            return noticePath;
        }

        public void setNoticePath(String noticePath) {
            this.noticePath = noticePath;
        }

        /**
         * One instance per element of platWaybillList; its waybillAmount, cargoDamageAmount and
         * settlementAmount sit beside the similarly named DataDTO totals, all as strings.
         */
        public static class PlatWaybillListDTO {

            private String carrierId;
            private String paySeqNo;
            private String sxfSeqNo;
            private String waybillNo;
            private String waybillAmount;
            private String cargoDamageAmount;
            private String settlementAmount;
            /**
             * Confirmation time, address and subdivision code are kept as raw strings, with no
             * format or parsing applied here.
             */
            private String confirmTime;
            private String confirmAddress;
            private String confirmCountrySubdivisionCode;
            /**
             * A string flag, not a boolean, so callers compare its text; this class fixes no
             * allowed values.
             */
            private String isVerifyPassword;
            /**
             * Receipt entries, each carrying only an image id; null until set.
             */
            private List<GoodsReceiptListDTO> goodsReceiptList;

            public String getCarrierId() {
                return carrierId;
            }

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public String getWaybillNo() {
                return waybillNo;
            }

            public void setWaybillNo(String waybillNo) {
                this.waybillNo = waybillNo;
            }

            public String getPaySeqNo() {
                return paySeqNo;
            }

            public void setPaySeqNo(String paySeqNo) {
                this.paySeqNo = paySeqNo;
            }

            public String getSxfSeqNo() {
                return sxfSeqNo;
            }

            public void setSxfSeqNo(String sxfSeqNo) {
                this.sxfSeqNo = sxfSeqNo;
            }

            public String getWaybillAmount() {
                return waybillAmount;
            }

            public void setWaybillAmount(String waybillAmount) {
                this.waybillAmount = waybillAmount;
            }

            public String getCargoDamageAmount() {
                return cargoDamageAmount;
            }

            public void setCargoDamageAmount(String cargoDamageAmount) {
                this.cargoDamageAmount = cargoDamageAmount;
            }

            public String getSettlementAmount() {
                return settlementAmount;
            }

            public void setSettlementAmount(String settlementAmount) {
                this.settlementAmount = settlementAmount;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            public void setConfirmTime(String confirmTime) {
                this.confirmTime = confirmTime;
            }

            public String getConfirmAddress() {
                return confirmAddress;
            }

            public void setConfirmAddress(String confirmAddress) {
                this.confirmAddress = confirmAddress;
            }

            public String getConfirmCountrySubdivisionCode() {
                return confirmCountrySubdivisionCode;
            }

            public void setConfirmCountrySubdivisionCode(String confirmCountrySubdivisionCode) {
                this.confirmCountrySubdivisionCode = confirmCountrySubdivisionCode;
            }

            public String getIsVerifyPassword() {
                return isVerifyPassword;
            }

            public void setIsVerifyPassword(String isVerifyPassword) {
                this.isVerifyPassword = isVerifyPassword;
            }

            /**
             * Returns the held list itself, so adding or removing entries changes this object.
             */
            public List<GoodsReceiptListDTO> getGoodsReceiptList() {
                return goodsReceiptList;
            }

            public void setGoodsReceiptList(List<GoodsReceiptListDTO> goodsReceiptList) {
                this.goodsReceiptList = goodsReceiptList;
            }

            /**
             * Single-field holder, one instance per receipt image id.
             */
            public static class GoodsReceiptListDTO {

                private String receiptImageId;

                public String getReceiptImageId() {
                    return receiptImageId;
                }

                public void setReceiptImageId(String receiptImageId) {
                    this.receiptImageId = receiptImageId;
                }
            }
        }
    }
}
