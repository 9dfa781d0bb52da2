/*
 * Stand-in for the game's backend server (a plain stand-in, not the real service): it lets the app's
 * code run on this machine. An okhttp3 MockWebServer on 127.0.0.1 answers the endpoints the jobs call,
 * from the data file backend-data.json (games, sections, images, goods, config) and from what it was
 * sent (the requests it got, per path; tokens it issued; gamepads, played games, coupons, paid orders).
 * start() sets the JVM system property "sly.backend" to its base URL; the app's hosts (api., igame.,
 * www., wss://igame.) read it. Routes sit in one table: on(path, handler) adds one.
 * Payment: every order stays unpaid unless a test calls markPaid(orderNo).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public class BackendStandIn extends Dispatcher implements AutoCloseable {

    public static final String PROPERTY = "sly.backend";

    /** One request as the stand-in received it: query and form fields merged into params. */
    public static class Req {
        public final String method, path, body;
        public final Map<String, String> params;
        public final okhttp3.Headers headers;

        Req(RecordedRequest r) {
            method = r.getMethod();
            HttpUrl url = r.getRequestUrl();
            path = url.encodedPath();
            headers = r.getHeaders();
            body = r.getBody().readUtf8();
            params = new LinkedHashMap<>();
            for (String n : url.queryParameterNames()) params.put(n, url.queryParameter(n));
            String type = r.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl form = HttpUrl.get("http://form/?" + body);
                for (String n : form.queryParameterNames()) params.put(n, form.queryParameter(n));
            }
        }

        public String param(String name) { return params.get(name); }

        public int intParam(String name, int fallback) {
            try { return Integer.parseInt(params.get(name)); } catch (Exception e) { return fallback; }
        }
    }

    /** A route's answer: the data of a success envelope (see envelope), or a Reply. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** An answer other than a success envelope. */
    public static class Reply {
        final MockResponse response;
        Reply(MockResponse response) { this.response = response; }
    }

    public final JsonObject data;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, List<Req>> received = new ConcurrentHashMap<>();
    /** token -> user; codes: phone -> last login code issued. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** uid -> ids of games played (newest first), gamepads, coupons not yet noticed. */
    public final Map<Long, List<Long>> played = new ConcurrentHashMap<>();
    public final Map<Long, JsonArray> gamepads = new ConcurrentHashMap<>();
    public final Map<Long, JsonArray> newCards = new ConcurrentHashMap<>();
    public final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    /** access_token -> open echo sockets. */
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Map<String, List<ByteString>> socketReceived = new ConcurrentHashMap<>();
    /** What the SDK's signalling sockets sent (JSON text), oldest first. */
    public final List<String> signalReceived = new CopyOnWriteArrayList<>();
    private long nextUid = 100001;

    public BackendStandIn() {
        try (InputStreamReader in = new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Catalogue
        on("/api/web/v1/section/home", this::sectionHome);
        on("/api/web/v1/section/batch", this::sectionBatch);
        on("/api/web/v1/section/image", r -> sectionImage(r.param("section_key")));
        on("/api/web/v1/pkg/upgrade", this::upgrade);
        on("/japi/yoo/common/config/list", r -> config(r.param("groupCode")));
        // User (access_token)
        on("/api/v3/user/profile", r -> user(r));
        on("/api/v3/user/games/played", this::playedGames);
        on("/api/v3/user/card/notice", this::cardNotice);
        on("/japi/yoo/game/floatBall", r -> { user(r); return floatBall(r); });
        on("/japi/yoo/gamepad/tv/list", this::gamepadList);
        on("/echo", this::echo);
        on("/img/*", r -> image(r.path));
        on("/web/*", r -> new Reply(new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + r.path.substring(5) + "</h1></body></html>")));
        // The cloud-game SDK (its http.Constant paths): JSON PUTs with the game's token in Authorization.
        on("/api/sdk/v1/gm/connect", this::sdkConnect);
        on("/sdk/signal", this::signal);
        // The analytics upload (RequestClient: base + "/?opt=put&type=json"); events are kept as received.
        on("/", r -> null);
    }

    /** Adds or replaces the route for a path (a path ending in "/*" matches every path under it). */
    public BackendStandIn on(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    public BackendStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(PROPERTY, baseUrl());
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    @Override
    public void close() throws IOException {
        System.clearProperty(PROPERTY);
        for (List<WebSocket> list : sockets.values()) for (WebSocket s : list) s.close(1001, null);
        server.shutdown();
    }

    /** The requests received on a path, oldest first. */
    public List<Req> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    // ---- state a test may drive

    /** Issues a login token for a phone number; a number not in the data file becomes a new user. */
    public String issueToken(String phone) {
        JsonObject user = null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("cellphone").getAsString())) user = e.getAsJsonObject().deepCopy();
        }
        for (JsonObject u : users.values()) if (phone.equals(u.get("cellphone").getAsString())) user = u;
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uid", nextUid++);
            user.addProperty("cellphone", phone);
            user.addProperty("nickname", "User" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("status", 1);
            user.addProperty("is_new_user", true);
            newCards.put(user.get("uid").getAsLong(), data.getAsJsonArray("new_user_gifts").deepCopy());
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        users.put(token, user);
        return token;
    }

    /** Records that the token's user played a game (the game-start routes call this). */
    public void play(String token, long gameId) {
        List<Long> list = played.computeIfAbsent(uid(token), k -> new CopyOnWriteArrayList<>());
        list.remove(gameId);
        list.add(0, gameId);
    }

    public void markPaid(String orderNo) { paidOrders.add(orderNo); }

    public boolean isPaid(String orderNo) { return paidOrders.contains(orderNo); }

    /** Pushes a binary frame (a serialized echo Message) to every socket open with this token. */
    public int push(String token, byte[] message) {
        int n = 0;
        for (WebSocket s : sockets.getOrDefault(token, Collections.emptyList())) if (s.send(ByteString.of(message))) n++;
        return n;
    }

    /** Pushes an echo Message (MessageOuterClass.Message built by the test). */
    public int push(String token, com.google.protobuf.MessageLite message) {
        return push(token, message.toByteArray());
    }

    public int openSockets(String token) { return sockets.getOrDefault(token, Collections.emptyList()).size(); }

    public List<ByteString> socketReceived(String token) {
        return new ArrayList<>(socketReceived.getOrDefault(token, Collections.emptyList()));
    }

    // ---- dispatch

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req r = new Req(request);
        received.computeIfAbsent(r.path, k -> new CopyOnWriteArrayList<>()).add(r);
        Handler h = routes.get(r.path);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (h == null && k.endsWith("*") && r.path.startsWith(k.substring(0, k.length() - 1))) h = e.getValue();
        }
        if (h == null) return new MockResponse().setResponseCode(404).setBody(envelope(r.path, 404, "no route " + r.path, null));
        try {
            Object out = h.handle(r);
            if (out instanceof Reply) return ((Reply) out).response;
            return json(envelope(r.path, 0, "ok", out));
        } catch (Failure f) {
            return json(envelope(r.path, f.code, f.getMessage(), null));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(envelope(r.path, 500, String.valueOf(e), null));
        }
    }

    /** Thrown by a route to answer with a failed envelope. */
    public static class Failure extends RuntimeException {
        public final int code;
        public Failure(int code, String msg) { super(msg); this.code = code; }
    }

    /**
     * The reply envelope: the api host's Java paths (/japi/...) and the SDK's (/api/sdk/...) answer
     * {"errcode","errmsg","data"} (GameManager and the SDK read errcode), the igame paths
     * {"code","msg","data"} (VersionChecker reads "code").
     */
    public static String envelope(String path, int code, String msg, Object payload) {
        boolean japi = path.startsWith("/japi/") || path.startsWith("/api/sdk/");
        JsonObject o = new JsonObject();
        o.addProperty(japi ? "errcode" : "code", code);
        o.addProperty(japi ? "errmsg" : "msg", msg);
        o.add("data", payload == null ? null : new Gson().toJsonTree(payload));
        return new Gson().newBuilder().serializeNulls().create().toJson(o);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    // ---- helpers for routes

    /** The user of the request's access_token; a missing or unknown token fails as not logged in. */
    public JsonObject user(Req r) {
        JsonObject u = r.param("access_token") == null ? null : users.get(r.param("access_token"));
        if (u == null) throw new Failure(10001, "not logged in");
        return u;
    }

    private long uid(String token) {
        JsonObject u = users.get(token);
        if (u == null) throw new Failure(10001, "not logged in");
        return u.get("uid").getAsLong();
    }

    /** Makes "/img/..." and "/web/..." paths of the data file absolute URLs on this server. */
    private JsonElement local(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().matches("/(img|web)/.*")) return new com.google.gson.JsonPrimitive(baseUrl() + e.getAsString());
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), local(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(local(x));
            return a;
        }
        return e;
    }

    public JsonObject game(long id) {
        for (JsonElement g : data.getAsJsonArray("games")) if (g.getAsJsonObject().get("id").getAsLong() == id) return g.getAsJsonObject();
        throw new Failure(404, "no game " + id);
    }

    /** A game as the catalogue lists it: its id, name and kind, plus the fields asked for, tags cut to tagsNum. */
    public JsonObject gameView(long id, String fields, int tagsNum) {
        JsonObject g = game(id), o = new JsonObject();
        for (String k : new String[]{"id", "name", "member_type", "associated_type", "label", "is_sub", "ext", "status", "available"}) {
            if (g.has(k)) o.add(k, g.get(k));
        }
        List<String> asked = new ArrayList<>();
        if (fields != null) Collections.addAll(asked, fields.split(","));
        for (String f : asked) if (g.has(f) && !f.equals("tags")) o.add(f, local(g.get(f)));
        List<String> tags = new ArrayList<>();
        for (JsonElement t : g.getAsJsonArray("tags")) if (tags.size() < tagsNum) tags.add(t.getAsString());
        o.addProperty("tags", String.join(",", tags));
        return o;
    }

    private JsonObject section(String key) {
        for (JsonElement s : data.getAsJsonArray("sections")) if (key.equals(s.getAsJsonObject().get("section_key").getAsString())) return s.getAsJsonObject();
        return null;
    }

    // ---- routes

    private Object sectionHome(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"component", "instruction", "name", "type", "position", "section_key", "payload"}) {
                if (s.has(k)) o.add(k, s.get(k));
            }
            out.add(o);
        }
        return out;
    }

    private Object sectionBatch(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.param("options")).getAsJsonArray()) {
            JsonObject opt = e.getAsJsonObject();
            JsonObject s = section(opt.get("section_key").getAsString());
            if (s == null) continue;
            int page = opt.has("page") ? opt.get("page").getAsInt() : 1;
            int size = opt.has("page_size") ? opt.get("page_size").getAsInt() : 10;
            String fields = opt.has("field") ? opt.get("field").getAsString() : "";
            int tagsNum = opt.has("tags_num") ? opt.get("tags_num").getAsInt() : 0;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"component", "instruction", "name", "type", "section_key"}) if (s.has(k)) o.add(k, s.get(k));
            o.addProperty("position", opt.has("section_position") ? opt.get("section_position").getAsInt() : s.get("position").getAsInt());
            o.addProperty("per_page", size);
            int total = 0;
            if (s.has("games")) {
                JsonArray ids = s.getAsJsonArray("games"), games = new JsonArray();
                total = ids.size();
                for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) games.add(gameView(ids.get(i).getAsLong(), fields, tagsNum));
                o.add("games", games);
            }
            if (s.has("images")) {
                total = s.getAsJsonArray("images").size();
                o.add("images", local(s.get("images")));
            }
            if (s.has("hybrids")) {
                JsonArray hybrids = new JsonArray();
                for (JsonElement h : s.getAsJsonArray("hybrids")) {
                    JsonObject item = h.getAsJsonObject();
                    // A "game" hybrid is a catalogue game shown as a banner; others are images with a target.
                    JsonObject x = item.has("game") ? gameView(item.get("game").getAsLong(), "image,image_vertical,image_square,logo,info", 3) : new JsonObject();
                    for (Map.Entry<String, JsonElement> m : item.entrySet()) if (!m.getKey().equals("game")) x.add(m.getKey(), local(m.getValue()));
                    hybrids.add(x);
                }
                total = hybrids.size();
                o.add("hybrids", hybrids);
            }
            o.addProperty("total", total);
            out.add(o);
        }
        return out;
    }

    private Object sectionImage(String key) {
        JsonObject o = new JsonObject();
        JsonElement images = data.getAsJsonObject("images").get(key);
        o.add("images", images == null ? new JsonArray() : local(images));
        return o;
    }

    private Object upgrade(Req r) {
        JsonObject latest = data.getAsJsonObject("upgrade");
        // code 0 only when the data file has a version newer than the one the client sent.
        if (latest.get("version").getAsInt() <= r.intParam("version", Integer.MAX_VALUE)) throw new Failure(1, "no new version");
        return local(latest);
    }

    private Object config(String groupCode) {
        JsonObject configs = data.getAsJsonObject("config");
        return groupCode != null && configs.has(groupCode) ? local(configs.get(groupCode)) : new JsonObject();
    }

    private Object playedGames(Req r) {
        long uid = user(r).get("uid").getAsLong();
        int page = r.intParam("page", 1), size = r.intParam("page_size", 10);
        List<Long> ids = played.getOrDefault(uid, Collections.emptyList());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) list.add(gameView(ids.get(i), r.param("field"), 0));
        JsonObject o = new JsonObject();
        o.addProperty("per_page", size);
        o.addProperty("total", ids.size());
        o.add("data", list);
        return o;
    }

    private Object cardNotice(Req r) {
        long uid = user(r).get("uid").getAsLong();
        JsonObject o = new JsonObject();
        // Cards granted since the last notice are told once.
        JsonArray fresh = newCards.remove(uid);
        o.add("newest_list", fresh == null ? new JsonArray() : fresh);
        o.add("near_exp_list", new JsonArray());
        return o;
    }

    private Object floatBall(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("ballStatus", 0);
        o.addProperty("roomBallStatus", 0);
        return o;
    }

    private Object gamepadList(Req r) {
        long uid = user(r).get("uid").getAsLong();
        JsonArray sent = JsonParser.parseString(r.param("gamepadList")).getAsJsonArray();
        JsonArray known = gamepads.computeIfAbsent(uid, k -> new JsonArray()), out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject pad = e.getAsJsonObject().deepCopy();
            JsonObject old = null;
            for (JsonElement k : known) if (k.getAsJsonObject().get("gamepadNo").equals(pad.get("gamepadNo"))) old = k.getAsJsonObject();
            if (old == null) {
                old = pad;
                old.addProperty("id", known.size() + 1);
                known.add(old);
            }
            JsonObject shown = old.deepCopy();
            shown.addProperty("player", out.size() + 1);
            shown.addProperty("gamepadTitle", "P" + (out.size() + 1));
            out.add(shown);
        }
        JsonObject o = new JsonObject();
        o.add("gamepadList", out);
        return o;
    }

    private Object echo(Req r) {
        String token = r.param("access_token");
        if (token == null || !users.containsKey(token)) return new Reply(new MockResponse().setResponseCode(401));
        return new Reply(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                sockets.computeIfAbsent(token, k -> new CopyOnWriteArrayList<>()).add(ws);
            }
            @Override public void onMessage(WebSocket ws, ByteString bytes) {
                socketReceived.computeIfAbsent(token, k -> new CopyOnWriteArrayList<>()).add(bytes);
            }
            @Override public void onMessage(WebSocket ws, String text) {
                onMessage(ws, ByteString.encodeUtf8(text));
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) {
                sockets.getOrDefault(token, new ArrayList<>()).remove(ws);
                ws.close(1000, null);
            }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) {
                sockets.getOrDefault(token, new ArrayList<>()).remove(ws);
            }
        }));
    }

    /** The device's (serial's) game session: the host's ids and the signalling socket, where the stand-in is the host. */
    private Object sdkConnect(Req r) {
        String token = r.headers.get("Authorization");
        if (token == null || token.isEmpty()) throw new Failure(10001, "not logged in");
        JsonElement serial = JsonParser.parseString(r.body).getAsJsonObject().getAsJsonObject("data").get("serial");
        if (serial == null || serial.isJsonNull()) throw new Failure(400, "no serial");
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", "host-" + serial.getAsString());
        o.addProperty("hostId", "host-" + serial.getAsString());
        o.addProperty("serverSession", UUID.randomUUID().toString());
        o.addProperty("signalUrl", baseUrl().replaceFirst("http", "ws") + "/sdk/signal");
        return o;
    }

    /** The signalling socket: the stand-in, as the game host, answers a FORWARDed offer with a FORWARDed answer. */
    private Object signal(Req r) {
        return new Reply(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                signalReceived.add(text);
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                if (!m.has("content") || !"FORWARD".equals(m.get("msg_type").getAsString())) return;
                JsonObject content = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
                if (!content.has("type") || !"offer".equals(content.get("type").getAsString())) return;
                JsonObject answer = new JsonObject(), reply = new JsonObject();
                answer.addProperty("type", "answer");
                answer.addProperty("sdp", content.get("sdp").getAsString().replace("a=recvonly", "a=sendonly"));
                reply.addProperty("msg_type", "FORWARD");
                reply.add("sender", m.get("receiver"));
                reply.addProperty("content", answer.toString());
                ws.send(reply.toString());
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }
        }));
    }

    /** A plain PNG for every "/img/NAME.png": a colour from the name, sized 16:9 (or square for "sq"). */
    private Object image(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, path.contains("sq") ? 160 : 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, c.getRGB() - (y / 10) * 0x050505);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray())));
    }
}
