/*
 * Stand-in for the app's server (no registry serves it): the live room's interactive endpoints
 * (com.pelvavex.live.api.ZGLLiveApi under ZGLAPIConstants.HOST, live envelope and Bearer session of
 * LiveModule) — sign-in, lottery, quiz answers, questions, hands-up, likes, evaluation, feedback,
 * promotions, the small class's devices, stage and members — and the mall's endpoints that the room's sale part calls (ZGLSaleUrl's erp and shop
 * hosts, set to ERP / SHOP under the server's root by ApiSettings).
 * Seed tables (rows carry room_num, the mall's room_id): liveSign (the room's current sign-in and
 * whether it runs), liveLottery, liveTopics, liveQuestions, liveLikes, liveAppraise (whether the
 * room asks for an evaluation), liveHands, liveSuggestTypes, liveOperations, liveGoods,
 * liveCoupons (with their stock), liveStage (the small class's students on stage, state 1, and waiting,
 * state 3, with their seat num), liveMembers; a room's allowed_equipment (liveRooms) names the devices its
 * students may turn on, its mode 1 (a lead teacher) or 2 (none), allow_mic 0 that none may go on stage.
 * What users do is kept in liveSignRecords, liveAppraiseRecords, liveSuggests, liveCouponReceipts,
 * liveEquipments and liveStage (a request to go on stage; the teacher, another program, answers over MQTT).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

final class LiveRoomModule implements Module {
    private static final String V1 = LiveModule.LIVE + "api/v1/";
    /** Paths of the mall's erp and shop hosts under the server's root. */
    static final String ERP = "mall/erp/";
    static final String SHOP = "mall/shop/";

    @Override
    public void register(Routes r, State s) {
        r.raw("GET", V1 + "sign_check", c -> LiveModule.live(() -> active(signed(s, user(s, c)))));
        r.raw("GET", V1 + "sign_in", c -> LiveModule.live(() -> active(signRunning(s, user(s, c)))));
        r.raw("GET", V1 + "sign", c -> LiveModule.live(() -> sign(s, user(s, c))));
        r.raw("GET", V1 + "lottery", c -> LiveModule.live(() -> lottery(s, user(s, c))));
        r.raw("GET", V1 + "answer/{qNo}", c -> LiveModule.live(() -> answer(s, user(s, c), c.param("qNo"))));
        r.raw("GET", V1 + "questions", c -> LiveModule.live(() -> questions(s, user(s, c), c.queryInt("page", 1))));
        r.raw("POST", V1 + "questions", c -> LiveModule.live(() -> ask(s, user(s, c), c)));
        r.raw("GET", V1 + "check_handsup", c -> LiveModule.live(() -> active(State.num(hands(s, user(s, c)), "handsup", 0) == 1)));
        r.raw("GET", V1 + "check_calling", c -> LiveModule.live(() -> calling(s, user(s, c))));
        r.raw("GET", V1 + "set_call", c -> LiveModule.live(() -> leaveCall(s, user(s, c))));
        r.raw("POST", V1 + "add_equipment", c -> LiveModule.live(() -> equipment(s, user(s, c), c.json())));
        r.raw("GET", V1 + "allow_mic", c -> LiveModule.live(() -> roomField(s, user(s, c), "allow_mic", 1)));
        r.raw("GET", V1 + "get_room_mode", c -> LiveModule.live(() -> roomField(s, user(s, c), "mode", 1)));
        r.raw("GET", V1 + "mic_list", c -> LiveModule.live(() -> stage(s, user(s, c), 1)));
        r.raw("GET", V1 + "get_waiting_examiner", c -> LiveModule.live(() -> stage(s, user(s, c), 3)));
        r.raw("POST", V1 + "check_stu", c -> LiveModule.live(() -> askStage(s, user(s, c))));
        r.raw("GET", V1 + "small_users", c -> LiveModule.live(() -> members(s, user(s, c), c.queryInt("page", 1), c.queryInt("page_size", 20))));
        r.raw("GET", V1 + "praised", c -> LiveModule.live(() -> likes(s, user(s, c))));
        r.raw("POST", V1 + "praised", c -> LiveModule.live(() -> like(s, user(s, c), c.queryInt("praised", 0))));
        r.raw("GET", V1 + "appraise_check", c -> LiveModule.live(() -> appraiseCheck(s, user(s, c))));
        r.raw("GET", V1 + "appraise_giveup", c -> LiveModule.live(() -> appraiseRecord(s, user(s, c), "giveup")));
        r.raw("POST", V1 + "appraise_click", c -> LiveModule.live(() -> appraiseRecord(s, user(s, c), "click")));
        r.raw("POST", V1 + "appraise_add", c -> LiveModule.live(() -> appraise(s, user(s, c), LiveModule.form(c))));
        r.raw("GET", V1 + "suggest_type", c -> LiveModule.live(() -> suggestTypes(s, c.queryInt("platform", 0))));
        r.raw("POST", V1 + "suggest", c -> LiveModule.live(() -> suggest(s, user(s, c), LiveModule.form(c))));
        r.raw("GET", LiveModule.LIVE + "api/v2/operation_info", c -> LiveModule.live(() -> LiveModule.byRoom(s, "liveOperations", user(s, c).room)));
        r.raw("GET", ERP + "api/live_goods/list", c -> LiveModule.live(() -> goods(s, c.query("room_id"))));
        r.raw("GET", ERP + "api/live_goods/studentCouponList", c -> LiveModule.live(() -> coupons(s, user(s, c), c.query("room_id"))));
        r.raw("GET", ERP + "api/live_goods/studentReceiveCouponList",
                c -> LiveModule.live(() -> receivedCoupons(s, user(s, c), c.query("room_id"), c.query("coupon_ids"))));
        r.raw("GET", SHOP + "api/coupon/receive", c -> LiveModule.live(() -> receiveCoupon(s, user(s, c), c)));
    }

    /** The room and user of the request's live session. */
    private static final class User {
        final String room;
        final String uuid;
        final String nickname;

        User(String room, String uuid, String nickname) {
            this.room = room;
            this.uuid = uuid;
            this.nickname = nickname;
        }
    }

    private static User user(State s, Call c) throws Call.Fail {
        JsonObject session = LiveModule.session(s, c);
        return new User(State.str(LiveModule.room(s, session), "room_num"), State.str(session, "uuid"), State.str(session, "nickname"));
    }

    private static JsonObject active(boolean active) {
        JsonObject out = new JsonObject();
        out.addProperty("active", active);
        return out;
    }

    private static boolean has(JsonObject row, String arrayField, String value) {
        JsonArray a = row == null ? null : row.getAsJsonArray(arrayField);
        if (a == null) return false;
        for (JsonElement e : a) {
            if (value.equals(e.getAsString())) return true;
        }
        return false;
    }

    // ---- sign-in: the room's current sign-in (the teacher pushes it in rounds); once per user ----

    private static boolean signRunning(State s, User u) {
        JsonObject sign = s.find("liveSign", "room_num", u.room);
        return sign != null && State.num(sign, "active", 0) == 1;
    }

    private static boolean signed(State s, User u) {
        JsonObject sign = s.find("liveSign", "room_num", u.room);
        if (sign == null) return false;
        for (JsonObject r : s.rows("liveSignRecords")) {
            if (u.room.equals(State.str(r, "room_num")) && u.uuid.equals(State.str(r, "uuid"))
                    && State.num(r, "sign_id", 0) == State.num(sign, "sign_id", 0)) return true;
        }
        return false;
    }

    private static Object sign(State s, User u) throws Call.Fail {
        if (!signRunning(s, u)) throw new Call.Fail(1101, "签到已结束");
        if (signed(s, u)) throw new Call.Fail(1102, "你已签到");
        JsonObject r = new JsonObject();
        r.addProperty("room_num", u.room);
        r.addProperty("sign_id", State.num(s.find("liveSign", "room_num", u.room), "sign_id", 0));
        r.addProperty("uuid", u.uuid);
        r.addProperty("nickname", u.nickname);
        r.addProperty("time", System.currentTimeMillis());
        s.insert("liveSignRecords", r);
        return null;
    }

    // ---- lottery, quiz, questions ----

    private static JsonObject lottery(State s, User u) {
        JsonObject row = s.find("liveLottery", "room_num", u.room);
        boolean running = row != null && State.num(row, "active", 0) == 1;
        JsonObject out = active(running);
        if (running) {
            JsonObject lottery = new JsonObject();
            lottery.add("people", row.get("people"));
            out.add("lottery", lottery);
        }
        return out;
    }

    /** Whether the user answered the room's quiz qNo (the answer page records it in answered). */
    private static JsonObject answer(State s, User u, String qNo) throws Call.Fail {
        for (JsonObject t : byRoomRows(s, "liveTopics", u.room)) {
            if (qNo.equals(State.str(t, "q_no"))) {
                JsonObject out = new JsonObject();
                out.addProperty("q_no", State.num(t, "q_no", 0));
                out.addProperty("answered", has(t, "answered", u.uuid));
                return out;
            }
        }
        throw new Call.Fail(1103, "题目不存在");
    }

    private static java.util.List<JsonObject> byRoomRows(State s, String table, String room) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject row : s.rows(table)) {
            if (room.equals(State.str(row, "room_num"))) out.add(row);
        }
        return out;
    }

    /** The room's questions that the user may see (their own, and the others' answered in public), newest first, 20 a page. */
    private static JsonObject questions(State s, User u, int page) {
        JsonArray visible = new JsonArray();
        java.util.List<JsonObject> rows = byRoomRows(s, "liveQuestions", u.room);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject q = rows.get(i);
            if (u.uuid.equals(State.str(q, "uuid"))) {
                visible.add(q);
                continue;
            }
            JsonArray pub = new JsonArray();
            JsonArray answers = q.getAsJsonArray("answer");
            if (answers != null) {
                for (JsonElement a : answers) {
                    if (State.num(a.getAsJsonObject(), "private", 0) == 0) pub.add(a);
                }
            }
            if (pub.size() > 0) {
                JsonObject copy = q.deepCopy();
                copy.add("answer", pub);
                visible.add(copy);
            }
        }
        return page(visible, page, 20);
    }

    /** One page (from 1) of rows: {page, page_size, total, list}. */
    private static JsonObject page(JsonArray all, int page, int size) {
        page = Math.max(1, page);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && list.size() < size; i++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("page_size", size);
        out.addProperty("total", all.size());
        out.add("list", list);
        return out;
    }

    /** A question {"question": [{type, data}, …]}: text that is not blank. */
    private static Object ask(State s, User u, Call c) throws Call.Fail {
        JsonArray content = c.json().getAsJsonArray("question");
        StringBuilder text = new StringBuilder();
        if (content != null) {
            for (JsonElement e : content) text.append(State.str(e.getAsJsonObject(), "data"));
        }
        if (text.toString().trim().isEmpty()) throw new Call.Fail(1104, "请输入问题");
        JsonObject q = new JsonObject();
        q.addProperty("room_num", u.room);
        q.addProperty("uuid", u.uuid);
        q.addProperty("questioner", u.nickname);
        q.add("question", content);
        q.addProperty("question_time", time(System.currentTimeMillis()));
        q.add("answer", new JsonArray());
        s.insert("liveQuestions", q);
        return null;
    }

    // ---- small class: the user's devices; one the room does not allow cannot be turned on ----

    private static final String[][] DEVICES = {{"microphone", "麦克风"}, {"camera", "摄像头"}, {"speaker", "扬声器"}};

    /** POST add_equipment {"equipment": {microphone, camera, speaker: {id, enabled}, clientid, platform}}. */
    private static Object equipment(State s, User u, JsonObject body) throws Call.Fail {
        JsonObject e = body.getAsJsonObject("equipment");
        if (e == null) throw new Call.Fail(400, "设备状态错误");
        JsonObject room = s.find("liveRooms", "room_num", u.room);
        for (String[] d : DEVICES) {
            JsonObject device = e.getAsJsonObject(d[0]);
            if (device != null && State.num(device, "enabled", 0) == 1 && !has(room, "allowed_equipment", d[0]))
                throw new Call.Fail(1201, "本节课不允许打开" + d[1]);
        }
        JsonObject row = null;
        for (JsonObject r : s.rows("liveEquipments")) {
            if (u.room.equals(State.str(r, "room_num")) && u.uuid.equals(State.str(r, "uuid"))) row = r;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("room_num", u.room);
            row.addProperty("uuid", u.uuid);
            s.insert("liveEquipments", row);
        }
        for (String[] d : DEVICES) {
            JsonObject device = e.getAsJsonObject(d[0]);
            if (device != null) row.addProperty(d[0], State.num(device, "enabled", 0));
        }
        State.copy(e, row, "clientid", "platform");
        return null;
    }

    // ---- small class: the stage (mode, allow_mic, who is on it and waiting, a request) and the members ----

    private static JsonObject roomField(State s, User u, String field, int def) {
        JsonObject out = new JsonObject();
        out.addProperty(field, State.num(s.find("liveRooms", "room_num", u.room), field, def));
        return out;
    }

    private static JsonArray stage(State s, User u, int state) {
        JsonArray out = new JsonArray();
        for (JsonObject row : byRoomRows(s, "liveStage", u.room)) {
            if (State.num(row, "state", 0) == state) out.add(row);
        }
        return out;
    }

    /** POST check_stu: the user asks to go on stage; kept waiting (3), in a seat of its own (the next num). */
    private static Object askStage(State s, User u) throws Call.Fail {
        if (State.num(roomField(s, u, "allow_mic", 1), "allow_mic", 1) == 0) throw new Call.Fail(1202, "本节课不允许上台");
        JsonObject row = null;
        int num = 0;
        for (JsonObject r : byRoomRows(s, "liveStage", u.room)) {
            num = Math.max(num, State.num(r, "num", 0));
            if (u.uuid.equals(State.str(r, "uuid"))) row = r;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("room_num", u.room);
            row.addProperty("uuid", u.uuid);
            row.addProperty("nickname", u.nickname);
            row.addProperty("num", num + 1);
            s.insert("liveStage", row);
        }
        row.addProperty("state", 3);
        return null;
    }

    /** GET small_users: the room's members, paged. */
    private static JsonObject members(State s, User u, int page, int size) {
        return page(LiveModule.byRoom(s, "liveMembers", u.room), page, size);
    }

    // ---- hands-up and the call ----

    private static JsonObject hands(State s, User u) {
        return counterRow(s, "liveHands", u, "handsup");
    }

    /** The room's row of a table, made with the counter at 0 when the room has none. */
    private static JsonObject counterRow(State s, String table, User u, String counter) {
        JsonObject row = s.find(table, "room_num", u.room);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("room_num", u.room);
            row.addProperty(counter, 0);
            s.insert(table, row);
        }
        return row;
    }

    private static JsonObject calling(State s, User u) {
        JsonObject row = hands(s, u);
        String uuid = State.str(row, "calling_uuid");
        boolean on = uuid != null && !uuid.isEmpty();
        JsonObject out = active(on);
        if (on) {
            JsonObject handing = new JsonObject();
            handing.addProperty("student_uuid", uuid);
            handing.addProperty("student_nickname", State.str(row, "calling_nickname"));
            out.add("handing", handing);
        }
        return out;
    }

    /** The student's call failed: they are off the mic (nothing changes for another student's call). */
    private static Object leaveCall(State s, User u) {
        JsonObject row = hands(s, u);
        if (u.uuid.equals(State.str(row, "calling_uuid"))) {
            row.addProperty("calling_uuid", "");
            row.addProperty("calling_nickname", "");
        }
        return null;
    }

    // ---- likes ----

    private static JsonObject likeRow(State s, User u) {
        return counterRow(s, "liveLikes", u, "praised");
    }

    private static JsonObject likes(State s, User u) {
        JsonObject out = new JsonObject();
        out.addProperty("praised", State.num(likeRow(s, u), "praised", 0));
        return out;
    }

    /** Adds a tap's likes (1, or 10 for a long press). */
    private static Object like(State s, User u, int count) throws Call.Fail {
        if (count < 1 || count > 10) throw new Call.Fail(400, "点赞数错误");
        JsonObject row = likeRow(s, u);
        row.addProperty("praised", State.num(row, "praised", 0) + count);
        return null;
    }

    // ---- evaluation ----

    private static JsonObject appraised(State s, User u, String kind) {
        for (JsonObject r : s.rows("liveAppraiseRecords")) {
            if (u.room.equals(State.str(r, "room_num")) && u.uuid.equals(State.str(r, "uuid")) && kind.equals(State.str(r, "kind"))) return r;
        }
        return null;
    }

    private static JsonObject appraiseCheck(State s, User u) {
        JsonObject room = s.find("liveAppraise", "room_num", u.room);
        JsonObject out = new JsonObject();
        out.addProperty("is_appraise", appraised(s, u, "add") != null ? 1 : 0);
        out.addProperty("is_pop", room != null && State.num(room, "pop", 0) == 1 && appraised(s, u, "giveup") == null ? 1 : 0);
        return out;
    }

    private static Object appraiseRecord(State s, User u, String kind) {
        JsonObject r = new JsonObject();
        r.addProperty("room_num", u.room);
        r.addProperty("uuid", u.uuid);
        r.addProperty("kind", kind);
        r.addProperty("time", System.currentTimeMillis());
        s.insert("liveAppraiseRecords", r);
        return null;
    }

    /** One evaluation per user and room: satisfaction 1–5, words and advice as given. */
    private static Object appraise(State s, User u, Map<String, String> f) throws Call.Fail {
        int satisfaction;
        try {
            satisfaction = Integer.parseInt(f.getOrDefault("satisfaction", ""));
        } catch (NumberFormatException e) {
            satisfaction = 0;
        }
        if (satisfaction < 1 || satisfaction > 5) throw new Call.Fail(1106, "请选择满意度");
        if (appraised(s, u, "add") != null) throw new Call.Fail(1107, "已评价");
        JsonObject r = new JsonObject();
        r.addProperty("room_num", u.room);
        r.addProperty("uuid", u.uuid);
        r.addProperty("kind", "add");
        r.addProperty("satisfaction", satisfaction);
        r.addProperty("appraise", f.get("appraise"));
        r.addProperty("satisfied_words", f.get("satisfied_words"));
        r.addProperty("is_active", f.get("is_active"));
        r.addProperty("time", System.currentTimeMillis());
        s.insert("liveAppraiseRecords", r);
        return null;
    }

    // ---- feedback ----

    /** The feedback types of a platform (rows without a platform are for all). */
    private static JsonArray suggestTypes(State s, int platform) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("liveSuggestTypes")) {
            int p = State.num(t, "platform", 0);
            if (p == 0 || p == platform) out.add(t);
        }
        return out;
    }

    private static Object suggest(State s, User u, Map<String, String> f) throws Call.Fail {
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new Call.Fail(1108, "请输入吐槽内容");
        String type = f.get("suggest_type");
        boolean known = false;
        for (JsonObject t : s.rows("liveSuggestTypes")) known |= State.str(t, "name").equals(type);
        if (!known) throw new Call.Fail(1109, "请选择反馈类型");
        JsonObject r = new JsonObject();
        r.addProperty("room_num", u.room);
        r.addProperty("uuid", u.uuid);
        r.addProperty("suggest_type", type);
        r.addProperty("content", content);
        r.addProperty("time", System.currentTimeMillis());
        s.insert("liveSuggests", r);
        return null;
    }

    // ---- sale: goods and coupons of the room (mall) ----

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(millis));
    }

    private static JsonObject goods(State s, String roomId) {
        JsonArray data = new JsonArray();
        JsonArray live = new JsonArray();
        for (JsonObject g : s.rows("liveGoods")) {
            if (!roomId.equals(State.str(g, "room_id"))) continue;
            data.add(g);
            if (State.num(g, "status", 0) == 1) {
                JsonObject index = new JsonObject();
                index.addProperty("goods_id", State.str(g, "id"));
                index.addProperty("room_id", roomId);
                index.addProperty("status", 1);
                index.addProperty("rank", State.num(g, "rank", 0));
                index.addProperty("remind_status", State.num(g, "remind_status", 0));
                if (g.has("remind_at")) index.addProperty("remind_at", time(State.time(g, "remind_at")));
                live.add(index);
            }
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        wrapper.add("activityByGoodsId", new JsonObject());
        JsonObject out = new JsonObject();
        out.add("goodsList", wrapper);
        out.add("liveGoodsList", live);
        return out;
    }

    /** The user's receipts of the room's coupons (status 2: received), limited to ids when given. */
    private static JsonArray receipts(State s, User u, String roomId, String ids) {
        java.util.List<String> only = ids == null || ids.isEmpty() ? null : java.util.Arrays.asList(ids.split(","));
        JsonArray out = new JsonArray();
        for (JsonObject r : s.rows("liveCouponReceipts")) {
            if (!roomId.equals(State.str(r, "room_id")) || !u.uuid.equals(State.str(r, "uuid"))) continue;
            if (only != null && !only.contains(State.str(r, "coupon_id"))) continue;
            JsonObject index = new JsonObject();
            index.addProperty("couponId", State.str(r, "coupon_id"));
            index.addProperty("status", 2);
            out.add(index);
        }
        return out;
    }

    private static JsonObject coupons(State s, User u, String roomId) {
        JsonArray list = new JsonArray();
        JsonArray live = new JsonArray();
        JsonObject stock = new JsonObject();
        for (JsonObject row : s.rows("liveCoupons")) {
            if (!roomId.equals(State.str(row, "room_id"))) continue;
            JsonObject coupon = row.deepCopy();
            coupon.addProperty("validStartTime", time(State.time(row, "validStartTime")));
            coupon.addProperty("validEndTime", time(State.time(row, "validEndTime")));
            coupon.addProperty("quota", State.num(row, "stock", 0));
            list.add(coupon);
            stock.addProperty(State.str(row, "id"), State.num(row, "stock", 0));
            JsonObject index = new JsonObject();
            index.addProperty("coupon_id", State.str(row, "id"));
            index.addProperty("remind_status", State.num(row, "remind_status", 0));
            if (row.has("remind_at")) index.addProperty("remind_at", time(State.time(row, "remind_at")));
            live.add(index);
        }
        JsonObject out = new JsonObject();
        out.add("couponList", list);
        out.add("liveList", live);
        out.add("stock", stock);
        out.add("receiveList", receipts(s, u, roomId, null));
        return out;
    }

    private static JsonObject receivedCoupons(State s, User u, String roomId, String ids) {
        JsonObject out = new JsonObject();
        out.add("receiveList", receipts(s, u, roomId, ids));
        return out;
    }

    static String sha1(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%040x", new BigInteger(1, d));
    }

    /** Receives a coupon (by its token) for the user's phone, signed with sha1(phone): once each, while stock lasts. */
    private static JsonObject receiveCoupon(State s, User u, Call c) throws Exception {
        String phone = c.query("phone");
        if (phone.isEmpty() || !sha1(phone).equals(c.query("sign"))) throw new Call.Fail(1201, "签名错误");
        String roomId = c.query("roomId");
        JsonObject coupon = null;
        for (JsonObject row : s.rows("liveCoupons")) {
            if (roomId.equals(State.str(row, "room_id")) && c.query("token").equals(State.str(row, "token"))) coupon = row;
        }
        if (coupon == null) throw new Call.Fail(1202, "优惠券不存在");
        String id = State.str(coupon, "id");
        for (JsonObject r : s.rows("liveCouponReceipts")) {
            if (id.equals(State.str(r, "coupon_id")) && (phone.equals(State.str(r, "phone")) || u.uuid.equals(State.str(r, "uuid")))) {
                throw new Call.Fail(1203, "已领取过该优惠券");
            }
        }
        int stock = State.num(coupon, "stock", 0);
        if (stock <= 0) throw new Call.Fail(1204, "优惠券已领取完毕");
        coupon.addProperty("stock", stock - 1);
        JsonObject r = new JsonObject();
        r.addProperty("room_id", roomId);
        r.addProperty("coupon_id", id);
        r.addProperty("uuid", u.uuid);
        r.addProperty("phone", phone);
        r.addProperty("time", System.currentTimeMillis());
        s.insert("liveCouponReceipts", r);
        JsonObject out = new JsonObject();
        out.addProperty("isSuccess", true);
        return out;
    }
}
