/*
 * Logs a new shipper in, builds the main activity, then clicks each bottom tab in turn and checks
 * which fragment class is visible in the tab container, ending on the home tab. Clicking the
 * centre publish button must start the publishing activity while the home tab stays checked and
 * shown. shownTab makes every one of these checks, and it fails unless exactly one fragment is
 * visible in the container.
 */
package com.torroria.ylgj.android;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.publish.ui.publish.PublishGoodsActivity;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen of a logged-in shipper: its five tabs switch, the centre button opens publishing. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once, before all tests of the class.
        AppRun.backend();
    }

    @Test
    public void fiveTabsSwitchAndTheCentreButtonOpensPublishing() throws Exception {
        ShipOrderRun.logIn(SettingsRun.newTel());
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        SettingsRun.idle();
        // Right after setup and idle, the home tab is the one shown.
        assertEquals("com.torroria.ylgj.android.HomeFragmentLast", shownTab(main));

        int[] tabs = {R.id.rb_main_goods, R.id.rb_main_orders, R.id.rb_main_mall, R.id.rb_main_mine, R.id.rb_main_home};
        String[] shown = {"com.torroria.ylgj.android.home.SendGoodsFragment",
                "com.torroria.shiporder.v.main.ShipOrderTabFragment",
                "com.torroria.ylgj.ui.mall.MallWrapperFragment",
                "com.torroria.new_ylgj.main.MineFragment2",
                "com.torroria.ylgj.android.HomeFragmentLast"};
        // Tabs and expected classes are matched by index, so both arrays must keep the same order.
        // Home comes last so that the publish check below starts from the home tab.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            SettingsRun.idle();
            assertEquals(shown[i], shownTab(main));
        }

        main.findViewById(R.id.rb_publish).performClick();
        ShipOrderRun.startNext(PublishGoodsActivity.class);
        // the centre button is no tab: the home tab stays chosen
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
        assertEquals("com.torroria.ylgj.android.HomeFragmentLast", shownTab(main));
    }

    /** The class of the one tab fragment shown. */
    private static String shownTab(MainFragmentActivity main) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments in other containers or not visible, such as hidden tabs, are skipped.
            if (f.getId() == R.id.fl_main_tab_container && f.isVisible()) shown.add(f.getClass().getName());
        }
        // The message lists every class found, so a failure with zero or two visible fragments
        // shows which ones they were.
        assertEquals(shown.toString(), 1, shown.size());
        return shown.get(0);
    }
}
