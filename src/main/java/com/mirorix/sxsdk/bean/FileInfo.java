package com.mirorix.sxsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file already uploaded for a member (ID card sides, licence, letter of authorisation), named by
 * its id and file type (100/101 legal person ID front/back, 102/103 agent ID front/back, 104
 * business licence, 106 letter of authorisation).
 */
public class FileInfo implements Parcelable {
    private String id;
    private String fileType;
    private String path;

    public FileInfo() {
    }

    protected FileInfo(Parcel in) {
        id = in.readString();
        fileType = in.readString();
        path = in.readString();
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileType);
        dest.writeString(path);
    }
}
