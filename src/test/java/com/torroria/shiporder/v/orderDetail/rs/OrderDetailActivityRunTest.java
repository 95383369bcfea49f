/*
 * Tests two final steps of an order on the rs detail screen under Robolectric: confirming receipt
 * and commenting on the driver. Setup logs in a shipper, has a driver accept an order and moves it
 * through load and unload with admin calls. open() then routes to the detail and waits until the
 * submit button is visible with the expected label.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.comment.RsCommentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the order detail screen: the shipper confirms receipt of goods the driver
 * has unloaded, and comments on the driver of a received and paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityRunTest {
    private String freightNum;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Before
    public void unloadedOrder() throws Exception {
        ShipOrderRun.logIn("13900003001");
        freightNum = ShipOrderRun.acceptedOrder("13800003001", "孙师傅");
        // Load before unload, so every test starts with goods unloaded and awaiting receipt.
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + freightNum, null);
    }

    private OrderDetailActivity open(String button) throws Exception {
        SRouter.nav(new OderDetailRouter(freightNum));
        OrderDetailActivity a = ShipOrderRun.startNext(OrderDetailActivity.class);
        // The label is compared as well as the visibility, since the one submit button serves
        // several actions.
        ShipOrderRun.waitFor("the button " + button, () -> a.mBtnSubmit.getVisibility() == View.VISIBLE
                && button.equals(a.mBtnSubmit.getText().toString()));
        return a;
    }

    private JsonObject order() throws Exception {
        return ShipOrderRun.order(freightNum);
    }

    @Test
    public void receiptOfUnloadedGoodsIsConfirmed() throws Exception {
        OrderDetailActivity a = open("确认签收");
        a.mBtnSubmit.performClick();
        // The confirm pop-up counts as open once the top window is no longer the activity's own.
        ShipOrderRun.waitFor("the confirm pop", () -> ShipOrderRun.topWindowView() != a.getWindow().getDecorView());
        ShipOrderRun.topWindowView().findViewById(com.torroria.android.ylgj.R.id.tv_confirm).performClick();
        // The wait's lambda cannot throw, so a failing order() call counts as not done yet.
        ShipOrderRun.waitFor("the receipt", () -> {
            try {
                return order().has("signTime");
            } catch (Exception e) {
                return false;
            }
        });
        // Either a new label or a hidden button shows that the detail reloaded after the receipt.
        ShipOrderRun.waitFor("the reloaded detail", () -> !"确认签收".equals(a.mBtnSubmit.getText().toString())
                || a.mBtnSubmit.getVisibility() != View.VISIBLE);
        // received and not paid yet: the order is to pay
        assertEquals("2", order().get("freightState").getAsString());
        assertEquals("0", order().get("settlePayState").getAsString());
    }

    @Test
    public void theDriverOfAReceivedPaidOrderIsCommentedOn() throws Exception {
        // Pays the 3000 freight and confirms the goods, so the detail offers the comment button.
        ShipOrderRun.pay(freightNum, "3000");
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum + "&fbzId=" + ShipOrderRun.userId, null);

        OrderDetailActivity a = open("去评价");
        a.mBtnSubmit.performClick();
        RsCommentActivity c = ShipOrderRun.startNext(RsCommentActivity.class);
        // Labels load on their own; seeing either one means they are in.
        ShipOrderRun.waitFor("the labels", () -> ShipOrderRun.viewWithText(c.getWindow().getDecorView(), "迟到") != null
                || ShipOrderRun.viewWithText(c.getWindow().getDecorView(), "准时到达") != null);
        ((RatingBar) c.findViewById(com.torroria.android.ylgj.R.id._ra_score)).setRating(5);
        // The rating of 5 set above is followed by waiting for this label before tapping it.
        ShipOrderRun.waitFor("the good labels", () -> ShipOrderRun.viewWithText(c.getWindow().getDecorView(), "准时到达") != null);
        ShipOrderRun.viewWithText(c.getWindow().getDecorView(), "准时到达").performClick();
        ((EditText) c.findViewById(com.torroria.android.ylgj.R.id._et_comment)).setText("货物完好，准时送达");
        c.findViewById(com.torroria.usercenter.R.id._bt_submit).performClick();
        ShipOrderRun.waitFor("the comment", () -> c.isFinishing());

        // fbzComment "1" marks the order as commented on, and the driver's score reads "5.0"
        // afterwards.
        assertEquals("1", order().get("fbzComment").getAsString());
        assertEquals("5.0", ShipOrderRun.driver("13800003001").get("score").getAsString());
    }
}
