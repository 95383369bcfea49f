package com.torroria.ylgj.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.torroria.wallet.api.WalletService;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.pay_password.SetPayPassBody;
import cn.torroria.wallet.model.pocket.PocketPayReq;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotia.base.net.ApiModel;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.publish.api.PublishService;
import com.torroria.publish.model.PublishResult;
import com.torroria.publish.model.RequirementResult;
import com.torroria.publish.model.publish.GoodsPushReq;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stub.backend.BackendServer;
import stub.backend.Store;

/**
 * The freight part of the backend stand-in through the app's own PublishService, WalletService,
 * models and EncrypUtil: a published source gets a bid from a driver account made by the admin
 * call, the shipper accepts it, and paying the order from the wallet needs the pay password: a
 * wrong one is refused and the balance stays; the right one lowers it and leaves a record.
 */
public class FreightStandInTest {
    private static final String PAY_KEY = "YOUR_ENCRYPT_KEY";

    private BackendServer server;
    private PublishService publish;
    private WalletService wallet;
    private String userId;
    private String token;
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        publish = retrofit.create(PublishService.class);
        wallet = retrofit.create(WalletService.class);
        Store.User u = server.store().createUser("13900000009");
        userId = u.id;
        token = server.store().openSession(u);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream();
             Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }

    private RequestBody encrypted(Object req) {
        JsonObject o = new JsonObject();
        o.addProperty("data", EncrypUtil.Encrypt(gson.toJson(req), PAY_KEY));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    /** Publishes 20 t at 150 yuan/t and returns its requirement number. */
    private String publishSource() {
        GoodsPushReq req = new GoodsPushReq();
        req.setFbzId(userId);
        req.setStartProvince("江苏省");
        req.setStartAddress("南京市");
        req.setArriveProvince("上海市");
        req.setArriveAddress("上海市");
        req.setGoodsType("钢材");
        req.setGoodsNumTon("20");
        req.setPriceUnit("1");
        req.setPrice("150");
        req.setPriceType("2");
        PublishResult r = publish.publishGoods(req, token).blockingFirst();
        assertEquals(r.getMessage(), "0", r.getState());
        return r.getData();
    }

    /** A driver account bids on the source and the shipper accepts it; returns the freight number. */
    private String acceptedOrder(String reqNum) throws Exception {
        assertEquals(0, get("__admin/driver/create?tel=13800000002&name=Wang&carType=flat&carLength=13").get("state").getAsInt());
        JsonObject bid = get("__admin/driver/bid?cyzTel=13800000002&requirementNum=" + reqNum).getAsJsonObject("data");
        assertEquals("3000.00", bid.get("payTotal").getAsString());
        JsonObject chosen = get("order/orderFreight/prepayFbzChooseCyz?cyzTel=13800000002&bidId=" + bid.get("id").getAsString());
        assertEquals(0, chosen.get("state").getAsInt());
        return chosen.get("data").getAsString();
    }

    private String balance() {
        WalletInfoModel info = wallet.getWalletInfo(userId, "1", "1", null, token).blockingFirst();
        return info.getData().getAmount();
    }

    private ApiModel pay(String freightNum, String password) {
        PocketPayReq req = new PocketPayReq();
        req.setUserId(userId);
        req.setFreightNum(freightNum);
        req.setPayPwd(password);
        req.setDealMoney("3000.00");
        req.setPayWay("0");
        return wallet.pocketPay(encrypted(req), token).blockingFirst();
    }

    @Test
    public void publishedSourceIsListedAndCanBeModifiedUntilACarrierIsChosen() throws Exception {
        String reqNum = publishSource();
        RequirementResult detail = publish.getRequirement(reqNum, "1", token).blockingFirst();
        assertEquals(0, detail.getState());
        assertEquals("20", detail.getData().getGoodsNumTon());
        JsonObject sending = get("order/orderRequirement/queryOrderList?pageSize=10&pageNum=1&state=4&fbzId=" + userId);
        assertEquals(1, sending.getAsJsonObject("data").get("total").getAsInt());

        GoodsPushReq change = new GoodsPushReq();
        change.setId(detail.getData().getId());
        change.setFbzId(userId);
        change.setStartProvince("江苏省");
        change.setStartAddress("南京市");
        change.setArriveProvince("浙江省");
        change.setArriveAddress("杭州市");
        change.setGoodsType("钢材");
        change.setGoodsNumTon("25");
        change.setPriceUnit("1");
        change.setPrice("150");
        assertEquals("0", publish.publishGoods(change, token).blockingFirst().getState());
        assertEquals("杭州市", publish.getRequirement(reqNum, "1", token).blockingFirst().getData().getArriveAddress());
        change.setGoodsNumTon("20");
        publish.publishGoods(change, token).blockingFirst();

        acceptedOrder(reqNum);
        assertNotEquals("0", publish.publishGoods(change, token).blockingFirst().getState());
        sending = get("order/orderRequirement/queryOrderList?pageSize=10&pageNum=1&state=4&fbzId=" + userId);
        assertEquals(0, sending.getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void walletPaymentNeedsThePayPasswordAndEnoughBalance() throws Exception {
        String freightNum = acceptedOrder(publishSource());

        // no pay password yet: refused
        assertFalse(pay(freightNum, "123456").isSuccess());
        SetPayPassBody pwd = new SetPayPassBody();
        pwd.setUserId(userId);
        pwd.setPassword("123456");
        assertTrue(wallet.setPayPassword(EncrypUtil.Encrypt(gson.toJson(pwd), PAY_KEY), token).blockingFirst().isSuccess());

        // not enough money: refused
        assertFalse(pay(freightNum, "123456").isSuccess());
        assertEquals(0, get("__admin/wallet/deposit?amount=5000&userId=" + userId).get("state").getAsInt());
        assertEquals("5000.00", balance());

        // wrong password: refused, balance unchanged
        ApiModel wrong = pay(freightNum, "654321");
        assertFalse(wrong.isSuccess());
        assertEquals("5000.00", balance());

        ApiModel paid = pay(freightNum, "123456");
        assertTrue(paid.getMessage(), paid.isSuccess());
        assertEquals("2000.00", balance());
        List<WalletDetailsResult.DataBean> records = wallet.getWalletDetailList(userId, "1", "1", "1", "20", null, token, null)
                .blockingFirst().getData();
        assertEquals("-3000.00", records.get(0).getTradeMoney());
        assertEquals("+5000.00", records.get(1).getTradeMoney());

        // paid once only
        assertFalse(pay(freightNum, "123456").isSuccess());
        assertEquals("2000.00", balance());
    }
}
