package cn.torroria.wallet.ui.password.forgetpwd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletRun;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivityTest;

import com.torroria.app.AppRun;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A forgotten pay password reset (ForgetWalletPayPwdRoute, a card bound): the holder's name and ID,
 * the bound card and its phone, an SMS code, the new password typed twice (a different second one refused); the new
 * password is then the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdStepFirstOfNormalActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetsAForgottenPayPasswordWithAnSmsCode() throws Exception {
        WalletRun user = PayCenterActivityTest.shipper("13700000306", 0, "5000");
        user.bindCard("6222020000123456782", "王五", "13900000306");
        // the route the card list and the pay center take when a card is bound
        Activity reset = WalletRun.open(new ForgetWalletPayPwdRoute());
        assertEquals(ForgetPwdStepFirstOfNormalActivity.class, reset.getClass());

        type(reset, R.id.et_forget_name, "王五");
        type(reset, R.id.et_forget_id_card, "320102199001011234");
        type(reset, R.id.et_forget_bank_card, "6222 0200 0012 3456 782");
        type(reset, R.id.et_forget_tel, "13900000306");
        reset.findViewById(R.id.tv_forget_get_code).performClick();
        WalletRun.waitFor(() -> "验证码已发送".equals(WalletRun.toast()), 20000);
        type(reset, R.id.et_forget_code, WalletRun.get("__admin/sms?tel=13900000306").getAsJsonObject("data").get("code").getAsString());
        type(reset, R.id.et_forget_password, "112233");
        type(reset, R.id.et_forget_password_again, "112234");
        reset.findViewById(R.id.tv_forget_submit).performClick();
        WalletRun.idle();
        assertEquals("两次输入的密码不一致", WalletRun.toast());

        type(reset, R.id.et_forget_password_again, "112233");
        reset.findViewById(R.id.tv_forget_submit).performClick();
        WalletRun.waitFor(reset::isFinishing, 20000);
        assertEquals("支付密码已重置", WalletRun.toast());
        assertEquals(0, WalletRun.get("pay/wallet/api/v1/checkPassword?userId=" + user.id + "&password=112233").get("state").getAsInt());
        assertEquals(1, WalletRun.get("pay/wallet/api/v1/checkPassword?userId=" + user.id + "&password=135790").get("state").getAsInt());
    }
}
