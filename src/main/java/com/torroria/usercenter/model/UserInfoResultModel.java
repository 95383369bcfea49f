/*
 * Maps a JSON response onto a tree of Gson beans. The top level holds a status string, a message
 * and a data object; data holds plain strings plus two optional nested request objects, one
 * carrying an organization OCR block and one carrying an ID-card OCR block. Gson reads each JSON
 * key into the field whose @SerializedName matches it, or, where no annotation is given, into the
 * field of the same name under Gson's default naming policy. isSuccess tests only the top-level
 * state, and an absent key leaves its field null because nothing here fills defaults. Every leaf
 * value is kept as a String, so numbers, flags and dates arrive as raw text for the caller to
 * parse.
 */
package com.torroria.usercenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor, and
 * Gson then sets the fields reflectively, private ones included.
 */
public class UserInfoResultModel {

    /**
     * Stays null when the response has no data key or sends it as JSON null, so getData() can
     * return null even when isSuccess() is true.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;
    /**
     * Top-level status string; isSuccess reads this one, not the state field inside DataBean.
     */
    @SerializedName("state")
    private String state;

    /**
     * True only for the exact string "0". A null state yields false rather than throwing, because
     * the literal is the receiver of equals, and values such as "00", " 0" or "1" also yield
     * false.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so a caller can attach a bean built by hand or clear data
     * by passing null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Being static, it needs no enclosing UserInfoResultModel instance, which lets Gson create it
     * on its own; a missing key for either nested request bean leaves that field null while the
     * rest of data still fills.
     */
    public static class DataBean {

        /**
         * These businessName and businessNumber come from keys directly under data; the same-named
         * keys inside approveOrgRequestDTO fill separate fields, and nothing here copies one into
         * the other.
         */
        @SerializedName("businessName")
        private String businessName;
        @SerializedName("businessNumber")
        private String businessNumber;
        /**
         * tel carries no annotation, so it binds to the JSON key tel through the field name; it
         * and hasLegalInfo are package-private, so classes in this package can read or write them
         * without the accessors.
         */
        String tel;
        @SerializedName("inviteCode")
        private String inviteCode;
        /**
         * hasLegalInfo is a String, not a boolean, so a flag arrives as raw text and no method
         * here interprets it.
         */
        @SerializedName("hasLegalInfo")
        String hasLegalInfo;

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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getHasLegalInfo() {
            return hasLegalInfo;
        }

        public void setHasLegalInfo(String hasLegalInfo) {
            this.hasLegalInfo = hasLegalInfo;
        }

        @SerializedName("approveOrgRequestDTO")
        private ApproveOrgRequestDTOBean approveOrgRequestDTO;
        @SerializedName("approvePerRequestDTO")
        private ApprovePerRequestDTOBean approvePerRequestDTO;
        @SerializedName("fbzId")
        private String fbzId;
        @SerializedName("fbzType")
        private String fbzType;
        @SerializedName("id")
        private String id;
        /**
         * isUsePassword and walletState hold unparsed text; any mapping of their values to
         * meanings happens outside this class.
         */
        @SerializedName("isUsePassword")
        private String isUsePassword;
        @SerializedName("name")
        private String name;
        @SerializedName("photoUrl")
        private String photoUrl;
        @SerializedName("refuseMessage")
        private String refuseMessage;
        @SerializedName("state")
        private String state;
        /**
         * stateShow is a separate key from state; Gson sets the two independently, and nothing
         * keeps them consistent with each other.
         */
        @SerializedName("stateShow")
        private String stateShow;
        @SerializedName("walletState")
        private String walletState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ApproveOrgRequestDTOBean getApproveOrgRequestDTO() {
            return approveOrgRequestDTO;
        }

        /**
         * Assigns the given reference directly, so later changes to that bean are visible through
         * getApproveOrgRequestDTO.
         */
        public void setApproveOrgRequestDTO(ApproveOrgRequestDTOBean approveOrgRequestDTO) {
            this.approveOrgRequestDTO = approveOrgRequestDTO;
        }

        public ApprovePerRequestDTOBean getApprovePerRequestDTO() {
            return approvePerRequestDTO;
        }

        public void setApprovePerRequestDTO(ApprovePerRequestDTOBean approvePerRequestDTO) {
            this.approvePerRequestDTO = approvePerRequestDTO;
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


        public String getIsUsePassword() {
            return isUsePassword;
        }

        public void setIsUsePassword(String isUsePassword) {
            this.isUsePassword = isUsePassword;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public String getWalletState() {
            return walletState;
        }

        public void setWalletState(String walletState) {
            this.walletState = walletState;
        }

        /**
         * Static nested bean for the approveOrgRequestDTO key; its address is split into province,
         * city and district strings, and its OCR block is a further nested object.
         */
        public static class ApproveOrgRequestDTOBean {

            /**
             * Null unless the JSON nests an orgLicenseOCRDTO object inside approveOrgRequestDTO.
             */
            @SerializedName("orgLicenseOCRDTO")
            private OrgLicenseOCRDTOBean orgLicenseOCRDTO;
            @SerializedName("businessAddressCity")
            private String businessAddressCity;
            @SerializedName("businessAddressDistrict")
            private String businessAddressDistrict;
            @SerializedName("businessAddressProvince")
            private String businessAddressProvince;
            @SerializedName("businessImageUrl")
            private String businessImageUrl;
            @SerializedName("businessManager")
            private String businessManager;
            @SerializedName("businessManagerNumber")
            private String businessManagerNumber;
            @SerializedName("businessName")
            private String businessName;
            @SerializedName("businessNumber")
            private String businessNumber;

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

            public OrgLicenseOCRDTOBean getOrgLicenseOCRDTO() {
                return orgLicenseOCRDTO;
            }

            public void setOrgLicenseOCRDTO(OrgLicenseOCRDTOBean orgLicenseOCRDTO) {
                this.orgLicenseOCRDTO = orgLicenseOCRDTO;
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

            public static class OrgLicenseOCRDTOBean {
                @SerializedName("orgAddress")
                private String orgAddress;
                @SerializedName("orgBusiness")
                private String orgBusiness;
                /**
                 * Renaming any of these unannotated fields changes the JSON key Gson looks for,
                 * and the value then stays null without any error; orgCapital is text, so
                 * arithmetic on it needs parsing first.
                 */
                private String orgCapital;
                /**
                 * orgEstablishDate and orgValidPeriod are plain strings; no date format is parsed
                 * or checked here.
                 */
                private String orgEstablishDate;
                private String orgLegalName;
                private String orgNum;
                private String orgType;
                private String orgValidPeriod;

                public String getOrgAddress() {
                    return orgAddress;
                }

                public void setOrgAddress(String orgAddress) {
                    this.orgAddress = orgAddress;
                }

                public String getOrgBusiness() {
                    return orgBusiness;
                }

                public void setOrgBusiness(String orgBusiness) {
                    this.orgBusiness = orgBusiness;
                }

                public String getOrgCapital() {
                    return orgCapital;
                }

                public void setOrgCapital(String orgCapital) {
                    this.orgCapital = orgCapital;
                }

                public String getOrgEstablishDate() {
                    return orgEstablishDate;
                }

                public void setOrgEstablishDate(String orgEstablishDate) {
                    this.orgEstablishDate = orgEstablishDate;
                }

                public String getOrgLegalName() {
                    return orgLegalName;
                }

                public void setOrgLegalName(String orgLegalName) {
                    this.orgLegalName = orgLegalName;
                }

                public String getOrgNum() {
                    return orgNum;
                }

                public void setOrgNum(String orgNum) {
                    this.orgNum = orgNum;
                }

                public String getOrgType() {
                    return orgType;
                }

                public void setOrgType(String orgType) {
                    this.orgType = orgType;
                }

                public String getOrgValidPeriod() {
                    return orgValidPeriod;
                }

                public void setOrgValidPeriod(String orgValidPeriod) {
                    this.orgValidPeriod = orgValidPeriod;
                }
            }
        }

        /**
         * Static nested bean for the approvePerRequestDTO key; none of its fields is annotated, so
         * each binds by its own name.
         */
        public static class ApprovePerRequestDTOBean {

            private IdCardOCRDTOBean idCardOCRDTO;
            private String idCard;
            /**
             * idcardImageBacksidUrl keeps this exact spelling, and the JSON key must match it
             * character for character for the value to arrive.
             */
            private String idcardImageBacksidUrl;
            private String idcardImageUrl;
            /**
             * This name is separate from DataBean.name; the two fill from different keys and may
             * differ or be null independently.
             */
            private String name;
            /**
             * province, city and district follow the same split as the business address in
             * ApproveOrgRequestDTOBean but are separate fields filled only from this object.
             */
            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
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

            public IdCardOCRDTOBean getIdCardOCRDTO() {
                return idCardOCRDTO;
            }

            public void setIdCardOCRDTO(IdCardOCRDTOBean idCardOCRDTO) {
                this.idCardOCRDTO = idCardOCRDTO;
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

            /**
             * Static nested bean for idCardOCRDTO; every field, including age and icScore, is a
             * String, so numeric use needs parsing that can fail on empty or non-numeric text.
             */
            public static class IdCardOCRDTOBean {
                /**
                 * age is stored as received and is not derived from birthDay, so the two can
                 * disagree.
                 */
                private String age;
                private String birthDay;
                /**
                 * cardStarttime and cardEndtime are unparsed strings; comparing them as dates is
                 * left to the caller.
                 */
                private String cardEndtime;
                private String cardPublishOrg;
                private String cardStarttime;
                private String homeAddress;
                private String icClassify;
                private String icScore;
                private String nation;
                private String sex;

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getBirthDay() {
                    return birthDay;
                }

                public void setBirthDay(String birthDay) {
                    this.birthDay = birthDay;
                }

                public String getCardEndtime() {
                    return cardEndtime;
                }

                public void setCardEndtime(String cardEndtime) {
                    this.cardEndtime = cardEndtime;
                }

                public String getCardPublishOrg() {
                    return cardPublishOrg;
                }

                public void setCardPublishOrg(String cardPublishOrg) {
                    this.cardPublishOrg = cardPublishOrg;
                }

                public String getCardStarttime() {
                    return cardStarttime;
                }

                public void setCardStarttime(String cardStarttime) {
                    this.cardStarttime = cardStarttime;
                }

                public String getHomeAddress() {
                    return homeAddress;
                }

                public void setHomeAddress(String homeAddress) {
                    this.homeAddress = homeAddress;
                }

                public String getIcClassify() {
                    return icClassify;
                }

                public void setIcClassify(String icClassify) {
                    this.icClassify = icClassify;
                }

                public String getIcScore() {
                    return icScore;
                }

                public void setIcScore(String icScore) {
                    this.icScore = icScore;
                }

                public String getNation() {
                    return nation;
                }

                public void setNation(String nation) {
                    this.nation = nation;
                }

                public String getSex() {
                    return sex;
                }

                /**
                 * Like every setter in this model, it assigns without validation, so null or empty
                 * text is accepted as is.
                 */
                public void setSex(String sex) {
                    this.sex = sex;
                }
            }
        }
    }
}
