/*
 * Holds a face authentication request: channel number and sequence number, global id, name, two
 * photo strings, a base64 photo and a container path. It is Parcelable, writing all eight fields
 * in a fixed order that the Parcel constructor reads back the same way; getters and setters access
 * the fields directly.
 */
package com.mirorix.sxsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceAuthReq implements Parcelable {
    /**
     * 渠道号
     */
    private String channelNo;
    /**
     * 渠道流水号
     */
    private Long channelSeqNo;
    private String globalId;
    /**
     * 姓名
     */
    private String name;
    private String photo1;
    private String photo2;
    /**
     * base64照片
     */
    private String photoBase64;
    private String contrainerPath;

    /**
     * Leaves every field null, including channelSeqNo.
     */
    public FaceAuthReq() {
    }

    public String getChannelNo() {
        return this.channelNo;
    }

    /**
     * Returns the boxed Long; assigning it to a long throws NullPointerException when no sequence
     * number was set.
     */
    public Long getChannelSeqNo() {
        return this.channelSeqNo;
    }

    public String getContrainerPath() {
        return this.contrainerPath;
    }

    public String getGlobalId() {
        return this.globalId;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto1() {
        return this.photo1;
    }

    public String getPhoto2() {
        return this.photo2;
    }

    public String getPhotoBase64() {
        return this.photoBase64;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelSeqNo(Long channelSeqNo) {
        this.channelSeqNo = channelSeqNo;
    }

    public void setContrainerPath(String contrainerPath) {
        this.contrainerPath = contrainerPath;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, since a change on one side only shifts
        // every later value into the wrong field.
        dest.writeString(this.channelNo);
        // writeValue keeps channelSeqNo nullable, so it need not be set before parceling.
        dest.writeValue(this.channelSeqNo);
        dest.writeString(this.globalId);
        dest.writeString(this.name);
        dest.writeString(this.photo1);
        dest.writeString(this.photo2);
        dest.writeString(this.photoBase64);
        dest.writeString(this.contrainerPath);
    }

    /**
     * Reads in the same order writeToParcel writes. channelSeqNo is null here if it was null when
     * written.
     */
    protected FaceAuthReq(Parcel in) {
        this.channelNo = in.readString();
        // readValue reads the type tag that writeValue stored, the class loader lets it rebuild
        // the Long, and the cast passes a null through unchanged.
        this.channelSeqNo = (Long) in.readValue(Long.class.getClassLoader());
        this.globalId = in.readString();
        this.name = in.readString();
        this.photo1 = in.readString();
        this.photo2 = in.readString();
        this.photoBase64 = in.readString();
        this.contrainerPath = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<FaceAuthReq> CREATOR = new Creator<FaceAuthReq>() {
        @Override
        public FaceAuthReq createFromParcel(Parcel in) {
            return new FaceAuthReq(in);
        }

        @Override
        public FaceAuthReq[] newArray(int size) {
            // Returns an array with every slot null.
            return new FaceAuthReq[size];
        }
    };
}
