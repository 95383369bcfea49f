/*
 * Full-screen dialog fragment for paying a supplementary invoice fee on an order. On creation it
 * asks the freight data source which payment channels are enabled and shows or hides their rows.
 * It also fetches the tax amount shown as the total. pay acts on the checked radio button: WeChat
 * and Alipay get signed parameters from the server, the wallet opens a password dialog, Lianfutong
 * emits an Apollo event, and ChinaGoldPayment routes to the pay centre. Success events received
 * through Apollo dismiss the fragment, and mProgress is shared by all requests.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.AlipaySignatureRepairbody;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.MakeInvoiceOrderPayBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayPayload;
import com.torroria.ylgj.model.WXPayReq;
import com.torroria.ylgj.model.WXPayReqRepairBody;
import com.torroria.ylgj.ui.me.mywallet.WalletPasswordDialog;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

@Deprecated
public class MakeInvoiceOrderPayDialogFragment extends BaseFullDialogFragment {

    /**
     * Used both to check the appid the server returns and to create and register the WeChat API; a
     * reply with a different appid stops with a signing-failure toast.
     */
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";//微信appid

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_make_invoice_payment;
    }

    SimpleToolBar toolbar;

    RadioButton rbChinaGoldPayment;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imgChinaGoldPayment;
    RelativeLayout rlWechat;
    RelativeLayout rlAliPay;
    RelativeLayout rlChinaGoldPayment;

    //联  富  通
    RadioButton rbLianfutong;

    //支付宝
    RadioButton rbAlipay;

    //微信
    RadioButton rbWeixin;

    //钱包
    RadioButton rbWallet;

    TextView tvTotalPrices;


    Button btConfirmPayment;
    TextView tvName;
    /**
     * Request body for the amount lookup; only its orderId is set.
     */
    MakeInvoiceOrderPayBody body = new MakeInvoiceOrderPayBody();

    /**
     * Read from the arguments in afterCreate and sent with each payment request.
     */
    private String orderId;

    /**
     * 支付的订单的总金额
     */
    String totalPrices;

    /**
     * orderId is stored under "orderId" and the display name under "name"; afterCreate and
     * initMoney read them back.
     */
    public static MakeInvoiceOrderPayDialogFragment newInstance(String orderId, String serializable) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("name", serializable);
        MakeInvoiceOrderPayDialogFragment fragment = new MakeInvoiceOrderPayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initProgress must come before initData, which shows mProgress at once; orderId is only
        // needed from initMoney on.
        initToolbar();
        initProgress();
        initData();
        orderId = getArguments().getString("orderId");
        initMoney(orderId);

    }

    /**
     * Sets the order id on the shared body, shows the passed name, then fetches the amount into
     * totalPrices.
     */
    private void initMoney(String orderId) {
        body.setOrderId(orderId);
        String serializable = (String) getArguments().getSerializable("name");
        tvName.setText(serializable);
        bind(getDataLayer().getFreightDataSource().getMakeInvoiceMoney(body))
                .subscribe(new Observer<MakeInvoiceOrderPayPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MakeInvoiceOrderPayPayload makeInvoiceOrderPayPayload) {
                        MakeInvoiceOrderPayPayload.Data data = makeInvoiceOrderPayPayload.getData();
                        // totalPrices comes from the payload's tax field and stays null until this
                        // arrives, which is why the ChinaGoldPayment branch of pay checks it.
                        totalPrices = data.getTax();
                        tvTotalPrices.setText(totalPrices);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown, so totalPrices remains unset.
                        ToastUtil.show(getActivity(), "请检查您的网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载对话框
     */
    private MaterialDialog mProgress;

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
    }



    private void initToolbar() {
        toolbar.backMode(this, "支付订单");
    }

    /**
     * Each channel flag is a string, and "1" means enabled.
     */
    private void initData() {
        mProgress.show();
        bind(
                getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow()
        ).subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CPCNorInsuranceIsShowResult result) {
                // Any state other than "0" leaves the layout's default visibility and checks
                // unchanged.
                if ("0".equals(result.getState())) {
                    String cpcnPay = result.getCpcnPay();
                    String alipay = result.getAlipay();
                    String wxpay = result.getWxpay();
                    // If ChinaGoldPayment is enabled it is shown and preselected; otherwise it is
                    // hidden and the other flags pick the default.
                    if ("1".equals(cpcnPay)) {
                        rlChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setChecked(true);
                        rbWallet.setChecked(false);
                    } else {
                        // The WeChat flag checks rbWallet, not rbWeixin. With wxpay "1", alipay
                        // "1" and cpcnPay "0", rbWallet is checked first and rbAlipay last.
                        if ("1".equals(wxpay)) {
                            rlChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setChecked(false);
                            rbWallet.setChecked(true);
                        }
                        if ("1".equals(alipay)) {
                            rlChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setChecked(false);
                            rbAlipay.setChecked(true);
                        }

                    }

                    // Row visibility for WeChat and Alipay is set after the branch above and apart
                    // from it, so e.g. alipay "0" always hides the Alipay row.
                    if ("1".equals(wxpay)) {
                        rbWeixin.setVisibility(View.VISIBLE);
                        rlWechat.setVisibility(View.VISIBLE);
                    } else {
                        rbWeixin.setVisibility(View.GONE);
                        rlWechat.setVisibility(View.GONE);
                    }

                    if ("1".equals(alipay)) {
                        rbAlipay.setVisibility(View.VISIBLE);
                        rlAliPay.setVisibility(View.VISIBLE);
                    } else {
                        rbAlipay.setVisibility(View.GONE);
                        rlAliPay.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("请检查您的网络!");
                // The dialog is dismissed here or in onComplete, never in onNext.
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Public click entry that only calls pay.
     */
    public void onViewClicked() {
        pay();

    }


    private void pay() {
        // Checked in this order: WeChat, Alipay, Lianfutong, wallet, then ChinaGoldPayment; the
        // first checked one wins, and with none checked nothing happens.
        if (rbWeixin.isChecked()) {
            payWithWechat();
        } else if (rbAlipay.isChecked()) {
            payWithAliplay();
        } else if (rbLianfutong.isChecked()) {
            payWithLianft();
        } else if (rbWallet.isChecked()) {
            // The wallet takes the amount from the shown text, not from totalPrices.
            thePurseToPayWay(tvTotalPrices.getText().toString());
        } else if (rbChinaGoldPayment.isChecked()) {
            // Before initMoney succeeds, or after it fails, this branch only shows the network
            // toast.
            if (TextUtils.isEmpty(totalPrices)) {
                ToastUtil.show(getActivity(), "请检查您的网络");
                return;
            }

            // Double.parseDouble throws NumberFormatException on a non-numeric tax string; e.g.
            // "12.50" becomes 12.5. The model marks an app payment of type TYPE_2 with Alipay and
            // WeChat turned off.
            SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(
                    new PayModel()
                            .setMoney(Double.parseDouble(totalPrices))
                            .setGoodsDescription("补开发票")
                            .setOrderId(orderId)
                            .setPayTypeStr("YLGJ_FA_PIAO")
                            .setPayFrom(PayFrom.APP)
                            .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                            .setSupportAliPay(false)
                            .setSupportWeChatPay(false))
            );
        }
    }

    /**
     * 钱包支付流程
     *
     * @param totalPrice
     */
    private void thePurseToPayWay(String totalPrice) {
        // Passes order id, amount and type 2 to the wallet dialog; the the_purse_to_pay receiver
        // below closes this fragment.
        WalletPasswordDialog.newInstance(orderId, totalPrice, 2)
                .show(getChildFragmentManager(), null);

    }

    /**
     * 联富通支付
     */
    private void payWithLianft() {
        // Only emits the event; whatever receives show_card_input_dialog does the rest.
        Apollo.emit("show_card_input_dialog");
    }

    private void payWithAliplay() {
        // A second tap while the progress dialog is showing hides it and returns without sending
        // another request.
        if (mProgress.isShowing()) {
            mProgress.dismiss();
            return;
        }
        mProgress.show();
        AlipaySignatureRepairbody body = new AlipaySignatureRepairbody();
        body.setFbzId(ConfigUser.getInstance().getUserId());
        body.setOrderId(orderId);
        // payRepair with mode 2 yields a result map. Only resultStatus "9000" counts as success
        // and emits freight_order_pay_success before closing; any other status just hides the
        // progress dialog.
        bind(getDataLayer().getFreightDataSource().payRepair(getActivity(), body, 2))
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> map) throws Exception {
                        mProgress.dismiss();
                        if (TextUtils.equals(map.get("resultStatus"), "9000")) {
                            Apollo.emit("freight_order_pay_success");
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.dismiss();
                        ToastUtil.show(getActivity(), "请检查您的网络");
                    }
                });
    }

    /**
     * Plain dismiss here; the three receivers below use dismissAllowingStateLoss, which does not
     * throw after the host has saved its state.
     */
    @Receive(value = "close_confirm_pay_page")
    public void closeConfirmPayPage() {
        dismiss();
    }

    private void payWithWechat() {
        // The progress dialog stays up until onError or onComplete; WeChat success is handled by
        // the WXPAY_SUCCEED receiver.
        mProgress.show();
        WXPayReqRepairBody body = new WXPayReqRepairBody();
        body.setFbzId(ConfigUser.getInstance().getUserId());
        body.setOrderId(orderId);
        bind(getDataLayer().getFreightDataSource().getWXPayReqRepair(body))
                .subscribe(new Observer<WXPayReq>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXPayReq wxPayReq) {
                        if (WECHAT_PAY_ID.equals(wxPayReq.getAppid())) {
                            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                            api.registerApp(WECHAT_PAY_ID);
                            PayReq req = new PayReq();
                            req.appId = WECHAT_PAY_ID;
                            req.partnerId = wxPayReq.getPartnerid();
                            req.prepayId = wxPayReq.getPrepayid();
                            // packageValue is the fixed string "Sign=WXPay"; every other request
                            // field is copied from the server reply.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = wxPayReq.getNoncestr();
                            req.timeStamp = wxPayReq.getTimestamp();
                            req.sign = wxPayReq.getSign();
                            api.sendReq(req);
                        } else {
                            ToastUtil.show(getActivity(), "服务器签名失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(getActivity(), "请检查您的网络");
                        mProgress.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mProgress.dismiss();
                    }
                });
    }

    /**
     * These three success events close the dialog with dismissAllowingStateLoss, so they may also
     * arrive while the host is in the background.
     */
    @Receive(value = "WXPAY_SUCCEED")
    public void wxPay() {
        dismissAllowingStateLoss();
    }

    @Receive(value = "the_purse_to_pay")
    public void thePurseToPay() {
        dismissAllowingStateLoss();
    }

    @Receive(value = "third_party_payment_payment_order_succeed")
    public void orderPaymentSuccess() {
        dismissAllowingStateLoss();
    }
}
