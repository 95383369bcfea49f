package cn.torroria.wallet.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.torroria.route.path.wallet.WalletMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletRun;
import cn.torroria.wallet.ui.adapter.WalletListAdapter;

import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The recharge pages as the wallet home's account cards open them: the balance card's H5 recharge page in
 * the web view, the TongLian card's recharge account (where the shipper transfers money), and for an advanced
 * shipper the ICBC card's account-opening guide.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePagesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** The wallet home, its cards and the wallet (pay password included) loaded. */
    private static Activity walletHome(String cardName) {
        Activity wallet = WalletRun.open(new WalletMainRoute());
        WalletRun.waitForText(wallet, cardName);
        WalletRun.waitFor(cn.torroria.wallet.ui.WalletMainPresenter::hasPassword, 20000);
        // the wallet info this screen loaded (the TongLian card's tap reads its account status); the presenter's
        // static model above may still be an earlier screen's
        WalletRun.waitFor(() -> {
            try {
                java.lang.reflect.Field info = wallet.getClass().getDeclaredField("mWalletInfoModel");
                info.setAccessible(true);
                return info.get(wallet) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 20000);
        return wallet;
    }

    /** With the TongLian opening at that status, taps the wallet's TongLian card and its notice's button: the screen it opens. */
    private static Activity tongLianNotice(WalletRun user, int status) throws Exception {
        user.setPayPassword("135790");
        WalletRun.get("__admin/allinpay/status?status=" + status + "&userId=" + user.id);
        Activity wallet = walletHome("¥0.00");
        tapCard(wallet, 4);
        WalletRun.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.button_1).performClick();
        return WalletRun.next(wallet);
    }

    /** Taps the recharge button of the card of the given type. */
    private static void tapCard(Activity wallet, int type) {
        RecyclerView cards = wallet.findViewById(R.id.rv_wallet_list);
        WalletListAdapter adapter = (WalletListAdapter) cards.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == type) {
                cards.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_recharge).performClick();
                return;
            }
        }
        throw new AssertionError("no card of type " + type);
    }

    @Test
    public void theBalanceAndTongLianCardsOpenTheirRechargePages() throws Exception {
        WalletRun user = WalletRun.login("13700000406").profile(0);
        user.setPayPassword("135790");
        Activity wallet = walletHome("¥0.00");

        tapCard(wallet, 0);
        Intent[] web = new Intent[1];
        WalletRun.waitFor(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        assertEquals("充值", web[0].getStringExtra("TITLE"));
        assertTrue(web[0].getStringExtra("URL"), web[0].getStringExtra("URL").endsWith("/ylh-api/page/add.html"));

        tapCard(wallet, 4);
        Activity tl = WalletRun.next(wallet);
        assertEquals(TLCompanyRechargeActivity.class, tl.getClass());
        String accNo = WalletRun.get("pay/allinpay/api/v2/queryConsignorAlliPayAccount?fbzId=" + user.id)
                .getAsJsonObject("data").get("accNo").getAsString();
        WalletRun.waitForText(tl, accNo);
        assertTrue(WalletRun.texts(tl).toString(), WalletRun.texts(tl).contains("通联支付网络服务股份有限公司"));
    }

    @Test
    public void anAdvancedShippersIcbcCardOpensTheAccountGuide() throws Exception {
        WalletRun user = WalletRun.login("13700000416").profile(1);
        user.setPayPassword("135790");
        Activity wallet = walletHome("工行聚富通");

        tapCard(wallet, 3);
        assertEquals(OpneICBCGuideActivity.class, WalletRun.next(wallet).getClass());
    }

    /** Once the bank has opened a shipper company's JuFuTong account, its ICBC card opens the recharge account. */
    @Test
    public void anOpenedIcbcAccountShowsItsRechargeAccount() throws Exception {
        WalletRun user = WalletRun.login("13700000426");
        AppRun.backend().store().userById(user.id).state = "2";
        user.profile(2);
        user.setPayPassword("135790");
        String accNo = WalletRun.get("__admin/icbc/openAccount?jftOpen=04&userId=" + user.id)
                .getAsJsonObject("data").get("ssdBankAccountNumber").getAsString();
        Activity wallet = walletHome("充值加款 >");

        tapCard(wallet, 3);
        Activity icbc = WalletRun.next(wallet);
        assertEquals(ICBCCompanyRechargeActivity.class, icbc.getClass());
        WalletRun.waitForText(icbc, accNo);
    }

    /**
     * A TongLian account whose documents TongLian has approved: the card's notice leads to the account's steps,
     * and "sign" opens the provider's contract page in the web view.
     */
    @Test
    public void anApprovedTongLianOpeningLeadsToTheContractToSign() throws Exception {
        WalletRun user = WalletRun.login("13700000436").profile(0);
        Activity steps = tongLianNotice(user, 5);
        assertEquals(cn.torroria.wallet.ui.tonglian.TongLianApplyActivity.class, steps.getClass());
        WalletRun.waitForText(steps, "您的材料审核已通过，请签署\n《通联电子账户开通协议》");

        steps.findViewById(R.id.tv_to_sign).performClick();
        Intent[] web = new Intent[1];
        WalletRun.waitFor(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        assertEquals("用户协议", web[0].getStringExtra("TITLE"));
        assertTrue(web[0].getStringExtra("URL"), web[0].getStringExtra("URL").endsWith("signPage?tel=13700000436"));
    }

    /**
     * A shipper whose TongLian account is not open: the card's notice opens the documents form; the bank account,
     * its place and the two required documents (uploaded to OBS) are submitted and the opening is under review.
     */
    @Test
    public void theTongLianDocumentsPutTheOpeningUnderReview() throws Exception {
        WalletRun user = WalletRun.login("13700000446").profile(0);
        submitTongLianDocuments(user, R.id.iv_id_evidence, R.id.iv_accompany_evidence);
        assertEquals(4, WalletRun.get("pay/wallet/api/v1/queryWalletInfo?userId=" + user.id)
                .getAsJsonObject("data").get("fbzAllinPayStatus").getAsInt());
    }

    /** The optional GPS screenshot and beneficiary form, once picked, are uploaded and sent with the two required. */
    @Test
    public void pickedOptionalTongLianDocumentsAreSentToo() throws Exception {
        WalletRun user = WalletRun.login("13700000466").profile(0);
        submitTongLianDocuments(user, R.id.iv_id_evidence, R.id.iv_gps, R.id.iv_accompany_evidence, R.id.iv_benefit);
        com.google.gson.JsonObject sent = WalletRun.get("__admin/allinpay/status?status=4&userId=" + user.id)
                .getAsJsonObject("data").getAsJsonObject("documents");
        for (String key : new String[] {"gpsLocationScreenshotHwy", "beneficialOwnerInformationHwy"})
            assertTrue(sent.toString(), sent.has(key) && sent.get(key).getAsString().endsWith("tl-proof.png"));
    }

    /** Opens the TongLian documents form, fills the bank account and its place, picks a photo for each document given and submits. */
    private static void submitTongLianDocuments(WalletRun user, int... documents) throws Exception {
        Activity form = tongLianNotice(user, 1);
        assertEquals(cn.torroria.wallet.ui.tonglian.TLOpenSumbitActivity.class, form.getClass());
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText("中国工商银行南京分行");
        ((android.widget.EditText) form.findViewById(R.id.et_account)).setText("6222020000000000446");
        form.findViewById(R.id.tv_check_place).performClick();
        WalletRun.idle();
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[] {R.id.rvProvince, R.id.rvCity, R.id.rvArea}) firstRow((RecyclerView) pop.findViewById(id));
        pop.findViewById(R.id.comfir).performClick();
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "tl-proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int id : documents) {
            WalletRun.idle();
            form.findViewById(id).performClick();
            Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(
                    java.util.Collections.singletonList(new com.luck.picture.lib.entity.LocalMedia(
                            photo.getAbsolutePath(), 0, com.luck.picture.lib.config.PictureConfig.TYPE_IMAGE, "image/png"))));
        }

        WalletRun.idle();
        form.findViewById(R.id.tv_sumbit).performClick();
        WalletRun.waitFor(form::isFinishing, 30000);
        assertEquals("提交成功，请等待资料审核", WalletRun.toast());
    }

    /** The recharge presenter lists a bound card with its usual 19-digit number by its bank and last four digits. */
    @Test
    public void theRechargeCardListShowsABoundCard() throws Exception {
        WalletRun user = WalletRun.login("13700000456").profile(0);
        user.bindCard("6222020000123456782", "赵六", "13700000456");
        java.util.List<java.util.List<cn.torroria.wallet.widget.pay_select.PayStatus>> shown = new java.util.ArrayList<>();
        RechargeContract.V view = (RechargeContract.V) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RechargeContract.V.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getBindBankCardListResult")) shown.add((java.util.List) args[2]);
                    return null;
                });
        new RechargePresenter(view).getData(false);
        WalletRun.waitFor(() -> !shown.isEmpty(), 20000);
        assertEquals("中国工商银行(6782)", shown.get(0).get(0).getName());
    }

    private static void firstRow(RecyclerView rv) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        WalletRun.idle();
    }
}
