/*
 * Drives the message center under Robolectric against a backend started once for the class. Each
 * test logs in, seeds messages through the backend's admin endpoint, opens the center through
 * ARouter, and then acts on the ListView of the visible tab. The static userId from the log-in is
 * state shared with message(), messages() and stateOf(), so a test must log in before it seeds or
 * queries anything. rows() forces a measure and layout so the ListView has child views to read,
 * and texts() builds on it. swipeLeft() replays a touch gesture, and outcomes are checked both on
 * screen and by reading the messages back from the backend.
 */
package com.torroria.ylgj.android.infocenterfra;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.delatemessage.SwipeItemView;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.AMesssagedelat;
import com.torroria.ylgj.android.HomeRun;
import com.torroria.ylgj.view.MyRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.torroria.ylgj.android.HomeRun.click;
import static com.torroria.ylgj.android.HomeRun.idle;
import static com.torroria.ylgj.android.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message center's goods and system messages; read one, delete one by swiping, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterRunTest {

    /**
     * Set by each test's log-in and read by every helper that builds a backend request; it stays
     * null until a test has logged in.
     */
    private static String userId;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, so both tests talk to the same backend.
        AppRun.backend();
    }

    @Test
    public void readSwipeDeleteAndMarkAllRead() throws Exception {
        userId = HomeRun.logIn();
        // fromUserId "1" seeds a goods message and "0" a system message. The id of the first goods
        // message is kept so its read state can be polled later.
        String read = message("1", "货源已被查看", "您发布的南京到上海的货源已被3位司机查看");
        message("1", "货源即将过期", "您的货源将于明日下架");
        message("0", "系统通知", "平台将于今晚升级");

        // The goods tab is expected to open here, because the wait below counts two goods rows.
        ARouter.getInstance().build("/app/message_center_path").withInt("INDEX", 1).navigation();
        MessageCenterActivity center = HomeRun.open(MessageCenterActivity.class);
        ListView goods = list(center);
        // Index 1 is expected to hold the first message seeded, so the one seeded after it is
        // listed above it.
        waitFor("two goods messages", () -> rows(goods).size() == 2);
        assertTrue(texts(goods).get(1).contains("货源已被查看"));

        // read one: its detail, and the stand-in marks it read
        goods.performItemClick(rows(goods).get(1), 1, 1);
        AMesssagedelat detail = HomeRun.open(AMesssagedelat.class);
        waitFor("the message text", () -> ((TextView) detail.findViewById(R.id.tv_messagedetail)).getText().toString().contains("3位司机"));
        // Marking as read is polled from the backend rather than asserted at once. "1" is the read
        // state, and the mark-all check at the end expects the same value.
        waitFor("the message read at the stand-in", () -> "1".equals(state(read)));

        // delete by swiping the first row left and tapping its delete button
        SwipeItemView row = (SwipeItemView) rows(goods).get(0);
        // The gesture is sent to the ListView, not the row, so the list's own touch handling
        // passes it on to the swipe row.
        swipeLeft(goods, row);
        // A positive horizontal scroll shows the row slid left to uncover its delete button.
        assertTrue("the row slid open", row.getScrollX() > 0);
        // The delete target's id comes from the wallet module's R class, not from this app's R.
        click(row.findViewById(cn.torroria.wallet.R.id.holder));
        waitFor("the deleted row gone", () -> rows(goods).size() == 1);
        assertEquals("删除成功", HomeRun.lastToast());
        // Three were seeded and one was deleted, so two remain. messages() counts both kinds,
        // because it queries fromUserId "0" and "1".
        assertEquals(2, messages().size());

        // the system messages
        click(center.findViewById(R.id._btn_right));
        // list() is called again after the tab switch because it returns the ListView of whichever
        // fragment is visible now.
        ListView system = list(center);
        waitFor("the system message", () -> texts(system).size() == 1 && texts(system).get(0).contains("平台将于今晚升级"));

        // mark all read
        click(((SimpleToolBar) center.findViewById(cn.torroria.wallet.R.id.toolbar)).getTvRightChild());
        waitFor("all read", () -> "全部已读".equals(HomeRun.lastToast()));
        // Every remaining message of both kinds must now have state "1".
        for (JsonElement m : messages()) assertEquals("1", m.getAsJsonObject().get("message").getAsJsonObject().get("state").getAsString());
    }

    /** A full page of ten goods messages, then a pull-up finds no more: the ten stay, no empty view. */
    @Test
    public void anEmptyNextPageKeepsTheRows() throws Exception {
        userId = HomeRun.logIn();
        // Ten goods messages make the full first page this test depends on.
        for (int i = 0; i < 10; i++) message("1", "货源消息" + i, "内容" + i);
        ARouter.getInstance().build("/app/message_center_path").withInt("INDEX", 1).navigation();
        MessageCenterActivity center = HomeRun.open(MessageCenterActivity.class);
        ListView goods = list(center);
        waitFor("ten goods messages", () -> rows(goods).size() == 10);
        // The refresh layout is the ListView's direct parent; its own parent holds the state
        // layout checked at the end.
        MyRefreshLayout layout = (MyRefreshLayout) goods.getParent();
        // marking all read reloads page 1, which also ends the spinner the tab posted on opening
        click(((SimpleToolBar) center.findViewById(cn.torroria.wallet.R.id.toolbar)).getTvRightChild());
        waitFor("the spinner gone", () -> !layout.isRefreshing());
        // Selecting the last row puts the list at its end, so the pull-up below can count as a
        // request for more.
        goods.setSelection(9); // scrolled to the end
        idle();
        long t = SystemClock.uptimeMillis();
        // DOWN at y 1200 and MOVE to y 600 within 50 ms make a 600-pixel upward drag, released at
        // 100 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 600, 0));
        // isLoading must be true straight after the release, which shows the gesture asked for the
        // next page.
        assertTrue("the next page asked for", layout.isLoading());
        waitFor("the next page", () -> !layout.isLoading());
        assertEquals(10, rows(goods).size());
        // An empty next page must leave the ten rows and the CONTENT state, not switch the state
        // layout to its empty view.
        assertEquals(CapaLayout.CONTENT, ((CapaLayout) ((View) layout.getParent()).findViewById(com.torroria.common.R.id.state_layout)).getState());
    }

    /**
     * Title and content are URL-encoded as UTF-8 so the Chinese text survives in the query string.
     * The new message's id is read from data.id.
     */
    private static String message(String from, String title, String content) throws Exception {
        return ShipOrderRun.http("__admin/message?userId=" + userId + "&fromUserId=" + from + "&title=" + URLEncoder.encode(title, "UTF-8")
                + "&content=" + URLEncoder.encode(content, "UTF-8"), null).getAsJsonObject("data").get("id").getAsString();
    }

    /** Every message of the user at the stand-in (both kinds). */
    private static List<JsonElement> messages() throws Exception {
        // Two queries, one for fromUserId "0" and one for "1", each reading page 1 of size 50. At
        // most 50 messages of each kind are therefore returned.
        List<JsonElement> all = new ArrayList<>();
        for (String from : new String[]{"0", "1"}) {
            JsonObject r = ShipOrderRun.http("fbz/sysMessage/getMessages", "{\"id\":\"" + userId + "\",\"fromUserId\":\"" + from + "\",\"pageNum\":\"1\",\"pageSize\":\"50\"}");
            r.getAsJsonObject("data").getAsJsonArray("rows").forEach(all::add);
        }
        return all;
    }

    /**
     * Turns any failure of the lookup into an AssertionError, which is unchecked, so the
     * read-state wait condition can call it without a throws clause.
     */
    private static String state(String id) {
        try {
            return stateOf(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans messages() in a line and returns null when no message has the id, for example after it
     * was deleted.
     */
    private static String stateOf(String id) throws Exception {
        for (JsonElement m : messages()) {
            if (id.equals(m.getAsJsonObject().get("id").getAsString())) return m.getAsJsonObject().get("message").getAsJsonObject().get("state").getAsString();
        }
        return null;
    }

    /** The message list of the shown tab. */
    private static ListView list(MessageCenterActivity center) {
        // Runs pending main-looper work first, so a tab switch's fragment change has taken effect
        // before the fragments are searched.
        idle();
        for (android.support.v4.app.Fragment f : center.getSupportFragmentManager().getFragments()) {
            // The first visible fragment that has a view supplies the list; a fragment with no
            // view yet is skipped.
            if (f.isVisible() && f.getView() != null) return f.getView().findViewById(R.id._lv);
        }
        throw new AssertionError("no message page shown");
    }

    private static List<View> rows(ListView lv) {
        // Measures at exactly 720 by 1600 and lays out. Without this pass the ListView has no
        // child views to return, and rows that do not fit in 1600 pixels are left out.
        lv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 720, 1600);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) out.add(lv.getChildAt(i));
        return out;
    }

    private static List<String> texts(ListView lv) {
        List<String> out = new ArrayList<>();
        // Each row becomes one string of all its texts from AppRun.texts, joined with spaces, so
        // contains() checks match any field.
        for (View r : rows(lv)) out.add(String.join(" ", AppRun.texts(r)));
        return out;
    }

    /** A finger drawn leftwards across the row. */
    private static void swipeLeft(ListView lv, View row) {
        long t = SystemClock.uptimeMillis();
        // The gesture runs along the row's vertical centre.
        float y = row.getTop() + row.getHeight() / 2f;
        // Five x positions 80 pixels apart, from 600 down to 280, make a 320-pixel leftward drag.
        float[] xs = {600, 520, 440, 360, 280};
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            // MOVE events are 20 ms apart, at t+20 through t+80.
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        // Idling after UP lets the row finish sliding before its scroll position is read.
        idle();
    }
}
