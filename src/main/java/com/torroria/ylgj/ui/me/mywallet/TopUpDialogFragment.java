/*
 * Lets the user enter a top-up amount, pick a payment channel and start the payment, and closes
 * itself once a success event arrives. On creation it asks the server which channels are enabled
 * and preselects one, keeping the channel key in selecteWays and its label in tvModePayment; the
 * picker dialog's choice later replaces both through the selecte_topup_way event. The next-step
 * button validates the input with checkout, which also parses dMoney, then hands off to aliPay,
 * wechatPay or ChinaGoldPaymentFragment. Payment outcomes come back later as Apollo events, so the
 * success message uses whatever dMoney held at the last checkout.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.ylgj.ui.threePartiesPay.ChinaGoldPaymentFragment;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 充值
 */
@Deprecated
public class TopUpDialogFragment extends BaseFullDialogFragment {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.ll_payment_mode)
    LinearLayout llPaymentMode;
    @BindView(R.id.et_top_up_money)
    EditText etTopUpMoney;
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.iv_eliminate)
    ImageView ivEliminate;
    @BindView(R.id.tv_mode_payment)
    TextView tvModePayment;

    /**
     * Loading dialog shared by the channel query and both payment requests; initDialog makes it
     * non-cancelable, so every request path must dismiss it in one of its callbacks.
     */
    private MaterialDialog mDialog;
    /**
     * Channel key: "alipay", "wechat", "CiccPay", or empty until a channel is known. onViewClicked
     * dispatches on it, and the picker receives it as the current selection.
     */
    private String selecteWays = "";
    /**
     * Channel switches from the server, where "1" means enabled. They start as "0", so every
     * channel counts as disabled until the query succeeds, and all three are forwarded to the
     * picker.
     */
    private String cpcmState = "0";
    private String alipayState = "0";
    private String wxpayState = "0";

    /**
     * wechatPay launches the SDK only when the server's appid equals this value, and also uses it
     * to register the app and address the request.
     */
    public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set by checkout from the trimmed input, even when checkout then rejects a non-positive
     * value; null until checkout first parses an amount.
     */
    private Double dMoney;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_top_up;
    }

    /**
     * initDialog must run before initShowChinaGoldPayment, because that method shows mDialog
     * straight away.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initEditText();
        initDialog();
        initShowChinaGoldPayment();

    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void initToolbar() {
        toolbar.backMode(this, "充值");
    }

    /**
     * Shows the loading dialog and asks the server which channels are enabled, then stores the
     * three switches and picks a default channel. When the response state is not "0", nothing is
     * stored or picked and the label stays empty, so checkout rejects the next step until a
     * channel is chosen.
     */
    private void initShowChinaGoldPayment() {
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult response) {
                        mDialog.dismiss();
                        if ("0".equals(response.getState())) {
                            cpcmState = response.getCpcnPay();
                            alipayState = response.getAlipay();
                            wxpayState = response.getWxpay();
                            // CiccPay wins outright when enabled. Otherwise both checks below run,
                            // so with wxpay and alipay both "1" the later Alipay check overwrites
                            // the WeChat choice.
                            if ("1".equals(cpcmState)) {
                                tvModePayment.setText("在线支付");
                                selecteWays = "CiccPay";
                            } else {
                                if ("1".equals(wxpayState)) {
                                    tvModePayment.setText("微信支付");
                                    selecteWays = "wechat";
                                }
                                if ("1".equals(alipayState)) {
                                    tvModePayment.setText("支付宝支付");
                                    selecteWays = "alipay";
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query leaves every switch at "0" and no channel picked.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * One handler for the three views wired by the generated binding. The DecimalFormat gives
     * dMoney two decimals for the CiccPay fragment, e.g. 12.5 becomes "12.50".
     */
    @OnClick({R.id.ll_payment_mode, R.id.bt_next_step, R.id.iv_eliminate})
    public void onViewClicked(View view) {
        DecimalFormat df = new DecimalFormat("0.00");

        switch (view.getId()) {
            // Opens the picker with the current choice and the three switches; selecteTopupWay
            // applies any choice delivered on the selecte_topup_way event.
            case R.id.ll_payment_mode:
                //支付方式
                SelecteTopupWayDialogFragment
                        .newInstance(selecteWays, cpcmState, alipayState, wxpayState)
                        .show(getChildFragmentManager(), null);
                break;
            case R.id.bt_next_step:
                //下一步
                if (!checkout()) {
                    break;
                }
                if (selecteWays.equals("alipay")) {
                    aliPay();
                } else if (selecteWays.equals("wechat")) {
                    wechatPay();
                } else if (selecteWays.equals("CiccPay")) {//中金支付
                    if (checkout()) {
                        ChinaGoldPaymentFragment
                                .newInstance(df.format(dMoney), ChinaGoldPaymentFragment.PREPAID_PHONE_WALLET)
                                .show(getChildFragmentManager(), null);

                    }
                }
                break;
            case R.id.iv_eliminate:
                // Clearing the text also hides this clear icon, through the watcher added in
                // initEditText.
                etTopUpMoney.setText(null);
                break;
        }
    }

    /**
     * Requests a signed prepay order for dMoney. On state "0" with a matching appid, it builds a
     * PayReq from the response and hands it to the WeChat app, and the outcome arrives later on
     * wallet_wechat_result. State "1" shows a signing-failure toast, "110" calls login, and any
     * other state is ignored. onNext does not dismiss the loading dialog; onComplete or onError
     * does.
     */
    private void wechatPay() {
        if (checkout()) {
            mDialog.show();
            bind(getDataLayer().getFreightDataSource().walletWechatPay(ConfigUser.getInstance().getUserId(), dMoney))
                    .subscribe(new Observer<WalletWechatPayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(WalletWechatPayResult response) {
                            String state = response.getState();
                            if ("0".equals(state)) {
                                if (WECHAT_PAY_ID.equals(response.getAppid())) {
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(),
                                            WECHAT_PAY_ID, false);
                                    wxapi.registerApp(WECHAT_PAY_ID);

                                    PayReq req = new PayReq();
                                    req.appId = WECHAT_PAY_ID;
                                    req.partnerId = response.getPartnerid();
                                    req.prepayId = response.getPrepayid();
                                    // Fixed package value the WeChat SDK expects for app payments.
                                    // The other fields are copied unchanged from the server so
                                    // that they match the server's sign.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = response.getNoncestr();
                                    // PayReq keeps the timestamp as a String, so the numeric value
                                    // is turned into text.
                                    req.timeStamp = response.getTimestamp() + "";
                                    req.sign = response.getSign();

                                    wxapi.sendReq(req);
                                } else {
                                    ToastUtil.show("APPID不一致");
                                }
                            } else if ("1".equals(state)) {
                                ToastUtil.show(getActivity(), "微信加签失败");
                            } else if ("110".equals(state)) {
                                login();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            mDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 判断
     */
    private boolean checkout() {
        // Checks in order: a channel label must be shown, the trimmed amount must be non-empty,
        // and the parsed value must be above zero. Each failure shows a toast and returns false.
        // For example, input "0" sets dMoney to 0.0 and then fails.
        if (TextUtils.isEmpty(tvModePayment.getText().toString())) {
            ToastUtil.show("请选择充值方式");
            return false;
        }
        String money = etTopUpMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("充值金额不能为空");
            return false;
        }

        dMoney = Double.valueOf(money);
        if (dMoney <= 0.0) {
            ToastUtil.show("请正确输入您要充值的金额");
            return false;
        }
        return true;
    }


    /**
     * Requests an order string for dMoney. On state "0" with non-empty data it opens the Alipay
     * cashier, and any other state shows a failure toast. onComplete does nothing here, so onNext
     * and onError each dismiss the loading dialog.
     */
    private void aliPay() {
        if (checkout()) {
            mDialog.show();
            bind(getDataLayer().getFreightDataSource().walletALiPay(ConfigUser.getInstance().getUserId(), dMoney))
                    .subscribe(new Observer<WalletALiPayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(WalletALiPayResult response) {
                            mDialog.dismiss();
                            if ("0".equals(response.getState())) {
                                if (!TextUtils.isEmpty(response.getData())) {
                                    openALiPay(response);
                                }
                            } else {
                                ToastUtil.show("支付失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mDialog.dismiss();
                            ToastUtil.show("请检查您的网络");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Handles outcomes posted by openALiPay. For 0, it announces the amount on the
     * push_message_voice event, shows a toast and closes the dialog. For 1, it only shows a toast
     * and leaves the dialog open. Other values are ignored. dMoney is joined as a Double, so 50
     * reads "50.0".
     */
    @Receive("wallet_alipay_result")
    public void aliPaymentResult(int result) {
        switch (result) {
            case 0:
                Apollo.emit("push_message_voice", "充值成功，充值金额" + dMoney + "元!");
                ToastUtil.show("支付宝支付成功");
                dismiss();
                break;
            case 1:
                ToastUtil.show("支付宝支付失败");
                break;
        }
    }

    /**
     * Same handling as aliPaymentResult, but for the WeChat outcome event, which nothing in this
     * class emits.
     */
    @Receive("wallet_wechat_result")
    public void wechatPaymentResult(int result) {
        switch (result) {
            case 0:
                Apollo.emit("push_message_voice", "充值成功，充值金额" + dMoney + "元!");
                ToastUtil.show("微信支付成功");
                dismiss();
                break;
            case 1:
                ToastUtil.show("微信支付失败");
                break;
        }
    }

    /**
     * PayTask.payV2 blocks until the cashier finishes, so it runs on a new thread rather than the
     * main thread; passing true lets the SDK show its own loading UI. The result is posted as
     * wallet_alipay_result and handled by aliPaymentResult, not on this thread. Status "9000"
     * posts 0, "6001" posts 1, and any other status posts nothing.
     */
    private void openALiPay(WalletALiPayResult walletALiPayResult) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(walletALiPayResult.getData(), true);

                String resultStatus = result.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    Apollo.emit("wallet_alipay_result", 0);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Apollo.emit("wallet_alipay_result", 1);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 金额输入框
     */
    private void initEditText() {
        //设置金额输入格式.
        MoneyImportUtils.initMoneyEditText(etTopUpMoney);

        // Shows the clear icon only while the trimmed text is non-empty, so input that is only
        // whitespace keeps it hidden.
        etTopUpMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strMoneyPriceText = s.toString().trim();
                if (strMoneyPriceText.length() > 0 && !TextUtils.isEmpty(strMoneyPriceText)) {
                    ivEliminate.setVisibility(View.VISIBLE);
                } else {
                    ivEliminate.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * @param way 选择的支付方式
     */
    @Receive("selecte_topup_way")
    public void selecteTopupWay(String way) {
        // Keeps the label and selecteWays in step. An unknown way changes neither, and the label
        // must be non-empty for checkout to pass.
        if (way.equals("alipay")) {
            tvModePayment.setText("支付宝支付");
            selecteWays = "alipay";
        } else if (way.equals("wechat")) {
            tvModePayment.setText("微信支付");
            selecteWays = "wechat";
        } else if (way.equals("CiccPay")) {
            tvModePayment.setText("在线支付");
            selecteWays = "CiccPay";
        }
    }

    @Receive("third_party_payment_charge_wallet_succeed")
    public void ciccPayChargeSuccess() {
        // Only closes the dialog: unlike the other channels, this path shows no toast and sends no
        // voice message.
        dismiss();
    }

}
