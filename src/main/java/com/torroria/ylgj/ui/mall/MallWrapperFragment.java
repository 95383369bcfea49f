/*
 * Hosts the shop screen. On creation it keeps a static reference to itself and builds a loading
 * dialog. It configures the mall library through MallConfig with endpoints, toolbar colours, a
 * Glide image loader and an AuthProvider that connects the library's login, payment, chat, wallet
 * and user-info callbacks to the app. It then requests the user's IM account and puts
 * TbMallMainFragmentNew into fl_container. A WeChat payment started by the mall sets
 * mIsMallWeChatPay, so only then does the later "wechat_pay_success" event open the order list.
 * startMallHome and intentActivity write tagMall, which onResume reads together with tagMallNum.
 */
package com.torroria.ylgj.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.route.path.wallet.WalletBankCardPayRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;
import cn.torroria.tbmall.library.ui.home.TbMallMainFragmentNew;
import cn.torroria.wallet.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.jmessage.view.JMessageConnectionActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.ImAccount;
import com.torroria.ylgj.model.ImAccountState;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

public class MallWrapperFragment extends BaseFragment {

    public static String PICTURE_DIR = "sdcard/ssd/pictures/";
    public static String FILE_DIR = "sdcard/JChatDemo/recvFiles/";
    public static String VIDEO_DIR = "sdcarVIDEOd/JChatDemo/sendFiles/";
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String ATUSER = "atuser";

    /**
     * Used three times in weChatPay: to create the IWXAPI, to register the app and as
     * PayReq.appId, so all three calls always carry the same id.
     */
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Set in afterCreate and cleared in onDestroy, so any reader must expect null once the
     * fragment is gone.
     */
    public static MallWrapperFragment intence;

    public static final int REQUEST_CODE_SEND_FILE = 26;
    public static final int IMAGE_MESSAGE = 1;
    public static final int TAKE_PHOTO_MESSAGE = 2;
    public static final int TAKE_LOCATION = 3;
    public static final int FILE_MESSAGE = 4;
    public static final int TACK_VIDEO = 5;
    public static final int TACK_VOICE = 6;
    public static final int BUSINESS_CARD = 7;
    public static final String TAG = MallWrapperFragment.class.getSimpleName();
    private int state;
    /**
     * JChat配置文件
     */
    private static final String JCHAT_CONFIGS = "JChat_configs";

    /**
     * 商城聊天返回数据类型 2 表示商家对象为 2
     */
    private static final int ORDER_TYPE = 2;

    /**
     * Set only in weChatPay, just before a request is sent, and cleared by the success or failure
     * event, so a success event with no mall payment in flight does nothing.
     */
    private boolean mIsMallWeChatPay = false;

    /**
     * Filled in when the chat-count observable from getChatMessageCountObservable is subscribed;
     * it stays null until then and each new subscription replaces it.
     */
    private ObservableEmitter<Integer> mChatMessageCountEmitter;

    private MaterialDialog mDialog;
    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.mall_layout;
    }

    @Override
    protected String getPageName() {
        return "商城";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The static reference is set before anything else runs, and the mall is configured before
        // its home fragment is added to fl_container.
        intence = this;
        initDialog();
        initMall();
        initJPushIM();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container,
                new TbMallMainFragmentNew(), TbMallMainFragmentNew.TAG).commit();
    }

    /**
     * initJPushIM returns early while no user id is stored, so it runs again after login to fetch
     * the IM account then.
     */
    @Receive("LOGIN_SUCCESS")
    public void loginSuccess() {
        initJPushIM();
    }

    /**
     * Only stores the tag; onResume compares it with "2" to decide whether to open
     * MainFragmentActivity.
     */
    public void intentActivity(String tag) {
        tagMall = tag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance leaves a newer one's reference in place.
        if (intence == this) {
            intence = null;
        }
    }

    private void initJPushIM() {
        // JPush is initialised on every call, even when no user is logged in; the user check comes
        // after it.
        JPushInterface.init(getContext());
        String id = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(id)) {
           return;
        }
        LogUtils.e("userId==" + id);
        // Requests the IM account with type 2; an error ends the request silently, with no retry
        // or message.
        bind(getDataLayer().getIMDataSource().getImAccount(id, Integer.valueOf(ORDER_TYPE))).subscribe(new Observer<ImAccount>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ImAccount publicState) {
                // A state of 0 is the only case in which the account data is read.
                if (publicState.getState() == 0) {
                    ImAccount.DataBean dataBean = publicState.getData();
                    dataBean.getImUserAccount();
                    dataBean.getImUserPassword();
                    dataBean.getMallUserName();
                    dataBean.getState();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Counts onResume calls. Its parity decides whether onResume opens MainFragmentActivity once
     * tagMall is "2".
     */
    public int tagMallNum = 0;

    /**
     * Marks the current user's IM account state as 1; every callback ignores its result.
     */
    private void updateIMState(){
        bind(getDataLayer().getIMDataSource().editImAccountState(ConfigUser.getInstance().getUserId(),
                Integer.valueOf(1)))
                .subscribe(new CommonSubscriber(new Callback<ImAccountState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImAccountState bean) {

                    }
                }));
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // Stops a tap outside the dialog from dismissing it.
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Empty at first; startMallHome or intentActivity sets it.
     */
    public String tagMall = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initMall() {
        // The mall API base is BASE_MALL_URL with "/ylhmall/" appended, and the app type sent to
        // the library is 2.
        MallConfig.Builder builder = new MallConfig.Builder()
                .api(FlavorConfig.BASE_MALL_URL + "/ylhmall/")
                .apiOSS(FlavorConfig.BASE_URL)
                .BaseNoUrl(FlavorConfig.BASE_URL_COMMON)
                .appType(2)
                .toolbarBgColor(getResources().getColor(R.color.torroria_primary_color))
                .toolbarTextColor(Color.WHITE)
                .toolMallBackButton(false)
                .auth(new AuthProvider() {

                    @Override
                    public String getUserId() {
                        return ConfigUser.getInstance().getUserId();
                    }

                    @Override
                    public Boolean isLogin() {
                        // Any non-null user id counts as logged in.
                        return ConfigUser.getInstance().getUserId() != null;
                    }

                    @Override
                    public void showLoginPage() {
                        login();
                    }

                    @Override
                    public void weChatPay(WechatPayData wechatPay) {
                        // Created with signature checking off; if WeChat is missing, only a toast
                        // is shown and the pay flag stays false.
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                        if (api.isWXAppInstalled()) {
                            // Set before sendReq so the flag is already true when the success
                            // event arrives.
                            mIsMallWeChatPay = true;
                            api.registerApp(WECHAT_PAY_ID);
                            PayReq request = new PayReq();
                            request.appId = WECHAT_PAY_ID;
                            request.partnerId = wechatPay.getPartnerid();
                            request.prepayId = wechatPay.getPrepayid();
                            // Fixed package value that WeChat Pay expects for app payments; the
                            // timestamp is converted to a string because PayReq takes text.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wechatPay.getNoncestr();
                            request.timeStamp = String.valueOf(wechatPay.getTimestamp());
                            request.sign = wechatPay.getSign();
                            api.sendReq(request);
                        } else {
                            ToastUtils.show("您还未安装微信");
                        }
                    }

                    @Override
                    public void showOilCardMainPage() {

                    }

                    @Override
                    public void weChatPay(String orderNumber) {

                    }

                    @Override
                    public void cardPay(String orderNumber, String price) {
                        // Card payment goes to the wallet's bank-card pay route with the order
                        // number and price unchanged.
                        SRouter.nav(new WalletBankCardPayRoute(orderNumber, price));
                    }

                    @Override
                    public void chatMessage(ChatData chatData) {
                        if (TextUtils.isEmpty(chatData.getImAccount())) {
                        }
                    }

                    @Override
                    public void showChatList() {
                        //打开商城的聊天列表页面
                        getActivity().startActivity(new Intent(getActivity(), JMessageConnectionActivity.class));
                    }

                    @Override
                    public void startMallHome() {
                        // tagMall is set before the activity starts, so the onResume calls that
                        // follow already see "2".
                        tagMall = "2";
                        getActivity().startActivity(new Intent(getActivity(), MainFragmentActivity.class));

                    }

                    @Override
                    public void backButton() {

                    }

                    @Override
                    public void goToIdentify() {

                    }

                    @Override
                    public MallLocation getLoaction() {
                        // The location is always reported as "0", "0".
                        return new MallLocation("0", "0");
                    }

                    @Override
                    public String getAppType() {
                        // Adding "" turns the app type into a String.
                        return ConfigModuleCommon.getSUser().getAppTypeForMall() + "";
                    }

                    @Override
                    public String getTelephone() {

                        return ConfigModuleCommon.getSUser().getMobilePhoneNumber();
                    }

                    @Override
                    public boolean showBankCardPayWayOfNormalGoods() {
                        return true;
                    }

                    @Override
                    public MallUserInfo.Builder getUserInfo() {
                        // Name and photo come from the "user" preferences and fall back to
                        // ConfigUser only when those keys are missing.
                        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                        return new MallUserInfo.Builder()
                                .name(preferences.getString("name", ConfigUser.getInstance().getUserName()))
                                .appType(2)
                                .photoUrl(preferences.getString("image", ConfigUser.getInstance().getHeadPic()));
                    }

                    @Override
                    public void showShare(String title, String content) {
                    }

                    @Override
                    public void addBankCard(Activity activity) {
                        // haveWalletPass starts as true, so the add-card route opens unless the
                        // field is set to false; otherwise the pay-password setup screen opens
                        // first.
                        if (!haveWalletPass) {
                            SRouter.nav(new WalletPayPasswordSetRoute(false,0));
                        } else {
                            SRouter.nav(new AddBankCardRoute());
                        }
                    }

                    @Override
                    public Observable<Integer> getChatMessageCountObservable() {

                        // Nothing is emitted here; the emitter is only stored, so the count
                        // reaches subscribers only when other code calls it.
                        return Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                                mChatMessageCountEmitter = e;
                            }
                        });

                    }
                })
                .loader(new ImageLoader() {
                    @Override
                    public void load(ImageView view, String url, int placeholder, int error) {
                        // The placeholder and error resource ids are not passed to Glide.
                        Glide.with(view.getContext()).load(url).into(view);
                    }
                });
        MallConfig.init(builder);
    }

    /**
     * Chooses between pay-password setup and adding a card in addBankCard.
     */
    private boolean haveWalletPass = true;

    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng page session that onPause ends, so the two calls must stay paired.
        MobclickAgent.onPageStart("商城");
        MobclickAgent.onResume(getActivity());
        // Starting MainFragmentActivity with the "back" extra happens only once tagMall is "2"
        // (startMallHome marks it), and then only on even-numbered resumes. For example, the count
        // goes 1 on the first resume (nothing happens), then 2 on the second (it launches).
        tagMallNum++;
        if ("2".equals(tagMall) && tagMallNum % 2 == 0) {
            getActivity().startActivity(new Intent(getActivity(), MainFragmentActivity.class).putExtra("back", "back"));
        }
        selectWallet();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page session begun in onResume.
        MobclickAgent.onPageEnd("商城");
        MobclickAgent.onPause(getActivity());
    }

    private void selectWallet() {
    }

    @Receive("wechat_pay_success")
    public void weChatPaySucceed() {
        if (mIsMallWeChatPay) {
            // Clearing the flag first means a repeated success event cannot start a second
            // navigation.
            mIsMallWeChatPay = false;
            // Waits 100 ms, then navigates in onComplete; onNext and onError do nothing.
            bind(RxUtils.countDownMillisecond(100))
                    .subscribeWith(new ResourceObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Opens the mall order list on its first tab (index 0).
                            ARouter.getInstance().build("/mall/order/revised/my_order_delegate")
                                    .withInt("index", 0)
                                    .navigation();
                        }

                    });
        }
    }

    @Receive("WXPAY_BE_DEFEATED")
    public void weChatPayFailed() {
        // Clearing the flag on failure keeps a later, unrelated success event from opening the
        // order list.
        mIsMallWeChatPay = false;
    }
}
