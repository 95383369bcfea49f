package com.torroria.new_ylgj.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.torroria.widget.picker.library.util.FastTapUtil;
import stub.backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the Mine tests: a company shipper logged in (ShipOrderRun's SMS login, authenticated), the main screen
 * with its Mine tab chosen by a tap, and the screens its entries start.
 */
public final class MineRun {
    private MineRun() {
    }

    /** Logs in a company shipper (fbzType "0"), authenticated, named name. */
    public static Store.User companyShipper(String tel, String name) throws Exception {
        forgetLastTap();
        ShipOrderRun.logIn(tel);
        Store.User u = ShipOrderRun.server().store().userById(ShipOrderRun.userId);
        u.userType = 0;
        u.name = name;
        return u;
    }

    /** The main screen, its Mine tab tapped; returns the Mine fragment once the profile has loaded. */
    public static MineFragment2 mineTab(MainFragmentActivity[] main) throws Exception {
        main[0] = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main[0].findViewById(R.id.rb_main_mine).performClick();
        ShipOrderRun.waitFor("the Mine tab", () -> fragment(main[0]) != null);
        MineFragment2 mine = fragment(main[0]);
        ShipOrderRun.waitFor("the profile", () -> mine.tvAuthentication.isShown() && mine.tvAuthentication.getText().length() > 0);
        return mine;
    }

    private static MineFragment2 fragment(MainFragmentActivity main) {
        List<Fragment> fs = main.getSupportFragmentManager().getFragments();
        for (Fragment f : fs) if (f instanceof MineFragment2 && f.getView() != null) return (MineFragment2) f;
        return null;
    }

    /** The intent of the next activity started (by the app or by an activity), or null. */
    public static Intent nextStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        ShipOrderRun.waitFor("an activity to start", () -> (next[0] = poll(from)) != null);
        return next[0];
    }

    private static Intent poll(Activity from) {
        Intent i = from == null ? null : shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        ShipOrderRun.waitFor("idle", () -> true);
        return a;
    }

    /** The next started activity, which must be of the given class, built and shown. */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent i = nextStarted(from);
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return start(i);
    }

    /** Taps a view past the app's fast-tap guard. */
    public static void tap(View v) throws Exception {
        forgetLastTap();
        v.performClick();
        ShipOrderRun.waitFor("idle", () -> true);
    }

    public static void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = FastTapUtil.class.getDeclaredField("sLastTapTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** The text of the toast shown last (a plain toast, or the app's styled one whose view is a TextView). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof android.widget.TextView) return ((android.widget.TextView) t.getView()).getText().toString();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps the Mine page's tile with that label. */
    public static void tapTile(MineFragment2 mine, String label) throws Exception {
        android.support.v7.widget.RecyclerView tiles = mine.mRv;
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((android.widget.TextView) tile.findViewById(cn.torroria.wallet.R.id.tv)).getText().toString())) {
                tap(tile);
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }
}
