/*
 * Stand-in for the app's server (the endpoints of retrofit.ApiService), for the tests and the start.
 * An HTTP server on 127.0.0.1 that keeps users, tokens, balances, today's task counts, credit and
 * redemption history and support tickets in memory only. Its settings and catalogue (tasks with
 * points, the registration reply's tag/advertise/app_setting sections, gift cards, more apps, FAQ)
 * come from stub-server.json; a task's daily limit is the `tag` value named by its limit_key.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final int PORT = 8080;
    /** Flags the app reads that no task of the catalogue counts: always 0. */
    private static final String[] IDLE_FLAGS = {"spin", "vocuballary", "click_ad", "gk"};
    /** Flags the app reads with optInt; the others go as strings of counts. */
    private static final List<String> INT_FLAGS = Arrays.asList("math", "gk", "fb_page_like");
    private static final String TASK_INSTALL = "8", TASK_FRIEND = "9";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static StubServer running;

    private final JsonObject data = load();
    private final JsonObject tag = data.getAsJsonObject("tag");
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, BiFunction<User, JsonObject, JsonObject>> routes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Random random = new Random();
    private final String auth;
    private int nextId = 1;

    private static class User {
        final JsonObject profile = new JsonObject(); // the registration reply's `user`
        final String token = UUID.randomUUID().toString();
        double net, total, redeemed;
        String day = "";
        final Map<String, Integer> counts = new HashMap<>(); // today's count per flag
        final Set<String> packages = new HashSet<>();
        final JsonArray credits = new JsonArray(), redeems = new JsonArray(), tickets = new JsonArray();

        String get(String key) {
            return profile.get(key).getAsString();
        }
    }

    private StubServer() {
        JsonObject settings = data.getAsJsonObject("settings");
        String user = settings.get("api_user").getAsString(), secret = settings.get("api_secret").getAsString();
        auth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + secret).getBytes(UTF_8));
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            tasks.put(t.get("id").getAsString(), t);
            if (t.has("setting")) { // the app shows these points from app_setting
                data.getAsJsonObject("app_setting").addProperty(t.get("setting").getAsString(), t.get("points").getAsString());
            }
        }
        route("userauthentication/users/users_post/", (u, in) -> register(in));
        route("moreapp/users/users_post/", (u, in) -> reply(true, "Success", "data", data.get("moreapps")));
        route("tagpoint/users/users_post/", (u, in) -> addPoint(u, str(in, "tagId"), null));
        route("package/users/users_post/", (u, in) -> addPoint(u, TASK_INSTALL, str(in, "PackageId")));
        route("parentpoint/users/users_post/", (u, in) -> parentPoint(u, str(in, "parentCode")));
        route("giftcard/users/users_post/", (u, in) -> reply(true, "Success", "giftcard", data.get("giftcards")));
        route("redeem/users/users_post/", this::redeem);
        route("redeemhistory/users/users_post/", (u, in) -> reply(true, "Success", "data", u.redeems));
        route("tagpoint_history/users/users_post/", (u, in) -> reply(true, "Success", "data", u.credits));
        route("myfriend/users/users_post/", (u, in) -> reply(true, "Success", "data", friends(u)));
        route("Faq/users/user_post", (u, in) -> reply(true, "Success", "data", data.get("faq")));
        route("support/users/users_post/", (u, in) -> support(u, str(in, "message")));
        route("support_history/users/users_post/", (u, in) -> reply(true, "Success", "data", u.tickets));
    }

    /** Starts the server once per JVM on 127.0.0.1:8080; later calls return the same instance. */
    public static synchronized StubServer start() {
        if (running == null) {
            StubServer server = new StubServer();
            // A Robolectric sandbox loads its own copy of this class: only the first copy listens.
            if (System.getProperty("stubserver.listening") == null) {
                server.listen(PORT);
                System.setProperty("stubserver.listening", String.valueOf(PORT));
            }
            running = server;
        }
        return running;
    }

    /** Runs it by itself: {@code java stubserver.StubServer [port]}. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new StubServer().listen(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }

    private void listen(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", this::handle);
            http.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject load() {
        InputStream in = StubServer.class.getResourceAsStream("/stub-server.json");
        try (Reader r = new InputStreamReader(in != null ? in : new FileInputStream("stubs/server/stub-server.json"), UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void route(String path, BiFunction<User, JsonObject, JsonObject> handler) {
        routes.put("/" + path, handler);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            if (!auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.sendResponseHeaders(401, -1);
                return;
            }
            String path = ex.getRequestURI().getPath();
            BiFunction<User, JsonObject, JsonObject> handler = routes.get(path);
            if (handler == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            JsonElement body = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), UTF_8));
            JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            User u = user(in);
            boolean open = path.startsWith("/userauthentication/") || path.startsWith("/moreapp/");
            byte[] out = (u == null && !open ? reply(false, "Invalid token") : handler.apply(u, in)).toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            ex.sendResponseHeaders(400, -1); // not JSON, or a key of the wrong shape
        } finally {
            ex.close();
        }
    }

    private JsonObject register(JsonObject in) {
        String deviceId = str(in, "deviceId");
        if (deviceId.isEmpty()) return reply(false, "deviceId is required");
        User u = find("deviceId", deviceId);
        if (u == null) {
            u = new User();
            u.profile.addProperty("id", users.size() + 1);
            for (String key : new String[]{"firstName", "lastName", "mailId", "ipAdd", "imeiAdd", "deviceId", "androidId"}) {
                u.profile.addProperty(key, str(in, key));
            }
            u.profile.addProperty("unique_id", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            u.profile.addProperty("mobileNo", "");
            u.profile.addProperty("country", "");
            u.profile.addProperty("userInvitationCode", newInvitationCode());
            u.profile.addProperty("userParentCode", "");
            users.add(u);
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", u.token);
        JsonObject d = new JsonObject();
        d.add("user", u.profile);
        d.add("token", token);
        d.add("balance", balance(u));
        d.add("flag", flags(u));
        for (String key : new String[]{"tag", "advertise", "app_setting"}) d.add(key, data.get(key));
        return reply(true, "Welcome", "data", d);
    }

    /** Credits task tagId once more today if its limit allows; pkg (app installs only) counts once per user. */
    private JsonObject addPoint(User u, String tagId, String pkg) {
        JsonObject t = tasks.get(tagId);
        String refusal = t == null ? "Unknown task"
                : pkg != null && pkg.isEmpty() ? "PackageId is required"
                : pkg != null && u.packages.contains(pkg) ? "This app was already counted"
                : count(u, t) >= limit(t) ? "Today's limit for " + t.get("name").getAsString() + " is reached"
                : null;
        if (refusal == null) {
            double points = t.get("points").getAsDouble();
            u.net += points;
            u.total += points;
            today(u).merge(flag(t), 1, Integer::sum);
            if (pkg != null) u.packages.add(pkg);
            JsonObject row = row("id");
            row.addProperty("uniqueId", u.get("unique_id"));
            row.add("tagId", t.get("id"));
            row.addProperty("tagName", t.get("name").getAsString());
            row.add("tagCredit", t.get("points"));
            u.credits.add(row);
        }
        return pointReply(u, refusal == null, refusal != null ? refusal : "You earned " + t.get("points").getAsString() + " credits");
    }

    /** Task replies carry the balance and today's flags, refusals too. */
    private JsonObject pointReply(User u, boolean response, String message) {
        JsonObject d = new JsonObject();
        d.add("balance", balance(u));
        d.add("flag", flags(u));
        return reply(response, message, "data", d);
    }

    private JsonObject parentPoint(User u, String code) {
        User parent = code.isEmpty() ? null : find("userInvitationCode", code);
        String refusal = parent == null ? "Invalid friend code"
                : parent == u ? "You cannot use your own code"
                : !u.get("userParentCode").isEmpty() ? "You have already used a friend code"
                : null;
        if (refusal != null) return pointReply(u, false, refusal);
        JsonObject r = addPoint(u, TASK_FRIEND, null);
        if (r.get("response").getAsBoolean()) u.profile.addProperty("userParentCode", code);
        return r;
    }

    private JsonObject redeem(User u, JsonObject in) {
        JsonObject card = null;
        for (JsonElement e : data.getAsJsonArray("giftcards")) {
            if (e.getAsJsonObject().get("tag_id").getAsString().equals(str(in, "giftCardId"))) card = e.getAsJsonObject();
        }
        boolean paytm = card != null && card.get("card_type").getAsString().equals("0");
        String refusal = card == null ? "Unknown gift card"
                : str(in, "firstName").isEmpty() ? "Please enter your first name"
                : str(in, paytm ? "paytm" : "paypal").isEmpty() ? (paytm ? "Please enter your Paytm number" : "Please enter your PayPal email")
                : u.net < card.get("point").getAsDouble() ? "You have not enough balance"
                : null;
        if (refusal == null) {
            u.net -= card.get("point").getAsDouble();
            u.redeemed += card.get("point").getAsDouble();
            JsonObject h = row("history_id");
            h.addProperty("unique_id", u.get("unique_id"));
            h.addProperty("first_name", str(in, "firstName"));
            h.addProperty("last_name", str(in, "lastName"));
            h.addProperty("card_type", card.get("card_type").getAsString());
            h.addProperty("paytm", str(in, "paytm"));
            h.addProperty("paypal", str(in, "paypal"));
            h.addProperty("price", card.get("price").getAsString());
            h.addProperty("point", card.get("point").getAsString());
            h.addProperty("status", "Pending");
            h.addProperty("gift_card_name", card.get("name").getAsString());
            h.addProperty("Reason", "");
            u.redeems.add(h);
        }
        String message = refusal != null ? refusal : "Your redeem request is received, it will be paid soon";
        return reply(refusal == null, message, "data", balance(u));
    }

    private JsonArray friends(User u) {
        JsonArray a = new JsonArray();
        for (User f : users) {
            if (f.get("userParentCode").equals(u.get("userInvitationCode"))) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"mailId", "firstName", "lastName"}) o.addProperty(key, f.get(key));
                a.add(o);
            }
        }
        return a;
    }

    private JsonObject support(User u, String message) {
        if (message.isEmpty()) return reply(false, "Please write your message");
        JsonObject t = row("id");
        t.addProperty("message", message);
        t.addProperty("reply", "");
        t.addProperty("status", "Open");
        u.tickets.add(t);
        return reply(true, "Your ticket is raised, we will reply soon");
    }

    private User user(JsonObject in) {
        for (User u : users) {
            if (u.token.equals(str(in, "token")) && (!in.has("uniqueId") || u.get("unique_id").equals(str(in, "uniqueId")))) return u;
        }
        return null;
    }

    private User find(String key, String value) {
        for (User u : users) if (u.get(key).equals(value)) return u;
        return null;
    }

    private String newInvitationCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(random.nextInt(chars.length())));
            code = b.toString();
        } while (find("userInvitationCode", code) != null);
        return code;
    }

    /** A history row with a new id and today's date. */
    private JsonObject row(String idKey) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, nextId++);
        o.addProperty("date", LocalDateTime.now().format(DATE));
        return o;
    }

    private Map<String, Integer> today(User u) {
        String day = LocalDate.now().toString();
        if (!day.equals(u.day)) {
            u.day = day;
            u.counts.clear();
        }
        return u.counts;
    }

    private int count(User u, JsonObject task) {
        return today(u).getOrDefault(flag(task), 0);
    }

    private int limit(JsonObject task) {
        return tag.get(task.get("limit_key").getAsString()).getAsInt();
    }

    private static String flag(JsonObject task) {
        return task.get("flag").getAsString();
    }

    private JsonObject flags(User u) {
        JsonObject f = new JsonObject();
        for (String key : IDLE_FLAGS) putCount(f, key, 0);
        for (JsonObject t : tasks.values()) putCount(f, flag(t), count(u, t));
        JsonObject install = tasks.get(TASK_INSTALL);
        f.addProperty("todays_task", count(u, install) >= limit(install) ? "1" : "0");
        return f;
    }

    private static void putCount(JsonObject f, String key, int n) {
        if (INT_FLAGS.contains(key)) f.addProperty(key, n);
        else f.addProperty(key, String.valueOf(n));
    }

    private static JsonObject balance(User u) {
        JsonObject b = new JsonObject();
        b.addProperty("net_balance", num(u.net));
        b.addProperty("totalbalance", num(u.total));
        b.addProperty("redeem_balance", num(u.redeemed));
        return b;
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject reply(boolean response, String message, Object... keyValues) {
        JsonObject r = new JsonObject();
        r.addProperty("response", response);
        r.addProperty("message", message);
        for (int i = 0; i < keyValues.length; i += 2) r.add((String) keyValues[i], (JsonElement) keyValues[i + 1]);
        return r;
    }
}
