package cn.torroria.constants.app;

/**
 * The apps (and their in-mall variants) that share the wallet and pay libraries. The number is the
 * "appType" the backend expects; this shipper app is YLGJ (1).
 */
public enum AppType {
    HCDH(0),
    YLGJ(1),
    YLGJ_IN_MALL(2),
    HCDH_IN_MAll(3),
    WHB_CYZ(4),
    WHB_CYZ_IN_MALL(5),
    WHB_FBZ(6),
    WHB_FBZ_IN_MALL(7);

    private final int appType;

    AppType(int appType) {
        this.appType = appType;
    }

    public int getAppType() {
        return appType;
    }

    /**
     * The type with the given number, or null when none has it.
     */
    public static AppType valueOf(int appType) {
        for (AppType type : values()) {
            if (type.appType == appType) return type;
        }
        return null;
    }
}
