// Stand-in for the bank card OCR library's camera manager (lib.ocr.bank.card.scan.core). It opens
// the device camera when there is one but needs none: it reports a fixed 1280x720 preview and, on
// requestPreviewFrame(), hands the handler message 200 with a frame (the camera's last preview
// frame, or an empty-sized placeholder buffer when no camera delivered one).
package lib.ocr.bank.card.scan.core;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

public class CameraManager {
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;

    private final Handler handler;
    private Camera camera;
    private boolean open;
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;
    private volatile byte[] lastFrame;

    public CameraManager(Context context, Handler handler) {
        this.handler = handler;
    }

    public void openCamera() {
        try {
            if (Camera.getNumberOfCameras() > 0) {
                camera = Camera.open();
            }
        } catch (RuntimeException e) {
            camera = null;
        }
        open = true;
    }

    public boolean isCameraOpen() {
        return open;
    }

    public void closeCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            } catch (RuntimeException ignored) {
            }
            camera = null;
        }
        open = false;
    }

    public void setFlashMode(String mode) {
        flashMode = mode;
    }

    public void applyParameters() {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            p.setPreviewSize(WIDTH, HEIGHT);
            camera.setParameters(p);
        } catch (RuntimeException ignored) {
        }
    }

    public boolean turnOnFlash() {
        flashMode = Camera.Parameters.FLASH_MODE_TORCH;
        return camera != null;
    }

    public boolean turnOffFlash() {
        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        return camera != null;
    }

    public int getPreviewWidth() {
        return WIDTH;
    }

    public int getPreviewHeight() {
        return HEIGHT;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
        } catch (Exception ignored) {
        }
    }

    public void startPreview() {
        if (camera == null) return;
        try {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    lastFrame = data;
                }
            });
            camera.startPreview();
        } catch (RuntimeException ignored) {
        }
    }

    public void autoFocus() {
    }

    public void requestPreviewFrame() {
        byte[] frame = lastFrame != null ? lastFrame : new byte[WIDTH * HEIGHT * 3 / 2];
        handler.obtainMessage(200, frame).sendToTarget();
    }

    /** Maps the finder rectangle of the view onto preview coordinates (same size here). */
    public Rect convertFinderRect(Rect finder) {
        return finder == null ? null : new Rect(finder);
    }
}
