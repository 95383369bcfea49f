/*
 * Shows a full-screen payment dialog for one order. It reads the amount, order id, display name
 * and an integer type from its arguments, asks the freight data source which payment channels are
 * enabled, and sets row visibility and the preselected radio button to match. On the confirm tap
 * it acts on the first checked radio button: WeChat, Alipay, a card-input event, the wallet
 * password dialog or the pay-center route, with type mapped to a code for each channel. The
 * loading dialog mProgress is shared by the channel query and the Alipay and WeChat requests, and
 * Apollo events close the dialog when payment finishes.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.WXPayReq;
import com.torroria.ylgj.ui.me.mywallet.WalletPasswordDialog;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 确认付款页面
 */
@Deprecated
public class OrderPayConfirmDialogFragment extends BaseFullDialogFragment {


    /**
     * The view fields in this block, and the buttons declared below, are assigned from the layout
     * by OrderPayConfirmDialogFragment_ViewBinding and set back to null by its unbind().
     */
    SimpleToolBar toolbar;
    TextView tvName;
    TextView tvTotalPrices;
    ImageView imageView2;
    ImageView imageView1;
    ImageView imageView3;
    RadioButton rbWallet;
    ImageView imageView4;
    ImageView imgChinaGoldPayment;
    RadioButton rbChinaGoldPayment;
    RelativeLayout rlChinaGoldPayment;
    RelativeLayout rlWechat;
    RelativeLayout rlAliPay;
    LinearLayout llName;
    /**
     * Kind of order supplied by the caller and read from the arguments. Values 0 through 5 are
     * mapped to pay codes in pay() and thePurseToPayWay(), and 5 also hides the name row. Any
     * other value makes the wallet and pay-center branches do nothing.
     */
    private int type = 0;
    /**
     * Created in initProgress() and shared by the channel query, the Alipay request and the WeChat
     * request.
     */
    private MaterialDialog mProgress;
    Button btConfirmPayment;
    RadioButton rbWeixin;
    RadioButton rbAlipay;
    RadioButton rbLianfutong;
    /**
     * The appid returned by the server must equal this value before a WeChat request is sent, and
     * it is also the id registered with the WeChat API.
     */
    public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Amount kept as text; it is parsed to a double only for the pay-center route.
     */
    private String totalPrices;
    private String orderId;

    /**
     * Full factory; all four arguments are stored for afterCreate and initData to read back.
     */
    public static OrderPayConfirmDialogFragment newInstance(String totalPrices, String orderId, String name, int type) {
        Bundle args = new Bundle();
        args.putString("totalPrices", totalPrices);
        args.putString("name", name);
        args.putString("orderId", orderId);
        args.putInt("type", type);
        OrderPayConfirmDialogFragment fragment = new OrderPayConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Omits name and type, so getInt yields 0 and the dialog behaves as type 0, and the name text
     * is set from a null string.
     */
    public static OrderPayConfirmDialogFragment newInstance(String totalPrices, String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("totalPrices", totalPrices);
        OrderPayConfirmDialogFragment fragment = new OrderPayConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty arguments, so totalPrices and orderId read back as null.
     */
    public static OrderPayConfirmDialogFragment newInstance() {
        Bundle args = new Bundle();
        OrderPayConfirmDialogFragment fragment = new OrderPayConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_confilrm_payment;
    }

    @Override
    protected void afterCreate(Bundle state) {
        // getInt returns 0 when the key is absent, so two-argument instances take the type 0
        // paths.
        type = getArguments().getInt("type");
        if (type == 5) {
            llName.setVisibility(View.GONE);
        } else {
            llName.setVisibility(View.VISIBLE);
        }
        // initProgress must run before initData, which calls mProgress.show() at once.
        initToolbar();
        initProgress();
        initData();
    }

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
    }

    private void initToolbar() {
        toolbar.backMode(this, "支付订单");
    }

    private void initData() {
        mProgress.show();
        // tvTotalPrices is set to this same string, and the wallet path later reads the amount
        // back from that view.
        totalPrices = getArguments().getString("totalPrices");
        String name = getArguments().getString("name");
        orderId = getArguments().getString("orderId");
        LogUtils.d("------------------------" + totalPrices);
        tvTotalPrices.setText(totalPrices);
        tvName.setText(name);

        // Asks which channels are enabled. The response changes the UI only when its state is "0";
        // otherwise the layout's default visibility and checked states stay.
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow()).subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull CPCNorInsuranceIsShowResult cpcNorInsuranceIsShowResult) {
                if ("0".equals(cpcNorInsuranceIsShowResult.getState())) {
                    String cpcnPay = cpcNorInsuranceIsShowResult.getCpcnPay();
                    String alipay = cpcNorInsuranceIsShowResult.getAlipay();
                    String wxpay = cpcNorInsuranceIsShowResult.getWxpay();
                    // CPCN takes precedence: when cpcnPay is "1" its row is shown and preselected
                    // and the wallet is unchecked, and the wxpay and alipay flags below only
                    // toggle their own rows.
                    if ("1".equals(cpcnPay)) {
                        rlChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setChecked(true);
                        rbWallet.setChecked(false);
                    } else {
                        // When wxpay is "1" the wallet button, not the WeChat one, becomes
                        // checked. If cpcnPay is not "1" and neither flag is "1", the CPCN row
                        // keeps its default visibility.
                        if ("1".equals(wxpay)) {
                            rlChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setChecked(false);
                            rbWallet.setChecked(true);
                        }
                        // Runs after the wxpay block, so with wxpay "1" and alipay "1" both the
                        // wallet and Alipay buttons end up checked. pay() then takes Alipay
                        // because it tests Alipay before the wallet.
                        if ("1".equals(alipay)) {
                            rlChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setChecked(false);
                            rbAlipay.setChecked(true);
                        }
                    }
                    // WeChat and Alipay row visibility is set independently of the CPCN choice
                    // above.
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
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Failure only shows a toast; the channel rows keep their layout defaults.
                ToastUtil.show("请检查您的网络!");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
                mProgress.dismiss();
            }
        });

    }

    /**
     * Called by the debounced click listener that the binding class attaches to the confirm
     * button.
     */
    public void onViewClicked() {
        pay();
    }

    private void pay() {
        // Re-read from the arguments, so the value matches what afterCreate saw.
        type = getArguments().getInt("type");
        // If several buttons are checked, the first in this order wins: WeChat, Alipay, card,
        // wallet, CPCN. With none checked, nothing happens.
        if (rbWeixin.isChecked()) {
            payWithWechat();
        } else if (rbAlipay.isChecked()) {
            payWithAliplay();
        } else if (rbLianfutong.isChecked()) {
            payWithLianft();
        } else if (rbWallet.isChecked()) {
            thePurseToPayWay(tvTotalPrices.getText().toString());
        } else if (rbChinaGoldPayment.isChecked()) {

            // type maps to PayTypeForYLGJ with TYPE_2 skipped: 0 gives TYPE_1, 1 gives TYPE_3, 2
            // gives TYPE_4, and so on up to 5, which gives TYPE_7. Double.parseDouble requires
            // totalPrices to be numeric text; for example "12.50" becomes 12.5.
            if (type == 0) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(totalPrices)).setOrderId(orderId).setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_1)));
            } else if (type == 1) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(totalPrices)).setOrderId(orderId).setPayTypeStr("PAY_YUN_FEI").setPayFrom(PayFrom.APP).setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)));
            } else if (type == 2) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(totalPrices)).setOrderId(orderId).setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)));

            } else if (type == 3) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(totalPrices)).setOrderId(orderId).setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_5)));

            } else if (type == 4) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(totalPrices)).setOrderId(orderId).setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)));

            } else if (type == 5) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(totalPrices)).setOrderId(orderId).setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_7)));

            }
        }
    }

//    钱包支付跳转
    private void thePurseToPayWay(String totalPrices) {
        // The wallet dialog code is type plus one; for example type 3 opens it with code 4. The
        // amount is passed on as the displayed text, unparsed.
        if (type == 0) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 1).show(getChildFragmentManager(), null);
        } else if (type == 1) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 2).show(getChildFragmentManager(), null);

        } else if (type == 2) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 3).show(getChildFragmentManager(), null);

        } else if (type == 3) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 4).show(getChildFragmentManager(), null);

        } else if (type == 4) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 5).show(getChildFragmentManager(), null);

        } else if (type == 5) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 6).show(getChildFragmentManager(), null);

        }
    }

    private void payWithLianft() {
        // Only emits the event; no request or progress dialog is started here.
        Apollo.emit("show_card_input_dialog");
    }

    private void payWithAliplay() {

        // A tap while the loading dialog is showing only closes that dialog and returns without a
        // request; the next tap starts payment.
        if (mProgress.isShowing()) {
            mProgress.dismiss();
            return;
        }
        mProgress.show();

        // The order id and the current user id go to the data source, which also takes the
        // activity and returns the result as a string map.
        bind(getDataLayer().getFreightDataSource().pay(getActivity(), orderId, ConfigUser.getInstance().getUserId())).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Map<String, String> stringStringMap) throws Exception {
                mProgress.dismiss();
                // Only a resultStatus of "9000" emits freight_order_pay_success and closes this
                // dialog; any other value leaves it open with no message.
                boolean b = TextUtils.equals(stringStringMap.get("resultStatus"), "9000");
                if (b) {
                    Apollo.emit("freight_order_pay_success");
                    dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                ToastUtil.show(getActivity(), "请检查您的网络");
                mProgress.dismiss();
            }
        });


    }

    /**
     * Closes this dialog when the close_confirm_pay_page event is received.
     */
    @Receive("close_confirm_pay_page")
    public void closeConfirmPayPage() {
        dismiss();
    }

    private void payWithWechat() {
        // The loading dialog closes when the server request completes or fails, not when WeChat
        // returns; the payment result arrives later through the WXPAY_SUCCEED event.
        mProgress.show();
        bind(getDataLayer().getFreightDataSource().getWXPayReq(orderId, ConfigUser.getInstance().getUserId())).subscribe(new Observer<WXPayReq>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull WXPayReq wxPayReq) {
                if (WECHAT_PAY_ID.equals(wxPayReq.getAppid())) {
                    // checkSignature is false. registerApp runs before sendReq so the WeChat
                    // client knows this app id.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                    iwxapi.registerApp(WECHAT_PAY_ID);
                    PayReq req = new PayReq();
                    req.appId = WECHAT_PAY_ID;
                    req.partnerId = wxPayReq.getPartnerid();
                    // 预支付交易会话ID
                    req.prepayId = wxPayReq.getPrepayid();
                    // 扩展字段,暂填写固定值Sign = WXPay
                    req.packageValue = "Sign=WXPay";
                    //随机字符串
                    req.nonceStr = wxPayReq.getNoncestr();
                    //时间戳
                    req.timeStamp = wxPayReq.getTimestamp();
                    // 签名
                    req.sign = wxPayReq.getSign();

                    // Hands the signed request to the WeChat app; this dialog stays open until an
                    // event dismisses it.
                    iwxapi.sendReq(req);
                } else {
                    // On a mismatched appid no request is sent.
                    ToastUtil.show(getActivity(), "服务器签名失败");
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                ToastUtil.show(getActivity(), "请检查您的网络");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
                mProgress.dismiss();
            }
        });
    }


    @Receive("WXPAY_SUCCEED")
    public void wxPay() {
        // dismissAllowingStateLoss does not throw when the state is already saved, which can
        // happen if the event arrives while the host is stopped, for example after returning from
        // the WeChat app.
        dismissAllowingStateLoss();
    }

    @Receive("the_purse_to_pay")
    public void thePurseToPay() {
        // Closes this dialog the same way when the the_purse_to_pay event is received.
        dismissAllowingStateLoss();
    }

    @Receive("third_party_payment_payment_order_succeed")
    public void orderPaymentSuccess() {
        // Closes this dialog on the third-party payment success event.
        dismissAllowingStateLoss();
    }

    @Override
    protected String getPageName() {
        // Same text as the toolbar title set in initToolbar().
        return "支付订单";
    }

}
