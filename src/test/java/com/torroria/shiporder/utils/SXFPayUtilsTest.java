package com.torroria.shiporder.utils;

import android.app.Activity;
import android.content.Intent;

import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonObject;
import com.mirorix.sxsdk.SxfRun;
import com.mirorix.sxsdk.activity.business.individualmember.IndividualMemberActivity;
import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way into the pay SDK: a Mine-tab banner naming SXFPayUtils. Without an SXF account it offers to
 * verify, the user picks a bound card and the account is opened on it; with the account opened (state 2) the
 * SDK starts member certification for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SXFPayUtilsTest {
    private static int next = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void standIns() throws Exception {
        SxfRun.provider();
    }

    @Test
    public void opensAnAccountOnAPickedCardThenStartsCertification() throws Exception {
        WalletRun user = WalletRun.login(String.format("136%08d", next++));
        SxfRun.bindCard(user, "张三", "110105199003071239", "6222020000000012344");

        Activity sxf = SxfRun.sxfPayFromMineBanner();
        assertEquals(SXFPayUtils.class, sxf.getClass());
        WalletRun.waitForText(sxf, "立即选择");
        SxfRun.text(sxf, "立即选择").performClick();
        WalletRun.waitFor(() -> WalletRun.texts(sxf).toString().contains("(2344)"), 20000);
        ((android.view.View) SxfRun.text(sxf, "(2344) 储蓄卡").getParent()).performClick();

        JsonObject[] status = new JsonObject[1];
        WalletRun.waitFor(() -> {
            try {
                status[0] = WalletRun.get("pay/wallet/api/v1/searchSXF?platId=" + user.id + "&appType=1").getAsJsonObject("data");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !status[0].get("sxfId").getAsString().isEmpty();
        }, 5000);
        assertEquals("2", status[0].get("status").getAsString());
        assertEquals("6222020000000012344", status[0].get("bankNo").getAsString());
        assertTrue(sxf.isFinishing());
        // the member opened at the provider is the card's holder
        JsonObject member = SxfRun.admin("member?sxfId=" + status[0].get("sxfId").getAsString(), null);
        assertEquals("张三", member.getAsJsonArray("userList").get(0).getAsJsonObject().get("name").getAsString());

        // the next way in finds the account opened and the SDK opens member certification for it
        Activity again = SxfRun.sxfPayFromMineBanner();
        Intent[] started = new Intent[1];
        WalletRun.waitFor(() -> (started[0] = shadowOf(again).getNextStartedActivity()) != null, 20000);
        assertEquals(IndividualMemberActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
