/*
 * Drives three Mine-page screens into input mistakes and checks the toast, panel or dialog each
 * one shows. Every test first logs in a company shipper with its own phone number, because the
 * backend is set up once for the class and keeps the accounts made by earlier tests. Steps that
 * wait on a server answer go through ShipOrderRun.waitFor, while checks made straight after a tap
 * are asserted at once.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.new_ylgj.main.MineRun;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Harmless mistakes on the Mine page's screens and the messages they show: an operator searched without a number,
 * an unregistered number, the shipper adding itself (then an account without a name found: no name left over); a
 * payee account without a card number; a customer searched with a short number.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMistakesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void operatorSearchAndAddMistakes() throws Exception {
        MineRun.companyShipper("13970000801", "甲物流");
        AddOpteratorActivity add = Robolectric.buildActivity(AddOpteratorActivity.class).setup().get();
        // With the number field empty, the toast is read straight after the tap, with no wait.
        MineRun.tap(add.findViewById(R.id.search));
        assertEquals("请输入您要添加的手机号码", MineRun.toast());

        ((EditText) add.findViewById(R.id.phone_number)).setText("13970000899");
        // 13970000899 has no account, so the no-data panel shows and the result panel stays
        // hidden.
        MineRun.tap(add.findViewById(R.id.search));
        ShipOrderRun.waitFor("not found", () -> add.nonDataPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.resultPanel.getVisibility());

        ((EditText) add.findViewById(R.id.phone_number)).setText("13970000801");
        // The shipper's own number is found first. Adding it is then refused after the confirm
        // dialog, and the add screen stays open.
        MineRun.tap(add.findViewById(R.id.search));
        ShipOrderRun.waitFor("the account found", () -> add.resultPanel.getVisibility() == View.VISIBLE);
        MineRun.tap(add.findViewById(R.id.add));
        OperatorTest.confirm("确认");
        ShipOrderRun.waitFor("the refusal", () -> "不能添加自己为操作员".equals(MineRun.toast()));
        assertTrue(!add.isFinishing());

        // This account is made with only a number, so its name is never set.
        ShipOrderRun.server().store().createUser("13970000804");
        ((EditText) add.findViewById(R.id.phone_number)).setText("13970000804");
        MineRun.tap(add.findViewById(R.id.search));
        // The result panel is already visible from the previous search, so the wait is on the
        // shown number changing instead. The name field must then be empty rather than keep the
        // name of the account found before.
        ShipOrderRun.waitFor("the unnamed account", () -> "13970000804".equals(add.tel.getText().toString()));
        assertEquals("", add.name.getText().toString());
    }

    @Test
    public void payeeAccountWithoutCardNumber() throws Exception {
        MineRun.companyShipper("13970000802", "乙物流");
        AMyCollectionAccount account = Robolectric.buildActivity(AMyCollectionAccount.class).setup().get();
        ((EditText) account.findViewById(R.id._et_cardName)).setText("乙物流");
        // Only the card name is filled and the card number is left empty. The message is looked
        // for among the texts of the latest dialog.
        MineRun.tap(account.findViewById(com.torroria.usercenter.R.id._bt_submit));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入银行卡号"));
    }

    @Test
    public void customerSearchWithAShortNumber() throws Exception {
        MineRun.companyShipper("13970000803", "丙物流");
        FinanceChargeActivity search = Robolectric.buildActivity(FinanceChargeActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.phone_number)).setText("1397000");
        // Seven digits is shorter than an eleven-digit mobile number, so the search is refused
        // with a toast.
        MineRun.tap(search.findViewById(R.id.search));
        assertEquals("请输入正确的手机号码", MineRun.toast());
    }
}
