package com.valvavia.sly.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.ConnectInfo;
import com.valvavia.sly.android.sdk.listener.EventObserver;
import com.valvavia.sly.android.sdk.manager.SdkManager;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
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
import org.webrtc.DataChannel;
import stubs.backend.BackendStandIn;

/**
 * The game view starts a session against the backend stand-in (connect request, signalling socket,
 * offer and answer, first frame), then a gamepad button and a virtual key become input messages
 * on the data channel.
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

    @Test
    public void gamepadButtonAndVirtualKeyGoOutOnTheDataChannel() throws Exception {
        try (BackendStandIn backend = new BackendStandIn().start()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            SdkManager.INSTANCE.initialize(activity, "pro", "android", "android");
            SlyVideoView view = new SlyVideoView(activity);
            activity.setContentView(view);
            List<String> events = new CopyOnWriteArrayList<>();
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
            assertEquals("game-token", backend.received("/api/sdk/v1/gm/connect").get(0).headers.get("Authorization"));
            assertTrue(backend.signalReceived.get(0).contains("\"msg_type\":\"CLIENT_REG\""));
            assertTrue(backend.signalReceived.get(1).contains("\"receiver\":\"host-box-1\""));
            assertEquals("[onConfigInfoSuccess, onStartPlayerVideo, onWebrtcConnected, onFirstFrameRendered, onStartUpSuccess]",
                    events.subList(0, 5).toString());

            Field field = WebrtcVideoView.class.getDeclaredField("mDataChannel");
            field.setAccessible(true);
            List<byte[]> sent = ((DataChannel) field.get(view.getMVideoView())).sent;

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

            // A virtual key for 'A' (keyboard message, type 2097154): pressed, then let go.
            KeyPressViewNew key = view.addKeyboard(100, 65, null);
            key.findViewById(R.id.key_ll).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            key.findViewById(R.id.key_ll).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(3, sent.size());
            ByteBuffer down = ByteBuffer.wrap(sent.get(1)), up = ByteBuffer.wrap(sent.get(2));
            assertEquals(2097154, down.getInt(4));
            assertEquals(65, down.getShort(20));
            assertEquals(1, down.get(22));
            assertEquals(65, up.getShort(20));
            assertEquals(0, up.get(22));
            view.destroy();
        }
    }
}
