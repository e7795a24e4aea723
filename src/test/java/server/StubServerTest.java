package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavex.postgrad.student.model.remote.ApiKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The server stand-in over HTTP, as the app's Retrofit interfaces call it. */
public class StubServerTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    private final OkHttpClient http = new OkHttpClient();
    private int status;
    private String lastCode;

    @Before
    public void start() {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void logInWithSmsCodeThenReadUserInfo() throws Exception {
        long time = System.currentTimeMillis();
        JsonObject bad = get("code?phone=" + PHONE + "&signature=" + md5("x") + "&timestamp=" + time, null);
        assertEquals(403, bad.get("code").getAsInt());

        String token = logIn();
        String code = lastCode;
        JsonObject info = get("student/baseInfo", token).getAsJsonObject("data");
        assertEquals("张晓明", info.get("name").getAsString());
        assertEquals("1001", info.get("stuId").getAsString());
        // the code logs in once
        assertEquals(500, get("login/student?username=" + PHONE + "&password=" + code, null).get("code").getAsInt());

        JsonObject sum = get("student/lesson/sum/1001/1", token).getAsJsonObject("data");
        assertEquals(2, sum.get("appointLesson").getAsInt());
        assertEquals(1, sum.get("needAckLesson").getAsInt());
    }

    @Test
    public void readWithoutLogInIs401() throws Exception {
        get("student/baseInfo", null);
        assertEquals(401, status);
        get("student/adjust/student/getStudentRecord?studentId=1001", "not-a-token");
        assertEquals(401, status);
    }

    @Test
    public void recordSaveChangesTheNextRead() throws Exception {
        String token = logIn();
        JsonObject before = get("student/adjust/student/getStudentRecord?studentId=1001", token).getAsJsonObject("data");
        assertEquals("统招本科", before.getAsJsonObject("student").get("educationName").getAsString());
        assertEquals(9002, before.getAsJsonObject("erpCourseOrder").get("id").getAsInt());

        String body = "{\"student\":{\"id\":11,\"stuId\":1001,\"education\":4,\"name\":\"改名\"},"
                + "\"erpCourseOrder\":{\"id\":9001,\"accommodationPaid\":0,\"accommodationAmount\":null},"
                + "\"courseInformation\":{\"id\":1,\"teachingPoint\":\"北京朝阳学习中心\"},"
                + "\"applyInformation\":{\"id\":null,\"year\":2023,\"politics\":\"55\",\"type\":3}}";
        assertEquals(200, post("student/adjust/student/updateStudentRecord", token, body).get("code").getAsInt());

        JsonObject after = get("student/adjust/student/getStudentRecord?studentId=1001", token).getAsJsonObject("data");
        assertEquals("成人本科", after.getAsJsonObject("student").get("educationName").getAsString());
        assertEquals("张晓明", after.getAsJsonObject("student").get("name").getAsString());
        assertEquals("未缴纳", after.getAsJsonObject("erpCourseOrder").get("accommodationPaidName").getAsString());
        assertEquals("北京朝阳学习中心", after.getAsJsonObject("courseInformation").get("teachingPoint").getAsString());
        JsonObject apply = get("student/adjust/student/getApplyInformation?studentId=1001&year=2023", token).getAsJsonObject("data");
        assertEquals("无复试成绩", apply.get("typeName").getAsString());
        // another student's record is refused
        assertEquals(403, get("student/adjust/student/getStudentRecord?studentId=1002", token).get("code").getAsInt());
    }

    @Test
    public void collegeSearchReturnsOnlyMatches() throws Exception {
        String token = logIn();
        JsonObject page = get("student/adjust/student/getAllCollege?pageNumber=1&pageSize=1&name=南京", token).getAsJsonObject("data");
        assertEquals(2, page.get("total").getAsInt());
        assertEquals(1, page.getAsJsonArray("list").size());
        JsonObject second = get("student/adjust/student/getAllCollege?pageNumber=2&pageSize=1&name=南京", token).getAsJsonObject("data");
        assertEquals("南京师范大学", second.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, get("student/adjust/college/get/北京", token).getAsJsonArray("data").size());
    }

    @Test
    public void apiSettingsPointTheAppAndTheUpdateHostAtTheServer() throws Exception {
        ApiSettings.useServer(server);
        assertEquals(server.appDomain(), ApiKt.getAPP_DOMAIN());
        // MainRepo's protocol-relative update URL resolved against the http base
        Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("http://upgrade.example/postgrad/student/android/android-version-test.json?time=1").build()).execute();
        JsonObject update = JsonParser.parseString(r.body().string()).getAsJsonObject();
        assertEquals("1.2.1", update.get("lastVersion").getAsString());
        assertNull(update.get("code"));
    }

    private String logIn() throws Exception {
        long time = System.currentTimeMillis();
        JsonObject sent = get("code?phone=" + PHONE + "&signature=" + md5(PHONE + "SIGNATURE_SALT_PLACEHOLDER" + time)
                + "&timestamp=" + time, null);
        assertEquals(200, sent.get("code").getAsInt());
        lastCode = server.lastSmsCode(PHONE);
        JsonObject login = get("login/student?username=" + PHONE + "&password=" + lastCode, null);
        String token = login.getAsJsonObject("data").get("token").getAsString();
        assertTrue(!token.isEmpty());
        return token;
    }

    private JsonObject get(String path, String token) throws Exception {
        return call(new Request.Builder().url(server.appDomain() + path), token);
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        return call(new Request.Builder().url(server.appDomain() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)), token);
    }

    private JsonObject call(Request.Builder b, String token) throws Exception {
        if (token != null) b.header("Authorization", token);
        try (Response r = http.newCall(b.build()).execute()) {
            status = r.code();
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
