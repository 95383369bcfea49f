/*
 * Lets the user score and comment on a freight order identified by oid and cid, which are filled
 * from Intent extras. onCreate binds the views, and the submit button routes to commentDetail.
 * commentDetail validates the input, builds a CommentReq and sends it through the data layer
 * behind a loading dialog. Leaving with back asks for confirmation first.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.model.order.comment.CommentReq;
import com.torroria.ylgj.utils.ToastUtil;

/*
 * 评价货物
 * */
public class CommentActivity extends BaseActivity implements View.OnClickListener {

    RatingBar raScore;
    TextView tvDate;
    TextView tvAddr;
    TextView tvName;
    TextView tvGoodsName;
    TextView tvWeight;
    TextView tvCyzLicense;
    EditText etComment;
    Button btSubmit;
    /**
     * Filled from the Intent by ARouter autowiring. oid becomes the request's freight number and
     * cid its CyzId.
     */
    @Autowired(name = "oid") String oid;
    @Autowired(name = "cid") String cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_doevaluate);
        init();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the page directly; a confirm dialog is shown and its callback decides.
        OrderStateSettings.createDialog(this, "提示", "您还未评价，确定返回？",
                "返回", "去评价", new OrderStateSettings.DialogCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog, int which) {
                        // The page closes only when the callback receives a which value of 1. Any
                        // other value leaves the user on the page.
                        if (which == 1) finish();
                    }
                }).show();
    }

    private void init() {
        initActionBar();
        raScore = findViewById(R.id._ra_score);
        // Because the bar starts at five stars, the zero-score check in commentDetail only fails
        // after the user lowers it to zero.
        raScore.setRating(5);
        tvAddr = findViewById(R.id._tv_addr);
        tvDate = findViewById(R.id._tv_date);
        tvName = findViewById(R.id._tv_name);
        tvGoodsName = findViewById(R.id._tv_goodsname);
        tvWeight = findViewById(R.id._tv_weight);
        tvCyzLicense = findViewById(R.id.tv_cyzLicense);
        etComment = findViewById(R.id._et_comment);
        // This id comes from a different module's R class than the layout, and onClick must
        // compare against that same constant.
        btSubmit = findViewById(com.torroria.usercenter.R.id._bt_submit);
        btSubmit.setOnClickListener(this);
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "评价");
    }

    private void commentDetail() {
        // Checks run in order, so an empty comment is reported before a missing score. Each
        // failure returns before the loading dialog appears or any request is built.
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            ToastUtil.show("请输入评价内容");
            return;
        }
        if (raScore.getRating() == 0) {
            ToastUtil.show("请为本次货运服务评分");
            return;
        }
        showLoadingDialog("");
        CommentReq req = new CommentReq();
        // The app type is fixed at "1", and the poster id is read from the current user held by
        // ConfigModuleCommon.
        req.setAppType("1");
        req.setComment(etComment.getText().toString());
        req.setCyzId(cid);
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setFreightNum(oid);
        req.setScore(raScore.getRating());
        // On success the loading dialog is hidden, a confirmation is shown and the activity closes.
        bind(getDataLayer().getFreightDataSource().commentOrder(req))
                .subscribe(new SimpleNextObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        hideLoadingDialog();
                        ToastUtil.show("评价成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first. The dialog is then hidden and
                        // the page stays open, so the user can submit again.
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == com.torroria.usercenter.R.id._bt_submit) {
            commentDetail();
        }
    }

    @Override
    protected String getPageName() {
        return "评价/发表追评";
    }
}
