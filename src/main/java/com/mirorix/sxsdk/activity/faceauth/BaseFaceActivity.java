/*
 * Gets the face liveness models ready and lets the user start a liveness check, then hands the
 * captured face image to a subclass. On create, prepareModules looks for five model files under
 * the app's "modules" folder. If any is missing, it copies modules.zip from assets and unzips it
 * on a pool thread behind a progress dialog, and it closes the page if that fails. It then points
 * the CloudwalkSDK at that folder. The start button calls startFaceLive, which drops repeated
 * taps, asks for camera permission and launches LiveActivity. A passing result is written to the
 * face-check file and passed to onFaceCaptured.
 */
package com.mirorix.sxsdk.activity.faceauth;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.cloudwalk.CloudwalkSDK;
import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.LiveActivity;
import cn.cloudwalk.libproject.callback.LivessCallBack;
import cn.cloudwalk.libproject.callback.ResultCallBack;
import cn.cloudwalk.libproject.progressHUD.CwProgressHUD;
import cn.cloudwalk.libproject.util.FileUtil;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.callback.Action;
import com.mirorix.sxsdk.helper.FileHelper;
import com.mirorix.sxsdk.helper.RequestPermissionHelper;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.utils.UrlConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclasses supply onFaceCaptured to decide what happens with the saved face picture.
 */
public abstract class BaseFaceActivity extends BaseActivity {

    /**
     * Time of the last accepted tap on the start button; taps within clickIntervalMillis of it are
     * ignored.
     */
    private long lastClickTime;
    private long clickIntervalMillis = 1000;
    /**
     * Created only when models must be copied. It is shown on the UI thread and then dismissed
     * from either the failure or the success callback.
     */
    public CwProgressHUD progressHUD;
    private final String logTag = "tondex";
    private String modulesDir;
    /**
     * Folder passed to the liveness module as its public file path; it is created before any check
     * can start.
     */
    String imageDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareModules();
    }


    private void prepareModules() {
        // 初始化图片文件夹
        imageDir = FileHelper.getImageDir(currentActivity).getAbsolutePath();
        FileUtil.mkDir(imageDir);

        // 拷贝模型文件
        File moduleDir = new File(getFilesDir(), "modules");
        modulesDir = moduleDir.getAbsolutePath();
        StringBuilder detectModelPath =
                new StringBuilder(modulesDir + File.separator + "faceDetector_2_4.mdl");
        StringBuilder pointModelPath = new StringBuilder(
                modulesDir + File.separator + "keypt_detect_model_sdm_9pts.bin");
        StringBuilder pointTrackModelPath = new StringBuilder(
                modulesDir + File.separator + "keypt_track_model_sdm_9pts.bin");
        StringBuilder faceQuality =
                new StringBuilder(modulesDir + File.separator + "facequality_4_1.bin");
        StringBuilder liveness =
                new StringBuilder(modulesDir + File.separator + "liveness170926.bin");
        // All five model files must exist. If even one is missing, the whole archive is copied and
        // unzipped again.
        boolean noneed = moduleDir.exists()
                && (new File(detectModelPath.toString())).exists()
                && (new File(pointModelPath.toString())).exists()
                && (new File(pointTrackModelPath.toString())).exists()
                && (new File(faceQuality.toString())).exists()
                && (new File(liveness.toString())).exists();
        if (!noneed) {
            // 正在努力拷贝模型中
             progressHUD = CwProgressHUD.create(BaseFaceActivity.this)
                    .setStyle(CwProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getString(R.string.cloudwalk_copy_modules))
                    .setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);
            progressHUD.show();

            // Copying and unzipping run off the UI thread. UI work is sent back through
            // runOnUiThread.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    String filesDir = getFilesDir().getAbsolutePath();
                    boolean copied = false;
                    try {

                        FileUtil.assetsDataToDest(currentActivity, "modules.zip",
                                filesDir + File.separator + "modules.zip");
                        // 解压文件
                        FileUtil.unZipFolder(filesDir + File.separator + "modules.zip", filesDir);
                        // 设置模型文件绝对路径
                        CloudwalkSDK.getInstance().setModulePath(filesDir + File.separator + "modules");
                        // Set only after the copy, the unzip and setModulePath have all succeeded,
                        // so any exception leaves it false.
                        copied = true;
                    } catch (IOException ex) {
                        Log.e(logTag, "copy module IOException:"+ex.getMessage());
                    } catch (RuntimeException ex) {
                        Log.e(logTag, "copy module RuntimeException:"+ex.getMessage());
                    } catch (Exception ex) {
                        Log.e(logTag, "copy module Exception:"+ex.getMessage());
                    } finally {
                        // The copied archive is removed whether or not the unzip succeeded.
                        File modulesZip = new File(filesDir + File.separator + "modules.zip");
                        if (modulesZip.exists()) {
                            FileUtil.deleteFile(modulesZip);
                        }
                        if (!copied) {
                            // 拷贝失败时删除不完整的模型文件夹并退出
                            File modulesDir = new File(filesDir + File.separator + "modules");
                            if (modulesDir.exists()) {
                                FileUtil.deleteFile(modulesDir);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressHUD != null && progressHUD.isShowing()) {
                                        progressHUD.dismiss();
                                    }
                                    Toast.makeText(currentActivity,
                                            getString(R.string.cloudwalk_copy_modules_failed),
                                            Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        }
                    }
                    if (copied) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressHUD != null && progressHUD.isShowing()) {
                                    progressHUD.dismiss();
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Models are already present, so the SDK path is set at once, with no dialog and no
            // thread.
            CloudwalkSDK.getInstance().setModulePath(getFilesDir().getAbsolutePath() + File.separator + "modules");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_act_checkface;
    }

    @Override
    protected void initView() {
        // Any exception while setting the title or wiring the button is caught and ignored,
        // leaving the button possibly without a handler.
        try {
            setTitleBar("身份验证", null);

            findViewById(R.id.btn_face_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFaceLive();
                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * 开始识别
     */
    public void startFaceLive() {
        long currentTimestamp = System.currentTimeMillis();
        // Debounce: with taps at 1000 ms and 1800 ms, 800 is not greater than 1000, so the second
        // tap is ignored. lastClickTime is updated whenever a tap passes, whether or not
        // permission is later granted.
        if (currentTimestamp - lastClickTime > clickIntervalMillis) {
            RequestPermissionHelper.requstCameraPermission(currentActivity, new Action() {
                @Override
                public void call() {
                    // These four codes are handed unchanged to setLives to define the liveness
                    // sequence.
                    ArrayList<Integer> lives = new ArrayList<Integer>();
                    lives.add(1005);
                    lives.add(1000);
                    lives.add(1001);
                    lives.add(1004);

                    Bulider builder = new Bulider();
                    builder.setLicence(UrlConfig.FACE_LICENCE)//设置授权文件
                            .setLivessFace(new LivessCallBack() {
                                @Override
                                public void OnLivessSerResult(byte[] bytes, String s, byte[] bytes1, String s1, boolean b) {
                                    // If any output from server liveness is null or empty, the
                                    // fixed pair 9, 9 is reported back to the module.
                                    if (null == bytes || null == s || TextUtils.isEmpty(s) || null == bytes1 || null == s1 || TextUtils.isEmpty(s1))
                                        builder.setFaceLiveResult(currentActivity, 9, 9);
                                }
                            })//设置服务器活体回调
                            .isServerLive(false)//是否服务器活体
                            .isResultPage(true)//活体结果是否在模块内显示（true在模块显示）
                            .setPublicFilePath(imageDir)//设置文件存储路径
                            .setLives(lives, 3, true, true, 2)
                            .setResultCallBack(new ResultCallBack() {
                                @Override
                                public void result(boolean exception, boolean livess, String result, double f, int ft, byte[] headPicture, HashMap<Integer, byte[]> byteRet) {
                                    // A failed liveness flag or a missing or empty head picture
                                    // is treated as failure.
                                    if (!livess || null == headPicture || headPicture.length <= 0) {
                                        ToastHelper.showToast("活体检测失败 ，请重新识别");
                                    } else {
                                        // The picture is saved to the shared face-check path,
                                        // which is the same path later given to onFaceCaptured.
                                        FileUtil.writeByteArrayToFile(headPicture, FileHelper.getFaceCheckPath(currentActivity));
                                        // View.postDelayed runs onFaceCaptured on the UI thread
                                        // about 10 ms after the file is written.
                                        currentActivity.getWindow().getDecorView().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                onFaceCaptured(FileHelper.getFaceCheckPath(currentActivity));
                                            }
                                        }, 10);
                                    }
                                }
                            })
                            .startActivity(currentActivity, LiveActivity.class);
                }
            });


            lastClickTime = currentTimestamp;
        }

    }

    /**
     * Called on the UI thread with the path of the saved face picture after a liveness check
     * passes.
     */
    public abstract void onFaceCaptured(String filePath);
}
