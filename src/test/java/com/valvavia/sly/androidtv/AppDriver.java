package com.valvavia.sly.androidtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.backend.BackendStandIn;

/**
 * Runs the app for the jobs' tests as StartApp does: starts each activity the app starts (implicit
 * intents resolved through the manifest), finishes the ones that finish, and lets the stand-in's
 * replies arrive between main-looper steps.
 */
final class AppDriver {
    final Application app = RuntimeEnvironment.getApplication();
    final BackendStandIn backend;
    final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private static AppDriver current;

    AppDriver(BackendStandIn backend) {
        this.backend = backend;
        current = this;
    }

    /**
     * Call in @After: the test's activities end (they unregister their listeners), each test's app
     * installs its own default EventBus (MainApplication.onCreate) and starts with empty
     * preferences, which the app reads through SPUtils instances kept for the JVM.
     */
    @SuppressWarnings("unchecked")
    static void reset() throws Exception {
        if (current != null) {
            for (ActivityController<? extends Activity> c : current.started) c.close();
            current = null;
        }
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field sp = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        sp.setAccessible(true);
        for (com.blankj.utilcode.util.SPUtils p : ((java.util.Map<String, com.blankj.utilcode.util.SPUtils>) sp.get(null)).values()) p.clear(true);
    }

    /** The privacy popup was agreed to on an earlier run. */
    AppDriver agreed() {
        SharedPreferenceUtil.INSTANCE.setPrivacyAuthorization(false);
        return this;
    }

    /** A user of the stand-in signed in on an earlier run; returns the token. */
    String signIn(String phone) {
        String token = backend.issueToken(phone);
        SharedPreferenceUtil.INSTANCE.setToken(token);
        return token;
    }

    Activity launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, info.activityInfo.name);
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!started.isEmpty()) started.get(started.size() - 1).pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    Activity launch(Class<? extends Activity> cls) throws Exception {
        return launch(new Intent(app, cls));
    }

    /** Runs the app for this long, in steps of 100 ms. */
    void run(long millis) throws Exception {
        until(() -> null, millis);
    }

    /** Runs the app until the condition gives a value (not null, not false); null after the time. */
    <T> T until(Supplier<T> condition, long millis) throws Exception {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // the stand-in's replies arrive on their threads
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) launch(next);
            for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    started.remove(c);
                }
            }
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        return null;
    }

    Activity top() {
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    String topName() {
        return top() == null ? null : top().getClass().getSimpleName();
    }

    /** The shown view with this id that was added last (the topmost window, the newest popup), or null. */
    View shown(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        List<View> found = new ArrayList<>();
        for (String name : wm.getViewRootNames()) collect(wm.getRootView(name), id, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown()) found.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, found);
        }
    }

    /** Waits for the shown view with this id. */
    View await(String idName) throws Exception {
        return until(() -> shown(idName), 5000);
    }
}
