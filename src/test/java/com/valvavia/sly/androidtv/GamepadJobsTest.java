package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import com.valvavia.sly.tvtouch.activity.HandleManagerActivity;
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import stubs.backend.BackendStandIn;

/** G-1..G-3: input devices plugged in, uploaded and listed; the phone as a virtual gamepad; slot replacement. */
public class GamepadJobsTest extends JobsTestBase {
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

    /** The ticket in the phone-gamepad QR (a bare QR image), read as a phone does, once the app has polled for it (the QR it keeps); else null. */
    private String shownTicket() {
        List<BackendStandIn.Req> polls = backend.received("/api/v3/qrcode/polling");
        ImageView qr = (ImageView) app.shown("qr_code_img");
        if (qr == null || !(qr.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                    Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
            String ticket = text.substring(text.indexOf("ticket=") + 7);
            return polls.stream().anyMatch(r -> ticket.equals(r.param("ticket"))) ? ticket : null;
        } catch (Exception notYet) {
            return null;
        }
    }

    /** Opens the handle manager; the ticket of the QR it shows (it may ask for several on opening and keeps the last answered). */
    private String newTicket() throws Exception {
        app.launch(HandleManagerActivity.class);
        return app.until(this::shownTicket, 15000);
    }

    /** G-1, G-2: a gamepad is uploaded and listed as P1; a keyboard and a mouse count as keyboard/mouse; a virtual or axis-poor pad is no gamepad. */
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
        assertTrue("pad list and keyboard-mouse row whole", whole(app.shown("connect_gp_list")) && whole(app.shown("km_connect_tv")));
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

    /** G-3: a refused phone-gamepad request is asked again a second later, not at once and without end. */
    @Test
    public void refusedPhoneGamepadIsAskedAgainLater() throws Exception {
        app = new AppDriver(backend).agreed();
        SharedPreferenceUtil.INSTANCE.setToken("token-the-server-does-not-know");
        app.launch(HandleManagerActivity.class);
        app.run(2500);
        int asked = backend.received("/japi/yoo/gamepad/tv/apply").size();
        assertTrue(String.valueOf(asked), asked >= 2 && asked <= 8);
    }

    /** G-3: an expired QR offers a refresh, which shows a new ticket's QR and polls for it. */
    @Test
    public void expiredQrIsRefreshed() throws Exception {
        app = new AppDriver(backend);
        app.agreed().signIn("13800000003");
        String ticket = newTicket();
        backend.expire(ticket);
        assertNotNull(app.until(() -> "二维码已失效".equals(text("qr_code_status")), 15000));
        app.shown("qr_code_refresh").performClick();
        assertNotNull(app.until(() -> shownTicket() != null && !ticket.equals(shownTicket()), 15000));
    }

    /** G-1: a gamepad plugged in while a virtual pad holds a slot asks which slot it takes, and takes it. */
    @Test
    public void newGamepadReplacesTheChosenVirtualSlot() throws Exception {
        app = new AppDriver(backend);
        app.agreed().signIn("13800000004");
        String ticket = newTicket();
        backend.confirm(ticket);
        assertNotNull(app.until(() -> "Phone gamepad".equals(text("item_name")), 15000));
        plugGamepad(11, "Pad Two");
        assertEquals("P", app.until(() -> text("item_title"), 3000));
        assertEquals("1", text("item_sub_title"));
        app.shown("ok_tv").performClick();
        assertNotNull(app.until(() -> backend.received("/japi/yoo/gamepad/tv/update").size() == 1, 3000));
        assertEquals("11", backend.received("/japi/yoo/gamepad/tv/update").get(0).param("gamepadNo"));
        assertNotNull(app.until(() -> "Pad Two".equals(text("item_name")), 3000));
        assertEquals("P1", text("item_tag"));
    }
}
