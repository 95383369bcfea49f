/*
 * Shows the details of one freight insurance policy, loaded with the "id" and "type" extras of the
 * launching intent. onCreate binds the views, creates the loading dialog, wires the clicks and
 * then starts getDate. getDate's observer dismisses the dialog and either fills the views through
 * setShowData or toasts the server message. The confirmation dialogs share the confirmDialog
 * field, and the cancel and refund requests share pDialog; both requests announce success with an
 * in-app broadcast. A result for request code 0xeeee replaces id and reloads the details.
 */
package com.torroria.ylgj.android.bx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.InsuranceDetailsResult;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Registers itself as the click listener, so every wired view reaches onClick and is told apart by
 * its view id.
 */
public class AApplyDetails extends BaseActivity implements View.OnClickListener {


    private TextView applicyNum;//保单号
    private ImageView payStateImg;//保单状态图标

    private TextView applicyPice;//保额


    /**
     * Shows the id used for the request, or a placeholder when that id is empty, rather than a
     * number taken from the result.
     */
    private TextView ydh;
    private TextView
            bf;//保费


    private TextView bUserName;
    private TextView bPhoneNum;

    private TextView bCardType;
    private TextView bCardNum;

    private TextView goodsName;
    private TextView goodsNum;

    private TextView startTime;
    private TextView arriveDays;


    private TextView startAddr;
    private TextView endAddr;

    private TextView distance;
    private TextView carNum;


    private Button leftBtn;//保险底部按钮
    private Button centerBtn;
    private Button rightBtn;

    /**
     * confirmDialog is reused by canclePolicy, compensate and refund, and pDialog by
     * canclePolicy(MyPolicy) and refundPolicy. Each is set to null once its dialog closes, and the
     * null-or-not-showing guards rely on this to build a fresh one.
     */
    private SweetAlertDialog confirmDialog, pDialog;
    private MaterialDialog mDialog;
    /**
     * Request key for getDate; it is set from the intent in initParams and replaced in
     * onActivityResult.
     */
    private String id;
    /**
     * Passed with id to getInsuranceDetails; it is read only from the launching intent and kept
     * across reloads.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applydetails);
        // Views must be bound before the listeners and the request are set up, and mDialog must
        // exist before initParams, because getDate shows it.
        initActionBar();
        initViews();
        initDialog();
        initEvents();
        initParams();
    }

    private void initActionBar() {
        // The toolbar id resolves through the cn.torroria.wallet R class, while most views here
        // use this app's R.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "保单详情");
    }

    private void initViews() {

        applicyNum = (TextView) this.findViewById(R.id.tv_applynumber);
        payStateImg = (ImageView) this.findViewById(R.id.image_applytype);

        applicyPice = (TextView) this.findViewById(R.id.ed_insurance_money);


        bf = (TextView) this.findViewById(R.id.tv_premium);

        ydh = (TextView) this.findViewById(R.id.tv_ydh);

        bUserName = (TextView) this.findViewById(R.id.tv_applypepole);
        bPhoneNum = (TextView) this.findViewById(R.id.tv_apply_phone);
        bCardType = (TextView) this.findViewById(R.id.tv_document_type);
        bCardNum = (TextView) this.findViewById(R.id.tv_document_numb);
        goodsName = (TextView) this.findViewById(cn.torroria.wallet.R.id.tv_goods_name);
        goodsNum = (TextView) this.findViewById(R.id.tv_goods_weight);
        startTime = (TextView) this.findViewById(R.id.tv_loading_date);
        arriveDays = (TextView) this.findViewById(R.id.tv_usetime);
        startAddr = (TextView) this.findViewById(R.id.tv_staraddress);
        endAddr = (TextView) this.findViewById(R.id.tv_arriveaddress);
        distance = (TextView) this.findViewById(R.id.tv_transport_distance);
        carNum = (TextView) this.findViewById(R.id.tv_car_num);
        leftBtn = (Button) this.findViewById(R.id.leftBtn);
        centerBtn = (Button) this.findViewById(R.id.centerBtn);
        rightBtn = (Button) this.findViewById(R.id.rightBtn);

    }

    private void initEvents() {
        ydh.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        centerBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }


    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);


    }

    private void initParams() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getString("type");
            // Without an id no request is made and the views keep their layout defaults; a missing
            // bundle is handled the same way.
            if (!TextUtils.isEmpty(id)) {
                getDate();
            }
        }
    }

    private void getDate() {
        // The loading dialog is dismissed in both onNext and onError, so every outcome that
        // reaches the observer closes it.
        mDialog.show();
        // The observable passes through BaseActivity's bind before subscribing; onSubscribe and
        // onComplete are empty, so the disposable is not kept here.
        bind(getDataLayer().getFreightDataSource().getInsuranceDetails(id, type)).subscribe(new Observer<InsuranceDetailsResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InsuranceDetailsResult insuranceDetailsResult) {
                mDialog.dismiss();
                // A state of "0" on the outer result means success; any other state shows the
                // server's message and leaves the views unchanged.
                if ("0".equals(insuranceDetailsResult.getState())) {
                    AApplyDetails.this.setShowData(insuranceDetailsResult);

                } else {
                    ToastUtil.show(insuranceDetailsResult.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {

                mDialog.dismiss();
                // Any error from the stream, not only a network failure, shows the same
                // network-check toast.
                ToastUtil.show("请检查您的网络!");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    private void setShowData(InsuranceDetailsResult insuranceDetailsResult) {
        // An empty policy number shows a not-yet-generated placeholder instead.
        applicyNum.setText(StringUtil.isEmpty(insuranceDetailsResult.getData().getApplyPolicyNo()) ? "未生成" : insuranceDetailsResult.getData().getApplyPolicyNo());
        // The insured amount is shown as returned, with the yuan suffix and no formatting, e.g.
        // 50000 becomes "50000元".
        applicyPice.setText(insuranceDetailsResult.getData().getTotalInsuredAmount() + "元");
        // The premium comes from the outer result, not from getData(), and must parse as a number;
        // a non-numeric string makes Double.valueOf throw NumberFormatException.
        double premium = Double.valueOf(insuranceDetailsResult.getTotalActualPremium());
        // Rounds to two decimals, e.g. "12.5" becomes "¥12.50" and "3.456" becomes "¥3.46".
        bf.setText("¥" + String.format("%.2f", premium));
        ydh.setText(StringUtil.isEmpty(id) ? "暂未接单" : id);

        bUserName.setText(insuranceDetailsResult.getData().getAppliName());
        bPhoneNum.setText(insuranceDetailsResult.getData().getTel());

        carNum.setText(insuranceDetailsResult.getData().getLicensePlate());


        // The data state is parsed as an integer. 1 shows the insured icon and a visible claim
        // button, and 0 shows the waiting icon and hides the centre button. Any other value leaves
        // both as the layout set them.
        switch (Integer.valueOf(insuranceDetailsResult.getData().getState())) {

            case 1:
                payStateImg.setImageResource(R.drawable.bx_ytb);
                centerBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("报案理赔");
                break;
            case 0:
                payStateImg.setImageResource(R.drawable.ic_insurance_wait);
                centerBtn.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public void onClick(View v) {
        // Each bottom button maps to one action: left asks to cancel the policy, centre starts the
        // claim call flow, and right goes to toPay.
        switch (v.getId()) {
            case R.id.leftBtn:

                this.canclePolicy();

                break;
            case R.id.centerBtn:

                this.compensate();

                break;
            case R.id.rightBtn:

                this.toPay();

                break;

            // ydh is registered in initEvents but has no case of its own, so its clicks end in
            // this branch.
            default:
                break;
        }
    }

    /**
     * Sets the bottom buttons from a policy's pay state. For 2, left and centre are hidden when
     * the action is 7 and shown otherwise, right is shown, and centre reads as modify. States 3
     * and 4 show the centre button as claim or refund, and other states change nothing.
     */
    private void showBtn(MyPolicy mp) {
        switch (mp.getPayState()) {
            case 2:
                if (mp.getAction() == 7) {
                    leftBtn.setVisibility(View.GONE);
                    centerBtn.setVisibility(View.GONE);
                } else {
                    leftBtn.setVisibility(View.VISIBLE);
                    centerBtn.setVisibility(View.VISIBLE);
                }
                rightBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("修改保单");
                break;
            case 3:
                centerBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("报案理赔");
                break;
            case 4:
                centerBtn.setVisibility(View.VISIBLE);
                centerBtn.setText("申请退款");
                break;

        }


    }

    private void canclePolicy() {
        // A new dialog is built only when none is tracked or the tracked one is hidden, so
        // repeated taps do not stack dialogs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("确定取消该保单？");
            confirmDialog.setConfirmText("确认");
            confirmDialog.setCancelText("取消");
            confirmDialog.show();
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    // Confirming closes the dialog and clears the field so that the next tap
                    // builds a new one.
                    confirmDialog.cancel();
                    confirmDialog = null;

                }
            });

        }

    }


    private void modifyPolicy() {
        // An empty bundle is attached, so AInsuranceInformation receives no extras from here.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, AInsuranceInformation.class);
        intent.putExtras(bundle);
        // onActivityResult matches this request code to reload the page with the returned id.
        startActivityForResult(intent, 0xeeee);
    }


    private void compensate() {
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("报案理赔");
            // The content names the number that the confirm action dials.
            confirmDialog.setContentText("是否拨打太平洋保险客服电话\n95500");
            confirmDialog.setConfirmText("确认");
            confirmDialog.setCancelText("取消");
            confirmDialog.show();
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The int is appended as its decimal digits, giving a "tel:" URI with the
                    // number from the content text.
                    Uri data = Uri.parse("tel:" + 95500);
                    intent.setData(data);
                    startActivity(intent);
                }
            });

        }

    }

    private void refund() {
        // Uses the same guard and clean-up pattern as canclePolicy, with a refund question as the
        // title.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("确定申请退款？");
            confirmDialog.setConfirmText("确认");
            confirmDialog.setCancelText("取消");
            confirmDialog.show();
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    confirmDialog.cancel();
                    confirmDialog = null;

                }
            });

        }

    }

    private void canclePolicy(final MyPolicy mp) {

        // While a progress dialog is showing, the request is skipped, so a second tap cannot send
        // a duplicate.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();
            // The query carries the current user id and the policy's reqId.
            String params = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&reqId=" + mp.getReqId();
            jsonRequest(Request.Method.GET, Constants.CANCLE_INSURANCE + params, null, "getAllBx", new RequestCallback() {

                @Override
                public void onRequestSuccess(Object result) {
                    pDialog.cancel();
                    pDialog = null;
                    // The result is cast to JSONObject, so the callback must deliver one; the
                    // message is toasted whatever the state.
                    JSON json = new JSON((JSONObject) result);
                    ToastUtil.show(AApplyDetails.this, json.getString("message"));
                    // Only a state of "0" counts as success: receivers in this app get the cancel
                    // broadcast with the policy, its pay state becomes 1 and the centre button is
                    // hidden.
                    if ("0".equals(json.getString("state"))) {
                        //取消成功
                        AApplyDetails.this.sendBS(mp, "com.torroria.ylgj.cancle_insurance_success");
                        mp.setPayState(1);
                        centerBtn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRequestFailed(int code, String error) {
                    // A failed request only closes the progress dialog; no message is shown.
                    pDialog.cancel();
                    pDialog = null;
                }

            });
        }

    }

    private void refundPolicy(final MyPolicy mp) {

        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();
            // Builds the same query as the cancel request but sends it to the refund endpoint.
            String params = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&reqId=" + mp.getReqId();
            jsonRequest(Request.Method.GET, Constants.REFUND_INSURANCE + params, null, "refound", new RequestCallback() {

                @Override
                public void onRequestSuccess(Object result) {
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) result);
                    ToastUtil.show(AApplyDetails.this, json.getString("message"));
                    // On success the policy is broadcast, its pay state becomes 5 and
                    // AApplyForRefund opens; this page stays open beneath it.
                    if ("0".equals(json.getString("state"))) {
                        //退款成功
                        centerBtn.setVisibility(View.GONE);
                        sendBS(mp, "com.torroria.ylgj.refund_insurance_success");
                        mp.setPayState(5);
                        centerBtn.setVisibility(View.GONE);
                        Intent intent = new Intent(AApplyDetails.this, AApplyForRefund.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onRequestFailed(int code, String error) {
                    // A failed request only closes the progress dialog and leaves the policy
                    // unchanged.
                    pDialog.cancel();
                    pDialog = null;
                }

            });
        }

    }

    private void toPay() {
    }

    /**
     * Sends the policy as a Serializable extra under "myPolicy" with the given action; setPackage
     * limits delivery to receivers in this app's package.
     */
    private void sendBS(MyPolicy mp, String action) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPolicy", mp);
        intent.setAction(action);
        intent.setPackage(getPackageName());
        intent.putExtras(bundle);
        sendBroadcast(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored whatever the request code; this happens, for example,
        // when the launched page finishes without setting a result.
        if (data != null) {
            switch (requestCode) {
                case 0xeeee:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Only id is replaced, and type stays from the launching intent; getDate
                        // runs even if the new id is empty.
                        id = bundle.getString("id");
                        getDate();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected String getPageName() {
        // Matches the toolbar title set in initActionBar.
        return "保单详情";
    }

}
