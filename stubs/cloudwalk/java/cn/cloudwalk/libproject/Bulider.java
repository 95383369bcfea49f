// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk.libproject.Bulider): collects the session
// settings and starts LiveActivity, which reports through the ResultCallBack kept here.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cloudwalk.libproject.callback.LivessCallBack;
import cn.cloudwalk.libproject.callback.ResultCallBack;

import java.util.ArrayList;

public class Bulider {
    static String licence;
    static LivessCallBack livessCallBack;
    static ResultCallBack resultCallBack;
    static boolean serverLive;
    static boolean resultPage;
    static String publicFilePath;
    static ArrayList<Integer> lives = new ArrayList<>();
    static int liveCount;
    static int faceResult = -1;

    public Bulider setLicence(String value) {
        licence = value;
        return this;
    }

    public Bulider setLivessFace(LivessCallBack callBack) {
        livessCallBack = callBack;
        return this;
    }

    public Bulider isServerLive(boolean value) {
        serverLive = value;
        return this;
    }

    public Bulider isResultPage(boolean value) {
        resultPage = value;
        return this;
    }

    public Bulider setPublicFilePath(String path) {
        publicFilePath = path;
        return this;
    }

    public Bulider setLives(ArrayList<Integer> actions, int count, boolean random, boolean show, int level) {
        lives = actions == null ? new ArrayList<Integer>() : actions;
        liveCount = count;
        return this;
    }

    public Bulider setResultCallBack(ResultCallBack callBack) {
        resultCallBack = callBack;
        return this;
    }

    /** Result of a server-side liveness check handed back to the running session. */
    public void setFaceLiveResult(Context context, int result, int score) {
        faceResult = result;
    }

    public void startActivity(Activity activity, Class<?> liveActivity) {
        faceResult = -1;
        activity.startActivity(new Intent(activity, liveActivity));
    }
}
