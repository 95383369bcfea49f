package com.pelvotia.base.router;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import com.torroria.app.AppRun;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.interceptor.LoginInterceptor;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base layer's rule that every screen rests on: a route's values reach its screen. */
@RunWith(RobolectricTestRunner.class)
public class SRouterTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void eachRouteValueGoesToTheScreenUnderItsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.routerToThisApplication(app);
        SRouter.nav(new WebViewRouterPath("协议", "http://127.0.0.1:1/page.html", "", true));

        // ARouter runs its interceptors on a worker thread, then starts the screen on the main one
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SimpleWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("协议", started.getStringExtra("TITLE"));
        assertEquals("http://127.0.0.1:1/page.html", started.getStringExtra("URL"));
        assertTrue(started.getBooleanExtra("FIXED_TITLE", false));
    }

    /** A route that asks for login but opens no login page still ends at once for a logged-out user. */
    @Test
    public void aLoggedOutUserIsStoppedFromALoginRouteThatOpensNoLoginPage() {
        Bundle extras = new Bundle();
        extras.putBoolean("NEED_INTERCEPTOR_LOGIN", true);
        Object[] outcome = new Object[1];
        new LoginInterceptor().process(new Postcard("/a/b", "a", null, extras), new InterceptorCallback() {
            @Override public void onContinue(Postcard postcard) { outcome[0] = postcard; }
            @Override public void onInterrupt(Throwable exception) { outcome[0] = exception; }
        });
        assertTrue(outcome[0] instanceof RouterException);
    }
}
