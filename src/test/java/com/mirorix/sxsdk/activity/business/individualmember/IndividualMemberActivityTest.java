/*
 * Walks one new user through individual member certification in the payment SDK under Robolectric.
 * Setup happens first: a fresh login, a bound card and an opened SXF id prepare the backend. The
 * SDK screen reached from the Mine banner then leads to IndividualMemberActivity, where the form,
 * the face check and the payment password run in order. The host listener is wrapped so every
 * callback is recorded and still forwarded. After the result page closes, the test checks the
 * callback, the wallet's status and the admin member status.
 */
package com.mirorix.sxsdk.activity.business.individualmember;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonObject;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.SdkMgr;
import com.mirorix.sxsdk.SxfRun;
import com.mirorix.sxsdk.activity.comm.PersonalCertificationActivity;
import com.mirorix.sxsdk.callback.OnMemberResultListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Individual member certification from the way in: the member's data checked (ID, four elements),
 * confirmed with address, ID validity and card; the face check through the liveness stand-in; the payment
 * password set twice; the result page tells the host app's listener, and the account reads certified.
 */
@RunWith(RobolectricTestRunner.class)
public class IndividualMemberActivityTest {
    /**
     * Seeded from the clock and raised by each login, so "135%08d" gives an 11-digit phone number
     * that is unlikely to repeat between runs; for example, 42 becomes 13500000042.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void standIns() throws Exception {
        SxfRun.provider();
    }

    @Test
    public void certifiesTheMemberAndCallsTheListenerBack() throws Exception {
        WalletRun user = WalletRun.login(String.format("135%08d", next++));
        SxfRun.bindCard(user, "李四", "110105198501014566", "6222020000000056788");
        // The sxfId returned here is the key that the admin query at the end uses to read the
        // member's status.
        JsonObject opened = WalletRun.get("pay/wallet/api/v1/createSXFIDfbz?userId=" + user.id + "&bankNo=6222020000000056788");
        String sxfId = opened.getAsJsonObject("data").get("sxfId").getAsString();

        Activity sxf = SxfRun.sxfPayFromMineBanner();
        List<String> results = new ArrayList<>();
        Activity member = WalletRun.next(sxf);
        assertEquals(IndividualMemberActivity.class, member.getClass());
        // The app's own listener is kept so the wrapper can forward each call to it after
        // recording the call.
        OnMemberResultListener app = SdkMgr.memberResultListener;
        SdkMgr.memberResultListener = new OnMemberResultListener() {
            @Override
            public void OnSuccess(String s) {
                results.add(s);
                app.OnSuccess(s);
            }

            @Override
            public void OnFail() {
                results.add("fail");
                app.OnFail();
            }
        };
        // Waits, up to 20000, until the name field shows the holder name given to bindCard, which
        // shows the member data has loaded before any field is edited.
        WalletRun.waitFor(() -> "李四".equals(((TextView) member.findViewById(R.id.tv_name)).getText().toString()), 20000);
        ((EditText) member.findViewById(R.id.et_address)).setText("北京市朝阳区建国路1号");
        member.findViewById(R.id.tv_start_time).performClick();
        // DatePicker months count from zero, so (2016, 4, 1) is 1 May 2016, which the start field
        // shows as 2016-05-01.
        SxfRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).updateDate(2016, 4, 1);
        SxfRun.text(member, "确定").performClick();
        member.findViewById(R.id.tv_expire_time).performClick();
        ((CheckBox) SxfRun.text(member, "长期有效")).setChecked(true);
        SxfRun.text(member, "确定").performClick();
        assertEquals("2016-05-01", ((TextView) member.findViewById(R.id.tv_start_time)).getText().toString());
        member.findViewById(R.id.btn_next_face).performClick();

        // ID check, four elements and the confirmation, then the face check and the payment password, twice
        SxfRun.faceCheck(member);
        Activity done = SxfRun.payPassword(member, "802469");
        assertEquals(PersonalCertificationActivity.class, done.getClass());

        done.findViewById(R.id.btn_person_back).performClick();
        WalletRun.idle();
        // Exactly one success carrying "1" and no failure were reported.
        assertEquals("[1]", results.toString());
        JsonObject status = WalletRun.get("pay/wallet/api/v1/searchSXF?platId=" + user.id + "&appType=1").getAsJsonObject("data");
        assertEquals("3", status.get("status").getAsString());
        // Both the wallet's status and the admin member record are read back, so the certification
        // must have reached each side.
        assertEquals("2", SxfRun.admin("member?sxfId=" + sxfId, null).getAsJsonObject("mainInfo").get("status").getAsString());
        assertFalse(sxf.isFinishing());
    }
}
