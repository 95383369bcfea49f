package cn.torroria.wallet.ui.password.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletRun;
import cn.torroria.wallet.ui.password.PayPasswordSetOrModifyResultActivity;

import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay password: typed twice on the set-password screen (a different second entry is refused), it is saved by the stand-in (which then
 * accepts it as the user's pay password) and the result screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSetActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void setsThePasswordTypedTwice() throws Exception {
        WalletRun user = WalletRun.login("13700000004");

        Activity screen = WalletRun.open(new WalletPayPasswordSetRoute(false, WalletPayPasswordSetRoute.TYPE_SET));
        EditText input = screen.findViewById(R.id.piv_input);
        input.setText("246810");
        WalletRun.waitForText(screen, "请再次填写以确认");
        input.setText("246811");
        WalletRun.idle();
        assertEquals("两次密码不匹配", WalletRun.toast());
        input.setText("246810");

        Activity result = WalletRun.next(screen);
        assertEquals(PayPasswordSetOrModifyResultActivity.class, result.getClass());
        assertEquals(0, WalletRun.get("pay/wallet/api/v1/checkPassword?userId=" + user.id + "&password=246810")
                .get("state").getAsInt());
    }
}
