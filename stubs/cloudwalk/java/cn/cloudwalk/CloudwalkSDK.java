// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk.CloudwalkSDK): holds the folder of its
// detection models. The stand-in runs no model.
package cn.cloudwalk;

public class CloudwalkSDK {
    private static final CloudwalkSDK INSTANCE = new CloudwalkSDK();
    private String modulePath;

    public static CloudwalkSDK getInstance() {
        return INSTANCE;
    }

    public void setModulePath(String path) {
        this.modulePath = path;
    }

    public String getModulePath() {
        return modulePath;
    }
}
