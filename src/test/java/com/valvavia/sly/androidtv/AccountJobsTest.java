package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import com.valvavia.sly.androidtv.activity.SettingsActivity;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import com.valvavia.sly.androidtv.fragment.SettingsProblemFragment;
import com.valvavia.sly.androidtv.util.AppUtil;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import org.junit.After;
import org.junit.Test;

/** A-1..A-5: login (SMS code, captcha, QR), logout, personal centre, records pages, coupons. */
public class AccountJobsTest extends JobsTestBase {
    @After
    public void resetApp() throws Exception {
        SharedPreferenceUtil.INSTANCE.setToken("");
        AppUtil.INSTANCE.saveCurrentUser(null);
        AppDriver.reset();
    }

    /** Home, then its "my page" entry: the personal centre when signed in, else login. */
    private void openMyPage() throws Exception {
        app.launch(HomeActivity.class);
        app.await("my_page").performClick();
        assertNotNull(app.until(() -> !"HomeActivity".equals(app.topName()), 3000));
    }

    private void type(String digits) throws Exception {
        for (char c : digits.toCharArray()) app.shown("number" + c).performClick();
        app.run(200);
    }

    /** The OK button of the shown popup with this message. */
    private static View okOf(String message) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            TextView content = root.findViewById(R.id.content_tv);
            if (content != null && content.isShown() && message.contentEquals(content.getText())) return root.findViewById(R.id.ok_tv);
        }
        return null;
    }

    /** A user's pause: the send button ignores a second press within a second (wall clock). */
    private static void pause() throws InterruptedException {
        Thread.sleep(1100);
    }

    private void tickAndSend() throws Exception {
        app.shown("fl_privacy").performClick();
        app.run(300);
        app.shown("login_vcode_btn").performClick();
    }

    /** a new user types the number, ticks the privacy box, types the stand-in's code; Home shows the user. */
    @Test
    public void smsLoginLandsOnHome() throws Exception {
        app = new AppDriver(backend).agreed();
        openMyPage();
        assertEquals("LoginActivity", app.topName());
        type("13712345678");
        app.shown("login_vcode_btn").performClick();
        app.run(500);
        assertTrue(backend.received("/api/user/v1/auth/login/phone/sendcode").isEmpty());
        pause();
        tickAndSend();
        assertNotNull(app.until(() -> app.shown("vcode1"), 3000));
        type(backend.codes.get("13712345678"));
        assertNotNull(app.until(() -> "HomeActivity".equals(app.topName()), 3000));
        assertTrue(!SharedPreferenceUtil.INSTANCE.getToken().isEmpty());
        assertNotNull(app.until(() -> "User5678".equals(text("name_tv")), 3000));
    }

    /** a short number sends no code; a wrong code shows the stand-in's error and stays on login. */
    @Test
    public void shortNumberAndWrongCodeStayOnLogin() throws Exception {
        app = new AppDriver(backend).agreed();
        openMyPage();
        type("137123");
        tickAndSend();
        app.run(500);
        assertTrue(backend.received("/api/user/v1/auth/login/phone/sendcode").stream().noneMatch(r -> "137123".equals(r.param("cellphone"))));
        assertEquals(null, app.shown("vcode1"));
        type("40001");
        pause();
        app.shown("login_vcode_btn").performClick();
        assertNotNull(app.until(() -> app.shown("vcode1"), 3000));
        String code = backend.codes.get("13712340001");
        type(code.equals("000000") ? "111111" : "000000");
        assertNotNull(app.until(() -> "wrong verification code".equals(text("login_vcode_tip")), 3000));
        assertEquals("LoginActivity", app.topName());
    }

    /** when the server asks for the captcha, its result goes with the code request. */
    @Test
    public void captchaPassesItsResult() throws Exception {
        app = new AppDriver(backend).agreed();
        backend.captcha = true;
        try {
            openMyPage();
            type("13712340002");
            tickAndSend();
            app.await("captcha_des").performClick();
            assertNotNull(app.until(() -> app.shown("vcode1"), 3000));
            assertNotNull(backend.codes.get("13712340002"));
        } finally {
            backend.captcha = false;
        }
    }

    /** scan login: the ticket, once scanned and confirmed on the phone, signs in. */
    @Test
    public void scanLoginThroughTheTicket() throws Exception {
        app = new AppDriver(backend).agreed();
        openMyPage();
        String ticket = app.until(() -> backend.lastTicket("login"), 3000);
        assertNotNull(app.until(() -> app.shown("qr_code_img") != null && ((ImageView) app.shown("qr_code_img")).getDrawable() != null, 3000));
        backend.scan(ticket);
        assertNotNull(app.until(() -> text("qr_code_status") != null && text("qr_code_status").startsWith("扫码成功"), 20000));
        backend.confirm(ticket, "13800000000");
        assertNotNull(app.until(() -> "HomeActivity".equals(app.topName()), 20000));
        assertNotNull(app.until(() -> "Player One".equals(text("name_tv")), 3000));
    }

    /** an expired ticket shows so, with the refresh button. */
    @Test
    public void expiredTicketOffersRefresh() throws Exception {
        app = new AppDriver(backend).agreed();
        openMyPage();
        String ticket = app.until(() -> backend.lastTicket("login"), 3000);
        backend.expire(ticket);
        assertNotNull(app.until(() -> "二维码已失效".equals(text("qr_code_status")), 20000));
        app.shown("qr_code_refresh").performClick();
        assertNotNull(app.until(() -> !ticket.equals(backend.lastTicket("login")), 3000));
    }

    /** the personal centre shows the user; logout ends it and returns to a logged-out Home. */
    @Test
    public void personalCentreAndLogout() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13800000000");
        backend.play(token, 1002);
        backend.collected.put(backend.users.get(token).get("uid").getAsLong(), new CopyOnWriteArrayList<>(Arrays.asList(1001L, 1002L)));
        openMyPage();
        assertEquals("PersonalCenterActivity", app.topName());
        assertNotNull(app.until(() -> "Player One".equals(text("st_user_name")), 3000));
        // Down from the recent plays: the first collected game takes focus and lies whole with its zoom.
        RecyclerView recent = app.top().findViewById(R.id.st_my_recent_play).findViewById(R.id.st_horizontal_grid);
        RecyclerView collection = app.top().findViewById(R.id.st_my_collection).findViewById(R.id.st_horizontal_grid);
        assertNotNull(app.until(() -> count(collection) == 2 && recent.getChildCount() > 1, 3000));
        recent.getChildAt(1).requestFocus();
        press(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        app.run(500);
        View card = app.top().getWindow().getDecorView().findFocus();
        assertEquals(collection, card.getParent());
        assertTrue("focused collection card whole", whole(card));
        assertEquals("ID：100000", text("st_user_id"));
        assertEquals("可用油豆：20", text("st_user_yoodo_available"));
        assertEquals(null, app.shown("btn_login"));
        app.shown("btn_exit_login").performClick();
        app.until(() -> okOf("确定要退出登录吗？"), 3000).performClick();
        assertNotNull(app.until(() -> "HomeActivity".equals(app.topName()), 3000));
        assertEquals(1, backend.received("/api/user/v1/logout").size());
        assertTrue(SharedPreferenceUtil.INSTANCE.getToken().isEmpty());
        assertNotNull(app.until(() -> "您还没有登录哦~".equals(text("name_tv")), 3000));
    }

    private RecyclerView grid(String row) {
        return app.shown(row).findViewById(R.id.st_horizontal_grid);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private String topText(int id) {
        TextView v = app.top().findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** Clicks a tile of a personal-centre row; its page opens. */
    private void open(String row, int position, String page) throws Exception {
        grid(row).findViewHolderForAdapterPosition(position).itemView.performClick();
        assertNotNull(app.until(() -> page.equals(app.topName()), 3000));
    }

    private void back() throws Exception {
        app.top().onBackPressed();
        assertNotNull(app.until(() -> "PersonalCenterActivity".equals(app.topName()), 3000));
    }

    /** the centre shows the user's plays and collections; each entry opens its page with the user's records. */
    @Test
    public void personalCentrePagesShowTheUsersRecords() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13900000031");
        long uid = backend.users.get(token).get("uid").getAsLong();
        backend.play(token, 1002);
        backend.play(token, 1003);
        JsonObject paidPlay = backend.records.get(uid).get(1).getAsJsonObject();
        paidPlay.addProperty("is_free", false);
        paidPlay.getAsJsonArray("cost").add(JsonParser.parseString("{\"type\":1,\"text\":\"2小时\"}"));
        backend.collected.put(uid, new CopyOnWriteArrayList<>(Arrays.asList(1001L, 1002L, 1003L, 1004L, 1005L)));
        backend.orders.put(uid, JsonParser.parseString("[{\"order_no\":\"T1\",\"goods_code\":\"vip_month\",\"goods_num\":1,"
                + "\"total_paid\":\"30.00\",\"status\":1,\"status_txt\":\"paid\",\"comment\":\"VIP month\",\"pay_method\":\"QR code\","
                + "\"created_at\":\"2026-01-02 10:00:00\"}]").getAsJsonArray());
        openMyPage();
        assertNotNull(app.until(() -> "User0031".equals(text("st_user_name")), 3000));
        // Recent plays after a spacer; four collections and the "more" tile.
        assertNotNull(app.until(() -> count(grid("st_my_recent_play")) == 3 && count(grid("st_my_collection")) == 5, 3000));

        open("st_my_others", 1, "CommonActivity");
        assertNotNull(app.until(() -> "共1条".equals(topText(R.id.st_content_count)), 3000));
        back();
        open("st_my_others", 2, "CommonActivity");
        assertNotNull(app.until(() -> "共2条".equals(topText(R.id.st_content_count)), 3000));
        assertNotNull("a sole cost has no \"+\" before it", app.until(() -> "2小时".equals(text("item_game_record_dec_free")), 3000));
        back();
        open("st_my_others", 3, "CommonActivity");
        assertNotNull(app.until(() -> "共1条".equals(topText(R.id.st_content_count)), 3000));
        back();
        open("st_my_collection", 4, "CommonActivity");
        RecyclerView games = app.top().findViewById(R.id.st_recycler_view);
        assertNotNull(app.until(() -> count(games) == 5, 3000));
        back();

        open("st_my_others", 0, "CommonActivity");
        RecyclerView assets = app.top().findViewById(R.id.st_recycler_view);
        assertNotNull(app.until(() -> count(assets) == 4 && assets.findViewHolderForAdapterPosition(3) != null
                && "1".equals(((TextView) assets.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.hour)).getText().toString()), 3000));
        assets.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNotNull(app.until(() -> "CouponListActivity".equals(app.topName()), 3000));
        assertNotNull(app.until(() -> "5 off a membership".equals(text("tv_title")), 3000));
        assertEquals("满¥20.00可用", text("tv_min_order"));
    }

    /** Settings (the centre's last entry) opens a help entry's problem detail and the about pane's version page. */
    @Test
    public void settingsOpenProblemDetailAndVersionPages() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000000");
        openMyPage();
        open("st_my_others", 5, "SettingsActivity");
        SettingsActivity settings = (SettingsActivity) app.top();
        RecyclerView menu = settings.getViewBinding().settingsList;
        assertNotNull(app.until(() -> menu.findViewHolderForAdapterPosition(2), 3000));
        app.run(300); // the list's delayed focus restore
        menu.findViewHolderForAdapterPosition(2).itemView.requestFocus();
        RecyclerView help = app.until(() -> settings.getSupportFragmentManager().findFragmentByTag("SettingsActivity_2") == null ? null
                : ((SettingsProblemFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsActivity_2")).getViewBinding().getRoot(), 3000);
        assertNotNull(app.until(() -> help.findViewHolderForAdapterPosition(1), 3000));
        help.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(app.until(() -> "CommonActivity".equals(app.topName()), 3000));
        assertEquals("Membership", topText(R.id.st_content_description));
        assertTrue(whole(app.top().findViewById(R.id.st_content_description)));
        assertEquals("Member games free and Blu-ray quality.", topText(R.id.problem_content2));
        app.top().onBackPressed();
        assertNotNull(app.until(() -> "SettingsActivity".equals(app.topName()), 3000));
        menu.findViewHolderForAdapterPosition(4).itemView.requestFocus();
        app.until(() -> app.shown("st_settings_about_version_info"), 3000).performClick();
        assertNotNull(app.until(() -> "CommonActivity".equals(app.topName()), 3000));
        assertEquals("V8.9.0", topText(R.id.version_tv));
    }
}
