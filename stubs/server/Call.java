/*
 * Stand-in for the app's server (no registry serves it): one request as a handler sees it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public final class Call {
    /** A business error: answered with HTTP 200 and {@code {"code": code, "msg": msg}}. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(String msg) {
            this(500, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final String method;
    public final String path;
    final Map<String, String> query;
    final Map<String, String> params;
    final String body;
    /** The logged-in student's row for authorised routes, else null. */
    public final JsonObject student;
    public final String token;

    Call(String method, String path, Map<String, String> query, Map<String, String> params,
         String body, JsonObject student, String token) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.params = params;
        this.body = body;
        this.student = student;
        this.token = token;
    }

    /** A query parameter, or "" when absent. */
    public String query(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    public int queryInt(String name, int def) throws Fail {
        return toInt(name, query.get(name), def);
    }

    /** A {name} segment of the route's path. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int paramInt(String name) throws Fail {
        return toInt(name, params.get(name), 0);
    }

    /** The body as a JSON object. */
    public JsonObject json() throws Fail {
        try {
            JsonElement e = JsonParser.parseString(body == null ? "" : body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Fail(400, "请求数据格式错误");
    }

    private static int toInt(String name, String v, int def) throws Fail {
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + name);
        }
    }
}
