/*
 * Validates a legal person's name and id-card number, then saves them through
 * PublishDataController for one user id. submit checks both fields locally and shows a loading
 * dialog before the request. On a successful reply it finishes the screen; any other reply keeps
 * the screen open so the user can correct the fields and try again. The controller lives as long
 * as the activity and has destroyAllTask called on it in onDestroy.
 */
package com.torroria.publish.ui.veriy_id;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.R;
import com.torroria.publish.model.SaveLegalInfoRequest;
import com.torroria.publish.model.SaveLegalInfoResult;
import com.torroria.publish.ui.PublishDataController;

import java.util.regex.Pattern;

/**
 * Route /mpublish/publish/veriy_id/veryinfo (FreightVeriyInfoRouter): a shipper without legal-person
 * info enters the legal person's name and id-card number before publishing. They are saved with
 * fbz/fbzInfo/v1/updateLegalInfo for the user in the "fbzid" extra (the current user when it is
 * missing); on success the screen closes with RESULT_OK and the user publishes again.
 */
public class FreightVeriyUserInfoActivity extends BaseActivity {
    /** 18-character mainland id-card number: 17 digits and a digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private QMUITopBarLayout toolbar;
    private EditText etLegalName;
    private EditText etLegalIdNo;
    private String fbzId;
    /**
     * Created with the activity, so every submit attempt reuses the same controller.
     */
    private final PublishDataController mDataController = new PublishDataController();

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_veriy_user_info;
    }

    @Override
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        etLegalName = findViewById(R.id.et_legal_name);
        etLegalIdNo = findViewById(R.id.et_legal_id_no);
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("法人信息");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        fbzId = getIntent().getStringExtra("fbzid");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // falls back to the logged-in user.
        if (TextUtils.isEmpty(fbzId)) {
            fbzId = ConfigModuleCommon.getSUser().getUserId();
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = etLegalName.getText().toString().trim();
        // The text is trimmed and upper-cased before the check, so seventeen digits followed by a
        // lower-case x are accepted and sent with an upper-case X.
        String idNo = etLegalIdNo.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入法人姓名");
            return;
        }
        // Only the shape is checked here: 18 characters, with the last one a digit or X. The check
        // digit is not verified.
        if (!ID_CARD.matcher(idNo).matches()) {
            showToast("请输入正确的法人身份证号");
            return;
        }
        // Both onNext and onError hide this dialog first, so every finished request closes it.
        showLoadingDialog();
        mDataController.saveLegalData(new SaveLegalInfoRequest(fbzId, name, idNo), new SimpleNextObserver<SaveLegalInfoResult>() {
            @Override
            public void onNext(SaveLegalInfoResult result) {
                hideLoadingDialog();
                if (result != null && result.isSuccess()) {
                    showToast("法人信息已保存，请重新发布");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // A null result, or one with isSuccess false, keeps the screen open and shows
                    // the server's message, or a generic text when the message is empty.
                    showToast(result == null || TextUtils.isEmpty(result.getMessage()) ? "保存失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including the one that follows finish after a successful save.
        mDataController.destroyAllTask();
        super.onDestroy();
    }
}
