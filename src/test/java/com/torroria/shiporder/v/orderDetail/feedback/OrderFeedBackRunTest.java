/*
 * Files a complaint on a loaded order from its detail menu and follows it through the states that
 * admin calls set. First the form rejects a short text; then a faked gallery result adds a photo
 * and the complaint is accepted. Admin status 2 and then 3 change the detail button from "催一下" to
 * "补充资料" to "评价", and each of these buttons is used in turn. The complaint's fields are read back
 * through complaint(), which takes the last entry of the admin listing.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import static com.torroria.shiporder.OrderMoreRun.layout;
import static com.torroria.shiporder.OrderMoreRun.ok;
import static com.torroria.shiporder.OrderMoreRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * From an order's detail the shipper files a complaint with a photo, sees it in the list and
 * its detail, urges support while it waits, adds material while it is handled, and rates how it was
 * handled once closed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFeedBackRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void aComplaintIsFiledUrgedSupplementedAndRated() throws Exception {
        ShipOrderRun.logIn("13900009401");
        String freightNum = ShipOrderRun.acceptedOrder("13800009401", "陈师傅");
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);

        SRouter.nav(new OderDetailRouter(freightNum));
        OrderDetailActivity detail = ShipOrderRun.startNext(OrderDetailActivity.class);
        ShipOrderRun.waitFor("the order", () -> AppRun.texts(detail.getWindow().getDecorView()).toString().contains(freightNum));
        // The top bar's second right button opens a menu in its own window, so it is found through
        // topWindowView rather than the activity.
        detail.findViewById(com.pelvotia.base.R.id.topbar_right_id_2).performClick();
        ShipOrderRun.waitFor("the menu", () -> ShipOrderRun.topWindowView().findViewById(R.id.tv_order_feedback) != null);
        ShipOrderRun.topWindowView().findViewById(R.id.tv_order_feedback).performClick();

        // no complaint yet: the complaint form, with a photo from the gallery
        OrderSumitFeedBackActivity form = ShipOrderRun.startNext(OrderSumitFeedBackActivity.class);
        assertEquals(freightNum, ((TextView) form.findViewById(R.id.order_num)).getText().toString());
        EditText content = form.findViewById(R.id.tv_content);
        content.setText("太慢");
        form.findViewById(R.id.sumbit).performClick();
        // "太慢" has two characters, under the five required, so the refusal is asserted at once
        // with no wait.
        assertEquals("请至少输入5个字符", toast());
        // The photo is added before the valid text, so the accepted submission carries both.
        addPhoto(form);
        content.setText("司机到了装货地两小时不装货");
        form.findViewById(R.id.sumbit).performClick();
        ShipOrderRun.waitFor("the confirmation", () -> ShipOrderRun.topWindowView().findViewById(R.id.toknow) != null);
        JsonObject work = complaint();
        assertEquals(freightNum, work.get("orderNum").getAsString());
        // A non-empty picture field shows the photo reached the backend with the complaint.
        assertTrue(work.get("complaintPicture").getAsString().length() > 0);
        ShipOrderRun.topWindowView().findViewById(R.id.toknow).performClick();

        // the list of the order's complaints, then its detail: waiting, so support can be urged
        OrderFeedBackListActivity list = ShipOrderRun.startNext(OrderFeedBackListActivity.class);
        OrderFeedBackDetailsActivity waiting = openDetail(list, "催一下");
        waiting.findViewById(R.id.sumbit).performClick();
        ShipOrderRun.waitFor("the urge pop", () -> ShipOrderRun.topWindowView().findViewById(R.id.ll_call) != null);
        ShipOrderRun.topWindowView().findViewById(R.id.ll_call).performClick();
        ShipOrderRun.waitFor("the service phone", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // support takes it on: the shipper adds material
        String workNum = work.get("workOrderNum").getAsString();
        // Status 2, with a URL-encoded handler name, moves the complaint to handled; the detail
        // button then reads "补充资料".
        ShipOrderRun.http("__admin/complaint/accept?status=2&name=%E5%AE%A2%E6%9C%8D&workOrderNum=" + workNum, null);
        OrderFeedBackDetailsActivity handled = openDetail(list, "补充资料");
        handled.findViewById(R.id.sumbit).performClick();
        OrderSumitFeedBackActivity more = ShipOrderRun.startNext(OrderSumitFeedBackActivity.class);
        ((EditText) more.findViewById(R.id.tv_content)).setText("装货地监控截图已补充");
        more.findViewById(R.id.sumbit).performClick();
        // One record in recordList is the single supplement just submitted.
        ShipOrderRun.waitFor("the record", ok(() -> complaint().getAsJsonArray("recordList").size() == 1));

        // closed: the shipper rates the handling
        ShipOrderRun.http("__admin/complaint/accept?status=3&result=%E5%B7%B2%E5%A4%84%E7%90%86&workOrderNum=" + workNum, null);
        OrderFeedBackDetailsActivity closed = openDetail(list, "评价");
        closed.findViewById(R.id.sumbit).performClick();
        OrderFeedBackEvaluteActivity rate = ShipOrderRun.startNext(OrderFeedBackEvaluteActivity.class);
        ((RatingBar) rate.findViewById(R.id._ra_score)).setRating(4);
        ((EditText) rate.findViewById(R.id._et_comment)).setText("处理及时");
        rate.findViewById(R.id._bt_submit).performClick();
        ShipOrderRun.waitFor("the rating", () -> rate.isFinishing());
        // The four stars set on the RatingBar come back as appraiseLevel 4, and fbzAppraiseStatus
        // 1 marks that the shipper rated.
        assertEquals(4, complaint().get("appraiseLevel").getAsInt());
        assertEquals(1, complaint().get("fbzAppraiseStatus").getAsInt());
    }

    /** Picks a photo as the gallery would answer the form's request. */
    private static void addPhoto(OrderSumitFeedBackActivity form) throws Exception {
        RecyclerView grid = form.findViewById(R.id.img_list);
        layout(grid);
        // The grid's first child is the add slot; clicking it starts the picker for a result.
        grid.getChildAt(0).performClick();
        // The pending request is kept so the answer goes back with that request's intent and
        // request code.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "complaint.jpg");
        // A small 40 by 30 bitmap written as JPEG gives the form a real file at the picked path.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        Intent result = PictureSelector.putIntentResult(Collections.singletonList(media));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The grid grows from one item to two once the picked photo is accepted.
        ShipOrderRun.waitFor("the photo", () -> grid.getAdapter().getItemCount() == 2);
    }

    /** Opens the first complaint of the list and waits for its action button. */
    private static OrderFeedBackDetailsActivity openDetail(OrderFeedBackListActivity list, String action) throws Exception {
        RecyclerView rows = list.findViewById(R.id.list);
        // Exactly one complaint is expected, since this test files one; the first row is then
        // opened.
        ShipOrderRun.waitFor("the complaints", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        layout(rows);
        rows.getChildAt(0).performClick();
        OrderFeedBackDetailsActivity d = ShipOrderRun.startNext(OrderFeedBackDetailsActivity.class);
        TextView button = d.findViewById(R.id.sumbit);
        // The button text follows the complaint's state, so waiting on it confirms the detail
        // loaded the state the caller expects.
        ShipOrderRun.waitFor("the button " + action, () -> action.equals(button.getText().toString()));
        return d;
    }

    private static JsonObject complaint() throws Exception {
        com.google.gson.JsonArray all = ShipOrderRun.http("__admin/complaints", null).getAsJsonArray("data");
        // Takes the last element of the admin listing; an empty listing makes the index -1 and the
        // get throws.
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
