/*
 * Stand-in for the app's server (no registry serves it): the course1v1 module's endpoints
 * (com.pelvavex.course1v1.model.remote.Course1v1Api): the student's one-to-one classes, the
 * enrolment info of a class and its saving.
 *
 * Seed tables: "otoClasses" (one row a one-to-one class a student bought: id = the class order,
 * classId = the study record that lessons and packages use as businessId with type 2, currProcess
 * 1 wait for a teacher … 5 studying, 6 ended; isSuccessed the refund state 0 none, 1 applying,
 * 2 refunded, 3 finished, 4 refused; englishLevel), "otoStudents" (the enrolment info saved per
 * student and class; the student's own row in "students" fills a form not yet saved), the shared
 * "teacherLinks" (a row with classId is the class's study manager) and "teachers".
 * Labels of the codes the 1v1 form sends: labels.otoStudent.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Course1v1Module implements Module {
    /** ClassInfoBean.currProcess: the student fills in the info, then the teacher does. */
    static final int WAIT_STUDENT_INFO = 2, WAIT_TEACHER_INFO = 3;
    static final int MAX_SCHOOL = 15, MAX_REMARK = 200;

    @Override
    public void register(Routes r, State s) {
        // GET student/getOtoClassList → BaseJson<List<ClassInfoBean>>
        r.get(Routes.APP + "student/getOtoClassList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : s.rows("otoClasses")) {
                if (State.num(row, "stuId", -1) == stuId(c)) out.add(classInfo(s, row));
            }
            return out;
        });

        // GET student/adjust/student/get1V1Info?stuId&otoId (otoId = classId) → BaseJson<OtoApplyInfoBean>
        r.get(Routes.APP + "student/adjust/student/get1V1Info", c -> {
            if (!c.query("stuId").isEmpty() && c.queryInt("stuId", 0) != stuId(c)) throw new Call.Fail(403, "无权查看");
            JsonObject oto = ownClass(s, c, "classId", c.queryInt("otoId", 0));
            JsonObject out = new JsonObject();
            out.add("student", studentInfo(s, c.student, oto));
            out.add("otoClass", otoInfo(oto, c.student));
            return out;
        });

        // POST student/oto/addOtoStudent, body SaveUserInfoRequest (otoId = OTOInfoBean.id) → BaseJson<Any>
        r.post(Routes.APP + "student/oto/addOtoStudent", c -> {
            JsonObject q = c.json();
            if (State.num(q, "stuId", 0) != stuId(c)) throw new Call.Fail(403, "无权修改");
            JsonObject oto = ownClass(s, c, "id", State.num(q, "otoId", 0));
            require(q, "name", "姓名不能为空");
            require(q, "sex", "请选择性别");
            require(q, "phone", "联系电话不能为空");
            require(q, "identityStatus", "个人身份不能为空");
            require(q, "bkCollege", "毕业院校不能为空");
            require(q, "bkMajor", "所学专业不能为空");
            require(q, "education", "学历不能为空");
            if (label(s, "identityStatus", State.str(q, "identityStatus")) == null) throw new Call.Fail("个人身份不正确");
            if (label(s, "education", State.str(q, "education")) == null) throw new Call.Fail("学历不正确");
            if (State.str(q, "examStatus") != null && label(s, "examStatus", State.str(q, "examStatus")) == null) {
                throw new Call.Fail("备考状态不正确");
            }
            if (State.str(q, "bkCollege").length() > MAX_SCHOOL || State.str(q, "bkMajor").length() > MAX_SCHOOL
                    || length(q, "purposeCollege") > MAX_SCHOOL || length(q, "purposeMajor") > MAX_SCHOOL) {
                throw new Call.Fail("院校、专业不能超过15个字符");
            }
            if (length(q, "stuRemark") > MAX_REMARK) throw new Call.Fail("备注不能超过200个字符");

            int classId = State.num(oto, "classId", 0);
            JsonObject row = saved(s, stuId(c), classId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("stuId", stuId(c));
                row.addProperty("classId", classId);
                s.insert("otoStudents", row);
            }
            State.copy(q, row, "name", "phone", "bkCollege", "bkMajor", "education", "identityStatus", "parentsPhone",
                    "purposeCollege", "purposeMajor", "stuRemark", "prepareYear", "examStatus");
            row.addProperty("sex", State.num(q, "sex", 0));
            State.copy(q, oto, "englishLevel");
            if (State.num(oto, "currProcess", 0) == WAIT_STUDENT_INFO) oto.addProperty("currProcess", WAIT_TEACHER_INFO);
            return null;
        });
    }

    private static int stuId(Call c) {
        return State.num(c.student, "stuId", 0);
    }

    /** The logged-in student's class whose field has the value. */
    private static JsonObject ownClass(State s, Call c, String field, int value) throws Call.Fail {
        for (JsonObject row : s.rows("otoClasses")) {
            if (State.num(row, field, -1) == value && State.num(row, "stuId", -1) == stuId(c)) return row;
        }
        throw new Call.Fail("班级不存在");
    }

    private static JsonObject saved(State s, int stuId, int classId) {
        for (JsonObject row : s.rows("otoStudents")) {
            if (State.num(row, "stuId", -1) == stuId && State.num(row, "classId", -1) == classId) return row;
        }
        return null;
    }

    private static void require(JsonObject q, String field, String msg) throws Call.Fail {
        String v = State.str(q, field);
        if (v == null || v.trim().isEmpty()) throw new Call.Fail(msg);
    }

    private static int length(JsonObject q, String field) {
        String v = State.str(q, field);
        return v == null ? 0 : v.length();
    }

    private static String label(State s, String field, String code) {
        JsonObject group = s.section("labels").getAsJsonObject("otoStudent");
        JsonObject names = group == null ? null : group.getAsJsonObject(field);
        return names == null || code == null || !names.has(code) ? null : names.get(code).getAsString();
    }

    /** ClassInfoBean: the class with its study manager (empty while none is linked). */
    private static JsonObject classInfo(State s, JsonObject row) {
        JsonObject out = new JsonObject();
        State.copy(row, out, "id", "classId", "courseName", "orderCode", "currProcess", "isSuccessed", "expireTime");
        out.addProperty("studentId", State.num(row, "stuId", 0));
        out.addProperty("managerId", "");
        out.addProperty("managerName", "");
        for (JsonObject link : s.rows("teacherLinks")) {
            if (State.num(link, "classId", -1) != State.num(row, "classId", 0)) continue;
            JsonObject t = s.find("teachers", "id", State.num(link, "teacherId", 0));
            if (t == null) continue;
            out.addProperty("managerId", State.str(t, "id"));
            out.addProperty("managerName", State.str(t, "name"));
        }
        return out;
    }

    /** StudentInfo: what was saved for the class, else what the student's record holds. */
    private static JsonObject studentInfo(State s, JsonObject student, JsonObject oto) {
        JsonObject row = saved(s, State.num(student, "stuId", 0), State.num(oto, "classId", 0));
        JsonObject out = new JsonObject();
        out.addProperty("id", State.num(student, "id", 0));
        out.addProperty("stuId", State.num(student, "stuId", 0));
        State.copy(student, out, "name", "phone", "birthday", "identityNo");
        if (row == null) {
            // the record's education codes are not the form's: only the fields that mean the same
            State.copy(student, out, "bkCollege", "bkMajor", "parentsPhone", "purposeCollege", "purposeMajor",
                    "stuRemark", "prepareYear", "examStatus", "identityStatus");
            out.addProperty("sex", State.num(student, "sex", 0));
        } else {
            State.copy(row, out, "name", "phone", "bkCollege", "bkMajor", "education", "identityStatus", "parentsPhone",
                    "purposeCollege", "purposeMajor", "stuRemark", "prepareYear", "examStatus", "sex");
        }
        String identity = label(s, "identityStatus", State.str(out, "identityStatus"));
        if (identity == null) out.remove("identityStatus");
        else out.addProperty("identityStatusName", identity);
        String education = label(s, "education", State.str(out, "education"));
        if (education != null) out.addProperty("educationName", education);
        String exam = label(s, "examStatus", State.str(out, "examStatus"));
        if (exam != null) out.addProperty("examStatusString", exam);
        return out;
    }

    /** OTOInfoBean of the class. */
    private static JsonObject otoInfo(JsonObject oto, JsonObject student) {
        JsonObject out = new JsonObject();
        State.copy(oto, out, "id", "classId", "englishLevel", "isSuccessed");
        State.copy(student, out, "name", "phone");
        out.addProperty("studentId", State.num(student, "stuId", 0));
        return out;
    }
}
