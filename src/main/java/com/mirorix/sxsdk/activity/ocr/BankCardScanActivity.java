/*
 * Runs a camera screen that scans a bank card. The camera is opened on a worker thread that
 * initView waits for, setupPreview sizes the SurfaceView from the camera preview, and the surface
 * callbacks start and stop the preview. After that, one Handler drives the loop by message code:
 * it requests preview frames, schedules autofocus, passes each frame with rectangles taken from
 * the viewfinder to BankCardDecoder, and moves the scan line. A successful decode returns the card
 * result with result code 200, while cancel, back and engine or camera failures finish the
 * activity.
 */
package com.mirorix.sxsdk.activity.ocr;

import lib.ocr.bank.card.scan.core.BankCardDecoder;
import lib.ocr.bank.card.scan.core.CameraManager;
import lib.ocr.bank.card.scan.model.BankCardResult;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.view.ocr.BankViewfinderView;

public class BankCardScanActivity extends BaseActivity implements SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private CameraManager cameraManager;
    private BankViewfinderView viewfinderView;
    private BankCardDecoder decoder;
    private Rect finderRect;
    private Rect scanRect;
    private Button flashButton;
    private Button cancelButton;
    /**
     * True until the first 206 message after the surface is ready, which focuses and starts the
     * timers instead of requesting a frame; surfaceDestroyed sets it back to true.
     */
    private boolean firstFrame = true;
    /**
     * Set by the init thread or by a failed join; initView reads it only after join returns.
     */
    private boolean cameraError = false;
    private int retryCount = 0;
    /**
     * Opens the camera off the UI thread, but initView joins it at once, so the UI thread still
     * waits for openCamera; an exception is recorded in cameraError rather than thrown.
     */
    private Thread initThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                cameraManager.openCamera();
            } catch (Exception e) {
                e.printStackTrace();
                cameraError = true;
            }
        }
    });
    private boolean flashOn = false;
    /**
     * The flash branch flips flashOn only when CameraManager reports success, so the flag stays in
     * step with the camera.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bt_cancel) {
                setResult(RESULT_CANCELED);
                finish();
            } else if (id == R.id.bt_flash) {
                if (flashOn) {
                    if (cameraManager.turnOffFlash()) {
                        flashButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sxsdk_icon_ocr_flash_on));
                        flashOn = false;
                    }
                } else {
                    if (cameraManager.turnOnFlash()) {
                        flashButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sxsdk_icon_ocr_flash_on));
                        flashOn = true;
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Every key event is consumed by returning true; only the back key acts, ending the screen
     * with RESULT_CANCELED.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return true;
    }

    /**
     * Built during field initialisation on the UI thread, so every case runs there and may touch
     * views. Codes 203 to 205 show an error toast and finish.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 205:
                    Toast.makeText(getBaseContext(), "引擎初始化失败！", Toast.LENGTH_LONG).show();
                    finish();
                    break;

                case 204:
                    Toast.makeText(getBaseContext(), "授权失败！", Toast.LENGTH_LONG).show();
                    finish();
                    break;

                case 203:
                    Toast.makeText(getBaseContext(), "引擎过期，请尽快更新！", Toast.LENGTH_LONG).show();
                    finish();
                    break;

                // 首次对焦后开始定时对焦，之后每次请求一帧预览数据
                case 206:
                    // First tick after the surface is ready: focus once, come back here in 500 ms
                    // to request a frame, and start the periodic focus loop 1.5 s from now.
                    if (firstFrame) {
                        cameraManager.autoFocus();
                        firstFrame = false;
                        messageHandler.sendEmptyMessageDelayed(206, 500);
                        messageHandler.sendEmptyMessageDelayed(202, 1500);
                    } else {
                        cameraManager.requestPreviewFrame();
                    }
                    break;

                // 定时对焦
                case 202:
                    cameraManager.autoFocus();
                    messageHandler.sendEmptyMessageDelayed(202, 2000);
                    break;

                // 预览帧数据
                case 200:
                    // The decoder and both rectangles are built on the first frame and reused for
                    // later ones. If convertFinderRect throws or returns null, the case exits
                    // without decoding or scheduling another 206.
                    if (decoder == null) {
                        decoder = new BankCardDecoder(messageHandler, currentActivity);

                        try {
                            finderRect = cameraManager.convertFinderRect(viewfinderView.getFinder());
                        } catch (Exception e) {
                        }
                        if (finderRect == null) {
                            break;
                        }
                        scanRect = new Rect();
                        // Trims 20% of the finder width from each side and places the rect at 60%
                        // of the finder height, with top equal to bottom. For left 100, right 600,
                        // top 200, bottom 500 the width is 500, giving left 200, right 500, top
                        // and bottom 380.
                        scanRect.left = (int) (finderRect.left + (finderRect.right - finderRect.left) * 0.2f);
                        scanRect.right = finderRect.right - (int) ((finderRect.right - finderRect.left) * 0.2f);
                        scanRect.bottom = (int) ((finderRect.bottom - finderRect.top) * 0.6 + finderRect.top);
                        scanRect.top = scanRect.bottom;
                    }
                    byte[] rawData = (byte[]) msg.obj;
                    // A non-empty frame is decoded and the next request comes in 50 ms; an empty
                    // one resets the scan line, warns, and retries in 500 ms, so the loop
                    // continues in both branches.
                    if (rawData != null && rawData.length > 0) {
                        decoder.decode(rawData, cameraManager.getPreviewWidth(),
                                cameraManager.getPreviewHeight(), finderRect, scanRect);
                        messageHandler.sendEmptyMessageDelayed(206, 50);
                    } else {
                        viewfinderView.setLineRect(0);
                        Toast.makeText(getBaseContext(), "相机出现问题，请重启手机！", Toast.LENGTH_SHORT).show();
                        messageHandler.sendEmptyMessageDelayed(206, 500);
                    }
                    break;

                // 更新扫描线
                case 207:
                    // msg.obj must hold an Integer here; it is unboxed into the scan-line
                    // position.
                    int lineIndex = (Integer) msg.obj;
                    viewfinderView.setLineRect(lineIndex);
                    break;

                // 识别成功，返回结果
                case 201:
                    // Queued frame and request messages are dropped so no further decode starts;
                    // the 202 focus timer is cleared later by releaseResources in onDestroy.
                    messageHandler.removeMessages(200);
                    messageHandler.removeMessages(206);
                    // The decoder is given a path in the app's private files directory, and its
                    // result is sent back under the bankcardinfo extra with result code 200.
                    BankCardResult bankcardinfo = decoder.getResult(getFilesDir().getAbsolutePath() + "/abankcardtest.jpg");

                    Intent transitData = new Intent();
                    transitData.putExtra("bankcardinfo", bankcardinfo);
                    setResult(200, transitData);
                    finish();
                    break;

                // Only a hint; the frame loop keeps running.
                case 208:
                    Toast.makeText(getBaseContext(), "请确认银行卡号对齐横线且没有反光、背景对比度清晰", Toast.LENGTH_LONG).show();
                    break;

                default:
                    // Any other code restarts the preview, schedules a frame request in 500 ms,
                    // and shows the code number in a toast.
                    cameraManager.startPreview();
                    messageHandler.sendEmptyMessageDelayed(206, 500);
                    Toast.makeText(getBaseContext(), "<>" + msg.what, Toast.LENGTH_SHORT).show();
                    break;

            }
        }

    };

    /**
     * A holder without a surface is ignored; otherwise the preview starts on it and the frame loop
     * is kicked off with a 206 after 500 ms.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        surfaceHolder = holder;
        cameraManager.setPreviewDisplay(holder);
        cameraManager.startPreview();

        messageHandler.sendEmptyMessageDelayed(206, 500);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Reopens the camera and redoes setupPreview only when it is closed, for example after
        // surfaceDestroyed.
        if (!cameraManager.isCameraOpen()) {
            cameraManager.openCamera();
            setupPreview();
        }
    }

    /**
     * All three looping message kinds are removed before the camera closes so no queued message
     * reaches a closed camera, and firstFrame is reset so the next surfaceChanged restarts
     * focusing.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        messageHandler.removeMessages(200);
        messageHandler.removeMessages(202);
        messageHandler.removeMessages(206);
        firstFrame = true;
        cameraManager.closeCamera();
        surfaceHolder = null;
    }

    /**
     * Runs from onDestroy; the decoder is null-checked because it only exists once a first frame
     * has arrived.
     */
    private void releaseResources() {
        if (messageHandler != null) {
            messageHandler.removeMessages(200);
            messageHandler.removeMessages(202);
            messageHandler.removeMessages(206);
        }
        if (cameraManager != null)
            cameraManager.closeCamera();
        if (decoder != null)
            decoder.release();
    }

    /**
     * 初始化相机预览，并适当地调整预览和surface的大小
     */
    private void setupPreview() {
        // Flash is forced off and parameters applied before the preview size is read and used as
        // the camera resolution.
        String sceneMode = Camera.Parameters.FLASH_MODE_OFF;
        cameraManager.setFlashMode(sceneMode);
        cameraManager.applyParameters();

        int cameraResolutionWidth = cameraManager.getPreviewWidth();
        int cameraResolutionHeight = cameraManager.getPreviewHeight();
        // A zero width or height means no usable preview size, so the screen finishes.
        if (cameraResolutionWidth == 0 || cameraResolutionHeight == 0) {
            Toast.makeText(getBaseContext(), "照相机未启动！", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        int minResolutionX = cameraResolutionWidth;
        int minResolutionY = cameraResolutionHeight;
        WindowManager windowManager = (WindowManager) getSystemService(getApplicationContext().WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        int mWidth = mDisplay.getWidth();    // 设备屏幕的宽
        int mHeight = mDisplay.getHeight();   // 设备屏幕的高

        // One device model gets a fixed screen height of 800 instead of the reported value.
        String manufactuer = android.os.Build.MANUFACTURER;
        if (manufactuer.equals("Lenovo")) {
            String deviceName = android.os.Build.MODEL;
            if (deviceName.equals("IdeaTabS2110AH"))
                mHeight = 800;
        }

        // When the screen is larger in both directions, the preview grows in 1% steps, keeping the
        // last size strictly smaller than the screen. For a 640x480 camera on a 1080x1920 screen,
        // step 168 gives 1075x806; step 169 gives width 1081, not below 1080, so 1075x806 is kept.
        if (mWidth > cameraResolutionWidth && mHeight > cameraResolutionHeight) {
            int minResolutionXParam = cameraResolutionWidth, minResolutionYParam = cameraResolutionHeight;
            float ratio = 100;

            // 取放大后仍小于屏幕的最大尺寸
            while (mWidth > minResolutionX && mHeight > minResolutionY) {
                ratio += 1;

                double scaled = cameraResolutionWidth * ratio;
                minResolutionX = (int) (scaled / 100);    // 放大后的像素宽
                scaled = cameraResolutionHeight * ratio;
                minResolutionY = (int) (scaled / 100);     // 放大后的像素高

                if (mWidth > minResolutionX && mHeight > minResolutionY) {
                    minResolutionXParam = minResolutionX;
                    minResolutionYParam = minResolutionY;
                }
            }

            minResolutionX = minResolutionXParam;
            minResolutionY = minResolutionYParam;
        } else {
            // Otherwise the preview shrinks in 1% steps, truncating each time, until it fits. For
            // a 1920x1080 camera on a 1080x1920 screen, step 57 gives width 1094, still too wide;
            // step 56 gives 1075x604, which fits.
            float ratio = 100;     // 缩放比例
            while (minResolutionX > mWidth || minResolutionY > mHeight) {
                ratio -= 1;

                double scaled = cameraResolutionWidth * ratio;
                minResolutionX = (int) (scaled / 100);    // 缩小后的像素宽
                scaled = cameraResolutionHeight * ratio;
                minResolutionY = (int) (scaled / 100);     // 缩小后的像素高

            }
        }

        // Layout size and surface buffer size get the same value, so the surface shows the preview
        // at that exact size.
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = minResolutionX;
        params.height = minResolutionY;
        surfaceView.getHolder().setFixedSize(minResolutionX, minResolutionY);    // 设置Surface分辨率
        surfaceView.setLayoutParams(params);

        surfaceHolder = surfaceView.getHolder();
        // Registering the activity here routes surfaceChanged and surfaceDestroyed to it, which
        // start the preview and frame loop and later stop them.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        viewfinderView.setPreviewSize(minResolutionX, minResolutionY, messageHandler);
    }

    @Override
    protected void initView() {
        //视图获取~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        surfaceView = (SurfaceView) findViewById(R.id.camera_sv);
        viewfinderView = (BankViewfinderView) findViewById(R.id.camera_finderView);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        flashButton = (Button) findViewById(R.id.bt_flash);
        //绑定点击事件~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        flashButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // Must exist before the init thread starts, since the thread calls openCamera on it.
        cameraManager = new CameraManager(getBaseContext(), messageHandler);
        // 在线程中启动相机
        initThread.start();// 启动

        // 等待线程完成
        try {
            initThread.join();
            initThread = null;
        } catch (Exception e) {
            e.printStackTrace();
            cameraError = true;
        }

        // Finishing here skips setupPreview, so no surface callback is registered when the camera
        // failed to open.
        if (cameraError) {
            Toast.makeText(getBaseContext(), "照相机未启动！", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        setupPreview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_ocr_bankcard;
    }

}
