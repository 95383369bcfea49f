/*
 * Exercises the goods publish form and the older requirement-modify screen under Robolectric,
 * checking what reaches the stub backend rather than only what the screens show. Before each test
 * a new shipper logs in with a random 139 number, and after it every opened activity is closed, so
 * one test's sources do not appear in another's list. The new-form tests drive
 * PublishGoodsActivity through PublishRun's open, fillForm, click and waitFor. They read results
 * back with two helpers: sending lists the shipper's sources through the list call, and source
 * fetches one source's detail by its requirement number. The old-screen tests replace the getReq
 * and modifyReq routes with handlers that answer fixed JSON and capture the request the screen
 * sends.
 */
package com.torroria.publish.ui.publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torroria.publish.ui.publish.PublishRun.click;
import static com.torroria.publish.ui.publish.PublishRun.clickRow;
import static com.torroria.publish.ui.publish.PublishRun.http;
import static com.torroria.publish.ui.publish.PublishRun.idle;
import static com.torroria.publish.ui.publish.PublishRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish screen run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsRunTest {

    /**
     * The logged-in shipper's id, set before each test; sending() filters the list by it.
     */
    private String fbzId;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Before
    public void login() throws Exception {
        // Math.random() * 89999999 truncates to 0..89999998, so the suffix runs from 10000000 to
        // 99999998, always eight digits, giving an eleven-digit number after 139.
        fbzId = PublishRun.login("139" + (10000000 + (int) (Math.random() * 89999999)));
    }

    @After
    public void close() {
        // Closes what the test opened so the next test's PublishRun.open starts from a clean
        // state.
        PublishRun.closeAll();
    }

    /** Publish a goods source through the form; the stand-in then lists it as sending. */
    @Test
    public void publishGoodsSource() throws Exception {
        // The default route opens an empty form for a new source.
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);

        // The true argument fills the first panel including the freight;
        // formMistakesShowTheirMessages passes false to leave the freight empty.
        PublishRun.fillForm(a, true);
        ((EditText) a.findViewById(R.id.etNote)).setText("需带篷布");
        click(a, R.id.btn_next);
        // The last toast is the assertion message, so if the second panel did not open, the form's
        // complaint shows in the failure.
        assertEquals(PublishRun.lastToast(), android.view.View.VISIBLE, a.findViewById(R.id.ll_second_panel).getVisibility());

        // step two: goods value for the insurance, then publish
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        // Publishing is asynchronous, so the list is polled until the source appears.
        click(a, R.id.send_goods);
        waitFor("the source at the stand-in", () -> sending().size() > 0);

        JsonObject src = sending().get(0).getAsJsonObject();
        assertEquals("四川省", src.get("startProvince").getAsString());
        assertEquals("江苏省", src.get("arriveProvince").getAsString());
        assertEquals("钢材", src.get("goodsType").getAsString());
        assertEquals("1", src.get("priceUnit").getAsString());
        // Only the prefix is checked, so formats such as 200.00 also pass.
        assertTrue(src.get("price").getAsString().startsWith("200"));
        // the picked places: their districts, their points (near 成都's and 苏州's centres) and the route between them
        JsonObject stored = source(src.get("requirementNum").getAsString());
        assertEquals("武侯区", stored.get("startDistrict").getAsString());
        assertEquals("吴中区", stored.get("arriveDistrict").getAsString());
        // Each coordinate may be off by up to 0.05 degrees, so the picked point only has to lie
        // near the city centre.
        assertEquals(30.66, stored.get("startLat").getAsDouble(), 0.05);
        assertEquals(104.07, stored.get("startLon").getAsDouble(), 0.05);
        assertEquals(31.30, stored.get("arriveLat").getAsDouble(), 0.05);
        assertEquals(120.62, stored.get("arriveLon").getAsDouble(), 0.05);
        // Only a positive route distance is required, not a particular value.
        assertTrue(stored.get("dist").getAsDouble() > 0);
    }

    /** The next publish offers the last source ("use the last source?"), and "yes" fills the form. */
    @Test
    public void lastSourceTipFillsTheForm() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        PublishRun.fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);
        // Exactly one source, so the next form has a single last source to offer.
        waitFor("the source at the stand-in", () -> sending().size() == 1);

        PublishGoodsActivity next = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        // Until the tip's window exists, windowWith throws or fails an assertion, so both are read
        // as not yet.
        waitFor("the tip", () -> {
            try {
                return PublishRun.windowWith(R.id.yes) != null;
            } catch (Exception | AssertionError notYet) {
                return false;
            }
        });
        PublishRun.clickInWindows(R.id.yes);
        // After yes, the new form holds the detail addresses of the source published above.
        assertEquals("科华北路65号", ((TextView) next.findViewById(R.id.et_start_detail_address)).getText().toString());
        assertEquals("东吴北路299号", ((TextView) next.findViewById(R.id.et_end_detail_address)).getText().toString());
        assertTrue(((TextView) next.findViewById(R.id.tv_goods_info)).getText().toString().contains("钢材"));
    }

    /** Publish to an appointed driver picked on the familiar-drivers screen. */
    @Test
    public void publishToAppointedDriver() throws Exception {
        // Creates a driver through the admin call and keeps data.id, which the source must later
        // record as cyzId.
        String cyzId = http("GET", "__admin/driver/create?tel=135" + (10000000 + (int) (Math.random() * 89999999))
                + "&name=" + java.net.URLEncoder.encode("指定司机", "UTF-8"), null).getAsJsonObject("data").get("id").getAsString();
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        PublishRun.fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        // The appoint button opens the familiar-drivers screen instead of sending at once.
        click(a, R.id.appoint_cyz);
        // Peeked so the intent stays queued for the getNextStartedActivity check below.
        waitFor("the familiar-drivers screen",
                () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.torroria.ylgj.android.mine.AttentionCarDriverActivity",
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // that screen's confirm hands the ticked drivers back as the "appoint_cars" event
        cn.torroria.constants.event.BaseEvent picked = new cn.torroria.constants.event.BaseEvent();
        picked.setType("appoint_cars");
        picked.setData(cyzId);
        // Posted the way that screen's confirm would, with the driver id as the data; the form
        // publishes on receiving it.
        EventBusUtil.post(picked);
        idle();
        waitFor("the source at the stand-in", () -> sending().size() == 1);
        JsonObject src = source(sending().get(0).getAsJsonObject().get("requirementNum").getAsString());
        assertEquals(cyzId, src.get("cyzId").getAsString());
        // An appointed source is expected to carry the driver's id and publishScope 2.
        assertEquals("2", src.get("publishScope").getAsString());
    }

    /** Modify a published source (type 1), then publish it again as a new one (type 2). */
    @Test
    public void modifyAndPublishAgain() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        PublishRun.fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);
        waitFor("the source at the stand-in", () -> sending().size() == 1);
        // This requirement number is opened with type 1 and then type 2 below.
        String num = sending().get(0).getAsJsonObject().get("requirementNum").getAsString();

        // the sending list's "modify" opens the route with type 1 and the source's number
        PublishGoodsActivity m = PublishRun.open(new PublishRouterPath("1", num), PublishGoodsActivity.class);
        // The source loads asynchronously; the street in the start address shows the load is done.
        waitFor("the source loaded into the form",
                () -> ((TextView) m.findViewById(R.id.et_start_detail_address)).getText().toString().contains("科华北路"));
        ((EditText) m.findViewById(R.id.etNote)).setText("改为需要回单");
        click(m, R.id.btn_next);
        click(m, R.id.send_goods);
        // The remark is read back from the detail of the same number, showing the modify went to
        // that source.
        waitFor("the modified remark", () -> "改为需要回单".equals(source(num).get("remark").getAsString()));
        // A modify must not add a source; the list still holds one.
        assertEquals(1, sending().size());

        // "publish again" opens it with type 2: a new source with the old one's data
        PublishGoodsActivity again = PublishRun.open(new PublishRouterPath("2", num), PublishGoodsActivity.class);
        waitFor("the source loaded into the form",
                () -> ((TextView) again.findViewById(R.id.et_start_detail_address)).getText().toString().contains("科华北路"));
        click(again, R.id.btn_next);
        click(again, R.id.send_goods);
        // Type 2 adds a second source instead of changing the first.
        waitFor("a second source", () -> sending().size() == 2);
        // Index 0 is taken as the copy, so the list is expected to put the newest source first;
        // its number must differ from the original's.
        JsonObject copy = sending().get(0).getAsJsonObject();
        assertTrue(!num.equals(copy.get("requirementNum").getAsString()));
        assertEquals("四川省", copy.get("startProvince").getAsString());
    }

    /** The form's own checks: no loading region, then no freight; nothing reaches the stand-in. */
    @Test
    public void formMistakesShowTheirMessages() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        // On an empty form the first check reported is the missing loading address.
        click(a, R.id.btn_next);
        assertEquals("请输入装货地详细地址", PublishRun.lastToast());

        // Fills everything but the freight, so the form now fails on freight.
        PublishRun.fillForm(a, false);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);
        assertEquals("请填写运费", PublishRun.lastToast());
        // No request is awaited here, so a short fixed pause gives any unexpected publish time to
        // land before the list is checked empty.
        Thread.sleep(300);
        assertEquals(0, sending().size());
    }

    /** The old modify screen, its regions not picked again, sends back the route it loaded (find 26). */
    @Test
    public void oldModifyKeepsTheLoadedRoute() throws Exception {
        JsonObject sent = modifiedOnTheOldScreen();
        // Province, startAddress and district are joined with spaces; a missing field appears as
        // null and fails the comparison.
        assertEquals("四川省 成都市 武侯区", field(sent, "startProvince") + " " + field(sent, "startAddress") + " " + field(sent, "startDistrict"));
        assertEquals("江苏省 苏州市 吴中区", field(sent, "arriveProvince") + " " + field(sent, "arriveAddress") + " " + field(sent, "arriveDistrict"));
    }

    /** The old modify screen sends back what it does not show: remark, volumes, load, pay type, insurance (find 49). */
    @Test
    public void oldModifyKeepsTheUnshownFields() throws Exception {
        JsonObject sent = modifiedOnTheOldScreen();
        // Six fields the screen does not show are joined in one string, so one comparison covers
        // all of them.
        assertEquals("需带篷布 12 20 40 1 1", field(sent, "goodsRemark") + " " + field(sent, "volume") + " " + field(sent, "carLoad")
                + " " + field(sent, "carVolume") + " " + field(sent, "payType") + " " + field(sent, "insurance"));
    }

    /** The old modify screen whose requirement did not load: a picture tap and publish still go to that requirement (finds 56, 62). */
    @Test
    public void oldModifyFilledByHandAfterAFailedLoad() throws Exception {
        // One-element holder so the route lambda can hand the captured request back to the test.
        JsonObject[] sent = new JsonObject[1];
        // getReq fails with code 1 and a message, so the screen has no requirement to fill itself
        // from.
        AppRun.backend().route("requirement/fbz/getReq", call -> stub.backend.BackendServer.fail(1, "需求不存在"));
        AppRun.backend().route("requirement/modifyReq", call -> {
            sent[0] = call.request();
            return stub.backend.BackendServer.ok("修改成功", null);
        });
        // The reqId extra is the only source of the requirement id once the load fails.
        com.torroria.ylgj.android.publish.old.RequirementModifyActivity a = PublishRun.startedActivityFrom(
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.torroria.ylgj.android.publish.old.RequirementModifyActivity.class)
                        .putExtra("reqId", "old-1"), com.torroria.ylgj.android.publish.old.RequirementModifyActivity.class);
        // The failure appears as a SweetAlertDialog whose title is the backend's message.
        waitFor("the failed load", () -> "需求不存在".equals(
                ((cn.pedant.SweetAlert.SweetAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getTitleText()));
        // Pairs of view id name and text; each id is resolved by name at run time through
        // getIdentifier.
        String[] typed = {"_et_sourcename", "钢材", "_et_sourceweight", "30", "_tv_depature", "成都市", "_tv_dest", "苏州市",
                "_tv_vehicletype", "平板", "_tv_carlength", "9.6", "_et_consignername", "张三", "_et_consignerphone", "13900000001",
                "_et_consigneephone", "13900000002", "_tv_deliverydate", "2026-12-20"};
        // Steps by two so that typed[i] is the id name and typed[i + 1] the text.
        for (int i = 0; i < typed.length; i += 2) {
            ((TextView) a.findViewById(a.getResources().getIdentifier(typed[i], "id", a.getPackageName()))).setText(typed[i + 1]);
        }
        click(a, com.torroria.android.ylgj.R.id._ivsourcepic);
        // The picture tap must start a screen carrying the same reqId the modify screen was opened
        // with.
        assertEquals("old-1", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("reqId"));
        click(a, com.torroria.android.ylgj.R.id._bt_publishplatform);
        waitFor("the modify request", () -> sent[0] != null);
        // The sent id must be the one from the intent, with the goods name typed by hand.
        assertEquals("old-1 钢材", field(sent[0], "id") + " " + field(sent[0], "goodsName"));
    }

    /** Opens the old modify screen on a stored requirement (the old API's answer) and taps publish; returns what it sent. */
    private JsonObject modifiedOnTheOldScreen() throws Exception {
        // Builds the requirement the old getReq answer carries under its req member.
        JsonObject req = new JsonObject();
        String[] kv = {"id", "old-1", "goodsName", "钢材", "weight", "30", "reqType", "0", "carType", "平板", "carLength", "9.6",
                "deliverTime", "2026-12-20", "arriveLimit", "2", "deliverUsername", "张三", "deliverPhone", "13900000001",
                "arriveUsername", "李四", "arrivePhone", "13900000002", "startProvince", "四川省", "startAddress", "成都市",
                "startDistrict", "武侯区", "arriveProvince", "江苏省", "arriveAddress", "苏州市", "arriveDistrict", "吴中区",
                "startAddressDetail", "科华北路65号", "arriveAddressDetail", "东吴北路299号", "isNeedInvoice", "0",
                "priceType", "1", "goodsRemark", "需带篷布", "volume", "12", "carLoad", "20", "carVolume", "40", "payType", "1",
                "insurance", "1"};
        // Every value is added as a JSON string, including the numeric ones.
        for (int i = 0; i < kv.length; i += 2) req.addProperty(kv[i], kv[i + 1]);
        JsonObject[] sent = new JsonObject[1];
        // Answers each getReq with an ok reply carrying the requirement built above.
        AppRun.backend().route("requirement/fbz/getReq", call -> {
            JsonObject ok = stub.backend.BackendServer.ok("", null);
            ok.add("req", req);
            return ok;
        });
        AppRun.backend().route("requirement/modifyReq", call -> {
            sent[0] = call.request();
            JsonObject ok = stub.backend.BackendServer.ok("修改成功", null);
            // The reply carries the reqId back alongside the success message.
            ok.addProperty("reqId", "old-1");
            return ok;
        });
        com.torroria.ylgj.android.publish.old.RequirementModifyActivity a = PublishRun.startedActivityFrom(
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.torroria.ylgj.android.publish.old.RequirementModifyActivity.class)
                        .putExtra("reqId", "old-1"), com.torroria.ylgj.android.publish.old.RequirementModifyActivity.class);
        // The load is done once the load-address view shows the stored detail address.
        waitFor("the requirement loaded", () -> "科华北路65号".equals(
                ((TextView) a.findViewById(com.torroria.android.ylgj.R.id._tv_loadaddress)).getText().toString()));
        click(a, com.torroria.android.ylgj.R.id._bt_publishplatform);
        waitFor("the modify request", () -> sent[0] != null);
        return sent[0];
    }

    /**
     * Returns null for an absent or JSON-null member, so the joined strings above show null
     * instead of throwing.
     */
    private static String field(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private JsonObject source(String num) {
        // Checked exceptions are wrapped in AssertionError so the helper can be called inside
        // waitFor lambdas.
        try {
            return http("GET", "order/orderRequirement/queryRequirementDetail?requirementNum=" + num, null)
                    .getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The sources the stand-in lists as sending for this shipper (the Goods tab's sending list call). */
    private JsonArray sending() {
        try {
            // Reads only the first page of ten rows for state 4; these tests publish at most two
            // sources.
            return http("GET", "order/orderRequirement/queryOrderList?fbzId=" + fbzId + "&pageSize=10&pageNum=1&state=4", null)
                    .getAsJsonObject("data").getAsJsonArray("rows");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
