package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.valvavia.cloud.suileyoo.echo.protos.Authorization.AuthorizationNotification;
import com.valvavia.cloud.suileyoo.echo.protos.MessageOuterClass.Message;
import com.valvavia.cloud.suileyoo.echo.protos.NotificationOuterClass.Notification;
import com.valvavia.sly.androidtv.http.ResponseItem;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import com.valvavia.sly.tvtouch.view.home.AdBannerView;
import com.valvavia.sly.tvtouch.view.home.GridRowSixView;
import com.valvavia.sly.tvtouch.view.home.GridRowThreeView;
import com.valvavia.sly.tvtouch.view.home.HomeTopView;
import com.valvavia.sly.tvtouch.view.home.HotGameView;
import com.valvavia.sly.tvtouch.view.home.RecentPlayView;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** H-1..H-6, H-9: Home's sections, top bar, banners, popups, push channel and reconnect. */
public class HomeJobsTest extends JobsTestBase {
    /**
     * Blocks up to 5 s until a GridRowThreeView is among the content layout's children. Only then
     * have the section batch arrived and the sections been added, so callers can look any section
     * up without racing the load.
     */
    private HomeActivity home() throws Exception {
        HomeActivity home = (HomeActivity) app.launch(HomeActivity.class);
        assertNotNull(app.until(() -> section(home, GridRowThreeView.class) != null, 5000));
        return home;
    }

    /**
     * A section whose adapter is not yet set counts as 0 games rather than throwing, so polling
     * with until keeps waiting while the list fills.
     */
    private static int games(View section) {
        RecyclerView rv = section.findViewById(R.id.game_rv);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** H-1: the stand-in's sections, each with its games; recent play is asked for on its own. */
    @Test
    public void homeShowsTheSections() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13800000000");
        // Records one play of game 1002 for this account before Home opens, which is why the
        // recent-play section is expected to hold exactly 1 game.
        backend.play(token, 1002);
        HomeActivity home = home();
        assertNotNull(section(home, HomeTopView.class));
        assertNotNull(section(home, AdBannerView.class));
        // Hot games fill in after the section itself is attached, so their count of 8 is polled
        // rather than read once.
        assertNotNull(app.until(() -> games(section(home, HotGameView.class)) == 8, 3000));
        assertEquals(3, games(section(home, GridRowThreeView.class)));
        assertEquals(5, games(section(home, GridRowSixView.class)));
        assertNotNull(app.until(() -> games(section(home, RecentPlayView.class)) == 1, 3000));
        // The first batch request's options name tv_hot_three but not tv_recent, showing that
        // recent play comes from its own request.
        String options = backend.received("/api/web/v1/section/batch").get(0).param("options");
        assertTrue(options, options.contains("tv_hot_three") && !options.contains("tv_recent"));
    }

    /** H-1: the next page of sections leaves the shown ones as they are, and so does a reload that brings no sections. */
    @Test
    public void laterPagesAndAnEmptyReloadKeepTheShownSections() throws Exception {
        app = new AppDriver(backend).agreed();
        HomeActivity home = home();
        // Lets the opening loads settle, so the baseline batch count does not change under the
        // test.
        app.run(500);
        int batches = backend.received("/api/web/v1/section/batch").size();
        // With a batch size of 2, the explicit request must add exactly one batch call, and
        // loadSectionPage exactly one more.
        home.setBatchSize(2);
        home.requestHomeSections();
        assertNotNull(app.until(() -> backend.received("/api/web/v1/section/batch").size() == batches + 1, 3000));
        app.run(500);
        home.loadSectionPage();
        assertNotNull(app.until(() -> backend.received("/api/web/v1/section/batch").size() == batches + 2, 3000));
        app.run(500);
        assertEquals(View.VISIBLE, section(home, AdBannerView.class).getVisibility());
        assertEquals(View.VISIBLE, section(home, GridRowThreeView.class).getVisibility());
        // An empty ResponseItem carries no sections; both views must still be attached afterwards.
        home.handleSectionsResponse(new ResponseItem<>());
        assertNotNull(section(home, AdBannerView.class));
        assertNotNull(section(home, GridRowThreeView.class));
    }

    /** H-2, H-3: the top bar's entries and the banners open their targets, login first where needed. */
    @Test
    public void topBarAndBannersOpenTheirTargets() throws Exception {
        app = new AppDriver(backend).agreed();
        HomeActivity home = home();
        HomeTopView top = section(home, HomeTopView.class);
        // In this test nobody is signed in, so gl_page opens the game library directly while
        // member_page is sent to LoginActivity.
        top.findViewById(R.id.gl_page).performClick();
        assertNotNull(app.until(() -> "GameLibraryActivity".equals(app.topName()), 2000));
        top.findViewById(R.id.member_page).performClick();
        assertNotNull(app.until(() -> "LoginActivity".equals(app.topName()), 2000));
        // The banner frame stays hidden until its data arrives, so it is waited for before it is
        // clicked.
        assertNotNull(app.until(() -> top.findViewById(R.id.banner_ad_fl).getVisibility() == View.VISIBLE, 2000));
        top.findViewById(R.id.banner_ad_fl).performClick();
        // until yields the WebViewActivity's intent only once that activity is on top, and null
        // before, so the wait ends with a non-null intent to inspect.
        Intent web = app.until(() -> "WebViewActivity".equals(app.topName()) ? app.top().getIntent() : null, 2000);
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("/web/club.html"));
        // The first banner card also needs login, so without a session it leads to LoginActivity.
        section(home, AdBannerView.class).getChildAt(0).performClick();
        assertNotNull(app.until(() -> "LoginActivity".equals(app.topName()), 2000));
    }

    /** H-4: a signed-in user gets the home activity popup once a day; OK opens its page. */
    @Test
    public void activityPopupOpensItsPage() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000000");
        home();
        // The activity popup is shown only for a signed-in user, so this waits for its image
        // before pressing OK.
        app.await("activity_img");
        app.shown("ok_tv").performClick();
        Intent web = app.until(() -> "WebViewActivity".equals(app.topName()) ? app.top().getIntent() : null, 2000);
        assertTrue(String.valueOf(web.getExtras()).contains("/web/weekend.html"));
    }

    /** H-5: after a new user's login the reward popup lists the gifts. */
    @Test
    public void newUserLoginShowsTheRewards() throws Exception {
        app = new AppDriver(backend).agreed();
        HomeActivity home = home();
        String token = backend.issueToken("13900000001");
        JsonObject login = new JsonObject();
        login.addProperty("access_token", token);
        login.addProperty("is_new_user", true);
        ResponseItem<JsonObject> reply = new ResponseItem<>();
        reply.setData(login);
        home.updateLogin(reply, -1);
        RecyclerView list = (RecyclerView) app.await("recycler_view");
        assertEquals(backend.data.getAsJsonArray("new_user_gifts").size(), list.getAdapter().getItemCount());
        assertEquals("1", backend.received("/api/v3/user/card/notice").get(0).param("type"));
    }

    /** H-6: a kick-out and a play-time warning pushed on the account socket show their popups. */
    @Test
    public void pushedNoticesShowTheirPopups() throws Exception {
        app = new AppDriver(backend).agreed();
        String token = app.signIn("13800000000");
        home();
        // Waits until the account has exactly one open socket, so the pushes below have a
        // connection to arrive on.
        assertNotNull(app.until(() -> backend.openSockets(token) == 1, 5000));
        // A notification with code 130123 and a duration of 300 in its JSON data must bring up a
        // popup with message_tv.
        backend.push(token, Message.newBuilder().setType(Message.Type.NOTIFICATION)
                .setContent(Notification.newBuilder().setCode(130123).setData("{\"duration\":300}").build().toByteString()).build());
        assertNotNull(app.await("message_tv"));
        // A KICK_OUT authorization message must replace it with a popup whose title_tv reads the
        // security-notice text.
        backend.push(token, Message.newBuilder().setType(Message.Type.AUTHORIZATION_NOTIFICATION)
                .setContent(AuthorizationNotification.newBuilder().setStatus(AuthorizationNotification.Status.KICK_OUT).build().toByteString()).build());
        assertNotNull(app.until(() -> app.shown("title_tv") != null
                && ((TextView) app.shown("title_tv")).getText().toString().equals("安全提示"), 5000));
    }

    /** H-9: when the network comes back, a signed-in Home refreshes the float ball. */
    @Test
    public void reconnectRefreshesTheFloatBall() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000000");
        home();
        // Lets the float-ball requests of opening finish, so `before` counts only those and the
        // reconnect's request shows as a rise.
        app.run(1500);
        int before = backend.received("/japi/yoo/game/floatBall").size();
        ConnectivityManager cm = (ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network info so it can be restored after the simulated drop.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The broadcast makes the app see the disconnected state, and the 1.5 s run lets it
        // process that state before the network comes back.
        app.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.run(1500);
        shadowOf(cm).setActiveNetworkInfo(connected);
        // Restoring the connected info and broadcasting again is the reconnect that must cause at
        // least one new float-ball request within 4 s.
        app.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNotNull(app.until(() -> backend.received("/japi/yoo/game/floatBall").size() > before, 4000));
    }
}
