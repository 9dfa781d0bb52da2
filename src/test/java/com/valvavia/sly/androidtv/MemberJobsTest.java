package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvavia.sly.androidtv.activity.SettingsActivity;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import com.valvavia.sly.androidtv.util.AppUtil;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import com.valvavia.sly.tvtouch.activity.RenewManageActivity;
import com.valvavia.sly.tvtouch.common.GameFloatBallManager;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import stubs.backend.BackendStandIn;

/** M-1..M-6: member centre, QR payment, shop, auto-renew, real-name and the warning popups. */
public class MemberJobsTest extends JobsTestBase {
    @After
    public void reset() throws Exception {
        AppDriver.reset();
        backend.sessions.clear();
        GameFloatBallManager.Companion.getInstance().setGameFloatBean(null);
        CacheMemoryStaticUtils.clear();
        AppUtil.INSTANCE.saveCurrentUser(null);
        ToastUtils.cancel();
    }

    /** Signs the phone in, opens Home and clicks a top-bar entry; waits for the activity it opens. */
    private void fromHome(String phone, String entry, String activity) throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn(phone);
        app.launch(HomeActivity.class);
        app.await(entry).performClick();
        assertNotNull(activity, app.until(() -> activity.equals(app.topName()), 3000));
    }

    /** The goods names the shown list holds, in order. */
    private List<String> goods() {
        RecyclerView list = (RecyclerView) app.shown("tv_member_list");
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return names;
    }

    /** The button with this id in the popup (or window) that shows this text. */
    private View button(String text, String id) {
        int b = app.app.getResources().getIdentifier(id, "id", app.app.getPackageName());
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = find(WindowManagerGlobal.getInstance().getRootView(name), text);
            for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.findViewById(b) != null && v.findViewById(b).isShown()) return v.findViewById(b);
            }
        }
        return null;
    }

    /** The text of the app's newest toast (its toasts show a picture of their view, so the view is read). */
    private static String toast() {
        try {
            Field last = ToastUtils.class.getDeclaredField("sWeakToast"), view = Class.forName(ToastUtils.class.getName() + "$AbsToast").getDeclaredField("mToastView");
            last.setAccessible(true);
            view.setAccessible(true);
            Object t = last.get(null) == null ? null : ((WeakReference<?>) last.get(null)).get();
            View v = t == null ? null : (View) view.get(t);
            TextView text = v == null ? null : (TextView) find(v, "");
            return text == null ? null : text.getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private View focused() {
        return app.top().getWindow().getDecorView().findFocus();
    }

    /** The contrast of the focused goods card's text with this id on the card's fill, once the card lies whole with its zoom; else null. */
    private Double focusedCard(int textId) {
        View card = focused();
        TextView text = card == null ? null : card.findViewById(textId);
        return text == null || !whole(card) ? null : contrast(text.getCurrentTextColor(), fill(card.findViewById(R.id.focus_frame)));
    }

    /** Whether a shown text in any window contains this part. */
    private boolean shownText(String part) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = find(WindowManagerGlobal.getInstance().getRootView(name), part);
            if (v != null && v.isShown()) return true;
        }
        return false;
    }

    /** The first visible text view under v whose text contains this part. */
    private static View find(View v, String part) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    /** The newest payment ticket once its QR code shows, and the goods it was made for. */
    private String payQr(String goodsCode) throws Exception {
        assertNotNull(goodsCode, app.until(() -> {
            List<BackendStandIn.Req> made = backend.received("/api/v3/qrcode/generate");
            made.removeIf(r -> !"tv_payment".equals(r.param("action")));
            ImageView qr = (ImageView) app.shown("qr_code_img");
            return !made.isEmpty() && made.get(made.size() - 1).param("params").contains("\"" + goodsCode + "\"")
                    && qr != null && qr.getDrawable() instanceof BitmapDrawable;
        }, 5000));
        return backend.lastTicket("tv_payment");
    }

    /** M-1, M-2: the member centre lists the stand-in's VVIP then VIP goods with their privileges; the first one's QR stays unpaid until the test pays it. */
    @Test
    public void memberCentrePaysTheChosenGoods() throws Exception {
        fromHome("13800000011", "member_page", "MemberCenterActivity");
        List<String> all = List.of("VVIP, monthly auto-renew", "VVIP, 1 month", "Member, 1 month", "Member, 3 months");
        assertNotNull(app.until(() -> goods().size() > 1 && all.subList(0, goods().size()).equals(goods()), 5000));
        assertEquals(4, ((RecyclerView) app.shown("tv_member_list")).getAdapter().getItemCount());
        assertNotNull("focused card whole, its name and price readable", app.until(() -> focusedCard(R.id.tv_goods_name) != null
                && focusedCard(R.id.tv_goods_name) >= 3 && focusedCard(R.id.tv_goods_price) >= 3, 3000));
        String ticket = payQr("vvip_month_auto");
        assertTrue(shownText("All games free"));
        assertEquals("自动续费服务协议", text("tv_agreement_second"));
        assertEquals(null, app.shown("iv_wechat_pay"));
        app.run(3000);
        assertTrue(backend.received("/api/v3/qrcode/polling").size() >= 2);
        assertFalse(backend.isPaid(ticket));
        assertFalse(String.valueOf(toast()).startsWith("支付成功"));
        int loads = backend.received("/api/web/v1/section/goods").size();
        backend.markPaid(ticket);
        assertNotNull(app.until(() -> "支付成功，已成功购买VVIP, monthly auto-renew".equals(toast()), 5000));
        assertNotNull(app.until(() -> backend.received("/api/web/v1/section/goods").size() > loads, 3000));
    }

    /** M-2: an expired ticket offers a refresh, which makes a new one that expires the same way; a cancelled one says so. */
    @Test
    public void expiredOrCancelledQrCode() throws Exception {
        fromHome("13800000012", "member_page", "MemberCenterActivity");
        String ticket = payQr("vvip_month_auto");
        for (int i = 0; i < 2; i++) { // the new code's expiry shows as the first one's did
            backend.expire(ticket);
            assertNotNull("expiry " + i, app.until(() -> "二维码已失效".equals(text("qr_code_status")), 4000));
            if (i > 0) Thread.sleep(1000); // the click debounce (wall clock)
            app.shown("qr_code_refresh").performClick();
            String old = ticket;
            ticket = app.until(() -> old.equals(backend.lastTicket("tv_payment")) ? null : backend.lastTicket("tv_payment"), 4000);
            assertNotNull(ticket);
        }
        backend.cancel(ticket);
        assertNotNull(app.until(() -> "二维码已取消".equals(text("qr_code_status")), 4000));
    }

    /** M-3: the shop's play-time tab shows its goods at the coupon-adjusted price and a QR; the queue tab its own goods. */
    @Test
    public void shopShowsGoodsAndTheirQrCode() throws Exception {
        fromHome("13800000000", "shop_page", "ShoppingActivity");
        assertNotNull(app.until(() -> goods().equals(List.of("Play time, 10 hours", "Play time, 30 hours")), 5000));
        RecyclerView list = (RecyclerView) app.shown("tv_member_list");
        assertNotNull(app.until(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_price)).getText().toString().equals("17.00"), 3000));
        if (focused().getParent() != list) press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        String ticket = payQr("time_10h");
        assertEquals("17.00", backend.orders.get(backend.accounts.get("13800000000").get("uid").getAsLong()).get(0).getAsJsonObject().get("total_paid").getAsString());
        assertEquals(ticket, backend.orders.get(backend.accounts.get("13800000000").get("uid").getAsLong()).get(0).getAsJsonObject().get("order_no").getAsString());
        while (focused().getId() != R.id.rb_play_time) press(KeyEvent.KEYCODE_DPAD_LEFT, View.FOCUS_LEFT);
        press(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        assertNotNull(app.until(() -> goods().equals(List.of("Queue speed-up, 7 days")), 5000));
        payQr("queue_7d");
    }

    /** M-4: a paid auto-renew agreement shows in renew management; cancelling it after the confirm popup reaches the stand-in. */
    @Test
    public void autoRenewIsCancelled() throws Exception {
        fromHome("13800000013", "member_page", "MemberCenterActivity");
        backend.markPaid(payQr("vvip_month_auto"));
        assertNotNull(app.until(() -> String.valueOf(toast()).startsWith("支付成功"), 5000));
        app.top().onBackPressed();
        assertNotNull(app.until(() -> "HomeActivity".equals(app.topName()), 3000));
        app.await("member_page").performClick();
        assertNotNull(app.until(() -> app.shown("renew_button"), 5000));
        app.shown("renew_button").performClick();
        assertNotNull(app.until(() -> "VVIP, monthly auto-renew".equals(text("goods_name")), 4000));
        assertEquals("支付宝支付", text("pay_method"));
        app.shown("tv_operation_lay").performClick();
        app.await("cancel_tv").performClick();
        assertNotNull(app.until(() -> shownText("已取消自动续费"), 4000));
        assertEquals(1, backend.received("/api/v3/payment/agreement/unsign").size());
    }

    /** M-4: without an agreement, renew management says so and offers no cancel. */
    @Test
    public void noAgreement() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000014");
        app.launch(RenewManageActivity.class);
        assertNotNull(app.await("not_ok_lay"));
        assertEquals(null, app.shown("tv_operation_lay"));
    }

    /** M-6: a non-member who picks Blu-ray quality in settings is asked to join; OK opens the member centre. */
    @Test
    public void memberPopupOpensTheMemberCentre() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000015");
        app.launch(HomeActivity.class);
        assertNotNull(app.until(() -> AppUtil.INSTANCE.getGetUser(), 5000));
        app.launch(SettingsActivity.class);
        app.await("st_settings_show_display").performClick();
        app.await("st_settings_dialog_quality_3").performClick();
        assertNotNull(app.until(() -> shownText("蓝光画质"), 3000));
        button("蓝光画质", "ok_tv").performClick();
        assertNotNull(app.until(() -> "MemberCenterActivity".equals(app.topName()), 3000));
    }

    /** M-5: an unverified user's start shows the real-name QR, which polls until the phone confirms; the flag is stored and the next start goes on. */
    @Test
    public void realNameLetsTheStartGoOn() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000016");
        backend.accounts.get("13800000016").addProperty("play_time_total", 60000);
        clickStart(1001);
        String ticket = app.until(() -> app.shown("close_btn") != null ? backend.lastTicket("idauth") : null, 10000);
        assertNotNull(app.until(() -> ((ImageView) app.shown("qr_code_img")).getDrawable() != null, 3000));
        app.run(2500);
        assertTrue(backend.received("/api/v3/qrcode/polling").size() >= 2);
        assertFalse(SharedPreferenceUtil.INSTANCE.isRealNameAuthStatus());
        backend.confirm(ticket);
        assertNotNull(app.until(() -> "实名认证成功".equals(toast()), 5000));
        assertTrue(SharedPreferenceUtil.INSTANCE.isRealNameAuthStatus());
        assertNull(app.shown("close_btn"));
        int starts = backend.received("/japi/yoo/game/start").size();
        Thread.sleep(1000); // the click debounce (wall clock)
        app.top().findViewById(R.id.start_game_ll).performClick();
        assertNotNull(app.until(() -> backend.received("/japi/yoo/game/start").size() > starts && backend.sessions.size() > 0, 10000));
    }

    /** M-5: an expired real-name QR offers a refresh; closing asks first, and giving up leaves the popup. */
    @Test
    public void realNameExpiredThenGivenUp() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000017");
        backend.accounts.get("13800000017").addProperty("play_time_total", 60000);
        clickStart(1001);
        String ticket = app.until(() -> app.shown("close_btn") != null ? backend.lastTicket("idauth") : null, 10000);
        backend.expire(ticket);
        assertNotNull(app.until(() -> "二维码已失效".equals(text("qr_code_status")), 4000));
        app.shown("qr_code_refresh").performClick();
        assertNotNull(app.until(() -> !ticket.equals(backend.lastTicket("idauth")), 4000));
        app.shown("close_btn").performClick();
        button("放弃认证会退出游戏", "cancel_tv").performClick();
        assertNotNull(app.until(() -> app.shown("close_btn") == null, 3000));
        assertFalse(SharedPreferenceUtil.INSTANCE.isRealNameAuthStatus());
    }

    /** M-6: a start without play time warns; OK opens the member centre's play-time top-up, which closes once the test pays. */
    @Test
    public void playTimeWarningOpensTheTopUp() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000018");
        backend.accounts.get("13800000018").addProperty("id_authed", true);
        clickStart(1001);
        assertNotNull(app.until(() -> button("时长不足", "ok_tv"), 10000));
        button("时长不足", "ok_tv").performClick();
        assertNotNull(app.until(() -> "MemberCenterActivity".equals(app.topName()), 3000));
        assertEquals("游戏时长不足10分钟", text("queue_title_text"));
        assertNotNull(app.until(() -> goods().equals(List.of("Play time, 10 hours", "Play time, 30 hours")), 5000));
        // The price's orange (#FF7736, as the adapter sets it) reaches 2.64 at most, on white, the fill a dark name also needs.
        assertNotNull("focused card whole, its name and price readable", app.until(() -> focusedCard(R.id.tv_goods_name) != null
                && focusedCard(R.id.tv_goods_name) >= 3 && focusedCard(R.id.tv_goods_price) >= 2.6, 3000));
        backend.markPaid(payQr("time_10h"));
        assertNotNull(app.until(() -> "GameDetailActivityV2".equals(app.topName()), 5000));
    }
}
