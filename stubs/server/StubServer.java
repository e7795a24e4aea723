/*
 * Stand-in for the app's server (the "studentService" gateway, the upgrade and avatar file hosts), which
 * cannot be had: a small HTTP server on the JDK's com.sun.net.httpserver + Gson that answers the
 * endpoints the app's Retrofit interfaces call, computing each answer from in-memory state seeded
 * from /server/seed.json. It listens on 127.0.0.1 on a free port.
 *
 * Answers are the app's envelope BaseJson {"code": 200, "msg": …, "data": …}; business errors keep
 * HTTP 200 with another code; authorised routes answer HTTP 401 without a valid "Authorization"
 * token (the app's BaseNetProvider turns 401 into its expired-login error).
 *
 * Start: StubServer.start() (tests, start command), or `main` (prints the URLs, runs until killed).
 * Point the app at it with ApiSettings.useServer(server) before App starts.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Every module's endpoints, registered in this one place. */
    static final Module[] MODULES = {
            new UserModule(),
            new MainModule(),
            new SelectSchoolModule(),
            new UiModule(),
            new AppointModule(),
            new LiveModule(),
            new LiveRoomModule(),
            new LiveFileModule(),
            new AdjustModule(),
            new Course1v1Module(),
            new ImModule(),
    };

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Routes routes = new Routes();

    private StubServer(int port) throws IOException {
        state = State.fromSeed();
        for (Module m : MODULES) m.register(routes, state);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh seeded state on a free port of 127.0.0.1. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts on the given port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        for (Module m : MODULES) m.stop(state);
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root, "http://127.0.0.1:PORT/": the app's BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** "http://127.0.0.1:PORT/studentService/": the app's APP_DOMAIN. */
    public String appDomain() {
        return baseUrl() + Routes.APP;
    }

    /** The live rooms' MQTT broker, "tcp://127.0.0.1:PORT" (started on first use). */
    public String liveBroker() {
        return "tcp://127.0.0.1:" + LiveModule.brokerPort();
    }

    public State state() {
        return state;
    }

    /** The last SMS code "sent" to the phone (the stand-in's SMS outbox), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            List<String> sent = state.smsOutbox.get(phone);
            return sent == null || sent.isEmpty() ? null : sent.get(sent.size() - 1);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: BASE_URL " + s.baseUrl() + "  APP_DOMAIN " + s.appDomain());
        Thread.currentThread().join();
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        byte[] file = null;
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> params = new HashMap<>();
            Routes.Route route = routes.find(ex.getRequestMethod(), path, params);
            if (route == null) {
                status = 404;
                out = envelope(404, "接口不存在: " + path, null);
            } else {
                String token = ex.getRequestHeaders().getFirst("Authorization");
                JsonObject student = null;
                synchronized (state) {
                    if (token != null && state.sessions.containsKey(token)) {
                        student = state.find("students", "stuId", state.sessions.get(token));
                    }
                }
                if (route.auth && student == null) {
                    status = 401;
                    out = envelope(401, "登录已过期,请重新登录!", null);
                } else {
                    Call call = new Call(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                            params, body(ex.getRequestBody()), student, token);
                    Object data;
                    synchronized (state) {
                        data = route.handler.handle(call);
                    }
                    if (route.raw && data instanceof byte[]) file = (byte[]) data;
                    out = file != null ? null : route.raw ? GSON.toJson(data) : envelope(200, "操作成功", data);
                }
            }
        } catch (Call.Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = envelope(500, "服务器错误: " + e, null);
        }
        byte[] bytes = file != null ? file : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonElement d = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        o.add("data", d);
        return GSON.toJson(o);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return Collections.emptyMap();
        Map<String, String> q = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    private static String body(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
