/*
 * Carries a user's identity, bank and audit fields as 25 private strings and moves them between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the two
 * lists must stay aligned. Getters and setters give plain access in between.
 */
package com.mirorix.sxsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances can be put in an Intent or Bundle as parcelable extras, passing through writeToParcel
 * on the way in and CREATOR on the way out.
 */
public class UserInfo implements Parcelable {
    /**
     * Every field is a String, so each travels with Parcel.writeString and readString, and a null
     * survives the round trip as null.
     */
    private String id;
    private String customerId;
    private String name;
    private String sex;
    private String nation;
    private String office;
    private String type;
    private String certificatesType;
    private String channel;
    private String certificatesNumber;
    private String certificatesBegin;
    private String certificatesEnd;
    private String bankNo;
    private String bankName;
    private String phone;
    private String address;
    private String email;
    private String supExplain;
    private String belongsCompany;
    private String status;
    private String deletestatus;
    private String createdby;
    private String creationtime;
    private String modifiedby;
    private String modificationtime;

    /**
     * Leaves all fields null; fill them with the setters before writing to a parcel.
     */
    public UserInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, because a Parcel carries no
     * field names. Swapping two reads, say phone and address, would silently put the phone number
     * into address.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        customerId = in.readString();
        name = in.readString();
        sex = in.readString();
        nation = in.readString();
        office = in.readString();
        type = in.readString();
        certificatesType = in.readString();
        channel = in.readString();
        certificatesNumber = in.readString();
        certificatesBegin = in.readString();
        certificatesEnd = in.readString();
        bankNo = in.readString();
        bankName = in.readString();
        phone = in.readString();
        address = in.readString();
        email = in.readString();
        supExplain = in.readString();
        belongsCompany = in.readString();
        status = in.readString();
        deletestatus = in.readString();
        createdby = in.readString();
        creationtime = in.readString();
        modifiedby = in.readString();
        modificationtime = in.readString();
    }

    /**
     * The Parcelable contract requires this static field named CREATOR; the framework calls
     * createFromParcel to rebuild a UserInfo from a parcel written by writeToParcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * The getters and setters below read and write the private fields directly, with no checks or
     * copying.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCertificatesNumber() {
        return certificatesNumber;
    }

    public void setCertificatesNumber(String certificatesNumber) {
        this.certificatesNumber = certificatesNumber;
    }

    public String getCertificatesBegin() {
        return certificatesBegin;
    }

    public void setCertificatesBegin(String certificatesBegin) {
        this.certificatesBegin = certificatesBegin;
    }

    public String getCertificatesEnd() {
        return certificatesEnd;
    }

    public void setCertificatesEnd(String certificatesEnd) {
        this.certificatesEnd = certificatesEnd;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSupExplain() {
        return supExplain;
    }

    public void setSupExplain(String supExplain) {
        this.supExplain = supExplain;
    }

    public String getBelongsCompany() {
        return belongsCompany;
    }

    public void setBelongsCompany(String belongsCompany) {
        this.belongsCompany = belongsCompany;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeletestatus() {
        return deletestatus;
    }

    public void setDeletestatus(String deletestatus) {
        this.deletestatus = deletestatus;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(String creationtime) {
        this.creationtime = creationtime;
    }

    public String getModifiedby() {
        return modifiedby;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public String getModificationtime() {
        return modificationtime;
    }

    public void setModificationtime(String modificationtime) {
        this.modificationtime = modificationtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first, matching the first readString in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(customerId);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(office);
        dest.writeString(type);
        dest.writeString(certificatesType);
        dest.writeString(channel);
        dest.writeString(certificatesNumber);
        dest.writeString(certificatesBegin);
        dest.writeString(certificatesEnd);
        dest.writeString(bankNo);
        dest.writeString(bankName);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(supExplain);
        dest.writeString(belongsCompany);
        dest.writeString(status);
        dest.writeString(deletestatus);
        dest.writeString(createdby);
        dest.writeString(creationtime);
        dest.writeString(modifiedby);
        // modificationtime is written last, so it must also be the last read in the Parcel
        // constructor.
        dest.writeString(modificationtime);
    }
}
