/*
 * Collects the agent's details for member certification and hands them to EnterpriseInfoActivity
 * once the server accepts the name and ID number. On start it loads the saved agent, legal person
 * and file records, then fills the form and switches each card and letter slot between its upload
 * layout and its preview frame. ID card fronts and backs come from OCR scans, and letter photos
 * come from the camera or gallery. Every image is encoded by encodeBitmapToBase64, stored in
 * uploadBase64 with a slot code in uploadType, then sent through uiHandler to uploadImage, whose
 * response reads uploadType to pick the slot. agentSameAsLegal decides whether a letter is
 * required; loading and the ID number watcher both set it and mirror it into prefs.
 */
package com.mirorix.sxsdk.activity.business.enterprisemember;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.CardWebViewMainActivity;
import com.mirorix.sxsdk.activity.comm.PDFSeeWebViewActivity;
import com.mirorix.sxsdk.activity.ocr.IDcardScanActivity;
import com.mirorix.sxsdk.activity.ocr.PreViewIDCardBackPageActivity;
import com.mirorix.sxsdk.activity.ocr.PreViewIDCardFrontPageActivity;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.photo.ImagePicker;
import com.mirorix.sxsdk.photo.PhotoHelper;
import com.mirorix.sxsdk.fanpermission.PermissionCallback;
import com.mirorix.sxsdk.fanpermission.PermissionManager;
import com.mirorix.sxsdk.helper.DeviceHelper;
import com.mirorix.sxsdk.helper.DialogHelper;
import com.mirorix.sxsdk.helper.FileHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.RegexHelper;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.BitmapUtils;
import com.mirorix.sxsdk.utils.DateUtils;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.mirorix.sxsdk.utils.datapicker.DatePickerDialog;
import com.mirorix.sxsdk.view.edit.DeleteEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ocr.sdk.idcard.scan.bean.IdCardInfo;

/**
 * 经办人信息
 */
public class AgentInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Id of the userList entry whose type is "3", passed on as agentId; stays null if the list has
     * no such entry.
     */
    private String agentId;
    /**
     * Server ids of the front and back card images, set only together with frontPath or backPath,
     * by loading or by uploadImage.
     */
    private String cardFrontId;
    private String cardBackId;
    /**
     * Letter file id; only uploadImage sets it, so it stays the empty string unless a letter was
     * uploaded on this screen.
     */
    private String wtsId = "";
    private TextView startTimeView;
    private TextView expireTimeView;
    private Button nextButton;
    private DeleteEditText nameEdit;
    private DeleteEditText phoneEdit;
    private DeleteEditText idNumberEdit;
    private ImageView openCameraView;
    private TextView downloadWtsView;
    private ImagePicker imagePicker;
    private PhotoHelper photoHelper;
    private ImageView previewImage, clearImageButton, clearWtsIcon;
    /**
     * Holds the full-size bitmap last decoded by encodeBitmapToBase64, before scaling.
     */
    private Bitmap sourceBitmap;
    private RelativeLayout cardFrontLayout, cardBackLayout;
    private LinearLayout wtsLayout;
    private TextView seeCardFrontView, seeCardBackView, seeWtsView;
    /**
     * Local files written by the OCR scan, read once the user accepts the preview.
     */
    private String frontImagePath, backImagePath;
    /**
     * Legal person's name and number from the userList entry of type "2"; legalIdNumber is what
     * the ID number field is compared against.
     */
    private String legalName;
    private String legalIdNumber;
    /**
     * True hides the letter section and skips the letter check on submit.
     */
    private boolean agentSameAsLegal = true;
    private LinearLayout loadFrontLayout, loadBackLayout;
    private FrameLayout seeFrontFrame, seeBackFrame;
    private FrameLayout loadWtsFrame, seeWtsFrame;
    private ImageView clearFrontIcon, clearBackIcon;
    /**
     * A non-empty wtsPath is what lets submit pass the letter check; the URLs are opened by the
     * preview links.
     */
    private String wtsPath = "", cardFrontUrl, cardBackUrl, wtsUrl, agentName, agentIdNumber;
    /**
     * Server paths of the card images; an empty value means no image, and submit refuses to go on
     * until both are set.
     */
    private String frontPath = "", backPath = "";
    private Handler uiHandler;
    private List<String> pendingFileNames = new ArrayList<>();
    /**
     * Base64 image waiting to be sent; null means the last encode found no file or could not
     * decode it.
     */
    private String uploadBase64;
    /**
     * Slot for the pending upload: "1" front, "2" back, "3" letter. It must be set before message
     * 2 is sent, because the upload response reads it to decide what to fill.
     */
    private String uploadType = "-1";


    /**
     * A null activity is ignored, so callers need no check of their own.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AgentInfoActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sdk_agent_info;
    }

    @Override
    protected void initView() {
        // Binds every view, attaches one click listener for all of them, and starts the load
        // request before the upload handler is built; the load callback never uses the handler.
        setTitleBar("会员认证", null);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        expireTimeView = (TextView) findViewById(R.id.tv_expire_time);
        nextButton = (Button) findViewById(R.id.btn_next);
        nameEdit = (DeleteEditText) findViewById(R.id.et_agent_name);
        phoneEdit = (DeleteEditText) findViewById(R.id.et_agent_reserve_phone);
        idNumberEdit = (DeleteEditText) findViewById(R.id.et_idcard_num);
        openCameraView = (ImageView) findViewById(R.id.open_carme);
        previewImage = (ImageView) findViewById(R.id.iv_sq);
        clearWtsIcon = (ImageView) findViewById(R.id.icon_clear_wts);
        downloadWtsView = (TextView) findViewById(R.id.tv_select);
        clearImageButton = (ImageView) findViewById(R.id.iv_clear_img);
        wtsLayout = (LinearLayout) findViewById(R.id.fl_wts);
        cardFrontLayout = (RelativeLayout) findViewById(R.id.rl_card_f);
        cardBackLayout = (RelativeLayout) findViewById(R.id.rl_card_b);
        seeCardFrontView = (TextView) findViewById(R.id.tv_see_card_f);
        seeCardBackView = (TextView) findViewById(R.id.tv_see_card_b);
        seeFrontFrame = (FrameLayout) findViewById(R.id.agent_fl_see_card_f);
        seeBackFrame = (FrameLayout) findViewById(R.id.agent_fl_see_card_b);
        loadFrontLayout = (LinearLayout) findViewById(R.id.agent_fl_load_card_f);
        loadBackLayout = (LinearLayout) findViewById(R.id.agent_fl_load_card_b);
        clearFrontIcon = (ImageView) findViewById(R.id.icon_clear_webview_f);
        clearBackIcon = (ImageView) findViewById(R.id.icon_clear_webview_b);

        seeWtsFrame = (FrameLayout) findViewById(R.id.fl_see_wts);
        loadWtsFrame = (FrameLayout) findViewById(R.id.fl_load_wts);
        seeWtsView = (TextView) findViewById(R.id.tv_see_wts);

        clearWtsIcon.setOnClickListener(this);
        seeWtsView.setOnClickListener(this);
        seeCardFrontView.setOnClickListener(this);
        seeCardBackView.setOnClickListener(this);
        loadFrontLayout.setOnClickListener(this);
        loadBackLayout.setOnClickListener(this);
        clearImageButton.setOnClickListener(this);
        clearFrontIcon.setOnClickListener(this);
        clearBackIcon.setOnClickListener(this);
        downloadWtsView.setOnClickListener(this);
        openCameraView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        expireTimeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Editing the ID number re-decides, on each change, whether the letter is required.
        idNumberEdit.addTextChangedListener(agentTextWatcher);

        imagePicker = new ImagePicker(currentActivity);
        photoHelper = new PhotoHelper(currentActivity);

        loadAgentInfo();

        // 2：显示上传进度  3：在子线程中上传图片
        uiHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        // Stops the upload when encodeBitmapToBase64 returned null, so no empty
                        // request is sent.
                        if (uploadBase64 == null) {
                            ToastHelper.showToast("图片读取失败");
                            break;
                        }
                        showProgress(false, false, "正在上传");
                        // The upload is queued as its own message, so it starts only after this
                        // message has shown the progress dialog.
                        uiHandler.sendEmptyMessage(3);
                        break;

                    case 3:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                uploadImage(uploadBase64);
                            }
                        }).start();
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Posts sxfId and platId from prefs under FISERT_ONE and decrypts the reply. Only status "200"
     * with a non-null body is used. The userList fills the agent fields, and the fileList drives
     * the three upload slots and their paths, ids and URLs. After that the agent and legal numbers
     * are compared to set the letter requirement.
     */
    private void loadAgentInfo() {
        JSONObject jsonObject = new HashMapParams().add("sxfId", PrefsHelper.getString("sxfId", ""))
                .add("platId", PrefsHelper.getString("platId", "")).toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.FISERT_ONE, 1);

        OkMgrHelper.createRequestBody(reqBody)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "请求经办人信息成功:" + res);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("statusCode"))) {
                                if (!jsonObject.isNull("body")) {
                                    JSONObject body = jsonObject.getJSONObject("body");
                                    JSONArray userArray = body.getJSONArray("userList");
                                    for (int i = 0; i < userArray.length(); i++) {
                                        JSONObject obj = userArray.getJSONObject(i);
                                        if ("3".equals(obj.getString("type"))) {

                                            agentId = obj.getString("id");
                                            agentName = obj.getString("name");
                                            agentIdNumber = obj.getString("certificatesNumber");
                                            // Setting the number below fires agentTextWatcher
                                            // against whatever legalIdNumber is known so far; the
                                            // check after the loops settles the flag once both
                                            // users have been read.
                                            nameEdit.setText(obj.getString("name"));
                                            phoneEdit.setText(obj.getString("phone"));
                                            startTimeView.setText(obj.getString("certificatesBegin"));
                                            String endTime = obj.getString("certificatesEnd");
                                            // The value "9999-12-31" is shown as the long-term
                                            // label; verifyIdCard turns the label back into that
                                            // value.
                                            expireTimeView.setText("9999-12-31".equals(endTime) ? "长期有效" : obj.getString("certificatesEnd"));
                                            idNumberEdit.setText(obj.getString("certificatesNumber"));

                                        } else if ("2".equals(obj.getString("type"))) {
                                            legalName = obj.getString("name");
                                            legalIdNumber = obj.getString("certificatesNumber");
                                        }
                                    }
                                    JSONArray fileArray = body.getJSONArray("fileList");
                                    // An empty fileList leaves every slot as the layout defines
                                    // it.
                                    if (fileArray.length() > 0) {
                                        // This first pass shows a preview for any file type that
                                        // is present. The loop below then falls back to the upload
                                        // layout when that entry's path is empty or the text
                                        // "null". For example, a "102" entry with an empty path
                                        // ends with the upload layout and frontPath still "", so
                                        // submit asks for the front image.
                                        if (hasFileType(fileArray, "102")) {
                                            seeFrontFrame.setVisibility(View.VISIBLE);
                                            loadFrontLayout.setVisibility(View.GONE);
                                        } else {
                                            seeFrontFrame.setVisibility(View.GONE);
                                            loadFrontLayout.setVisibility(View.VISIBLE);
                                        }
                                        if (hasFileType(fileArray, "103")) {
                                            seeBackFrame.setVisibility(View.VISIBLE);
                                            loadBackLayout.setVisibility(View.GONE);
                                        } else {
                                            seeBackFrame.setVisibility(View.GONE);
                                            loadBackLayout.setVisibility(View.VISIBLE);
                                        }
                                        if (hasFileType(fileArray, "106")) {
                                            loadWtsFrame.setVisibility(View.GONE);
                                            seeWtsFrame.setVisibility(View.VISIBLE);
                                        } else {
                                            loadWtsFrame.setVisibility(View.VISIBLE);
                                            seeWtsFrame.setVisibility(View.GONE);
                                        }
                                        for (int i = 0; i < fileArray.length(); i++) {
                                            JSONObject obj = fileArray.getJSONObject(i);
                                            if ("102".equals(obj.getString("fileType"))) {
                                                // Both the text "null" and an empty string count as
                                                // no file here.
                                                if (!obj.getString("path").equals("null") && !obj.getString("path").isEmpty()) {
                                                    seeFrontFrame.setVisibility(View.VISIBLE);
                                                    loadFrontLayout.setVisibility(View.GONE);
                                                    cardFrontId = obj.getString("id");
                                                    frontPath = obj.getString("path");
                                                    cardFrontUrl = UrlConfig.getBaseUrl() + obj.getString("path");
                                                    // The raw server path is also stored in prefs, while
                                                    // the field keeps the full URL built from the base
                                                    // URL.
                                                    PrefsHelper.putString("agentUrlF", obj.getString("path"));
                                                } else {
                                                    seeFrontFrame.setVisibility(View.GONE);
                                                    loadFrontLayout.setVisibility(View.VISIBLE);
                                                }
                                            } else if ("103".equals(obj.getString("fileType"))) {
                                                if (!obj.getString("path").equals("null") && !obj.getString("path").isEmpty()) {
                                                    seeBackFrame.setVisibility(View.VISIBLE);
                                                    loadBackLayout.setVisibility(View.GONE);
                                                    cardBackId = obj.getString("id");
                                                    backPath = obj.getString("path");
                                                    cardBackUrl = UrlConfig.getBaseUrl() + obj.getString("path");
                                                    PrefsHelper.putString("agentUrlB", obj.getString("path"));
                                                } else {
                                                    seeBackFrame.setVisibility(View.GONE);
                                                    loadBackLayout.setVisibility(View.VISIBLE);
                                                }
                                            } else if ("106".equals(obj.getString("fileType"))) {
                                                if (!obj.getString("path").equals("null") && !obj.getString("path").isEmpty()) {
                                                    // Setting wtsPath here satisfies the letter check on
                                                    // submit without setting wtsId.
                                                    wtsPath = obj.getString("path");
                                                    loadWtsFrame.setVisibility(View.GONE);
                                                    seeWtsFrame.setVisibility(View.VISIBLE);
                                                    clearWtsIcon.setVisibility(View.VISIBLE);
                                                    wtsUrl = UrlConfig.getBaseUrl() + obj.getString("path");
                                                } else {
                                                    loadWtsFrame.setVisibility(View.VISIBLE);
                                                    seeWtsFrame.setVisibility(View.GONE);

                                                }
                                            }
                                        }
                                    }

                                    // When no agent entry was found, agentIdNumber stays null and
                                    // the flag keeps its earlier value.
                                    if (agentIdNumber != null) {
                                        if (agentIdNumber.equals(legalIdNumber)) {
                                            agentSameAsLegal = true;
                                            wtsLayout.setVisibility(View.GONE);
                                        } else {
                                            agentSameAsLegal = false;
                                            wtsLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // The flag is written to prefs whenever a body arrives, even
                                    // if it did not change.
                                    PrefsHelper.putBoolean("isAgentOrLegal", agentSameAsLegal);
                                }
                            }
                        } catch (JSONException e) {
                            // On a parse error, whatever was read before the bad field stays
                            // applied to the form.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logs.i("my", "请求经办人信息失败:" + e.toString());
                        // The exception text is both logged and shown in the toast.
                        ToastHelper.showToast("请求经办人信息失败" + e.toString());
                    }
                });
    }


    /**
     * Linear scan for the first entry with a matching fileType; an entry that fails to parse is
     * skipped. It returns false for an empty array.
     */
    private boolean hasFileType(JSONArray array, String type) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                if (type.equals(obj.getString("fileType"))) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    private void scanFrontIdCard() {
        // Scans with ocrflag "001" and decodes the result as GBK JSON, then shows the front
        // preview. Preview result 201 starts a fresh scan. Result 202 copies name and number into
        // the form and queues the saved OCR image as upload type "1". Any other result does
        // nothing.
        startPageForResult(IDcardScanActivity.class, new HashMapParams().add("ocrflag", "001"), new StartForResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

                if (resultCode == IDcardScanActivity.RESULT_SCANNED && data != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    if (idCardInfo != null) {
                        try {
                            // An unsupported charset or a failure inside the preview launch lands
                            // in the catch below and is only logged.
                            String res = new String(idCardInfo.getCharInfo(), "gbk");
                            final Bundle bundle = parseFrontIdCard(res);
                            startPageForResult(PreViewIDCardFrontPageActivity.class, new HashMapParams(bundle), new StartForResultListener() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (resultCode == 201) {
                                        scanFrontIdCard();
                                    } else if (resultCode == 202) {
                                        nameEdit.setText(bundle.getString("name"));
                                        idNumberEdit.setText(bundle.getString("num"));

                                        frontImagePath = FileHelper.getOCRFrontPath(currentActivity);
                                        // Flag 2 fits the image within 600 by 400, or 400 by 600
                                        // for a portrait image.
                                        uploadBase64 = encodeBitmapToBase64(frontImagePath, 2);
                                        uploadType = "1";
                                        uiHandler.sendEmptyMessage(2);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void scanBackIdCard() {
        // Same flow as the front scan with ocrflag "002". Accepting the preview copies the
        // validity dates into the date fields and uploads the back image as type "2".
        startPageForResult(IDcardScanActivity.class, new HashMapParams().add("ocrflag", "002"), new StartForResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == IDcardScanActivity.RESULT_SCANNED && data != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    if (idCardInfo != null) {
                        try {
                            String res = new String(idCardInfo.getCharInfo(), "gbk");
                            final Bundle bundle = parseBackIdCard(res, new Bundle());
                            startPageForResult(PreViewIDCardBackPageActivity.class, new HashMapParams(bundle), new StartForResultListener() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (resultCode == 201) {
                                        scanBackIdCard();
                                    } else if (resultCode == 202) {
                                        // If parseBackIdCard could not split the validity range,
                                        // these keys are absent and getString returns null.
                                        startTimeView.setText(bundle.getString("validStartTime"));
                                        expireTimeView.setText(bundle.getString("validEndTime"));
                                        backImagePath = FileHelper.getOCRBackPath(currentActivity);
                                        uploadBase64 = encodeBitmapToBase64(backImagePath, 2);
                                        uploadType = "2";
                                        uiHandler.sendEmptyMessage(2);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Posts the typed name and number under CHECK_IDCARD and decrypts the reply. Only a matching
     * result opens EnterpriseInfoActivity.
     */
    private void verifyIdCard() {
        JSONObject jsonObject = new HashMapParams().add("name", nameEdit.getText().toString())
                .add("number", idNumberEdit.getText().toString()).toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.CHECK_IDCARD, 1);

        OkMgrHelper.createRequestBody(reqBody)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "联网核查成功:" + res);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("statusCode"))) {
                                if ("0".equals(jsonObject.getString("body"))) {
                                    // Status 200 with body "0" means name and number matched, and
                                    // only then does the flow move on with the collected fields
                                    // and ids. Any other body shows a mismatch toast, and a status
                                    // other than 200 shows an error toast.
                                    EnterpriseInfoActivity.start(currentActivity, new HashMapParams().add("agentId", agentId)
                                            .add("name", nameEdit.getText().toString())
                                            .add("cardnum", idNumberEdit.getText().toString())
                                            .add("cardStartTime", startTimeView.getText().toString())
                                            .add("cardEndTime", expireTimeView.getText().toString().equals("长期有效") ? "9999-12-31" : expireTimeView.getText().toString())
                                            .add("agentPhone", phoneEdit.getText().toString())
                                            .add("cardF", cardFrontId)
                                            .add("cardB", cardBackId)
                                            .add("WTS", wtsId)
                                            .add("isAgentAndLegal", agentSameAsLegal));
                                } else {
                                    ToastHelper.showToast("该身份证与姓名不匹配");
                                }
                            } else {
                                ToastHelper.showToast("系统开小差了！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed gets the same toast as a status other
                            // than 200.
                            ToastHelper.showToast("系统开小差了！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logs.i("my", "联网核查失败:" + e.toString());
                        ToastHelper.showToast("联网核查失败失败" + e.toString());
                    }
                });
    }





    /**
     * Reads Name, Sex, Folk, Birt, Addr and Num, each an object holding a "value" string. The
     * first missing key stops parsing, so the bundle keeps only the fields read before it. Text
     * that is not JSON gives an empty bundle.
     */
    private Bundle parseFrontIdCard(String result) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject namObject = jsonObject.getJSONObject("Name");
            bundle.putString("name", namObject.getString("value"));
            JSONObject sexObject = jsonObject.getJSONObject("Sex");
            bundle.putString("sex", sexObject.getString("value"));
            JSONObject folkObject = jsonObject.getJSONObject("Folk");
            bundle.putString("folk", folkObject.getString("value"));
            JSONObject birtObject = jsonObject.getJSONObject("Birt");
            bundle.putString("birt", birtObject.getString("value"));
            JSONObject addrObject = jsonObject.getJSONObject("Addr");
            bundle.putString("addr", addrObject.getString("value"));
            JSONObject numObject = jsonObject.getJSONObject("Num");
            bundle.putString("num", numObject.getString("value"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Fills the given bundle with Issue and Valid, and splits Valid on "-" into start and end
     * dates. A value of the form yyyy.MM.dd-yyyy.MM.dd becomes two yyyy-MM-dd strings. Any other
     * number of parts leaves the two date keys unset.
     */
    private Bundle parseBackIdCard(String result, Bundle bundle) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject issuObject = jsonObject.getJSONObject("Issue");
            bundle.putString("issue", issuObject.getString("value"));
            JSONObject validObject = jsonObject.getJSONObject("Valid");
            String value = validObject.getString("value");
            bundle.putString("valid", value);
            if (!TextUtils.isEmpty(value) && value.split("-").length == 2) {
                String validStartTime = value.split("-")[0];
                String validEndTime = value.split("-")[1];
                bundle.putString("validStartTime", validStartTime.replace(".", "-"));
                bundle.putString("validEndTime", validEndTime.replace(".", "-"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; every listener set in initView ends up here.
        if (view.getId() == R.id.tv_start_time) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(currentActivity);
            datePickerDialog.setPickType(1);
            datePickerDialog.show();
            datePickerDialog.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean isLongTerm) {
                    // Pads to two digits, so a month of "3" and a day of "7" give "03" and "07",
                    // matching the server's yyyy-MM-dd text.
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    startTimeView.setText(year + "-" + month + "-" + day);
                }
            });

        } else if (view.getId() == R.id.tv_expire_time) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(currentActivity);
            // This picker uses a layout with a long-term option; choosing that option stores the
            // long-term label instead of a date.
            datePickerDialog.setPickTypeWithLayout(1, R.layout.defaultdialog_picker_bottom_long_term);
            datePickerDialog.setLongTermEnabled(true);
            datePickerDialog.show();
            datePickerDialog.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean isLongTerm) {
                    if (isLongTerm) {
                        expireTimeView.setText("长期有效");
                    } else {
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        expireTimeView.setText(year + "-" + month + "-" + day);
                    }
                }
            });

        } else if (view.getId() == R.id.btn_next) {
            // Submitting goes on only when DateUtils.canClick returns true. Checks run in order:
            // name, phone, start date not after today, expiry after today, front image, back
            // image, the letter when required, then the ID number format. The first failure shows
            // its toast and stops; passing all of them runs the online check.
            if (DateUtils.canClick()) {
                if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
                    if (RegexHelper.isMoblie(phoneEdit.getText().toString())) {
                        if (!DateUtils.isAfter(startTimeView.getText().toString(), DateUtils.getToday())) {
                            if (DateUtils.isAfter(expireTimeView.getText().toString(), DateUtils.getToday())) {
                                if (!TextUtils.isEmpty(frontPath)) {
                                    if (!TextUtils.isEmpty(backPath)) {

                                        // 经办人与法人不是同一个人时需要上传委托书
                                        if (agentSameAsLegal) {
                                            try {
                                                if (DateUtils.isValidIdCard(idNumberEdit.getText().toString())) {
                                                    verifyIdCard();
                                                } else {
                                                    ToastHelper.showToast("请输入正确的身份证号");
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                // 校验出错时仍继续联网核查
                                                verifyIdCard();
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(wtsPath)) {
                                                try {
                                                    if (DateUtils.isValidIdCard(idNumberEdit.getText().toString())) {
                                                        verifyIdCard();
                                                    } else {
                                                        ToastHelper.showToast("请输入正确的身份证号");
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                    // 校验出错时仍继续联网核查
                                                    verifyIdCard();
                                                }
                                            } else {
                                                ToastHelper.showToast("请上传委托书");
                                            }
                                        }
                                    } else {
                                        ToastHelper.showToast("请上传身份证国徽像");
                                    }
                                } else {
                                    ToastHelper.showToast("请上传身份证正面像");

                                }
                            } else {
                                ToastHelper.showToast("请选择正确的日期");

                            }
                        } else {
                            ToastHelper.showToast("请选择正确的日期");

                        }

                    } else {
                        ToastHelper.showToast("请输入正确的手机号");
                    }
                } else {
                    ToastHelper.showToast("请输入姓名");
                }
            }
        } else if (view.getId() == R.id.open_carme) {
            // Letter photos from this dialog return through onActivityResult and are uploaded as
            // type "3".
            imagePicker.showPickDialog();

        } else if (view.getId() == R.id.agent_fl_load_card_f) {
            // The camera and storage permissions are requested first; the scan runs only after
            // they are granted.
            requestCameraPermission("1");

        } else if (view.getId() == R.id.agent_fl_load_card_b) {
            requestCameraPermission("2");

        } else if (view.getId() == R.id.tv_select) {
            // Opens the letter viewer and also copies the bundled PDF into the cache directory; a
            // copy failure only shows a toast.
            PDFSeeWebViewActivity.start(currentActivity);
            try {
                copyEntrustLetter(getCacheDir() + "/授权委托书.pdf");
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.showToast("文件下载失败,请稍后重试");
            }
        } else if (view.getId() == R.id.iv_clear_img) {
            // Clears the preview image only; no path or id is reset.
            previewImage.setImageDrawable(null);
        } else if (view.getId() == R.id.tv_see_card_f) {
            CardWebViewMainActivity.start(currentActivity, new HashMapParams().add("url", cardFrontUrl));

        } else if (view.getId() == R.id.tv_see_card_b) {
            CardWebViewMainActivity.start(currentActivity, new HashMapParams().add("url", cardBackUrl));
        } else if (view.getId() == R.id.icon_clear_webview_f) {
            // Reverts the front slot to its upload layout. Emptying frontPath makes submit demand
            // a new upload, while cardFrontId and cardFrontUrl keep their old values.
            seeFrontFrame.setVisibility(View.GONE);
            loadFrontLayout.setVisibility(View.VISIBLE);
            frontPath = "";
        } else if (view.getId() == R.id.icon_clear_webview_b) {
            seeBackFrame.setVisibility(View.GONE);
            loadBackLayout.setVisibility(View.VISIBLE);
            backPath = "";
        } else if (view.getId() == R.id.tv_see_wts) {
            CardWebViewMainActivity.start(currentActivity, new HashMapParams().add("url", wtsUrl));
        } else if (view.getId() == R.id.icon_clear_wts) {
            // Same reset for the letter; an empty wtsPath makes submit ask for the letter again
            // when the agent is not the legal person.
            loadWtsFrame.setVisibility(View.VISIBLE);
            seeWtsFrame.setVisibility(View.GONE);
            wtsPath = "";
        }
    }


    /**
     * Asks for the camera and external storage permissions and continues to the scan of the given
     * type on success. On denial the callback does nothing; the denied dialog set up below shows
     * the settings hint instead.
     */
    private void requestCameraPermission(final String type) {
        PermissionManager.with(currentActivity).addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).setCallback(new PermissionCallback() {
            @Override
            public void permissionRequestSuccess() {
                scanIdCardByType(type);
            }

            @Override
            public void permissionRequestFail(String[] failpermission, String[] alwaysFailPermission, String[] mustPermissionMissed) {
            }
        }).deniedDialog().setShowDialog(true)
                .setMessage("请前往设置->应用->【" + PermissionManager.getAppName(currentActivity) + "】->权限中打开相关权限，否则功能无法正常运行！").done().request();
    }


    private void scanIdCardByType(String type) {
        // Checks that the camera is really usable even after the permission is granted, and shows
        // a tips dialog when it is not. Type strings other than "1" and "2" do nothing.
        if (DeviceHelper.isCameraCanUse()) {
            if ("1".equals(type)) {
                scanFrontIdCard();
            } else if ("2".equals(type)) {
                scanBackIdCard();
            }
        } else {
            DialogHelper.showTipsDialog(currentActivity, "相机权限已被禁用，请在应用管理中启用相机权限。");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 3 opens the camera and code 4 opens the gallery, each only when the first
        // result is granted; any other code is ignored.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.openCamera(currentActivity);
                } else {
                    ToastHelper.showToast("只有同意相机权限,才能使用扫码功能");
                }
                break;
            case 4:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.openGallery(this);
                } else {
                    ToastHelper.showToast("选择图库需要同意权限");
                }
                break;
        }
    }


    private TextWatcher agentTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //如果证件号等于法定代表人证件号 则无需上传委托书  如果不相同则 显示上传委托书
            if (s.toString().equals(legalIdNumber)) {
                agentSameAsLegal = true;
                wtsLayout.setVisibility(View.GONE);


            } else {
                agentSameAsLegal = false;
                wtsLayout.setVisibility(View.VISIBLE);

            }
            // Written on every keystroke so prefs always match the current flag.
            PrefsHelper.putBoolean("isAgentOrLegal", agentSameAsLegal);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and gallery results both end up as letter uploads of type "3"; any other result
        // is left to the superclass call above.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CAMERA) {

            // The camera result is read from ImagePicker.photoUri, not from the returned intent.
            String path = DateUtils.getPathFromUri(currentActivity, ImagePicker.photoUri);
            uploadBase64 = encodeBitmapToBase64(path, 2);
            uploadType = "3";
            uiHandler.sendEmptyMessage(2);

        } else if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_GALLERY) {
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    // A null URI, or a path that cannot be resolved, throws inside this try and is
                    // reported by the toast in the catch.
                    Log.e("返回相册", uri.toString());

                    String path = DateUtils.getPathFromUri(currentActivity, uri);
                    uploadBase64 = encodeBitmapToBase64(path, 2);
                    uploadType = "3";
                    uiHandler.sendEmptyMessage(2);


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast("图片选择失败");
                }

            }
        }
    }

    /**
     * Returns null when the path is empty or the file cannot be decoded, and the handler turns
     * that null into an error toast. Otherwise it scales the image, compresses it to JPEG and
     * returns the Base64 text. The decoded original is kept in sourceBitmap.
     */
    private String encodeBitmapToBase64(String actPath, int flag) {
        String actBitStr = null;
        if (!actPath.isEmpty() && (sourceBitmap = BitmapUtils.loadBitmap(actPath)) != null) {
            Matrix m = new Matrix();
            float percentWidth = 0;
            float percentHeight = 0;
            int byteCount = sourceBitmap.getWidth();
            int byteHeight = sourceBitmap.getHeight();
            // Flag 1 scales to 150 by 150 whatever the shape. Otherwise a landscape or square
            // image fits within 600 by 400 and a portrait one within 400 by 600, with one factor
            // for both axes so the shape is kept. For example, 3000x2000 gives 0.2, while
            // 1000x1000 gives 0.4.
            if (flag == 1) {
                percentWidth = 150f / byteCount;
                percentHeight = 150f / byteHeight;
            } else {
                if (byteHeight <= byteCount) {
                    percentHeight = Math.min(400f / byteHeight, 600f / byteCount);
                    percentWidth = percentHeight;
                } else {
                    // Portrait example: 1000x2000 gives min(0.4, 0.3) = 0.3, which yields 300x600.
                    percentWidth = Math.min(400f / byteCount, 600f / byteHeight);
                    percentHeight = percentWidth;
                }
            }
            Logs.i("my", byteCount + "++++++++++++" + byteHeight + "****" + sourceBitmap.getByteCount());
            m.postScale(percentWidth, percentHeight);
            // Builds a scaled copy through the matrix, with filtering on because the last argument
            // is true.
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), m, true);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // JPEG quality 40 keeps the Base64 payload small for the JSON request.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            // NO_WRAP leaves out line breaks, so the text goes into the JSON field as one line.
            actBitStr = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            Logs.i("my", bitmap.getWidth() + "*****" + bitmap.getHeight() + "****" + bitmap.getByteCount());
            Logs.i("my", actBitStr.length() / 1024 + "k");
        }
        return actBitStr;
    }


    /**
     * Copies the bundled PDF asset to newPath in 1024-byte chunks and replaces any file already
     * there. Errors while opening or reading go up to the caller, which shows the failure toast.
     */
    private void copyEntrustLetter(String newPath) throws IOException {
        OutputStream outputStream = new FileOutputStream(newPath);
        //获取资源文件管理器
        AssetManager am = getAssets();
        //定义一个输入流读取文件
        InputStream is = am.open("授权委托书.pdf");
        //定义读取内容的缓冲区
        byte[] buffer = new byte[1024];
        int len = is.read(buffer);
        //读取文件内容，写入输出流
        while (len > 0) {
            outputStream.write(buffer, 0, len);
            len = is.read(buffer);
        }
        outputStream.flush();
        //关闭流对象
        is.close();
        outputStream.close();
        ToastHelper.showToast("文件下载完成");


    }

    /**
     * Sends the Base64 text under UPLOADFILE. On status "200" with a body, it uses uploadType to
     * decide which slot's path, id, URL, prefs entry and visibility to update. The success toast
     * shows on any status "200", even when the body is null.
     */
    private void uploadImage(String uploadBase64) {

        JSONObject jsonObject = new HashMapParams().add("text", uploadBase64).add("suffix", ".png").toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.UPLOADFILE, 1);

        OkMgrHelper.createRequestBody(reqBody)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        // The progress dialog opened for message 2 is dismissed on both success
                        // and error.
                        dismissProgress();
                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "请求上传图片成功:" + res);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("statusCode"))) {
                                if (!jsonObject.isNull("body")) {
                                    JSONObject body = jsonObject.getJSONObject("body");
                                    if ("1".equals(uploadType)) {
                                        // The URL is built before the path check and built again
                                        // on success, so an empty path still leaves a URL holding
                                        // only the base.
                                        cardFrontUrl = UrlConfig.getBaseUrl() + body.getString("path");
                                        if (!body.getString("path").equals("null") && !body.getString("path").isEmpty()) {
                                            frontPath = body.getString("path");
                                            cardFrontId = body.getString("id");
                                            PrefsHelper.putString("imageF", cardFrontId);
                                            seeFrontFrame.setVisibility(View.VISIBLE);
                                            loadFrontLayout.setVisibility(View.GONE);
                                            cardFrontUrl = UrlConfig.getBaseUrl() + body.getString("path");
                                        } else {
                                            seeFrontFrame.setVisibility(View.GONE);
                                            loadFrontLayout.setVisibility(View.VISIBLE);
                                        }

                                    } else if ("2".equals(uploadType)) {
                                        cardBackUrl = UrlConfig.getBaseUrl() + body.getString("path");
                                        // Setting backPath and cardBackId together is what lets
                                        // submit rely on cardBackId once backPath is set.
                                        if (!body.getString("path").equals("null") && !body.getString("path").isEmpty()) {
                                            backPath = body.getString("path");
                                            cardBackId = body.getString("id");
                                            PrefsHelper.putString("imageB", cardBackId);
                                            seeBackFrame.setVisibility(View.VISIBLE);
                                            loadBackLayout.setVisibility(View.GONE);
                                            cardBackUrl = UrlConfig.getBaseUrl() + body.getString("path");
                                        } else {
                                            seeBackFrame.setVisibility(View.GONE);
                                            loadBackLayout.setVisibility(View.VISIBLE);
                                        }

                                    } else if ("3".equals(uploadType)) {
                                        // The letter slot takes the returned path without the
                                        // empty or "null" check used for the card slots.
                                        wtsPath = body.getString("path");
                                        loadWtsFrame.setVisibility(View.GONE);
                                        seeWtsFrame.setVisibility(View.VISIBLE);
                                        wtsUrl = UrlConfig.getBaseUrl() + body.getString("path");
                                        wtsId = body.getString("id");
                                        PrefsHelper.putString("ImageWTS", wtsId);
                                    }
                                }

                                ToastHelper.showToast("上传图片成功！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure no path, id or slot changes, so the slot keeps its previous
                        // state.
                        dismissProgress();
                        Logs.i("my", "请求上传土图片失败:" + e.toString());
                        ToastHelper.showToast("请求上传土图片失败" + e.toString());
                    }
                });
    }

}
