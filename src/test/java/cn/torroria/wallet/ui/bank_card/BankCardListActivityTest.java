/*
 * Drives the bank-card screens with a shipper prepared through WalletRun. Each test logs in, sets
 * the basic shipper kind, sets the pay password 135790 and binds one card before any screen opens,
 * since the list and the unbind check read these from the backend. The tests then either work the
 * card list and the screens it starts, or call WalletService directly. cards reads the backend's
 * own list, so each outcome is checked apart from what the screen shows. openUnbind holds the
 * swipe-and-tap path that the unbinding test runs twice.
 */
package cn.torroria.wallet.ui.bank_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.torroria.route.path.wallet.WalletBankCardListRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.api.WalletService;
import cn.torroria.wallet.ui.WalletRun;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;

import com.google.gson.JsonArray;
import com.torroria.app.AppRun;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bank cards, from the wallet's card list (WalletBankCardListRoute): binding a card on the add-card screen
 * (name, number, phone, ID, an SMS code, the agreements), which then shows in the list; unbinding one through its
 * swipe menu after the pay password (a wrong one refused with the stand-in's message); the pay password goes in
 * the body of the check and the unbinding requests, not in their URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * The data array of getBankList, whose size is the number of cards bound to the user.
     */
    private static JsonArray cards(WalletRun user) throws Exception {
        return WalletRun.get("pay/wallet/api/v1/getBankList?userId=" + user.id).getAsJsonArray("data");
    }

    @Test
    public void bindsACardWithAnSmsCodeAndTheAgreements() throws Exception {
        // profile(0) makes the user a basic shipper and stores the profile the way the Mine tab
        // does.
        WalletRun user = WalletRun.login("13700000106").profile(0);
        user.setPayPassword("135790");
        user.bindCard("6222020000123456782", "张三", "13700000106");

        Activity list = WalletRun.open(new WalletBankCardListRoute());
        WalletRun.waitForText(list, "中国工商银行");
        // the "+" tap reads the wallet info, which the screen asks for beside the cards
        WalletRun.waitFor(BankCardListPresenter::checkHasSetPassword, 20000);
        list.findViewById(R.id.topbar_right_id_1).performClick();
        AddBankCardActivity add = (AddBankCardActivity) WalletRun.next(list);

        add.mUserNameEt.setText("张三");
        add.mCarNoEt.setText("6228480000987654324");
        add.mTelEt.setText("13900000106");
        add.etIdNo.setText("320102199001011234");
        add.findViewById(R.id.tv_get_veriCode).performClick();
        WalletRun.waitFor(() -> "验证码已发送".equals(WalletRun.toast()), 20000);
        // The code is read from the backend's admin SMS endpoint for the phone typed above, not
        // from the screen.
        add.etVeriCode.setText(WalletRun.get("__admin/sms?tel=13900000106").getAsJsonObject("data").get("code").getAsString());
        add.findViewById(R.id.tv_next).performClick();
        // Only the main looper is idled here, so the refusal toast is expected without waiting for
        // any network answer.
        WalletRun.idle();
        assertEquals("请同意用户协议", WalletRun.toast());

        ((CheckBox) add.findViewById(R.id.cb)).setChecked(true);
        add.findViewById(R.id.tv_next).performClick();
        WalletRun.waitFor(add::isFinishing, 20000);
        assertEquals("绑卡成功", WalletRun.toast());
        // The list shows the new card's bank once the add screen has closed, and the backend then
        // holds both cards.
        WalletRun.waitForText(list, "中国农业银行");
        assertEquals(2, cards(user).size());
    }

    @Test
    public void unbindsACardAfterThePayPassword() throws Exception {
        WalletRun user = WalletRun.login("13700000116").profile(0);
        user.setPayPassword("135790");
        user.bindCard("6222020000123456782", "李四", "13700000116");

        Activity list = WalletRun.open(new WalletBankCardListRoute());
        WalletRun.waitForText(list, "中国工商银行");
        CheckPasswordFragment check = openUnbind(list);
        ((EditText) check.getView().findViewById(R.id.piv_input)).setText("246800");
        // A wrong password leaves the card bound, which the count of 1 confirms.
        WalletRun.waitFor(() -> "支付密码错误".equals(WalletRun.toast()), 20000);
        assertEquals(1, cards(user).size());

        // A second check is opened the same way for the right password.
        check = openUnbind(list);
        ((EditText) check.getView().findViewById(R.id.piv_input)).setText("135790");
        // With the right password the card list closes itself, and the backend has no cards left.
        WalletRun.waitFor(list::isFinishing, 20000);
        assertEquals("解除绑定成功!", WalletRun.toast());
        assertEquals(0, cards(user).size());
    }

    @Test
    public void thePayPasswordGoesInTheRequestBodyNotTheUrl() throws Exception {
        WalletRun user = WalletRun.login("13700000126").profile(0);
        user.setPayPassword("135790");
        user.bindCard("6222020000123456782", "王五", "13700000126");
        java.util.List<String> urls = new java.util.ArrayList<>();
        com.pelvotia.base.net.factory.RetrofitFactory app = com.pelvotia.base.net.factory.RetrofitFactory.getInstance();
        // A copy of the app's Retrofit whose OkHttp client records every request URL before
        // passing the request on, so the assertions see exactly what the service sends.
        WalletService api = app.getRetrofit().newBuilder().client(app.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build()).build().create(WalletService.class);

        assertEquals(0, api.checkPassword(user.id, "135790", user.token).blockingFirst().getState());
        assertEquals(0, api.unBindingBankCard(user.id, "135790", "1", "6222020000123456782", user.token).blockingFirst().getState());
        assertEquals(0, cards(user).size());
        // Exactly the two calls above went out, and neither URL carries the password.
        assertEquals(2, urls.size());
        for (String url : urls) assertFalse(url, url.contains("135790"));
    }

    /** Opens the first card's swipe menu and taps "解绑": the pay-password check it shows. */
    private static CheckPasswordFragment openUnbind(Activity list) {
        SwipeMenuRecyclerView rv = list.findViewById(R.id.rv);
        // a swipe to the left: the row's menu slides open (the scroll runs as the row is drawn)
        com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout row = (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) rv.getChildAt(0);
        // Opening with duration 0, then idling 300 ms and calling computeScroll, settles the
        // scroll without a real draw pass.
        row.smoothOpenRightMenu(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        row.computeScroll();
        assertTrue("the menu did not open", row.isRightMenuOpen());
        View unbind = com.torroria.shiporder.ShipOrderRun.viewWithText(rv, "解绑");
        assertTrue("no unbind item", unbind != null);
        // the menu item is the text's container
        (unbind.hasOnClickListeners() ? unbind : (View) unbind.getParent()).performClick();
        WalletRun.idle();
        CheckPasswordFragment found = null;
        // Only a fragment that is attached and not being removed counts; if several match, the
        // last one listed is used.
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckPasswordFragment && f.isAdded() && !f.isRemoving()) found = (CheckPasswordFragment) f;
        }
        assertTrue("no password check shown", found != null);
        return found;
    }
}
