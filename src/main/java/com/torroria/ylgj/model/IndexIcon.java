/*
 * Holds icon entries that come either from JSON, with a name and an image string, or from local
 * code, with a name and a resource id. The outer class has no fields; only IconBean carries data.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class IndexIcon {
    public static class IconBean {
        private String iconName;
        private String iconImg;
        /**
         * This is 0 unless it is set by the two-argument constructor or a setter.
         */
        private int iconResId;

        /**
         * Gson uses this no-argument constructor when it builds instances from JSON.
         */
        public IconBean() {
        }

        /**
         * Builds a local entry and leaves iconImg null, so the entry carries only a name and a
         * resource id.
         */
        public IconBean(String iconName, int iconResId) {
            this.iconName = iconName;
            this.iconResId = iconResId;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

    }
}
