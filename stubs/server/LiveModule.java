/*
 * Stand-in for the app's server (no registry serves it): the live service's endpoints
 * (com.pelvavex.live.api.ZGLLiveApi under ZGLAPIConstants.HOST = baseUrl() + LIVE), in the live
 * envelope {"status": 0, "message": …, "data": …}, with its own Bearer tokens from POST
 * api/v1/users, and the MQTT broker of the rooms (Moquette on 127.0.0.1, GET api/v1/get_config).
 * Seed: liveRooms (room token → room, teacher, stream), liveTeachers, liveRecords (record token →
 * playback); sessions and watch records are kept in the state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class LiveModule implements Module {
    /** Path of the live API host under the server's root. */
    static final String LIVE = "live/";
    private static final String V1 = LIVE + "api/v1/";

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
        r.raw("POST", V1 + "users", c -> live(() -> login(s, c)));
        r.raw("GET", V1 + "room_info", c -> live(() -> roomInfo(s, session(s, c))));
        r.raw("POST", V1 + "room_stream", c -> live(() -> stream(s, session(s, c), form(c).get("room_num"))));
        r.raw("GET", V1 + "pull", c -> live(() -> pull(s, session(s, c), c.query("cloud"))));
        r.raw("GET", V1 + "get_teacher_info", c -> live(() -> teacherInfo(s, session(s, c))));
        r.raw("GET", V1 + "get_teacher", c -> live(() -> teachers(s, session(s, c))));
        r.raw("GET", V1 + "get_config", c -> live(() -> config()));
        r.raw("GET", V1 + "public_key", c -> live(() -> Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        r.raw("GET", V1 + "record_check/{account}", c -> live(() -> recordCheck(s, c.param("account"))));
        r.raw("POST", LIVE + "api/user/watch_demand", c -> live(() -> watchDemand(s, form(c))));
        r.raw("POST", V1 + "watch_record", c -> live(() -> watchRecord(s, c, form(c))));
        r.raw("GET", V1 + "last_time", c -> live(() -> lastTime(s, c)));
        r.raw("GET", V1 + "announce", c -> live(() -> announces(s, session(s, c), c)));
        r.raw("GET", V1 + "room_files", c -> live(() -> byRoom(s, "liveFiles", session(s, c))));
        r.raw("GET", V1 + "topic", c -> live(() -> topic(s, session(s, c))));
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
        String roomNum = State.str(room(s, session), "room_num");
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
            if (roomNum.equals(State.str(t, "room_num"))) list.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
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
     * playback JSON AES-encrypted with key16.
     */
    private JsonObject watchDemandBean(State s, Map<String, String> f) throws Call.Fail {
        return record(s, f.get("account")).getAsJsonObject("playback");
    }

    private String watchDemand(State s, Map<String, String> f) throws Exception {
        JsonObject playback = watchDemandBean(s, f);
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
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(aes.doFinal(playback.toString().getBytes(StandardCharsets.UTF_8)));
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
        String uuid = State.str(session(s, c), "uuid");
        JsonObject out = new JsonObject();
        out.addProperty("last_time", 0);
        for (JsonObject row : s.rows("liveWatchRecords")) {
            if (uuid.equals(State.str(row, "uuid"))) out.addProperty("last_time", State.num(row, "recently_watch", 0));
        }
        return out;
    }
}
