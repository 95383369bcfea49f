/*
 * Plain mutable holder pairing a permission string with an int rationale and a boolean flag, with
 * no logic beyond its accessors and a toString that prints all three fields.
 */
package com.torroria.permissions.library.bean;

public class PermissionFailBean {

    /**
     * permissions : Manifest.permission.CAMERA
     * rationale : R.string.permission_photo_camera_never_ask_again
     * isPermissionRationale : true
     */

    private String permissions;
    /**
     * Stays 0, and the flag stays false, until a setter runs; nothing checks the int.
     */
    private int rationale;
    /**
     * Its accessors are isPermissionRationale and setPermissionRationale, so accessor-based bean
     * tools see this property as permissionRationale.
     */
    private boolean isPermissionRationale;

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public int getRationale() {
        return rationale;
    }

    public void setRationale(int rationale) {
        this.rationale = rationale;
    }

    public boolean isPermissionRationale() {
        return isPermissionRationale;
    }

    public void setPermissionRationale(boolean permissionRationale) {
        isPermissionRationale = permissionRationale;
    }

    @Override
    public String toString() {
        return "PermissionFailBean{" +
                "permissions='" + permissions + '\'' +
                ", rationale=" + rationale +
                ", isPermissionRationale=" + isPermissionRationale +
                '}';
    }
}
