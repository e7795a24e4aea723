/*
 * Stand-in for the app's server (no registry serves it): the user module's endpoints
 * (com.pelvavex.user.model.remote.UserApi): the SMS code and the log-in with it.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

final class UserModule implements Module {
    /** The same salt as the client's UserRepo.PASSKEY: signature = md5(phone + PASSKEY + timestamp). */
    static final String PASSKEY = "SIGNATURE_SALT_PLACEHOLDER";

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Routes r, State s) {
        // GET code?phone=&signature=&timestamp= → BaseJson<String>
        r.open(Routes.APP + "code", c -> {
            String phone = c.query("phone");
            if (!phone.matches("1\\d{10}")) throw new Call.Fail("手机号格式不正确");
            if (!md5(phone + PASSKEY + c.query("timestamp")).equalsIgnoreCase(c.query("signature"))) {
                throw new Call.Fail(403, "签名校验失败");
            }
            if (s.find("students", "phone", phone) == null) throw new Call.Fail("该手机号未注册学员");
            String code = String.format("%06d", random.nextInt(1000000));
            List<String> sent = s.smsOutbox.get(phone);
            if (sent == null) s.smsOutbox.put(phone, sent = new ArrayList<>());
            sent.add(code);
            System.out.println("stub server: SMS to " + phone + ": 验证码 " + code);
            return "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7);
        });

        // GET login/student?username=phone&password=SMS code → BaseJson<LoginInfoEntity>
        r.open(Routes.APP + "login/student", c -> {
            String phone = c.query("username");
            JsonObject student = s.find("students", "phone", phone);
            if (student == null) throw new Call.Fail("该手机号未注册学员");
            List<String> sent = s.smsOutbox.get(phone);
            if (sent == null || sent.isEmpty()) throw new Call.Fail("请先获取验证码");
            if (!sent.get(sent.size() - 1).equals(c.query("password"))) throw new Call.Fail("验证码错误");
            sent.clear(); // a code logs in once
            String token = new BigInteger(130, random).toString(32);
            s.sessions.put(token, State.str(student, "stuId"));
            JsonObject login = new JsonObject();
            login.addProperty("token", token);
            login.add("info", userInfo(student));
            return login;
        });
    }

    /** The student as the app's UserInfoEntity (adjustId, name, phone, sex, stuId). */
    static JsonObject userInfo(JsonObject student) {
        JsonObject info = new JsonObject();
        String adjustId = State.str(student, "adjustId");
        info.addProperty("adjustId", adjustId == null ? "0" : adjustId);
        info.addProperty("name", State.str(student, "name"));
        info.addProperty("phone", State.str(student, "phone"));
        String sex = State.str(student, "sex");
        if (sex != null && !sex.isEmpty()) info.addProperty("sex", State.num(student, "sex", 0));
        info.addProperty("stuId", State.str(student, "stuId"));
        return info;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
