package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in answers from its data file and from what it was sent. */
public class BackendStandInTest {
    private BackendStandIn backend;
    private final OkHttpClient client = new OkHttpClient();

    @Before public void start() throws Exception { backend = new BackendStandIn().start(); }

    @After public void stop() throws Exception { backend.close(); }

    private JsonObject call(String method, String path, FormBody body) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty(BackendStandIn.PROPERTY) + path);
        try (okhttp3.Response r = client.newCall(b.method(method, body).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test public void sectionsAndBatchPages() throws Exception {
        JsonObject home = call("PUT", "/api/web/v1/section/home", new FormBody.Builder().add("position", "1").build());
        assertEquals(0, home.get("code").getAsInt());
        assertEquals("banner_tv", home.getAsJsonArray("data").get(0).getAsJsonObject().get("component").getAsString());
        String options = "[{\"section_key\":\"tv_flow\",\"page\":2,\"page_size\":3,\"tags_num\":1,\"field\":\"logo\"}]";
        JsonObject batch = call("POST", "/api/web/v1/section/batch?options=" + java.net.URLEncoder.encode(options, "UTF-8"), new FormBody.Builder().build());
        JsonObject flow = batch.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(8, flow.get("total").getAsInt());
        JsonObject game = flow.getAsJsonArray("games").get(0).getAsJsonObject();
        assertEquals(1005, game.get("id").getAsInt());
        assertTrue(game.get("logo").getAsString().startsWith(backend.baseUrl() + "/img/"));
        assertTrue(!game.has("image") && !game.get("tags").getAsString().contains(","));
        assertEquals("1", backend.received("/api/web/v1/section/home").get(0).param("position"));
    }

    @Test public void userRoutesNeedAnIssuedToken() throws Exception {
        assertEquals(10001, call("PUT", "/api/v3/user/profile", new FormBody.Builder().build()).get("code").getAsInt());
        String token = backend.issueToken("13900001111");
        FormBody auth = new FormBody.Builder().add("access_token", token).add("type", "1").build();
        assertEquals("13900001111", call("PUT", "/api/v3/user/profile", auth).getAsJsonObject("data").get("cellphone").getAsString());
        assertEquals(2, call("PUT", "/api/v3/user/card/notice", auth).getAsJsonObject("data").getAsJsonArray("newest_list").size());
        assertEquals(0, call("PUT", "/api/v3/user/card/notice", auth).getAsJsonObject("data").getAsJsonArray("newest_list").size());
        backend.play(token, 1003);
        assertEquals(1003, call("PUT", "/api/v3/user/games/played", auth).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test public void echoSocketGetsPushes() throws Exception {
        String token = backend.issueToken("13800000000");
        BlockingQueue<ByteString> got = new ArrayBlockingQueue<>(4);
        String ws = System.getProperty(BackendStandIn.PROPERTY).replaceFirst("^http", "ws") + "/echo?access_token=" + token;
        WebSocket socket = client.newWebSocket(new Request.Builder().url(ws).build(), new WebSocketListener() {
            @Override public void onMessage(WebSocket w, ByteString bytes) { got.add(bytes); }
        });
        for (int i = 0; i < 50 && backend.openSockets(token) == 0; i++) Thread.sleep(20);
        assertEquals(1, backend.push(token, new byte[]{8, 1}));
        assertEquals(ByteString.of((byte) 8, (byte) 1), got.poll(5, TimeUnit.SECONDS));
        socket.close(1000, null);
    }
}
