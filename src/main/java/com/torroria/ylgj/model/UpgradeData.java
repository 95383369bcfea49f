/*
 * Decodes an upgrade reply made of a state kept as a String, a force_update flag, and a nested
 * update object whose UpdateBean holds versionName, versionDesc and url.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class UpgradeData {
    private String state;
    /**
     * The underscore is part of the JSON key. A missing key leaves the flag false.
     */
    private boolean force_update;
    /**
     * Null when the reply has no update object, so callers must check it before reading
     * versionName, versionDesc or url.
     */
    private UpdateBean update;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public UpdateBean getUpdate() {
        return update;
    }

    public void setUpdate(UpdateBean update) {
        this.update = update;
    }

    public static class UpdateBean {
        private String versionName;
        private String versionDesc;
        private String url;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
