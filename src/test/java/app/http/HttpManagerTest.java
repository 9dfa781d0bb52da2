/*
 * Sends one request through HttpManager.postWithQuery to a local MockWebServer. It checks the
 * method, path and body the server received, then the order in which the GameStatusCallback drives
 * its LoadingListener and onSuccess.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.google.gson.JsonObject;
import com.valvavia.sly.androidtv.http.ResponseItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A request goes out over OkHttp with its params and comes back parsed at the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpManagerTest {

    @Test
    public void postReachesPathAndListenerGetsParsedReply() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The reply uses errcode, errmsg and data, the names ResponseItem maps, so data parses
            // into a JsonObject whose qq field onSuccess reads.
            server.enqueue(new MockResponse().setBody("{\"errcode\":0,\"errmsg\":\"ok\",\"data\":{\"qq\":\"10001\"}}"));
            server.start();
            List<String> calls = new ArrayList<>();
            LoadingListener listener = new LoadingListener() {
                public boolean isLoadingEnable(int id) { return false; }
                public void start(int id) { calls.add("start " + id); }
                public void end(int id) { calls.add("end " + id); }
                public void error(Throwable t, int id) { calls.add("error " + id); }
            };
            Map<String, String> params = new HashMap<>();
            params.put("groupCode", "feedback");
            // The id 7 given to the callback is the one the listener expects back in start and
            // end.
            HttpManager.postWithQuery(server.url("/japi/yoo/common/config/list").toString(), params,
                    new GameStatusCallback<ResponseItem<JsonObject>>(listener, 7) {
                        @Override
                        public void onSuccess(ResponseItem<JsonObject> result, LoadingListener l) {
                            calls.add("success " + result.getData().get("qq").getAsString());
                        }
                    });
            // Blocks until the request reaches the server, so the request assertions never race
            // the client.
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            // The path has no query string: the params travel in the form body, checked on the
            // next line.
            assertEquals("/japi/yoo/common/config/list", request.getPath());
            assertEquals("groupCode=feedback", request.getBody().readUtf8());
            // Robolectric's main looper runs queued tasks only when idled. The loop therefore
            // idles it every 20 ms, up to 100 times (about 2 s), until the end callback shows up.
            for (int i = 0; i < 100 && !calls.contains("end 7"); i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            // The callbacks come in the order start, success, end, and none of them is an error.
            assertEquals("[start 7, success 10001, end 7]", calls.toString());
        }
    }
}
