/*
 * Stand-in for the app's server (no registry serves it): the message module's endpoint
 * (com.pelvavex.appoint.model.remote.MessageAPi): the IM user's profile by account — students
 * "0_<stuId>" and teachers "1_<id>" from the seed, the study helper "2_0".
 */
package server;

import com.google.gson.JsonObject;

final class MessageModule implements Module {
    /** MessageUserInfo.type of a teacher */
    static final int TEACHER = 1;

    @Override
    public void register(Routes r, State s) {
        // GET im/getUserInfo?accid= → BaseJson<MessageUserInfo>
        r.get(Routes.APP + "im/getUserInfo", c -> {
            String accid = c.query("accid");
            JsonObject info = new JsonObject();
            info.addProperty("accid", accid);
            info.addProperty("headImg", "");
            if (ImModule.HELPER.equals(accid)) {
                info.addProperty("nickName", "学习助手");
                info.addProperty("sex", "");
                info.addProperty("type", 2);
                return info;
            }
            JsonObject person = accid.startsWith("0_") ? s.find("students", "stuId", accid.substring(2))
                    : accid.startsWith("1_") ? s.find("teachers", "id", accid.substring(2)) : null;
            if (person == null) throw new Call.Fail("用户不存在");
            String sex = State.str(person, "sex");
            info.addProperty("nickName", State.str(person, "name"));
            info.addProperty("sex", sex == null ? "" : sex);
            info.addProperty("type", accid.startsWith("1_") ? TEACHER : 0);
            return info;
        });
    }
}
