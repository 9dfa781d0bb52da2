package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.valvavia.sly.tvtouch.activity.HandleManagerActivity;
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendStandIn;

/** G-1..G-3: input devices plugged in, uploaded and listed; the phone as a virtual gamepad; slot replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class GamepadJobsTest {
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

    /** A user plugs a device in: Android adds it and tells the app's listener. */
    private void plug(int id, String name, int sources, int... axes) {
        InputDevice.Builder b = new InputDevice.Builder().setId(id).setName(name).setSources(sources).setExternal(true)
                .setKeyboardType(sources == InputDevice.SOURCE_KEYBOARD ? InputDevice.KEYBOARD_TYPE_ALPHABETIC : InputDevice.KEYBOARD_TYPE_NONE);
        for (int axis : axes) b.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, -1, 1, 0, 0, 0);
        shadowOf(app.app.getSystemService(InputManager.class)).addInputDevice(b.build());
        new ConnectGamePadManager.DeviceListener().onInputDeviceAdded(id);
    }

    private void plugGamepad(int id, String name) {
        plug(id, name, InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK, MotionEvent.AXIS_X, MotionEvent.AXIS_Y,
                MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y);
    }

    private String lastUpload() {
        List<BackendStandIn.Req> sent = backend.received("/japi/yoo/gamepad/tv/list");
        return sent.isEmpty() ? "" : sent.get(sent.size() - 1).param("gamepadList");
    }

    private String text(String id) {
        View v = app.shown(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** G-1, G-2: a gamepad is uploaded and listed as P1; a keyboard and a mouse count as keyboard/mouse; a virtual or axis-poor pad is no gamepad. */
    /** Opens the handle manager and returns the phone-gamepad ticket that it asks for (not an earlier test's). */
    private String newTicket() throws Exception {
        String before = backend.lastTicket("virtualGamepadV2");
        app.launch(HandleManagerActivity.class);
        return app.until(() -> {
            String t = backend.lastTicket("virtualGamepadV2");
            return t != null && !t.equals(before) ? t : null;
        }, 5000);
    }

    @Test
    public void pluggedDevicesAreClassifiedUploadedAndListed() throws Exception {
        app = new AppDriver(backend);
        app.agreed().signIn("13800000001");
        app.launch(HandleManagerActivity.class);
        plug(-5, "Virtual pad", InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK, MotionEvent.AXIS_X, MotionEvent.AXIS_Y,
                MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y);
        plug(6, "Flight stick", InputDevice.SOURCE_JOYSTICK, MotionEvent.AXIS_X, MotionEvent.AXIS_Y);
        plug(8, "Keyboard", InputDevice.SOURCE_KEYBOARD);
        plugGamepad(7, "Pad One");
        assertNotNull(app.until(() -> lastUpload().contains("Pad One"), 5000));
        assertTrue(lastUpload(), !lastUpload().contains("Virtual pad") && !lastUpload().contains("Flight stick") && !lastUpload().contains("Keyboard"));
        assertNotNull(app.until(() -> "Pad One".equals(text("item_name")), 3000));
        assertEquals("P1", text("item_tag"));
        assertEquals("已连接键鼠", text("km_connect_tv"));
        assertEquals(1, ConnectGamePadManager.Companion.getInstance().getKeyboardOrMouseDevices().size());
        plug(9, "Mouse", InputDevice.SOURCE_MOUSE);
        assertNotNull(app.until(() -> ConnectGamePadManager.Companion.getInstance().getKeyboardOrMouseDevices().size() == 2, 3000));
    }

    /** G-3, G-2: the QR from the stand-in's ticket connects the phone as a virtual pad; the manager removes it after asking. */
    @Test
    public void phoneGamepadConnectsByQrAndIsRemoved() throws Exception {
        app = new AppDriver(backend);
        app.agreed().signIn("13800000002");
        String ticket = newTicket();
        assertNotNull(ticket);
        assertNotNull(app.until(() -> ((ImageView) app.shown("qr_code_img")).getDrawable(), 3000));
        backend.scan(ticket);
        backend.confirm(ticket);
        assertNotNull(app.until(() -> "Phone gamepad".equals(text("item_name")), 15000));
        assertNotNull(app.shown("item_disconnect"));
        ((View) app.shown("item_name").getParent()).performClick();
        app.await("ok_tv").performClick();
        assertNotNull(app.until(() -> backend.received("/japi/yoo/gamepad/tv/remove").size() == 1, 3000));
        assertNotNull(app.until(() -> app.shown("item_name") == null, 3000));
    }

}
