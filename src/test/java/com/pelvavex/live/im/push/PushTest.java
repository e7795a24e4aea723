/*
 * Exercises vendor push-token registration and the background new-message notification against the
 * test server, which records registered devices in its imDevices table. Each registration test
 * sets the phone manufacturer first. It then logs a student in over HTTP (an SMS code, then the
 * login) and connects the IM SDK with the returned token before polling that table. The
 * notification test instead logs in through the app and marks the process as cached so the app
 * counts as backgrounded. It then has the server deliver a teacher's message and follows the
 * notification's intent into the chat. Every wait goes through waitFor, which polls while draining
 * the main looper.
 */
package com.pelvavex.live.im.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.main.view.main.MainActivity;
import com.pelvavex.message.ui.ChatActivity;
import com.pelvavex.postgrad.student.AppTest;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Vendor push registration and the new-message notification, student 张晓明 (0_1001) and teacher 陈静 (1_201). */
public class PushTest extends AppTest {
    /**
     * IM account ids for the logged-in student and for the teacher whose messages the server
     * delivers; device rows and message payloads are keyed by these strings.
     */
    private static final String ME = "0_1001", TEACHER = "1_201";
    private final Application app = RuntimeEnvironment.getApplication();
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Set from the IM connect callback and polled by connect(); it is a field because the
     * anonymous listener has to write it.
     */
    private boolean connected;

    @Test
    public void onAVivoPhoneTheVivoTokenIsRegisteredUntilLogout() throws Exception {
        // The manufacturer is set before connecting; the test expects the device row's vendor and
        // token to follow from it.
        ShadowBuild.setManufacturer("vivo");
        connect();
        waitFor(() -> devices().size() == 1);
        JsonObject device = devices().get(0);
        assertEquals(ME, device.get("accid").getAsString());
        assertEquals("vivo", device.get("vendor").getAsString());
        assertEquals(PushClient.getInstance(app).getRegId(), device.get("token").getAsString());

        // Destroying the SDK acts as the logout here: the server has to drop the device row, so
        // the table must empty.
        OIMSDK.getInstance().destroy();
        waitFor(() -> devices().isEmpty());
    }

    @Test
    public void onAXiaomiPhoneTheRegIdComesBackThroughTheReceiver() throws Exception {
        // A mixed-case manufacturer still maps to a lowercase vendor: "Xiaomi" is expected to
        // register as "xiaomi".
        ShadowBuild.setManufacturer("Xiaomi");
        connect();
        waitFor(() -> devices().size() == 1);
        assertEquals("xiaomi", devices().get(0).get("vendor").getAsString());
        // This regId reaches the app asynchronously through the push receiver, so the expected
        // token is read from the preferences where it was stored.
        assertEquals(app.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE).getString("regId", null),
                devices().get(0).get("token").getAsString());
    }

    @Test
    public void onAHuaweiPhoneTheHmsTokenIsRegistered() throws Exception {
        // The upper-case manufacturer "HUAWEI" must come out as vendor "huawei"; only the vendor
        // is checked, not the token.
        ShadowBuild.setManufacturer("HUAWEI");
        connect();
        waitFor(() -> devices().size() == 1);
        assertEquals("huawei", devices().get(0).get("vendor").getAsString());
    }

    @Test
    public void aMessageInTheBackgroundIsNotifiedWithTheSenderAndItsClickOpensTheChat() throws Exception {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // USER_ID becomes the student's IM id only once the app's IM login has run, so the later
        // steps can count on a live connection.
        waitFor(() -> ME.equals(ZGLIMConstants.USER_ID));
        // the Messages tab has shown the teacher's conversation
        main.findViewById(com.pelvavex.main.R.id.tab_message).performClick();
        waitFor(() -> AppTest.Companion.screenTexts(main).contains("陈静"));
        // The shadow ActivityManager reports only this one process, and IMPORTANCE_CACHED makes
        // the app read as not in the foreground, the case in which a notification is expected.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        teacherSends("明天上午九点讲真题");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously after the server pushes the message, hence the
        // poll.
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("陈静", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天上午九点讲真题", notification.extras.getString(Notification.EXTRA_TEXT));
        // the teacher's avatar from static.example
        assertNotNull(notification.getLargeIcon());

        notification.contentIntent.send();
        // Idling the main looper lets the click's handling run, which has to cancel the
        // notification before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // Other activities may already have been started by MainActivity's setup, so intents are
        // skipped until one carries a data URI, the form in which the chat is opened.
        Intent open = shadowOf(app).getNextStartedActivity();
        while (open.getData() == null) open = shadowOf(app).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        waitFor(() -> AppTest.Companion.screenTexts(chat).containsAll(Arrays.asList("陈静", "明天上午九点讲真题")));
    }

    private List<JsonObject> devices() {
        // Reads the server's device rows afresh on each call, so the polls see rows added or
        // removed in the meantime.
        return getServer().state().rows("imDevices");
    }

    private void connect() throws Exception {
        long time = System.currentTimeMillis();
        String phone = "13800000001";
        // The code request is signed with the MD5 of phone, a fixed salt and the timestamp,
        // written as 32 hex digits; %032x keeps leading zeros, so a digest starting 0x0a gives
        // "0a..." rather than a 31-character string.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((phone + "SIGNATURE_SALT_PLACEHOLDER" + time).getBytes(StandardCharsets.UTF_8));
        call(new Request.Builder().url(getServer().baseUrl() + "studentService/code?phone=" + phone + "&timestamp=" + time
                + "&signature=" + String.format("%032x", new BigInteger(1, md5))).build());
        // The password is the SMS code the server last issued for this phone, and the login's
        // data.token is what the IM connect takes.
        String token = call(new Request.Builder().url(getServer().baseUrl() + "studentService/login/student?username=" + phone
                + "&password=" + getServer().lastSmsCode(phone)).build()).getAsJsonObject("data").get("token").getAsString();
        OIMSDK.getInstance().connect(ME, token, new OIMCallback.OnConnectListener() {
            public void onStateConnected() { connected = true; }
            // A disconnect raises an AssertionError on whichever thread delivers the callback.
            public void onStateDisconnected(int code, String error) { throw new AssertionError(code + " " + error); }
            public void onStateReconnecting() { }
        });
        waitFor(() -> connected);
    }

    private void teacherSends(String text) throws Exception {
        // Builds the sendMsg body from the teacher to the student, with the text nested under
        // msg.msg; parsing it before posting makes a text that breaks the JSON fail here.
        JsonObject info = JsonParser.parseString("{\"msg_from\":\"" + TEACHER + "\",\"msg_to\":\"" + ME
                + "\",\"msg_type\":1,\"type\":1,\"msg\":{\"msg\":\"" + text + "\"}}").getAsJsonObject();
        call(new Request.Builder().url(getServer().baseUrl() + "im/v1/sendMsg")
                .post(RequestBody.create(MediaType.parse("application/json"), info.toString())).build());
    }

    private JsonObject call(Request request) throws Exception {
        // The call is synchronous, and try-with-resources closes the response once its body is
        // read; every reply is expected to be a JSON object.
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Unlike BooleanSupplier, met() may throw checked exceptions, so a condition can call helpers
     * that throw without wrapping them.
     */
    private interface Condition {
        boolean met() throws Exception;
    }

    /**
     * Polls up to 400 rounds, each sleeping 10 ms and draining the main looper (about four seconds
     * plus the work). It then checks once more, so a late success passes and a miss fails with
     * "timed out".
     */
    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 400 && !condition.met(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.met());
    }
}
