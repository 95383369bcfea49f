// Stand-in for the CloudWalk liveness SDK: server-side liveness callback.
package cn.cloudwalk.libproject.callback;

public interface LivessCallBack {
    void OnLivessSerResult(byte[] bestFace, String bestInfo, byte[] nextFace, String nextInfo, boolean isLive);
}
