package cn.torroria.constants.app;

/**
 * Folders on the Aliyun OSS bucket where each app stores the images it uploads.
 */
public enum AliOssPath {
    IMAGE_PATH_YLGJ("ylgj/image/"),
    IMAGE_PATH_HCDH("hcdh/image/"),
    IMAGE_PATH_WHB("whb/image/");

    private final String path;

    AliOssPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
