package com.torroria.new_ylgj.share;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.ylgj.android.HomeRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torroria.ylgj.android.HomeRun.click;
import static com.torroria.ylgj.android.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * After a source is published the Goods tab offers it as a QR code picture to share through the
 * WeChat SDK, which asks for the WeChat app where none is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareQrCodeGoodsRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void publishedSourceAsQrCodeThroughWeChat() throws Exception {
        HomeRun.logIn();
        String num = HomeRun.publish("江苏省", "南京市");
        HomeRun.main(R.id.rb_main_goods);
        // what the publish screen announces when its source is out
        Apollo.emit("SUCCESS_SEND_GOODS", num);
        HomeRun.idle();

        View pop = HomeRun.windowWith(R.id.qrcode);
        ImageView qr = pop.findViewById(R.id.qrcode);
        assertEquals(600, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        click(HomeRun.windowWith(R.id.qrcode).findViewById(R.id.share));
        click(HomeRun.windowWith(R.id.tv_share_wechat_friend).findViewById(R.id.tv_share_wechat_friend));
        waitFor("the WeChat app asked for", () -> "请先安装微信".equals(HomeRun.lastToast()));
    }

    /** The popup builds its upload client on a thread of its own, which ends once the client is built. */
    @Test
    public void theUploadClientThreadEndsOnceTheClientIsBuilt() throws Exception {
        HomeRun.logIn();
        ShareQrCodeGoodsPop pop = new ShareQrCodeGoodsPop(HomeRun.main(R.id.rb_main_goods));
        java.lang.reflect.Field client = ShareQrCodeGoodsPop.class.getDeclaredField("ossService");
        client.setAccessible(true);
        waitFor("the upload client", () -> {
            try {
                return client.get(pop) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        waitFor("its thread to end", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(ShareQrCodeGoodsPop.class.getName() + "$"))));
    }
}
