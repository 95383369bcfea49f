/*
 * Holds the details of a company being imported: identity, certificate, bank account, address and
 * email as strings, plus lists of UserInfo and FileInfo. It can be passed between Android
 * components as a Parcelable: writeToParcel writes every field in a fixed order and the Parcel
 * constructor reads them back in that same order, with CREATOR building instances. Getters and
 * setters read and write the fields directly, with no checks or conversion.
 */
package com.mirorix.sxsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanyImport implements Parcelable {
    private String id;

    private String step;

    /**
     * 是否填与营业执照信息一致
     */
    private String same;
    /**
     * 平台ID
     */
    private String platId;
    /**
     * 平台角色
     **/
    private String platRole;
    /**
     * 开户公司名
     * 公司名
     **/
    private String companyName;

    /**
     * 证件编号
     **/
    private String companyCertificatesNumber;

    /**
     * 证件有效期起始日期
     **/
    private String certificatesBegin;

    /**
     * 证件有效期截止日期
     **/
    private String certificatesEnd;

    /**
     * 贸易单位机构码
     **/
    private String mechanismCode;

    /**
     * 数据中心编号
     **/
    private String centerCode;

    /**
     * 银行账号
     **/
    private String bankCardNo;

    /**
     * 户名
     **/
    private String bankAccountName;

    /**
     * 开户银行
     **/
    private String openBankName;
    /**
     * 开户网点名称
     **/
    private String openBankBranch;
    /**
     * 注册地址
     **/
    private String address;
    /**
     * 公司邮箱
     **/
    private String email;

    /**
     * May be null: writeTypedList records a null list and createTypedArrayList reads it back as
     * null.
     */
    private List<UserInfo> userInfos;

    /**
     * Holds FileInfo items, which must be Parcelable for writeTypedList to accept the list.
     */
    private List<FileInfo> fileInfos;

    /**
     * Leaves every field null until set.
     */
    public CompanyImport() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getBankAccountName() {
        return this.bankAccountName;
    }

    public String getBankCardNo() {
        return this.bankCardNo;
    }

    public String getCenterCode() {
        return this.centerCode;
    }

    public String getCertificatesBegin() {
        return this.certificatesBegin;
    }

    public String getCertificatesEnd() {
        return this.certificatesEnd;
    }

    public String getCompanyCertificatesNumber() {
        return this.companyCertificatesNumber;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getEmail() {
        return this.email;
    }

    public List<FileInfo> getFileInfos() {
        // Returns the stored list itself, so changes made through it also change this object and
        // what is later parceled.
        return this.fileInfos;
    }

    public String getId() {
        return this.id;
    }

    public String getMechanismCode() {
        return this.mechanismCode;
    }

    public String getOpenBankBranch() {
        return this.openBankBranch;
    }

    public String getOpenBankName() {
        return this.openBankName;
    }

    public String getPlatId() {
        return this.platId;
    }

    public String getPlatRole() {
        return this.platRole;
    }

    public String getSame() {
        return this.same;
    }

    public String getStep() {
        return this.step;
    }

    public List<UserInfo> getUserInfos() {
        return this.userInfos;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public void setCertificatesBegin(String certificatesBegin) {
        this.certificatesBegin = certificatesBegin;
    }

    public void setCertificatesEnd(String certificatesEnd) {
        this.certificatesEnd = certificatesEnd;
    }

    public void setCompanyCertificatesNumber(String companyCertificatesNumber) {
        this.companyCertificatesNumber = companyCertificatesNumber;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the caller's list without copying, so the caller's later changes show up here.
     */
    public void setFileInfos(List<FileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMechanismCode(String mechanismCode) {
        this.mechanismCode = mechanismCode;
    }

    public void setOpenBankBranch(String openBankBranch) {
        this.openBankBranch = openBankBranch;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPlatId(String platId) {
        this.platId = platId;
    }

    public void setPlatRole(String platRole) {
        this.platRole = platRole;
    }

    public void setSame(String same) {
        this.same = same;
    }

    public void setStep(String step) {
        this.step = step;
    }

    /**
     * Like setFileInfos, this keeps the list by reference.
     */
    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public int describeContents() {
        // 0 says the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor exactly; adding, removing
        // or swapping a field on one side only shifts every later value into the wrong field,
        // since a Parcel carries no field names.
        dest.writeString(this.id);
        dest.writeString(this.step);
        dest.writeString(this.same);
        dest.writeString(this.platId);
        dest.writeString(this.platRole);
        dest.writeString(this.companyName);
        dest.writeString(this.companyCertificatesNumber);
        dest.writeString(this.certificatesBegin);
        dest.writeString(this.certificatesEnd);
        dest.writeString(this.mechanismCode);
        dest.writeString(this.centerCode);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankAccountName);
        dest.writeString(this.openBankName);
        dest.writeString(this.openBankBranch);
        dest.writeString(this.address);
        dest.writeString(this.email);
        // The lists go last; each element is written through its own writeToParcel.
        dest.writeTypedList(this.userInfos);
        dest.writeTypedList(this.fileInfos);
    }

    /**
     * Called through CREATOR when a parcel is read; it reads the strings in write order, then the
     * two lists.
     */
    protected CompanyImport(Parcel in) {
        this.id = in.readString();
        this.step = in.readString();
        this.same = in.readString();
        this.platId = in.readString();
        this.platRole = in.readString();
        this.companyName = in.readString();
        this.companyCertificatesNumber = in.readString();
        this.certificatesBegin = in.readString();
        this.certificatesEnd = in.readString();
        this.mechanismCode = in.readString();
        this.centerCode = in.readString();
        this.bankCardNo = in.readString();
        this.bankAccountName = in.readString();
        this.openBankName = in.readString();
        this.openBankBranch = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        // Builds a new ArrayList using UserInfo.CREATOR for each element, so the object gets fresh
        // lists rather than the ones that were written.
        this.userInfos = in.createTypedArrayList(UserInfo.CREATOR);
        this.fileInfos = in.createTypedArrayList(FileInfo.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<CompanyImport> CREATOR = new Creator<CompanyImport>() {
        @Override
        public CompanyImport createFromParcel(Parcel source) {
            return new CompanyImport(source);
        }

        @Override
        public CompanyImport[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new CompanyImport[size];
        }
    };
}
