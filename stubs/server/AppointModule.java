/*
 * Stand-in for the app's server (no registry serves it): the appoint module's endpoints
 * (com.pelvavex.appoint.model.remote.AppointAPi). For now only the lesson statistics that the Mine
 * tab reads; the lesson table ("lessons" in the seed) is meant to be shared by the later ones.
 */
package server;

import com.google.gson.JsonObject;

final class AppointModule implements Module {
    /** Lesson status codes of com.pelvavex.router.CourseConstant. */
    static final int SUBSCRIBED = 0, STUDENT_CANCEL = 1, TEACHER_CANCEL = 2, UNCONFIRMED = 3, CONFIRMED = 7;

    @Override
    public void register(Routes r, State s) {
        // GET student/lesson/sum/{stuId}/{type} → BaseJson<LessonStatistics>
        r.get(Routes.APP + "student/lesson/sum/{stuId}/{type}", c -> {
            int stuId = c.paramInt("stuId");
            int type = c.paramInt("type");
            int all = 0, done = 0, todayAll = 0, todayDone = 0, appointed = 0, needAck = 0;
            for (JsonObject l : s.rows("lessons")) {
                if (State.num(l, "stuId", -1) != stuId || State.num(l, "type", -1) != type) continue;
                int status = State.num(l, "status", -1);
                if (status == STUDENT_CANCEL || status == TEACHER_CANCEL) continue; // cancelled lessons don't count
                boolean today = State.isToday(State.time(l, "startTime"));
                all++;
                if (status == CONFIRMED) done++;
                if (today) todayAll++;
                if (today && status == CONFIRMED) todayDone++;
                if (status == SUBSCRIBED) appointed++;
                if (status == UNCONFIRMED) needAck++;
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("allLesson", all);
            sum.addProperty("downLesson", done);
            sum.addProperty("todayAllLesson", todayAll);
            sum.addProperty("todayDoneLesson", todayDone);
            sum.addProperty("appointLesson", appointed);
            sum.addProperty("needAckLesson", needAck);
            return sum;
        });
    }
}
