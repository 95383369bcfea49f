/*
 * Checks the main screen's Mall tab for a logged-in user. The first test selects the tab and
 * expects it to be a MallWrapperFragment. The mall home sits nested inside it, shows the mall
 * title, and its WebView last loaded a URL ending in the home page constant. The second test
 * clicks the tab, pauses and resumes the main activity, then drains every started intent to check
 * that none of them starts MainFragmentActivity again.
 */
package com.torroria.ylgj.ui.mall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import cn.torroria.tbmall.library.ui.home.TbMallMainFragmentNew;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.ylgj.android.HomeRun;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's Mall tab hosts the mall library's home page. */
@RunWith(RobolectricTestRunner.class)
public class MallTabRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void mallTabShowsTheMallHome() throws Exception {
        HomeRun.logIn();
        MainFragmentActivity main = HomeRun.main(R.id.rb_main_mall);
        Fragment mall = HomeRun.tab(main, "main_tab_mall");
        assertTrue(mall instanceof MallWrapperFragment);
        // The home is looked up in the wrapper's child fragment manager by its TAG, because it is
        // nested in the tab rather than being a tab of its own.
        Fragment home = mall.getChildFragmentManager().findFragmentByTag(TbMallMainFragmentNew.TAG);
        assertTrue(AppRun.texts(home.getView()).contains("商城"));
        WebView page = find(home.getView());
        // Only the URL's ending is compared, so the host in front of it may differ; the URL itself
        // is the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith(TbMallMainFragmentNew.HOME_PAGE));
    }

    @Test
    public void comingBackToTheMallTabOpensNoOtherScreen() throws Exception {
        HomeRun.logIn();
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        c.get().findViewById(R.id.rb_main_mall).performClick();
        c.pause().resume();
        HomeRun.idle();
        // Pulls intents until the queue is empty; each one must not name MainFragmentActivity, and
        // an empty queue passes at once.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), String.valueOf(i.getComponent()).contains("MainFragmentActivity"));
        }
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null when the tree
     * holds none.
     */
    private static WebView find(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
