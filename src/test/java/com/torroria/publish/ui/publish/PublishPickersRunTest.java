/*
 * Robolectric tests that drive each picker reachable from the publish-goods form and check what it
 * writes back to the form or saves on the backend. Each test starts from a new shipper logged in
 * by PublishRun, with the form opened through its route, and all activities it built are torn down
 * after the test. Clicks, row taps and window lookups go through PublishRun, and waitFor idles the
 * main looper until background network work shows up in the views or in the backend's own data,
 * read back over HTTP by addresses() and types().
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.GoodsTypeSelectActivity;
import com.torroria.ylgj.ui.me.applybalance.activity.ApplyBalanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.torroria.publish.ui.publish.PublishRun.click;
import static com.torroria.publish.ui.publish.PublishRun.clickRow;
import static com.torroria.publish.ui.publish.PublishRun.http;
import static com.torroria.publish.ui.publish.PublishRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers of the publish screen, each opened from it. */
@RunWith(RobolectricTestRunner.class)
public class PublishPickersRunTest {

    /**
     * Id of the shipper logged in for the current test; addresses() and types() query the backend
     * with it.
     */
    private String fbzId;
    private PublishGoodsActivity a;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Before
    public void open() throws Exception {
        // 10000000 plus a value below 89999999 always has eight digits, so each test logs in an
        // eleven-digit number that is almost surely new, and the address book and goods types
        // start empty.
        fbzId = PublishRun.login("137" + (10000000 + (int) (Math.random() * 89999999)));
        // routed waits for the route to start the form activity, then builds it through setup so
        // it is resumed before any click.
        a = PublishRun.open(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT), PublishGoodsActivity.class);
    }

    /** Region: the province-city-district popup fills the unloading region and opens its address screen. */
    @After
    public void close() {
        // Pauses, stops and destroys every activity built in the test, so screens left open cannot
        // keep receiving events from the JVM-wide event bus in later tests.
        PublishRun.closeAll();
    }

    @Test
    public void regionPopup() throws Exception {
        // windowWith searches newest-first, so it finds the region popup this click just opened,
        // not an older window.
        click(a, R.id.ll_end_area);
        View pop = PublishRun.windowWith(R.id.rvProvince);
        clickRow((RecyclerView) pop.findViewById(R.id.rvProvince), "四川省");
        clickRow((RecyclerView) pop.findViewById(R.id.rvCity), "成都市");
        clickRow((RecyclerView) pop.findViewById(R.id.rvArea), "武侯区");
        click(pop.findViewById(R.id.comfir));

        // The region is shown as province, city and district joined with no separator, and the
        // form then starts the address screen, which gets the same text.
        assertEquals("四川省成都市武侯区", text(a, R.id.tv_end_address));
        // getNextStartedActivity consumes the recorded intent, so startedActivityFrom is handed
        // the intent itself rather than reading it again.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FillContractInfoActivity.class.getName(), next.getComponent().getClassName());
        FillContractInfoActivity fill = PublishRun.startedActivityFrom(next, FillContractInfoActivity.class);
        assertEquals("四川省成都市武侯区", text(fill, R.id.city));
    }

    /**
     * Detailed address and address book: a loading address is saved through the add screen (region
     * popup, POI search on the typed detail, contact), another one is deleted, and the saved one is
     * chosen into the form.
     */
    @Test
    public void addressBookSaveDeleteChoose() throws Exception {
        // Seeds one saved address straight through the backend, so the list must show exactly one
        // row before the add screen is used.
        http("POST", "order/orderRequirement/saveOrUpdateAddress", "{\"userId\":\"" + fbzId + "\",\"addressType\":1,"
                + "\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"金水区\",\"detailAddress\":\"花园路1号\","
                + "\"name\":\"旧联系人\",\"tel\":\"13800000009\"}");
        click(a, R.id.tv_start_book);
        OfenAddressListActivity book = PublishRun.startedActivity(a, OfenAddressListActivity.class);
        // The list loads on a background thread; waitFor keeps idling the main looper until the
        // adapter holds the row.
        waitFor("the saved address listed", () -> rows(book) == 1);

        // add: the region popup opens at once on the empty add screen
        click(book, R.id.add);
        FillContractInfoActivity add = PublishRun.startedActivity(book, FillContractInfoActivity.class);
        View pop = PublishRun.windowWith(R.id.rvProvince);
        clickRow((RecyclerView) pop.findViewById(R.id.rvProvince), "山东省");
        clickRow((RecyclerView) pop.findViewById(R.id.rvCity), "临沂市");
        clickRow((RecyclerView) pop.findViewById(R.id.rvArea), "兰山区");
        click(pop.findViewById(R.id.comfir));
        ((EditText) add.findViewById(R.id.ev_details)).setText("解放路100号");
        // Idling lets the typed detail trigger the search, so its results are in the list before
        // rowWith lays it out.
        PublishRun.idle();
        click(rowWith((RecyclerView) add.findViewById(R.id.rv_seaarch), "解放路100号").findViewById(R.id.parent));
        ((EditText) add.findViewById(R.id.et_contract_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_contract_num)).setText("1380000000");
        // A ten-digit phone is refused with a toast and the screen stays open; the eleven-digit
        // one below is accepted.
        click(add, R.id.comfir);
        assertEquals("请输入正确联系人电话", PublishRun.lastToast());
        ((EditText) add.findViewById(R.id.et_contract_num)).setText("13800000001");
        click(add, R.id.comfir);
        waitFor("the address saved", add::isFinishing);
        // Two addresses: the seeded one and the one just saved.
        assertEquals(2, addresses().size());

        // back on the list (it reloads on resume): delete the old one, choose the new one
        OfenAddressListActivity list = PublishRun.reopened(book);
        waitFor("both addresses listed", () -> rows(list) == 2);
        RecyclerView rv = list.findViewById(R.id.list);
        click(rowWith(rv, "花园路1号").findViewById(R.id.delete));
        // The delete is checked against the backend's address list, not the screen.
        waitFor("the old address deleted", () -> addresses().size() == 1);
        click(rowWith(rv, "解放路100号").findViewById(R.id.parent));
        assertTrue(list.isFinishing());
        // Robolectric does not deliver a finished activity's result; its result code and intent
        // are handed to the form here, as returning to it would.
        shadowOf(a).receiveResult(new Intent(a, OfenAddressListActivity.class), shadowOf(list).getResultCode(),
                shadowOf(list).getResultIntent());
        PublishRun.idle();
        assertEquals("解放路100号", text(a, R.id.et_start_detail_address));
        assertEquals("山东省临沂市兰山区", text(a, R.id.tv_start_address));
    }

    /** Car type and length: at most three types; the chosen ones show on the form. */
    @Test
    public void carTypeAndLength() throws Exception {
        click(a, R.id.ll_car_type);
        SelectCarInfoActivity car = PublishRun.routed(SelectCarInfoActivity.class);
        RecyclerView types = car.findViewById(R.id.rcv_car_type);
        clickRow(types, "高栏车");
        clickRow(types, "平板车");
        clickRow(types, "厢式车");
        clickRow(types, "冷藏车");
        // The fourth car type is refused with a toast, so only the first three reach the form.
        assertEquals("最多选择3种车型", PublishRun.lastToast());
        // clickRow takes the first row whose text equals or starts with this, so any length shown
        // starting with these digits matches.
        clickRow((RecyclerView) car.findViewById(R.id.rcv_car_length), "13");
        click(car, R.id.tvOk);
        String shown = text(a, R.id.tv_car_type);
        assertTrue(shown, shown.contains("高栏") && shown.contains("平板") && shown.contains("厢式") && shown.contains("13"));
        assertTrue(shown, !shown.contains("冷藏"));
    }

    /** Goods type: a name is added to the shipper's own types, one is deleted, the chosen one fills the form. */
    @Test
    public void goodsTypeAddDeleteChoose() throws Exception {
        click(a, R.id.ll_goods_info);
        GoodsTypeSelectActivity g = PublishRun.routed(GoodsTypeSelectActivity.class);
        for (String name : new String[]{"螺纹钢", "盘螺"}) {
            ((EditText) g.findViewById(R.id.etType)).setText(name);
            click(g, R.id.tvAdd);
            // Each add is done only when the backend holds the name and the history list has
            // reloaded to the same count.
            waitFor(name + " added", () -> types().toString().contains(name) && rows(g, R.id.rvHistory) >= 1
                    && ((RecyclerView) g.findViewById(R.id.rvHistory)).getAdapter().getItemCount() == types().size());
        }
        RecyclerView history = g.findViewById(R.id.rvHistory);
        click(rowWith(history, "盘螺").findViewById(R.id.iv_delete));
        // Deleting asks for confirmation in a dialog; the tap on its confirm button does the
        // delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(PublishRun.findText(confirm.getWindow().getDecorView(), "确定"));
        waitFor("盘螺 deleted", () -> !types().toString().contains("盘螺") && history.getAdapter().getItemCount() == 1);

        click(g, R.id.btn_next);
        // Next with no goods name chosen is refused with a toast.
        assertEquals("请输入货物名称", PublishRun.lastToast());
        clickRow(history, "螺纹钢");
        clickRow((RecyclerView) g.findViewById(R.id.rvHot), "钢材");
        click(g, R.id.btn_next);
        ((EditText) g.findViewById(R.id.et_goods_weight)).setText("30");
        ((EditText) g.findViewById(R.id.et_goods_weight_min)).setText("25");
        click(g, R.id.btn_confirm);
        assertTrue(g.isFinishing());
        // Chosen names are joined by commas, then the weight range follows as minimum ~ maximum in
        // tons.
        assertEquals("螺纹钢,钢材、25 ~ 30吨", text(a, R.id.tv_goods_info));
    }

    /** Goods type: a weight below one ton with no minimum, opened again, is confirmed unchanged. */
    @Test
    public void goodsTypeUnderOneTonConfirmedAgain() throws Exception {
        com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel goods =
                new com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel();
        goods.setName("钢材");
        goods.setWeight("0.5");
        goods.setMinWeight("");
        // Posting the model on the event bus fills the form as the goods-type screen would; idle
        // delivers it.
        com.pelvotia.base.util.EventBusUtil.post(goods);
        PublishRun.idle();
        click(a, R.id.ll_goods_info);
        GoodsTypeSelectActivity g = PublishRun.routed(GoodsTypeSelectActivity.class);
        // The screen echoes the form's weight back; the hot list being filled shows its loading
        // has also run.
        waitFor("the echoed weight", () -> "0.5".equals(text(g, R.id.et_goods_weight)) && rows(g, R.id.rvHot) > 0);
        click(g, R.id.btn_confirm);
        // On failure the last toast is the message, showing why the confirm was refused.
        assertTrue(PublishRun.lastToast(), g.isFinishing());
    }

    /** Loading and arrival time: an arrival not after loading is refused, a later one is taken. */
    @Test
    public void loadingAndArrivalTime() throws Exception {
        click(a, R.id.ll_shipment_time);
        PublishRun.clickInWindows(R.id.comfir);
        String loading = text(a, R.id.tv_shipment_time);
        // The default choice of the time popup writes a time, which holds at least one digit.
        assertTrue(loading, loading.matches(".*\\d+.*"));

        click(a, R.id.ll_arrive_time);
        // The field's text before confirming is kept to show that a refused arrival time leaves it
        // unchanged.
        String hint = text(a, R.id.tv_arrive_time);
        PublishRun.clickInWindows(R.id.comfir);
        assertTrue(PublishRun.lastToast(), PublishRun.lastToast().startsWith("期望送达时间不得小于"));
        assertEquals(hint, text(a, R.id.tv_arrive_time));
        click(a, R.id.ll_arrive_time);
        // Picks the day row at position 1 of the day list, so the arrival time moves past the
        // loading time and is taken.
        PublishRun.clickRowAt((RecyclerView) PublishRun.windowWith(R.id.day).findViewById(R.id.day), 1);
        PublishRun.clickInWindows(R.id.comfir);
        assertTrue(text(a, R.id.tv_arrive_time), !hint.equals(text(a, R.id.tv_arrive_time)));
    }

    /** Freight and unit: more than 80000 is refused with its notice; a trip price shows with its unit. */
    @Test
    public void freightAndUnit() throws Exception {
        click(a, R.id.tv_freight);
        View sheet = PublishRun.windowWith(R.id.tvSure);
        clickRow((RecyclerView) sheet.findViewById(R.id.rv), "趟");
        ((EditText) sheet.findViewById(R.id.etFreight)).setText("90000");
        click(sheet.findViewById(R.id.tvSure));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(PublishRun.findText(notice.getWindow().getDecorView(), "运费不能超过8万元"));
        // Dismissed so the next freight sheet is the newest shown window.
        notice.dismiss();

        click(a, R.id.tv_freight);
        sheet = PublishRun.windowWith(R.id.tvSure);
        clickRow((RecyclerView) sheet.findViewById(R.id.rv), "趟");
        ((EditText) sheet.findViewById(R.id.etFreight)).setText("3000");
        click(sheet.findViewById(R.id.tvSure));
        assertEquals("3000", text(a, R.id.tv_freight));
        assertEquals("元/趟", text(a, R.id.tv_freight_count_type));
    }

    /** Settlement: a method not granted yet offers "apply", which opens the settlement screen. */
    @Test
    public void settlementApply() throws Exception {
        click(a, R.id.ll_settlement);
        View sheet = PublishRun.windowWith(R.id.tvApply);
        clickRow((RecyclerView) sheet.findViewById(R.id.rv), "后付费");
        click(PublishRun.windowWith(R.id.tvApply).findViewById(R.id.tvApply));
        // routed only returns if the tap started this activity through the router; it fails on
        // timeout otherwise.
        PublishRun.routed(ApplyBalanceActivity.class);
    }

    /** Remark labels: each tapped label is appended to the remark after a comma. */
    @Test
    public void remarkLabels() throws Exception {
        click(a, R.id.note_2);
        click(a, R.id.note_4);
        assertEquals("随时装，绿通", text(a, R.id.etNote));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity list) {
        // Reads the list whose id is R.id.list, as used by the address book screen.
        return ((RecyclerView) list.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** The laid-out row of a list that shows text. */
    private static View rowWith(RecyclerView rv, String text) {
        // A fixed 720 by 1280 measure and layout makes the list create row views; only rows that
        // fit are searched, since this does not scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // findText needs an exact text match on some TextView inside the row.
            if (PublishRun.findText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private JsonArray addresses() {
        try {
            return http("POST", "order/orderRequirement/selectAddress", "{\"userId\":\"" + fbzId + "\",\"addressType\":1}")
                    .getAsJsonArray("data");
        } catch (Exception e) {
            // Checked exceptions are wrapped so this can be called inside waitFor conditions,
            // which cannot throw them.
            throw new AssertionError(e);
        }
    }

    private JsonArray types() {
        try {
            // The shipper's own added types are the add array inside data.
            return http("GET", "order/goodsType/get?fbzId=" + fbzId, null).getAsJsonObject("data").getAsJsonArray("add");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
