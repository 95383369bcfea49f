/*
 * Runs the card-scanning flow chosen by the "type" argument. For ID cards it scans the front and
 * shows a preview that can retake or continue. It then scans and previews the back, building one
 * Bundle of recognised fields along the way. The last step either opens the requested target
 * activity or returns that Bundle as the result. For bank cards it scans once and returns the card
 * number in the result intent. Every scan starts only after the permission callback succeeds and
 * the camera check passes.
 */
package com.mirorix.sxsdk.activity.ocr;

import ocr.scanner.engine.bankcard.core.bean.BankCardResult;
import ocr.scanner.engine.idcard.bean.IdCardInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.fanpermission.PermissionCallback;
import com.mirorix.sxsdk.fanpermission.PermissionManager;
import com.mirorix.sxsdk.helper.DeviceHelper;
import com.mirorix.sxsdk.helper.DialogHelper;
import com.mirorix.sxsdk.helper.FileHelper;
import com.mirorix.sxsdk.helper.Logs;

import org.json.JSONException;
import org.json.JSONObject;

public class OCRMainActivity extends BaseActivity {

    // 扫描类型 1 身份证 2 银行卡
    String scanType;
    /**
     * Caller-supplied Bundle, passed on under "params" when the ID card flow opens targetActivity.
     */
    Bundle extraBundle;
    /**
     * Activity to open once the ID card back is confirmed. When this is null, the fields are
     * returned with setResult instead.
     */
    Class targetActivity;

    @Override
    protected void onParseArguments(Bundle args) {
        // Arguments are read once here and used by initView and the scan callbacks. A missing key
        // leaves the matching field null.
        this.scanType = args.getString("type");
        this.extraBundle = args.getBundle("bundle");
        this.targetActivity = (Class) args.getSerializable("toActivity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_ocr_main;
    }

    @Override
    protected void initView() {
        // Any scanType other than "1" gets the bank card title, but only "1" and "2" set up a
        // scan.
        setTitleBar("1".equals(scanType) ? "扫描身份证" : "扫描银行卡", null);
        // For ID cards, the permission request waits for the start button. It asks for both camera
        // and storage, and its settings tip can be dismissed.
        if ("1".equals(scanType)){
            findViewById(R.id.btn_orc_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionManager.with(currentActivity)
                            .addPermission(Manifest.permission.CAMERA)
                            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setCallback(new PermissionCallback() {
                                @Override
                                public void permissionRequestSuccess() {
                                    // Scanning begins only from the success callback. A denial
                                    // starts no scan.
                                    handleScanType(scanType);
                                }

                                @Override
                                public void permissionRequestFail(String[] fail, String[] grant, String[] deny) {

                                }
                            })
                            .settingTip().setCancelable(true).setMessage("请前往设置->应用->【" + PermissionManager.getAppName((Context) OCRMainActivity.this.currentActivity) + "】->权限中打开相关权限，否则功能无法正常运行！")
                            .done().request();
                }
            });
        }else if ("2".equals(scanType)){
            // For bank cards, only the camera permission is requested, as soon as the view is
            // built and without a button. Its settings tip cannot be cancelled.
            PermissionManager.with(currentActivity)
                    .addPermission(Manifest.permission.CAMERA)
                    .setCallback(new PermissionCallback() {
                        @Override
                        public void permissionRequestSuccess() {
                            handleScanType(scanType);
                        }

                        @Override
                        public void permissionRequestFail(String[] fail, String[] grant, String[] deny) {

                        }
                    })
                    .settingTip().setCancelable(false).setMessage("请前往设置->应用->【" + PermissionManager.getAppName((Context) currentActivity) + "】->权限中打开相关权限，否则功能无法正常运行！")
                    .done().request();
        }
    }

    /**
     * Checks the camera with DeviceHelper even after the grant. When that check fails, it shows a
     * tips dialog instead of scanning.
     */
    private void handleScanType(String scanType) {
        if (DeviceHelper.isCameraCanUse()) {
            if ("1".equals(scanType)) {
                startIdCardScan();
            } else if ("2".equals(scanType)) {
                startBankCardScan();
            }
        }else {
            DialogHelper.showTipsDialog(currentActivity, "相机权限已被禁用，请在应用管理中启用相机权限。");
        }
    }

    private void startIdCardScan() {
        // The front scan passes "ocrflag" "001", while startBackIdCardScan passes "002" to the
        // same scanner page.
        HashMapParams params = new HashMapParams().add("ocrflag","001");
        startPageForResult(IDcardScanActivity.class, params, new StartForResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == IDcardScanActivity.RESULT_SCANNED && data != null) {
                    IdCardInfo mIdCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    if (mIdCardInfo != null) {
                        try {
                            // The scanner returns the recognised text as bytes, which are decoded
                            // as GBK before JSON parsing.
                            String jsonString = new String(mIdCardInfo.getCharInfo(), "gbk");
                            Bundle bundle = parseIdCardFrontJson(jsonString);

                            // The front preview returns 201 to retake, which calls this method
                            // again. It returns 202 to continue to the back scan with the same
                            // Bundle.
                            startPageForResult(PreViewIDCardFrontPageActivity.class,
                                    new HashMapParams(bundle),
                                    new StartForResultListener() {
                                        @Override
                                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                            if (resultCode == 201) {
                                                startIdCardScan();
                                            } else if (resultCode == 202) {
                                                startBackIdCardScan(bundle);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Failures are only logged, and nothing further is started.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * This is not private because BackPreviewResultListener calls it to retake the back. The
     * Bundle passed in is the one the back fields are later written into.
     */
    final void startBackIdCardScan(final Bundle bundle) {
        HashMapParams params = new HashMapParams().add("ocrflag","002");
        startPageForResult(IDcardScanActivity.class, params, new IdCardBackScanResultListener(this,bundle));
    }

    private void startBankCardScan() {
        // The bank card scanner starts with no params, and this activity finishes after any
        // result.
        startPageForResult(BankCardScanActivity.class, null, new StartForResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only code 200 with data counts as a scan, and the scanner's own intent is
                // returned with "cardNo" added. If the "bankcardinfo" extra is absent, finish runs
                // without a result being set here.
                if (resultCode == 200 && data != null) {
                    try {
                        BankCardResult mIdCardInfo = (BankCardResult) data.getSerializableExtra("bankcardinfo");
                        if (mIdCardInfo != null) {
                            Logs.i("my", mIdCardInfo.getNum() + "<>" + mIdCardInfo.getBankName() + "<>" + mIdCardInfo.getCardName() + "<>" + mIdCardInfo.getCardType());
                            data.putExtra("cardNo", mIdCardInfo.getNum());
                            setResult(RESULT_OK, data);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any other code returns RESULT_CANCELED together with whatever intent the
                    // scanner sent.
                    setResult(RESULT_CANCELED,data);
                }

                finish();
            }
        });
    }

    /**
     * Each field is read as Key.value. getJSONObject and getString throw on a missing key, so the
     * catch returns whatever was stored before that point. For example, if "Folk" is absent, the
     * Bundle holds only name and sex.
     */
    private Bundle parseIdCardFrontJson(String jsonString) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject nameObj = jsonObject.getJSONObject("Name");
            String name = nameObj.getString("value");
            bundle.putString("name", name);

            JSONObject sexObj = jsonObject.getJSONObject("Sex");
            String sex = sexObj.getString("value");
            bundle.putString("sex", sex);

            JSONObject folkObj = jsonObject.getJSONObject("Folk");
            String folk = folkObj.getString("value");
            bundle.putString("folk", folk);

            JSONObject birtObj = jsonObject.getJSONObject("Birt");
            String birt = birtObj.getString("value");
            bundle.putString("birt", birt);

            JSONObject addrObj = jsonObject.getJSONObject("Addr");
            String addr = addrObj.getString("value");
            bundle.putString("addr", addr);

            JSONObject codeObj = jsonObject.getJSONObject("Num");
            String code = codeObj.getString("value");
            bundle.putString("num", code);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Writes into and returns the Bundle it is given, so front and back fields end up in one
     * object.
     */
    Bundle parseIdCardBackJson(String jsonString,Bundle bundle) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject issueObj = jsonObject.getJSONObject("Issue");
            String issue = issueObj.getString("value");
            bundle.putString("issue", issue);

            JSONObject validObj = jsonObject.getJSONObject("Valid");
            String valid = validObj.getString("value");
            bundle.putString("valid", valid);
            // The validity period is split only when it holds exactly one "-". "X-Y" gives
            // validStartTime X and validEndTime Y. "X-Y-Z" sets neither, and neither does "X-",
            // because split drops trailing empty parts. In those cases only "valid" is kept.
            if (!TextUtils.isEmpty(valid) && valid.split("-").length == 2) {
                String[] data = valid.split("-");
                bundle.putString("validStartTime", data[0]);
                bundle.putString("validEndTime", data[1]);
            }

            // The image paths are added only when both JSON fields parsed, because a JSONException
            // skips these lines.
            bundle.putString("FfilePath", FileHelper.getOCRFrontPath(currentActivity));
            bundle.putString("BfilePath", FileHelper.getOCRBackPath(currentActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

}
