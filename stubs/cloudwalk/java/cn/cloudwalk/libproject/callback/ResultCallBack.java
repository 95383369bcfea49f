// Stand-in for the CloudWalk liveness SDK: result of a liveness session.
package cn.cloudwalk.libproject.callback;

import java.util.HashMap;

public interface ResultCallBack {
    void result(boolean exception, boolean livess, String result, double score, int faceType,
                byte[] headPicture, HashMap<Integer, byte[]> byteRet);
}
