/*
 * Drives the settings screen and the in-app web page through AppDriver against the shared backend
 * from JobsTestBase. The tests check what shows on screen, the saved preferences and the requests
 * the backend recorded. settings() reaches SettingsActivity by clicking an entry in the personal
 * centre's row, and pane() switches panes by moving focus, so tests call settings() before pane().
 * The web tests reach WebViewActivity through privacyPage() and inspect its WebView through
 * Robolectric shadows. Each test assigns a fresh AppDriver to the shared app field, which every
 * helper reads.
 */
package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.webview.WebViewJsBridge;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvavia.sly.androidtv.activity.LoginActivity;
import com.valvavia.sly.androidtv.activity.SettingsActivity;
import com.valvavia.sly.androidtv.activity.SplashActivity;
import com.valvavia.sly.androidtv.activity.WebViewActivity;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import com.valvavia.sly.androidtv.fragment.SettingsProblemFragment;
import java.io.File;
import java.nio.file.Files;
import com.valvavia.sly.tvtouch.activity.PersonalCenterActivity;
import org.junit.Test;

/** T-1 settings and its five panes, T-2 the in-app web page with its URL filter and JS bridge. */
public class SettingsJobsTest extends JobsTestBase {
    /** Opens Settings from the personal centre's last entry, as a user does. */
    private SettingsActivity settings() throws Exception {
        PersonalCenterActivity pc = (PersonalCenterActivity) app.launch(PersonalCenterActivity.class);
        RecyclerView others = pc.getViewBinding().othersRow.horizontalGrid;
        // Position 5 is the sixth entry of the row; waiting for its holder makes sure the row has
        // laid it out, so the click below does not hit a null holder.
        assertNotNull(app.until(() -> others.findViewHolderForAdapterPosition(5), 3000));
        others.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertNotNull(app.until(() -> app.top() instanceof SettingsActivity, 3000));
        assertNotNull(app.await("st_settings_show_display"));
        app.run(300); // the list's delayed focus restore
        // top() is read only after the waits above, so the cast sees SettingsActivity.
        return (SettingsActivity) app.top();
    }

    /** Moves the remote's focus onto a menu entry, which shows its pane. */
    private void pane(SettingsActivity s, int position) throws Exception {
        // The holder exists only for a position the list has laid out; focus alone, without a
        // click, swaps in the pane.
        s.getViewBinding().settingsList.findViewHolderForAdapterPosition(position).itemView.requestFocus();
        // Gives the pane's fragment time to be added before the caller looks up its views.
        app.run(300);
    }

    /**
     * The card must contain st_tv_content_des; any other view makes the lookup null and the cast
     * fail.
     */
    private static String description(View card) {
        return ((TextView) card.findViewById(R.id.st_tv_content_des)).getText().toString();
    }

    /** T-1: opened from the personal centre without login, the five panes show the app's state and the stand-in's help, feedback and TV config. */
    @Test
    public void settingsShowsItsFivePanes() throws Exception {
        app = new AppDriver(backend).agreed();
        SettingsActivity s = settings();
        assertEquals(5, s.getViewBinding().settingsList.getAdapter().getItemCount());
        // whole comes from JobsTestBase and checks that each of the five entries fits on screen.
        for (int i = 0; i < 5; i++) assertTrue("menu entry " + i, whole(s.getViewBinding().settingsList.findViewHolderForAdapterPosition(i).itemView));
        View display = app.shown("st_settings_show_display");
        assertTrue(whole(display));
        assertEquals("超清", description(display));
        display.requestFocus();
        app.run(500);
        assertTrue("focused card whole", whole(display));
        // The title colour against the focused card's fill must reach a contrast ratio of at least
        // 3.
        assertTrue("focused card's title readable", contrast(((TextView) display.findViewById(R.id.st_tv_content)).getCurrentTextColor(), fill(display)) >= 3);
        pane(s, 1);
        assertEquals("已开启", description(app.shown("st_settings_system_float")));
        pane(s, 2);
        // The help fragment is looked up by tag, which is "SettingsActivity_" followed by the menu
        // position, here 2.
        RecyclerView help = ((SettingsProblemFragment) s.getSupportFragmentManager().findFragmentByTag("SettingsActivity_2")).getViewBinding().getRoot();
        assertTrue(help.isShown() && whole(s.getViewBinding().fragmentContainer));
        // The adapter is set or filled only after the help index answer arrives, so this polls for
        // its three items.
        assertNotNull(app.until(() -> help.getAdapter() != null && help.getAdapter().getItemCount() == 3, 3000));
        pane(s, 3);
        ImageView kf = (ImageView) app.shown("st_settings_feedback");
        assertNotNull(app.until(() -> kf.getDrawable() instanceof BitmapDrawable, 3000));
        assertTrue("service QR scannable", kf.getWidth() >= 400 && whole(kf));
        // The feedback pane fetches its QR through the config list with groupCode "feedback"; this
        // asserts that request was made.
        assertTrue(backend.received("/japi/yoo/common/config/list").stream().anyMatch(r -> "feedback".equals(r.param("groupCode"))));
        pane(s, 4);
        for (String card : new String[]{"st_settings_version_upgrade", "st_settings_about_agreement", "st_settings_about_privacy", "st_settings_about_version_info"}) {
            assertTrue(card, whole(app.shown(card)));
        }
        // The upgrade card's text changes only once the backend's upgrade answer is in, hence the
        // wait.
        assertNotNull("upgrade answer in the upgrade card", app.until(() -> "发现新版本".equals(description(app.shown("st_settings_version_upgrade"))), 3000));
        assertTrue(backend.received("/japi/yoo/common/config/list").stream().anyMatch(r -> "tv_config".equals(r.param("groupCode"))));
    }


    /** T-1: the top picture quality asks a logged-out user to log in and a signed-in non-member to join. */
    @Test
    public void topQualityNeedsLoginAndMembership() throws Exception {
        app = new AppDriver(backend).agreed();
        settings();
        app.shown("st_settings_show_display").performClick();
        // The quality dialog offers options indexed 0 to 3, and index 3 is the top one.
        for (int i = 0; i < 4; i++) assertTrue("quality option " + i, whole(app.await("st_settings_dialog_quality_" + i)));
        app.await("st_settings_dialog_quality_3").performClick();
        assertNotNull(app.until(() -> app.top() instanceof LoginActivity, 3000));
        // The refused choice leaves the stored quality at 2.
        assertEquals(2, SharedPreferenceUtil.INSTANCE.getDisplayQuality());

        // A new driver starts the second half from a fresh app, now signed in with a number the
        // test treats as a non-member.
        app = new AppDriver(backend).agreed();
        app.signIn("13900000077");
        settings();
        app.shown("st_settings_show_display").performClick();
        app.await("st_settings_dialog_quality_3").performClick();
        assertNotNull("member popup", app.await("ok_tv"));
        assertEquals(2, SharedPreferenceUtil.INSTANCE.getDisplayQuality());
        // A lower option needs neither login nor membership, so it is saved at once and the stored
        // value becomes 1.
        app.shown("st_settings_dialog_quality_1").performClick();
        assertEquals(1, SharedPreferenceUtil.INSTANCE.getDisplayQuality());
    }

    /** T-1: the float-ball switch is kept; clear cache empties the cache and shows the new size. */
    @Test
    public void systemPaneKeepsFloatBallAndClearsCache() throws Exception {
        app = new AppDriver(backend).agreed();
        File junk = new File(app.app.getCacheDir(), "junk.bin");
        // 4096 bytes are written into the cache before settings opens, so the clear card shows a
        // size other than "0KB".
        Files.write(junk.toPath(), new byte[4096]);
        SettingsActivity s = settings();
        pane(s, 1);
        View clear = app.shown("st_settings_system_clear");
        assertFalse(description(clear).equals("0KB"));
        app.shown("st_settings_system_float").performClick();
        // The float switch opens a dialog, and its "no" button turns the float ball off.
        app.await("st_settings_dialog_no").performClick();
        assertFalse(SharedPreferenceUtil.INSTANCE.isSystemFloat());
        assertEquals("已关闭", description(app.shown("st_settings_system_float")));
        View dialog = app.shown("st_settings_dialog_no").getRootView();
        // A back key down and up pair closes the still-open dialog before the clear card is
        // clicked.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.run(300);
        clear.performClick();
        // Clearing the cache asks for confirmation first.
        app.await("ok_tv").performClick();
        app.run(300);
        assertFalse(junk.exists());
        assertEquals("0KB", description(clear));
    }

    /**
     * A driver without agreed() makes the splash show the privacy popup, whose btn_privacy link
     * opens WebViewActivity. The result is whatever until returns after polling for up to 3000 ms.
     */
    private WebViewActivity privacyPage() throws Exception {
        app = new AppDriver(backend);
        app.launch(SplashActivity.class);
        app.await("btn_privacy").performClick();
        return (WebViewActivity) app.until(() -> app.top() instanceof WebViewActivity ? app.top() : null, 3000);
    }

    /** T-2: the privacy page loads in the WebView; the page's bridge signs params, toasts, logs out and closes. */
    @Test
    public void webPageLoadsAndItsBridgeAnswers() throws Exception {
        WebViewActivity page = privacyPage();
        WebView web = page.getAgentWeb().getWebCreator().getWebView();
        // The WebView must load exactly the privacy URL kept in SharedPreferenceUtil.
        assertEquals(SharedPreferenceUtil.INSTANCE.getPrivacyAgreement(), shadowOf(web).getLastLoadedUrl());
        assertFalse(web.isHapticFeedbackEnabled());
        // A listener that returns true consumes the long press.
        assertTrue("long press consumed", shadowOf(web).getOnLongClickListener().onLongClick(web));
        WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(web).getJavascriptInterface("android");
        assertEquals("tv", bridge.getClientInfo());
        // Signing in after the page opened shows that the bridge reads the token at call time.
        String token = app.signIn("13800000000");
        // With isToken "true", the signed result must keep game_id, add the current access_token
        // and add timestamp, nonce and sign.
        JsonObject signed = JsonParser.parseString(bridge.getSignParams("{\"game_id\":\"1002\",\"isToken\":\"true\"}")).getAsJsonObject();
        assertEquals("1002", signed.get("game_id").getAsString());
        assertEquals(token, signed.get("access_token").getAsString());
        for (String k : new String[]{"timestamp", "nonce", "sign"}) assertTrue(k, signed.has(k));
        bridge.exitAppLogin();
        app.run(500);
        // exitAppLogin clears the stored token to an empty string.
        assertEquals("", SharedPreferenceUtil.INSTANCE.getToken());
        bridge.finish();
        assertNotNull(app.until(() -> !(app.top() instanceof WebViewActivity), 3000));
    }

    /** T-2: links with the product's hosts load inside, others are swallowed, the bare home address is blocked. */
    @Test
    public void urlFilterBranches() throws Exception {
        WebView web = privacyPage().getAgentWeb().getWebCreator().getWebView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads the link itself, and true means the client swallowed it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.gamehub.example/help"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://parentcorp.example/terms"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@gamehub.example"));
        // The home address with only "/" as its path is swallowed even though its host is allowed.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.gamehub.example/"));
    }
}
