/*
 * Displays one message in detail and adapts the screen to the kind of action the message
 * describes. onCreate takes the message id from the intent, looks up the views, then request
 * fetches the detail. A successful reply fills the time and text, marks the message read through
 * upmessage, and lets goInParticulars adjust the text or show a consent button by operateType.
 * joinFleet posts a fleet join request with the current user id. Destroying the screen emits a
 * refresh event.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.blankj.utilcode.util.SpanUtils;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.message.MsgDetailResult;
import com.torroria.ylgj.utils.ToastUtil;

import org.json.JSONObject;

public class AMesssagedelat extends BaseActivity implements Constants {
    private TextView tvMessagetime;
    private TextView tvMessagedetail;
    private Button mBtConsent;
    /**
     * Starts as an empty string but is replaced by the intent extra, which may be null; both
     * request and upmessage skip their calls when it is null or empty.
     */
    private String id = "";
    private String TAG = "AMesssagedelat";
    /**
     * The server's operateType is compared as a string against these codes in goInParticulars; a
     * code not listed here, such as "3", leaves the text and the button as inflated.
     */
    public static final String GOODS_DETAILS = "1";
    public static final String ORDER_DETAILS = "2";
    public static final String JOIN_TEAM = "5";
    public static final String WALLET = "7";
    public static final String SUPPLY_DETAILS = "8";
    private JSON jsondetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_messagedelat);
        id = getIntent().getStringExtra("id");
        // Must run before request, because the reply callbacks write into the views looked up
        // here.
        initactionbar();

        request();
    }

    @Override
    protected String getPageName() {
        return "消息详情";
    }

    private void request() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        bind(getDataLayer().getFreightDataSource().getMsgDetail(id)).subscribe(new SimpleNextObserver<MsgDetailResult>() {
            @Override
            public void onNext(MsgDetailResult msgDetailResult) {
                // A null or unsuccessful reply is dropped silently, so the views stay empty and
                // the message is not marked read.
                if (msgDetailResult == null || !msgDetailResult.isSuccess()) return;
                initView(msgDetailResult);
                // initView runs first because goInParticulars reads the message text back out of
                // the view to rebuild it.
                goInParticulars(msgDetailResult);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.show(e.getMessage());
            }
        });


    }

    private void initView(MsgDetailResult msgDetailResult) {
        tvMessagetime.setText(msgDetailResult.getData().getCreateTime());
        tvMessagedetail.setText(msgDetailResult.getData().getMessage());
        // The read mark is sent only after a successful reply has been shown, never on failure.
        upmessage();
    }

    private void goInParticulars(MsgDetailResult msgDetailResult) {
        final String operateType = msgDetailResult.getData().getOperateType();
        if (GOODS_DETAILS.equals(operateType)) {

            // The current plain text is rebuilt as a Spannable by SpanUtils, and
            // LinkMovementMethod makes any clickable spans in it respond to taps; the same
            // treatment repeats for order, wallet and supply messages.
            tvMessagedetail.setMovementMethod(LinkMovementMethod.getInstance());
            String mess = tvMessagedetail.getText().toString();
            tvMessagedetail.setText(new SpanUtils().append(mess).create());
        } else if (ORDER_DETAILS.equals(operateType)) {//订单详情
            tvMessagedetail.setMovementMethod(LinkMovementMethod.getInstance());
            String mess = tvMessagedetail.getText().toString();
            tvMessagedetail.setText(new SpanUtils().append(mess).create());
        } else if (JOIN_TEAM.equals(operateType)) {//收到司机车队申请的消息通知
            // Only join-team messages reveal the consent button, which opens DriverToApplyActivity
            // with the current user id as fbzId.
            mBtConsent.setVisibility(View.VISIBLE);
            msgDetailResult.getData().getOrderId();
            mBtConsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String fbzString = ConfigUser.getInstance().getUserId();
                    Intent intent = new Intent(AMesssagedelat.this,
                            DriverToApplyActivity.class);
                    intent.putExtra("fbzId", fbzString);
                    startActivity(intent);

                }
            });

        } else if (WALLET.equals(operateType)) {
            tvMessagedetail.setMovementMethod(LinkMovementMethod.getInstance());
            String mess = tvMessagedetail.getText().toString();
            tvMessagedetail.setText(new SpanUtils().append(mess).create());
        } else if (SUPPLY_DETAILS.equals(operateType)) {
            tvMessagedetail.setMovementMethod(LinkMovementMethod.getInstance());
            String mess = tvMessagedetail.getText().toString();
            tvMessagedetail.setText(new SpanUtils().append(mess).create());///供应详情
        }
    }

    /**
     * Returns without sending anything when there is no logged-in user; otherwise posts cyzId and
     * fbzId as JSON to the JOINFLEET endpoint.
     */
    private void joinFleet(String attr) {
        LoadJSON loadJSON;
        loadJSON = new LoadJSON();
        String fbzString = ConfigUser.getInstance().getUserId();
        if (fbzString == null) {
            return;
        }
        loadJSON.put("cyzId", attr);
        loadJSON.put("fbzId", fbzString);
        jsonRequest(Request.Method.POST, JOINFLEET, loadJSON.getJSON(), "joinFleet",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object response) {

                        JSON json = new JSON((JSONObject) response);
                        String stateString = json.getString("state");
                        // State "0" shows the server message as a success dialog, any other state
                        // shows it as a warning; a failed request shows nothing.
                        if (stateString.equals("0")) {
                            new SweetAlertDialog(AMesssagedelat.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(json.getString("message"))
                                    .show();


                        } else {
                            new SweetAlertDialog(AMesssagedelat.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(json.getString("message"))
                                    .show();
                        }
                    }

                    @Override
                    public void onRequestFailed(int errorType, String message) {

                    }
                });
    }

    private void upmessage() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The reply body is ignored; only errors are logged, so a failed read mark does not
        // disturb the screen.
        bind(getDataLayer().getFreightDataSource().readUpdateMsg(id)).subscribe(new SimpleNextObserver<ApiResponResult>() {
            @Override
            public void onNext(ApiResponResult apiResponResult) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, String.valueOf(e.getMessage()), e);
            }
        });
    }

    /**
     * actionbar初始化设置
     */
    private void initactionbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "我的消息");
        tvMessagetime = (TextView) findViewById(R.id.tv_messagetime);        //消息时间
        tvMessagedetail = (TextView) findViewById(R.id.tv_messagedetail);      //消息详情
        mBtConsent = (Button) findViewById(R.id.bt_consent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emitted on every destroy, whether or not the detail loaded, so listeners refresh their
        // message state after the screen closes.
        Apollo.emit("refresh_state");
    }
}
