package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
import com.valvavia.sly.tvtouch.activity.PersonalCenterActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendStandIn;

/** T-1 settings and its five panes, T-2 the in-app web page with its URL filter and JS bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SettingsJobsTest {
    static BackendStandIn backend;
    AppDriver app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @After
    public void reset() throws Exception {
        AppDriver.reset();
    }

    /** Opens Settings from the personal centre's last entry, as a user does. */
    private SettingsActivity settings() throws Exception {
        PersonalCenterActivity pc = (PersonalCenterActivity) app.launch(PersonalCenterActivity.class);
        RecyclerView others = pc.getViewBinding().othersRow.horizontalGrid;
        assertNotNull(app.until(() -> others.findViewHolderForAdapterPosition(5), 3000));
        others.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertNotNull(app.until(() -> app.top() instanceof SettingsActivity, 3000));
        assertNotNull(app.await("st_settings_show_display"));
        return (SettingsActivity) app.top();
    }

    private static String description(View card) {
        return ((TextView) card.findViewById(R.id.st_tv_content_des)).getText().toString();
    }

    /** T-1: without login, Settings opens from the personal centre, lists its five panes and shows the display pane. */
    @Test
    public void settingsOpensFromPersonalCentreWithoutLogin() throws Exception {
        app = new AppDriver(backend).agreed();
        SettingsActivity s = settings();
        assertEquals(5, s.getViewBinding().settingsList.getAdapter().getItemCount());
        assertEquals("超清", description(app.shown("st_settings_show_display")));
    }

    /** T-1: the top picture quality asks a logged-out user to log in and a signed-in non-member to join. */
    @Test
    public void topQualityNeedsLoginAndMembership() throws Exception {
        app = new AppDriver(backend).agreed();
        settings();
        app.shown("st_settings_show_display").performClick();
        app.await("st_settings_dialog_quality_3").performClick();
        assertNotNull(app.until(() -> app.top() instanceof LoginActivity, 3000));
        assertEquals(2, SharedPreferenceUtil.INSTANCE.getDisplayQuality());

        app = new AppDriver(backend).agreed();
        app.signIn("13900000077");
        settings();
        app.shown("st_settings_show_display").performClick();
        app.await("st_settings_dialog_quality_3").performClick();
        assertNotNull("member popup", app.await("ok_tv"));
        assertEquals(2, SharedPreferenceUtil.INSTANCE.getDisplayQuality());
        app.shown("st_settings_dialog_quality_1").performClick();
        assertEquals(1, SharedPreferenceUtil.INSTANCE.getDisplayQuality());
    }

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
        assertEquals(SharedPreferenceUtil.INSTANCE.getPrivacyAgreement(), shadowOf(web).getLastLoadedUrl());
        assertFalse(web.isHapticFeedbackEnabled());
        assertTrue("long press consumed", shadowOf(web).getOnLongClickListener().onLongClick(web));
        WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(web).getJavascriptInterface("android");
        assertEquals("tv", bridge.getClientInfo());
        String token = app.signIn("13800000000");
        JsonObject signed = JsonParser.parseString(bridge.getSignParams("{\"game_id\":\"1002\",\"isToken\":\"true\"}")).getAsJsonObject();
        assertEquals("1002", signed.get("game_id").getAsString());
        assertEquals(token, signed.get("access_token").getAsString());
        for (String k : new String[]{"timestamp", "nonce", "sign"}) assertTrue(k, signed.has(k));
        bridge.exitAppLogin();
        app.run(500);
        assertEquals("", SharedPreferenceUtil.INSTANCE.getToken());
        bridge.finish();
        assertNotNull(app.until(() -> !(app.top() instanceof WebViewActivity), 3000));
    }

    /** T-2: links with the product's hosts load inside, others are swallowed, the bare home address is blocked. */
    @Test
    public void urlFilterBranches() throws Exception {
        WebView web = privacyPage().getAgentWeb().getWebCreator().getWebView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.gamehub.example/help"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://parentcorp.example/terms"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@gamehub.example"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.gamehub.example/"));
    }
}
