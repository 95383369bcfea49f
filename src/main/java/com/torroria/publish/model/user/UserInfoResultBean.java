/*
 * Maps a user-information JSON response onto nested beans that Gson fills by reflection. The outer
 * class holds the response envelope: a data object, a message and a state string, and isSuccess
 * reads only that outer state. DataBean holds the account record and owns two approval objects,
 * one organisation and one person, and each of those owns an OCR result object. Every nested class
 * is static, so Gson can create it without an enclosing instance. Any object whose key is missing
 * or null in the JSON stays null, so a chain like
 * getData().getApprovePerRequestDTO().getIdCardOCRDTO() needs a null check at each step.
 */
package com.torroria.publish.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one and then writes the
 * fields directly, bypassing the setters. Logic added to a setter therefore does not run during
 * parsing.
 */
public class UserInfoResultBean {

    /**
     * data : {"approveOrgRequestDTO":{"businessAddressCity":"","businessAddressDistrict":"","businessAddressProvince":"","businessImageUrl":"","businessManager":"","businessManagerNumber":"","businessName":"","businessNumber":"","orgLicenseOCRDTO":{"orgAddress":"","orgBusiness":"","orgCapital":"","orgEstablishDate":"","orgLegalName":"","orgNum":"","orgType":"","orgValidPeriod":""}},"approvePerRequestDTO":{"city":"","district":"","idCard":"","idCardOCRDTO":{"age":"","birthDay":"","cardEndtime":"","cardPublishOrg":"","cardStarttime":"","homeAddress":"","icClassify":"","icScore":"","nation":"","sex":""},"idcardImageBacksidUrl":"","idcardImageUrl":"","name":"","province":""},"fbzId":"","fbzType":"","id":"","isUsePassword":"1","name":"","photoUrl":"","refuseMessage":"","state":"0","stateShow":"未审核","walletState":"-1"}
     * message : success
     * state : 0
     */

    @SerializedName("data")
    private DataBean data;
    /**
     * message is only carried, never inspected; isSuccess ignores it, so a response whose state is
     * "0" counts as success whatever message says.
     */
    @SerializedName("message")
    private String message;
    /**
     * state is a String, and Gson reads a bare JSON number into it as its text, so both
     * "state":"0" and "state":0 end up as "0".
     */
    @SerializedName("state")
    private String state;

    /**
     * Calling equals on the literal means a missing or null state returns false instead of
     * throwing. Only the exact text "0" passes, so "00", " 0" or "0.0" all count as failure. The
     * state field inside DataBean is separate and is not consulted here.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * Returns the held DataBean itself, so changes made through it show up in this response
     * object. The result is null when the response had no data.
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

    /**
     * isSuccess reads this field on every call, so changing state here changes what isSuccess
     * reports.
     */
    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean {
        /**
         * approveOrgRequestDTO : {"businessAddressCity":"","businessAddressDistrict":"","businessAddressProvince":"","businessImageUrl":"","businessManager":"","businessManagerNumber":"","businessName":"","businessNumber":"","orgLicenseOCRDTO":{"orgAddress":"","orgBusiness":"","orgCapital":"","orgEstablishDate":"","orgLegalName":"","orgNum":"","orgType":"","orgValidPeriod":""}}
         * approvePerRequestDTO : {"city":"","district":"","idCard":"","idCardOCRDTO":{"age":"","birthDay":"","cardEndtime":"","cardPublishOrg":"","cardStarttime":"","homeAddress":"","icClassify":"","icScore":"","nation":"","sex":""},"idcardImageBacksidUrl":"","idcardImageUrl":"","name":"","province":""}
         * fbzId :
         * fbzType :
         * id :
         * isUsePassword : 1
         * name :
         * photoUrl :
         * refuseMessage :
         * state : 0
         * stateShow : 未审核
         * walletState : -1
         */

        @SerializedName("approveOrgRequestDTO")
        private ApproveOrgRequestDTOBean approveOrgRequestDTO;
        @SerializedName("approvePerRequestDTO")
        private ApprovePerRequestDTOBean approvePerRequestDTO;
        @SerializedName("fbzId")
        private String fbzId;
        @SerializedName("fbzType")
        private String fbzType;
        /**
         * tel has package access and no annotation, but Gson still reads and writes it, because by
         * default it handles every field that is neither static nor transient, whatever its
         * access.
         */
        String tel;//手机

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Because this is an int, a response without isForceInsure leaves it 0, the same as an
         * explicit 0. A JSON null also leaves it 0, because Gson does not assign null to primitive
         * fields.
         */
        @SerializedName("isForceInsure")
        private int isForceInsure;

        public int getIsForceInsure() {
            return isForceInsure;
        }

        public void setIsForceInsure(int isForceInsure) {
            this.isForceInsure = isForceInsure;
        }

        @SerializedName("hasLegalInfo")

        String hasLegalInfo;

        public String getHasLegalInfo() {
            return hasLegalInfo;
        }

        public void setHasLegalInfo(String hasLegalInfo) {
            this.hasLegalInfo = hasLegalInfo;
        }

        @SerializedName("id")
        private String id;
        @SerializedName("isUsePassword")
        private String isUsePassword;
        @SerializedName("name")
        private String name;
        @SerializedName("photoUrl")
        private String photoUrl;
        @SerializedName("refuseMessage")
        private String refuseMessage;
        /**
         * This state belongs to the data object and is independent of the envelope state that
         * isSuccess reads. stateShow carries display text next to it, and nothing here keeps the
         * two in step.
         */
        @SerializedName("state")
        private String state;
        @SerializedName("stateShow")
        private String stateShow;
        /**
         * Held as text like the other status fields; this class attaches no meaning to any of its
         * values.
         */
        @SerializedName("walletState")
        private String walletState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Null when the JSON has no approveOrgRequestDTO object.
         */
        public ApproveOrgRequestDTOBean getApproveOrgRequestDTO() {
            return approveOrgRequestDTO;
        }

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
         * The setters store whatever they are given, including empty strings. orgLicenseOCRDTO
         * stays null until the JSON or setOrgLicenseOCRDTO supplies one.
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

            public OrgLicenseOCRDTOBean getOrgLicenseOCRDTO() {
                return orgLicenseOCRDTO;
            }

            public void setOrgLicenseOCRDTO(OrgLicenseOCRDTOBean orgLicenseOCRDTO) {
                this.orgLicenseOCRDTO = orgLicenseOCRDTO;
            }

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
                /**
                 * From here down, each JSON key is the field name itself, so renaming one of these
                 * fields changes which key it reads.
                 */
                private String orgCapital;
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
             * Null when the response has no idCardOCRDTO object. If the JSON puts a string there
             * instead, Gson fails the whole parse, because it expects an object at this key.
             */
            private IdCardOCRDTOBean idCardOCRDTO;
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
             * Every value, including age and icScore, is a String, so a numeric JSON value is
             * stored as its text, and no range or format check happens here.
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

                /**
                 * Returned exactly as received; nothing in this class normalises the value.
                 */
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
