// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk.libproject.LiveActivity). No camera or model
// runs here: the screen lists the requested actions and, on "完成", reports the face picture the
// run gives it: the JPEG/PNG file named by the system property "cloudwalk.live.image". When that is
// unset or unreadable, the session reports no picture (a failed liveness check).
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class LiveActivity extends Activity {
    public static final String IMAGE_PROPERTY = "cloudwalk.live.image";

    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        StringBuilder sb = new StringBuilder("请正对屏幕，依次完成动作");
        for (Integer action : Bulider.lives) {
            sb.append('\n').append(actionName(action));
        }
        tip.setText(sb);
        root.addView(tip);
        Button done = new Button(this);
        done.setText("完成");
        done.setId(android.R.id.button1);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
                finish();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private static String actionName(int action) {
        switch (action) {
            case 1000: return "眨眼";
            case 1001: return "张嘴";
            case 1004: return "点头";
            case 1005: return "摇头";
            default: return "动作" + action;
        }
    }

    private void report() {
        if (reported) return;
        reported = true;
        byte[] face = readFace();
        if (Bulider.resultCallBack != null) {
            HashMap<Integer, byte[]> images = new HashMap<>();
            if (face != null) images.put(0, face);
            Bulider.resultCallBack.result(face == null, face != null, face != null ? "0" : "-1",
                    face != null ? 1.0 : 0.0, 0, face, images);
        }
    }

    private static byte[] readFace() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        reported = true;
        super.onBackPressed();
    }
}
