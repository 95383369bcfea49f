package cn.torroria.mall.library.util;

import android.app.Activity;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

import io.reactivex.Observable;

/**
 * The host app's {@link AuthProvider}: the one given to {@link MallConfig#init}, else the one set
 * with {@link #setAuthProvider}, else a provider for "nobody is logged in".
 */
public final class AuthUtil {
    private static volatile AuthProvider sAuthProvider;

    private AuthUtil() {
    }

    /**
     * A provider to use while MallConfig has none (the app sets it at start).
     */
    public static void setAuthProvider(AuthProvider provider) {
        sAuthProvider = provider;
    }

    public static AuthProvider getAuthProvider() {
        AuthProvider provider = MallConfig.get().getAuth();
        if (provider != null) return provider;
        provider = sAuthProvider;
        return provider != null ? provider : NoAuth.INSTANCE;
    }

    public static boolean isLogin() {
        Boolean login = getAuthProvider().isLogin();
        return login != null && login;
    }

    /**
     * Nobody is logged in; the app's pages cannot be opened from here.
     */
    private static final class NoAuth implements AuthProvider {
        static final NoAuth INSTANCE = new NoAuth();

        @Override
        public String getUserId() {
            return "";
        }

        @Override
        public Boolean isLogin() {
            return false;
        }

        @Override
        public void showLoginPage() {
        }

        @Override
        public void weChatPay(WechatPayData wechatPay) {
        }

        @Override
        public void weChatPay(String orderNumber) {
        }

        @Override
        public void showOilCardMainPage() {
        }

        @Override
        public void cardPay(String orderNumber, String price) {
        }

        @Override
        public void chatMessage(ChatData chatData) {
        }

        @Override
        public void showChatList() {
        }

        @Override
        public void startMallHome() {
        }

        @Override
        public void backButton() {
        }

        @Override
        public void goToIdentify() {
        }

        @Override
        public MallLocation getLoaction() {
            return new MallLocation("0", "0");
        }

        @Override
        public String getAppType() {
            return String.valueOf(MallConfig.get().getAppType());
        }

        @Override
        public String getTelephone() {
            return "";
        }

        @Override
        public boolean showBankCardPayWayOfNormalGoods() {
            return false;
        }

        @Override
        public MallUserInfo.Builder getUserInfo() {
            return new MallUserInfo.Builder();
        }

        @Override
        public void showShare(String title, String content) {
        }

        @Override
        public void addBankCard(Activity activity) {
        }

        @Override
        public Observable<Integer> getChatMessageCountObservable() {
            return Observable.just(0);
        }
    }
}
