/*
 * Stand-in for the app's server (no registry serves it): the ui module's endpoint
 * (com.pelvavex.ui.model.remote.CommonApi): the teachers linked to a student's adjust service.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class UiModule implements Module {
    @Override
    public void register(Routes r, State s) {
        // GET adjust/student/getTeachManagerLink?stuId=&adjustId= → BaseJson<List<TeacherInfo>>
        r.get(Routes.APP + "adjust/student/getTeachManagerLink", c -> teacherLinks(s, c));
    }

    /** TeacherInfo of each teacher linked to the student (stuId) in the service adjustId. */
    static JsonArray teacherLinks(State s, Call c) throws Call.Fail {
        int stuId = c.queryInt("stuId", 0);
        int adjustId = c.queryInt("adjustId", 0);
        JsonArray out = new JsonArray();
        for (JsonObject link : s.rows("teacherLinks")) {
            if (State.num(link, "stuId", -1) != stuId || State.num(link, "adjustId", -1) != adjustId) continue;
            JsonObject t = s.find("teachers", "id", State.str(link, "teacherId"));
            if (t == null) continue;
            JsonObject info = new JsonObject();
            info.addProperty("id", State.str(link, "id"));
            info.add("teacherId", t.get("id"));
            State.copy(t, info, "name", "phone", "misUid");
            State.copy(link, info, "type", "creator", "createTime", "updateTime", "updator");
            out.add(info);
        }
        return out;
    }
}
