package com.valvavia.sly.androidtv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendStandIn;

/**
 * What the job test classes share: the backend stand-in for the class, the app's driver, a fresh app after each test.
 * Screens are drawn as a TV shows them: the start's size, native graphics, out of touch mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** A TV's remote: no touch mode, so cards take focus as the D-pad gives it. */
    @Before
    public void outOfTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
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

    /** The view is shown whole, zoomed as it is (within 2 px): no part of it is cut by its parents or the window's edges. */
    static boolean whole(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.getWidth() > 0 && v.getGlobalVisibleRect(r)
                && Math.abs(r.width() - v.getWidth() * v.getScaleX()) <= 2 && Math.abs(r.height() - v.getHeight() * v.getScaleY()) <= 2;
    }

    /** The colour that the view's background draws at its centre, in its current state. */
    static int fill(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.getBackground().setBounds(0, 0, v.getWidth(), v.getHeight());
        v.getBackground().draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** The contrast ratio of two opaque colours (WCAG): 1 for the same, 21 for black on white. */
    static double contrast(int a, int b) {
        double x = luminance(a) + 0.05, y = luminance(b) + 0.05;
        return Math.max(x, y) / Math.min(x, y);
    }

    private static double luminance(int c) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] channels = {Color.red(c), Color.green(c), Color.blue(c)};
        for (int i = 0; i < 3; i++) {
            double x = channels[i] / 255.0;
            l += weights[i] * (x <= 0.03928 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Presses a D-pad key as the window does: the activity's handlers first, then focus moves that way. */
    void press(int keyCode, int direction) throws Exception {
        Activity a = app.top();
        if (!a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))) {
            View next = a.getWindow().getDecorView().findFocus().focusSearch(direction);
            if (next != null) next.requestFocus(direction);
        }
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        app.run(200);
    }

    /** The text of the newest shown view with this id, or null. */
    String text(String id) {
        View v = app.shown(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
