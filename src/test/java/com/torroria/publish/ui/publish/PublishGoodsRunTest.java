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

/** Issue 8, publish jobs: the publish screen run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsRunTest {

    private String fbzId;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Before
    public void login() throws Exception {
        fbzId = PublishRun.login("139" + (10000000 + (int) (Math.random() * 89999999)));
    }

    /** Job 1: publish a goods source through the form; the stand-in then lists it as sending. */
    @Test
    public void publishGoodsSource() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);

        fillForm(a, true);
        ((EditText) a.findViewById(R.id.etNote)).setText("需带篷布");
        click(a, R.id.btn_next);
        assertEquals(PublishRun.lastToast(), android.view.View.VISIBLE, a.findViewById(R.id.ll_second_panel).getVisibility());

        // step two: goods value for the insurance, then publish
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);
        waitFor("the source at the stand-in", () -> sending().size() > 0);

        JsonObject src = sending().get(0).getAsJsonObject();
        assertEquals("山东省", src.get("startProvince").getAsString());
        assertEquals("江苏省", src.get("arriveProvince").getAsString());
        assertEquals("钢材", src.get("goodsType").getAsString());
        assertEquals("1", src.get("priceUnit").getAsString());
        assertTrue(src.get("price").getAsString().startsWith("200"));
    }

    /** Job 2: modify a published source (type 1), then publish it again as a new one (type 2). */
    @Test
    public void modifyAndPublishAgain() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        fillForm(a, true);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);
        waitFor("the source at the stand-in", () -> sending().size() == 1);
        String num = sending().get(0).getAsJsonObject().get("requirementNum").getAsString();

        // the sending list's "modify" opens the route with type 1 and the source's number
        PublishGoodsActivity m = PublishRun.open(new PublishRouterPath("1", num), PublishGoodsActivity.class);
        waitFor("the source loaded into the form",
                () -> ((TextView) m.findViewById(R.id.et_start_detail_address)).getText().toString().contains("解放路"));
        ((EditText) m.findViewById(R.id.etNote)).setText("改为需要回单");
        click(m, R.id.btn_next);
        click(m, R.id.send_goods);
        waitFor("the modified remark", () -> "改为需要回单".equals(source(num).get("remark").getAsString()));
        assertEquals(1, sending().size());

        // "publish again" opens it with type 2: a new source with the old one's data
        PublishGoodsActivity again = PublishRun.open(new PublishRouterPath("2", num), PublishGoodsActivity.class);
        waitFor("the source loaded into the form",
                () -> ((TextView) again.findViewById(R.id.et_start_detail_address)).getText().toString().contains("解放路"));
        click(again, R.id.btn_next);
        click(again, R.id.send_goods);
        waitFor("a second source", () -> sending().size() == 2);
        JsonObject copy = sending().get(0).getAsJsonObject();
        assertTrue(!num.equals(copy.get("requirementNum").getAsString()));
        assertEquals("山东省", copy.get("startProvince").getAsString());
    }

    /** Job 3: the form's own checks: no loading region, then no freight; nothing reaches the stand-in. */
    @Test
    public void formMistakesShowTheirMessages() throws Exception {
        PublishGoodsActivity a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT),
                PublishGoodsActivity.class);
        click(a, R.id.btn_next);
        assertEquals("请输入装货地详细地址", PublishRun.lastToast());

        fillForm(a, false);
        click(a, R.id.btn_next);
        ((EditText) a.findViewById(R.id.etGoodsPrice)).setText("50000");
        click(a, R.id.send_goods);
        assertEquals("请填写运费", PublishRun.lastToast());
        Thread.sleep(300);
        assertEquals(0, sending().size());
    }

    private JsonObject source(String num) {
        try {
            return http("GET", "order/orderRequirement/queryRequirementDetail?requirementNum=" + num, null)
                    .getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Fills step one of the form through its views and pickers; the freight only if asked. */
    private static void fillForm(PublishGoodsActivity a, boolean freight) throws Exception {
        // loading region (the region popup), then its detail address and contact (FillContractInfoActivity)
        // (with a located start point the screen opens the detail-address screen at once; the region
        // is then picked there, and comes back with its result)
        click(a, R.id.ll_start_area);
        pickRegion("山东省", "临沂市", "兰山区");
        fillAddress(a, true, "山东省", "临沂市", "兰山区", "解放路100号", 30.55, 104.06, "张三", "13800000001");
        click(a, R.id.ll_end_area);
        pickRegion("江苏省", "苏州市", "吴中区");
        fillAddress(a, false, "江苏省", "苏州市", "吴中区", "东吴北路8号", 29.61, 106.50, "李四", "13800000002");

        // car type and length (SelectCarInfoActivity)
        click(a, R.id.ll_car_type);
        SelectCarInfoActivity car = PublishRun.routed(SelectCarInfoActivity.class);
        clickRow((RecyclerView) car.findViewById(R.id.rcv_car_type), "高栏车");
        clickRow((RecyclerView) car.findViewById(R.id.rcv_car_length), "9.6");
        click(car, R.id.tvOk);
        assertTrue(((TextView) a.findViewById(R.id.tv_car_type)).getText().toString().contains("高栏"));

        // goods type with weight and volume, as the goods-type screen posts it
        GoodsTypeModel goods = new GoodsTypeModel();
        goods.setName("钢材");
        goods.setWeight("30");
        goods.setMinWeight("25");
        goods.setVolume("0");
        goods.setMinVolume("0");
        EventBusUtil.post(goods);
        idle();

        // loading and arrival time (the time popup, first day and time)
        click(a, R.id.ll_shipment_time);
        PublishRun.clickInWindows(R.id.comfir);
        click(a, R.id.ll_arrive_time);
        PublishRun.clickRowAt((RecyclerView) PublishRun.windowWith(R.id.day).findViewById(R.id.day), 1);
        PublishRun.clickInWindows(R.id.comfir);

        if (!freight) return;
        // freight 200 per ton (the freight sheet)
        click(a, R.id.tv_freight);
        android.view.View sheet = PublishRun.windowWith(R.id.tvSure);
        clickRow((RecyclerView) sheet.findViewById(R.id.rv), "吨");
        ((EditText) sheet.findViewById(R.id.etFreight)).setText("200");
        click(sheet.findViewById(R.id.tvSure));

    }

    /** The sources the stand-in lists as sending for this shipper (the Goods tab's sending list call). */
    private JsonArray sending() {
        try {
            return http("GET", "order/orderRequirement/queryOrderList?fbzId=" + fbzId + "&pageSize=10&pageNum=1&state=4", null)
                    .getAsJsonObject("data").getAsJsonArray("rows");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void pickRegion(String province, String city, String area) throws Exception {
        android.view.View pop;
        try {
            pop = PublishRun.windowWith(R.id.rvProvince);
        } catch (AssertionError noPopup) {
            return;
        }
        clickRow((RecyclerView) pop.findViewById(R.id.rvProvince), province);
        clickRow((RecyclerView) pop.findViewById(R.id.rvCity), city);
        clickRow((RecyclerView) pop.findViewById(R.id.rvArea), area);
        click(pop.findViewById(R.id.comfir));
    }

    /**
     * The detail-address screen opened after the region: the contact is typed into it; the address it
     * returns is the POI the user picks from the map search, which the stand-in world has no map service
     * for, so the picked point is delivered with the screen's result as the screen delivers it.
     */
    private static void fillAddress(PublishGoodsActivity a, boolean start, String province, String city,
                                    String area, String detail, double lat, double lon,
                                    String name, String phone) throws Exception {
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(FillContractInfoActivity.class.getName(), started.getComponent().getClassName());
        SelectAddressModel model = (SelectAddressModel) started.getSerializableExtra("data");
        if (model == null) model = new SelectAddressModel();
        model.setProvince(province);
        model.setCity(city);
        model.setArea(area);
        model.setTitle(detail);
        model.setText(detail);
        model.setLatitude(lat);
        model.setLongitude(lon);
        model.setName(name);
        model.setPhone(phone);
        int code = start ? FillContractInfoActivity.START_RESULT_CODE : FillContractInfoActivity.END_RESULT_CODE;
        shadowOf(a).receiveResult(started, code, new Intent().putExtra("data", model));
        idle();
    }
}
