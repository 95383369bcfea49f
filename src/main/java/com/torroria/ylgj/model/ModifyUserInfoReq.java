/*
 * Models a request to change real-name details as a tree of mutable beans: the top level holds a
 * type string, an id, a photo reference and two optional branches, one for a person and one for an
 * organisation. Each branch owns the types that hold its OCR results, and ModifyCompanyReq reuses
 * the two types nested in the organisation branch. Every accessor only assigns or returns a field,
 * so nothing picks a branch from fbzType, fills defaults or checks input, and both branches may be
 * set at once or both left null.
 */
package com.torroria.ylgj.model;

/**
 * No constructor is declared in this class or any nested class, so each starts with all fields
 * null and is filled only through setters.
 */
public class ModifyUserInfoReq {

    /**
     * 个人or车队
     */
    private String fbzType;

    /**
     * ApproveOrgRequestDTOBean declares its own fbzId; setting one leaves the other untouched, so
     * filling both takes two separate calls.
     */
    private String fbzId;

    /**
     * Holds the very bean passed to the setter, not a copy, so later changes to that bean are seen
     * through this request.
     */
    private ApprovePerRequestDTOBean approvePerRequestDTO;
    /**
     * Independent of approvePerRequestDTO; nothing here clears one branch when the other is set.
     */
    private ApproveOrgRequestDTOBean approveOrgRequestDTO;
    /**
     * Stored and returned as given; no format or presence check is made on the photo reference.
     */
    private String photoUrl;

    //个人实体
    public static class ApprovePerRequestDTOBean {
        /**
         * city, district and province are separate strings with no check that they belong
         * together, and placeOfOperation is kept apart from all three.
         */
        private String city;
        private String district;
        /**
         * Held as text, so every character of the number is kept as given; nothing compares it
         * with the values in idCardOCRDTO.
         */
        private String idCard;
        /**
         * A different type from ManagerIdCardOCRDTOBean, and the same facts go by other names,
         * such as cardEndtime here against icEndDate there, so moving data between them is done
         * field by field.
         */
        private IdCardOCRDTOBean idCardOCRDTO;
        /**
         * The field and accessors are spelled Backsid; the front and back image references are
         * independent and either may be null.
         */
        private String idcardImageBacksidUrl;
        private String idcardImageUrl;
        private String name;
        private String placeOfOperation;
        private String province;

        public String getPlaceOfOperation() {
            return placeOfOperation;
        }

        public void setPlaceOfOperation(String placeOfOperation) {
            this.placeOfOperation = placeOfOperation;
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
         * Static nested type, so it can be created without an ApprovePerRequestDTOBean instance;
         * all of its values, including age and icScore, are strings that nothing here parses.
         */
        public static class IdCardOCRDTOBean {
            /**
             * age and birthDay are stored separately and age is never derived from birthDay, so
             * the two can disagree.
             */
            private String age;
            private String birthDay;
            /**
             * cardEndtime and cardStarttime are raw strings with no format or ordering check.
             */
            private String cardEndtime;
            private String cardPublishOrg;
            private String cardStarttime;
            private String homeAddress;
            /**
             * icClassify and icScore are free text; for example a score of "0.98" is kept as those
             * characters, not as a number.
             */
            private String icClassify;
            private String icScore;
            private String nation;
            /**
             * Each value is stored exactly as set, with no normalising of case or wording.
             */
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

    //公司实体
    public static class ApproveOrgRequestDTOBean {
        /**
         * The three address parts are separate strings, with no check that the district lies in
         * the city or the city in the province.
         */
        private String businessAddressCity;
        private String businessAddressDistrict;
        private String businessAddressProvince;
        /**
         * Only a stored reference string; nothing here loads or checks the image it names.
         */
        private String businessImageUrl;
        private String businessLegalIdcardImg;
        private String businessLegalIdcardImgBacksideUrl;
        private String businessManager;
        private String businessManagerCardEndtime;
        private String businessManagerCardStarttime;
        /**
         * Shares its type with orgLegalNameIdCardOCRDTO; a setter keeps the reference it receives,
         * so one instance passed to both setters is shared.
         */
        private ManagerIdCardOCRDTOBean businessManagerIdCardOCRDTO;
        private String businessManagerIdcardImageBacksidUrl;
        private String businessManagerIdcardImageUrl;
        private String businessManagerNumber;
        /**
         * businessName and businessNumber are not kept in step with OrgLicenseOCRDTOBean's fields
         * such as orgNum; each copy holds whatever was set on it.
         */
        private String businessName;
        private String businessNumber;
        private String orgLegalIdNo;
        /**
         * The legal representative's name can also appear as orgLicenseOCRDTO's orgLegalName and
         * as icName in orgLegalNameIdCardOCRDTO; all three are set independently.
         */
        private String orgLegalName;
        /**
         * The card end and start times are raw strings, separate from icEndDate and icStartDate in
         * orgLegalNameIdCardOCRDTO.
         */
        private String orgLegalNameCardEndtime;
        private String orgLegalNameCardStarttime;
        private ManagerIdCardOCRDTOBean orgLegalNameIdCardOCRDTO;
        private OrgLicenseOCRDTOBean orgLicenseOCRDTO;
        /**
         * Separate from the outer ModifyUserInfoReq fbzId; no value flows between them.
         */
        private String fbzId;

        /**
         * These accessors come before the fields they use, which are declared just below; Java
         * allows members in any order, so this placement changes nothing.
         */
        public String getOrgEstablishDate() {
            return orgEstablishDate;
        }

        public void setOrgEstablishDate(String orgEstablishDate) {
            this.orgEstablishDate = orgEstablishDate;
        }

        public String getOrgAddress() {
            return orgAddress;
        }

        public void setOrgAddress(String orgAddress) {
            this.orgAddress = orgAddress;
        }

        /**
         * Same names as fields of OrgLicenseOCRDTOBean and of ModifyCompanyReq, yet each is its
         * own field, so setting the date here leaves orgLicenseOCRDTO's date as it was.
         */
        private String orgEstablishDate;
        private String orgAddress;

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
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

        public ManagerIdCardOCRDTOBean getBusinessManagerIdCardOCRDTO() {
            return businessManagerIdCardOCRDTO;
        }

        public void setBusinessManagerIdCardOCRDTO(ManagerIdCardOCRDTOBean businessManagerIdCardOCRDTO) {
            this.businessManagerIdCardOCRDTO = businessManagerIdCardOCRDTO;
        }

        /**
         * Returns the stored reference, so edits to the returned bean change this request
         * directly.
         */
        public ManagerIdCardOCRDTOBean getOrgLegalNameIdCardOCRDTO() {
            return orgLegalNameIdCardOCRDTO;
        }

        public void setOrgLegalNameIdCardOCRDTO(ManagerIdCardOCRDTOBean orgLegalNameIdCardOCRDTO) {
            this.orgLegalNameIdCardOCRDTO = orgLegalNameIdCardOCRDTO;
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

        public String getOrgLegalName() {
            return orgLegalName;
        }

        public void setOrgLegalName(String orgLegalName) {
            this.orgLegalName = orgLegalName;
        }

        public String getOrgLegalIdNo() {
            return orgLegalIdNo;
        }

        public void setOrgLegalIdNo(String orgLegalIdNo) {
            this.orgLegalIdNo = orgLegalIdNo;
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

        /**
         * Returns the stored reference; a null result means the license OCR data was never set,
         * since nothing creates one on demand.
         */
        public OrgLicenseOCRDTOBean getOrgLicenseOCRDTO() {
            return orgLicenseOCRDTO;
        }

        public void setOrgLicenseOCRDTO(OrgLicenseOCRDTOBean orgLicenseOCRDTO) {
            this.orgLicenseOCRDTO = orgLicenseOCRDTO;
        }

        /**
         * Static nested, so it can be built without an enclosing instance, which lets
         * ModifyCompanyReq hold it on its own.
         */
        public static class OrgLicenseOCRDTOBean {
            private String orgAddress;
            private String orgBusiness;
            /**
             * The registered capital is kept as text, so any units or separators in the value are
             * stored as given.
             */
            private String orgCapital;
            private String orgEstablishDate;
            private String orgLegalName;
            private String orgNum;
            private String orgType;
            /**
             * The validity period is one string, not a split start and end like the card dates in
             * ManagerIdCardOCRDTOBean.
             */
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

        /**
         * Used both for the business manager and for the legal representative, in this class and
         * in ModifyCompanyReq; its fields keep the same names whichever person they describe.
         */
        public static class ManagerIdCardOCRDTOBean {
            /**
             * Spelled birthday with a lower-case d, so its accessors are getBirthday and
             * setBirthday, unlike getBirthDay in IdCardOCRDTOBean.
             */
            private String birthday;
            private String icAddress;
            private String icAgency;
            /**
             * icEndDate and icStartDate are raw strings, separate from the CardEndtime and
             * CardStarttime fields on the enclosing bean, and nothing keeps them in step.
             */
            private String icEndDate;
            /**
             * icName and icNumber can repeat the enclosing bean's name and number fields, but they
             * are filled only through their own setters.
             */
            private String icName;
            private String icNumber;
            private String icStartDate;
            private String nation;
            private String sex;

            public String getIcName() {
                return icName;
            }

            public void setIcName(String icName) {
                this.icName = icName;
            }

            public String getIcNumber() {
                return icNumber;
            }

            public void setIcNumber(String icNumber) {
                this.icNumber = icNumber;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getIcAddress() {
                return icAddress;
            }

            public void setIcAddress(String icAddress) {
                this.icAddress = icAddress;
            }

            public String getIcAgency() {
                return icAgency;
            }

            public void setIcAgency(String icAgency) {
                this.icAgency = icAgency;
            }

            public String getIcEndDate() {
                return icEndDate;
            }

            public void setIcEndDate(String icEndDate) {
                this.icEndDate = icEndDate;
            }

            public String getIcStartDate() {
                return icStartDate;
            }

            public void setIcStartDate(String icStartDate) {
                this.icStartDate = icStartDate;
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

    /**
     * Returns the stored reference; a null result means the organisation branch was never set.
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

    /**
     * Any string, null included, is stored; no list of allowed values is enforced here.
     */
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
}
