// Stand-in for the CloudWalk liveness SDK's progress HUD: a plain ProgressDialog.
package cn.cloudwalk.libproject.progressHUD;

import android.app.ProgressDialog;
import android.content.Context;

public class CwProgressHUD {
    public enum Style {SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE}

    private final ProgressDialog dialog;

    private CwProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
    }

    public static CwProgressHUD create(Context context) {
        return new CwProgressHUD(context);
    }

    public CwProgressHUD setStyle(Style style) {
        return this;
    }

    public CwProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public CwProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public CwProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    public CwProgressHUD setDimAmount(float amount) {
        return this;
    }

    public CwProgressHUD show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
