/*
 * Gson model of a user-info response: an outer envelope with a state and a message wraps a
 * DataBean holding the account profile, amounts, flags and two nested verification records, one
 * for a business with licence OCR fields and one for a person with ID-card OCR fields. When parsed
 * with Gson, the private fields are filled by reflection using their @SerializedName keys, or the
 * field names themselves where no annotation is present, so the setters play no part in parsing.
 * Every leaf value except isCy is a String kept exactly as received. Nested objects stay null when
 * their key is absent, so each level must be null-checked before it is walked.
 */
package com.torroria.ylgj.model.user;

import com.google.gson.annotations.SerializedName;

public class UserInfoResultBean {

    /**
     * data : {"approveOrgRequestDTO":{"businessAddressCity":"","businessAddressDistrict":"","businessAddressProvince":"","businessImageUrl":"","businessManager":"","businessManagerNumber":"","businessName":"","businessNumber":"","orgLicenseOCRDTO":{"orgAddress":"","orgBusiness":"","orgCapital":"","orgEstablishDate":"","orgLegalName":"","orgNum":"","orgType":"","orgValidPeriod":""}},"approvePerRequestDTO":{"city":"","district":"","idCard":"","idCardOCRDTO":{"age":"","birthDay":"","cardEndtime":"","cardPublishOrg":"","cardStarttime":"","homeAddress":"","icClassify":"","icScore":"","nation":"","sex":""},"idcardImageBacksidUrl":"","idcardImageUrl":"","name":"","province":""},"businessName":"","businessNumber":"","fbzId":"","fbzType":"","id":"","isUsePassword":"","name":"","photoUrl":"","refuseMessage":"","state":"1","stateShow":"待认证","walletState":"1"}
     * message : 成功
     * state : 0
     */

    @SerializedName("data")
    private DataBean data;
    /**
     * Human-readable result text from the server; isSuccess never consults it, so a success text
     * alongside a non-zero state still counts as failure.
     */
    @SerializedName("message")
    private String message;
    /**
     * Outer response status, compared as text against "0". It is separate from DataBean's own
     * state field, which sits under the data key and means something else.
     */
    @SerializedName("state")
    private String state;

    /**
     * 是否成功，state 为 0 时成功
     */
    public boolean isSuccess() {
        // The constant-first equals is null-safe: a missing state key leaves the field null, and
        // this returns false instead of throwing. No numeric parsing happens, so "00" or " 0" also
        // count as failure.
        return "0".equals(state);
    }

    /**
     * Null when the JSON has no data key or data is null, because Gson does not invent an empty
     * DataBean; check isSuccess and null before dereferencing.
     */
    public DataBean getData() {
        return data;
    }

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
     * Payload under the data key. It is a static nested type, so instances exist without an
     * enclosing response object and can be handed around alone. Several getters sit above the
     * field they return; Java ignores member order, and Gson maps by key, not by position.
     */
    public static class DataBean {
        /**
         * allAmount : 0.0
         * allPayAmount : 0.0
         * approveOrgRequestDTO : {"businessAddressCity":"","businessAddressDistrict":"","businessAddressProvince":"","businessImageUrl":"","businessManager":"","businessManagerNumber":"","businessName":"","businessNumber":"","orgLicenseOCRDTO":{"orgAddress":"","orgBusiness":"","orgCapital":"","orgEstablishDate":"","orgLegalName":"","orgNum":"","orgType":"","orgValidPeriod":""}}
         * approvePerRequestDTO : {"city":"","district":"","idCard":"","idCardOCRDTO":{"age":"","birthDay":"","cardEndtime":"","cardPublishOrg":"","cardStarttime":"","homeAddress":"","icClassify":"","icScore":"","nation":"","sex":""},"idcardImageBacksidUrl":"","idcardImageUrl":"","name":"","province":""}
         * businessName :
         * businessNumber :
         * channel :
         * fbzId :
         * fbzType :
         * id :
         * isUsePassword :
         * name :
         * photoUrl :
         * refuseMessage :
         * state : 1
         * stateShow : 待认证
         * walletState : 1
         */

        @SerializedName("allAmount")
        private String allAmount;

        /**
         * No setter exists for this value, so within this class it is only ever filled from the
         * enterpriseLoanState key during parsing and stays null if that key is missing.
         */
        public String getEnterpriseLoanState() {
            return enterpriseLoanState;
        }

        /**
         * Declared below its getter; this placement changes nothing about the mapping, which
         * follows the annotation key.
         */
        @SerializedName("enterpriseLoanState")
        private String enterpriseLoanState;

        /**
         * Read-only like the loan state: there is no setter, and the raw string is returned for
         * callers to interpret.
         */
        public String getGhLoan() {
            return ghLoan;
        }

        @SerializedName("ghLoan")
        private String ghLoan;

        /**
         * Also read-only with no setter; a missing jftOpen key leaves it null, so compare it
         * constant-first to avoid a NullPointerException.
         */
        public String getJftOpen() {
            return jftOpen;
        }

        @SerializedName("jftOpen")
        private String jftOpen;

        /**
         * Amount held as a String. A numeric JSON value such as the sample's 0.0 is read in as the
         * text "0.0", so callers must parse it, for example with BigDecimal, before any
         * arithmetic. A missing key gives null, and an empty string makes number parsing throw.
         */
        public String getAllAmount() {
            return allAmount;
        }

        /**
         * Same rules as getAllAmount: raw text, no setter, null when absent.
         */
        public String getAllPayAmount() {
            return allPayAmount;
        }

        @SerializedName("allPayAmount")
        private String allPayAmount;
        /**
         * Business verification record; null when the key is absent, so check it before reaching
         * into its licence OCR data.
         */
        @SerializedName("approveOrgRequestDTO")
        private ApproveOrgRequestDTOBean approveOrgRequestDTO;
        /**
         * Personal verification record. The same null rule applies, and its own fields map without
         * annotations.
         */
        @SerializedName("approvePerRequestDTO")
        private ApprovePerRequestDTOBean approvePerRequestDTO;
        @SerializedName("businessName")
        private String businessName;
        @SerializedName("businessNumber")
        private String businessNumber;
        @SerializedName("channel")
        private String channel;
        @SerializedName("fbzId")
        private String fbzId;
        @SerializedName("fbzType")
        private String fbzType;
        @SerializedName("id")
        private String id;
        /**
         * A yes/no style flag carried as text, so callers compare strings rather than test a
         * boolean, and null is a third possible state.
         */
        @SerializedName("isUsePassword")
        private String isUsePassword;
        @SerializedName("name")
        private String name;
        @SerializedName("photoUrl")
        private String photoUrl;
        @SerializedName("refuseMessage")
        private String refuseMessage;
        /**
         * Account-level state inside data. getState here returns it, but the outer isSuccess reads
         * only the envelope's state, so the two must not be confused. The sample pairs it with
         * stateShow, a display text for the same status.
         */
        @SerializedName("state")
        private String state;
        @SerializedName("stateShow")
        private String stateShow;
        /**
         * Another status kept as text with no parsing or checking; null when the key is missing.
         */
        @SerializedName("walletState")
        private String walletState;
        @SerializedName("inviteCode")
        private String inviteCode;
        /**
         * Package-private rather than private. Gson still fills it through the annotation key, and
         * other packages reach it only through the getter and setter.
         */
        @SerializedName("hasLegalInfo")
        String hasLegalInfo;
        /**
         * No annotation, so under Gson's default naming the JSON key is the field name itself.
         * Renaming the field would silently change which key it reads.
         */
        String tel;

        /**
         * Follows the JavaBean rule for booleans, so the bean property is named cy while the field
         * and its JSON key stay isCy.
         */
        public boolean isCy() {
            return isCy;
        }

        /**
         * Writes the field without a this qualifier; that is safe here because the parameter is
         * named cy and does not shadow isCy.
         */
        public void setCy(boolean cy) {
            isCy = cy;
        }

        /**
         * The only non-String leaf in DataBean. As a primitive boolean, it stays false when the
         * key is missing or JSON null, because Gson does not assign null to primitives, so false
         * cannot be told apart from absent.
         */
        @SerializedName("isCy")
        private boolean isCy;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * May return null; the business record is only present when the response includes
         * approveOrgRequestDTO.
         */
        public ApproveOrgRequestDTOBean getApproveOrgRequestDTO() {
            return approveOrgRequestDTO;
        }

        public void setApproveOrgRequestDTO(ApproveOrgRequestDTOBean approveOrgRequestDTO) {
            this.approveOrgRequestDTO = approveOrgRequestDTO;
        }

        /**
         * May return null under the same rule as the business record.
         */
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
         * Business verification data: address parts, an image URL, manager details, the business
         * name and number, plus the licence OCR result nested one level deeper. All values are
         * Strings, with no validation in the accessors.
         */
        public static class ApproveOrgRequestDTOBean {
            /**
             * businessAddressCity :
             * businessAddressDistrict :
             * businessAddressProvince :
             * businessImageUrl :
             * businessManager :
             * businessManagerNumber :
             * businessName :
             * businessNumber :
             * orgLicenseOCRDTO : {"orgAddress":"","orgBusiness":"","orgCapital":"","orgEstablishDate":"","orgLegalName":"","orgNum":"","orgType":"","orgValidPeriod":""}
             */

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
            /**
             * Nested licence object; null if its key is missing, so callers of getOrgLicenseOCRDTO
             * need a null check before reading licence fields.
             */
            @SerializedName("orgLicenseOCRDTO")
            private OrgLicenseOCRDTOBean orgLicenseOCRDTO;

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

            /**
             * Returns the nested object itself rather than a copy, so changes made through its
             * setters show up in this record.
             */
            public OrgLicenseOCRDTOBean getOrgLicenseOCRDTO() {
                return orgLicenseOCRDTO;
            }

            public void setOrgLicenseOCRDTO(OrgLicenseOCRDTOBean orgLicenseOCRDTO) {
                this.orgLicenseOCRDTO = orgLicenseOCRDTO;
            }

            /**
             * Licence OCR fields. Dates, the validity period and capital are left as unparsed
             * strings, so their format is whatever the server sent, and the sample shows each as
             * empty text.
             */
            public static class OrgLicenseOCRDTOBean {
                /**
                 * orgAddress :
                 * orgBusiness :
                 * orgCapital :
                 * orgEstablishDate :
                 * orgLegalName :
                 * orgNum :
                 * orgType :
                 * orgValidPeriod :
                 */

                @SerializedName("orgAddress")
                private String orgAddress;
                @SerializedName("orgBusiness")
                private String orgBusiness;
                @SerializedName("orgCapital")
                private String orgCapital;
                @SerializedName("orgEstablishDate")
                private String orgEstablishDate;
                @SerializedName("orgLegalName")
                private String orgLegalName;
                @SerializedName("orgNum")
                private String orgNum;
                @SerializedName("orgType")
                private String orgType;
                @SerializedName("orgValidPeriod")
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

        public static class ApprovePerRequestDTOBean {
            /**
             * city :
             * district :
             * idCard :
             * idCardOCRDTO : {"age":"","birthDay":"","cardEndtime":"","cardPublishOrg":"","cardStarttime":"","homeAddress":"","icClassify":"","icScore":"","nation":"","sex":""}
             * idcardImageBacksidUrl :
             * idcardImageUrl :
             * name :
             * province :
             */

            private String city;
            private String district;
            private String idCard;
            /**
             * Nested OCR result for the person; null when absent, just like the licence object in
             * the business record.
             */
            private IdCardOCRDTOBean idCardOCRDTO;
            /**
             * The spelling idcardImageBacksidUrl, with a lower-case c unlike idCard, is also the
             * JSON key it binds to, because no annotation overrides it; correcting the spelling
             * would stop it being filled.
             */
            private String idcardImageBacksidUrl;
            private String idcardImageUrl;
            private String name;
            private String province;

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

            /**
             * Returns the live nested object or null; guard before chaining into getAge, getSex
             * and the other OCR getters.
             */
            public IdCardOCRDTOBean getIdCardOCRDTO() {
                return idCardOCRDTO;
            }

            public void setIdCardOCRDTO(IdCardOCRDTOBean idCardOCRDTO) {
                this.idCardOCRDTO = idCardOCRDTO;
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

            /**
             * ID-card OCR output with every value, including age and icScore, held as a String.
             * Numeric comparisons therefore need explicit parsing, and the empty strings shown in
             * the sample would make Integer.parseInt or Double.parseDouble throw, so guard for
             * empty and null first.
             */
            public static class IdCardOCRDTOBean {
                /**
                 * age :
                 * birthDay :
                 * cardEndtime :
                 * cardPublishOrg :
                 * cardStarttime :
                 * homeAddress :
                 * icClassify :
                 * icScore :
                 * nation :
                 * sex :
                 */

                private String age;
                private String birthDay;
                private String cardEndtime;
                private String cardPublishOrg;
                private String cardStarttime;
                private String homeAddress;
                private String icClassify;
                /**
                 * Score text with no range or format check; parse it before comparing it against a
                 * threshold.
                 */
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

                public void setSex(String sex) {
                    this.sex = sex;
                }
            }
        }
    }
}
