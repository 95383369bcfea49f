/*
 * Builds the JSON request messages sent to the backend and sets up PassGuard secure keyboards for
 * password, ID and payment-code fields. The two header builders wrap a request body in a head that
 * carries an authcode chosen by service id, the device id, a serial number, a timestamp, a channel
 * and the SDK version. They log the message and can encrypt it by service id. getPwdyz sends one
 * of these messages through OkMgrHelper and writes the returned value into an edit as its cipher
 * key. The PassGuard init methods load the native library, set a class-wide license, configure the
 * edit and call initPassGuardKeyBoard last; each call overwrites the license set by the one
 * before.
 */
package com.mirorix.sxsdk.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.passguard.PassGuardEdit;
import cn.passguard.doAction;

import com.mirorix.sxsdk.SdkMgr;
import com.mirorix.sxsdk.store.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.security.crypto.CryptoHelper;
import com.mirorix.sxsdk.security.crypto.ReqSnEncoder;
import com.mirorix.sxsdk.helper.DeviceHelper;
import com.mirorix.sxsdk.helper.JsonHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Method;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonData {

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is only used inside the
     * synchronized block below. Locale.US keeps the digits ASCII on any device locale.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Returns the current time as "yyyy-MM-dd HH:mm:ss", 19 characters, for the trandatetime head
     * field.
     */
    public static String GetNowDateTime() {
        final Date nowTime = new Date();
        synchronized (dateTimeFormat) {
            return dateTimeFormat.format(nowTime);
        }
    }

    /**
     * Wraps reqJsonObj as {baseName: {"msghead": head, "msgreq": reqJsonObj}} and returns it as
     * text. CryptoHelper encrypts it with the service's commonId when isEncrypted is exactly 1;
     * any other value returns plain JSON. A JSONException is logged and the empty string is
     * returned instead of a thrown exception.
     */
    public static String SetJsonHeadReqMsg(JSONObject reqJsonObj, ServiceCodeEnum servicecode, int isEncrypted) {

        String jsonString = "";
        JSONObject allText = new JSONObject();
        JSONObject msgHead = new JSONObject();
        try {

            JSONObject json = new JSONObject();
            // Authcode rule: ids 74 and 195 send an empty authcode and the ids listed next send
            // the fixed value. Every other id sends UrlConfig.authCode, falling back to the same
            // fixed value when that is null or empty.
            if (servicecode.getCommonId() == 74 || servicecode.getCommonId() == 195) {
                msgHead.put("authcode", "");
            } else {
                if (servicecode.getCommonId() == 701
                        || servicecode.getCommonId() == 220
                        || servicecode.getCommonId() == 227
                        || servicecode.getCommonId() == 221
                        || servicecode.getCommonId() == 224
                        || servicecode.getCommonId() == 226
                        || servicecode.getCommonId() == 311) {
                    msgHead.put("authcode", "123456");
                } else {
                    String authCode = "123456";
                    if(!TextUtils.isEmpty(UrlConfig.authCode)){
                        authCode = UrlConfig.authCode;
                    }
                    msgHead.put("authcode", authCode);
                }
            }
            // emptyToNull turns an empty device id into null, and org.json's put removes the key
            // for a null value, so "devno" is left out rather than sent empty.
            msgHead.put("devno", emptyToNull(DeviceHelper.getDeviceId()));
            // Unlike the new-layout builder, reqsn is put without emptyToNull, so a failed
            // encoding sends an empty string here.
            msgHead.put("reqsn", getReqsn());
            msgHead.put("trandatetime", GetNowDateTime());
            msgHead.put("tranchannel", "007");

            msgHead.put("servicename", servicecode.getServiceName());

            msgHead.put("version", SdkMgr.getVersionName());

            // putOpt ignores null values, so a null reqJsonObj gives a message with a head and no
            // "msgreq" key.
            json.putOpt("msghead", msgHead);

            json.putOpt("msgreq", reqJsonObj);

            allText.putOpt(servicecode.getBaseName(), json);


            // The log tags the message with "serviceName(commonId)", e.g. "uuid(2004)" for
            // GETPASSVALUE with its declared values.
            Logs.i("my", "\u8bf7\u6c42\u62a5\u6587\u3010" + String.format("%s(%s)", servicecode.getServiceName(), servicecode.getCommonId()) + "\u3011" + allText.toString());

            if (isEncrypted == 1) {
                jsonString = CryptoHelper.getInstance().encrypt(allText.toString(), servicecode.getCommonId());

            } else {
                jsonString = allText.toString();
            }

        } catch (JSONException e) {
            Logs.i("my", e.toString());
            e.printStackTrace();
        }

        return jsonString;
    }

    /**
     * Builds the newer layout {"head": head, "body": reqJsonObj}, whose head also carries
     * userinfo, a configurable tranchannel and a dash-free UUID. Encryption and JSONException
     * handling work as in SetJsonHeadReqMsg.
     */
    public static String SetJsonNewHeadReqMsg(JSONObject reqJsonObj, ServiceCodeEnum servicecode, int isEncrypted) {
        String jsonString = "";
        JSONObject msgHead = new JSONObject();
        try {
            JSONObject allText = new JSONObject();
            if (servicecode.getCommonId() == 74 || servicecode.getCommonId() == 195) {
                msgHead.put("authcode", "");
            } else {


                // Same authcode rule as the older builder, except that id 701 is not in this
                // fixed-value list, so 701 uses UrlConfig.authCode when it is set.
                if (servicecode.getCommonId() == 220
                        || servicecode.getCommonId() == 227
                        || servicecode.getCommonId() == 221
                        || servicecode.getCommonId() == 224
                        || servicecode.getCommonId() == 226
                        || servicecode.getCommonId() == 311) {
                    msgHead.put("authcode", "123456");
                } else {
                    String authCode = "123456";
                    if(!TextUtils.isEmpty(UrlConfig.authCode)){
                        authCode = UrlConfig.authCode;
                    }
                    msgHead.put("authcode", authCode);
                }
            }
            // userinfo is put as PrefsHelper returns it; a null value drops the key.
            msgHead.put("userinfo", PrefsHelper.getUserInfo());
            msgHead.put("devno", emptyToNull(DeviceHelper.getDeviceId()));
            // An empty reqsn or time is turned into null here, so the key is omitted instead of
            // sent empty.
            msgHead.put("reqsn", emptyToNull(getReqsn()));
            msgHead.put("trandatetime", emptyToNull(GetNowDateTime()));
            String tranchannel;
            // UrlConfig.tranChannel must be non-null, since isEmpty is called on it; an empty
            // value selects the built-in test channel.
            if (UrlConfig.tranChannel.isEmpty()) {
                tranchannel = "10003000Test";
            } else {
                tranchannel = UrlConfig.tranChannel;
            }
            msgHead.put("tranchannel", tranchannel);
            // A random UUID's text has 36 characters; removing its four dashes leaves 32 hex
            // digits.
            UUID uuid = UUID.randomUUID();
            String uuidText = uuid.toString();
            String uuidHex;
            if(!TextUtils.isEmpty(uuidText)){
                uuidHex = uuidText.replaceAll("-", "");
            }else{
                uuidHex = uuidText;
            }
            msgHead.put("uuid",emptyToNull(uuidHex));

            msgHead.put("servicename", servicecode.getServiceName());

            msgHead.put("version", SdkMgr.getVersionName());

            allText.putOpt("head", msgHead);

            allText.putOpt("body", reqJsonObj);

            Logs.i("my", "\u8bf7\u6c42\u62a5\u6587" + allText.toString());

            if (isEncrypted == 1) {
                jsonString = CryptoHelper.getInstance().encrypt(allText.toString(), servicecode.getCommonId());

            } else {
                jsonString = allText.toString();
            }

        } catch (JSONException e) {
            Logs.i("my", e.toString());
            e.printStackTrace();
        }

        return jsonString;
    }

    /**
     * Maps null or "" to null, so that JSONObject.put drops the key; any other string is returned
     * unchanged.
     */
    private static String emptyToNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str;
    }

    /**
     * Joins the getDeviceId result to the Android release as "<id>|system<release>", e.g.
     * "a[]|system10" when the IMEI cannot be read on release 10.
     */
    public static String getClientDeviceInfo(Context context) {

        String phoneInfo = "";
        String deviceId = getDeviceId(context);

        try {

            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);

            String serialNo = (String) get.invoke(c, "ro.serialno");

        } catch (Exception e) {
        }

        phoneInfo = deviceId + "|system" + Build.VERSION.RELEASE;

        return phoneInfo;
    }

    /**
     * Reads this app's versionCode through PackageManager and returns 0 when the lookup throws
     * NameNotFoundException.
     */
    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The context is ignored; the name comes from SdkMgr, the same value both header builders send
     * as "version".
     */
    public static String getVersionName(Context context) {
        return SdkMgr.getVersionName();
    }

    /**
     * Builds a request serial number from a random number and the current time, encoded.
     */
    public static String getReqsn() {

        Date date = new Date();

        // A new formatter is made on each call, so no lock is needed here, unlike GetNowDateTime.
        Format dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

        final Random rd = new Random();
        // The random part is a long from 0 to 999999 with no zero padding, followed by the
        // 14-digit timestamp. For example, nextDouble 0.004271 gives "4271" and an 18-character
        // string, so lengths run from 15 to 20.
        String strReqsn = (long) (rd.nextDouble() * 1000000) + dateFormat.format(date);

        // If encode or bytesToString throws, the method returns the empty string.
        ReqSnEncoder reqSnEncoder = new ReqSnEncoder();
        String strResult = "";
        try {
            byte[] buffer = reqSnEncoder.encode(strReqsn);
            strResult = ReqSnEncoder.bytesToString(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strResult;
    }

    /**
     * Returns "imei|" followed by the IMEI, or "a[]" when it cannot be read.
     */
    public static String getDeviceId(Context context) {
        // The builder holds "a[" before the TelephonyManager lookup, so the catch path only has to
        // close it to "a[]".
        StringBuilder deviceId = new StringBuilder();

        deviceId.append("a");
        try {
            deviceId.append("[");

            // Any exception here falls through to "a[]", including a SecurityException from
            // getDeviceId or a null manager. A null IMEI is concatenated as the text "imei|null".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            return "imei|" + tm.getDeviceId();

        } catch (Exception e) {
            e.printStackTrace();
            return deviceId.append("]").toString();
        }
    }

    /**
     * Requests the password cipher factor and sets it on the given edit.
     *
     * @param editPass
     * @param callback
     */
    public static void getPwdyz(final PassGuardEdit editPass,final ReqApiCallBack<HashMapParams> callback) {
        // isLogin "0" goes in the body of an encrypted new-layout GETPASSVALUE request.
        HashMapParams params = new HashMapParams().add("isLogin","0");
        RequestCall requestCall = OkMgrHelper.createRequestBody(SetJsonNewHeadReqMsg(params.toJSONObject(), ServiceCodeEnum.GETPASSVALUE, 1));
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "\u83b7\u53d6\u5bc6\u7801\u56e0\u5b50\u5931\u8d25:" + e.toString());
                if (callback != null) {
                    callback.fail("\u83b7\u53d6\u5bc6\u7801\u56e0\u5b50\u5931\u8d25");
                }
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    // The response is decrypted before parsing. statusCode is read from the top
                    // level and the payload from "body".
                    String strDecrypted = ToolsHelper.decrypt(response);
                    Logs.i("my", "\u83b7\u53d6\u5bc6\u7801\u56e0\u5b50\u6210\u529f");

                    JSONObject jsonObj = new JSONObject(strDecrypted);

                    JSONObject jsonRsp = jsonObj.getJSONObject("body");
                    String status = jsonObj.getString("statusCode");
                    // On "200" the whole body becomes the callback result, and its "value" is set
                    // as the edit's cipher key before success runs, so the edit is ready when the
                    // callback sees it.
                    if ("200".equals(status)) {
                        final HashMapParams result = JsonHelper.jsonToMap(jsonRsp);
                        jsonRsp.getString("key");
                        final String value = jsonRsp.getString("value");
                        editPass.setCipherKey(value);
                        if (callback != null) {
                            callback.success(result);
                        }
                    } else {
                        // Any other status reports the body's "retshow" text.
                        if (callback != null) {
                            callback.fail(jsonRsp.getString("retshow"));
                        }
                    }

                } catch (Exception e) {
                    // A parse or key error, such as a missing body, statusCode, value or retshow,
                    // reports the decrypted raw response instead.
                    if (callback != null) {
                        callback.fail(ToolsHelper.decrypt(response));
                    }
                }
            }
        });
    }


    /**
     * Sets up a login-password edit: encrypted, at most 16 characters, no key reordering, with the
     * regex below. checkType must be non-null because equals is called on it.
     */
    public static void initPassGuard(final PassGuardEdit editPassword, String checkType, final View parentView) {
        // The first successful load of a library name loads it, and later calls with the same name
        // are ignored, so every init method can call this.
        System.loadLibrary("PassGuard");
        // On keyboard hide, this resets the padding and leaves empty input alone. Input shorter
        // than 8 is cleared with a toast; otherwise checkMatch false, meaning no match with the
        // regex set below, clears it with the same toast.
        doAction hideAction = new doAction() {
            @Override
            public void doActionFunction() {
                // post puts the work on the edit's message queue, so padding and clearing run on
                // its UI thread.
                editPassword.post(new Runnable() {
                    @Override
                    public void run() {
                        if (parentView != null) {
                            parentView.setPadding(0, 0, 0, 0);
                        }
                        if (TextUtils.isEmpty(editPassword.getText())) return;
                        if (editPassword.getLength() < 8) {
                            editPassword.clear();
                            ToastHelper.showToast("\u767b\u5f55\u5bc6\u7801\u987b\u75318-16\u4f4d\u6570\u5b57\u3001\u5b57\u6bcd\u6216\u7b26\u53f7\u6df7\u5408\u7ec4\u6210\u3002");
                        } else {
                            if (!editPassword.checkMatch()) {
                                editPassword.clear();
                                ToastHelper.showToast("\u767b\u5f55\u5bc6\u7801\u987b\u75318-16\u4f4d\u6570\u5b57\u3001\u5b57\u6bcd\u6216\u7b26\u53f7\u6df7\u5408\u7ec4\u6210\u3002");
                            }
                        }
                    }
                });
            }
        };
        // On keyboard show, this pads parentView's bottom by the keyboard height so the content
        // stays above the keyboard.
        doAction showAction = new doAction() {
            @Override
            public void doActionFunction() {
                editPassword.post(new Runnable() {
                    @Override
                    public void run() {
                        int keyBoardHeigth = editPassword.getKeyboardHeight();
                        if (parentView != null) {
                            parentView.setPadding(0, 0, 0, keyBoardHeigth);
                        }
                        Logs.i("===========\u9ad8\u5ea6\u4e3a\uff1a" + keyBoardHeigth);
                    }
                });
            }
        };

        // Keyboard show/hide handling only for check type "1"
        if (checkType.equals("1")) {
            editPassword.setKeyBoardShowAction(showAction);
            editPassword.setKeyBoardHideAction(hideAction);
        }
        // setLicense is static, so this license is class-wide until another init method sets its
        // own.
        PassGuardEdit.setLicense(UrlConfig.passGuardLicense);
        editPassword.setEncrypt(true);
        editPassword.setMaxLength(16);
        editPassword.setButtonPress(true);
        editPassword.setReorder(PassGuardEdit.KEY_NONE_CHAOS);
        editPassword.setClip(false);

        // 8-16 characters, not only digits, only letters or only symbols
        String patternStr = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,16}$";
        // Examples: "abc12345" is 8 long and passes all three lookaheads; "12345678" fails the
        // digits-only lookahead and "abcdefgh" fails the letters-only one, so the hide action
        // clears them.
        editPassword.setMatchRegex(patternStr);

        editPassword.setWatchOutside(true);
        // Called only after every setting above.
        editPassword.initPassGuardKeyBoard();
    }

    /**
     * Sets up an ID-number edit: up to 18 characters on the ID number pad, unencrypted, with no
     * show/hide actions and no regex.
     */
    public static void initIDPassGuard(final PassGuardEdit editID) {
        System.loadLibrary("PassGuard");

        // This calls the same static setLicense through the instance, with the login license.
        editID.setLicense(UrlConfig.passGuardLicense);
        editID.setMaxLength(18);
        editID.setEncrypt(false);
        editID.useNumberPad(true);
        editID.setNumberPadType(PassGuardEdit.NUMPAD_TYPE_ID);
        editID.setClip(false);
        editID.setButtonPress(true);
        editID.initPassGuardKeyBoard();
    }


    /**
     * Sets up a six-digit payment code with the same show/hide actions and keys as
     * initBankNumberPassGuard, but this method sets no match regex.
     */
    public static void initBankNumberPassGuardWithoutRegex(final PassGuardEdit editBankNumber,
                                                          final LinearLayout container) {
        System.loadLibrary("PassGuard");
        doAction showAction = new doAction() {

            @Override
            public void doActionFunction() {
                editBankNumber.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = editBankNumber.getKeyboardHeight();
                        if (container != null) {
                            container.setPadding(0, 0, 0, height);
                        }
                    }
                });
            }
        };

        doAction hideAction = new doAction() {

            @Override
            public void doActionFunction() {
                editBankNumber.post(new Runnable() {
                    @Override
                    public void run() {
                        if (container != null) {
                            container.setPadding(0, 0, 0, 0);
                        }
                        if (TextUtils.isEmpty(editBankNumber.getText())) return;

                        // Exact-length rule: any non-empty length other than 6 is cleared.
                        if (editBankNumber.getLength() != 6) {
                            editBankNumber.clear();
                            ToastHelper.showToast("\u652f\u4ed8\u5bc6\u7801\u4e3a6\u4f4d\u6570\u5b57\uff0c\u4e0d\u80fd\u5305\u542b6\u4e2a\u8fde\u7eed\u6570\u5b57\u62165\u4f4d\uff08\u542b\uff09\u4ee5\u4e0a\u91cd\u590d\u6570\u5b57\u3002");
                        } else {
                            if (editBankNumber.checkMatch()) {
                                editBankNumber.clear();
                                ToastHelper.showToast("\u652f\u4ed8\u5bc6\u7801\u4e3a6\u4f4d\u6570\u5b57\uff0c\u4e0d\u80fd\u5305\u542b6\u4e2a\u8fde\u7eed\u6570\u5b57\u62165\u4f4d\uff08\u542b\uff09\u4ee5\u4e0a\u91cd\u590d\u6570\u5b57\u3002");
                            }
                        }
                    }
                });
            }
        };

        editBankNumber.setKeyBoardShowAction(showAction);
        editBankNumber.setKeyBoardHideAction(hideAction);

        // The payment license replaces any earlier license class-wide. The ECC key and public key
        // both come from UrlConfig.
        PassGuardEdit.setLicense(UrlConfig.payPassGuardLicense);
        editBankNumber.setEccKey(UrlConfig.eccKey);

        editBankNumber.setPublicKey(UrlConfig.publicKey);
        editBankNumber.setEncrypt(true);
        editBankNumber.setMaxLength(6);
        editBankNumber.setButtonPress(true);
        editBankNumber.setClip(false);
        editBankNumber.useNumberPad(true);
        editBankNumber.setReorder(PassGuardEdit.KEY_NONE_CHAOS);
        editBankNumber.setWatchOutside(true);

        editBankNumber.initPassGuardKeyBoard();
    }

    /**
     * Sets up an encrypted six-digit payment code on the number pad. The hide action clears input
     * whose length is not 6, or which matches the forbidden-pattern regex below.
     */
    public static void initBankNumberPassGuard(final PassGuardEdit editBankNumber, final LinearLayout layout) {
        System.loadLibrary("PassGuard");
        doAction showAction = new doAction() {

            @Override
            public void doActionFunction() {
                editBankNumber.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = editBankNumber.getKeyboardHeight();
                        if (layout != null) {
                            layout.setPadding(0, 0, 0, height);
                        }
                    }
                });
            }
        };

        doAction hideAction = new doAction() {

            @Override
            public void doActionFunction() {
                editBankNumber.post(new Runnable() {
                    @Override
                    public void run() {
                        if (layout != null) {
                            layout.setPadding(0, 0, 0, 0);
                        }
                        if (TextUtils.isEmpty(editBankNumber.getText())) return;

                        if (editBankNumber.getLength() != 6) {
                            editBankNumber.clear();
                            ToastHelper.showToast("\u652f\u4ed8\u5bc6\u7801\u4e3a6\u4f4d\u6570\u5b57\uff0c\u4e0d\u80fd\u5305\u542b6\u4e2a\u8fde\u7eed\u6570\u5b57\u62165\u4f4d\uff08\u542b\uff09\u4ee5\u4e0a\u91cd\u590d\u6570\u5b57\u3002");
                        } else {
                            // The regex here describes forbidden codes, so a match (checkMatch
                            // true) clears the input; this is the reverse of the login check.
                            if (editBankNumber.checkMatch()) {
                                editBankNumber.clear();
                                ToastHelper.showToast("\u652f\u4ed8\u5bc6\u7801\u4e3a6\u4f4d\u6570\u5b57\uff0c\u4e0d\u80fd\u5305\u542b6\u4e2a\u8fde\u7eed\u6570\u5b57\u62165\u4f4d\uff08\u542b\uff09\u4ee5\u4e0a\u91cd\u590d\u6570\u5b57\u3002");
                            }
                        }
                    }
                });
            }
        };

        editBankNumber.setKeyBoardShowAction(showAction);
        editBankNumber.setKeyBoardHideAction(hideAction);

        PassGuardEdit.setLicense(UrlConfig.payPassGuardLicense);
        editBankNumber.setEccKey(UrlConfig.eccKey);

        editBankNumber.setPublicKey(UrlConfig.publicKey);
        editBankNumber.setEncrypt(true);
        editBankNumber.setMaxLength(6);
        editBankNumber.setButtonPress(true);
        editBankNumber.setClip(false);
        editBankNumber.useNumberPad(true);
        editBankNumber.setReorder(PassGuardEdit.KEY_NONE_CHAOS);
        editBankNumber.setWatchOutside(true);

        /* Matches 6 ascending or descending consecutive digits, or a digit repeated 5 or more times */
        String patternStr = "^(?:(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5}\\d|(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5}\\d)$|^.*(.)\\1{4}.*$|^.*(.)\\1{5}.*$";
        // Examples: "123456" matches the ascending run, where 1 to 5 each see the next digit ahead
        // and \d takes the 6. "100000" matches through 0 repeated five times. "135790" matches
        // nothing and is kept.
        editBankNumber.setMatchRegex(patternStr);
        editBankNumber.initPassGuardKeyBoard();
    }
}
