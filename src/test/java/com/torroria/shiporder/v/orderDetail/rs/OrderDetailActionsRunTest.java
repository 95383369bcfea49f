/*
 * Drives the rs order detail screen under Robolectric through its actions, with a backend started
 * once per class and a newly accepted order for each test. open() routes to the detail by freight
 * number and waits until that number shows on screen. menu() opens the toolbar's more menu, taps
 * one item and waits for the menu to close. Tests set the order's state beforehand through admin
 * and order HTTP calls, act on the screen, its dialogs, pop-ups and started activities, then check
 * the stored order, toasts, intent extras or private fields read by reflection. Some tests replace
 * freightNum with an order of another kind made by OrderMoreRun helpers.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import static com.torroria.shiporder.OrderMoreRun.layout;
import static com.torroria.shiporder.OrderMoreRun.ok;
import static com.torroria.shiporder.OrderMoreRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.publish.ui.publish.ChooseInvoiceCompanyActivity;
import com.torroria.publish.ui.publish.ChooseInvoiceCompanyDetailsActivity;
import com.torroria.ylgj.ui.ReportActivity;
import stub.backend.Store;
import com.torroria.ylgj.ui.order.OrderTruckGPSRouteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the order detail screen (rs): cancel with a reason, send the receipt code to the driver
 * again, follow the vehicle's route, ask for a freight change, change the invoice company and
 * amount, ask for an invoice and report the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActionsRunTest {
    /**
     * Phone of the driver who accepts the order; the SMS check later reads the code sent to this
     * same number.
     */
    private static final String DRIVER = "13800009001";
    private String freightNum;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * Before each test: log in as the shipper, then have the driver accept a new order whose
     * freight number the tests use.
     */
    @Before
    public void order() throws Exception {
        ShipOrderRun.logIn("13900009001");
        freightNum = ShipOrderRun.acceptedOrder(DRIVER, "周师傅");
    }

    private OrderDetailActivity open() throws Exception {
        SRouter.nav(new OderDetailRouter(freightNum));
        OrderDetailActivity a = ShipOrderRun.startNext(OrderDetailActivity.class);
        // The detail counts as loaded once the freight number appears anywhere among the window's
        // texts.
        ShipOrderRun.waitFor("the order detail", () -> AppRun.texts(a.getWindow().getDecorView()).toString().contains(freightNum));
        return a;
    }

    /** Taps an item of the "more" menu of the toolbar. */
    private static void menu(OrderDetailActivity a, int item) throws Exception {
        // The second right toolbar button opens the menu in a window of its own, so items are
        // looked up in the top window rather than in the activity.
        a.findViewById(com.pelvotia.base.R.id.topbar_right_id_2).performClick();
        ShipOrderRun.waitFor("the menu", () -> ShipOrderRun.topWindowView().findViewById(item) != null);
        View v = ShipOrderRun.topWindowView().findViewById(item);
        // The item must be visible, not merely present, for the order's current state before it is
        // tapped.
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        // Waiting for the item to vanish ensures the menu window is gone before the next step
        // reads the top window.
        ShipOrderRun.waitFor("the menu to close", () -> ShipOrderRun.topWindowView().findViewById(item) == null);
    }

    private JsonObject stored() throws Exception {
        // Fetches the order as the server stores it now; the tests call this inside waits to see
        // later changes.
        return ShipOrderRun.order(freightNum);
    }


    @Test
    public void anOrderToLoadIsCancelledWithTheChosenReason() throws Exception {
        OrderDetailActivity a = open();
        menu(a, R.id.tv_cancel_order);
        // Confirming the first dialog opens the pop-up that lists the cancel reasons.
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        ShipOrderRun.waitFor("the reasons", () -> ShipOrderRun.topWindowView().findViewById(com.torroria.common.R.id.rv) != null);
        View pop = ShipOrderRun.topWindowView();
        RecyclerView reasons = pop.findViewById(com.torroria.common.R.id.rv);
        // Lays the pop-up out so the RecyclerView creates its rows; before layout, getChildAt has
        // no rows to return.
        layout(pop);
        assertEquals(5, reasons.getAdapter().getItemCount());
        // Taps the second row (index 1); its reason is the text later expected in cancelReason.
        reasons.getChildAt(1).findViewById(R.id.ll_parent).performClick();
        pop.findViewById(R.id.tv_sure_cancel).performClick();
        // freightState "3" is the state a cancel leaves, the same value the normal-goods cancel
        // test waits for.
        ShipOrderRun.waitFor("the cancel", ok(() -> "3".equals(stored().get("freightState").getAsString())));
        assertEquals("司机无法按时到达", stored().get("cancelReason").getAsString());
        ShipOrderRun.waitFor("the toast", () -> "取消成功".equals(toast()));
    }

    @Test
    public void theReceiptCodeIsSentToTheDriverAgain() throws Exception {
        OrderDetailActivity a = open();
        // Sending stores a receiptCode on the order and sends an SMS to the driver; the wait is
        // for the stored code.
        a.findViewById(R.id.tv_send_driver).performClick();
        ShipOrderRun.waitFor("the code", ok(() -> stored().has("receiptCode")));
        // The admin SMS endpoint returns the code sent to the driver's phone, which must equal the
        // stored receiptCode.
        String sms = ShipOrderRun.http("__admin/sms?tel=" + DRIVER, null).getAsJsonObject("data").get("code").getAsString();
        assertEquals(sms, stored().get("receiptCode").getAsString());

        // A second, fresh screen reads the sent state back: the button shows the sent label and is
        // disabled.
        OrderDetailActivity again = open();
        TextView send = again.findViewById(R.id.tv_send_driver);
        assertEquals("已发送给司机", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void theRouteOfTheVehicleIsShownFromItsReportedPositions() throws Exception {
        // Loads the order and reports two positions, the first at the loading point and the second
        // on the way.
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        ShipOrderRun.http("__admin/order/gps?freightNum=" + freightNum + "&lat=32.06&lon=118.79", null);
        ShipOrderRun.http("__admin/order/gps?freightNum=" + freightNum + "&lat=31.95&lon=120.30", null);
        OrderDetailActivity a = open();
        a.findViewById(R.id.ll_truck_route).performClick();
        OrderTruckGPSRouteActivity route = ShipOrderRun.startNext(OrderTruckGPSRouteActivity.class);
        // The route screen gets the freight number in its "number" extra.
        assertEquals(freightNum, route.getIntent().getStringExtra("number"));
        assertNotNull(route.findViewById(R.id.map));
        // the first reported position is where the truck loaded ("lon,lat" of the stand-in's track)
        java.lang.reflect.Field lat = OrderTruckGPSRouteActivity.class.getDeclaredField("actualStartLat");
        // actualStartLat is private; it is read by reflection and must equal 32.06, the latitude
        // of the first reported position.
        lat.setAccessible(true);
        ShipOrderRun.waitFor("the track", ok(() -> lat.getDouble(route) == 32.06));
        // the drive route through those positions comes back to be drawn
        java.lang.reflect.Field path = OrderTruckGPSRouteActivity.class.getDeclaredField("mDriveRouteResult");
        path.setAccessible(true);
        ShipOrderRun.waitFor("the route", ok(() -> path.get(route) != null));
        // The whole drawn line is expected in the polyline of the first step of the first path.
        java.util.List<com.amap.api.services.core.LatLonPoint> drawn = ((com.amap.api.services.route.DriveRouteResult) path.get(route))
                .getPaths().get(0).getSteps().get(0).getPolyline();
        assertEquals(4, drawn.size()); // start, the two reported positions, end
    }

    @Test
    public void aFreightChangeIsAskedForAnOrderOnTheWay() throws Exception {
        // Loads the order first, so it is on the way, the state in which the freight change item
        // is offered.
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        OrderDetailActivity a = open();
        menu(a, R.id.tv_edit_freight);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View edit = d.getWindow().getDecorView();
        // Tapping Sure with no amount entered is refused with a toast, and nothing is sent.
        edit.findViewById(cn.torroria.wallet.R.id.tvSure).performClick();
        assertEquals("输入修改运费", toast());
        ((EditText) edit.findViewById(R.id.et_freight)).setText("0.5");
        // 0.5 is under the lower bound of 1 yuan, which the toast below reports.
        edit.findViewById(cn.torroria.wallet.R.id.tvSure).performClick();
        ShipOrderRun.waitFor("the bound", () -> "修改后的价格不能小于1元".equals(toast()));
        // a photo from the gallery goes to the object store before the change is asked for
        while (shadowOf(a).getNextStartedActivityForResult() != null) ; // what earlier tests left asked for
        edit.findViewById(R.id.ivPic1).performClick();
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选取").performClick();
        // The gallery request; its intent is needed to deliver the picked photo back as a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Writes a small real JPEG to the cache dir, giving the upload a file of known length to
        // compare with the stored object's size.
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "freight.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        // Delivers the photo as the picker's result to the activity that asked for it.
        shadowOf(a).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(java.util.Collections.singletonList(media)));
        ((EditText) edit.findViewById(R.id.et_freight)).setText("2800");
        ((EditText) edit.findViewById(R.id.et_remark)).setText("少装了两吨");
        // With an amount in bounds, a remark and a photo attached, Sure now goes through.
        edit.findViewById(cn.torroria.wallet.R.id.tvSure).performClick();
        ShipOrderRun.waitFor("the change", ok(() -> stored().has("ofcList")));
        JsonObject change = stored().getAsJsonArray("ofcList").get(0).getAsJsonObject();
        // The amount 2800 is stored with two decimals, as "2800.00".
        assertEquals("2800.00", change.get("changeAmount").getAsString());
        assertEquals("少装了两吨", change.get("changeDescribe").getAsString());
        JsonObject kept = null;
        // Looks for the stored object whose key ends the change's image address; if several match,
        // the last one is kept.
        for (JsonObject o : ShipOrderRun.server().store().table("ossObjects")) {
            if (change.get("changeImgUrl").getAsString().endsWith("/" + o.get("objectKey").getAsString())) kept = o;
        }
        assertNotNull("the photo of the change is kept", kept);
        // Its size matches the written file's length, showing the photo itself was uploaded.
        assertEquals(photo.length(), kept.get("size").getAsLong());
        // the upload service keeps the photo's address as the share address, as it does for every upload
        String url = change.get("changeImgUrl").getAsString();
        ShipOrderRun.waitFor("the kept share address", () -> url.equals(com.torroria.ylgj.android.util.SharedPreferencesUtils.getShareUrl(a)));
        // Waits for a new dialog, different from the change dialog d, that is showing and carries
        // the acknowledge button.
        ShipOrderRun.waitFor("the answer", () -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing()
                && ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的") != null);
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的").performClick();
        // After acknowledging, the detail shows the change as waiting for the driver.
        ShipOrderRun.waitFor("the waiting change", () -> ShipOrderRun.shows(a.getWindow().getDecorView(), "等待司机确认"));
    }

    @Test
    public void theInvoiceCompanyAndAmountOfAnOrderAreChanged() throws Exception {
        // the invoice panel shows for the one shipper the code names
        ShipOrderRun.server().store().userById(ShipOrderRun.userId).name = "示例运输集团";
        // The name is set on the server first; the profile is then fetched and put into
        // ConfigUser, so the app holds the renamed user before the detail opens.
        JsonObject profile = ShipOrderRun.http("fbz/fbzInfo/v1/getBaseInfo?fbzId=" + ShipOrderRun.userId, null);
        com.torroria.app.ConfigUser.getInstance().updateUser(new com.google.gson.Gson().fromJson(profile.get("data"),
                com.torroria.ylgj.model.user.UserInfoResultBean.DataBean.class));
        OrderDetailActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_invoice_panel).getVisibility());
        a.findViewById(R.id.ll_invoice).performClick();
        UpdateInvoiceCompanyActivity u = ShipOrderRun.startNext(UpdateInvoiceCompanyActivity.class);
        // another invoicing company, chosen by name, with its bank and contact details completed
        Store.User company = ShipOrderRun.server().store().userByTel("13300009001");
        if (company == null) company = ShipOrderRun.server().store().createUser("13300009001");
        company.userType = 0;
        company.name = "示例税票商贸有限公司";
        u.findViewById(R.id.ll_invoice_panel).performClick();
        // The request for a result is kept so the chosen company can be handed back to this screen
        // later.
        android.content.Intent asked = shadowOf(u).getNextStartedActivityForResult().intent;
        ChooseInvoiceCompanyActivity choose = ShipOrderRun.startNext(ChooseInvoiceCompanyActivity.class);
        ((EditText) choose.findViewById(R.id.etCompanyName)).setText("税票商贸");
        // Typing part of the name searches, and exactly one company must be found.
        RecyclerView list = choose.findViewById(R.id.list);
        ShipOrderRun.waitFor("the company found", () -> list.getAdapter().getItemCount() == 1);
        // Lays the list out so its rows exist and can be searched for the name.
        layout(list);
        View row = ShipOrderRun.viewWithText(list, "示例税票商贸有限公司");
        while (row.getParent() != list) row = (View) row.getParent();
        // The text view is climbed up to the list's direct child, the row itself, which is then
        // tapped.
        row.performClick();
        android.content.Intent detailsAsked = shadowOf(choose).getNextStartedActivityForResult().intent;
        ChooseInvoiceCompanyDetailsActivity details = ShipOrderRun.startNext(ChooseInvoiceCompanyDetailsActivity.class);
        ((EditText) details.findViewById(R.id.bank_name)).setText("工商银行南京分行");
        ((EditText) details.findViewById(R.id.bank_no)).setText("6222000099998888");
        ((EditText) details.findViewById(R.id.company_tel)).setText("02588886666");
        ((EditText) details.findViewById(R.id.company_add)).setText("南京市玄武区中山路1号");
        details.findViewById(R.id.comfir).performClick();
        ShipOrderRun.waitFor("the details saved", details::isFinishing);
        // Results are passed back by hand, innermost first: from the details screen to the
        // chooser, then from the chooser to the update screen. The main looper is idled after each
        // so the result handlers run.
        shadowOf(choose).receiveResult(detailsAsked, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(u).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("示例税票商贸有限公司", ((TextView) u.findViewById(R.id.tv_invoice_company_name)).getText().toString());
        EditText price = u.findViewById(R.id.et_invoice_Price);
        price.setText("");
        // An empty amount is refused with a toast before anything is sent.
        u.findViewById(cn.torroria.wallet.R.id.tvSure).performClick();
        assertEquals("请输入要开票的金额", toast());
        price.setText("2500");
        u.findViewById(cn.torroria.wallet.R.id.tvSure).performClick();
        ShipOrderRun.waitFor("the change", () -> u.isFinishing());
        // The amount 2500 is stored as "2500.00", and fbzInvoiceId holds the chosen company's user
        // id.
        assertEquals("2500.00", stored().get("invoicePrice").getAsString());
        assertEquals(company.id, stored().get("fbzInvoiceId").getAsString());
    }

    @Test
    public void theOrderIsReported() throws Exception {
        OrderDetailActivity a = open();
        // The first right toolbar button opens the report screen.
        a.findViewById(com.pelvotia.base.R.id.topbar_right_id_1).performClick();
        ReportActivity r = ShipOrderRun.startNext(ReportActivity.class);
        // Submitting before a report type is chosen is refused with a toast.
        r.findViewById(cn.torroria.wallet.R.id.tv_submit).performClick();
        assertEquals("请选择您要举报的类型", toast());
        r.findViewById(R.id.ll_check_1).performClick();
        ((EditText) r.findViewById(R.id.ev_content)).setText("司机中途加价");
        r.findViewById(cn.torroria.wallet.R.id.tv_submit).performClick();
        // Polls the admin report list until it has an entry; the last one is then taken as this
        // test's report.
        ShipOrderRun.waitFor("the report", ok(() -> ShipOrderRun.http("__admin/reports", null).getAsJsonArray("data").size() > 0));
        JsonObject report = last(ShipOrderRun.http("__admin/reports", null).getAsJsonArray("data"));
        // The freight number is what the screen sends as the problem description.
        assertEquals(freightNum, report.get("problemDescription").getAsString());
        assertEquals("司机中途加价", report.get("additionalDescription").getAsString());
        assertTrue(report.get("reportType").getAsString().length() > 0);
    }

    @Test
    public void aReceivedOrderIsPaidThroughThePayCenter() throws Exception {
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + freightNum, null);
        // Load, unload and the shipper's confirmation leave the order received but unpaid, which
        // shows the freight pay button.
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum, null);
        OrderDetailActivity a = open();
        ShipOrderRun.waitFor("the pay button", () -> a.mBtnSubmit.getVisibility() == View.VISIBLE
                && "支付运费".equals(a.mBtnSubmit.getText().toString()));
        a.mBtnSubmit.performClick();
        cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity pay =
                ShipOrderRun.startNext(cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity.class);
        cn.torroria.constants.pay.PayModel model = pay.getIntent().getParcelableExtra(cn.torroria.route.path.pay.PayCenterMainRoute.KEY_PAY_DATA);
        assertEquals(3000.0, model.getMoney(), 0.001);
        // Here the pay model's order id is the freight number, whereas the normal-goods screen
        // passes the bidId.
        assertEquals(freightNum, model.getOrderId());
        assertEquals("PAY_YUN_FEI", model.getPayTypeStr());
    }

    @Test
    public void anInvoiceIsAskedForAPaidReceivedAndRatedOrder() throws Exception {
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + freightNum, null);
        // Moves the order to paid, received and rated, the state in which the invoice button
        // shows.
        ShipOrderRun.pay(freightNum, "3000");
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum, null);
        ShipOrderRun.http("order/comment/v1/comment", "{\"freightNum\":\"" + freightNum + "\",\"score\":\"5\",\"comment\":\"准时到达\"}");
        // a company shipper (user type 0) invoices its orders
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", 0).edit().putString("userType", "0").commit();
        // FileUtils keeps the first context it is given in a static: let it read this test's preferences
        java.lang.reflect.Field files = com.torroria.ylgj.dao.FileUtils.class.getDeclaredField("mContext");
        files.setAccessible(true);
        // A static field takes null as its target.
        files.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        OrderDetailActivity a = open();
        ShipOrderRun.waitFor("the invoice button", () -> a.mBtnSubmit.getVisibility() == View.VISIBLE
                && "去开票".equals(a.mBtnSubmit.getText().toString()));
        a.mBtnSubmit.performClick();
        // A one-element array lets the lambda store the intent it finds.
        android.content.Intent[] next = new android.content.Intent[1];
        // The invoice screen is not started here; the test checks the next started intent's class
        // name.
        ShipOrderRun.waitFor("the invoice screen", () -> (next[0] = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(com.torroria.ylgj.android.publish.invoce.InVoceMainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void thePremiumOfAnInsuredOrderIsPaidAfterAgreeingToTheTerms() throws Exception {
        // Replaces the order from setup with an insured one; the premium expected below is 30.00.
        freightNum = com.torroria.shiporder.OrderMoreRun.insuredOrder("13800009002", "卫师傅", "100000");

        OrderDetailActivity a = open();
        ShipOrderRun.waitFor("the premium button", () -> a.mBtnSubmit.getVisibility() == View.VISIBLE
                && "支付保费".equals(a.mBtnSubmit.getText().toString()));
        ShipOrderRun.waitFor("the premium", () -> ShipOrderRun.shows(a.getWindow().getDecorView(), "30.00元"));
        // the pay click goes on only once the order's policy has been read (a separate request)
        java.lang.reflect.Field policy = OrderDetailActivity.class.getDeclaredField("insureByOrderModell");
        // insureByOrderModell is private; it is read by reflection to wait for the policy to load
        // before clicking.
        policy.setAccessible(true);
        ShipOrderRun.waitFor("the order's policy", ok(() -> policy.get(a) != null));
        a.mBtnSubmit.performClick();
        // With the terms unchecked, the click only shows a toast.
        assertEquals("请选阅读并同意相关协议", toast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife lets one click through a frame
        a.findViewById(R.id.ll_checkbox_premium).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife lets one click through a frame
        // With the box ticked, this click opens the pay center with the premium of 30 and the
        // insurance pay type.
        a.mBtnSubmit.performClick();
        cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity pay =
                ShipOrderRun.startNext(cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity.class);
        cn.torroria.constants.pay.PayModel model = pay.getIntent().getParcelableExtra(cn.torroria.route.path.pay.PayCenterMainRoute.KEY_PAY_DATA);
        assertEquals(30.0, model.getMoney(), 0.001);
        assertEquals("YLGJ_PAY_INSURANCE", model.getPayTypeStr());
    }

    @Test
    public void theOilPartOfAReceivedOrderIsPaidWithThePayPassword() throws Exception {
        freightNum = com.torroria.shiporder.OrderMoreRun.receivedOrderWithOil("13800009003", "尤师傅", "10", "500");
        OrderDetailActivity a = open();
        ShipOrderRun.waitFor("the oil button", () -> a.mBtnSubmit.getVisibility() == View.VISIBLE
                && "支付油费".equals(a.mBtnSubmit.getText().toString()));
        a.mBtnSubmit.performClick();
        ShipOrderRun.waitFor("the password pop", () -> ShipOrderRun.topWindowView().findViewById(R.id.et_pay_center_password) != null);
        View pop = ShipOrderRun.topWindowView();
        assertEquals("￥300.0", ((TextView) pop.findViewById(R.id.tv_pay_center_money)).getText().toString());
        ((EditText) pop.findViewById(R.id.et_pay_center_password)).setText("123456");
        // Entering the six-digit password alone triggers the payment; no submit button is tapped.
        // Until isPayDriver exists it reads as empty, so the wait holds until it is "2".
        ShipOrderRun.waitFor("the oil payment", ok(() -> "2".equals(stored().has("isPayDriver") ? stored().get("isPayDriver").getAsString() : "")));
        // The balance under tongLianMount is expected to be 200.00 after the oil payment.
        assertEquals("200.00", com.torroria.shiporder.OrderMoreRun.balance("tongLianMount"));
        // Once the oil part is paid, the same button offers the freight payment again.
        ShipOrderRun.waitFor("the freight button again", () -> "支付运费".equals(a.mBtnSubmit.getText().toString()));
    }

    /**
     * Returns the array's last element; an empty array throws, so callers wait for at least one
     * entry first.
     */
    private static JsonObject last(com.google.gson.JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
