package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;
import com.valvavia.sly.androidtv.activity.RouteActivity;
import com.valvavia.sly.androidtv.activity.SplashActivity;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import org.junit.Test;
import stubs.backend.BackendStandIn;

/** S-1..S-6: bootstrap, splash, privacy consent, deep links, upgrade check, exit. */
public class StartJobsTest extends JobsTestBase {
    private AppDriver app() {
        return app = new AppDriver(backend);
    }

    /** S-1, S-2, S-3: nothing is reported before consent; agreeing starts analytics and leads Home. */
    @Test
    public void firstRunAsksConsentThenStartsAnalyticsAndHome() throws Exception {
        int before = backend.received("/").size();
        app().launch(SplashActivity.class);
        assertEquals("V" + com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                ((TextView) app.shown("version_tv")).getText().toString());
        assertNotNull("privacy popup", app.await("btn_privacy"));
        assertEquals(before, backend.received("/").size());
        app.shown("ok_tv").performClick();
        assertNotNull(app.until(() -> backend.received("/").size() > before, 5000));
        assertTrue(backend.received("/").get(before).body.length() > 0);
        assertNotNull(app.until(() -> app.top() instanceof HomeActivity, 3000));
    }

    /** S-3: cancelling the privacy popup leaves the app. */
    @Test
    public void cancellingConsentExits() throws Exception {
        app().launch(SplashActivity.class);
        app.await("cancel_tv").performClick();
        assertNotNull(app.until(() -> app.started.isEmpty(), 3000));
    }

    /** S-2: a later run goes from the splash to Home without the popup. */
    @Test
    public void laterRunGoesHome() throws Exception {
        app().agreed().launch(SplashActivity.class);
        assertNotNull(app.until(() -> app.top() instanceof HomeActivity, 4000));
        assertNull(app.shown("btn_privacy"));
    }

    /** S-4: deep links open the game library, the shop (login first without a token), else Home. */
    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        app().agreed().launch(route("gamelib"));
        assertNotNull(app.until(() -> "GameLibraryActivity".equals(app.topName()), 3000));
        app.launch(route("shop"));
        assertNotNull(app.until(() -> "LoginActivity".equals(app.topName()), 3000));
        app.signIn("13800000000");
        app.launch(route("shop"));
        assertNotNull(app.until(() -> "ShoppingActivity".equals(app.topName()), 3000));
        Activity routed = app.launch(route("nothing"));
        assertNotNull(app.until(() -> app.top() instanceof HomeActivity, 3000));
        assertTrue("the route screen leaves no blank screen under Home", routed.isFinishing());
    }

    private Intent route(String dyaction) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("slytv://route?dyaction=" + dyaction))
                .setClass(app.app, RouteActivity.class);
    }

    /** S-5: Home asks the stand-in for a newer build and offers it. */
    @Test
    public void homeOffersTheNewerBuild() throws Exception {
        app().agreed().launch(HomeActivity.class);
        assertNotNull(app.await("versionchecklib_version_dialog_commit"));
        BackendStandIn.Req req = backend.received("/api/web/v1/pkg/upgrade").get(0);
        assertEquals("1", req.param("package_type"));
        assertEquals(backend.data.getAsJsonObject("upgrade").get("note").getAsString(),
                ((TextView) app.shown("content_tv")).getText().toString());
    }

    /** S-6: Back on Home asks before exiting; staying keeps Home. */
    @Test
    public void backOnHomeAsksFirst() throws Exception {
        app().agreed().launch(HomeActivity.class);
        app.run(1000);
        app.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TextView title = (TextView) app.await("title_tv");
        assertEquals("退出系统", title.getText().toString());
        assertEquals("立即退出", ((TextView) app.shown("cancel_tv")).getText().toString());
        app.shown("ok_tv").performClick(); // "再玩一会"
        assertNotNull(app.until(() -> !title.isShown(), 2000));
        assertTrue(app.top() instanceof HomeActivity);
    }
}
