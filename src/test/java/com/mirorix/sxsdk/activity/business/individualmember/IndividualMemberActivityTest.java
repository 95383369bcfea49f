package com.mirorix.sxsdk.activity.business.individualmember;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.mirorix.sxsdk.activity.faceauth.SDKCheckFaceActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdTwoActivity;
import com.mirorix.sxsdk.callback.OnMemberResultListener;

import cn.cloudwalk.libproject.LiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2 (J7), individual member certification from the way in: the member's data checked (ID, four elements),
 * confirmed with address, ID validity and card; the face check through the liveness stand-in; the payment
 * password set twice; the result page tells the host app's listener, and the account reads certified.
 */
@RunWith(RobolectricTestRunner.class)
public class IndividualMemberActivityTest {
    private static int next = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void standIns() throws Exception {
        SxfRun.provider();
        System.setProperty(LiveActivity.IMAGE_PROPERTY, SxfRun.faceImage().getAbsolutePath());
    }

    @Test
    public void certifiesTheMemberAndCallsTheListenerBack() throws Exception {
        WalletRun user = WalletRun.login(String.format("135%08d", next++));
        SxfRun.bindCard(user, "李四", "110105198501014566", "6222020000000056788");
        JsonObject opened = WalletRun.get("pay/wallet/api/v1/createSXFIDfbz?userId=" + user.id + "&bankNo=6222020000000056788");
        String sxfId = opened.getAsJsonObject("data").get("sxfId").getAsString();

        Activity sxf = SxfRun.sxfPayFromMineBanner();
        List<String> results = new ArrayList<>();
        Activity member = WalletRun.next(sxf);
        assertEquals(IndividualMemberActivity.class, member.getClass());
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
        WalletRun.waitFor(() -> "李四".equals(((TextView) member.findViewById(R.id.tv_name)).getText().toString()), 5000);
        ((EditText) member.findViewById(R.id.et_address)).setText("北京市朝阳区建国路1号");
        member.findViewById(R.id.tv_start_time).performClick();
        ((DatePicker) SxfRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class)).updateDate(2016, 4, 1);
        SxfRun.text(member, "确定").performClick();
        member.findViewById(R.id.tv_expire_time).performClick();
        ((CheckBox) SxfRun.text(member, "长期有效")).setChecked(true);
        SxfRun.text(member, "确定").performClick();
        assertEquals("2016-05-01", ((TextView) member.findViewById(R.id.tv_start_time)).getText().toString());
        member.findViewById(R.id.btn_next_face).performClick();

        // ID check, four elements and the confirmation, then the face check
        Activity face = WalletRun.next(member);
        assertEquals(SDKCheckFaceActivity.class, face.getClass());
        Intent faceRequest = face.getIntent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        face.findViewById(R.id.btn_face_start).performClick();
        Activity live = WalletRun.next(face);
        live.findViewById(android.R.id.button1).performClick();
        // the picture is handed on 10 ms later
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        WalletRun.waitFor(face::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        shadowOf(member).receiveResult(faceRequest, Activity.RESULT_OK, shadowOf(face).getResultIntent());

        // the payment password, twice
        Activity one = WalletRun.next(member);
        assertEquals(SetPaymentPwdOneActivity.class, one.getClass());
        ((EditText) one.findViewById(R.id.et_pwd_one)).setText("802469");
        Activity two = WalletRun.next(one);
        assertEquals(SetPaymentPwdTwoActivity.class, two.getClass());
        ((EditText) two.findViewById(R.id.et_pwd_two)).setText("802469");
        Activity done = WalletRun.next(two);
        assertEquals(PersonalCertificationActivity.class, done.getClass());

        done.findViewById(R.id.btn_person_back).performClick();
        WalletRun.idle();
        assertEquals("[1]", results.toString());
        JsonObject status = WalletRun.get("pay/wallet/api/v1/searchSXF?platId=" + user.id + "&appType=1").getAsJsonObject("data");
        assertEquals("3", status.get("status").getAsString());
        assertEquals("2", SxfRun.admin("member?sxfId=" + sxfId, null).getAsJsonObject("mainInfo").get("status").getAsString());
        assertFalse(sxf.isFinishing());
    }
}
