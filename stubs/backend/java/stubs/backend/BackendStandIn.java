/*
 * Stand-in for the game's backend server (a plain stand-in, not the real service): it lets the app's
 * code run on this machine. An okhttp3 MockWebServer on 127.0.0.1 answers the endpoints the jobs call,
 * from the data file backend-data.json (games, sections, images, goods, config) and from what it was
 * sent (the requests it got, per path; tokens it issued; per user: gamepads, played games, play records,
 * collections, cards and coupons, orders, the auto-renew agreement, the real-name flag; QR tickets; per SDK
 * token and game: the virtual-key layout).
 * start() sets the JVM system property "sly.backend" to its base URL; the app's hosts (api., igame.,
 * www., wss://igame.) read it. Routes sit in one table: on(path, handler) adds one.
 * Sign-in: sendcode issues a code per phone (codes), which a test reads; only that code logs in.
 * QR tickets (login, real-name, payment) answer "waiting" until a test calls scan/confirm/cancel/expire.
 * Payment: every order stays unpaid unless a test calls markPaid(orderNo); a payment QR's order number is its ticket.
 * Game sessions (/japi/yoo/game/*): one per user (guests by serial), queued with a position (1) -> ready (3) ->
 * confirmed (4) -> running (5); queueAhead places new sessions in the queue, advanceQueue() moves it.
 * Real-name, minor, member-only and play-time checks answer their codes; an unknown token answers 20119.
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
import java.math.BigDecimal;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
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
    /** phone -> account; uid -> collected game ids (newest first), play records, cards and coupons, orders, agreement. */
    public final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    public final Map<Long, List<Long>> collected = new ConcurrentHashMap<>();
    public final Map<Long, JsonArray> records = new ConcurrentHashMap<>();
    public final Map<Long, JsonArray> cards = new ConcurrentHashMap<>();
    public final Map<Long, JsonArray> orders = new ConcurrentHashMap<>();
    public final Map<Long, JsonObject> agreements = new ConcurrentHashMap<>();
    /** ticket -> {action, status (waiting, scanned, confirmed, cancelled, expired), uid, goods_code, token}, oldest first. */
    public final Map<String, JsonObject> tickets = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Whether sendcode asks for the captcha first (data file: login.captcha); how long a poll of a waiting ticket is held. */
    public volatile boolean captcha;
    public volatile long pollWaitMs = 1000;
    /** access_token -> open echo sockets. */
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Map<String, List<ByteString>> socketReceived = new ConcurrentHashMap<>();
    /** What the SDK's signalling sockets sent (JSON text), oldest first. */
    public final List<String> signalReceived = new CopyOnWriteArrayList<>();
    private long nextUid = 100001, nextId = 1;
    /** uid -> the user's game session; serial -> a guest's session. New sessions queue behind queueAhead players. */
    public final Map<Long, JsonObject> sessions = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> guestSessions = new ConcurrentHashMap<>();
    /** SDK token + "/" + gameId -> the virtual-key layouts saved for that account's game: {mode, customKey, customGamePad}. */
    private final Map<String, JsonObject> layouts = new ConcurrentHashMap<>();
    public volatile int queueAhead;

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
        // Settings: help centre, customer service
        on("/api/web/v1/content/help/index", r -> local(data.get("help")));
        on("/japi/social/kf", r -> local(data.get("kf")));
        // User (access_token)
        on("/api/v3/user/games/played", this::playedGames);
        on("/api/v3/user/card/notice", this::cardNotice);
        on("/japi/yoo/game/floatBall", r -> floatBall(player(r)));
        on("/japi/yoo/gamepad/tv/list", this::gamepadList);
        on("/japi/yoo/gamepad/tv/update", r -> pads(r, p -> {
            JsonObject pad = p.getAsJsonObject();
            if (!pad.get("id").getAsString().equals(r.param("id"))) return false;
            pad.addProperty("gamepadName", r.param("gamepadName"));
            pad.addProperty("gamepadNo", r.param("gamepadNo"));
            pad.addProperty("type", 1);
            return false;
        }));
        on("/japi/yoo/gamepad/tv/remove", r -> pads(r, p -> p.getAsJsonObject().get("id").getAsString().equals(r.param("id"))));
        on("/japi/yoo/gamepad/tv/apply", r -> { user(r); JsonObject o = new JsonObject(); o.addProperty("slotNo", "V" + nextId++); return o; });
        on("/echo", this::echo);
        on("/img/*", r -> image(r.path));
        on("/web/*", r -> new Reply(new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + r.path.substring(5) + "</h1></body></html>")));
        // Game detail, library and search
        on("/api/web/v1/game/item", this::gameItem);
        on("/api/web/v1/game/similar", r -> page(r, views(r, similar(Long.parseLong(r.param("game_id"))))).get("data"));
        on("/api/web/v1/game/tags", r -> tags());
        on("/api/web/v1/game/category", r -> tags());
        on("/api/web/v1/game/list", this::gameList);
        on("/api/web/v1/game/rank/list", this::rank);
        on("/api/web/v1/game/collect", r -> collect(r, true));
        on("/api/v3/user/games/collected/delete", r -> collect(r, false));
        on("/api/v3/user/games/collected", r -> page(r, views(r, collected.getOrDefault(uid(r), Collections.emptyList()))));
        on("/api/v3/user/balance/playtime/excl", this::playtimeExcl);
        // Sign-in, the user and the records pages
        on("/api/user/v1/auth/login/phone/sendcode", this::sendCode);
        on("/api/user/v1/auth/login/phone", this::phoneLogin);
        on("/api/user/v1/auth/login/qrcode", r -> "PUT".equals(r.method) ? ticket(r, "login") : poll(r));
        on("/api/user/v1/logout", r -> { user(r); users.remove(r.param("access_token")); return new JsonObject(); });
        on("/api/user/v1/info/idauth", r -> flag("id_authed", user(r).has("id_authed") && user(r).get("id_authed").getAsBoolean()));
        for (String p : new String[]{"profile", "balance", "member/info", "binding/state"}) on("/api/v3/user/" + p, r -> local(user(r)));
        on("/api/v3/user/playtime/consume", r -> page(r, list(records, uid(r))));
        on("/api/v3/user/playtime/consume/delete", r -> { records.remove(uid(r)); return new JsonObject(); });
        on("/api/v3/user/playtime/record", this::durationRecords);
        on("/api/v3/user/order", r -> page(r, list(orders, uid(r))));
        on("/api/v3/user/card/list", this::cardList);
        on("/api/v3/user/card/total", this::cardTotal);
        on("/api/v3/user/card/activate", this::activateCard);
        on("/japi/yoo/v2/room/myLoginRoom", this::myLoginRoom);
        // Member centre, shop, QR payment, auto-renew, real-name
        on("/api/web/v1/section/goods", this::sectionGoods);
        on("/api/v3/shop/goods/item", r -> local(goods(r.param("goods_code"))));
        on("/api/v3/payment/coupon/check/new", this::couponCheck);
        on("/api/v3/qrcode/generate", r -> ticket(r, r.param("action")));
        on("/api/v3/qrcode/send", r -> ticket(r, r.param("action")));
        on("/api/v3/qrcode/polling", this::poll);
        on("/api/v3/payment/goods", this::paymentGoods);
        on("/api/v3/payment/query", this::paymentQuery);
        on("/api/v3/payment/agreement/info", r -> agreements.getOrDefault(uid(r), new JsonObject()));
        on("/api/v3/payment/agreement/unsign", this::unsign);
        // The game server: sessions, their statuses and the checks before a start
        on("/japi/yoo/game/info", this::gameInfo);
        on("/japi/yoo/game/node", r -> data.get("nodes"));
        on("/japi/yoo/game/startTip", this::startTip);
        on("/japi/yoo/game/start", this::startSession);
        on("/japi/yoo/game/changeGame", this::startSession);
        on("/japi/yoo/game/guestStart", this::guestStart);
        on("/japi/yoo/game/guestStartConfirm", r -> status(guestSessions.get(r.param("serialNo")), 4, 5));
        on("/japi/yoo/game/bindOnline", this::bindOnline);
        on("/japi/yoo/game/guestExit", r -> new JsonObject());
        on("/japi/yoo/game/confirmConnect", r -> status(session(r), 3, 4));
        on("/japi/yoo/game/cancelConfirm", r -> endSession(r, 3));
        on("/japi/yoo/game/cancelQue", r -> endSession(r, 1));
        on("/japi/yoo/game/over", r -> endSession(r, 0));
        on("/japi/yoo/game/confirmStart", this::confirmStart);
        on("/japi/yoo/game/move", this::move);
        on("/japi/yoo/game/overInfo", this::overInfo);
        on("/japi/yoo/game/gameQuality", r -> memberOption(r, "3".equals(r.param("quality")), 130006, "Blu-ray quality is for members"));
        on("/japi/yoo/game/setOpTime", r -> memberOption(r, r.intParam("opTime", 5) > 5, 130007, r.param("opTime") + "-minute standby is for members"));
        on("/japi/yoo/game/gameDuration", this::gameDuration);
        on("/japi/yoo/game/gameChannelSize", this::channelSize);
        on("/api/v3/user/authorize/pre-check", r -> {
            JsonObject u = user(r), o = new JsonObject();
            o.addProperty("auth_type", u.has("id_authed") && u.get("id_authed").getAsBoolean() ? 0 : 1);
            return o;
        });
        // The cloud-game SDK (its http.Constant paths): JSON PUTs with the game's token in Authorization.
        on("/api/sdk/v1/gm/connect", this::sdkConnect);
        on("/sdk/signal", this::signal);
        on("/api/sdk/v1/vb/save", this::saveLayout);
        on("/api/sdk/v1/vb/get", r -> layouts.get(layoutKey(r)));
        // The analytics upload (RequestClient: base + "/?opt=put&type=json"); events are kept as received.
        on("/", r -> null);
        captcha = data.getAsJsonObject("login").get("captcha").getAsBoolean();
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
        JsonObject user = accounts.get(phone);
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (user == null && phone.equals(e.getAsJsonObject().get("cellphone").getAsString())) user = e.getAsJsonObject().deepCopy();
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uid", nextUid++);
            user.addProperty("cellphone", phone);
            user.addProperty("nickname", "User" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("status", 1);
            user.addProperty("yoodo", "0");
            user.addProperty("is_new_user", true);
            newCards.put(user.get("uid").getAsLong(), data.getAsJsonArray("new_user_gifts").deepCopy());
            user.add("cards", data.getAsJsonArray("new_user_gifts"));
        }
        if (accounts.putIfAbsent(phone, user) == null) {
            // The account's cards: its gifts (data file), each valid for its valid_days from now.
            JsonArray held = new JsonArray(), gifts = (JsonArray) user.remove("cards");
            for (JsonElement e : gifts == null ? new JsonArray() : gifts) held.add(card(e.getAsJsonObject(), "valid_days"));
            cards.put(user.get("uid").getAsLong(), held);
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
        JsonObject g = game(gameId), rec = new JsonObject();
        rec.addProperty("consume_no", "C" + nextId++);
        rec.addProperty("game_id", gameId);
        rec.add("game_name", g.get("name"));
        rec.add("game_available", g.get("available"));
        rec.addProperty("is_free", "free".equals(g.get("member_type").getAsString()));
        rec.addProperty("play_time", 0);
        rec.addProperty("start_at", date(0));
        rec.add("cost", new JsonArray());
        records.computeIfAbsent(uid(token), k -> new JsonArray()).add(rec);
    }

    /** Pays an order: its user gets the goods (membership, play time, an auto-renew agreement for cycleable goods). */
    public void markPaid(String orderNo) {
        paidOrders.add(orderNo);
        for (Map.Entry<Long, JsonArray> e : orders.entrySet()) {
            for (JsonElement o : e.getValue()) if (orderNo.equals(o.getAsJsonObject().get("order_no").getAsString())) paid(e.getKey(), o.getAsJsonObject());
        }
        JsonObject t = tickets.get(orderNo);
        if (t != null) t.addProperty("status", "confirmed");
    }

    /** The newest QR ticket made for an action (login, idauth, tv_payment, ...), or null. */
    public String lastTicket(String action) {
        String last = null;
        synchronized (tickets) {
            for (Map.Entry<String, JsonObject> e : tickets.entrySet()) if (action.equals(e.getValue().get("action").getAsString())) last = e.getKey();
        }
        return last;
    }

    public void scan(String ticket) { tickets.get(ticket).addProperty("status", "scanned"); }

    public void cancel(String ticket) { tickets.get(ticket).addProperty("status", "cancelled"); }

    public void expire(String ticket) { tickets.get(ticket).addProperty("status", "expired"); }

    /** Confirms a ticket on the phone: a login ticket logs that phone's user in; a real-name one verifies its user; a virtualGamepadV2 one gives its user a virtual pad (type 2). */
    public void confirm(String ticket, String phone) {
        JsonObject t = tickets.get(ticket);
        if (t.has("goods_code")) throw new IllegalStateException("only markPaid pays an order");
        if ("login".equals(t.get("action").getAsString())) t.addProperty("token", issueToken(phone));
        if ("idauth".equals(t.get("action").getAsString())) account(t.get("uid").getAsLong()).addProperty("id_authed", true);
        if ("virtualGamepadV2".equals(t.get("action").getAsString())) {
            JsonObject pad = new JsonObject();
            pad.addProperty("gamepadName", "Phone gamepad");
            pad.addProperty("gamepadNo", JsonParser.parseString(t.get("params").getAsString()).getAsJsonObject().get("slotNo").getAsString());
            pad.addProperty("id", nextId++);
            pad.addProperty("type", 2);
            gamepads.computeIfAbsent(t.get("uid").getAsLong(), k -> new JsonArray()).add(pad);
        }
        t.addProperty("status", "confirmed");
    }

    public void confirm(String ticket) { confirm(ticket, null); }

    public boolean isPaid(String orderNo) { return paidOrders.contains(orderNo); }

    /** A game the token's user runs on another device (a client type other than this app's "tv"). */
    public JsonObject playElsewhere(String token, long gameId, String clientType) {
        JsonObject s = newSession(game(gameId), clientType);
        s.addProperty("status", 5);
        sessions.put(uid(token), s);
        return s;
    }

    /** The queue moves on by one: each queued session's position drops, and at 0 it is ready (status 3). */
    public void advanceQueue() {
        if (queueAhead > 0) queueAhead--;
        for (JsonObject s : sessions.values()) {
            if (s.get("status").getAsInt() != 1) continue;
            int sort = s.get("sort").getAsInt() - 1;
            s.addProperty("sort", sort);
            if (sort <= 0) s.addProperty("status", 3);
        }
    }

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
            return json(envelope(r.path, f.code, f.getMessage(), f.data));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(envelope(r.path, 500, String.valueOf(e), null));
        }
    }

    /** Thrown by a route to answer with a failed envelope. */
    public static class Failure extends RuntimeException {
        public final int code;
        public final Object data;
        public Failure(int code, String msg) { this(code, msg, null); }
        public Failure(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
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

    /** The user of the request's token, or null without one. */
    public JsonObject optUser(Req r) {
        return r.param("access_token") == null ? null : users.get(r.param("access_token"));
    }

    private long uid(Req r) { return user(r).get("uid").getAsLong(); }

    private JsonObject account(long uid) {
        for (JsonObject u : accounts.values()) if (u.get("uid").getAsLong() == uid) return u;
        throw new Failure(404, "no user " + uid);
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

    /** A page of a list as the paged routes answer it (per_page, total, data), by the request's page and page_size. */
    private JsonObject page(Req r, JsonArray all) {
        int page = r.intParam("page", 1), size = r.intParam("page_size", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("per_page", size);
        o.addProperty("total", all.size());
        o.add("data", list);
        return o;
    }

    /** Games as the catalogue lists them, with the request's field and tags_num. */
    private JsonArray views(Req r, List<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : ids) out.add(gameView(id, r.param("field"), r.intParam("tags_num", 3)));
        return out;
    }

    /** The ids of the data file's games that pass a test, in file order. */
    private List<Long> gameIds(Predicate<JsonObject> test) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement g : data.getAsJsonArray("games")) if (test.test(g.getAsJsonObject())) ids.add(g.getAsJsonObject().get("id").getAsLong());
        return ids;
    }

    /** The tags of all games, in order of first use; a tag's id is its place in this list, from 1. */
    private List<String> tagNames() {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement g : data.getAsJsonArray("games")) for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tags")) names.add(t.getAsString());
        return new ArrayList<>(names);
    }

    private List<Long> similar(long id) {
        JsonArray tags = game(id).getAsJsonArray("tags");
        return gameIds(g -> g.get("id").getAsLong() != id && g.getAsJsonArray("tags").asList().stream().anyMatch(tags::contains));
    }

    public JsonObject goods(String code) {
        for (JsonElement g : data.getAsJsonArray("goods")) if (g.getAsJsonObject().get("code").getAsString().equals(code)) return g.getAsJsonObject();
        throw new Failure(404, "no goods " + code);
    }

    private static JsonArray list(Map<Long, JsonArray> map, long uid) {
        return map.getOrDefault(uid, new JsonArray());
    }

    private static String date(int days) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static JsonObject flag(String name, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    /** A card the user holds, from a gift or goods (type, name, face_value, ...): unused, valid for its validity field's days. */
    private JsonObject card(JsonObject from, String validity) {
        JsonObject c = from.deepCopy();
        c.addProperty("id", nextId++);
        c.add("goods_type", from.get("type"));
        c.add("goods_title", from.has("name") ? from.get("name") : from.get("title"));
        c.addProperty("status", 0);
        c.addProperty("created_at", date(0));
        c.addProperty("expires_at", date(from.get(validity).getAsInt()));
        return c;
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
        JsonObject o = groupCode != null && configs.has(groupCode) ? local(configs.get(groupCode)).getAsJsonObject() : new JsonObject();
        // A "config" list travels as the JSON text of the list (the member centre parses that string).
        if (o.has("config") && o.get("config").isJsonArray()) o.addProperty("config", o.get("config").toString());
        return o;
    }

    private Object gameItem(Req r) {
        long id = Long.parseLong(r.param("id"));
        JsonObject g = game(id), o = gameView(id, "image,image_vertical,logo,score,price_txt", 99), u = optUser(r);
        o.add("content", g.get("info"));
        JsonArray banner = new JsonArray();
        for (String k : new String[]{"image", "image_vertical"}) {
            JsonObject b = new JsonObject();
            b.add("src", local(g.get(k)));
            banner.add(b);
        }
        o.add("banner", banner);
        o.addProperty("collected", u != null && collected.getOrDefault(u.get("uid").getAsLong(), Collections.emptyList()).contains(id));
        o.addProperty("start_status", g.get("available").getAsBoolean() ? g.get("status").getAsInt() : -1);
        return o;
    }

    private Object tags() {
        JsonArray out = new JsonArray();
        List<String> names = tagNames();
        for (int i = 0; i < names.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("name", names.get(i));
            out.add(t);
        }
        return out;
    }

    /** Games by section_key, or by category_id (a tag's id) and keyword (in the name, or the initials of its words). */
    private Object gameList(Req r) {
        JsonObject s = r.param("section_key") == null ? null : section(r.param("section_key"));
        if (s != null) return page(r, views(r, s.getAsJsonArray("games").asList().stream().map(JsonElement::getAsLong).collect(java.util.stream.Collectors.toList())));
        List<String> tags = tagNames();
        int cat = r.intParam("category_id", 0);
        String kw = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase();
        return page(r, views(r, gameIds(g -> {
            String name = g.get("name").getAsString().toLowerCase();
            return (cat <= 0 || cat <= tags.size() && g.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tags.get(cat - 1))))
                    && (name.contains(kw) || name.replaceAll("(\\w)\\w*\\W*", "$1").startsWith(kw));
        })));
    }

    /** The hot ranking: games by score, best first, up to limit. */
    private Object rank(Req r) {
        List<Long> ids = gameIds(g -> true);
        ids.sort(Comparator.comparingDouble(id -> -game(id).get("score").getAsDouble()));
        return views(r, ids.subList(0, Math.min(ids.size(), r.intParam("limit", 10))));
    }

    private Object collect(Req r, boolean add) {
        long id = game(Long.parseLong(r.param("id"))).get("id").getAsLong();
        List<Long> list = collected.computeIfAbsent(uid(r), k -> new CopyOnWriteArrayList<>());
        list.remove(id);
        if (add) list.add(0, id);
        return new JsonObject();
    }

    private Object playtimeExcl(Req r) {
        JsonObject u = user(r), o = new JsonObject();
        for (String k : new String[]{"play_time_daily", "play_time_night", "limit_free_time"}) o.addProperty(k, u.has(k) ? u.get(k).getAsInt() : 0);
        return o;
    }

    /** Issues a 6-digit code for the phone (read by tests from codes); with captcha on, only after the captcha's gt4_* result. */
    private Object sendCode(Req r) {
        String phone = r.param("cellphone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Failure(20123, "invalid phone number");
        if (captcha && r.params.keySet().stream().noneMatch(k -> k.startsWith("gt4_"))) throw new Failure(20125, "captcha required");
        codes.put(phone, String.format("%06d", new java.util.Random().nextInt(1000000)));
        return new JsonObject();
    }

    private Object phoneLogin(Req r) {
        String phone = r.param("cellphone");
        if (phone == null || !String.valueOf(r.param("code")).equals(codes.get(phone))) throw new Failure(10001, "wrong verification code");
        codes.remove(phone);
        return login(issueToken(phone));
    }

    private JsonObject login(String token) {
        JsonObject o = local(users.get(token)).getAsJsonObject();
        o.addProperty("access_token", token);
        return o;
    }

    /** A QR ticket for an action; with params {"goods_code"} it is a payment, its order numbered by the ticket. */
    private Object ticket(Req r, String action) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject(), o = new JsonObject();
        t.addProperty("action", action);
        t.addProperty("status", "waiting");
        if (!"login".equals(action)) t.addProperty("uid", uid(r));
        JsonElement code = r.param("params") == null ? null : JsonParser.parseString(r.param("params")).getAsJsonObject().get("goods_code");
        if (code != null) {
            order(uid(r), goods(code.getAsString()), ticket);
            t.add("goods_code", code);
        }
        if (r.param("params") != null) t.addProperty("params", r.param("params"));
        tickets.put(ticket, t);
        o.addProperty("action", action);
        o.addProperty("ticket", ticket);
        o.addProperty("qrcode", baseUrl() + "/web/scan.html?ticket=" + ticket);
        return o;
    }

    /** A ticket's state; a waiting one is held up to pollWaitMs first (a long poll), as the app polls again at once. */
    private Object poll(Req r) throws InterruptedException {
        JsonObject t = tickets.get(String.valueOf(r.param("ticket")));
        for (long end = System.currentTimeMillis() + pollWaitMs; t != null && "waiting".equals(t.get("status").getAsString()) && System.currentTimeMillis() < end; ) Thread.sleep(50);
        switch (t == null ? "expired" : t.get("status").getAsString()) {
            case "expired": throw new Failure(20140, "QR code expired");
            case "cancelled": throw new Failure(20141, "QR code cancelled");
            case "waiting": throw new Failure(20142, "waiting for scan");
            case "scanned": throw new Failure(20143, "scanned, waiting for confirmation");
            default:
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        if (t.has("token")) o.add("access_token", t.get("token"));
        if (t.has("goods_code")) o.add("comment", goods(t.get("goods_code").getAsString()).get("title"));
        return o;
    }

    /** A new unpaid order of one goods item at its coupon-adjusted price, newest first in the user's orders. */
    private JsonObject order(long uid, JsonObject goods, String orderNo) {
        JsonObject check = check(uid, goods), o = new JsonObject();
        o.addProperty("order_no", orderNo);
        o.add("goods_code", goods.get("code"));
        o.addProperty("goods_num", 1);
        o.add("total_paid", check.get("pay_money"));
        o.addProperty("status", 0);
        o.addProperty("status_txt", "unpaid");
        o.add("comment", goods.get("title"));
        o.addProperty("pay_method", "QR code");
        o.addProperty("created_at", date(0));
        JsonArray used = check.getAsJsonArray("use_coupons");
        if (used.size() > 0) o.add("coupon_id", used.get(0).getAsJsonObject().get("id"));
        orders.computeIfAbsent(uid, k -> new JsonArray()).asList().add(0, o);
        return o;
    }

    private void paid(long uid, JsonObject order) {
        order.addProperty("status", 1);
        order.addProperty("status_txt", "paid");
        JsonObject g = goods(order.get("goods_code").getAsString());
        for (JsonElement c : list(cards, uid)) if (c.getAsJsonObject().get("id").equals(order.get("coupon_id"))) c.getAsJsonObject().addProperty("status", 1);
        int type = g.get("type").getAsInt();
        if (type == 4 || type == 5) {
            JsonObject member = new JsonObject();
            member.addProperty("using", type == 5 ? "vvip" : "vip");
            account(uid).add("member_info", member);
        }
        if (g.get("is_card").getAsBoolean()) {
            JsonObject c = card(g, "valid_day");
            c.addProperty("card_type", 1);
            c.addProperty("source_type_txt", "Purchase");
            cards.computeIfAbsent(uid, k -> new JsonArray()).add(c);
        }
        if (g.has("external") && g.getAsJsonObject("external").get("cycleable").getAsBoolean()) {
            JsonObject a = new JsonObject();
            a.addProperty("agreement_id", "A" + order.get("order_no").getAsString());
            a.addProperty("pay_method", "19"); // Alipay, in the pay-method codes the app reads
            a.add("goods_title", g.get("title"));
            a.add("retail_price", g.get("retail_price"));
            a.add("crossed_price", g.get("crossed_price"));
            a.addProperty("next_execute_time", date(g.get("valid_day").getAsInt()));
            agreements.put(uid, a);
        }
    }

    /** The goods' price less the user's best usable coupon (unused, same goods type, price at least its minimum). */
    private JsonObject check(long uid, JsonObject g) {
        BigDecimal price = new BigDecimal(g.get("retail_price").getAsString()), off = BigDecimal.ZERO;
        JsonObject o = new JsonObject(), best = null;
        int usable = 0;
        for (JsonElement e : list(cards, uid)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("card_type").getAsInt() != 3 || c.get("status").getAsInt() != 0 || !c.get("goods_type").equals(g.get("type"))
                    || price.compareTo(new BigDecimal(c.get("min_order_money").getAsString())) < 0) continue;
            usable++;
            if (best == null || c.get("face_value").getAsInt() > best.get("face_value").getAsInt()) best = c;
        }
        JsonArray use = new JsonArray();
        if (best != null) {
            off = BigDecimal.valueOf(best.get("face_value").getAsInt());
            use.add(best.deepCopy());
            use.get(0).getAsJsonObject().addProperty("discount_money", off.setScale(2).toPlainString());
            use.get(0).getAsJsonObject().addProperty("usable", 1);
        }
        o.addProperty("pay_money", price.subtract(off).setScale(2).toPlainString());
        o.addProperty("discount_money", off.setScale(2).toPlainString());
        o.addProperty("usable_num", usable);
        o.add("use_coupons", use);
        o.add("month_price", g.get("month_price"));
        o.add("day_price", g.get("day_price"));
        return o;
    }

    private Object couponCheck(Req r) {
        JsonArray results = new JsonArray();
        for (String code : r.param("goods_codes").split(",")) results.add(check(uid(r), goods(code)));
        JsonObject o = new JsonObject();
        o.add("check_result", results);
        return o;
    }

    private Object sectionGoods(Req r) {
        JsonObject s = data.getAsJsonObject("goods_sections").getAsJsonObject(r.param("section_key"));
        if (s == null) throw new Failure(404, "no section " + r.param("section_key"));
        JsonArray goods = new JsonArray();
        for (JsonElement c : s.getAsJsonArray("goods")) goods.add(local(goods(c.getAsString())));
        JsonObject o = page(r, goods);
        o.add("goods", o.remove("data"));
        o.addProperty("section_key", r.param("section_key"));
        o.add("name", s.get("name"));
        return o;
    }

    private Object paymentGoods(Req r) {
        JsonObject g = goods(r.param("goods_code")), order = order(uid(r), g, "D" + nextId++), o = new JsonObject();
        o.add("depositOrderId", order.get("order_no"));
        o.add("payable", order.get("total_paid"));
        o.add("body", g.get("title"));
        return o;
    }

    private Object paymentQuery(Req r) {
        for (JsonElement e : list(orders, uid(r))) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("order_no").getAsString().equals(r.param("deposit_order_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("status", isPaid(order.get("order_no").getAsString()) ? "success" : "unpaid");
            o.add("comment", order.get("comment"));
            return o;
        }
        throw new Failure(404, "no order " + r.param("deposit_order_id"));
    }

    private Object unsign(Req r) {
        JsonObject a = agreements.get(uid(r));
        if (a == null || !a.get("agreement_id").getAsString().equals(r.param("agreement_id"))) throw new Failure(404, "no such agreement");
        agreements.remove(uid(r));
        return new JsonObject();
    }

    /** The cards (card_type, or goods_types, and status as asked), paged. */
    private Object cardList(Req r) {
        JsonArray out = new JsonArray();
        String cardType = r.param("card_type"), goodsTypes = r.param("goods_types");
        for (JsonElement e : list(cards, uid(r))) {
            JsonObject c = e.getAsJsonObject();
            if ((cardType == null || cardType.equals(c.get("card_type").getAsString())) && c.get("status").getAsString().equals(r.params.getOrDefault("status", "0"))
                    && (goodsTypes == null || java.util.Arrays.asList(goodsTypes.split(",")).contains(c.get("goods_type").getAsString()))) out.add(c);
        }
        return page(r, out);
    }

    /** Uses one of the user's unused cards; a queue speed-up card (goods_type 3) moves a queued session to the fast lane. */
    private Object activateCard(Req r) {
        JsonObject card = null;
        for (JsonElement e : list(cards, uid(r))) if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id")) && e.getAsJsonObject().get("status").getAsInt() == 0) card = e.getAsJsonObject();
        if (card == null) throw new Failure(404, "no such card");
        card.addProperty("status", 1);
        JsonObject s = sessions.get(uid(r));
        if (card.get("goods_type").getAsInt() == 3 && s != null && s.get("status").getAsInt() == 1) {
            long fast = sessions.values().stream().filter(o -> o != s && o.get("status").getAsInt() == 1 && o.get("isFast").getAsInt() == 1).count();
            s.addProperty("isFast", 1);
            s.addProperty("sort", fast + 1);
        }
        return new JsonObject();
    }

    /** The count of unused cards per card_type. */
    private Object cardTotal(Req r) {
        JsonObject o = new JsonObject();
        for (JsonElement e : list(cards, uid(r))) {
            JsonObject c = e.getAsJsonObject();
            String k = c.get("card_type").getAsString();
            if (c.get("status").getAsInt() == 0) o.addProperty(k, (o.has(k) ? o.get(k).getAsInt() : 0) + 1);
        }
        return o;
    }

    /** The play-time cards as duration records (minutes granted and left). */
    private Object durationRecords(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(cards, uid(r))) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            if (c.get("goods_type").getAsInt() != 53) continue;
            for (String k : new String[]{"created_at", "expires_at", "source_type_txt", "status"}) o.add(k, c.get(k));
            o.add("kind", c.get("card_type"));
            o.add("play_time", c.get("face_value"));
            o.addProperty("remain_play_time", c.get("status").getAsInt() == 0 ? c.get("face_value").getAsInt() : 0);
            out.add(o);
        }
        return page(r, out);
    }

    /** The room the user is logged into: none here (the stand-in hosts no rooms). */
    private Object myLoginRoom(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("isCreate", 0);
        o.addProperty("isOwner", 0);
        o.add("avatar", local(user(r)).getAsJsonObject().get("avatar"));
        return o;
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

    private Object floatBall(JsonObject user) {
        JsonObject o = new JsonObject(), s = sessions.get(user.get("uid").getAsLong());
        o.addProperty("ballStatus", s == null ? 0 : 1);
        o.addProperty("roomBallStatus", 0);
        o.add("onlineGame", s == null ? flag("hasGameOnline", false) : s);
        return o;
    }

    // ---- the game server

    /** The user of the request's token; a token the stand-in doesn't know (ended, expired) answers 20119. */
    private JsonObject player(Req r) {
        String token = r.param("access_token");
        if (token != null && !users.containsKey(token)) throw new Failure(20119, "login expired");
        return user(r);
    }

    private static boolean isMember(JsonObject u) {
        return u.has("member_info") && u.getAsJsonObject("member_info").has("using");
    }

    /** The checks before a game starts: real-name and minor (start only), member-only games, play time left. */
    private void check(JsonObject u, JsonObject g, boolean start) {
        if (start && !(u.has("id_authed") && u.get("id_authed").getAsBoolean())) throw new Failure(20150, "real-name verification required");
        if (start && u.has("minor") && u.get("minor").getAsBoolean()) {
            JsonObject d = new JsonObject();
            d.addProperty("msg", "Minors may play only 20:00-21:00 on Fridays, weekends and holidays");
            d.addProperty("remark", "Anti-addiction rules");
            throw new Failure(20151, "not allowed to play now", d);
        }
        boolean member = isMember(u);
        if (!"free".equals(g.get("member_type").getAsString()) && !member) throw new Failure(130464, "Members-only game: join to play " + g.get("name").getAsString());
        if (!member && (!u.has("play_time_total") || u.get("play_time_total").getAsLong() <= 0)) throw new Failure(130102, "no play time left");
    }

    /** The game as the start pipeline caches it (GameItemBean): banner is the JSON text of its images. */
    private Object gameInfo(Req r) {
        if (r.param("access_token") != null) player(r);
        JsonObject g = game(Long.parseLong(r.param("gameId"))), o = new JsonObject();
        JsonArray banner = new JsonArray();
        for (String k : new String[]{"image", "image_vertical"}) {
            JsonObject b = new JsonObject();
            b.add("src", local(g.get(k)));
            banner.add(b);
        }
        o.add("id", g.get("id"));
        o.add("name", g.get("name"));
        o.add("logo", local(g.get("logo")));
        o.add("imageVertical", local(g.get("image_vertical")));
        o.addProperty("banner", banner.toString());
        o.addProperty("supportHandle", 1);
        o.addProperty("people", 1);
        o.addProperty("clientType", "1,2,3");
        return o;
    }

    private Object startTip(Req r) {
        JsonObject g = game(Long.parseLong(r.param("gameId"))), o = new JsonObject();
        check(player(r), g, false);
        o.add("gameId", g.get("id"));
        o.add("tip", g.get("tip"));
        return o;
    }

    /** A new session (start, or change to another game): queued behind queueAhead players, else ready. */
    private JsonObject newSession(JsonObject g, String clientType) {
        long id = nextId++;
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.add("gameId", g.get("id"));
        s.add("gameName", g.get("name"));
        s.add("gameLogo", local(g.get("logo")));
        s.add("imageVertical", local(g.get("image_vertical")));
        s.addProperty("clientType", clientType);
        s.addProperty("status", queueAhead > 0 ? 1 : 3);
        s.addProperty("sort", queueAhead);
        s.addProperty("isFast", 0);
        s.addProperty("connectCountdown", 30);
        s.addProperty("acid", String.valueOf(id));
        s.addProperty("serial", "S" + id);
        s.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        s.addProperty("hasGameOnline", true);
        return s;
    }

    private Object startSession(Req r) {
        JsonObject u = player(r), g = game(Long.parseLong(r.param("gameId")));
        check(u, g, true);
        JsonObject s = newSession(g, r.param("client_type"));
        sessions.put(u.get("uid").getAsLong(), s);
        return s;
    }

    private Object guestStart(Req r) {
        JsonObject g = game(Long.parseLong(r.param("gameId")));
        if (!"free".equals(g.get("member_type").getAsString())) throw new Failure(130464, "Members-only game: sign in to play");
        JsonObject s = newSession(g, r.param("client_type"));
        s.addProperty("status", 4);
        s.addProperty("loginDuration", 300);
        guestSessions.put(s.get("serial").getAsString(), s);
        return s;
    }

    /** A guest who signed in during the game takes the guest's session over. */
    private Object bindOnline(Req r) {
        JsonObject u = player(r), s = guestSessions.remove(String.valueOf(r.param("serialNo")));
        if (s == null) throw new Failure(404, "no such game");
        sessions.put(u.get("uid").getAsLong(), s);
        JsonObject o = s.deepCopy();
        o.add("uid", u.get("uid"));
        o.addProperty("loadArchive", 0);
        return o;
    }

    /** The user's session, when the request names its id. */
    private JsonObject session(Req r) {
        JsonObject s = sessions.get(player(r).get("uid").getAsLong());
        if (s == null || s.get("id").getAsLong() != r.intParam("id", -1)) throw new Failure(404, "no such game");
        return s;
    }

    /** Moves a session from one status to the next; a session in another status answers 404. */
    private Object status(JsonObject s, int from, int to) {
        if (s == null || s.get("status").getAsInt() != from) throw new Failure(404, "no game in status " + from);
        s.addProperty("status", to);
        return s;
    }

    /** Ends the user's session (in the given status, or any for 0). */
    private Object endSession(Req r, int status) {
        JsonObject s = session(r);
        if (status != 0 && s.get("status").getAsInt() != status) throw new Failure(404, "no game in status " + status);
        sessions.remove(player(r).get("uid").getAsLong());
        return new JsonObject();
    }

    /** The game runs (or runs again, back from elsewhere): it joins the user's played games; no check is left for the loading to show. */
    private Object confirmStart(Req r) {
        JsonObject s = session(r);
        if (s.get("status").getAsInt() != 5) status(s, 4, 5);
        play(r.param("access_token"), s.get("gameId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        return o;
    }

    /** Moves the user's session from another device to this one. */
    private Object move(Req r) {
        JsonObject s = sessions.get(player(r).get("uid").getAsLong());
        if (s == null) throw new Failure(404, "no game to move");
        s.addProperty("clientType", r.param("client_type"));
        return s;
    }

    private Object overInfo(Req r) {
        JsonObject o = new JsonObject();
        boolean online = sessions.values().stream().anyMatch(s -> s.get("serial").getAsString().equals(r.param("serial")));
        o.addProperty("status", online ? 5 : 0);
        o.addProperty("offlineMsg", "The game has ended");
        return o;
    }

    /** A quality or standby option that only members may pick. */
    private Object memberOption(Req r, boolean membersOnly, int code, String msg) {
        session(r);
        if (membersOnly && !isMember(player(r))) throw new Failure(code, msg);
        return null;
    }

    /** How the running game is paid: 1 free, 2 member game for a member. */
    private Object gameDuration(Req r) {
        JsonObject u = player(r), s = sessions.get(u.get("uid").getAsLong()), o = new JsonObject();
        if (s == null) throw new Failure(404, "no game");
        boolean free = "free".equals(game(s.get("gameId").getAsLong()).get("member_type").getAsString());
        o.addProperty("type", free ? 1 : 2);
        o.addProperty("durationMin", u.has("play_time_total") ? u.get("play_time_total").getAsLong() / 60000 : 0);
        return o;
    }

    /** The queue the user's session waits in: its name and the players ahead. */
    private Object channelSize(Req r) {
        JsonObject s = sessions.get(player(r).get("uid").getAsLong()), o = new JsonObject();
        o.addProperty("name", "Players ahead");
        o.addProperty("preSort", s == null ? 0 : s.get("sort").getAsInt());
        return o;
    }

    /** The user's player slots: virtual pads (type 2) until removed, physical ones as last sent; players numbered in slot order. */
    private Object gamepadList(Req r) {
        long uid = user(r).get("uid").getAsLong();
        JsonArray sent = JsonParser.parseString(r.param("gamepadList")).getAsJsonArray();
        JsonArray known = gamepads.computeIfAbsent(uid, k -> new JsonArray()), next = new JsonArray();
        for (JsonElement k : known) if (k.getAsJsonObject().get("type").getAsInt() == 2 || sent.toString().contains("\"gamepadNo\":" + k.getAsJsonObject().get("gamepadNo"))) next.add(k);
        for (JsonElement e : sent) {
            if (next.toString().contains("\"gamepadNo\":" + e.getAsJsonObject().get("gamepadNo"))) continue;
            JsonObject pad = e.getAsJsonObject().deepCopy();
            pad.addProperty("id", nextId++);
            next.add(pad);
        }
        gamepads.put(uid, next);
        return pads(r, p -> false);
    }

    /** Drops the user's pads the test matches (and lets it change them), then answers the list as players. */
    private Object pads(Req r, java.util.function.Predicate<JsonElement> drop) {
        JsonArray known = gamepads.computeIfAbsent(uid(r), k -> new JsonArray()), out = new JsonArray();
        known.asList().removeIf(drop);
        for (JsonElement k : known) {
            JsonObject shown = k.getAsJsonObject().deepCopy();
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

    private static JsonObject sdkData(Req r) {
        return JsonParser.parseString(r.body).getAsJsonObject().getAsJsonObject("data");
    }

    private String layoutKey(Req r) {
        return r.headers.get("Authorization") + "/" + sdkData(r).get("gameId").getAsLong();
    }

    /** Keeps the posted layout (configInfo: its keys as JSON text) as the list of its mode, customKey for mode 1, else customGamePad. */
    private Object saveLayout(Req r) {
        JsonObject d = sdkData(r), layout = layouts.computeIfAbsent(layoutKey(r), k -> new JsonObject());
        layout.add("mode", d.get("mode"));
        layout.add(d.get("mode").getAsInt() == 1 ? "customKey" : "customGamePad", JsonParser.parseString(d.get("configInfo").getAsString()));
        return true;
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
