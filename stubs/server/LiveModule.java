/*
 * Stand-in for the app's server (no registry serves it): the live service's endpoints
 * (com.pelvavex.live.api.ZGLLiveApi under ZGLAPIConstants.HOST = baseUrl() + LIVE), in the live
 * envelope {"status": 0, "message": …, "data": …}, with its own Bearer tokens from POST
 * api/v1/users, and the MQTT broker of the rooms (Moquette on 127.0.0.1, GET api/v1/get_config).
 * Seed: liveRooms (room token → room, teacher, stream), liveTeachers, liveRecords (record token →
 * playback, its length, chat, lobby chat, announcements and whiteboard pages), liveWatchRecords;
 * sessions and watch records are kept in the state. A record's files (index.m3u8 AES-encrypted with
 * the day's key, the sqlite sync databases, the whiteboard .wbx/.wbr) are made from its row and
 * served by a file host of its own on 127.0.0.1 at the URLs that watch_demand gives.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class LiveModule implements Module {
    /** Path of the live API host under the server's root. */
    static final String LIVE = "live/";
    private static final String V1 = LIVE + "api/v1/";

    private static final Map<State, HttpServer> FILE_HOSTS = new IdentityHashMap<>();
    private static Server sBroker;
    private static int sBrokerPort;
    private final KeyPair keys;

    LiveModule() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The port of the rooms' MQTT broker, started once per process on 127.0.0.1. */
    static synchronized int brokerPort() {
        if (sBroker == null) {
            try {
                try (ServerSocket probe = new ServerSocket(0)) {
                    sBrokerPort = probe.getLocalPort();
                }
                Properties p = new Properties();
                p.setProperty("host", "127.0.0.1");
                p.setProperty("port", String.valueOf(sBrokerPort));
                p.setProperty("websocket_port", "disabled");
                p.setProperty("allow_anonymous", "true");
                p.setProperty("persistence_enabled", "false");
                Server broker = new Server();
                broker.startServer(new MemoryConfig(p));
                sBroker = broker;
            } catch (IOException e) {
                throw new IllegalStateException("live broker: " + e, e);
            }
        }
        return sBrokerPort;
    }

    @Override
    public void register(Routes r, State s) {
        HttpServer files;
        try {
            files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("live file host: " + e, e);
        }
        files.createContext("/playback/", ex -> serveFile(s, ex));
        files.start();
        synchronized (FILE_HOSTS) {
            FILE_HOSTS.put(s, files);
        }
        r.raw("POST", V1 + "users", c -> live(() -> login(s, c)));
        r.raw("GET", V1 + "room_info", c -> live(() -> roomInfo(s, session(s, c))));
        r.raw("POST", V1 + "room_stream", c -> live(() -> stream(s, session(s, c), form(c).get("room_num"))));
        r.raw("GET", V1 + "pull", c -> live(() -> pull(s, session(s, c), c.query("cloud"))));
        r.raw("GET", V1 + "get_teacher_info", c -> live(() -> teacherInfo(s, session(s, c))));
        r.raw("GET", V1 + "get_teacher", c -> live(() -> teachers(s, session(s, c))));
        r.raw("GET", V1 + "get_config", c -> live(() -> config()));
        r.raw("POST", V1 + "post_message", c -> live(() -> postPm(s, session(s, c), c.json())));
        r.raw("GET", V1 + "get_message_history", c -> live(() -> pmHistory(s, session(s, c), c.query("msg_to"), c.query("last_id"))));
        r.raw("PUT", V1 + "set_message_status", c -> live(() -> pmRead(s, session(s, c), c.query("msg_from"), c.query("last_id"))));
        r.raw("GET", V1 + "get_message_list", c -> live(() -> pmList(s, session(s, c))));
        r.raw("GET", V1 + "public_key", c -> live(() -> Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        r.raw("GET", V1 + "record_check/{account}", c -> live(() -> recordCheck(s, c.param("account"))));
        r.raw("POST", LIVE + "api/user/watch_demand", c -> live(() -> watchDemand(s, form(c), files)));
        r.raw("POST", V1 + "watch_record", c -> live(() -> watchRecord(s, c, form(c))));
        r.raw("GET", V1 + "last_time", c -> live(() -> lastTime(s, c)));
        r.raw("GET", V1 + "announce", c -> live(() -> announces(s, session(s, c), c)));
        r.raw("GET", V1 + "room_files", c -> live(() -> byRoom(s, "liveFiles", session(s, c))));
        r.raw("GET", V1 + "topic", c -> live(() -> topic(s, session(s, c))));
    }

    /** Serves path on this state's file host (LiveFileModule's files beside the playbacks); its base URL. */
    static String fileHost(State s, String path, HttpHandler handler) {
        HttpServer files;
        synchronized (FILE_HOSTS) {
            files = FILE_HOSTS.get(s);
        }
        files.createContext(path, handler);
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/";
    }

    @Override
    public void stop(State s) {
        HttpServer files;
        synchronized (FILE_HOSTS) {
            files = FILE_HOSTS.remove(s);
        }
        if (files != null) files.stop(0);
    }

    interface Body {
        Object get() throws Exception;
    }

    /** The live envelope; a business error keeps HTTP 200 with its status. */
    static JsonObject live(Body body) throws Exception {
        JsonObject o = new JsonObject();
        try {
            Object data = body.get();
            o.addProperty("status", 0);
            o.addProperty("message", "success");
            o.add("data", new com.google.gson.Gson().toJsonTree(data));
        } catch (Call.Fail f) {
            o.addProperty("status", f.code);
            o.addProperty("message", f.getMessage());
        }
        return o;
    }

    static Map<String, String> form(Call c) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (c.body == null || c.body.isEmpty()) return out;
        for (String pair : c.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** The live session of the request's Bearer token. */
    static JsonObject session(State s, Call c) throws Call.Fail {
        String auth = c.token == null ? "" : c.token.replaceFirst("^Bearer ", "");
        JsonObject session = s.section("liveSessions").getAsJsonObject(auth);
        if (session == null) throw new Call.Fail(401, "请重新进入直播间");
        return session;
    }

    static JsonObject room(State s, JsonObject session) throws Call.Fail {
        JsonObject room = s.find("liveRooms", "room_num", State.str(session, "room_num"));
        if (room == null) throw new Call.Fail(404, "房间不存在");
        return room;
    }

    /** Log-in with the room token (account): a Bearer token for this room and user. */
    private static JsonObject login(State s, Call c) throws Exception {
        Map<String, String> f = form(c);
        JsonObject room = s.find("liveRooms", "token", f.get("account"));
        if (room == null) throw new Call.Fail(1001, "房间口令错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("room_num", State.str(room, "room_num"));
        session.addProperty("uuid", f.get("uuid"));
        session.addProperty("nickname", f.get("nickname"));
        s.section("liveSessions").add(token, session);
        JsonObject user = new JsonObject();
        user.addProperty("access_token", token);
        user.addProperty("uuid", f.get("uuid"));
        user.addProperty("code", State.str(room, "room_num"));
        return user;
    }

    private static JsonObject roomInfo(State s, JsonObject session) throws Call.Fail {
        JsonObject room = room(s, session);
        JsonObject info = new JsonObject();
        State.copy(room, info, "room_num", "room_name", "teaching_model");
        info.addProperty("start_time", time(State.time(room, "start_time")));
        info.addProperty("end_time", time(State.time(room, "end_time")));
        int online = 0;
        for (Map.Entry<String, com.google.gson.JsonElement> e : s.section("liveSessions").entrySet()) {
            if (State.str(room, "room_num").equals(State.str(e.getValue().getAsJsonObject(), "room_num"))) online++;
        }
        info.addProperty("online_num", online);
        return info;
    }

    /** The rows of a table for the session's room. */
    private static JsonArray byRoom(State s, String table, JsonObject session) throws Call.Fail {
        return byRoom(s, table, State.str(room(s, session), "room_num"));
    }

    /** The rows of a table for a room number. */
    static JsonArray byRoom(State s, String table, String roomNum) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.rows(table)) {
            if (roomNum.equals(State.str(row, "room_num"))) out.add(row);
        }
        return out;
    }

    /** Announcements of the room, newest first, paged (page, page_size). */
    private static JsonObject announces(State s, JsonObject session, Call c) throws Call.Fail {
        JsonArray all = byRoom(s, "liveAnnounces", session);
        int page = Math.max(1, c.queryInt("page", 1));
        int size = Math.max(1, c.queryInt("page_size", 20));
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("page_size", size);
        out.addProperty("total", all.size());
        out.add("list", list);
        return out;
    }

    /** The quiz running in the room: its number (0: none). */
    private static JsonObject topic(State s, JsonObject session) throws Call.Fail {
        JsonObject out = new JsonObject();
        out.addProperty("q_no", State.num(room(s, session), "q_no", 0));
        out.addProperty("answered", false);
        return out;
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(millis));
    }

    private static JsonObject stream(State s, JsonObject session, String roomNum) throws Call.Fail {
        JsonObject room = room(s, session);
        if (roomNum != null && !roomNum.equals(State.str(room, "room_num"))) throw new Call.Fail(403, "不在该房间");
        JsonObject out = new JsonObject();
        out.addProperty("stream", State.num(room, "stream", 0));
        return out;
    }

    private static JsonObject pull(State s, JsonObject session, String cloud) throws Call.Fail {
        JsonObject room = room(s, session);
        if (State.num(room, "stream", 0) != 1) throw new Call.Fail(1002, "老师尚未推流");
        JsonObject out = new JsonObject();
        out.addProperty("ori_url", State.str(room, "pull_url"));
        out.addProperty("url", State.str(room, "pull_url"));
        out.addProperty("cloud", cloud == null || cloud.isEmpty() ? State.str(room, "cloud") : cloud);
        return out;
    }

    private static JsonObject teacherInfo(State s, JsonObject session) throws Call.Fail {
        JsonObject t = s.find("liveTeachers", "uuid", State.str(room(s, session), "teacher_uuid"));
        if (t == null) throw new Call.Fail(404, "老师不存在");
        return t;
    }

    private static JsonObject teachers(State s, JsonObject session) throws Call.Fail {
        String roomNum = State.str(room(s, session), "room_num");
        JsonArray list = new JsonArray();
        for (JsonObject t : s.rows("liveTeachers")) {
            if (!roomNum.equals(State.str(t, "room_num"))) continue;
            JsonObject row = t.deepCopy();
            row.addProperty("num", unread(s, session, State.str(t, "uuid"), Long.MAX_VALUE).size());
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The private messages of this room between the session's user and the peer, oldest first. */
    private static java.util.List<JsonObject> pms(State s, JsonObject session, String peer) throws Call.Fail {
        String roomNum = State.str(room(s, session), "room_num");
        String me = State.str(session, "uuid");
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : s.rows("livePmMessages")) {
            if (!roomNum.equals(State.str(m, "room_num"))) continue;
            String from = State.str(m, "msg_from"), to = State.str(m, "msg_to");
            if ((me.equals(from) && (peer == null || peer.equals(to))) || (me.equals(to) && (peer == null || peer.equals(from)))) out.add(m);
        }
        return out;
    }

    /** Unread messages from the peer to the user, up to the id. */
    private static java.util.List<JsonObject> unread(State s, JsonObject session, String peer, long lastId) throws Call.Fail {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : pms(s, session, peer)) {
            if (peer.equals(State.str(m, "msg_from")) && !"1".equals(State.str(m, "read")) && State.time(m, "id") <= lastId) out.add(m);
        }
        return out;
    }

    /** POST post_message {msg_to, content (JSON list), room_num}: to a teacher of the room. */
    private static JsonObject postPm(State s, JsonObject session, JsonObject body) throws Call.Fail {
        JsonObject room = room(s, session);
        String to = State.str(body, "msg_to");
        JsonObject teacher = s.find("liveTeachers", "uuid", to);
        if (teacher == null || !State.str(room, "room_num").equals(State.str(teacher, "room_num"))) throw new Call.Fail(404, "老师不在该房间");
        com.google.gson.JsonElement content;
        try {
            content = com.google.gson.JsonParser.parseString(State.str(body, "content"));
        } catch (RuntimeException e) {
            content = null;
        }
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) throw new Call.Fail(400, "消息不能为空");
        JsonObject m = new JsonObject();
        m.addProperty("msg_from", State.str(session, "uuid"));
        m.addProperty("msg_from_name", State.str(session, "nickname"));
        m.addProperty("msg_from_role", "student");
        m.addProperty("msg_to", to);
        m.addProperty("room_num", State.str(room, "room_num"));
        m.addProperty("send_time", time(System.currentTimeMillis()));
        m.add("content", content);
        m.addProperty("read", "0");
        s.insert("livePmMessages", m);
        JsonObject out = new JsonObject();
        out.addProperty("id", State.num(m, "id", 0));
        out.addProperty("send_time", State.str(m, "send_time"));
        return out;
    }

    /** GET get_message_history?msg_to&last_id: the conversation, before last_id when given. */
    private static JsonArray pmHistory(State s, JsonObject session, String peer, String lastId) throws Call.Fail {
        JsonArray out = new JsonArray();
        for (JsonObject m : pms(s, session, peer)) {
            if (lastId.isEmpty() || State.time(m, "id") < Long.parseLong(lastId)) out.add(m);
        }
        return out;
    }

    /** PUT set_message_status?msg_from&last_id: the peer's messages up to last_id are read. */
    private static Object pmRead(State s, JsonObject session, String peer, String lastId) throws Call.Fail {
        for (JsonObject m : unread(s, session, peer, lastId.isEmpty() ? Long.MAX_VALUE : Long.parseLong(lastId))) m.addProperty("read", "1");
        return null;
    }

    /** GET get_message_list: one entry per peer, its last message and unread count. */
    private static JsonArray pmList(State s, JsonObject session) throws Call.Fail {
        String me = State.str(session, "uuid");
        Map<String, JsonObject> byPeer = new java.util.LinkedHashMap<>();
        for (JsonObject m : pms(s, session, null)) {
            boolean mine = me.equals(State.str(m, "msg_from"));
            String peer = State.str(m, mine ? "msg_to" : "msg_from");
            JsonObject row = new JsonObject();
            row.addProperty("msg_to", peer);
            row.addProperty("msg_to_name", mine ? State.str(s.find("liveTeachers", "uuid", peer), "nickname") : State.str(m, "msg_from_name"));
            row.addProperty("room_num", State.str(m, "room_num"));
            row.addProperty("send_time", State.str(m, "send_time"));
            row.addProperty("content", m.get("content").toString());
            row.addProperty("num", unread(s, session, peer, Long.MAX_VALUE).size());
            byPeer.put(peer, row);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : byPeer.values()) out.add(row);
        return out;
    }

    private static JsonObject config() {
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("host", "127.0.0.1");
        mqtt.addProperty("port", brokerPort());
        JsonObject out = new JsonObject();
        out.add("mqtt", mqtt);
        out.addProperty("call_server_topic", "rtc_server");
        out.add("alioss", LiveFileModule.oss());
        return out;
    }

    private static JsonObject record(State s, String account) throws Call.Fail {
        JsonObject record = s.find("liveRecords", "token", account);
        if (record == null) throw new Call.Fail(1003, "回放不存在");
        return record;
    }

    private static JsonObject recordCheck(State s, String account) throws Call.Fail {
        JsonObject record = record(s, account);
        JsonObject out = new JsonObject();
        out.addProperty("room_num", State.str(record, "room_num"));
        out.addProperty("active", true);
        return out;
    }

    /**
     * Playback info: encry_key is RSA("pelvavex|||" + key16) with the public key; the answer is the
     * playback JSON AES-encrypted with key16, with a Bearer token of this record and user and the
     * URLs of its files on the file host.
     */
    private String watchDemand(State s, Map<String, String> f, HttpServer files) throws Exception {
        JsonObject record = record(s, f.get("account"));
        String plain;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            plain = new String(rsa.doFinal(Base64.getDecoder().decode(f.get("encry_key"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Call.Fail(1004, "密钥错误");
        }
        if (!plain.startsWith("pelvavex|||")) throw new Call.Fail(1004, "密钥错误");
        String key = plain.substring("pelvavex|||".length());

        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("room_num", State.str(record, "room_num"));
        session.addProperty("account", f.get("account"));
        session.addProperty("uuid", f.get("uuid"));
        session.addProperty("nickname", f.get("nickname"));
        s.section("liveSessions").add(token, session);

        String base = "http://127.0.0.1:" + files.getAddress().getPort() + "/playback/" + f.get("account") + "/";
        JsonObject playback = record.getAsJsonObject("playback").deepCopy();
        playback.addProperty("token", token);
        playback.addProperty("vod", base + "index.m3u8");
        playback.addProperty("timeChat", base + "chat_sync.db");
        playback.addProperty("lobby_timeChat", base + "lobby_chat_sync.db");
        playback.addProperty("timeAnnounce", base + "announce_sync.db");
        playback.addProperty("white_board_play_url", base + "board.wbx");
        playback.addProperty("white_board_resource_url", base + "board.wbr");
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(aes.doFinal(playback.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** GET /playback/{record token}/{file}: the record's files, made from its row. */
    private static void serveFile(State s, HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        byte[] out = null;
        try {
            synchronized (s) {
                JsonObject record = parts.length == 4 ? s.find("liveRecords", "token", parts[2]) : null;
                if (record != null) out = playbackFile(record, parts[3], "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/playback/" + parts[2] + "/");
            }
        } catch (Exception e) {
            out = null;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    private static byte[] playbackFile(JsonObject record, String name, String base) throws Exception {
        switch (name) {
            case "index.m3u8":
                return m3u8(State.num(record, "duration", 0), base);
            case "chat_sync.db":
                return syncDb(record.getAsJsonArray("chats"));
            case "lobby_chat_sync.db":
                return syncDb(record.getAsJsonArray("lobbyChats"));
            case "announce_sync.db":
                return syncDb(record.getAsJsonArray("announces"));
            case "board.wbx":
            case "board.wbr":
                StringBuilder lines = new StringBuilder();
                JsonArray pages = record.getAsJsonArray("boardPages");
                for (int i = 0; pages != null && i < pages.size(); i++) {
                    JsonObject line = new JsonObject();
                    line.addProperty("Tm", State.str(pages.get(i).getAsJsonObject(), "time"));
                    line.addProperty("Idx", i);
                    line.addProperty("Url", base + "page-" + i + ".txt");
                    line.addProperty("Typ", name.endsWith("wbx") ? "file" : "image");
                    lines.append(line).append('\n');
                }
                return lines.toString().getBytes(StandardCharsets.UTF_8);
            default:
                if (name.matches("seg-\\d+\\.ts")) {
                    int n = Integer.parseInt(name.substring(4, name.indexOf('.')));
                    int seconds = State.num(record, "duration", 0) - n * 10;
                    return seconds > 0 ? LiveFileModule.segment(State.str(record, "token") + "#" + n, Math.min(10, seconds)) : null;
                }
                JsonArray all = record.getAsJsonArray("boardPages");
                if (name.startsWith("page-") && all != null) {
                    int i = Integer.parseInt(name.substring(5, name.indexOf('.')));
                    if (i < all.size()) return State.str(all.get(i).getAsJsonObject(), "text").getBytes(StandardCharsets.UTF_8);
                }
                return null;
        }
    }

    /**
     * The VOD playlist of the given length in 10 s segments (absolute URLs on the file host, as the
     * downloader fetches them; LiveFileModule makes their bytes), AES-encrypted with the day's key
     * ("yyyy.~MM,.dd,()."), as the app decrypts index.m3u8 when the answer has no vod_key.
     */
    private static byte[] m3u8(int seconds, String base) throws Exception {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
        for (int at = 0, n = 0; at < seconds; at += 10, n++) {
            m.append("#EXTINF:").append(Math.min(10, seconds - at)).append(".0,\n").append(base).append("seg-").append(n).append(".ts\n");
        }
        m.append("#EXT-X-ENDLIST\n");
        Calendar now = Calendar.getInstance();
        String key = String.format(java.util.Locale.US, "%04d.~%02d,.%02d,().", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(aes.doFinal(m.toString().getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A sync database: table chat (progress ms, nickname, time, user_type, uuid, room_id, type,
     * content as the JSON list of {data, type}), one row per seed message.
     */
    private static byte[] syncDb(JsonArray rows) throws Exception {
        File db = File.createTempFile("live_sync", ".db");
        try {
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getAbsolutePath())) {
                c.createStatement().execute("CREATE TABLE chat (progress INTEGER, nickname TEXT, time TEXT, user_type TEXT, uuid TEXT, room_id TEXT, type TEXT, content TEXT)");
                try (PreparedStatement insert = c.prepareStatement("INSERT INTO chat VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
                    for (int i = 0; rows != null && i < rows.size(); i++) {
                        JsonObject row = rows.get(i).getAsJsonObject();
                        insert.setLong(1, State.time(row, "progress"));
                        insert.setString(2, State.str(row, "nickname"));
                        insert.setString(3, State.str(row, "time"));
                        insert.setString(4, State.str(row, "user_type"));
                        insert.setString(5, State.str(row, "uuid"));
                        insert.setString(6, State.str(row, "room_id"));
                        insert.setString(7, State.str(row, "type"));
                        insert.setString(8, row.get("content").toString());
                        insert.executeUpdate();
                    }
                }
            }
            return Files.readAllBytes(db.toPath());
        } finally {
            db.delete();
        }
    }

    /** Watch progress of a room or record (account), kept per user. */
    private static Object watchRecord(State s, Call c, Map<String, String> f) throws Call.Fail {
        JsonObject session = session(s, c);
        JsonObject row = new JsonObject();
        row.addProperty("account", f.get("account"));
        row.addProperty("uuid", State.str(session, "uuid"));
        row.addProperty("max_watch", f.get("max_watch"));
        row.addProperty("recently_watch", f.get("recently_watch"));
        row.addProperty("watch_type", f.get("watch_type"));
        row.addProperty("time", System.currentTimeMillis());
        s.insert("liveWatchRecords", row);
        return null;
    }

    private static JsonObject lastTime(State s, Call c) throws Call.Fail {
        JsonObject session = session(s, c);
        String uuid = State.str(session, "uuid");
        String account = State.str(session, "account");
        JsonObject out = new JsonObject();
        out.addProperty("last_time", 0);
        for (JsonObject row : s.rows("liveWatchRecords")) {
            if (uuid.equals(State.str(row, "uuid")) && (account == null || account.equals(State.str(row, "account"))))
                out.addProperty("last_time", State.num(row, "recently_watch", 0));
        }
        return out;
    }
}
