package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import android.app.Dialog;
import android.content.Intent;
import com.allenliu.versionchecklib.R;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The replacements of libraries that Maven Central lacks do their work: XPopup, AgentWeb, OkSocket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryStandInsTest {
    private final List<String> calls = new ArrayList<>();

    private class Popup extends CenterPopupView {
        Popup(ComponentActivity activity) { super(activity); }
        @Override protected void onCreate() { calls.add("onCreate"); }
        @Override protected void onShow() { calls.add("onShow"); }
        @Override protected void onDismiss() { calls.add("onDismiss"); }
        @Override protected void onDestroy() { calls.add("onDestroy"); }
    }

    private final SimpleCallback callback = new SimpleCallback() {
        @Override public void beforeShow(BasePopupView p) { calls.add("cb.beforeShow"); }
        @Override public void onShow(BasePopupView p) { calls.add("cb.onShow"); }
        @Override public void beforeDismiss(BasePopupView p) { calls.add("cb.beforeDismiss"); }
        @Override public void onDismiss(BasePopupView p) { calls.add("cb.onDismiss"); }
    };

    private static void back(ComponentActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test public void backDismissesUnlessTurnedOff() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Popup popup = new Popup(activity);
        new XPopup.Builder(activity).isDestroyOnDismiss(true).setPopupCallback(callback).asCustom(popup).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isShow());
        assertSame(activity.findViewById(android.R.id.content), popup.getParent());
        assertTrue(popup.hasFocus());

        back(activity);
        assertFalse(popup.isShow());
        assertNull(popup.getParent());
        assertFalse(activity.isFinishing());
        assertEquals(List.of("onCreate", "cb.beforeShow", "onShow", "cb.onShow",
                "cb.beforeDismiss", "onDismiss", "cb.onDismiss", "onDestroy"), calls);

        Popup kept = new Popup(activity);
        new XPopup.Builder(activity).dismissOnBackPressed(false).asCustom(kept).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        back(activity);
        assertTrue(kept.isShow());
        assertFalse(activity.isFinishing());
        kept.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(kept.getParent());
    }

    @Test public void agentWebLoadsItsUrlIntoAWebViewInTheParent() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        AgentWeb agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(parent, new FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override protected void bindAgentWebSupport(AgentWeb web) { calls.add("bind"); }
                })
                .setWebViewClient(new WebViewClient())
                .interceptUnkownUrl()
                .createAgentWeb().ready().go("http://127.0.0.1/privacy.html");
        Object bridge = new Object();
        agentWeb.getJsInterfaceHolder().addJavaObject("android", bridge);
        WebView webView = agentWeb.getWebCreator().getWebView();
        assertSame(parent, webView.getParent());
        assertEquals("http://127.0.0.1/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(bridge, shadowOf(webView).getJavascriptInterface("android"));
        assertEquals(List.of("bind"), calls);
    }

    @Test public void okSocketReadsPacketsSendsAndDisconnects() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            BlockingQueue<String> events = new LinkedBlockingQueue<>();
            IConnectionManager manager = OkSocket.open(new ConnectionInfo("127.0.0.1", server.getLocalPort()))
                    .option(new OkSocketOptions.Builder().setReaderProtocol(new IReaderProtocol() {
                        @Override public int getHeaderLength() { return 16; }
                        @Override public int getBodyLength(byte[] header, ByteOrder order) { return ByteBuffer.wrap(header).order(order).getInt(); }
                    }).build());
            manager.registerReceiver(new SocketActionAdapter() {
                @Override public void onSocketConnectionSuccess(ConnectionInfo info, String action) { events.add("connected"); }
                @Override public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) { events.add(new String(data.getBodyBytes())); }
                @Override public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) { events.add("disconnected " + e); }
            });
            manager.connect();
            try (Socket peer = server.accept()) {
                assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
                OutputStream out = peer.getOutputStream();
                out.write(ByteBuffer.allocate(19).putInt(3).put(new byte[12]).put("abc".getBytes()).array());
                out.flush();
                assertEquals("abc", events.poll(5, TimeUnit.SECONDS));
                assertTrue(manager.isConnect());
                manager.send(() -> "ping".getBytes());
                byte[] got = new byte[4];
                new DataInputStream(peer.getInputStream()).readFully(got);
                assertEquals("ping", new String(got));
                manager.disconnect();
                assertEquals("disconnected null", events.poll(5, TimeUnit.SECONDS));
                assertFalse(manager.isConnect());
            }
        }
    }

    private static Dialog dialogWith(android.content.Context context, int... ids) {
        Dialog dialog = new Dialog(context);
        FrameLayout root = new FrameLayout(context);
        for (int id : ids) {
            View view = new View(context);
            view.setId(id);
            root.addView(view);
        }
        dialog.setContentView(root);
        return dialog;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test public void versionCheckerOffersDownloadsAndInstallsOrForces() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"url\":\"apk\"}"));
            server.enqueue(new MockResponse().setBody("not really an apk"));
            server.enqueue(new MockResponse().setBody("{\"code\":0}"));
            List<Dialog> dialogs = new ArrayList<>();
            CustomDownloadingDialogListener downloading = new CustomDownloadingDialogListener() {
                @Override public Dialog getCustomDownloadingDialog(android.content.Context c, int progress, UIData ui) {
                    Dialog d = dialogWith(c);
                    dialogs.add(d);
                    return d;
                }
                @Override public void updateUI(Dialog d, int progress, UIData ui) { calls.add("progress " + progress + " " + ui.getTitle()); }
            };
            AllenVersionChecker.getInstance().requestVersion().setRequestUrl(server.url("/check").toString())
                    .request(new com.allenliu.versionchecklib.v2.callback.RequestVersionListener() {
                        @Override public UIData onRequestVersionSuccess(com.allenliu.versionchecklib.v2.builder.DownloadBuilder b, String result) {
                            calls.add(result);
                            UIData ui = UIData.create();
                            ui.setTitle("v2");
                            ui.setDownloadUrl(server.url("/apk").toString());
                            b.setNewestVersionCode(2);
                            return ui;
                        }
                        @Override public void onRequestVersionFailure(String message) { calls.add("failed"); }
                    })
                    .setCustomVersionDialogListener((c, ui) -> {
                        Dialog d = dialogWith(c, R.id.versionchecklib_version_dialog_commit);
                        dialogs.add(d);
                        return d;
                    })
                    .setCustomDownloadingDialogListener(downloading)
                    .executeMission(activity);
            waitFor(() -> dialogs.size() == 1 && dialogs.get(0).isShowing());
            dialogs.get(0).findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString(), install.getData().toString().endsWith("/2.apk"));
            assertFalse(dialogs.get(1).isShowing());
            assertTrue(calls.contains("progress 100 v2"));

            List<String> forced = new ArrayList<>();
            AllenVersionChecker.getInstance().requestVersion().setRequestUrl(server.url("/check").toString())
                    .request(new com.allenliu.versionchecklib.v2.callback.RequestVersionListener() {
                        @Override public UIData onRequestVersionSuccess(com.allenliu.versionchecklib.v2.builder.DownloadBuilder b, String result) {
                            b.setForceUpdateListener(() -> forced.add("forced"));
                            return UIData.create();
                        }
                        @Override public void onRequestVersionFailure(String message) { }
                    })
                    .setCustomVersionDialogListener((c, ui) -> {
                        Dialog d = dialogWith(c, R.id.versionchecklib_version_dialog_cancel);
                        dialogs.add(d);
                        return d;
                    })
                    .executeMission(activity);
            waitFor(() -> dialogs.size() == 3 && dialogs.get(2).isShowing());
            dialogs.get(2).findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("forced"), forced);
        }
    }
}
