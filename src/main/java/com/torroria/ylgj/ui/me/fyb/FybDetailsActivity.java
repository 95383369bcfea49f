/*
 * Shows one epidemic-prevention record and lets a reviewer pass or refuse it. start() packs the
 * token, record id and role into the Intent. afterCreate reads them back, builds the refusal popup
 * and calls getDetails, which fetches the record, fills the views, rebuilds the picture list and
 * decides whether the pass/refuse panel appears. The refusal popup and the pass dialog both end in
 * exanime1 for role 1, or exanime2 for any other role. Each of those reloads the record through
 * getDetails when the server answers, so the screen tracks the record's new status.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ScanPictureRouterPath;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;

public class FybDetailsActivity extends BaseActivity {

    /**
     * View fields are package-visible so FybDetailsActivity_ViewBinding can assign them, and they
     * are null again after its unbind.
     */
    SimpleToolBar toolbar;
    ImageView ivSelf;
    ImageView ivHealth;
    ImageView iv48Test;
    ImageView ivTrip;

    TextView tvStart;
    TextView tvEnd;
    TextView tvArriveTime;
    LinearLayout llStayNight;
    TextView evHighwayName;

    TextView tvRefuse;
    TextView tvAgree;
    LinearLayout llBottonPanel;

    TextView tvName;
    TextView tvTel;
    TextView tvIdcard;
    TextView tvLicense;
    TextView tvUploadTime;
    TextView tvStayNight;
    TextView tvIsNight;

    /**
     * Replaced by the Intent extras in afterCreate; getStringExtra gives null when an extra is
     * missing, so these defaults do not survive a launch without start().
     */
    private String detailsId = "";
    private String token = "";
    /**
     * Role 1 acts on records with success 0 and role 2 on records with success 1; the default 0
     * acts on none.
     */
    private int roleType = 0;
    /**
     * Image URLs in the order self, health, trip, 48-test. An empty URL is skipped, so each
     * picture's index is kept below.
     */
    ArrayList<String> picData = new ArrayList<>();
    /**
     * Index in picData of the health, trip and 48-test pictures, or -1 when that picture is absent.
     */
    private int healthIndex = -1;
    private int tripIndex = -1;
    private int testIndex = -1;


    /**
     * The keys "id", "token" and "role" are the ones afterCreate reads, so a change on one side
     * must be made on the other.
     */
    public static void start(Context context, String token, String id, int role) {
        Intent starter = new Intent(context, FybDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("token", token);
        starter.putExtra("role", role);
        context.startActivity(starter);
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "防疫详情");
        detailsId = getIntent().getStringExtra("id");
        token = getIntent().getStringExtra("token");
        roleType = getIntent().getIntExtra("role", 0);

        // The popup calls back only with a non-empty reason. Role 1 goes to the first review and
        // every other role, including the default 0, goes to the second.
        fybRefusePop= new FybRefusePop(this, new FybRefusePop.OnReasonCallback() {
            @Override
            public void onReason(String reason) {
                // 0 代表拒绝  1代表通过
                if (roleType == 1) {
                    exanime1(0,reason);
                } else {
                    exanime2(0,reason);
                }
            }
        });
        // Runs after roleType is read, because getDetails uses the role to decide whether the
        // bottom panel is shown.
        getDetails();
    }



    /**
     * Built once in afterCreate and reused for each refusal; onClick relies on afterCreate having
     * run first.
     */
    FybRefusePop fybRefusePop;

    @Override
    protected int getLayoutId() {
        // This layout must hold every id that FybDetailsActivity_ViewBinding looks up, since each
        // lookup there is required.
        return R.layout.act_fyb_details;
    }

    /**
     * Receives clicks bound in FybDetailsActivity_ViewBinding. The health, trip and 48-test
     * pictures open the viewer at the index kept for each, and only when that picture is present.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_self:
                // Opens the viewer at index 0 whenever at least one picture was loaded.
                if (picData.size() > 0) {
                    SRouter.navFadeAni(this, new ScanPictureRouterPath(picData, 0));
                }
                break;
            case R.id.iv_health:
                if (healthIndex >= 0) {
                    SRouter.navFadeAni(this, new ScanPictureRouterPath(picData, healthIndex));
                }
                break;
            case R.id.iv_trip:
                if (tripIndex >= 0) {
                    SRouter.navFadeAni(this, new ScanPictureRouterPath(picData, tripIndex));
                }
                break;

            case R.id.iv_48_test:
                if (testIndex >= 0) {
                    SRouter.navFadeAni(this, new ScanPictureRouterPath(picData, testIndex));
                }
                break;
            case R.id.tv_refuse:
                fybRefusePop.showPopupWindow();
                break;
            case R.id.tv_agree:
                // Confirm sends a pass with an empty reason through the same role split as the
                // refusal popup, then closes the dialog.
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("审核通过");
                dialog.setContentText("请确定防疫资料审核通过?");
                dialog.setConfirmText("确认");
                dialog.setCancelText("取消");
                dialog.show();
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // 0 代表拒绝  1代表通过
                        if (roleType == 1) {
                            exanime1(1,"");
                        } else {
                            exanime2(1,"");
                        }
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    private void getDetails() {
        // Only onNext is handled. A null response, a state other than 0, or missing data leaves
        // the screen as it was.
        bind(getDataLayer().getFreightDataSource().getFybDetails(token, detailsId)).subscribe(new SimpleNextObserver<FybDetailsModel>() {
            @Override
            public void onNext(FybDetailsModel fybDetailsModel) {
                if (fybDetailsModel != null && fybDetailsModel.getState() == 0) {
                    //请求成功
                    FybDetailsModel.DataDTO data = fybDetailsModel.getData();
                    if (data != null) {
                        // The list and indices are reset before refilling, because getDetails runs
                        // again after every review. Without the reset, pictures would be appended
                        // a second time and old indices kept.
                        picData.clear();
                        healthIndex = -1;
                        tripIndex = -1;
                        testIndex = -1;
                        if (!TextUtils.isEmpty(data.getCode4())) {
                            Glide.with(FybDetailsActivity.this).load(data.getCode4()).into(ivSelf);
                            picData.add(data.getCode4());
                        }
                        if (!TextUtils.isEmpty(data.getCode1())) {
                            Glide.with(FybDetailsActivity.this).load(data.getCode1()).into(ivHealth);
                            // Each index is the list size just before its own add. For example,
                            // with self empty and health and 48-test set, health gets 0, trip
                            // stays -1, test gets 1, and picData holds two URLs.
                            healthIndex = picData.size();
                            picData.add(data.getCode1());
                        }
                        if (!TextUtils.isEmpty(data.getCode2())) {
                            Glide.with(FybDetailsActivity.this).load(data.getCode2()).into(ivTrip);
                            tripIndex = picData.size();
                            picData.add(data.getCode2());
                        }
                        if (!TextUtils.isEmpty(data.getCode3())) {
                            Glide.with(FybDetailsActivity.this).load(data.getCode3()).into(iv48Test);
                            testIndex = picData.size();
                            picData.add(data.getCode3());
                        }
                        // Empty text values are skipped, so the view keeps the text it already
                        // had, whether from the layout or from an earlier load.
                        if (!TextUtils.isEmpty(data.getName())) {
                            tvName.setText(data.getName());
                        }
                        if (!TextUtils.isEmpty(data.getCardNo())) {
                            tvIdcard.setText(data.getCardNo());
                        }

                        if (!TextUtils.isEmpty(data.getLicense())) {
                            tvLicense.setText(data.getLicense());
                        }

                        if (!TextUtils.isEmpty(data.getTel())) {
                            tvTel.setText(data.getTel());
                        }
                        if (!TextUtils.isEmpty(data.getCreateTime())) {
                            tvUploadTime.setText(data.getCreateTime());
                        }
                        if (!TextUtils.isEmpty(data.getStartArea())) {
                            tvStart.setText(data.getStartArea());
                        }
                        if (!TextUtils.isEmpty(data.getDestination())) {
                            tvEnd.setText(data.getDestination());
                        }
                        if (!TextUtils.isEmpty(data.getEndTime())) {
                            tvArriveTime.setText(data.getEndTime());
                        }
                        // An isNight of 0 hides the stay row and labels the trip as no overnight
                        // stay; any other value shows the row. The stay length is always written,
                        // so a keepTime of 2 gives "2天".
                        llStayNight.setVisibility(data.getIsNight() == 0 ? View.GONE : View.VISIBLE);
                        tvIsNight.setText(data.getIsNight() == 0 ? "不过夜" : "过夜");
                        tvStayNight.setText(data.getKeepTime()+"天");
                        if (!TextUtils.isEmpty(data.getWayName())) {
                            evHighwayName.setText(data.getWayName());
                        }


                        // Any other pairing hides the panel, so a record that has moved past this
                        // role's step offers no second submission.
                        if (roleType == 1 && data.getSuccess() == 0) {
                            //状态为待审核 显示底部panel
                            llBottonPanel.setVisibility(View.VISIBLE);
                        } else if (roleType == 2 && data.getSuccess() == 1) {
                            //状态为待复核 显示底部panel
                            llBottonPanel.setVisibility(View.VISIBLE);
                        } else {
                            //隐藏底部panel
                            llBottonPanel.setVisibility(View.GONE);
                        }
                    }


                }

            }
        });
    }


    //审核1
    private void exanime1(int success, String reason) {
        // The reason is empty for a pass and holds the popup text for a refusal; here it goes in
        // the first-review reason field.
        FybExaminePost post = new FybExaminePost();
        post.setId(detailsId);
        post.setSuccess(success);
        post.setReasonNoOneReview(reason);
        // On a reply, the server message is toasted and the record reloaded, so the panel follows
        // whatever status the server now reports.
        bind(getDataLayer().getFreightDataSource().examine1(token, post))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        ToastUtil.show(apiModel.getMessage());
                        getDetails();
                    }
                });
    }

    //审核2
    private void exanime2(int success, String reason) {
        FybExaminePost post = new FybExaminePost();
        post.setId(detailsId);
        // Differs from exanime1 only in using the second-review reason field and sending through
        // examine2.
        post.setReasonNoTwoReview(reason);
        post.setSuccess(success);
        bind(getDataLayer().getFreightDataSource().examine2(token, post))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        ToastUtil.show(apiModel.getMessage());
                        getDetails();
                    }
                });
    }


}
