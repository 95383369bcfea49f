package cn.torroria.wallet.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.torroria.route.path.wallet.WalletMainRoute;

import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The wallet home: after a bank transfer of 500 into the balance account, the wallet home opened through
 * its route shows that balance, the incoming record and, with no card bound, the "bind a card" button.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletMainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void showsBalancesRecordsAndCardState() throws Exception {
        WalletRun user = WalletRun.login("13700000001");
        user.deposit("500", "0");

        Activity wallet = WalletRun.open(new WalletMainRoute());

        WalletRun.waitForText(wallet, "¥500.00");
        WalletRun.waitForText(wallet, "+500.00");
        List<String> texts = WalletRun.texts(wallet);
        assertTrue(texts.toString(), texts.contains("余额"));
        assertTrue(texts.toString(), texts.contains("绑卡"));
        assertFalse(texts.toString(), texts.contains("银行卡"));
    }

    /** An incoming record's row names its trade type, as an outgoing one does. */
    @Test
    public void anIncomingRecordShowsItsTradeType() throws Exception {
        WalletRun.login("13700000011").deposit("80", "0");

        Activity wallet = WalletRun.open(new WalletMainRoute());

        WalletRun.waitForText(wallet, "+80.00");
        WalletRun.waitForText(wallet, "银行转账充值");
    }
}
