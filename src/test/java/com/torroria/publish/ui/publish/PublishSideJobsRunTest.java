/*
 * Drives the publish-goods screen, and the screens it leads to, under Robolectric against a
 * backend server that is started once for the class. Each test logs in a new random shipper and
 * seeds records through the backend's __admin HTTP endpoints or its Store. It then taps views,
 * checking toasts, views, started intents and the records the backend keeps. Robolectric does not
 * return activity results by itself, so each test peeks the request intent first and later hands
 * the child's result code and intent back through the shadow. sending() and refreshProfile() read
 * from and write to the shared backend state.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroria.app.AppRun;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.publish.R;
import com.torroria.publish.ui.freight_collect.FreightCollectTakeOrderActivity;
import com.torroria.publish.ui.veriy_id.FreightVeriyUserInfoActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stub.backend.Store;

import static com.torroria.shiporder.OrderMoreRun.ok;
import static com.torroria.publish.ui.publish.PublishRun.click;
import static com.torroria.publish.ui.publish.PublishRun.clickRow;
import static com.torroria.publish.ui.publish.PublishRun.http;
import static com.torroria.publish.ui.publish.PublishRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the publish screen leads to besides its pickers. */
@RunWith(RobolectricTestRunner.class)
public class PublishSideJobsRunTest {

    /**
     * Set anew before each test; other accounts reuse its last eight digits behind another prefix
     * (135, 134, 133), so their numbers differ from the shipper's.
     */
    private String tel;
    /**
     * The shipper id from PublishRun.login, used in backend queries and in Store lookups.
     */
    private String fbzId;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Before
    public void login() throws Exception {
        // Math.random() is in [0,1), so the product truncates to 0..89999998 and the sum to
        // 10000000..99999998; that is always eight digits, and tel is always eleven characters.
        tel = "136" + (10000000 + (int) (Math.random() * 89999999));
        fbzId = PublishRun.login(tel);
    }

    @After
    public void close() {
        PublishRun.closeAll();
    }

    /** Choose a freight collector (agreement accepted) and publish with it as the fee agent. */
    @Test
    public void freightCollectorWithAgreement() throws Exception {
        // The name is non-ASCII, so it is URL-encoded; the new driver's id is later compared with
        // the published source's feeAgent.
        String cyzId = http("GET", "__admin/driver/create?tel=135" + tel.substring(3) + "&name=" + java.net.URLEncoder.encode("王代收", "UTF-8"), null)
                .getAsJsonObject("data").get("id").getAsString();
        // Links that driver to this shipper as a collector, which is why the collector list below
        // expects exactly one row.
        http("GET", "fbz/collectingFreight/addCollectingUser?userId=" + cyzId + "&telePhone=" + fbzId, null);

        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        PublishRun.fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        // With the collection panel chosen but no collector picked, sending is refused with a
        // toast and nothing else.
        click(a, R.id.ll_daishou_panel);
        click(a, R.id.send_goods);
        assertEquals("请选择代收人", PublishRun.lastToast());

        click(a, R.id.ll_daishou_content_panel);
        // peek, unlike get, leaves the started intent queued; the request intent is kept so the
        // collector's result can be delivered against it.
        Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
        FreightCollectTakeOrderActivity collect = PublishRun.startedActivity(a, FreightCollectTakeOrderActivity.class);
        // waitFor runs the main looper until the app's list call has answered and bound the one
        // collector.
        waitFor("the collector listed",
                () -> ((RecyclerView) collect.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // the agreement opens as a page; unticking it refuses the choice
        click(collect, R.id.tvAgreement);
        waitFor("the agreement page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The agreement is read from the application's started-activity queue; get also removes it
        // from that queue.
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torroria.common.ui.broswer.SimpleWebViewActivity", agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("URL"), agreement.getStringExtra("URL").endsWith("/ylh-api/page/FreightCollect.html"));
        // Per the comment above, the first ll_check tap unticks the agreement, so tvSet1 is
        // refused; the second tap ticks it again and tvSet1 then finishes the collector screen.
        click(collect, R.id.ll_check);
        click(collect, R.id.tvSet1);
        assertEquals("请同意《运费代收协议》", PublishRun.lastToast());
        click(collect, R.id.ll_check);
        click(collect, R.id.tvSet1);
        assertTrue(collect.isFinishing());
        // Delivers the collector's result to the publish screen by hand; idle() then runs the
        // result handling, which fills in the chosen collector's name.
        shadowOf(a).receiveResult(asked, shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        PublishRun.idle();
        assertEquals("王代收", ((TextView) a.findViewById(R.id.person_daishou)).getText().toString());

        click(a, R.id.send_goods);
        // sending() has no rows before this send, so a count of one means this source arrived.
        waitFor("the source at the stand-in", () -> sending().size() == 1);
        String num = sending().get(0).getAsJsonObject().get("requirementNum").getAsString();
        // The source's detail on the backend names the chosen driver's id as its fee agent.
        assertEquals(cyzId, http("GET", "order/orderRequirement/queryRequirementDetail?requirementNum=" + num, null)
                .getAsJsonObject("data").get("feeAgent").getAsString());
    }

    /** The collector tapped is the one handed back, also after the screen comes back and reloads its list. */
    @Test
    public void tappedCollectorKeptWhenTheListReloads() throws Exception {
        // Two collectors whose names are just their prefixes, so the list holds two rows.
        for (String prefix : new String[]{"135", "134"}) {
            String id = http("GET", "__admin/driver/create?tel=" + prefix + tel.substring(3) + "&name=" + prefix, null)
                    .getAsJsonObject("data").get("id").getAsString();
            http("GET", "fbz/collectingFreight/addCollectingUser?userId=" + id + "&telePhone=" + fbzId, null);
        }
        // Opens the collector screen on its own, without the publish screen, since only its result
        // is checked.
        FreightCollectTakeOrderActivity collect = PublishRun.startedActivityFrom(new Intent(RuntimeEnvironment.getApplication(),
                FreightCollectTakeOrderActivity.class), FreightCollectTakeOrderActivity.class);
        RecyclerView rows = collect.findViewById(R.id.recyclerView);
        waitFor("both collectors listed", () -> rows.getAdapter().getItemCount() == 2);
        PublishRun.clickRowAt(rows, 1);
        // The tapped row object and the current data list are kept before the screen reloads.
        Object tapped = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1);
        Object listed = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        PublishRun.reopened(collect);
        // Compares by reference, so the wait ends only when the adapter holds a new list object,
        // meaning the reload has replaced the rows.
        waitFor("the list reloaded", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData() != listed);
        click(collect, R.id.tvSet1);
        // Compared by cyzId, not identity: after the reload the rows are new objects, and the
        // result must still carry the collector tapped before it.
        assertEquals(((com.torroria.common.model.CollectPersonModel.DataBean.RowsBean) tapped).getCyzId(),
                ((com.torroria.common.model.CollectPersonModel.DataBean.RowsBean) shadowOf(collect).getResultIntent()
                        .getSerializableExtra("data")).getCyzId());
    }

    /** Choose the invoicing company and complete its bank and contact details. */
    @Test
    public void invoiceCompanyDetails() throws Exception {
        // the invoice panel is offered to the one logistics account the screen names
        Store store = AppRun.backend().store();
        // The shipper is given a fixed name and a second user of type 0 is created;
        // refreshProfile() then copies the shipper's profile into ConfigUser, which the panel's
        // visibility is checked against.
        store.userById(fbzId).name = "重庆沙师弟物流有限公司";
        Store.User company = store.createUser("133" + tel.substring(3));
        company.userType = 0;
        company.name = "重庆开票物流有限公司";
        refreshProfile();

        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_invoice_panel).getVisibility());
        click(a, R.id.ll_invoice_company_info);
        Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
        ChooseInvoiceCompanyActivity choose = PublishRun.startedActivity(a, ChooseInvoiceCompanyActivity.class);
        ((EditText) choose.findViewById(R.id.etCompanyName)).setText("开票物流");
        RecyclerView list = choose.findViewById(R.id.list);
        waitFor("the company found", () -> list.getAdapter().getItemCount() == 1);
        clickRow(list, "重庆开票物流有限公司");

        // The same peek-then-start pattern one level deeper: the details screen is started for a
        // result from the chooser.
        Intent detailsAsked = shadowOf(choose).peekNextStartedActivityForResult().intent;
        ChooseInvoiceCompanyDetailsActivity details = PublishRun.startedActivity(choose, ChooseInvoiceCompanyDetailsActivity.class);
        // The details screen loads the company over the network, so the name field is awaited
        // rather than read at once.
        waitFor("the company's details", () -> "重庆开票物流有限公司".equals(text(details, R.id.name)));
        ((EditText) details.findViewById(R.id.bank_name)).setText("工商银行重庆分行");
        click(details, R.id.comfir);
        // A bank name alone is refused until an account number is given.
        assertEquals("请输入开户账号", PublishRun.lastToast());
        ((EditText) details.findViewById(R.id.bank_no)).setText("6222000011112222");
        ((EditText) details.findViewById(R.id.company_tel)).setText("02388886666");
        ((EditText) details.findViewById(R.id.company_add)).setText("重庆市渝北区金开大道1号");
        click(details, R.id.comfir);
        // Saving goes to the backend, so the screen finishes only after the call has answered.
        waitFor("the details saved", details::isFinishing);

        // Results travel back innermost first: details to the chooser, which then finishes, then
        // the chooser to the publish screen.
        shadowOf(choose).receiveResult(detailsAsked, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        PublishRun.idle();
        assertTrue(choose.isFinishing());
        shadowOf(a).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        PublishRun.idle();
        assertEquals("重庆开票物流有限公司", text(a, R.id.tv_invoice_company_name));

        // The saved bank and contact details are read back from the backend under the company's
        // id, not the shipper's.
        JsonObject saved = http("GET", "fbz/fbzInfo/v1/getFbzSignAccountInfoByFbzId?fbzId=" + company.id, null)
                .getAsJsonObject("data");
        assertEquals("6222000011112222", saved.get("bankAccount").getAsString());
        assertEquals("工商银行重庆分行", saved.get("openingBank").getAsString());
        assertEquals("02388886666", saved.get("phone").getAsString());
    }

    /** A company without its legal person's details gives them first, then publishes. */
    @Test
    public void legalPersonVerifiedBeforePublishing() throws Exception {
        // Switching the shipper to type 0 and refreshing the profile makes sending route to the
        // legal-person verification screen instead.
        AppRun.backend().store().userById(fbzId).userType = 0;
        refreshProfile();
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        PublishRun.fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);

        FreightVeriyUserInfoActivity verify = PublishRun.routed(FreightVeriyUserInfoActivity.class);
        ((EditText) verify.findViewById(R.id.et_legal_name)).setText("赵法人");
        ((EditText) verify.findViewById(R.id.et_legal_id_no)).setText("51010719900101123");
        // A 17-character id number is refused with a toast and, as the next assertion checks,
        // nothing is published.
        click(verify, R.id.btn_submit);
        assertEquals("请输入正确的法人身份证号", PublishRun.lastToast());
        assertEquals(0, sending().size());
        ((EditText) verify.findViewById(R.id.et_legal_id_no)).setText("51010719900101123x");
        click(verify, R.id.btn_submit);
        waitFor("the legal person saved", verify::isFinishing);

        // Back on the publish screen, the same send now goes out.
        click(a, R.id.send_goods);
        waitFor("the source at the stand-in", () -> sending().size() == 1);
    }

    /** An id card about to expire: the Goods tab's publish button warns, and leads to authentication. */
    @Test
    public void expiringCertificateLeadsToAuthentication() throws Exception {
        // LocalDate.toString() gives yyyy-MM-dd, the same form the warning text below is expected
        // to contain.
        String soon = LocalDate.now().plusDays(10).toString();
        http("GET", "__admin/publish/certificate?fbzId=" + fbzId + "&orgDate=" + soon, null);

        Activity main = Robolectric.buildActivity(MainFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainFragmentActivity.class).putExtra(MainFragmentActivity.EXTRA_TAB, MainFragmentActivity.TAB_GOODS)).setup().get();
        View send = main.findViewById(com.torroria.android.ylgj.R.id.tv_send_btn);
        // until the reminder has come back the button opens the publish screen straight away
        waitFor("the reminder fetched", () -> {
            try {
                click(send);
                drainStarts();
                return PublishRun.windowWith(R.id.btn_confirm) != null;
            } catch (Throwable notYet) {
                return false;
            }
        });
        // A short pause and a second drain clear any start queued by the last taps before the
        // popup is read.
        Thread.sleep(300);
        drainStarts();
        View pop = PublishRun.windowWith(R.id.btn_confirm);
        assertEquals("证件到期预警", text(pop, R.id.tv_title));
        assertEquals("身份证将于" + soon + "过期,在证件期满前上传有效的证件照片,否则将影响你的业务开展！",
                text(pop, R.id.tv_content));
        click(pop.findViewById(R.id.btn_confirm));
        // Confirming the warning routes to the personal authentication screen.
        PublishRun.routed(com.torroria.ylgj.android.PersonalAuthActivity.class);
    }

    /**
     * Freight split onto an oil card needs the oil account: the screen leads to opening it; once it is open
     * the source carries the oil rate.
     */
    @Test
    public void oilSplitLeadsToTheOilAccount() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        PublishRun.fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        a.findViewById(R.id.switch_spreat_oil).performClick();
        PublishRun.idle();
        EditText rate = a.findViewById(R.id.tv_oil_rate);
        assertTrue(rate.isEnabled());
        // 40 is above the limit: a toast is shown and the field is reset to 30.
        rate.setText("40");
        assertEquals("分油比例不能高于30", PublishRun.lastToast());
        assertEquals("30", rate.getText().toString());

        // the account is not open (the stand-in's queryQytAccount): the check popup offers to open it
        click(a, R.id.send_goods);
        // Without an open oil account, sending shows a check popup; btn_buy leads to the
        // account-opening screen and nothing is published.
        click(PublishRun.windowWith(R.id.btn_buy).findViewById(R.id.btn_buy));
        waitFor("the oil account screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.torroria.ylgj.ui.qyt.OpenQYTAccountActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, sending().size());

        // or gives the split up, and the source goes out without it
        click(a, R.id.send_goods);
        // btn_cancel gives up the split, so the switch is off and the next send publishes the
        // first source.
        click(PublishRun.windowWith(R.id.btn_buy).findViewById(R.id.btn_cancel));
        assertTrue(!((android.widget.CompoundButton) a.findViewById(R.id.switch_spreat_oil)).isChecked());
        click(a, R.id.send_goods);
        waitFor("the source at the stand-in", () -> sending().size() == 1);

        // once the bank has opened the account, a source split onto the oil card goes out with its oil rate
        http("GET", "__admin/qyt/contract?fbzId=" + fbzId, null);
        JsonObject open = new JsonObject();
        open.addProperty("fbzId", fbzId);
        open.addProperty("phone", "周经理");
        open.addProperty("password", tel);
        assertEquals(0, http("POST", "pay/allinpay/api/v2/openAnAccount", open.toString()).get("state").getAsInt());
        http("GET", "__admin/qyt/review?approve=1&fbzId=" + fbzId, null);
        // A new publish screen is opened so it loads the now-open account.
        PublishGoodsActivity b = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        // Reads the private field by reflection; Field.get throws a checked exception, so ok()
        // wraps the check and rethrows failures as AssertionError.
        java.lang.reflect.Field account = PublishGoodsActivity.class.getDeclaredField("qytWalletBalanceModel");
        account.setAccessible(true);
        waitFor("the oil account", ok(() -> account.get(b) != null));
        PublishRun.fillForm(b, true);
        click(b, R.id.btn_next);
        ((EditText) b.findViewById(R.id.etGoodsPrice)).setText("50000");
        b.findViewById(R.id.switch_spreat_oil).performClick();
        PublishRun.idle();
        // a rate of 0 is refused and nothing goes out
        ((EditText) b.findViewById(R.id.tv_oil_rate)).setText("0");
        click(b, R.id.send_goods);
        assertEquals("分油比例不能为0", PublishRun.lastToast());
        Thread.sleep(300);
        assertEquals(1, sending().size());
        ((EditText) b.findViewById(R.id.tv_oil_rate)).setText("30");
        click(b, R.id.send_goods);
        waitFor("the split source at the stand-in", () -> sending().size() == 2);
        // The assertion expects the split source, the newer of the two, at index 0.
        String num = sending().get(0).getAsJsonObject().get("requirementNum").getAsString();
        assertEquals("30", http("GET", "order/orderRequirement/queryRequirementDetail?requirementNum=" + num, null)
                .getAsJsonObject("data").get("oilRate").getAsString());
    }

    /** The insurance explanation (claim steps) and its terms page. */
    @Test
    public void insuranceExplanationAndTerms() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        click(a, R.id.tvInsuranceIntrod);
        TranspInsuranceActivity explain = PublishRun.startedActivity(a, TranspInsuranceActivity.class);
        RecyclerView steps = explain.findViewById(R.id.rv_insurance_explain);
        // The explanation screen lists four claim steps.
        assertEquals(4, steps.getAdapter().getItemCount());
        click(explain, R.id.tvScanTakeInsuranceNeedKnow);
        waitFor("the terms page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torroria.common.ui.broswer.SimpleWebViewActivity", terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("URL"), terms.getStringExtra("URL").endsWith("insuranceNeedKnowRB.html"));
    }

    /**
     * Idles, then removes every queued activity start, idling after each, so later checks see only
     * starts made after this call.
     */
    private static void drainStarts() {
        PublishRun.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            PublishRun.idle();
        }
    }

    /** The profile the app keeps (ConfigUser) as the main screen refreshes it from getBaseInfo. */
    private void refreshProfile() throws Exception {
        // Reads the profile from the backend and stores it through ConfigUser, so screens opened
        // afterwards see edits made to the Store.
        JsonObject profile = http("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + fbzId, null).getAsJsonObject("data");
        ConfigUser.getInstance().updateUser(new Gson().fromJson(profile, UserInfoResultBean.DataBean.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Asks for the first ten of the shipper's orders with state 4 and returns the rows; a count of
     * rows shows how many sources went out.
     */
    private JsonArray sending() {
        try {
            return http("GET", "order/orderRequirement/queryOrderList?fbzId=" + fbzId + "&pageSize=10&pageNum=1&state=4", null)
                    .getAsJsonObject("data").getAsJsonArray("rows");
        } catch (Exception e) {
            // Checked exceptions become AssertionError so the method can be called inside waitFor
            // lambdas.
            throw new AssertionError(e);
        }
    }
}
