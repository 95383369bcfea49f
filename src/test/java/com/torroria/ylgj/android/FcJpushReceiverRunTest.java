package com.torroria.ylgj.android;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.torroria.app.AppRun;
import com.torroria.app.ConfigUser;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push, delivered by the JPush stand-in to FcJpushReceiver, opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class FcJpushReceiverRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void tappedPushOpensTheScreenOfItsType() throws Exception {
        HomeRun.logIn();
        android.app.Application app = RuntimeEnvironment.getApplication();

        // 1 (and 2): a message, shown by the message detail
        JPushInterface.deliverNotification(app, "货源消息", "有司机报价", "{\"type\":\"1\",\"id\":\"1001\"}", true);
        HomeRun.idle();
        assertEquals("1001", HomeRun.started(AMesssagedelat.class).getStringExtra("id"));

        // 4: the details of an order's feedback
        JPushInterface.deliverNotification(app, "反馈", "反馈已处理", "{\"type\":\"4\",\"id\":\"F77\"}", true);
        HomeRun.idle();
        assertEquals("F77", HomeRun.started(OrderFeedBackDetailsActivity.class).getStringExtra("repairid"));

        // 6: a web page, opened over the main screen
        JPushInterface.deliverNotification(app, "活动", "新活动", "{\"type\":\"6\",\"url\":\"http://h5.example/act\",\"needLogin\":\"YES\",\"extraData\":\"?from=push\"}", true);
        HomeRun.idle();
        Intent main = HomeRun.started(MainFragmentActivity.class);
        assertEquals("http://h5.example/act?from=push", main.getStringExtra(MainFragmentActivity.EXTRA_URL));
        org.robolectric.Robolectric.buildActivity(MainFragmentActivity.class, main).setup();
        assertEquals("http://h5.example/act?from=push", HomeRun.started(SimpleWebViewActivity.class).getStringExtra("URL"));
    }

    /** A push that reaches a phone nobody is logged in on opens nothing. */
    @Test
    public void pushWithoutLoginOpensNothing() throws Exception {
        ConfigUser.getInstance().loginOut();
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), "货源消息", "有司机报价", "{\"type\":\"1\",\"id\":\"1001\"}", true);
        HomeRun.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
