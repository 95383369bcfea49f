/*
 * Runs member certification through the pay SDK under Robolectric and checks three refusals: a
 * liveness run with no face picture, a second payment password unlike the first, and an ID card
 * that is not read. Each test logs in a fresh phone number, binds a card through SxfRun and enters
 * the SDK from the Mine tab's banner. The picture and the card are steered through system
 * properties: clearing "cloudwalk.live.image" or "ocr.idcard.front" takes each away, and a finally
 * block puts the value back. The checks read toasts, whether pages are finishing, which activities
 * were started, and the member record fetched with SxfRun.admin.
 */
package com.mirorix.sxsdk;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonObject;
import com.mirorix.sxsdk.activity.business.enterprisemember.AgentInfoActivity;
import com.mirorix.sxsdk.activity.business.individualmember.IndividualMemberActivity;
import com.mirorix.sxsdk.activity.faceauth.SDKCheckFaceActivity;
import com.mirorix.sxsdk.activity.ocr.IDcardScanActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdTwoActivity;
import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the SDK refuses on the way to member certification: a liveness session with no face picture passes no check, a
 * second payment password that differs from the first sets nothing, and an ID card the OCR engine does not read is
 * not taken.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRefusalsTest {
    /**
     * The counter is seeded from nanoTime and raised once per login, so numbers differ between
     * runs. "%08d" pads it to eight digits, so 42 gives 13200000042.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void standIns() throws Exception {
        // Sets "cloudwalk.live.image", among other properties, which the first test clears and
        // restores.
        SxfRun.provider();
    }

    @Test
    public void noFacePictureAndADifferentSecondPasswordCertifyNothing() throws Exception {
        WalletRun user = WalletRun.login(String.format("132%08d", next++));
        SxfRun.bindCard(user, "孙七", "110102197501010035", "6222020000000012344");
        // The sxfId created here is the key used later to read the member record.
        String sxfId = WalletRun.get("pay/wallet/api/v1/createSXFIDfbz?userId=" + user.id + "&bankNo=6222020000000012344")
                .getAsJsonObject("data").get("sxfId").getAsString();
        // With userType left unchanged the way in opens the individual member page; the second
        // test sets it to 0 and gets the agent page.
        Activity member = WalletRun.next(SxfRun.sxfPayFromMineBanner());
        assertEquals(IndividualMemberActivity.class, member.getClass());
        WalletRun.waitFor(() -> "孙七".equals(((TextView) member.findViewById(R.id.tv_name)).getText().toString()), 20000);
        ((EditText) member.findViewById(R.id.et_address)).setText("北京市西城区一路3号");
        // Sets the expiry to long-term through its checkbox, then confirms the start date as the
        // picker offers it.
        member.findViewById(R.id.tv_expire_time).performClick();
        ((CheckBox) SxfRun.text(member, "长期有效")).setChecked(true);
        SxfRun.text(member, "确定").performClick();
        member.findViewById(R.id.tv_start_time).performClick();
        SxfRun.text(member, "确定").performClick();
        member.findViewById(R.id.btn_next_face).performClick();

        // the liveness session ends without a picture: nothing is uploaded and the face page stays
        Activity face = WalletRun.next(member);
        assertEquals(SDKCheckFaceActivity.class, face.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // clearProperty returns the old value, which is kept so the finally block can put it back
        // even if a click throws.
        String picture = System.clearProperty("cloudwalk.live.image");
        try {
            face.findViewById(R.id.btn_face_start).performClick();
            WalletRun.next(face).findViewById(android.R.id.button1).performClick();
            // The picture is handed on 10 ms after the confirm, so idling 20 ms lets that step
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } finally {
            System.setProperty("cloudwalk.live.image", picture);
        }
        assertEquals("活体检测失败 ，请重新识别", ShadowToast.getTextOfLatestToast());
        assertFalse(face.isFinishing());
        assertNull(shadowOf(member).getNextStartedActivity());

        // with a picture the check passes; a second password unlike the first sets nothing
        face.finish();
        member.findViewById(R.id.btn_next_face).performClick();
        SxfRun.faceCheck(member);
        Activity one = WalletRun.next(member);
        assertEquals(SetPaymentPwdOneActivity.class, one.getClass());
        ((EditText) one.findViewById(R.id.et_pwd_one)).setText("802469");
        Activity two = WalletRun.next(one);
        assertEquals(SetPaymentPwdTwoActivity.class, two.getClass());
        ((EditText) two.findViewById(R.id.et_pwd_two)).setText("802461");
        WalletRun.idle();
        assertEquals("两次密码输入不一致，请重新输入", ((TextView) two.findViewById(R.id.tv_error)).getText().toString());
        assertNull(shadowOf(two).getNextStartedActivity());
        JsonObject m = SxfRun.admin("member?sxfId=" + sxfId, null);
        // Status "0" and an empty password hash show that the server recorded nothing for this
        // member.
        assertEquals("0", m.getAsJsonObject("mainInfo").get("status").getAsString());
        assertEquals("", m.get("payPasswordHash").getAsString());
    }

    @Test
    public void anIdCardTheEngineDoesNotReadIsNotTaken() throws Exception {
        WalletRun user = WalletRun.login(String.format("131%08d", next++));
        // userType 0 makes the way in open the agent page, as the next assertion checks.
        AppRun.backend().store().userById(user.id).userType = 0;
        SxfRun.bindCard(user, "周八", "11010119820303001X", "6222020000000012344");
        WalletRun.get("pay/wallet/api/v1/createSXFIDfbz?userId=" + user.id + "&bankNo=6222020000000012344");
        // Camera and storage permissions are granted before the scan page is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity agent = WalletRun.next(SxfRun.sxfPayFromMineBanner());
        assertEquals(AgentInfoActivity.class, agent.getClass());
        WalletRun.waitFor(() -> "周八".equals(((EditText) agent.findViewById(R.id.et_agent_name)).getText().toString()), 20000);

        agent.findViewById(R.id.agent_fl_load_card_f).performClick();
        Activity camera = WalletRun.next(agent);
        assertEquals(IDcardScanActivity.class, camera.getClass());
        String card = System.clearProperty("ocr.idcard.front");
        try {
            SxfRun.text(camera, "拍照识别").performClick();
        } finally {
            // The value is put back only if one was set before.
            if (card != null) System.setProperty("ocr.idcard.front", card);
        }
        assertEquals("未识别到身份证，请重新拍摄", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        // The agent name still holds its value, so the unread card changed nothing on the agent
        // page.
        assertEquals("周八", ((EditText) agent.findViewById(R.id.et_agent_name)).getText().toString());
    }
}
