package cn.torroria.mall.library.contract;

import android.app.Activity;

import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

import io.reactivex.Observable;

/**
 * What the mall needs from the host app: who is logged in, and the app's own pages and pay ways.
 */
public interface AuthProvider {
    String getUserId();

    Boolean isLogin();

    void showLoginPage();

    /** Pays a mall order with WeChat using the signed parameters. */
    void weChatPay(WechatPayData wechatPay);

    void weChatPay(String orderNumber);

    void showOilCardMainPage();

    /** Pays a mall order by bank card. */
    void cardPay(String orderNumber, String price);

    void chatMessage(ChatData chatData);

    void showChatList();

    void startMallHome();

    void backButton();

    void goToIdentify();

    MallLocation getLoaction();

    String getAppType();

    String getTelephone();

    boolean showBankCardPayWayOfNormalGoods();

    MallUserInfo.Builder getUserInfo();

    void showShare(String title, String content);

    void addBankCard(Activity activity);

    Observable<Integer> getChatMessageCountObservable();
}
