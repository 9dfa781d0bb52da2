package com.valvavia.sly.androidtv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendStandIn;

/** What the job test classes share: the backend stand-in for the class, the app's driver, a fresh app after each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public abstract class JobsTestBase {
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

    /** Opens the game's detail and presses its start button. */
    void clickStart(long gameId) throws Exception {
        Activity detail = app.launch(new Intent(app.app, GameDetailActivityV2.class).putExtra("game_id", gameId));
        app.run(1000);
        detail.findViewById(R.id.start_game_ll).performClick();
    }

    /** Home's section of this type, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T section(HomeActivity home, Class<T> type) {
        ViewGroup content = home.getViewBinding().contentLayout;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) return (T) content.getChildAt(i);
        }
        return null;
    }

    /** The view is shown whole: no part of it is cut by its parents or the window's edges. */
    static boolean whole(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.getWidth() > 0 && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** The text of the newest shown view with this id, or null. */
    String text(String id) {
        View v = app.shown(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
