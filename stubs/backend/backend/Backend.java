package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands for the app's own backend, the server behind api2/SportyApi and api2/ShopMessageApi, which
 * can't be had here. A small working replacement on a loopback port: its in-memory state (State) is
 * seeded from seed.json, and each endpoint computes its answer from the request and that state, in
 * the JSON shape the app's beans read. The app reaches it through the system property
 * sportydy.api.url (api2/ApiConfig).
 *
 * Two answer families, as the beans read them: ERRNO is {errno, errmsg, data} with errno 0 for
 * success; SUCCESS is {success, message, result}. A route marked LOGIN needs the X-Ydy-Token header
 * of a session (and a uid header, when sent, of the same user); without it the answer carries errno
 * 501 or httpStatusCode 501, which the app's TokenInterceptor takes for "not logged in".
 *
 * Adding an endpoint: one line in an area's *Routes class, e.g.
 *     b.get("api/shop/home/config", SUCCESS, OPEN, c -> payload);
 * the handler returns the data/result payload (a JsonElement, a Map, a List or null) or throws
 * Refused. Strings of the answer may say {base} for this server's URL; /img/NAME.png answers a
 * plain picture, for the image URLs of the seed; /uploads/ID.EXT answers an uploaded file.
 *
 * Started in-process by the tests (start()), or as its own process: main([port]) prints the URL.
 */
public final class Backend {

    public enum Env { ERRNO, SUCCESS }

    public static final boolean OPEN = false;
    public static final boolean LOGIN = true;

    public interface Handler {
        Object handle(Call call);
    }

    /** Thrown by a handler: the request is refused with this message (and errno). */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(String message) {
            this(1, message);
        }

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form and the top level of a JSON body) and its user. */
    public static final class Call {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json = new JsonObject();
        /** The login headers the app adds (CommonHeaderInterceptor), or null. */
        public String token, uid;
        /** The logged-in user (a row of the users table), or null. */
        public JsonObject user;
        /** The request body as sent, and its Content-Type. */
        public byte[] body;
        public String type;

        public String param(String name) {
            return params.get(name);
        }

        /** The parameter, refused when missing or empty. */
        public String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new Refused(name + "不能为空");
            return value;
        }

        public int intParam(String name, int orElse) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? orElse : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Refused(name + "格式错误");
            }
        }
    }

    private record Route(Env env, boolean login, Handler handler) {
    }

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;

    public Backend(State state) {
        this.state = state;
        HomeRoutes.register(this);
        UserRoutes.register(this);
        OrderRoutes.register(this);
        AccountRoutes.register(this);
        CartRoutes.register(this);
        ShopOrderRoutes.register(this);
        CouponRoutes.register(this);
        HomePageRoutes.register(this);
        NewsRoutes.register(this);
        MatchRoutes.register(this);
        TravelRoutes.register(this);
        HotelRoutes.register(this);
        PayRoutes.register(this);
        ShopRoutes.register(this);
        FlightRoutes.register(this);
        InvoiceRoutes.register(this);
    }

    public void get(String path, Env env, boolean login, Handler handler) {
        routes.put("GET " + path.replaceFirst("^/", ""), new Route(env, login, handler));
    }

    public void post(String path, Env env, boolean login, Handler handler) {
        routes.put("POST " + path.replaceFirst("^/", ""), new Route(env, login, handler));
    }

    public static Backend start() {
        return start(0);
    }

    /** Starts on the given loopback port (0: a free one). */
    public static Backend start(int port) {
        Backend backend = new Backend(State.load());
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening at " + backend.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of the named members of a row (those it has). */
    public static JsonObject pick(JsonObject row, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            if (row.has(name)) out.add(name, row.get(name).deepCopy());
        }
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("img/")) {
                out = picture(path);
                type = "image/png";
            } else if (path.startsWith("download/")) {
                out = HomeRoutes.apk(state, path);
                type = "application/vnd.android.package-archive";
            } else if (path.startsWith("uploads/")) {
                out = UserRoutes.uploaded(state, path);
                type = java.util.Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else {
                Route route = routes.get(exchange.getRequestMethod() + " " + path);
                Object answer;
                if (route == null) {
                    status = 404;
                    System.out.println("[backend] no endpoint: " + exchange.getRequestMethod() + " " + path);
                    answer = refusal(Env.ERRNO, 404, "no such endpoint: " + path);
                } else {
                    answer = answer(route, call(exchange, body));
                }
                out = gson.toJson(answer).replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(refusal(Env.ERRNO, 500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Object answer(Route route, Call call) {
        synchronized (state) {
            call.user = state.userByToken(call.token);
            if (call.user != null && call.uid != null && !call.uid.equals(call.user.get("id").getAsString())) {
                call.user = null;
            }
            if (route.login && call.user == null) {
                Map<String, Object> out = refusal(route.env, 501, "用户未登录！");
                if (route.env == Env.SUCCESS) out.put("httpStatusCode", 501);
                return out;
            }
            Object payload;
            try {
                payload = route.handler.handle(call);
            } catch (Refused e) {
                return refusal(route.env, e.code, e.getMessage());
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (route.env == Env.ERRNO) {
                out.put("errno", 0);
                out.put("errmsg", "成功");
                out.put("data", payload);
            } else {
                out.put("success", true);
                out.put("message", "成功");
                out.put("result", payload);
            }
            return out;
        }
    }

    private static Map<String, Object> refusal(Env env, int code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (env == Env.ERRNO) {
            out.put("errno", code);
            out.put("errmsg", message);
        } else {
            out.put("success", false);
            out.put("message", message);
        }
        return out;
    }

    /**
     * The request's parameters (query, form body, the top-level values of a JSON body) and login
     * headers.
     */
    private static Call call(HttpExchange exchange, byte[] body) {
        Call call = new Call();
        decode(exchange.getRequestURI().getRawQuery(), call.params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(text, call.params);
        } else if (type.startsWith("application/json") && !text.isBlank()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                call.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : call.json.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        call.params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        call.body = body;
        call.type = type;
        call.token = exchange.getRequestHeaders().getFirst("X-Ydy-Token");
        call.uid = exchange.getRequestHeaders().getFirst("uid");
        return call;
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A plain 320x160 picture, its colour taken from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f)));
        graphics.fillRect(0, 0, 320, 160);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
