/*
 * Stand-in for the app's server (no registry serves it): the selectschool module's endpoints,
 * com.pelvavex.selectschool.model.remote.SelectSchoolAPi under SELECT_SCHOOL_BASE_URL
 * ("…/chooseCollegeService/") and StudentServiceAPi under APP_DOMAIN. Seed tables: chooseServices
 * (one school-choice service per student; its id is the app's chooseId), choosePapers
 * (questionnaires), chooseColleges (recommended colleges), changeCollegeFees, compareReports,
 * ccsStudents (the service's own student profiles), changeCollegeApplies; labels in ccsLabels.
 *
 * Steps of a service (currentProcess): 1 teacher being assigned, 2 questionnaire not sent,
 * 3 questionnaire to fill in, 4 schools being chosen by the teacher, 5 schools recommended,
 * 6 target schools confirmed. Answering the last open questionnaire at step 3 moves it to 4;
 * confirming schools at step 5 or 6 moves it to 6.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SelectSchoolModule implements Module {
    /** Path of SELECT_SCHOOL_BASE_URL under the server's root. */
    static final String SEL = "chooseCollegeService/";

    private static final String[] PROFILE_FIELDS = {"name", "sex", "phone", "bkCollege", "bkMajor", "education",
            "englishLevel", "identityStatus", "parentsPhone", "purposeCollege", "purposeMajor", "stuRemark",
            "prepareYear", "examStatus"};

    @Override
    public void register(Routes r, State s) {
        // GET student/choose-service?studentId= → SelectSchoolServiceInfo; code 415 when the student has none
        r.get(SEL + "student/choose-service", c -> {
            String stuId = State.str(c.student, "stuId");
            if (!stuId.equals(c.query("studentId"))) throw new Call.Fail(403, "无权查看该学员的择校服务");
            JsonObject service = s.find("chooseServices", "stuId", stuId);
            if (service == null) throw new Call.Fail(415, "暂无择校服务");
            return service;
        });

        // GET student/choose-service/choose-college?chooseId= → RecommendUniversityResponse
        r.get(SEL + "student/choose-service/choose-college", c -> {
            JsonObject service = service(s, c);
            JsonObject out = new JsonObject();
            out.addProperty("hasNewPaper", openPapers(s, service) > 0);
            out.add("colleges", colleges(s, service));
            return out;
        });

        // POST student/choose-service/choose-college, ConfirmSchoolRequest{chooseId, acceptIds}
        r.post(SEL + "student/choose-service/choose-college", c -> {
            JsonObject body = c.json();
            JsonObject service = owned(s, c, State.num(body, "chooseId", 0));
            int step = State.num(service, "currentProcess", 0);
            if (step != 5 && step != 6) throw new Call.Fail("当前阶段不能确认院校");
            Set<Integer> accept = new HashSet<>();
            JsonElement ids = body.get("acceptIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) accept.add(id.getAsInt());
            if (accept.isEmpty()) throw new Call.Fail("请选择院校");
            JsonArray colleges = colleges(s, service);
            Set<Integer> known = new HashSet<>();
            for (JsonElement e : colleges) known.add(State.num(e.getAsJsonObject(), "id", 0));
            if (!known.containsAll(accept)) throw new Call.Fail("院校不在推荐列表中");
            for (JsonObject college : s.rows("chooseColleges")) {
                if (State.num(college, "chooseId", -1) != State.num(service, "id", 0)) continue;
                college.addProperty("status", accept.contains(State.num(college, "id", 0)) ? 1 : 0);
                college.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            }
            service.addProperty("currentProcess", 6);
            service.addProperty("firstConfirmed", 1);
            return null;
        });

        // GET student/choose-service/choose-college/teacher-manager?chooseId= → SelectSchoolTeacherInfo, null while none
        r.get(SEL + "student/choose-service/choose-college/teacher-manager", c -> {
            JsonObject service = service(s, c);
            JsonObject teacher = s.find("teachers", "id", State.str(service, "teacherId"));
            if (teacher == null) return null;
            JsonObject info = new JsonObject();
            info.add("id", service.get("id"));
            info.add("chooseId", service.get("id"));
            info.add("teachId", teacher.get("id"));
            info.add("teachName", teacher.get("name"));
            info.add("teachPhone", teacher.get("phone"));
            info.add("teachOldMisId", teacher.get("misUid"));
            State.copy(service, info, "createTime", "creator");
            return info;
        });

        // GET student/paper?chooseId= → List<QuestionnaireEntity{id, hasAnswer}>
        r.get(SEL + "student/paper", c -> {
            JsonObject service = service(s, c);
            JsonArray out = new JsonArray();
            for (JsonObject paper : papers(s, service)) {
                JsonObject e = new JsonObject();
                e.add("id", paper.get("id"));
                e.addProperty("hasAnswer", answered(paper));
                out.add(e);
            }
            return out;
        });

        // POST student/choose-service/paper, SubmitQuestionnaire{answer, chooseId, id}: the H5 page's answer
        r.post(SEL + "student/choose-service/paper", c -> {
            JsonObject body = c.json();
            JsonObject service = owned(s, c, State.num(body, "chooseId", 0));
            JsonObject paper = null;
            for (JsonObject p : papers(s, service)) {
                if (State.num(p, "id", 0) == State.num(body, "id", -1)) paper = p;
            }
            if (paper == null) throw new Call.Fail("问卷不存在");
            String answer = State.str(body, "answer");
            if (answer == null || answer.trim().isEmpty()) throw new Call.Fail("请填写问卷");
            paper.addProperty("answer", answer);
            if (State.num(service, "currentProcess", 0) == 3 && openPapers(s, service) == 0) {
                service.addProperty("currentProcess", 4);
            }
            return null;
        });

        // GET changeCollegeFee/getChangeCollegeFeeList?chooseId= → List<SelectSchoolCastInfo>, newest first
        r.get(SEL + "changeCollegeFee/getChangeCollegeFeeList", c -> newestFirst(s, "changeCollegeFees", service(s, c)));

        // GET student/compare/report/get?chooseId= → List<CompareReportListBean{id, createTime}>, newest first
        r.get(SEL + "student/compare/report/get", c -> newestFirst(s, "compareReports", service(s, c)));

        // GET student/adjust/student/getCCSStudent?stuId= → StudentInfo of the service's profile
        r.get(Routes.APP + "student/adjust/student/getCCSStudent", c -> {
            String stuId = State.str(c.student, "stuId");
            if (!stuId.equals(c.query("stuId"))) throw new Call.Fail(403, "无权查看该学员信息");
            JsonObject profile = s.find("ccsStudents", "stuId", stuId);
            if (profile == null) {
                // not filled in yet: what the school knows of the student
                profile = new JsonObject();
                profile.add("stuId", c.student.get("stuId"));
                State.copy(c.student, profile, "name", "phone", "sex");
            }
            return labelled(s, profile);
        });

        // POST student/adjust/student/upsertCCSStudent, SaveUserInfoRequest
        r.post(Routes.APP + "student/adjust/student/upsertCCSStudent", c -> {
            JsonObject body = c.json();
            String stuId = State.str(c.student, "stuId");
            if (!stuId.equals(State.str(body, "stuId"))) throw new Call.Fail(403, "无权修改该学员信息");
            for (String required : new String[]{"name", "phone"}) {
                String v = State.str(body, required);
                if (v == null || v.trim().isEmpty()) throw new Call.Fail(400, "缺少" + required);
            }
            JsonObject profile = s.find("ccsStudents", "stuId", stuId);
            if (profile == null) {
                profile = new JsonObject();
                profile.add("stuId", c.student.get("stuId"));
                s.insert("ccsStudents", profile);
            }
            State.copy(body, profile, PROFILE_FIELDS);
            return null;
        });

        // GET student/oto/hasManagerTeacher → whether a teacher serves the logged-in student
        r.get(Routes.APP + "student/oto/hasManagerTeacher",
                c -> s.find("teacherLinks", "stuId", State.str(c.student, "stuId")) != null);

        // GET student/oto/hasChangeChooseCollegeApply?chooseId= → whether a change of schools was applied for
        r.get(Routes.APP + "student/oto/hasChangeChooseCollegeApply",
                c -> s.find("changeCollegeApplies", "chooseId", State.str(service(s, c), "id")) != null);

        // GET student/oto/applyChangeChooseCollege?chooseId= → applies for a change of the confirmed schools
        r.get(Routes.APP + "student/oto/applyChangeChooseCollege", c -> {
            JsonObject service = service(s, c);
            if (State.num(service, "currentProcess", 0) != 6) throw new Call.Fail("尚未确认目标院校");
            if (s.find("changeCollegeApplies", "chooseId", State.str(service, "id")) != null) {
                throw new Call.Fail("已提交变更申请");
            }
            JsonObject apply = new JsonObject();
            apply.add("chooseId", service.get("id"));
            apply.addProperty("createTime", System.currentTimeMillis());
            s.insert("changeCollegeApplies", apply);
            return null;
        });
    }

    /** The logged-in student's service named by the chooseId query parameter. */
    private static JsonObject service(State s, Call c) throws Call.Fail {
        return owned(s, c, c.queryInt("chooseId", 0));
    }

    private static JsonObject owned(State s, Call c, int chooseId) throws Call.Fail {
        JsonObject service = s.find("chooseServices", "id", chooseId);
        if (service == null) throw new Call.Fail("择校服务不存在");
        if (!State.str(service, "stuId").equals(State.str(c.student, "stuId"))) {
            throw new Call.Fail(403, "无权查看该择校服务");
        }
        return service;
    }

    private static List<JsonObject> papers(State s, JsonObject service) {
        List<JsonObject> out = s.rows("choosePapers");
        out.removeIf(p -> State.num(p, "chooseId", -1) != State.num(service, "id", 0));
        return out;
    }

    private static boolean answered(JsonObject paper) {
        String answer = State.str(paper, "answer");
        return answer != null && !answer.isEmpty();
    }

    private static int openPapers(State s, JsonObject service) {
        int open = 0;
        for (JsonObject p : papers(s, service)) if (!answered(p)) open++;
        return open;
    }

    private static JsonArray colleges(State s, JsonObject service) {
        JsonArray out = new JsonArray();
        for (JsonObject college : s.rows("chooseColleges")) {
            if (State.num(college, "chooseId", -1) == State.num(service, "id", 0)) out.add(college);
        }
        return out;
    }

    private static JsonArray newestFirst(State s, String table, JsonObject service) {
        List<JsonObject> rows = s.rows(table);
        rows.removeIf(r -> State.num(r, "chooseId", -1) != State.num(service, "id", 0));
        rows.sort((a, b) -> Long.compare(State.time(b, "createTime"), State.time(a, "createTime")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    /** A copy of the profile with the names of its codes from ccsLabels (education 1 → educationName "本科"). */
    private static JsonObject labelled(State s, JsonObject profile) {
        JsonObject out = profile.deepCopy();
        for (Map.Entry<String, JsonElement> field : s.section("ccsLabels").entrySet()) {
            String code = State.str(profile, field.getKey());
            JsonElement name = code == null ? null : field.getValue().getAsJsonObject().get(code);
            String nameField = "examStatus".equals(field.getKey()) ? "examStatusString" : field.getKey() + "Name";
            if (name != null) out.add(nameField, name);
        }
        return out;
    }
}
