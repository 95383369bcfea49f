package com.torroria.shiporder;

import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** What the order-detail, search, driver, complaint and batch run tests share beyond ShipOrderRun. */
public final class OrderMoreRun {
    private OrderMoreRun() {
    }

    /** The text of the last toast (the app's toaster shows a styled TextView). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A condition that may throw, for ShipOrderRun.waitFor. */
    public static BooleanSupplier ok(Callable<Boolean> c) {
        return () -> {
            try {
                return c.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
    }

    /**
     * A received, unpaid order of a new source that puts oilRate percent of the freight onto the
     * driver's oil card; the shipper's pay password is 123456 and amount is in its Allinpay account.
     */
    public static String receivedOrderWithOil(String driverTel, String driverName, String oilRate, String amount) throws Exception {
        com.torroria.publish.model.publish.GoodsPushReq req = new com.torroria.publish.model.publish.GoodsPushReq();
        req.setFbzId(ShipOrderRun.userId);
        req.setStartProvince("江苏省");
        req.setStartAddress("南京市");
        req.setArriveProvince("上海市");
        req.setArriveAddress("上海市");
        req.setGoodsType("钢材");
        req.setGoodsNumTon("20");
        req.setPriceUnit("1");
        req.setPrice("150");
        req.setPriceType("2");
        req.setCarType("平板");
        req.setCarLength("13");
        req.setCarLengthMax("13");
        req.setDist("300");
        req.setOilRate(oilRate);
        String reqNum = ShipOrderRun.http("order/orderRequirement/addOrUpdate", new com.google.gson.Gson().toJson(req)).get("data").getAsString();
        com.google.gson.JsonObject bid = ShipOrderRun.bid(reqNum, driverTel, driverName);
        String num = ShipOrderRun.http("order/orderFreight/prepayFbzChooseCyz?cyzTel=" + driverTel + "&bidId=" + bid.get("id").getAsString(), null)
                .get("data").getAsString();
        ShipOrderRun.http("__admin/order/load?freightNum=" + num, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + num, null);
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + num, null);
        ShipOrderRun.http("__admin/wallet/deposit?account=5&amount=" + amount + "&userId=" + ShipOrderRun.userId, null);
        String pwd = "{\"userId\":\"" + ShipOrderRun.userId + "\",\"password\":\"123456\"}";
        ShipOrderRun.http("pay/wallet/api/v1/setPayPassword?data="
                + java.net.URLEncoder.encode(com.torroria.common.Sigin.EncrypUtil.Encrypt(pwd, "YOUR_ENCRYPT_KEY"), "UTF-8"), null);
        return num;
    }

    /** An accepted order of a new source published insured for goodsValue yuan: returns its freight number. */
    public static String insuredOrder(String driverTel, String driverName, String goodsValue) throws Exception {
        com.torroria.publish.model.publish.GoodsPushReq req = new com.torroria.publish.model.publish.GoodsPushReq();
        req.setFbzId(ShipOrderRun.userId);
        req.setStartProvince("江苏省");
        req.setStartAddress("南京市");
        req.setArriveProvince("上海市");
        req.setArriveAddress("上海市");
        req.setGoodsType("钢材");
        req.setGoodsNumTon("20");
        req.setGoodsValue(goodsValue);
        req.setInsurance("1");
        req.setPriceUnit("1");
        req.setPrice("150");
        req.setPriceType("2");
        req.setCarType("平板");
        req.setCarLength("13");
        req.setCarLengthMax("13");
        req.setDist("300");
        String reqNum = ShipOrderRun.http("order/orderRequirement/addOrUpdate", new com.google.gson.Gson().toJson(req)).get("data").getAsString();
        com.google.gson.JsonObject bid = ShipOrderRun.bid(reqNum, driverTel, driverName);
        return ShipOrderRun.http("order/orderFreight/prepayFbzChooseCyz?cyzTel=" + driverTel + "&bidId=" + bid.get("id").getAsString(), null)
                .get("data").getAsString();
    }

    /** The balance of a wallet sub-account of the logged-in shipper, as the stand-in holds it. */
    public static String balance(String field) throws Exception {
        for (com.google.gson.JsonElement e : ShipOrderRun.http("__admin/wallets", null).getAsJsonArray("data")) {
            if (ShipOrderRun.userId.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject().get(field).getAsString();
        }
        throw new AssertionError("no wallet");
    }

    /**
     * Waits for the list to show n rows and then to stay unchanged for half a second: a screen may load its list
     * twice (a spinner reporting its first selection), and a later answer replaces the rows, and any choice made in them.
     */
    public static void waitForRows(String what, android.support.v7.widget.RecyclerView rows, int n) throws InterruptedException {
        ShipOrderRun.waitFor(what, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == n);
        int[] changes = {0};
        rows.getAdapter().registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        long end = System.currentTimeMillis() + 30000;
        for (int seen = -1; seen != changes[0]; ) {
            seen = changes[0];
            for (long quiet = System.currentTimeMillis() + 500; System.currentTimeMillis() < quiet; Thread.sleep(30)) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " to settle");
        }
        ShipOrderRun.waitFor(what, () -> rows.getAdapter().getItemCount() == n);
    }

    /** Lays a view out at phone size, so a list binds its rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
