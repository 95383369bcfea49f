/*
 * Drives the freight collector screens under Robolectric. Each screen is opened by an SRouter
 * navigation, and startNext takes the activity that navigation started and builds it. Backend
 * state such as drivers, collector links and taken orders is arranged through ShipOrderRun's HTTP
 * and admin calls. Taps go through tap, which moves the main looper clock on a second before each
 * click and then runs what the click posted. Outcomes are read from toasts, view visibility and
 * the texts shown in lists.
 */
package com.torroria.modulecollectioncharges.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.torroria.widget.picker.library.util.FastTapUtil;

import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.common.router.hcdh.dz.FreightCollectRecordListRoute;
import com.torroria.common.router.hcdh.dz.FreightCollectRoute;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.ui.person.CPersionListActivity;
import com.torroria.modulecollectioncharges.ui.record.FreightCollectRecordActivity;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * Freight collectors (运费代收), from the screen the Mine tile opens: add a driver found by phone as a
 * collector after agreeing to the terms, see them listed, delete them; the collection records of an order whose
 * freight is paid to a collector; and the messages of the search screen's harmless mistakes.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightCollectActivityTest {
    /**
     * Seeded from the clock and raised by each tel() call, so "136%08d" yields fresh 11-digit
     * numbers; for example, 123 becomes 13600000123.
     */
    private static int next = (int) (System.nanoTime() % 100000);

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * FastTapUtil keeps its last tap time in a static field that outlives a single test, so it is
     * reset to 0 before each one.
     */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = FastTapUtil.class.getDeclaredField("sLastTapTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void addByPhoneAfterAgreeingThenDelete() throws Exception {
        ShipOrderRun.logIn(tel());
        // The driver exists only on the backend; the test later finds them on screen by the phone
        // number returned here.
        String driverTel = driver("王代收");

        SRouter.nav(RuntimeEnvironment.getApplication(), new FreightCollectRoute());
        ActivityController<FreightCollectActivity> list = startNext(FreightCollectActivity.class);
        View rlBtn = list.get().findViewById(R.id.rlBtn);
        // A visible rlBtn marks the empty list. It is checked as GONE once a collector is listed
        // and as VISIBLE again after the delete.
        ShipOrderRun.waitFor("the empty list", () -> rlBtn.getVisibility() == View.VISIBLE);

        tap(list.get().findViewById(R.id.tvSet));
        CPersionListActivity search = startNext(CPersionListActivity.class).get();
        ((EditText) search.findViewById(R.id.etSearch)).setText(driverTel);
        tap(search.findViewById(R.id.tvSearch));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ShipOrderRun.waitFor("the driver found", () -> found.getChildCount() == 1);
        assertTrue(ShipOrderRun.shows(found, "王代收"));
        tap(found.getChildAt(0));
        // The first add is made with the agreement box unticked, which must be refused with a
        // toast; the retry after ticking it succeeds.
        tap(search.findViewById(R.id.tvSet1));
        assertEquals("请同意《运费代收协议》", toast());
        ((CheckBox) search.findViewById(R.id.cbSaveOften)).setChecked(true);
        tap(search.findViewById(R.id.tvSet1));
        ShipOrderRun.waitFor("the collector added", () -> "添加代收人成功".equals(toast()));
        ShipOrderRun.waitFor("the search screen closed", search::isFinishing);

        // Pausing and resuming the list screen runs its resume path, after which the new collector
        // is expected among the rows.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        ShipOrderRun.waitFor("the collector listed", () -> rows.getChildCount() == 1 && ShipOrderRun.shows(rows, driverTel));
        assertEquals(View.GONE, rlBtn.getVisibility());

        tap(rows.getChildAt(0).findViewById(R.id.tvDel));
        // The delete asks for confirmation in a dialog, and its OK button is what sends the
        // delete.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_del_ok));
        ShipOrderRun.waitFor("the collector deleted", () -> "删除成功".equals(toast())
                && rlBtn.getVisibility() == View.VISIBLE);
    }

    @Test
    public void recordsOfAnOrderPaidToACollector() throws Exception {
        String shipper = ShipOrderRun.logIn(tel());
        String collectorTel = driver("李代收");
        String collectorId = ShipOrderRun.driver(collectorTel).get("id").getAsString();
        // The collector is linked to the shipper directly through the backend, with the shipper's
        // phone as telePhone, and state 0 is asserted.
        assertEquals(0, ShipOrderRun.http("fbz/collectingFreight/addCollectingUser?userId=" + collectorId
                + "&telePhone=" + shipper, null).get("state").getAsInt());
        String reqNum = ShipOrderRun.publishSource();
        JsonObject bid = ShipOrderRun.bid(reqNum, tel(), "张司机");
        JsonObject take = new JsonObject();
        take.addProperty("cyzId", bid.get("cyzId").getAsString());
        take.addProperty("receiverId", collectorId);
        take.addProperty("reqId", reqNum);
        // The order is taken with the bidding driver's cyzId and the collector as receiverId,
        // which is what puts it in the collector's records.
        assertEquals(0, ShipOrderRun.http("fbz/collectingFreight/takeOrder", take.toString()).get("state").getAsInt());

        SRouter.nav(RuntimeEnvironment.getApplication(), new FreightCollectRecordListRoute());
        FreightCollectRecordActivity records = startNext(FreightCollectRecordActivity.class).get();
        View root = records.getWindow().getDecorView();
        ShipOrderRun.waitFor("the record", () -> ShipOrderRun.shows(root, "代收人：李代收"));
        assertTrue(ShipOrderRun.shows(root, "运费：3000.00元"));
        assertTrue(ShipOrderRun.shows(root, "进行中"));
    }

    @Test
    public void searchMistakesShowTheirMessages() throws Exception {
        ShipOrderRun.logIn(tel());
        SRouter.nav(RuntimeEnvironment.getApplication(), new FreightCollectRoute());
        FreightCollectActivity list = startNext(FreightCollectActivity.class).get();
        // Here tvSet1 on the list screen opens the search screen, and no collector is added
        // beforehand.
        tap(list.findViewById(R.id.tvSet1));
        CPersionListActivity search = startNext(CPersionListActivity.class).get();

        tap(search.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.etSearch)).setText(tel());
        tap(search.findViewById(R.id.tvSearch));
        ShipOrderRun.waitFor("not found", () -> "你查找的用户不存在".equals(toast()));
        ((CheckBox) search.findViewById(R.id.cbSaveOften)).setChecked(true);
        // The agreement box is ticked but no row is chosen, so the message checked is about
        // choosing a user.
        tap(search.findViewById(R.id.tvSet1));
        assertEquals("请选择用户", toast());
    }

    /** The text of the last toast, also when the app's toast style gave it its own view. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown.
        if (t == null) return null;
        if (t.getView() instanceof android.widget.TextView) return ((android.widget.TextView) t.getView()).getText().toString();
        CharSequence s = ShadowToast.getTextOfLatestToast();
        return s == null ? null : s.toString();
    }

    private static String driver(String name) throws Exception {
        String t = tel();
        // The licence is already percent-encoded in the URL, and only the name is encoded here as
        // UTF-8. The response is the assert message, so a failure shows the full reply.
        JsonObject r = ShipOrderRun.http("__admin/driver/create?tel=" + t + "&license=%E8%8B%8FA12345&name="
                + URLEncoder.encode(name, "UTF-8"), null);
        assertEquals(r.toString(), 0, r.get("state").getAsInt());
        return t;
    }

    private static <T extends android.app.Activity> ActivityController<T> startNext(Class<T> type) throws Exception {
        android.content.Intent[] started = new android.content.Intent[1];
        // The array lets the lambda store the intent it found. The wait ends as soon as any start
        // is recorded, and the class name is asserted afterwards.
        ShipOrderRun.waitFor("a screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup takes the new activity through create, start and resume using the started intent,
        // and the idle that follows runs whatever those posted.
        ActivityController<T> c = Robolectric.buildActivity(type, started[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static void tap(View v) {
        // Moving the looper clock on one second first spaces this tap in time from the previous
        // one, and idle afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tel() {
        return String.format("136%08d", next++);
    }
}
