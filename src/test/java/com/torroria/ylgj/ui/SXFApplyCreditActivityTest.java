package com.torroria.ylgj.ui;

import static com.torroria.shiporder.OrderMoreRun.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import cn.torroria.wallet.ui.WalletRun;

import com.mirorix.sxsdk.SxfRun;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SXF credit application (运输贷): a shipper not yet authenticated is told to authenticate first; once
 * authenticated, without an SXF account the screen asks to verify the identity, the user picks a bound card and
 * the account is opened on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SXFApplyCreditActivityTest {
    private static int next = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void standIns() throws Exception {
        SxfRun.provider();
    }

    @Test
    public void authenticatedShipperOpensTheAccountOnAPickedCard() throws Exception {
        WalletRun user = WalletRun.login(String.format("137%08d", next++)).profile(1);
        SxfRun.bindCard(user, "李四", "110105199003071239", "6222020000000056788");

        SXFApplyCreditActivity screen = Robolectric.buildActivity(SXFApplyCreditActivity.class).setup().get();
        java.lang.reflect.Field status = SXFApplyCreditActivity.class.getDeclaredField("msxfStatusModel");
        status.setAccessible(true);
        WalletRun.waitFor(ok(() -> status.get(screen) != null), 5000);
        tap(screen.findViewById(R.id.apply_now));
        WalletRun.waitForText(screen, "抱歉！您还没有认证成功，请先去个人中心认证！");
        SxfRun.text(screen, "取消").performClick();
        WalletRun.idle();

        // authenticated, as the Mine page stores it
        App.Companion.getInstance().setUserState("2");
        tap(screen.findViewById(R.id.apply_now));
        WalletRun.waitForText(screen, "立即验证");
        SxfRun.text(screen, "立即验证").performClick();
        WalletRun.waitFor(() -> WalletRun.texts(screen).toString().contains("(6788)"), 5000);
        ((View) SxfRun.text(screen, "中国工商银行(6788) 储蓄卡").getParent()).performClick();

        JsonObject[] account = new JsonObject[1];
        WalletRun.waitFor(() -> {
            try {
                account[0] = WalletRun.get("pay/wallet/api/v1/searchSXF?platId=" + user.id + "&appType=1").getAsJsonObject("data");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !account[0].get("sxfId").getAsString().isEmpty();
        }, 5000);
        assertEquals("6222020000000056788", account[0].get("bankNo").getAsString());
        // opened, to certify next: the screen sends the user on to customer service
        WalletRun.waitFor(() -> "请到个人中心联系客服处理".equals(WalletRun.toast()), 5000);
        assertTrue(!screen.isFinishing());
    }

    private static void tap(View v) {
        WalletRun.idle();
        v.performClick();
        WalletRun.idle();
    }
}
