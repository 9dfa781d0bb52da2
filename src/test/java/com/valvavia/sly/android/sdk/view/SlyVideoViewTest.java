package com.valvavia.sly.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.ConnectInfo;
import com.valvavia.sly.android.sdk.bean.VirtualKey;
import com.valvavia.sly.android.sdk.listener.EventObserver;
import com.valvavia.sly.android.sdk.manager.SdkManager;
import com.valvavia.sly.android.sdk.manager.SharedPreferencesManager;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.DataChannel;
import stubs.backend.BackendStandIn;

/**
 * The game view starts a session against the backend stand-in (connect request, signalling socket,
 * offer and answer, first frame), then a gamepad button and the virtual controls become input
 * messages on the data channel; a layout edited and saved on the stand-in loads on a new view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlyVideoViewTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A game view on a new activity whose session with the stand-in has started; events gets the observer's calls. */
    private static SlyVideoView start(List<String> events) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.INSTANCE.initialize(activity, "pro", "android", "android");
        SlyVideoView view = new SlyVideoView(activity);
        activity.setContentView(view);
        EventObserver observer = (EventObserver) Proxy.newProxyInstance(EventObserver.class.getClassLoader(),
                new Class<?>[]{EventObserver.class}, (p, m, a) -> {
                    events.add(m.getName());
                    return m.getName().equals("getConnectGamePadMap") ? Collections.emptyMap() : null;
                });
        ConnectInfo info = new ConnectInfo();
        info.setToken("game-token");
        info.setAcid(7);
        info.setGameId(3);
        info.setSerial("box-1");
        view.setFocusable(true);
        view.requestFocus();
        view.startGame(info, observer);
        waitFor(() -> events.contains("onStartUpSuccess"));
        return view;
    }

    /** What the view sent on its data channel so far. */
    private static List<byte[]> sent(SlyVideoView view) throws Exception {
        Field field = WebrtcVideoView.class.getDeclaredField("mDataChannel");
        field.setAccessible(true);
        return ((DataChannel) field.get(view.getMVideoView())).sent;
    }

    private static <T extends View> T child(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) if (type.isInstance(parent.getChildAt(i))) return type.cast(parent.getChildAt(i));
        return null;
    }

    private static void click(SlyVideoView view, String text) {
        for (int i = 0; i < view.getMCvkHead().getChildCount(); i++) {
            TextView item = (TextView) view.getMCvkHead().getChildAt(i);
            if (item.getText().toString().equals(text)) item.performClick();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A finger put on the rocker's centre and pushed up. */
    private static void pushUp(View rocker) {
        long now = SystemClock.uptimeMillis();
        float c = rocker.getWidth() / 2f;
        rocker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c, c, 0));
        rocker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, c, 0, 0));
    }

    @Test
    public void gamepadButtonAndVirtualKeyGoOutOnTheDataChannel() throws Exception {
        try (BackendStandIn backend = new BackendStandIn().start()) {
            List<String> events = new CopyOnWriteArrayList<>();
            SlyVideoView view = start(events);
            Activity activity = (Activity) view.getContext();
            List<byte[]> sent = sent(view);

            // Button A of a gamepad: a pad message (type 2097168) for pad 0 with the A bit (0x1000).
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 4, 0, 0, InputDevice.SOURCE_GAMEPAD));
            assertEquals(1, sent.size());
            ByteBuffer pad = ByteBuffer.wrap(sent.get(0));
            assertEquals(22, pad.getInt(0));
            assertEquals(2097168, pad.getInt(4));
            assertEquals(0, pad.getInt(16));
            assertEquals(0x1000, pad.getInt(20));
            assertEquals(0x1000, pad.getInt(34));
            // The left stick held half right, then A let go: the release still carries the stick.
            MotionEvent.PointerCoords[] stick = {new MotionEvent.PointerCoords()};
            stick[0].setAxisValue(MotionEvent.AXIS_X, 0.5f);
            view.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                    new MotionEvent.PointerProperties[]{new MotionEvent.PointerProperties()}, stick, 0, 0, 1, 1, 4, 0, InputDevice.SOURCE_JOYSTICK, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 4, 0, 0, InputDevice.SOURCE_GAMEPAD));
            assertEquals(3, sent.size());
            ByteBuffer release = ByteBuffer.wrap(sent.get(2));
            assertEquals(0, release.getInt(34));
            assertEquals(16383, release.getShort(24));

            // A virtual key for 'A' (keyboard message, type 2097154): pressed, then let go.
            KeyPressViewNew key = view.addKeyboard(100, 65, null);
            key.findViewById(R.id.key_ll).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            key.findViewById(R.id.key_ll).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(5, sent.size());
            ByteBuffer down = ByteBuffer.wrap(sent.get(3)), up = ByteBuffer.wrap(sent.get(4));
            assertEquals(2097154, down.getInt(4));
            assertEquals(65, down.getShort(20));
            assertEquals(1, down.get(22));
            assertEquals(65, up.getShort(20));
            assertEquals(0, up.get(22));
            // A touch that is cancelled (the parent takes it over) lets the key go too.
            key.findViewById(R.id.key_ll).dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, 1, 1, 0));
            key.findViewById(R.id.key_ll).dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_CANCEL, 1, 1, 0));
            assertEquals(7, sent.size());
            assertEquals(0, ByteBuffer.wrap(sent.get(6)).get(22));
            view.destroy();
        }
    }

    @Test
    public void rockerAndMouseKeyFromTheEditorSendInputAndTheSavedLayoutLoadsOnANewView() throws Exception {
        try (BackendStandIn backend = new BackendStandIn().start()) {
            SlyVideoView view = start(new CopyOnWriteArrayList<>());
            Activity activity = (Activity) view.getContext();
            List<byte[]> sent = sent(view);
            view.getGameConfigInfo().setVirtualKeyboard(1); // the player shows the virtual keys in play

            // The editor: 添加按键, 鼠标与摇杆, the W/A/S/D rocker and the left mouse key; there a touch drags the rocker.
            view.showVirtualKey(2, 2);
            click(view, "添加按键");
            activity.findViewById(R.id.cvk_item_01).performClick();
            activity.findViewById(R.id.mr_item_01).performClick();
            activity.findViewById(R.id.mr_item_03).performClick();
            click(view, "保存");
            pushUp(child(view, VirtualRockerView.class));
            assertEquals(0, sent.size());
            waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
            click(view, "退出");

            // In play the rocker pushed up presses W (keyboard message, raw key 26), the mouse key the left button (mouse message).
            pushUp(child(view, VirtualRockerView.class));
            long now = SystemClock.uptimeMillis();
            child(view, MouseViewNew.class).findViewById(R.id.mouse_ll).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertEquals(2, sent.size());
            ByteBuffer key = ByteBuffer.wrap(sent.get(0)), mouse = ByteBuffer.wrap(sent.get(1));
            assertEquals(2097154, key.getInt(4));
            assertEquals(26, key.getShort(20));
            assertEquals(1, key.get(22));
            assertEquals(2097419, mouse.getInt(4));
            assertEquals(1, mouse.get(17));
            assertEquals(1, mouse.get(23));
            // Both sticks pushed up: the right stick's message keeps the left one pushed.
            VirtualKey left = new VirtualKey(), right = new VirtualKey();
            left.setType(302);
            right.setType(303);
            view.addVirtualKey(java.util.Arrays.asList(left, right), 0, true, true, false);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i) instanceof VirtualRockerView && ((VirtualRockerView) view.getChildAt(i)).getType() != 300) pushUp(view.getChildAt(i));
            }
            ByteBuffer sticks = ByteBuffer.wrap(sent.get(sent.size() - 1));
            assertEquals(2097168, sticks.getInt(4));
            assertEquals(-Short.MAX_VALUE, sticks.getShort(26));
            assertEquals(-Short.MAX_VALUE, sticks.getShort(30));
            view.destroy();

            // The same account and game on a device with no layout cached: the stand-in's comes back in the editor.
            SharedPreferencesManager.getInstance().putString("game_config_7_3", null);
            List<String> events = new CopyOnWriteArrayList<>();
            SlyVideoView again = start(events);
            waitFor(() -> events.contains("onLoadDataSuccess"));
            again.showVirtualKey(2, 2);
            assertEquals(300, child(again, VirtualRockerView.class).getType());
            assertEquals(200, child(again, MouseViewNew.class).getType());
            again.destroy();
        }
    }
}
