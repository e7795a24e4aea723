/*
 * Stand-in for the app's IM server (no registry serves it): the endpoints of
 * com.pelvavex.live.im.api.OIMApi under "im/" (OIMAPIConstants.HOST = baseUrl + "im/"), in the IM's
 * envelope {code, msg, data}; the long connection as a WebSocket (Java-WebSocket) on another free
 * port of 127.0.0.1; and an upload host (JDK HttpServer, a third port) for chat images and files.
 *
 * Accounts: students "0_<stuId>", teachers "1_<id>" (the seed's students and teachers), the study
 * helper "2_0". A student logs in (POST v1/user) with the app's log-in token that UserModule
 * issued (or its last 200 characters, as the app sends it) and gets an IM token for the long
 * connection; a new connection of the same account kicks the older one out (8002).
 * State: table "imMessages" (one row per message, in the form of OIMMsgBody; the seed's rows need
 * only msg_from, msg_to, msg_type, msg and send_time) and table "imSessions" (one row per owner and
 * peer: unread number, pinned). msg_seq is one counter for the whole server, so it orders messages
 * across sessions too; it is the send time in ms (one more when that time is taken), which the chat
 * shows as the message's time. Table "imDevices": the vendor push registrations (one row per device:
 * accid, deviceid, device_type, vendor, token), made by v1/devices/register, removed by
 * v1/devices/unregister.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

final class ImModule implements Module {
    static final String PREFIX = "im/";
    /** the study helper's account */
    static final String HELPER = "2_0";
    /** codes of com.pelvavex.live.im.bean.OIMCode */
    static final int NO_USER = 5002, TOKEN_INVALID = 5003, SEND_NULL = 5024, KICK = 8002;
    private static final int PAGE = 20;

    private static final Map<State, Hub> HUBS = new IdentityHashMap<>();

    @Override
    public void register(Routes r, State s) {
        Hub hub = new Hub(s);
        synchronized (HUBS) {
            HUBS.put(s, hub);
        }
        r.open(PREFIX + "v1/settings", c -> hub.settings());
        r.openPost(PREFIX + "v1/user", c -> hub.login(form(c)));
        r.open(PREFIX + "v1/getRecentSessions", c -> hub.recent(hub.account(c.query("accid"))));
        r.openPost(PREFIX + "v1/sendMsg", c -> hub.send(c.json(), false));
        r.openPost(PREFIX + "v1/sendBatchMsg", c -> hub.send(c.json(), true));
        r.open(PREFIX + "v1/getSessionHistoryMsg", c -> hub.history(hub.account(c.query("from")),
                hub.account(c.query("to")), c.query("msg_seq").isEmpty() ? 0 : Long.parseLong(c.query("msg_seq"))));
        r.open(PREFIX + "v1/getSessionUnreadMsg", c -> hub.unread(hub.account(c.query("from")), hub.account(c.query("to"))));
        r.openPost(PREFIX + "v1/markMsgRead", c -> {
            JsonObject mark = c.json();
            return hub.markRead(hub.account(State.str(mark, "from")), hub.account(State.str(mark, "to")), State.time(mark, "time"));
        });
        r.open(PREFIX + "v1/uploadToken", c -> hub.uploadToken());
        r.open(PREFIX + "v1/getUserUnreadNumber", c -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", hub.unreadTotal(hub.account(c.query("accid"))));
            return count;
        });
        r.openPost(PREFIX + "v1/setSessionTop", c -> hub.top(form(c), true));
        r.openPost(PREFIX + "v1/cancelSessionTop", c -> hub.top(form(c), false));
        r.openPost(PREFIX + "v1/devices/register", c -> hub.device(c.json(), true));
        r.openPost(PREFIX + "v1/devices/unregister", c -> hub.device(c.json(), false));
    }

    @Override
    public void stop(State s) {
        Hub hub;
        synchronized (HUBS) {
            hub = HUBS.remove(s);
        }
        if (hub != null) hub.stop();
    }

    /** A form-encoded body. */
    static Map<String, String> form(Call c) throws Exception {
        Map<String, String> out = new HashMap<>();
        if (c.body == null || c.body.isEmpty()) return out;
        for (String pair : c.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** One server's IM: its state, tokens, connections and hosts. Every method runs under the state's lock. */
    static final class Hub {
        private final State s;
        private final Gson gson = new Gson();
        private final SecureRandom random = new SecureRandom();
        /** IM token → account */
        private final Map<String, String> tokens = new HashMap<>();
        /** upload tokens */
        private final List<String> uploads = new ArrayList<>();
        private final Map<String, byte[]> files = new HashMap<>();
        /** account → its open long connection */
        private final Map<String, WebSocket> online = new HashMap<>();
        private final Ws ws;
        private final HttpServer fileHost;
        private long seq;

        Hub(State s) {
            this.s = s;
            seedMessages();
            ws = new Ws();
            ws.start();
            try {
                if (!ws.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("IM WebSocket did not start");
                fileHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (InterruptedException | IOException e) {
                throw new IllegalStateException(e);
            }
            fileHost.createContext("/", this::serveFile);
            fileHost.start();
        }

        void stop() {
            fileHost.stop(0);
            try {
                ws.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        /** Seeded messages get their ids, seq (in time order), formatted time and unread counts. */
        private void seedMessages() {
            List<JsonObject> rows = s.rows("imMessages");
            rows.sort((a, b) -> Long.compare(State.time(a, "send_time"), State.time(b, "send_time")));
            for (JsonObject row : rows) {
                long time = State.time(row, "send_time");
                String from = State.str(row, "msg_from"), to = State.str(row, "msg_to");
                fill(row, from, to, time);
                JsonObject session = session(to, from);
                session.addProperty("unread_number", State.num(session, "unread_number", 0) + 1);
                session(from, to);
            }
        }

        private void fill(JsonObject row, String from, String to, long time) {
            seq = Math.max(seq + 1, time);
            row.addProperty("session_id", sessionId(from, to));
            row.addProperty("msg_id", "m" + seq);
            row.addProperty("version", 1);
            row.addProperty("msg_seq", seq);
            row.addProperty("msg_scope", 1);
            row.addProperty("send_state", 0);
            row.addProperty("time_ms", time);
            row.addProperty("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        }

        static String sessionId(String a, String b) {
            return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        }

        /** The account if it is known, else 5002. */
        String account(String accid) throws Call.Fail {
            boolean known = HELPER.equals(accid)
                    || accid != null && accid.startsWith("0_") && s.find("students", "stuId", accid.substring(2)) != null
                    || accid != null && accid.startsWith("1_") && s.find("teachers", "id", accid.substring(2)) != null;
            if (!known) throw new Call.Fail(NO_USER, "用户不存在");
            return accid;
        }

        /** The owner's row for the session with the peer, created when absent. */
        private JsonObject session(String owner, String to) {
            for (JsonObject row : s.rows("imSessions")) {
                if (owner.equals(State.str(row, "owner")) && to.equals(State.str(row, "to"))) return row;
            }
            JsonObject row = new JsonObject();
            row.addProperty("owner", owner);
            row.addProperty("to", to);
            row.addProperty("session_id", sessionId(owner, to));
            row.addProperty("unread_number", 0);
            row.addProperty("is_top", false);
            return s.insert("imSessions", row);
        }

        /** The session's messages, newest first. */
        private List<JsonObject> messages(String sessionId) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.rows("imMessages")) {
                if (sessionId.equals(State.str(m, "session_id"))) out.add(m);
            }
            out.sort((a, b) -> Long.compare(State.time(b, "msg_seq"), State.time(a, "msg_seq")));
            return out;
        }

        private static JsonObject body(JsonObject message) {
            JsonObject body = message.deepCopy();
            body.remove("id");
            body.remove("time_ms");
            return body;
        }

        Object settings() {
            JsonObject o = new JsonObject();
            o.addProperty("server_ip", "127.0.0.1");
            o.addProperty("server_port_kcp", 0);
            o.addProperty("server_port_ws", ws.getPort());
            o.addProperty("server_port_wss", 0);
            o.addProperty("app_id", "postgrad-student");
            o.addProperty("connection_type", "websocket");
            o.addProperty("tls", "disable");
            return o;
        }

        /** POST v1/user: accid + the app's log-in token → OIMUserBean with an IM token. */
        Object login(Map<String, String> form) throws Call.Fail {
            String accid = account(form.get("accid"));
            String token = form.get("token");
            boolean valid = false;
            if (accid.startsWith("0_") && token != null && !token.isEmpty()) {
                for (Map.Entry<String, String> e : s.sessions.entrySet()) {
                    String k = e.getKey();
                    if (accid.substring(2).equals(e.getValue()) && (k.equals(token) || k.length() > 200 && k.endsWith(token))) valid = true;
                }
            }
            if (!valid) throw new Call.Fail(TOKEN_INVALID, "Token失效");
            String imToken = new BigInteger(130, random).toString(32);
            tokens.put(imToken, accid);
            JsonObject user = new JsonObject();
            user.addProperty("accid", accid);
            user.addProperty("token", imToken);
            return user;
        }

        /** GET v1/getRecentSessions: pinned first, then by the last message, newest first. */
        Object recent(String accid) {
            List<JsonObject> sessions = new ArrayList<>();
            for (JsonObject row : s.rows("imSessions")) {
                if (!accid.equals(State.str(row, "owner"))) continue;
                List<JsonObject> messages = messages(State.str(row, "session_id"));
                if (messages.isEmpty()) continue;
                JsonObject session = new JsonObject();
                State.copy(row, session, "unread_number", "session_id", "to", "is_top");
                session.addProperty("type", 1);
                session.add("send_time", messages.get(0).get("send_time"));
                session.add("last_msg", body(messages.get(0)));
                sessions.add(session);
            }
            sessions.sort((a, b) -> {
                boolean ta = a.get("is_top").getAsBoolean(), tb = b.get("is_top").getAsBoolean();
                if (ta != tb) return ta ? -1 : 1;
                return Long.compare(State.time(b.getAsJsonObject("last_msg"), "msg_seq"), State.time(a.getAsJsonObject("last_msg"), "msg_seq"));
            });
            JsonObject out = new JsonObject();
            out.add("sessions", gson.toJsonTree(sessions));
            return out;
        }

        /** POST v1/sendMsg / sendBatchMsg (OIMMsgSendInfo): stored, pushed to both sides → MsgSendResponseBean. */
        Object send(JsonObject info, boolean batch) throws Call.Fail {
            String from = account(State.str(info, "msg_from"));
            String toIds = State.str(info, batch ? "msg_to_ids" : "msg_to");
            JsonElement content = info.get("msg");
            if (toIds == null || content == null || !content.isJsonObject()) throw new Call.Fail(SEND_NULL, "发送消息为空");
            String text = State.str(content.getAsJsonObject(), "msg");
            String url = State.str(content.getAsJsonObject(), "url");
            if ((text == null || text.trim().isEmpty()) && (url == null || url.isEmpty())) throw new Call.Fail(SEND_NULL, "发送消息为空");
            List<String> targets = new ArrayList<>();
            for (String to : toIds.split(",")) targets.add(account(to.trim()));
            JsonObject first = null;
            for (String to : targets) {
                JsonObject row = new JsonObject();
                State.copy(info, row, "msg_from", "msg_type", "msg", "ext", "tid");
                row.addProperty("msg_to", to);
                fill(row, from, to, System.currentTimeMillis());
                s.insert("imMessages", row);
                JsonObject peer = session(to, from);
                peer.addProperty("unread_number", State.num(peer, "unread_number", 0) + 1);
                session(from, to);
                JsonObject frame = new JsonObject();
                frame.addProperty("cmd", "msg");
                JsonObject msg = new JsonObject();
                msg.addProperty("type", State.num(info, "type", 1));
                msg.add("body", body(row));
                frame.add("data", msg);
                push(to, frame);
                push(from, frame);
                if (first == null) first = row;
            }
            JsonObject result = new JsonObject();
            State.copy(first, result, "session_id", "msg_id", "msg_seq", "send_time");
            return result;
        }

        private void push(String accid, JsonObject frame) {
            WebSocket conn = online.get(accid);
            if (conn != null && conn.isOpen()) conn.send(frame.toString());
        }

        /** GET v1/getSessionHistoryMsg: a page of the session before msg_seq (0 = the newest), newest first. */
        Object history(String from, String to, long before) {
            JsonArray list = new JsonArray();
            for (JsonObject m : messages(sessionId(from, to))) {
                if (before > 0 && State.time(m, "msg_seq") >= before) continue;
                if (list.size() == PAGE) break;
                list.add(body(m));
            }
            JsonObject out = new JsonObject();
            out.addProperty("version", 1);
            out.add("msg_list", list);
            return out;
        }

        /** GET v1/getSessionUnreadMsg: the unread messages from the peer, newest first. */
        Object unread(String from, String to) {
            int n = State.num(session(from, to), "unread_number", 0);
            JsonArray list = new JsonArray();
            long lastRead = 0;
            for (JsonObject m : messages(sessionId(from, to))) {
                if (!to.equals(State.str(m, "msg_from"))) continue;
                if (list.size() < n) list.add(body(m));
                else if (lastRead == 0) lastRead = State.time(m, "msg_seq");
            }
            JsonObject out = new JsonObject();
            out.addProperty("version", 1);
            out.addProperty("lrms", String.valueOf(lastRead));
            out.add("msg_list", list);
            return out;
        }

        /** POST v1/markMsgRead: what the peer sent until time is read; later ones stay unread. */
        Object markRead(String from, String to, long time) {
            int unread = 0;
            for (JsonObject m : messages(sessionId(from, to))) {
                if (to.equals(State.str(m, "msg_from")) && State.time(m, "time_ms") > time) unread++;
            }
            session(from, to).addProperty("unread_number", unread);
            return null;
        }

        int unreadTotal(String accid) {
            int total = 0;
            for (JsonObject row : s.rows("imSessions")) {
                if (accid.equals(State.str(row, "owner"))) total += State.num(row, "unread_number", 0);
            }
            return total;
        }

        Object top(Map<String, String> form, boolean top) throws Call.Fail {
            session(account(form.get("accid")), account(form.get("to"))).addProperty("is_top", top);
            return null;
        }

        /**
         * POST v1/devices/register | unregister (ZGLPushHttpBean): a device holds one registration
         * (the latest account, vendor and token); unregister removes the device's row if it is the
         * account's.
         */
        Object device(JsonObject info, boolean register) throws Call.Fail {
            String accid = account(State.str(info, "accid"));
            String deviceid = State.str(info, "deviceid"), vendor = State.str(info, "vendor"), token = State.str(info, "token");
            if (deviceid == null || deviceid.isEmpty()) throw new Call.Fail(400, "参数错误: deviceid");
            JsonObject row = s.find("imDevices", "deviceid", deviceid);
            if (!register) {
                if (row != null && accid.equals(State.str(row, "accid"))) s.delete("imDevices", row);
                return null;
            }
            if (vendor == null || vendor.isEmpty() || token == null || token.isEmpty()) throw new Call.Fail(400, "参数错误: vendor/token");
            if (row == null) row = s.insert("imDevices", new JsonObject());
            row.addProperty("accid", accid);
            row.addProperty("deviceid", deviceid);
            State.copy(info, row, "device_type", "vendor", "token");
            return null;
        }

        Object uploadToken() {
            String token = new BigInteger(130, random).toString(32);
            uploads.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("upload_url", "http://127.0.0.1:" + fileHost.getAddress().getPort() + "/upload");
            return o;
        }

        // ---- upload host: POST /upload (multipart: token, file) → {"code":200,"data":content}; GET /files/N/name ----

        private void serveFile(HttpExchange ex) throws IOException {
            byte[] out;
            int status = 200;
            String type = "application/json;charset=UTF-8";
            synchronized (s) {
                String path = ex.getRequestURI().getPath();
                if ("POST".equals(ex.getRequestMethod()) && path.equals("/upload")) {
                    out = upload(ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()));
                } else if (files.containsKey(path)) {
                    out = files.get(path);
                    type = "application/octet-stream";
                } else {
                    status = 404;
                    out = "{\"code\":404,\"msg\":\"文件不存在\"}".getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }

        private byte[] upload(String contentType, byte[] bytes) throws IOException {
            String token = null, name = null;
            byte[] file = null;
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b >= 0) {
                // ISO-8859-1 keeps every byte as one char
                String raw = new String(bytes, StandardCharsets.ISO_8859_1);
                for (String part : raw.split("--" + contentType.substring(b + 9).replace("\"", ""))) {
                    int end = part.indexOf("\r\n\r\n");
                    if (end < 0 || part.length() < end + 6) continue;
                    String head = part.substring(0, end);
                    String value = part.substring(end + 4, part.length() - 2);
                    if (head.contains("name=\"token\"")) token = value;
                    if (head.contains("name=\"file\"")) {
                        int f = head.indexOf("filename=\"");
                        name = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
                        file = value.getBytes(StandardCharsets.ISO_8859_1);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            if (token == null || !uploads.remove(token) || file == null) {
                answer.addProperty("code", 403);
                answer.addProperty("msg", "上传凭证无效");
            } else {
                String path = "/files/" + (files.size() + 1) + "/" + name;
                files.put(path, file);
                JsonObject content = new JsonObject();
                String url = "http://127.0.0.1:" + fileHost.getAddress().getPort() + path;
                content.addProperty("url", url);
                content.addProperty("name", name);
                content.addProperty("size", file.length);
                content.addProperty("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
                if (image != null) {
                    content.addProperty("thumb_url", url);
                    content.addProperty("w", image.getWidth());
                    content.addProperty("h", image.getHeight());
                }
                answer.addProperty("code", 200);
                answer.add("data", content);
            }
            return answer.toString().getBytes(StandardCharsets.UTF_8);
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }

        // ---- the long connection ----

        /** {"cmd":"login","data":ServerBean} → {"cmd":"login","code":0} or an OIMCode and close; then pushes. */
        final class Ws extends WebSocketServer {
            final CountDownLatch started = new CountDownLatch(1);

            Ws() {
                super(new InetSocketAddress("127.0.0.1", 0));
                setReuseAddr(true);
            }

            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onMessage(WebSocket conn, String text) {
                JsonObject frame;
                try {
                    frame = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                if (!"login".equals(State.str(frame, "cmd")) || !frame.has("data")) return;
                JsonObject login = frame.getAsJsonObject("data");
                String account = State.str(login, "account_id");
                JsonObject answer = new JsonObject();
                answer.addProperty("cmd", "login");
                synchronized (s) {
                    String token = State.str(login, "token");
                    if (account == null || token == null || !account.equals(tokens.get(token))) {
                        answer.addProperty("code", TOKEN_INVALID);
                        answer.addProperty("msg", "Token失效");
                        conn.send(answer.toString());
                        conn.close();
                        return;
                    }
                    WebSocket old = online.put(account, conn);
                    if (old != null && old != conn) {
                        JsonObject kick = new JsonObject();
                        kick.addProperty("cmd", "kick");
                        kick.addProperty("code", KICK);
                        old.send(kick.toString());
                        old.close();
                    }
                    conn.setAttachment(account);
                    answer.addProperty("code", 0);
                    conn.send(answer.toString());
                }
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                synchronized (s) {
                    String account = conn.getAttachment();
                    if (account != null && online.get(account) == conn) online.remove(account);
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                if (conn == null) started.countDown();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        }
    }
}
