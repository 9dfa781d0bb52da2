package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.activity.BaseActivity;
import com.valvavia.sly.androidtv.activity.GameActivity;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import com.valvavia.sly.androidtv.util.AppUtil;
import com.valvavia.sly.androidtv.service.GlobalFloatBallService;
import com.valvavia.sly.tvtouch.common.GameFloatBallManager;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import stubs.backend.BackendStandIn;

/** P-1..P-9, O-1: start a game from its detail, queue, ready, the stream screen, quick menu, exit, float ball. */
public class PlayJobsTest extends JobsTestBase {
    /** Each test's app starts afresh: no session on the stand-in, none cached in the app's managers. */
    @After
    public void reset() throws Exception {
        AppDriver.reset();
        backend.sessions.clear();
        backend.guestSessions.clear();
        backend.queueAhead = 0;
        GameFloatBallManager.Companion.getInstance().setGameFloatBean(null);
        GameFloatBallManager.Companion.getInstance().hideBall();
        CacheMemoryStaticUtils.clear();
        AppUtil.INSTANCE.saveCurrentUser(null);
    }

    /** A signed-in user (phone) opens a game's detail and presses its start button. */
    private String start(String phone, long gameId, int queueAhead) throws Exception {
        app = new AppDriver(backend).agreed();
        String token = phone == null ? null : app.signIn(phone);
        backend.queueAhead = queueAhead;
        clickStart(gameId);
        return token;
    }

    private static void collect(View v, int id, List<View> found) {
        if ((id == 0 || v.getId() == id) && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    /** Clicks the list row (a menu entry) that shows this text. */
    private void clickRow(String text) {
        List<View> all = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) collect(wm.getRootView(name), 0, all);
        for (View v : all) {
            if (!(v instanceof TextView) || !text.contentEquals(((TextView) v).getText())) continue;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            v.requestFocus();
            v.performClick();
            return;
        }
    }

    private BackendStandIn.Req lastReq(String path) {
        List<BackendStandIn.Req> list = backend.received(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** P-1, P-2: queued behind 3 players, the popup shows the place and follows the queue; leaving cancels it. */
    @Test
    public void queueShowsPlaceAndLeavingCancels() throws Exception {
        start("13800000000", 1001, 3);
        assertNotNull(app.until(() -> "3".equals(text("sort_number_value")), 15000));
        assertEquals("1001", lastReq("/japi/yoo/game/start").param("gameId"));
        backend.advanceQueue();
        assertNotNull(app.until(() -> "2".equals(text("sort_number_value")), 15000));
        app.shown("cancel_tv").performClick();
        assertEquals("退出排队", text("title_tv"));
        app.shown("ok_tv").performClick(); // "立即退出"
        assertNotNull(app.until(() -> !backend.sessions.isEmpty() ? null : lastReq("/japi/yoo/game/cancelQue"), 15000));
        assertTrue(backend.sessions.isEmpty());
        assertNotNull(app.until(() -> app.shown("sort_number_value") == null, 15000));
    }

    /** P-2: a speed-up card the user holds moves the queued game into the fast lane. */
    @Test
    public void speedUpCardMovesIntoTheFastLane() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13800000000");
        JsonObject card = JsonParser.parseString("{\"id\":9001,\"card_type\":1,\"goods_type\":3,\"status\":0,\"goods_title\":\"Queue speed-up, 7 days\"}").getAsJsonObject();
        backend.cards.get(backend.users.get(token).get("uid").getAsLong()).add(card);
        backend.queueAhead = 3;
        clickStart(1001);
        assertNotNull(app.until(() -> "使用速进卡".equals(text("sort_up")), 15000));
        app.shown("sort_up").performClick();
        assertNotNull(app.until(() -> "速进队列".equals(text("sort_name_tv")), 15000));
        assertEquals("1", text("sort_number_value"));
        assertEquals("9001", lastReq("/api/v3/user/card/activate").param("id"));
    }

    /** P-6 for a guest: a free game starts without login and is confirmed by its serial; signing in from the game binds it to the user. */
    @Test
    public void guestPlaysThenSignsInFromTheGame() throws Exception {
        String before = backend.lastTicket("login");
        start(null, 1001, 0);
        assertNotNull(app.until(() -> app.top() instanceof GameActivity, 15000));
        assertNotNull(app.until(() -> lastReq("/japi/yoo/game/guestStartConfirm"), 15000));
        assertTrue(backend.guestSessions.containsKey(lastReq("/japi/yoo/game/guestStartConfirm").param("serialNo")));
        assertNotNull(app.until(() -> app.shown("load_game_fl") == null && backend.lastTicket("login") != null && !backend.lastTicket("login").equals(before), 15000));
        backend.confirm(backend.lastTicket("login"), "13800000000");
        assertNotNull(app.until(() -> lastReq("/japi/yoo/game/bindOnline") != null && lastReq("/japi/yoo/game/confirmStart") != null, 15000));
        assertEquals(5, backend.sessions.get(100000L).get("status").getAsInt());
        assertTrue(backend.guestSessions.isEmpty());
    }

    /** P-3, P-6, P-7, P-8, O-1: ready after the queue, confirm opens the stream; Back's quick menu sets the quality (Blu-ray refused to a non-member) and exits the game. */
    @Test
    public void readyConfirmPlaysThenQuickMenuExits() throws Exception {
        String token = start("13800000000", 1001, 1);
        assertNotNull(app.until(() -> "1".equals(text("sort_number_value")), 15000));
        backend.advanceQueue();
        assertNotNull(app.until(() -> text("message_tv") != null && text("message_tv").contains("准备就绪"), 15000));
        assertTrue(text("message_tv").contains("Star Harbor"));
        app.shown("ok_tv").performClick();
        assertNotNull(app.until(() -> app.top() instanceof GameActivity, 15000));
        String id = lastReq("/japi/yoo/game/confirmConnect").param("id");
        assertNotNull(app.until(() -> lastReq("/japi/yoo/game/confirmStart") != null && id.equals(lastReq("/japi/yoo/game/confirmStart").param("id")), 15000));
        assertNotNull(app.until(() -> app.shown("load_game_fl") == null, 15000));
        assertNotNull(app.shown("sly_video_view"));
        assertEquals(5, backend.sessions.values().iterator().next().get("status").getAsInt());

        try (Cursor c = app.app.getContentResolver().query(Uri.parse("content://com.valvavia.sly.androidtv.provider/games"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1001, c.getLong(c.getColumnIndexOrThrow("id")));
            assertEquals("Star Harbor", c.getString(c.getColumnIndexOrThrow("name")));
        }

        app.await("start_tv").performClick(); // the device guide after loading: "start"
        app.run(1000);
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNotNull(app.await("st_quick_menu_des"));
        clickRow("画质");
        app.until(() -> app.shown("st_quick_quality_3"), 15000).performClick(); // Blu-ray: for members only
        assertNotNull(app.until(() -> lastReq("/japi/yoo/game/gameQuality") != null && "3".equals(lastReq("/japi/yoo/game/gameQuality").param("quality")), 15000));
        app.shown("st_quick_quality_1").performClick();
        assertNotNull(app.until(() -> SharedPreferenceUtil.INSTANCE.getDisplayQuality() == 1, 15000));
        assertEquals(id, lastReq("/japi/yoo/game/gameQuality").param("id"));
        clickRow("游戏");
        app.until(() -> app.shown("st_quick_game_exit"), 15000).performClick();
        assertEquals("退出游戏", text("title_tv"));
        app.shown("ok_tv").performClick(); // "立即退出"
        assertNotNull(app.until(() -> !(app.top() instanceof GameActivity), 15000));
        BackendStandIn.Req over = lastReq("/japi/yoo/game/over");
        assertEquals(id, over.param("id"));
        assertEquals("1", over.param("force"));
        assertTrue(backend.sessions.isEmpty());
        assertEquals(token, over.param("access_token"));
    }

    /** P-5: with no queue the start goes straight to the stream, then the game's start tip shows. */
    @Test
    public void startTipShowsAfterLoading() throws Exception {
        start("13800000000", 1002, 0);
        assertNotNull(app.until(() -> app.top() instanceof GameActivity, 15000));
        assertNotNull(app.until(() -> "Use a gamepad for the best racing experience.".equals(text("message_tv")), 10000));
        app.shown("check_box").performClick();
        app.shown("ok_tv").performClick();
    }

    /** P-9: while the user waits in the queue, the float ball on Home shows the game and its place. */
    @Test
    public void floatBallShowsTheQueuedGame() throws Exception {
        start("13800000000", 1001, 2);
        assertNotNull(app.until(() -> "2".equals(text("sort_number_value")), 15000));
        app.shown("ok_tv").performClick(); // "浮窗等待"
        Intent service = Shadows.shadowOf(app.app).getNextStartedService();
        assertEquals(GlobalFloatBallService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(GlobalFloatBallService.class, service).create();
        app.launch(HomeActivity.class);
        assertNotNull(app.until(() -> "Star Harbor".equals(text("game_name")), 15000));
        assertEquals("当前排 2 位", text("game_status"));
    }

    /** G-4: on Home, gamepad X with the float ball of a game past the queue asks to exit it; OK ends it on the stand-in. */
    @Test
    public void gamepadXOnHomeExitsTheGame() throws Exception {
        Activity home = homeWithReadyBall();
        home.onKeyDown(KeyEvent.KEYCODE_BUTTON_X, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X));
        assertNotNull(app.until(() -> "退出游戏".equals(text("title_tv")), 3000));
        app.shown("ok_tv").performClick(); // "立即退出"
        assertNotNull(app.until(() -> lastReq("/japi/yoo/game/over") != null, 5000));
    }

    /** G-4: on Home, gamepad Y with the float ball of a game past the queue goes back into it (the remote's MENU takes the same branch). */
    @Test
    public void gamepadYOnHomeReturnsToTheGame() throws Exception {
        homeWithReadyBall().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y));
        assertNotNull(app.until(() -> app.top() instanceof GameActivity, 15000));
        assertNotNull(app.until(() -> backend.sessions.values().iterator().next().get("status").getAsInt() == 5, 15000)); // confirmed and started
    }

    /** G-4: in the game, holding the gamepad's START opens the quick menu. */
    @Test
    public void longStartInTheGameOpensTheQuickMenu() throws Exception {
        start("13800000000", 1001, 0);
        assertNotNull(app.until(() -> app.top() instanceof GameActivity && app.shown("load_game_fl") == null, 15000));
        app.await("start_tv").performClick(); // the device guide after loading: "start"
        app.run(1000);
        for (int repeat = 0; repeat < 2; repeat++)
            app.top().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START, repeat, 0, 1, 0, 0, InputDevice.SOURCE_GAMEPAD));
        assertNotNull(app.await("st_quick_menu_des"));
    }

    /** Home with the float ball of the user's game, queued then past the queue. */
    private Activity homeWithReadyBall() throws Exception {
        start("13800000000", 1001, 2);
        assertNotNull(app.until(() -> "2".equals(text("sort_number_value")), 15000));
        app.shown("ok_tv").performClick(); // "浮窗等待"
        Robolectric.buildService(GlobalFloatBallService.class, Shadows.shadowOf(app.app).getNextStartedService()).create();
        Activity home = app.launch(HomeActivity.class);
        assertNotNull(app.until(() -> "Star Harbor".equals(text("game_name")), 15000));
        backend.advanceQueue();
        backend.advanceQueue(); // ready: X acts on a game that is no longer queued
        assertNotNull(app.until(() -> {
            var ball = GameFloatBallManager.Companion.getInstance().getGameFloatBean();
            return ball != null && ball.getOnlineGame() != null && Integer.valueOf(3).equals(ball.getOnlineGame().getStatus());
        }, 15000));
        // The service shows the ball on Home after the status arrives; X and Y act only on a shown ball.
        assertNotNull(app.until(() -> ((BaseActivity<?>) home).getWidget() != null && ((BaseActivity<?>) home).getWidget().isBallVisible(), 5000));
        return home;
    }

    /** P-4 and the member check: a guest starting a member-only game gets the login QR, whole while waiting and once scanned; signed in, the member tip. */
    @Test
    public void guestSignsInThenMemberOnlyGameShowsMemberTip() throws Exception {
        String before = backend.lastTicket("login");
        start(null, 1003, 0);
        assertNotNull(app.until(() -> backend.lastTicket("login") != null && !backend.lastTicket("login").equals(before), 15000));
        app.run(2500); // the stand-in answers "waiting" (20142), the view polls again
        assertTrue("QR whole while waiting", whole(app.shown("qr_code_img")));
        backend.scan(backend.lastTicket("login"));
        assertNotNull(app.until(() -> text("qr_code_status") != null && text("qr_code_status").startsWith("扫码成功"), 5000));
        assertTrue(whole(app.shown("qr_code_img")));
        assertTrue(app.shown("qr_code_status").getWidth() > 0 && app.shown("qr_code_refresh").getWidth() > 0);
        backend.confirm(backend.lastTicket("login"), "13800000000");
        assertNotNull(app.until(() -> text("content_tv") != null && text("content_tv").startsWith("Members-only game"), 15000));
        assertEquals(SharedPreferenceUtil.INSTANCE.getToken(), lastReq("/japi/yoo/game/startTip").param("access_token"));
        assertTrue(backend.sessions.isEmpty());
    }

    /** The gates: play time (130102), real-name (20150), minor (20151) each show their popup; an ended login (20119) signs out. */
    @Test
    public void startChecksShowTheirPopups() throws Exception {
        int starts = backend.received("/japi/yoo/game/start").size(), tips = backend.received("/japi/yoo/game/startTip").size();
        start("13800000001", 1001, 0); // a new user: no play time
        assertNotNull(app.until(() -> backend.received("/japi/yoo/game/startTip").size() > tips && "时长不足，充值后继续游戏".equals(text("message_tv")), 15000));
        JsonObject user = backend.accounts.get("13800000001");
        user.addProperty("play_time_total", 60000);
        start("13800000001", 1001, 0); // not verified
        assertNotNull(app.until(() -> app.shown("close_btn") != null && backend.lastTicket("idauth") != null, 15000));
        user.addProperty("id_authed", true);
        user.addProperty("minor", true);
        start("13800000001", 1001, 0);
        assertNotNull(app.until(() -> text("minor_message_tv_01") != null && text("minor_message_tv_01").startsWith("Minors may play"), 15000));
        assertEquals(starts + 2, backend.received("/japi/yoo/game/start").size());
        user.remove("minor");
        backend.users.remove(SharedPreferenceUtil.INSTANCE.getToken());
        clickStart(1001);
        assertNotNull(app.until(() -> SharedPreferenceUtil.INSTANCE.getToken().isEmpty() && app.top() instanceof HomeActivity, 15000));
        assertTrue(backend.sessions.isEmpty());
    }

    /** P-8: a game running on the phone moves to this TV for a user with cross-screen play. */
    @Test
    public void gameOnThePhoneMovesHere() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13800000002");
        JsonObject user = backend.users.get(token);
        user.add("privilege", JsonParser.parseString("{\"cross_screen\":true}"));
        user.addProperty("id_authed", true);
        backend.playElsewhere(token, 1001, "phone");
        app.launch(HomeActivity.class);
        assertNotNull(app.until(() -> AppUtil.INSTANCE.getGetUser(), 15000));
        clickStart(1001);
        assertNotNull(app.until(() -> "无缝移屏".equals(text("title_tv")), 15000));
        assertTrue(text("content_tv").contains("是否无缝移屏至当前设备"));
        app.shown("ok_tv").performClick();
        assertNotNull(app.until(() -> app.top() instanceof GameActivity, 15000));
        assertEquals("tv", backend.sessions.get(user.get("uid").getAsLong()).get("clientType").getAsString());
    }

    /** P-8: starting another game while one runs here asks first, then the stand-in swaps the session. */
    @Test
    public void startingAnotherGameSwitches() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13800000000");
        long uid = backend.users.get(token).get("uid").getAsLong();
        backend.playElsewhere(token, 1001, "tv");
        app.launch(HomeActivity.class);
        assertNotNull(app.until(() -> GameFloatBallManager.Companion.getInstance().getGameFloatBean(), 15000));
        clickStart(1002);
        assertNotNull(app.until(() -> "切换游戏".equals(text("title_tv")), 15000));
        assertTrue(text("content_tv").contains("Star Harbor"));
        app.shown("ok_tv").performClick();
        assertNotNull(app.until(() -> app.top() instanceof GameActivity, 15000));
        assertEquals("1002", lastReq("/japi/yoo/game/changeGame").param("gameId"));
        assertEquals(1002, backend.sessions.get(uid).get("gameId").getAsLong());
    }
}
