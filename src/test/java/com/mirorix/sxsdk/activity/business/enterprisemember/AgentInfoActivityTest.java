package com.mirorix.sxsdk.activity.business.enterprisemember;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonObject;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.SdkMgr;
import com.mirorix.sxsdk.SxfRun;
import com.mirorix.sxsdk.activity.comm.AuthenticationStateInfoActivity;
import com.mirorix.sxsdk.activity.ocr.IDcardScanActivity;
import com.mirorix.sxsdk.activity.ocr.PreViewIDCardBackPageActivity;
import com.mirorix.sxsdk.activity.ocr.PreViewIDCardFrontPageActivity;
import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enterprise member certification from the way in: the agent's ID card scanned on both sides
 * through the OCR stand-in and the authorisation letter picked from the gallery; the company and the legal
 * person confirmed; the agent's face check and the payment password; then, the agent not being the legal person,
 * the legal person's own face check, or the company's bank remittance once it arrives, ends on the certified
 * state page and the account reads certified; while the remittance is awaited the way in reports the account under review.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentInfoActivityTest {
    private static int next = (int) (System.nanoTime() % 1000000);
    private static final String AGENT_ID = "11010219920815432X";
    private static final String LEGAL_ID = "110102198005123211";

    @BeforeClass
    public static void standIns() throws Exception {
        SxfRun.provider();
    }

    @Test
    public void certifiesTheCompanyThroughAgentAndLegalPerson() throws Exception {
        WalletRun[] user = new WalletRun[1];
        String[] sxfId = new String[1];
        Activity method = legalPersonVerification(user, sxfId);
        method.findViewById(R.id.ll_legal_rz).performClick();
        SxfRun.faceCheck(method);
        Activity state = WalletRun.next(method);
        assertEquals(AuthenticationStateInfoActivity.class, state.getClass());
        JsonObject member = SxfRun.admin("member?sxfId=" + sxfId[0], null);
        assertEquals("2", member.getAsJsonObject("mainInfo").get("status").getAsString());
        assertEquals("3", WalletRun.get("pay/wallet/api/v1/searchSXF?platId=" + user[0].id + "&appType=1")
                .getAsJsonObject("data").get("status").getAsString());
        // the authorisation letter, a 300x400 photo, is stored in its own shape
        String path = "";
        for (com.google.gson.JsonElement f : member.getAsJsonArray("fileList")) {
            if ("106".equals(f.getAsJsonObject().get("fileType").getAsString())) path = f.getAsJsonObject().get("path").getAsString();
        }
        java.awt.image.BufferedImage letter = javax.imageio.ImageIO.read(
                new java.io.File(System.getProperty("sxsdk.files"), path.substring(6, path.indexOf(','))));
        assertEquals(0.75, (double) letter.getWidth() / letter.getHeight(), 0.01);
    }

    @Test
    public void verifiesTheCompanyByARemittanceOnceItArrives() throws Exception {
        WalletRun[] user = new WalletRun[1];
        String[] sxfId = new String[1];
        Activity method = legalPersonVerification(user, sxfId);
        method.findViewById(R.id.ll_dk_rz).performClick();
        Activity remit = WalletRun.next(method);
        assertEquals(PaymentAuthenticationActivity.class, remit.getClass());
        String money = SxfRun.admin("member?sxfId=" + sxfId[0], null).getAsJsonObject("remittance").get("money").getAsString();
        WalletRun.waitForText(remit, money);
        WalletRun.waitForText(remit, "6222020000000012344");

        // while the transfer is awaited the account is under review: the way in says so and closes
        Activity sxf = SxfRun.sxfPayFromMineBanner();
        WalletRun.waitFor(sxf::isFinishing, 20000);
        // the app's toasts (hjq ToastUtils) show their text in a view of their own
        assertEquals("当前收款账户正在审核中，请稍后再试", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // the transfer arrives: the check succeeds and the account reads certified
        JsonObject received = new JsonObject();
        received.addProperty("sxfId", sxfId[0]);
        received.addProperty("received", true);
        SxfRun.admin("remittance", received);
        remit.findViewById(R.id.btn_success).performClick();
        Activity state = WalletRun.next(remit);
        assertEquals(AuthenticationStateInfoActivity.class, state.getClass());
        assertEquals("3", WalletRun.get("pay/wallet/api/v1/searchSXF?platId=" + user[0].id + "&appType=1")
                .getAsJsonObject("data").get("status").getAsString());
    }

    /**
     * From the way in through the agent, company and legal person steps, the agent's face and the payment password,
     * to the page where the legal person's verification is chosen; user[0] and sxfId[0] are the shipper and account.
     */
    private static Activity legalPersonVerification(WalletRun[] users, String[] sxfIds) throws Exception {
        WalletRun user = users[0] = WalletRun.login(String.format("133%08d", next++));
        AppRun.backend().store().userById(user.id).userType = 0;
        SxfRun.bindCard(user, "王五", AGENT_ID, "6222020000000012344");
        String sxfId = sxfIds[0] = WalletRun.get("pay/wallet/api/v1/createSXFIDfbz?userId=" + user.id + "&bankNo=6222020000000012344")
                .getAsJsonObject("data").get("sxfId").getAsString();
        // the company's record at the provider, as its operator keeps it
        JsonObject company = new JsonObject();
        company.addProperty("sxfId", sxfId);
        company.addProperty("type", "2");
        company.addProperty("companyName", "示例物流有限公司");
        company.addProperty("creditCode", "91110105MA01234567");
        company.addProperty("certificatesBegin", "2018-01-01");
        company.addProperty("certificatesEnd", "9999-12-31");
        company.addProperty("address", "北京市朝阳区建国路2号");
        company.addProperty("bankNo", "6222020000000012344");
        company.addProperty("openBankName", "中国工商银行");
        company.addProperty("openBankBranch", "北京朝阳支行");
        company.addProperty("name", "王五");
        company.addProperty("phone", user.tel);
        company.addProperty("certificatesNumber", AGENT_ID);
        company.addProperty("legalName", "赵六");
        company.addProperty("legalPhone", "13911112222");
        company.addProperty("legalIdNumber", LEGAL_ID);
        company.addProperty("legalBegin", "2016-01-01");
        company.addProperty("legalEnd", "2036-01-01");
        SxfRun.admin("member", company);
        System.setProperty("ocr.idcard.front", "{\"Name\":{\"value\":\"王五\"},\"Sex\":{\"value\":\"男\"},\"Folk\":{\"value\":\"汉\"},"
                + "\"Birt\":{\"value\":\"1992-08-15\"},\"Addr\":{\"value\":\"北京市朝阳区\"},\"Num\":{\"value\":\"" + AGENT_ID + "\"}}");
        System.setProperty("ocr.idcard.back", "{\"Issue\":{\"value\":\"北京市公安局朝阳分局\"},\"Valid\":{\"value\":\"2015.06.01-2035.06.01\"}}");
        System.setProperty("ocr.idcard.front.image", SxfRun.faceImage().getAbsolutePath());
        System.setProperty("ocr.idcard.back.image", SxfRun.faceImage().getAbsolutePath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity sxf = SxfRun.sxfPayFromMineBanner();
        Activity agent = WalletRun.next(sxf);
        assertEquals(AgentInfoActivity.class, agent.getClass());
        WalletRun.waitFor(() -> "王五".equals(((EditText) agent.findViewById(R.id.et_agent_name)).getText().toString()), 20000);

        // the ID card, both sides, scanned and accepted on the preview pages
        scan(agent, R.id.agent_fl_load_card_f, PreViewIDCardFrontPageActivity.class);
        WalletRun.waitFor(() -> agent.findViewById(R.id.agent_fl_see_card_f).isShown(), 30000);
        scan(agent, R.id.agent_fl_load_card_b, PreViewIDCardBackPageActivity.class);
        WalletRun.waitFor(() -> agent.findViewById(R.id.agent_fl_see_card_b).isShown(), 30000);
        assertEquals("2015-06-01", ((TextView) agent.findViewById(R.id.tv_start_time)).getText().toString());
        // the authorisation letter from the gallery
        agent.findViewById(R.id.open_carme).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(agent).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(agent).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(SxfRun.faceImage())));
        WalletRun.waitFor(() -> agent.findViewById(R.id.fl_see_wts).isShown(), 30000);
        agent.findViewById(R.id.btn_next).performClick();

        Activity enterprise = WalletRun.next(agent);
        assertEquals(EnterpriseInfoActivity.class, enterprise.getClass());
        WalletRun.waitForText(enterprise, "示例物流有限公司");
        enterprise.findViewById(R.id.btn_next).performClick();
        Activity legal = WalletRun.next(enterprise);
        assertEquals(LegalPersonInfoActivity.class, legal.getClass());
        WalletRun.waitForText(legal, "赵六");
        legal.findViewById(R.id.btn_confirm).performClick();

        // the agent's face and the payment password, then the legal person's own face check
        SxfRun.faceCheck(legal);
        Activity method = SxfRun.payPassword(legal, "802469");
        assertEquals(LegalPersonAuthenticationActivity.class, method.getClass());
        WalletRun.waitForText(method, "我是赵六，我要认证");
        return method;
    }

    /** One side of the ID card: the camera page of the OCR stand-in, then the preview page's "next". */
    private static void scan(Activity agent, int side, Class<? extends Activity> preview) {
        agent.findViewById(side).performClick();
        Activity camera = WalletRun.next(agent);
        assertEquals(IDcardScanActivity.class, camera.getClass());
        SxfRun.text(camera, "拍照识别").performClick();
        shadowOf(agent).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Activity page = WalletRun.next(agent);
        assertEquals(preview, page.getClass());
        page.findViewById(R.id.newrealauth_show_next).performClick();
        shadowOf(agent).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }
}
