/*
 * Holds the company half of a real-name change request as a mutable bean: flat strings for the
 * legal representative and the business manager, plus three OCR holders whose types are nested in
 * ModifyUserInfoReq.ApproveOrgRequestDTOBean. Every accessor only reads or writes its own field,
 * with no checks, copying or defaults, so an unset field stays null. Its fields are a subset of
 * ApproveOrgRequestDTOBean's, without the business address, image, name and number, and nothing
 * here converts between the two types.
 */
package com.torroria.ylgj.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * null until its setter is called.
 */
public class ModifyCompanyReq {
    /**
     * Paired with businessLegalIdcardImgBacksideUrl below, but the two are separate fields and
     * nothing requires both to be set together.
     */
    private String businessLegalIdcardImg;
    private String businessLegalIdcardImgBacksideUrl;
    private String businessManager;
    /**
     * The end and start times are raw strings that are never parsed, so neither their format nor
     * start-before-end is checked.
     */
    private String businessManagerCardEndtime;
    private String businessManagerCardStarttime;
    /**
     * Has the same type as orgLegalNameIdCardOCRDTO, and setters store the reference they are
     * given, so passing one instance to both setters makes the two fields share one object.
     */
    private ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean businessManagerIdCardOCRDTO;
    /**
     * The field and its accessors are spelled Backsid, unlike the Backside spelling of
     * businessLegalIdcardImgBacksideUrl, and anything that matches properties by name sees them
     * exactly as written.
     */
    private String businessManagerIdcardImageBacksidUrl;
    private String businessManagerIdcardImageUrl;
    private String businessManagerNumber;
    /**
     * ModifyUserInfoReq has its own fbzId at its top level and again inside
     * ApproveOrgRequestDTOBean, and no value is copied between any of them.
     */
    private String fbzId;
    private String orgLegalIdNo;
    /**
     * Also present as orgLicenseOCRDTO's orgLegalName and, under another name, as icName inside
     * orgLegalNameIdCardOCRDTO; all are set independently.
     */
    private String orgLegalName;
    private String orgLegalNameCardEndtime;
    private String orgLegalNameCardStarttime;
    private ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean orgLegalNameIdCardOCRDTO;
    private ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean orgLicenseOCRDTO;
    /**
     * orgEstablishDate and orgAddress repeat fields of OrgLicenseOCRDTOBean, so setting them here
     * leaves orgLicenseOCRDTO unchanged, and the two copies can differ.
     */
    private String orgEstablishDate;
    private String orgAddress;

    /**
     * Returns the stored reference itself, so changes made through the returned bean show up in
     * this request.
     */
    public ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean getOrgLicenseOCRDTO() {
        return orgLicenseOCRDTO;
    }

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

    public void setOrgLicenseOCRDTO(ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean orgLicenseOCRDTO) {
        this.orgLicenseOCRDTO = orgLicenseOCRDTO;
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

    public String getBusinessManager() {
        return businessManager;
    }

    public void setBusinessManager(String businessManager) {
        this.businessManager = businessManager;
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

    public String getBusinessManagerNumber() {
        return businessManagerNumber;
    }

    public void setBusinessManagerNumber(String businessManagerNumber) {
        this.businessManagerNumber = businessManagerNumber;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getOrgLegalIdNo() {
        return orgLegalIdNo;
    }

    public void setOrgLegalIdNo(String orgLegalIdNo) {
        this.orgLegalIdNo = orgLegalIdNo;
    }

    public String getOrgLegalName() {
        return orgLegalName;
    }

    public void setOrgLegalName(String orgLegalName) {
        this.orgLegalName = orgLegalName;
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

    public ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean getBusinessManagerIdCardOCRDTO() {
        return businessManagerIdCardOCRDTO;
    }

    public void setBusinessManagerIdCardOCRDTO(ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean businessManagerIdCardOCRDTO) {
        this.businessManagerIdCardOCRDTO = businessManagerIdCardOCRDTO;
    }

    public ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean getOrgLegalNameIdCardOCRDTO() {
        return orgLegalNameIdCardOCRDTO;
    }

    public void setOrgLegalNameIdCardOCRDTO(ModifyUserInfoReq.ApproveOrgRequestDTOBean.ManagerIdCardOCRDTOBean orgLegalNameIdCardOCRDTO) {
        this.orgLegalNameIdCardOCRDTO = orgLegalNameIdCardOCRDTO;
    }
}
