package com.mirorix.sxsdk.fanpermission;

/**
 * Outcome of a permission request.
 */
public interface PermissionCallback {
    void permissionRequestSuccess();

    /**
     * @param failed      permissions not granted
     * @param denied      permissions denied with "don't ask again"
     * @param missed      required permissions still missing
     */
    void permissionRequestFail(String[] failed, String[] denied, String[] missed);
}
