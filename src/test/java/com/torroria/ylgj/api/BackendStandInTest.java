package com.torroria.ylgj.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.usercenter.api.IUserService;
import com.torroria.usercenter.model.UserInfoResultModel;
import com.torroria.usercenter.model.login.LoginReq;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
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

/**
 * The backend stand-in against the app's own user-centre API (IUserService), models and request
 * cipher (EncrypUtil): an SMS-code sign-up, then a login, each with a code the server issued and
 * read back from its admin call; wrong or reused codes are refused.
 */
public class BackendStandInTest {
    private static final String KEY = "SIGN_KEY_PLACEHOLDER";
    private static final String TEL = "13912345678";

    private BackendServer server;
    private IUserService api;
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IUserService.class);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendServer.PROPERTY);
    }

    /** The body the app sends for encrypted calls: {"data": EncrypUtil.Encrypt(json, key)}. */
    private RequestBody encrypted(Object req) {
        JsonObject o = new JsonObject();
        o.addProperty("data", EncrypUtil.Encrypt(gson.toJson(req), KEY));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    private String smsCodeFor(String tel) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "__admin/sms?tel=" + tel).openStream();
             Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject()
                    .getAsJsonObject("data").get("code").getAsString();
        }
    }

    private VeriCodeResult requestCode(String tel) {
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        req.setAppType(1);
        req.setUserType(1);
        req.setPassword("");
        return api.getVriyCode(encrypted(req)).blockingFirst();
    }

    @Test
    public void registerThenLoginWithIssuedSmsCodes() throws Exception {
        assertEquals(1, api.getTelHasRegister(TEL).blockingFirst().getData().getHasRegisterd());

        // sign-up: a wrong code is refused, the issued one creates the account
        assertTrue(requestCode(TEL).status());
        String code = smsCodeFor(TEL);
        RegisterReq reg = new RegisterReq();
        reg.setTel(TEL);
        reg.setInvatiCode("");
        reg.setRegisterAddress("somewhere");
        reg.setVcode(code.equals("000000") ? "000001" : "000000");
        RegisterResult refused = api.regist(encrypted(reg)).blockingFirst();
        assertFalse(refused.status());
        assertEquals(1, api.getTelHasRegister(TEL).blockingFirst().getData().getHasRegisterd());

        reg.setVcode(code);
        RegisterResult registered = api.regist(encrypted(reg)).blockingFirst();
        assertTrue(registered.getMessage(), registered.status());
        String id = registered.getData().getId();
        assertNotNull(id);
        assertNotNull(registered.getData().getToken());
        assertEquals(2, api.getTelHasRegister(TEL).blockingFirst().getData().getHasRegisterd());

        // the profile of the new account; "0" = not yet authenticated (the app then opens the auth guide)
        UserInfoResultModel info = api.getUserinfo(id).blockingFirst();
        assertEquals("0", info.getState());
        assertEquals(TEL, info.getData().getTel());
        assertEquals("0", info.getData().getState());

        // login with a fresh code; the used code does not work again
        assertTrue(requestCode(TEL).status());
        String loginCode = smsCodeFor(TEL);
        LoginReq login = new LoginReq();
        login.setTel(TEL);
        login.setVcode(loginCode);
        LoginResult in = api.login(encrypted(login)).blockingFirst();
        assertTrue(in.getMessage(), in.status());
        assertEquals(id, in.getData().getId());
        LoginResult replay = api.login(encrypted(login)).blockingFirst();
        assertFalse(replay.status());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNoAccountIsMade() throws Exception {
        String tel = "13700000001";
        assertTrue(requestCode(tel).status());
        String code = smsCodeFor(tel);
        LoginReq login = new LoginReq();
        login.setTel(tel);
        login.setVcode(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        LoginResult r = api.login(encrypted(login)).blockingFirst();
        assertFalse(r.status());
        assertEquals(1, api.getTelHasRegister(tel).blockingFirst().getData().getHasRegisterd());
    }

    /** The property moves every shipped base URL to the stand-in, keeping the path; unset, they stay. */
    @Test
    public void propertyPointsFlavorConfigAtTheStandIn() throws Exception {
        System.setProperty(BackendServer.PROPERTY, server.baseUrl());
        assertEquals(server.baseUrl(), freshFlavorConfig("BASE_URL_COMMON"));
        assertEquals(server.baseUrl(), freshFlavorConfig("BASE_URL"));
        assertEquals(server.baseUrl(), freshFlavorConfig("BASE_MALL_URL"));
        assertEquals(server.baseUrl() + "ylh-api/", freshFlavorConfig("common_oss"));
        System.clearProperty(BackendServer.PROPERTY);
        assertEquals("https://www.service.example:443/", freshFlavorConfig("BASE_URL_COMMON"));
    }

    /** Reads a field of config.FlavorConfig initialised anew (in its own class loader) now. */
    private static String freshFlavorConfig(String field) throws Exception {
        URL where = config.FlavorConfig.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader loader = new URLClassLoader(new URL[]{where}, null)) {
            return (String) Class.forName("config.FlavorConfig", true, loader).getField(field).get(null);
        }
    }
}
