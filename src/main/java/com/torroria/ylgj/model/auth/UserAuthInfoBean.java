/*
 * Models a reply made of a string state, a message and a nested data record, and status() turns
 * the outer state into a boolean. The data record has its own state, photo URL and refusal text,
 * plus two nested request records: one with organisation and business fields, one with personal
 * identity fields. Nothing here links the two state fields or chooses between the request records,
 * so callers read whichever record the reply filled and null-check each reference first.
 */
package com.torroria.ylgj.model.auth;

/**
 * Plain mutable holder with an implicit no-argument constructor and setters, so any field never
 * set stays null; status() is the only method in this file that computes a value.
 */
public class UserAuthInfoBean {

    /**
     * Null until setData is called, and status() never looks at it, so a true status() does not
     * promise that data is present.
     */
    private DataBean data;
    /**
     * Kept as text, so status() needs an exact string match: "0" passes, while " 0", "00", "" and
     * null all fail.
     */
    private String state;
    private String message;

    // A state of "0" means the request succeeded.
    public boolean status() {
        // Calling equals on the literal means a null state returns false here instead of throwing
        // a NullPointerException.
        if ("0".equals(getState())) {
            return true;
        }
        // Reached for every value other than exactly "0", including an empty string.
        return false;
    }

    /**
     * Returns the stored reference itself, so setter calls made through it change this bean's
     * data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be built without an outer UserAuthInfoBean and holds no
     * reference back to one.
     */
    public static class DataBean {

        /**
         * This and the personal record below may both be null; DataBean neither ties them to
         * fbzType nor picks one itself.
         */
        private ApproveOrgRequestVOBean approveOrgRequestVO;
        private ApprovePerRequestVOBean approvePerRequestVO;
        /**
         * Passed through as text; nothing here checks or parses fbzId or fbzType.
         */
        private String fbzId;
        private String fbzType;
        private String photoUrl;
        /**
         * Stored on its own, and nothing clears it when state changes, so an earlier value
         * survives a later setState call.
         */
        private String refuseMessage;
        /**
         * Separate from the outer state: status() reads only the outer one, so this value must be
         * checked by the caller.
         */
        private String state;

        public ApproveOrgRequestVOBean getApproveOrgRequestVO() {
            return approveOrgRequestVO;
        }

        public void setApproveOrgRequestVO(ApproveOrgRequestVOBean approveOrgRequestVO) {
            this.approveOrgRequestVO = approveOrgRequestVO;
        }

        public ApprovePerRequestVOBean getApprovePerRequestVO() {
            return approvePerRequestVO;
        }

        public void setApprovePerRequestVO(ApprovePerRequestVOBean approvePerRequestVO) {
            this.approvePerRequestVO = approvePerRequestVO;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getFbzType() {
            return fbzType;
        }

        public void setFbzType(String fbzType) {
            this.fbzType = fbzType;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getRefuseMessage() {
            return refuseMessage;
        }

        public void setRefuseMessage(String refuseMessage) {
            this.refuseMessage = refuseMessage;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Flat record of organisation and business fields. Every field except businessWalletState
         * is a String, so fields named as times or dates stay unparsed text, and any ordering or
         * validity check needs parsing first.
         */
        public static class ApproveOrgRequestVOBean {

            private String businessAddress;
            /**
             * The business address is split into province, city and district parts alongside the
             * street-level businessAddress; no combined form is built here.
             */
            private String businessAddressCity;
            private String businessAddressDistrict;
            private String businessAddressProvince;
            private String businessImageUrl;
            /**
             * Front and back image references are stored as separate strings, and nothing requires
             * both to be set together.
             */
            private String businessLegalIdcardImg;
            private String businessLegalIdcardImgBacksideUrl;
            private String businessLegalName;
            private String businessLegalNo;
            private String businessManager;
            /**
             * End and start times are kept as independent text, and nothing checks that the start
             * comes before the end.
             */
            private String businessManagerCardEndtime;
            private String businessManagerCardStarttime;
            private String businessManagerIdcardImageBacksidUrl;
            private String businessManagerIdcardImageUrl;
            private String businessManagerNumber;
            private String businessName;
            private String businessNumber;
            private String businessWalletNum;
            /**
             * The only int field in this class, so a missing value reads as 0 rather than null and
             * cannot be told apart from an explicit 0.
             */
            private int businessWalletState;
            private String orgAddress;
            /**
             * Text rather than a date type; the format is whatever the producer sent.
             */
            private String orgEstablishDate;
            private String orgLegalNameCardEndtime;
            private String orgLegalNameCardStarttime;

            public String getOrgAddress() {
                return orgAddress;
            }

            public void setOrgAddress(String orgAddress) {
                this.orgAddress = orgAddress;
            }

            public String getOrgEstablishDate() {
                return orgEstablishDate;
            }

            public void setOrgEstablishDate(String orgEstablishDate) {
                this.orgEstablishDate = orgEstablishDate;
            }

            public String getBusinessLegalIdcardImg() {
                return businessLegalIdcardImg;
            }

            public void setBusinessLegalIdcardImg(String businessLegalIdcardImg) {
                this.businessLegalIdcardImg = businessLegalIdcardImg;
            }

            public String getBusinessLegalIdcardImgBacksideUrl() {
                return businessLegalIdcardImgBacksideUrl;
            }

            public void setBusinessLegalIdcardImgBacksideUrl(String businessLegalIdcardImgBacksideUrl) {
                this.businessLegalIdcardImgBacksideUrl = businessLegalIdcardImgBacksideUrl;
            }

            public String getBusinessManagerCardEndtime() {
                return businessManagerCardEndtime;
            }

            public void setBusinessManagerCardEndtime(String businessManagerCardEndtime) {
                this.businessManagerCardEndtime = businessManagerCardEndtime;
            }

            public String getBusinessManagerCardStarttime() {
                return businessManagerCardStarttime;
            }

            public void setBusinessManagerCardStarttime(String businessManagerCardStarttime) {
                this.businessManagerCardStarttime = businessManagerCardStarttime;
            }

            public String getBusinessManagerIdcardImageBacksidUrl() {
                return businessManagerIdcardImageBacksidUrl;
            }

            public void setBusinessManagerIdcardImageBacksidUrl(String businessManagerIdcardImageBacksidUrl) {
                this.businessManagerIdcardImageBacksidUrl = businessManagerIdcardImageBacksidUrl;
            }

            public String getBusinessManagerIdcardImageUrl() {
                return businessManagerIdcardImageUrl;
            }

            public void setBusinessManagerIdcardImageUrl(String businessManagerIdcardImageUrl) {
                this.businessManagerIdcardImageUrl = businessManagerIdcardImageUrl;
            }

            public String getOrgLegalNameCardEndtime() {
                return orgLegalNameCardEndtime;
            }

            public void setOrgLegalNameCardEndtime(String orgLegalNameCardEndtime) {
                this.orgLegalNameCardEndtime = orgLegalNameCardEndtime;
            }

            public String getOrgLegalNameCardStarttime() {
                return orgLegalNameCardStarttime;
            }

            public void setOrgLegalNameCardStarttime(String orgLegalNameCardStarttime) {
                this.orgLegalNameCardStarttime = orgLegalNameCardStarttime;
            }

            public String getBusinessLegalName() {
                return businessLegalName;
            }

            public void setBusinessLegalName(String businessLegalName) {
                this.businessLegalName = businessLegalName;
            }

            public String getBusinessLegalNo() {
                return businessLegalNo;
            }

            public void setBusinessLegalNo(String businessLegalNo) {
                this.businessLegalNo = businessLegalNo;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public String getBusinessAddressCity() {
                return businessAddressCity;
            }

            public void setBusinessAddressCity(String businessAddressCity) {
                this.businessAddressCity = businessAddressCity;
            }

            public String getBusinessAddressDistrict() {
                return businessAddressDistrict;
            }

            public void setBusinessAddressDistrict(String businessAddressDistrict) {
                this.businessAddressDistrict = businessAddressDistrict;
            }

            public String getBusinessAddressProvince() {
                return businessAddressProvince;
            }

            public void setBusinessAddressProvince(String businessAddressProvince) {
                this.businessAddressProvince = businessAddressProvince;
            }

            public String getBusinessImageUrl() {
                return businessImageUrl;
            }

            public void setBusinessImageUrl(String businessImageUrl) {
                this.businessImageUrl = businessImageUrl;
            }

            public String getBusinessManager() {
                return businessManager;
            }

            public void setBusinessManager(String businessManager) {
                this.businessManager = businessManager;
            }

            public String getBusinessManagerNumber() {
                return businessManagerNumber;
            }

            public void setBusinessManagerNumber(String businessManagerNumber) {
                this.businessManagerNumber = businessManagerNumber;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getBusinessNumber() {
                return businessNumber;
            }

            public void setBusinessNumber(String businessNumber) {
                this.businessNumber = businessNumber;
            }

            public String getBusinessWalletNum() {
                return businessWalletNum;
            }

            public void setBusinessWalletNum(String businessWalletNum) {
                this.businessWalletNum = businessWalletNum;
            }

            /**
             * Returns 0 when never set, because an int field cannot hold null.
             */
            public int getBusinessWalletState() {
                return businessWalletState;
            }

            public void setBusinessWalletState(int businessWalletState) {
                this.businessWalletState = businessWalletState;
            }
        }

        /**
         * Personal counterpart to the organisation record, with nine String fields and nothing
         * derived, so each getter returns exactly what its setter last stored, or null.
         */
        public static class ApprovePerRequestVOBean {

            /**
             * Both card times are unparsed text, and no check here ensures the start precedes the
             * end.
             */
            private String cardEndtime;
            private String cardStarttime;
            /**
             * The address is split into province, city and district with no joined form here, so
             * callers have to combine the parts themselves.
             */
            private String city;
            private String district;
            /**
             * Held as a string, so leading zeros survive, e.g. "0012" stays "0012" instead of
             * becoming 12 as it would in a numeric type.
             */
            private String idCard;
            /**
             * The back-side and front image references are independent, so either one can be null
             * while the other is set.
             */
            private String idcardImageBacksidUrl;
            private String idcardImageUrl;
            private String name;
            private String province;

            public String getCardEndtime() {
                return cardEndtime;
            }

            public void setCardEndtime(String cardEndtime) {
                this.cardEndtime = cardEndtime;
            }

            public String getCardStarttime() {
                return cardStarttime;
            }

            public void setCardStarttime(String cardStarttime) {
                this.cardStarttime = cardStarttime;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getIdcardImageBacksidUrl() {
                return idcardImageBacksidUrl;
            }

            public void setIdcardImageBacksidUrl(String idcardImageBacksidUrl) {
                this.idcardImageBacksidUrl = idcardImageBacksidUrl;
            }

            public String getIdcardImageUrl() {
                return idcardImageUrl;
            }

            public void setIdcardImageUrl(String idcardImageUrl) {
                this.idcardImageUrl = idcardImageUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }
        }
    }
}
