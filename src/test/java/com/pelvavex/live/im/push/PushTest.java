package com.pelvavex.live.im.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ApiSettings;
import server.StubServer;

/** Vendor push registration and the new-message notification, student 张晓明 (0_1001) and teacher 陈静 (1_201). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String ME = "0_1001", TEACHER = "1_201";
    private final Application app = RuntimeEnvironment.getApplication();
    private final OkHttpClient http = new OkHttpClient();
    private StubServer server;
    private boolean connected;

    @Before
    public void start() {
        server = StubServer.start();
        ApiSettings.useServer(server);
        OIMSDK.init(app, false);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        OIMSDK.getInstance().destroy();
        server.stop();
    }

    @Test
    public void onAVivoPhoneTheVivoTokenIsRegisteredUntilLogout() throws Exception {
        ShadowBuild.setManufacturer("vivo");
        connect();
        waitFor(() -> devices().size() == 1);
        JsonObject device = devices().get(0);
        assertEquals(ME, device.get("accid").getAsString());
        assertEquals("vivo", device.get("vendor").getAsString());
        assertEquals(PushClient.getInstance(app).getRegId(), device.get("token").getAsString());

        OIMSDK.getInstance().destroy();
        waitFor(() -> devices().isEmpty());
    }

    @Test
    public void onAXiaomiPhoneTheRegIdComesBackThroughTheReceiver() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        Bundle meta = new Bundle();
        meta.putString("com.xiaomi.mipush.app_id", "2882303761500000000");
        meta.putString("com.xiaomi.mipush.app_key", "5500000000000");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        connect();
        waitFor(() -> devices().size() == 1);
        assertEquals("xiaomi", devices().get(0).get("vendor").getAsString());
        assertEquals(app.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE).getString("regId", null),
                devices().get(0).get("token").getAsString());
    }

    @Test
    public void aMessageInTheBackgroundIsNotifiedAndItsClickOpensTheChat() throws Exception {
        OIMSDK.getInstance().setUserInfoProvider(new OIMCallback.OnUserInfoProvider() {
            public OIMUserInfo getUserInfo(String id) { return new OIMUserInfo(id, TEACHER.equals(id) ? "陈静" : "张晓明", ""); }
            public OIMUserInfo getUserInfoPm(String id, String room) { return null; }
        });
        connect();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        teacherSends("明天上午九点讲真题");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("陈静", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天上午九点讲真题", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // the chat screen is the message module's (ChatActivity): the intent that opens it
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("oim://" + app.getPackageName() + "/conversation/private?targetId=1_201&title=%E9%99%88%E9%9D%99&lastSeq=0",
                chat.getData().toString());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    private List<JsonObject> devices() {
        return server.state().rows("imDevices");
    }

    private void connect() throws Exception {
        long time = System.currentTimeMillis();
        String phone = "13800000001";
        byte[] md5 = MessageDigest.getInstance("MD5").digest((phone + "SIGNATURE_SALT_PLACEHOLDER" + time).getBytes(StandardCharsets.UTF_8));
        call(new Request.Builder().url(server.baseUrl() + "studentService/code?phone=" + phone + "&timestamp=" + time
                + "&signature=" + String.format("%032x", new BigInteger(1, md5))).build());
        String token = call(new Request.Builder().url(server.baseUrl() + "studentService/login/student?username=" + phone
                + "&password=" + server.lastSmsCode(phone)).build()).getAsJsonObject("data").get("token").getAsString();
        OIMSDK.getInstance().connect(ME, token, new OIMCallback.OnConnectListener() {
            public void onStateConnected() { connected = true; }
            public void onStateDisconnected(int code, String error) { throw new AssertionError(code + " " + error); }
            public void onStateReconnecting() { }
        });
        waitFor(() -> connected);
    }

    private void teacherSends(String text) throws Exception {
        JsonObject info = JsonParser.parseString("{\"msg_from\":\"" + TEACHER + "\",\"msg_to\":\"" + ME
                + "\",\"msg_type\":1,\"type\":1,\"msg\":{\"msg\":\"" + text + "\"}}").getAsJsonObject();
        call(new Request.Builder().url(server.baseUrl() + "im/v1/sendMsg")
                .post(RequestBody.create(MediaType.parse("application/json"), info.toString())).build());
    }

    private JsonObject call(Request request) throws Exception {
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private interface Condition {
        boolean met() throws Exception;
    }

    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 400 && !condition.met(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.met());
    }
}
