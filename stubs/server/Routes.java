/*
 * Stand-in for the app's server (no registry serves it): the route table. Paths are relative to
 * the server's root; APP is the prefix of the app's APP_DOMAIN ("…/studentService/").
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Routes {
    /** Path of APP_DOMAIN under the server's root. */
    public static final String APP = "studentService/";

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final boolean raw;
        final Handler handler;

        Route(String method, String path, boolean auth, boolean raw, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.auth = auth;
            this.raw = raw;
            this.handler = handler;
        }

        /** The {name} values when the path matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A GET that needs the log-in token (HTTP 401 without it). */
    public void get(String path, Handler h) {
        routes.add(new Route("GET", path, true, false, h));
    }

    /** A POST that needs the log-in token. */
    public void post(String path, Handler h) {
        routes.add(new Route("POST", path, true, false, h));
    }

    /** A GET open to anyone (log-in, SMS code). */
    public void open(String path, Handler h) {
        routes.add(new Route("GET", path, false, false, h));
    }

    /** A POST open to anyone (the IM server's endpoints, which carry their account in the request). */
    public void openPost(String path, Handler h) {
        routes.add(new Route("POST", path, false, false, h));
    }

    /** A GET open to anyone whose answer is written as it is, without the envelope (plain files). */
    public void file(String path, Handler h) {
        routes.add(new Route("GET", path, false, true, h));
    }

    /**
     * A route whose answer is written as it is, with no envelope and no log-in check of the app:
     * a service with its own envelope and tokens (the live API).
     */
    public void raw(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, true, h));
    }

    Route find(String method, String path, Map<String, String> params) {
        String[] parts = path.split("/", -1);
        for (Route r : routes) {
            Map<String, String> m = r.match(method, parts);
            if (m != null) {
                params.putAll(m);
                return r;
            }
        }
        return null;
    }
}
