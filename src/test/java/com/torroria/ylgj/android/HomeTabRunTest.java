/*
 * Runs the Home tab against a backend seeded through its __admin calls with a driver located in
 * 北京市, a banner advert and a hot goods item, then checks that each shows up and that taps on a
 * truck, the menu and the toolbar start the expected screens. A second test fills the
 * billing-details form reached from the menu's "一键找货", saves it, then builds the form again from
 * the same intent to see every value reloaded. Started screens are drained from the application's
 * start queue by HomeRun.started, which checks the class of each in the order it returns them, so
 * every start must be consumed.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.google.gson.JsonObject;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.source.SourceListActivity;
import com.torroria.ylgj.model.AroundTruckListResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import static com.torroria.ylgj.android.HomeRun.click;
import static com.torroria.ylgj.android.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home tab with its city, banner, nearby trucks and hot goods from the stand-in, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabRunTest {

    /**
     * The backend is started once for the class; each test logs in a fresh random shipper.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void homeShowsCityBannerTrucksHotGoodsAndOpensItsScreens() throws Exception {
        HomeRun.logIn();
        // The suffix runs from 10000000 to 10000000 + 89999998 = 99999998, always eight digits,
        // giving an 11-digit number starting 136 that is new on each run.
        String driverTel = "136" + (10000000 + (int) (Math.random() * 89999999));
        // The Chinese car type and name are URL-encoded for the query; the returned data holds the
        // driver id matched against the truck list later.
        JsonObject driver = ShipOrderRun.http("__admin/driver/create?carType=" + URLEncoder.encode("高栏车", "UTF-8")
                + "&carLength=9.6&carLoad=18&tel=" + driverTel + "&name=" + URLEncoder.encode("王师傅", "UTF-8"), null).getAsJsonObject("data");
        // Places the driver in 北京市, the city the toolbar is later expected to show as 北京.
        ShipOrderRun.http("__admin/driver/locate?cyzTel=" + driverTel + "&city=" + URLEncoder.encode("北京市", "UTF-8"), null);
        // Adds a banner advert whose image URL the banner's image list must later contain.
        ShipOrderRun.http("__admin/advert?type=5&imgUrl=" + URLEncoder.encode("http://img.example/home-banner.png", "UTF-8"), null);
        ShipOrderRun.http("__admin/hotgoods?name=" + URLEncoder.encode("载重轮胎", "UTF-8") + "&price=800&oldPrice=1000", null);

        // Builds the main screen and clicks the Home button so its fragment is the one shown.
        MainFragmentActivity main = HomeRun.main(R.id.rb_main_home);
        Fragment home = HomeRun.tab(main, "main_tab_home");
        View v = home.getView();
        RecyclerView trucks = v.findViewById(R.id.rv_fragment_home_new_recycleview);
        RecyclerView hot = v.findViewById(R.id.rv_home_fragment_hot_goods_list);
        com.youth.banner.Banner banner = v.findViewById(R.id.new_banner);
        // Matches the created driver by cyzId in the adapter's data rather than by row count, so
        // other drivers near the same city do not break the wait.
        waitFor("the nearby driver", () -> {
            for (Object t : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) trucks.getAdapter()).getData()) {
                if (driver.get("id").getAsString().equals(((AroundTruckListResult.Truck) t).getCyzId())) return true;
            }
            return false;
        });
        waitFor("the hot goods", () -> String.join(" ", HomeRun.rowTexts(hot)).contains("载重轮胎"));
        // Both conditions are needed: the banner becomes visible and holds the seeded image.
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE
                && banner.getImages().contains("http://img.example/home-banner.png"));
        SimpleToolBar toolbar = v.findViewById(R.id.toolbar);
        assertEquals("北京", toolbar.getTvLeft().getText().toString());

        // a nearby truck opens its driver's profile
        click(HomeRun.clickableRow(HomeRun.rows(trucks).get(0)));
        // Row 0 need not be the created driver; the check is only that the profile screen gets a
        // driver id.
        assertTrue(HomeRun.started(DriverIntroduceActivity.class).hasExtra("CYZ_ID"));

        // the menu's "find goods" opens the goods source list (after the invoice screen, as its code does)
        click(HomeRun.clickableRow(HomeRun.row(v.findViewById(R.id.gvIcon), "一键找货")));
        // (the latest start is read first)
        HomeRun.started(SourceListActivity.class);
        // Both starts must be drained here, or the later started() for the message center would
        // read this one and fail its class check.
        HomeRun.started(InvoiceManagementActivity.class);

        // the toolbar's right button opens the message center
        click(toolbar.getTvRight());
        // The only start left after the toolbar tap is the message center.
        HomeRun.started(MessageCenterActivity.class);
    }

    /** The menu's "一键找货" opens the account's billing details too: saved there, they come back on reopening. */
    @Test
    public void billingDetailsAreSavedAndComeBack() throws Exception {
        HomeRun.logIn();
        View v = HomeRun.tab(HomeRun.main(R.id.rb_main_home), "main_tab_home").getView();
        click(HomeRun.clickableRow(HomeRun.row(v.findViewById(R.id.gvIcon), "一键找货")));
        HomeRun.started(SourceListActivity.class);
        // The intent kept here is used to build the form twice, so both instances see the same
        // extras.
        Intent start = HomeRun.started(InvoiceManagementActivity.class);
        InvoiceManagementActivity form = Robolectric.buildActivity(InvoiceManagementActivity.class, start).setup().get();
        // ids and typed are parallel arrays; index 9 is the tax number, the field the reload waits
        // on.
        int[] ids = {R.id._et_company, R.id._et_content, R.id._et_account, R.id._et_bank, R.id._et_receiver, R.id.et_tel,
                R.id._et_address, R.id.et_firm_tel, R.id.et_firm_address, R.id._et_taxnum};
        String[] typed = {"星河物流有限公司", "运输服务", "6222021234567890", "工商银行南京分行", "周会计", "13970000901",
                "南京市江宁区一号", "025-88886666", "南京市江宁区二号", "91320100MA1XXXXX0X"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(typed[i]);
        click(form.findViewById(R.id._btn_submit));
        // Saving is confirmed by a dialog showing 保存成功 in its decor view.
        waitFor("saved", () -> ShadowDialog.getLatestDialog() != null
                && ShipOrderRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存成功"));

        // A new instance where nothing is typed, so any value it shows must come from the saved
        // details.
        InvoiceManagementActivity again = Robolectric.buildActivity(InvoiceManagementActivity.class, start).setup().get();
        EditText taxNumber = again.findViewById(R.id._et_taxnum);
        // The details load asynchronously; once the tax number has arrived, every field is
        // compared with what was typed.
        waitFor("the saved details", () -> typed[9].equals(taxNumber.getText().toString()));
        for (int i = 0; i < ids.length; i++) assertEquals(typed[i], ((EditText) again.findViewById(ids[i])).getText().toString());
    }
}
