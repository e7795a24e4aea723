/*
 * Robolectric tests drive OIMSDK and OIMDataManager against a local StubServer over HTTP and a
 * WebSocket long connection. Before each test, start() launches the server and points ApiSettings
 * at it. It then initialises the SDK, gives the device an ANDROID_ID, empties the message, content
 * and recent-session tables, and installs listeners that record each incoming message and unread
 * total. After each test, stop() tears both down. Tests log in through the app's SMS endpoints to
 * get a token, connect, and act as the teacher by posting to the server's sendMsg API. They then
 * check what arrives, the recent-session list and the unread count. Asynchronous answers land in
 * lists or AtomicReferences and are polled by waitFor, which also runs the main looper so
 * callbacks posted there execute.
 */
package com.pelvavex.live.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.dao.ZGLSessionRecentDaoUtil;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.ApiSettings;
import server.StubServer;

/** The IM SDK against the server stand-in: student 张晓明 (0_1001), teacher 陈静 (1_201), the study helper (2_0). */
@RunWith(RobolectricTestRunner.class)
public class OIMSDKTest {
    private static final String ME = "0_1001", TEACHER = "1_201", HELPER = "2_0";
    private final Application app = RuntimeEnvironment.getApplication();
    private final OkHttpClient http = new OkHttpClient();
    private final OIMDataManager data = OIMDataManager.getInstance(RuntimeEnvironment.getApplication());
    private StubServer server;
    /**
     * The SDK listeners fill these lists, and states holds each connection event as "connected",
     * "reconnecting" or "code error".
     */
    private final List<OIMMsg> received = new ArrayList<>();
    private final List<Integer> unread = new ArrayList<>();
    private final List<String> states = new ArrayList<>();

    @Before
    public void start() {
        server = StubServer.start();
        // The server has to be running before ApiSettings is pointed at it and before the SDK is
        // initialised.
        ApiSettings.useServer(server);
        OIMSDK.init(app, false);
        // a device has an ANDROID_ID (the long connection's deviceid); Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The local tables are cleared so that rows stored by an earlier test do not change
        // counts, ordering or history.
        for (Class<?> table : new Class<?>[]{MsgTable.class, OIMMsgContent.class, SessionRecentTable.class}) {
            ZGLDaoManager.getInstance().getDaoSession().deleteAll(table);
        }
        OIMSDK.getInstance().setOnMsgListener(received::add);
        OIMSDK.getInstance().setOnUnreadMsgCountChangedListener(unread::add);
    }

    @After
    public void stop() {
        // The SDK is destroyed before the server stops.
        OIMSDK.getInstance().destroy();
        server.stop();
    }

    @Test
    public void connectWithTheLogInTokenAndNotWithABadOne() throws Exception {
        connect(logIn("13800000001"));
        // unread on the server: the helper's welcome and the teacher's note
        assertEquals(2, (int) unread.get(0));

        // Clearing the list makes the next recorded state the one caused by the bad token.
        states.clear();
        OIMSDK.getInstance().connect(ME, "not-a-token", listener());
        waitFor(() -> !states.isEmpty());
        // MessageService.connect logs out on 5003 ("令牌失效，需重新登录")
        assertEquals("5003 登录已失效，请重新登录", states.get(0));
    }

    @Test
    public void aSentMessageReachesTheReceiverWithItsUnreadCount() throws Exception {
        connect(logIn("13800000001"));
        // The message is posted over HTTP and reaches the SDK through the long connection.
        teacherSends("今晚答疑改到八点");
        waitFor(() -> received.size() == 1);
        OIMMsgBody body = received.get(0).getBody();
        assertEquals(TEACHER, body.getMsg_from());
        assertEquals("今晚答疑改到八点", body.getMsg_content().msg);
        // and is broadcast to the app's receivers
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(OIMSDK.ACTION_NEW_MSG, broadcast.getAction());
        assertEquals(body.getMsg_id(), ((OIMMsg) broadcast.getSerializableExtra("message")).getBody().getMsg_id());

        List<OIMSessionRecentInfo> sessions = recent();
        assertEquals(TEACHER, sessions.get(0).getTo());
        // The teacher's seeded unread note plus this new message make 2.
        assertEquals(2, sessions.get(0).getUnread_number());
        // the count (3) is told after the message
        waitFor(() -> unread.get(unread.size() - 1) == 3);

        // my reply is stored once; its echo over the long connection is filtered out
        AtomicReference<OIMMsg> sent = new AtomicReference<>();
        // The reply is stored locally, and its echo over the long connection is expected not to
        // reach the message listener.
        data.sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, TEACHER, "好的，谢谢老师", ""), true, new OIMCallback.OnSendMsgCallback() {
            public void onSuccess(OIMMsg msg) { sent.set(msg); }
            public void onError(int code, String msg) { }
            public void onProgress(int progress) { }
        });
        waitFor(() -> sent.get() != null);
        // The sleep and the looper idle give the echo time to arrive, so a received size of 1
        // shows it was not delivered.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("好的，谢谢老师", recent().get(0).getLast_msg().getMsg_content().msg);
    }

    @Test
    public void historyPagesBackByMsgSeq() throws Exception {
        connect(logIn("13800000001"));
        // Together with the seeded note, the session now holds 25 messages.
        for (int i = 1; i <= 24; i++) teacherSends("第" + i + "题");
        // Sequence 0 with more set to false asks for the newest page, which holds 20 messages,
        // newest first.
        List<OIMMsgBody> page1 = history(0, false);
        assertEquals(20, page1.size());
        assertEquals("第24题", page1.get(0).getMsg_content().msg);
        // Passing the oldest sequence on page 1 with more set to true fetches older messages: 25 -
        // 20 = 5.
        List<OIMMsgBody> page2 = history(page1.get(19).getMsg_seq(), true);
        // 4 older sends and the seeded note, newest first
        assertEquals(5, page2.size());
        assertEquals("第4题", page2.get(0).getMsg_content().msg);
        assertTrue(page2.get(4).getMsg_seq() < page2.get(0).getMsg_seq());
        // Asking for messages older than the oldest one returns null, not an empty list.
        assertNull(history(page2.get(4).getMsg_seq(), true));
    }

    @Test
    public void markReadClearsTheSessionsUnread() throws Exception {
        connect(logIn("13800000001"));
        assertEquals(1, find(recent(), TEACHER).getUnread_number());
        AtomicReference<String> done = new AtomicReference<>();
        // Everything in the teacher session up to now is marked read.
        data.markMsgRead(ME, TEACHER, System.currentTimeMillis(), callback(done));
        waitFor(() -> done.get() != null);
        // The total falls from 2 to 1 because the helper's welcome is still unread.
        assertEquals(1, (int) unread.get(unread.size() - 1));
        assertEquals(0, find(recent(), TEACHER).getUnread_number());
        assertEquals(1, find(recent(), HELPER).getUnread_number());
    }

    @Test
    public void thePinnedStudyHelperStaysFirst() throws Exception {
        connect(logIn("13800000001"));
        assertEquals(TEACHER, recent().get(0).getTo());
        AtomicReference<String> done = new AtomicReference<>();
        // The helper's session is pinned.
        data.setSessionTop(HELPER, callback(done));
        waitFor(() -> done.get() != null);
        // A new teacher message would normally move that session up, but the pinned helper stays
        // first.
        teacherSends("新的作业已布置");
        waitFor(() -> received.size() == 1);
        List<OIMSessionRecentInfo> sessions = recent();
        assertEquals(HELPER, sessions.get(0).getTo());
        assertTrue(sessions.get(0).isIs_top());
        assertEquals(TEACHER, sessions.get(1).getTo());
    }

    @Test
    public void aLogInOnAnotherDeviceKicksThisOneOut() throws Exception {
        connect(logIn("13800000001"));
        // The settings endpoint gives the WebSocket port of the long connection.
        JsonObject settings = get("im/v1/settings").getAsJsonObject("data");
        JsonObject login = JsonParser.parseString("{\"cmd\":\"login\",\"data\":{}}").getAsJsonObject();
        login.getAsJsonObject("data").addProperty("account_id", ME);
        login.getAsJsonObject("data").addProperty("token", ZGLIMConstants.USER_TOKEN);
        // A second socket logs in as the same account with the token ZGLIMConstants holds after
        // connect.
        WebSocket other = http.newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + settings.get("server_port_ws").getAsInt() + "/").build(), new WebSocketListener() {
        });
        other.send(login.toString());
        // Index 0 is "connected", so the kick-out shows up as the second state.
        waitFor(() -> states.size() == 2);
        // MessageService.connect logs out on 8002 with its own notice
        assertEquals("8002 你的帐号已在其他设备登录", states.get(1));
        other.cancel();
    }

    @Test
    public void anImageIsUploadedThenSent() throws Exception {
        connect(logIn("13800000001"));
        File file = new File(app.getCacheDir(), "note.png");
        // A 64 by 48 PNG is written to the cache directory to be uploaded.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        AtomicReference<OIMMsg> sent = new AtomicReference<>();
        data.sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, TEACHER, file, null), true, new OIMCallback.OnSendMsgCallback() {
            public void onSuccess(OIMMsg msg) { sent.set(msg); }
            public void onError(int code, String msg) { throw new AssertionError(code + " " + msg); }
            public void onProgress(int progress) { }
        });
        waitFor(() -> sent.get() != null);
        // The newest history entry is the image message, and its content carries the width, height
        // and download URL.
        OIMMsgContent content = history(0, false).get(0).getMsg_content();
        assertEquals(64, content.getW());
        assertEquals(48, content.getH());
        try (Response r = http.newCall(new Request.Builder().url(content.getUrl()).build()).execute()) {
            // The downloaded size matching the file's length shows the upload was stored byte for
            // byte.
            assertEquals(file.length(), r.body().bytes().length);
        }
    }

    // ---- helpers ----

    private OIMCallback.OnConnectListener listener() {
        return new OIMCallback.OnConnectListener() {
            public void onStateConnected() { states.add("connected"); }
            public void onStateDisconnected(int code, String error) { states.add(code + " " + error); }
            public void onStateReconnecting() { states.add("reconnecting"); }
        };
    }

    /**
     * This asserts that the first state is "connected", then waits until the unread total has been
     * reported and the local recent-session table has rows.
     */
    private void connect(String token) throws Exception {
        OIMSDK.getInstance().connect(ME, token, listener());
        waitFor(() -> !states.isEmpty());
        assertEquals("connected", states.get(0));
        // the unread total and the recent sessions from the server after connecting
        waitFor(() -> !unread.isEmpty() && !ZGLSessionRecentDaoUtil.getInstance(app).queryAllOrderDesc().isEmpty());
    }

    /**
     * onResponse stores the answer in the given reference, and onError throws an AssertionError
     * carrying the code and message.
     */
    private <T> OIMCallback.OnHttpCallback<T> callback(AtomicReference<T> result) {
        return new OIMCallback.OnHttpCallback<T>() {
            public void onResponse(T response) { result.set(response); }
            public void onError(int code, String msg) { throw new AssertionError(code + " " + msg); }
        };
    }

    private List<OIMSessionRecentInfo> recent() throws Exception {
        AtomicReference<List<OIMSessionRecentInfo>> result = new AtomicReference<>();
        data.getRecentSessions(callback(result));
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private static OIMSessionRecentInfo find(List<OIMSessionRecentInfo> sessions, String to) {
        for (OIMSessionRecentInfo s : sessions) if (to.equals(s.getTo())) return s;
        throw new AssertionError("no session with " + to);
    }

    private List<OIMMsgBody> history(long seq, boolean more) throws Exception {
        AtomicReference<List<OIMMsgBody>> result = new AtomicReference<>();
        // The flag lets a null answer still end the wait, so this method can return null.
        boolean[] answered = {false};
        data.getSessionHistoryMsg(TEACHER, seq, more, new OIMCallback.OnHttpCallback<List<OIMMsgBody>>() {
            public void onResponse(List<OIMMsgBody> response) { result.set(response); answered[0] = true; }
            public void onError(int code, String msg) { throw new AssertionError(code + " " + msg); }
        });
        waitFor(() -> answered[0]);
        return result.get();
    }

    /** The teacher's client sends over the IM API. */
    private void teacherSends(String text) throws Exception {
        JsonObject info = new JsonObject();
        info.addProperty("msg_from", TEACHER);
        info.addProperty("msg_to", ME);
        info.addProperty("msg_type", 1);
        info.addProperty("type", 1);
        JsonObject content = new JsonObject();
        content.addProperty("msg", text);
        info.add("msg", content);
        Request request = new Request.Builder().url(server.baseUrl() + "im/v1/sendMsg")
                .post(RequestBody.create(MediaType.parse("application/json"), info.toString())).build();
        try (Response r = http.newCall(request).execute()) {
            // The send API reports success with code 200 in its JSON body.
            assertEquals(200, JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsInt());
        }
    }

    /** Logs in to the app's server by SMS code, as the login screen does; returns the app's token. */
    private String logIn(String phone) throws Exception {
        long time = System.currentTimeMillis();
        // The signature is the MD5 of phone, salt and timestamp, written as 32 hex digits with
        // leading zeros kept by %032x.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((phone + "SIGNATURE_SALT_PLACEHOLDER" + time).getBytes(StandardCharsets.UTF_8));
        get("studentService/code?phone=" + phone + "&timestamp=" + time + "&signature=" + String.format("%032x", new BigInteger(1, md5)));
        // The password is the last SMS code the server recorded for this phone.
        JsonObject login = get("studentService/login/student?username=" + phone + "&password=" + server.lastSmsCode(phone));
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject get(String path) throws Exception {
        // try-with-resources closes the response after its JSON body has been parsed.
        try (Response r = http.newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Unlike a Supplier, met may throw a checked exception.
     */
    private interface Condition {
        boolean met() throws Exception;
    }

    /**
     * It polls up to 400 times with 10 ms sleeps, about 4 seconds, and idles the main looper each
     * round so callbacks posted there run. A final check fails with "timed out".
     */
    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 400 && !condition.met(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.met());
    }
}
