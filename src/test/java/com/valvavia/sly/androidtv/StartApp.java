package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendStandIn;

/**
 * The start (README): the backend stand-in first, then the app under Robolectric through its
 * manifest (its Application, its launcher activity). It lets the splash run, agrees to the privacy
 * popup on a first run, follows each activity the app starts until Home shows the stand-in's
 * sections, writes a PNG of each screen to target/screens/ and prints the activity on screen.
 * Left out of the plain test run; run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartApp {
    static final String HOME = "com.valvavia.sly.tvtouch.activity.HomeActivity";
    static BackendStandIn backend;

    private final File screens = new File("target/screens");
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private int shots;
    private String lastScreen = "";

    /** Before the Application: its onCreate already calls the backend. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn().start();
        System.out.println("Backend stand-in: " + backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        launchActivity(launch);
        boolean agreed = false;
        long settledSince = -1, okSeenAt = -1;
        for (int step = 0; step < 600; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30); // lets the stand-in's replies arrive on their threads
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) launchActivity(next);
            for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    started.remove(c);
                }
            }
            if (started.isEmpty()) break;
            Activity top = started.get(started.size() - 1).get();
            View ok = agreed ? null : findShown(top, "ok_tv");
            if (ok != null && okSeenAt < 0) okSeenAt = step;
            if (ok == null || step - okSeenAt >= 5) screenshot(top, ok != null ? "privacy" : "");
            if (ok != null && step - okSeenAt >= 5) { // once its show animation is over
                System.out.println("Privacy popup: agree");
                ok.performClick();
                agreed = true;
            }
            boolean home = top.getClass().getName().equals(HOME) && !backend.received("/api/web/v1/section/batch").isEmpty();
            if (home && settledSince < 0) settledSince = step;
            if (home && step - settledSince >= 30) break; // 3 s for images and the last replies
        }
        Activity top = started.isEmpty() ? null : started.get(started.size() - 1).get();
        if (top != null) screenshot(top, "end");
        System.out.println("Showing: " + (top == null ? "nothing (the app exited)" : top.getClass().getName()));
        assertEquals(HOME, top == null ? null : top.getClass().getName());
    }

    private void launchActivity(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!started.isEmpty()) started.get(started.size() - 1).pause();
        started.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("Showing: " + cls.getName());
    }

    /** A shown view with this id in any window (the activity, its popups, dialogs). */
    private View findShown(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static List<View> roots() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) views.add(wm.getRootView(name));
        return views;
    }

    /** Writes the screen (the activity window, other windows centred on it) when it changed. */
    private void screenshot(Activity activity, String tag) throws Exception {
        View decor = activity.getWindow().getDecorView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        String screen = activity.getClass().getSimpleName() + ":" + tag + ":" + roots().size()
                + ":" + (content == null ? 0 : content.getChildCount()); // popups join the content view
        if (screen.equals(lastScreen) && !tag.equals("end")) return;
        lastScreen = screen;
        if (decor.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        decor.draw(canvas);
        for (View root : roots()) {
            if (root == decor || !root.isShown() || root.getWidth() == 0) continue;
            int save = canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File file = new File(screens, String.format("%02d-%s%s.png", ++shots, activity.getClass().getSimpleName(), tag.isEmpty() ? "" : "-" + tag));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
