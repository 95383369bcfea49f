package com.torroria.jmessage.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The mall's chat list (conversations with shops). The instant-messaging SDK that held these
 * conversations is not part of this app, so the screen says that chat is not available here.
 */
public class JMessageConnectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息");
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        tv.setText("暂无会话");
        setContentView(tv);
    }
}
