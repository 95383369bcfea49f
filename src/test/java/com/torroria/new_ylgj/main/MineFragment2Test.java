/*
 * Drives the Mine tab of the main screen under Robolectric against the stub backend that
 * AppRun.backend starts once for the class. Each test logs a shipper in through
 * MineRun.companyShipper, then changes the returned Store.User or seeds data through
 * ShipOrderRun.http admin calls. Only after that does it build the main screen with
 * MineRun.mineTab, so the profile the fragment loads already reflects those changes. Taps go
 * through MineRun.tap, and each screen a tap starts is read back from Robolectric's queue of
 * started intents with MineRun.nextStarted, one intent per read. The two private helpers find a
 * view by class and force a layout on the tile list.
 */
package com.torroria.new_ylgj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.backend.Store;

/**
 * The Mine tab: the profile, the wallet balance, the points and the unread count the stand-in holds for the
 * shipper, an advert in the banner, and each tile and entry opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragment2Test {

    /**
     * Runs once for the class, so all tests share one backend and each uses its own phone number
     * to get a user of its own.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void showsProfileFiguresAndOpensEachTile() throws Exception {
        // The returned user is the backend's stored record; its id keys the admin calls below and
        // its inviteCode is checked against the share link.
        Store.User u = MineRun.companyShipper("13970000001", "星河物流");
        // 1234.56 is deposited and the wallet label is expected to read 1234, the whole part only;
        // the 88 points below are expected verbatim.
        ShipOrderRun.http("__admin/wallet/deposit?amount=1234.56&userId=" + u.id, null);
        ShipOrderRun.http("__admin/points/add?points=88&userId=" + u.id, null);
        // Two messages from different senders, neither read, so the red dot is expected to show 2.
        ShipOrderRun.http("__admin/message?fromUserId=1&title=a&content=a&userId=" + u.id, null);
        ShipOrderRun.http("__admin/message?fromUserId=0&title=b&content=b&userId=" + u.id, null);
        // The advert names the activity class to open through its android parameter, and the
        // banner click below must start exactly that class.
        ShipOrderRun.http("__admin/advert?type=8&jumpClass=1&imgUrl=ad.png&android=com.torroria.ylgj.android.AboutActivity", null);

        // A one-element array lets MineRun.mineTab hand back the activity it builds alongside the
        // fragment it returns.
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        // Points and the unread count arrive after the profile that mineTab waits for, so they are
        // polled rather than asserted at once.
        ShipOrderRun.waitFor("the points", () -> "88".equals(mine.mineInterg.getText().toString()));
        ShipOrderRun.waitFor("the unread count", () -> "2".equals(mine.mIvRedDot.getText().toString()));
        assertEquals("星河物流", mine.tvUserName.getText().toString());
        assertEquals("企业货主", mine.tvUserType.getText().toString());
        assertEquals("已认证", mine.tvAuthentication.getText().toString());
        assertEquals("1234", mine.mineAllWalletAccount.getText().toString());
        assertEquals(View.VISIBLE, mine.mBanner.getVisibility());

        // the advert opens the screen it names
        ShipOrderRun.waitFor("the advert", () -> mine.mBanner.getImages().size() > 0);
        // The banner gives no direct handle on its page view, so its ViewPager is found by a
        // depth-first search and its first child is the page clicked.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(mine.mBanner, android.support.v4.view.ViewPager.class);
        pager.getChildAt(0).performClick();
        assertEquals("com.torroria.ylgj.android.AboutActivity", MineRun.nextStarted(main[0]).getComponent().getClassName());

        // Keyed by tile label or entry id name; Map equality ignores order, so only the
        // label-to-screen pairs are compared.
        Map<String, String> opened = new LinkedHashMap<>();
        // Stays null if no tile is labelled 我的分享, in which case the invite-code check below fails.
        String shared = null;
        RecyclerView tiles = mine.mRv;
        // Only tiles on screen have view holders, so each position is scrolled to and the list
        // laid out before findViewHolderForAdapterPosition is asked for it.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            layout(tiles);
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            // The label view id comes from the wallet module's R class, not the app's.
            String label = ((TextView) tile.findViewById(cn.torroria.wallet.R.id.tv)).getText().toString();
            MineRun.tap(tile);
            Intent started = MineRun.nextStarted(main[0]);
            opened.put(label, started.getComponent().getShortClassName());
            if ("我的分享".equals(label)) shared = started.getStringExtra("url");
        }
        // my share carries the user's own invite code, which the stand-in gave it
        assertTrue(shared, !u.inviteCode.isEmpty() && shared.endsWith("&inviteCode=" + u.inviteCode));
        // The fixed entries are keyed by their resource entry names, so they cannot collide with
        // the Chinese tile labels in the same map.
        int[] entries = {R.id.my_opreater, R.id.my_publish, R.id.my_evalute, R.id.my_invoice, R.id.mineWallet, R.id.mineMessage};
        for (int id : entries) {
            MineRun.tap(mine.getView().findViewById(id));
            opened.put(main[0].getResources().getResourceEntryName(id), MineRun.nextStarted(main[0]).getComponent().getShortClassName());
        }
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("我的保单", "com.torroria.ylgj.android.myPolicy.InsurancePolicyActivity");
        expected.put("我的熟车", "com.torroria.ylgj.android.mine.AttentionCarDriverActivity");
        expected.put("结算申请", "com.torroria.ylgj.ui.me.applybalance.activity.ApplyBalanceActivity");
        expected.put("我的分享", "com.torroria.new_ylgj.share.ShareIntegratActivity");
        expected.put("意见反馈", "com.torroria.ylgj.android.FeedbackActivity");
        expected.put("客服帮助", "com.torroria.common.ui.broswer.SimpleWebViewActivity");
        expected.put("安全举报", "com.torroria.ylgj.ui.ReportActivity");
        expected.put("my_opreater", "com.torroria.ylgj.android.OperatorActivity");
        expected.put("my_publish", "com.torroria.ylgj.android.mine.PublishStatisticalActivity");
        expected.put("my_evalute", "com.torroria.ylgj.android.evaluate.EvaluateAtivity");
        expected.put("my_invoice", "com.torroria.ylgj.android.publish.invoce.InVoceMainActivity");
        expected.put("mineWallet", "cn.torroria.wallet.ui.WalletMainActivity");
        expected.put("mineMessage", "com.torroria.ylgj.android.infocenterfra.MessageCenterActivity");
        // The map must hold exactly the seven tile labels and six entry names; a missing, extra or
        // differently routed screen fails here.
        assertEquals(expected, opened);
    }

    /** A personal shipper's invoices: the page says personal accounts cannot have invoices and opens nothing. */
    @Test
    public void personalShipperIsToldInvoicesAreForCompanies() throws Exception {
        // Created as a company shipper and then switched to userType 1; the page only loads the
        // profile in mineTab below, so it sees the personal type.
        Store.User u = MineRun.companyShipper("13970000002", "赵个人");
        u.userType = 1;
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        assertEquals("个人货主(已认证)", mine.tvAuthentication.getText().toString());
        MineRun.tap(mine.getView().findViewById(R.id.my_invoice));
        // The refusal is a dialog; AppRun.texts collects the texts in its window's view tree.
        assertTrue(AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂不支持个人用户开票"));
        // After the refusal, no activity may have been queued by the tap.
        assertEquals(null, org.robolectric.Shadows.shadowOf(main[0]).getNextStartedActivity());
    }

    /**
     * Not yet authenticated: the portrait opens the choice of company or personal authentication, which the
     * manifest declares (Robolectric cannot host that ActivityGroup's children, so it is followed to its start).
     */
    @Test
    public void unauthenticatedPortraitOpensTheAuthTypeChoice() throws Exception {
        // An empty name and state "0" give a user whose authentication label is expected to read
        // 立即认证.
        Store.User u = MineRun.companyShipper("13970000003", "");
        u.state = "0";
        // With checkActivities on, Robolectric fails a start for a class the manifest does not
        // declare, so the start below also proves AuthMainPage is declared.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        assertEquals("立即认证", mine.tvAuthentication.getText().toString());
        MineRun.tap(mine.getView().findViewById(R.id.iv_tx));
        // Only the start intent is checked; the activity is never built.
        assertEquals(com.torroria.ylgj.android.AuthMainPage.class.getName(), MineRun.nextStarted(main[0]).getComponent().getClassName());
    }

    /** A reviewer logs out in the settings: the review tile leaves the Mine page with the account. */
    @Test
    public void reviewTileLeavesWithTheReviewer() throws Exception {
        MineRun.companyShipper("13970000004", "审核员");
        // Registers this phone number as a reviewer, which is what adds the review tile.
        ShipOrderRun.http("__admin/fyb/reviewer?role=1&tel=13970000004", null);
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        // The review tile appears only after the role is looked up, raising the tile count from
        // seven to eight.
        ShipOrderRun.waitFor("the review tile", () -> mine.mRv.getAdapter().getItemCount() == 8);
        MineRun.tap(mine.getView().findViewById(R.id.iv_setting));
        com.torroria.ylgj.android.SettingActivity settings = MineRun.open(main[0], com.torroria.ylgj.android.SettingActivity.class);
        // Logout on the settings screen asks for confirmation, which the next tap gives.
        MineRun.tap(settings.findViewById(R.id._li_logout));
        MineRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // The Mine fragment, still alive behind settings, must be back to seven tiles as soon as
        // the logout is confirmed.
        assertEquals(7, mine.mRv.getAdapter().getItemCount());
    }

    /**
     * Pre-order depth-first search: returns root if it is an instance of type, else the first
     * match among its children in index order, or null.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Measures at exactly 1080 wide and at most 4000 high, then lays out at the measured height,
     * so the RecyclerView creates holders for the rows that fit.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
