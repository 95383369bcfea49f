package cn.torroria.tbmall.library.bean;

import java.io.Serializable;

/**
 * Who is using the mall: name, photo and app type.
 */
public class MallUserInfo implements Serializable {
    private String name;
    private String photoUrl;
    private int appType;

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getAppType() {
        return appType;
    }

    public static class Builder {
        private final MallUserInfo info = new MallUserInfo();

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder photoUrl(String photoUrl) {
            info.photoUrl = photoUrl;
            return this;
        }

        public Builder appType(int appType) {
            info.appType = appType;
            return this;
        }

        public MallUserInfo build() {
            return info;
        }
    }
}
