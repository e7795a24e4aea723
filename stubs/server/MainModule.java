/*
 * Stand-in for the app's server (no registry serves it): the main module's endpoints
 * (com.pelvavex.main.model.remote.MainApi): user info, the update file, the student record
 * (read/save), ERP orders, application info by year, the college / major / teaching-point searches,
 * college → department → major, and the orientation subjects.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers the main module's requests from the shared State. The student-scoped handlers first pass
 * the requested id through own, which gives 403 for any id but the logged-in student's.
 * updateStudentRecord copies only the fields named in the four arrays from the request body into
 * the student and the matching rows. It changes those rows in place, and adds a course or
 * application row when none exists yet.
 */
final class MainModule implements Module {
    private static final String ADJUST = Routes.APP + "student/adjust/";

    /** What a save may change in each section (ids, names and phones stay as the server has them). */
    private static final String[] STUDENT_FIELDS = {"sex", "identityNo", "bkCollege", "bkCollegeId", "bkMajor",
            "bkMajorId", "bkMajorCode", "bkSchoolId", "bkSchool", "purposeCollege", "purposeCollegeId",
            "purposeSchoolId", "purposeSchool", "purposeMajor", "purposeMajorId", "purposeMajorCode", "stuRemark",
            "parentsPhone", "education", "identityStatus", "applyNum", "examineeNum", "foreignLanguageLevel",
            "examStatus", "prepareYear"};
    private static final String[] ORDER_FIELDS = {"accommodationPaid", "accommodationAmount"};
    private static final String[] COURSE_FIELDS = {"teachingPoint", "onlineClass", "politics", "english",
            "mathematics", "comprehensiveManagement", "economicComprehensive", "directional", "major", "majorCode",
            "remark"};
    private static final String[] APPLY_FIELDS = {"year", "onOff", "politics", "foreignLanguages", "mathematics",
            "comprehensiveManagement", "professionalCourses1", "professionalCourses2", "examTime", "reexamineScore",
            "enroll", "examQuestion", "collegeId", "collegeName", "schoolId", "schoolName", "majorId", "majorName",
            "majorCode", "researchDirection", "tutorName", "type"};

    @Override
    public void register(Routes r, State s) {
        r.get(Routes.APP + "student/baseInfo", c -> UserModule.userInfo(c.student));

        // MainRepo.checkUpdate asks for the protocol-relative //upgrade.example/postgrad/student/android/…;
        // the same paths are served here (see ApiSettings for how that host reaches this server).
        r.file("postgrad/student/android/{file}", c -> {
            JsonElement v = s.section("appVersions").get(c.param("file"));
            if (v == null) throw new Call.Fail(404, "文件不存在");
            return v;
        });

        r.get(ADJUST + "student/getStudentRecord", c -> record(s, own(c, c.queryInt("studentId", 0))));

        r.get(ADJUST + "student/getApplyInformation", c -> {
            JsonObject st = own(c, c.queryInt("studentId", 0));
            JsonObject apply = apply(s, State.str(st, "stuId"), c.queryInt("year", 0));
            return apply == null ? null : s.labelled("applyInformation", apply);
        });

        r.post(ADJUST + "student/updateStudentRecord", c -> {
            save(s, c);
            return null;
        });

        r.get(ADJUST + "student/getStudentErpOrders", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : orders(s, State.str(own(c, c.queryInt("studentId", 0)), "stuId"))) {
                out.add(s.labelled("orders", o));
            }
            return out;
        });

        r.get(ADJUST + "student/areasFind", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.rows("teachingPoints")) {
                if (State.contains(State.str(p, "name"), c.query("name"))) out.add(State.str(p, "name"));
            }
            return out;
        });

        r.get(ADJUST + "student/getDirectionSubject", c -> directionSubjects(s, c.query("subjectName")));

        r.get(ADJUST + "college/get/{name}", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject col : s.rows("colleges")) {
                if (State.contains(State.str(col, "name"), c.param("name"))) out.add(choice(col));
            }
            return out;
        });

        r.get(ADJUST + "school/{collegeId}", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.rows("departments")) {
                if (State.num(d, "collegeId", -1) == c.paramInt("collegeId")) out.add(choice(d));
            }
            return out;
        });

        r.get(ADJUST + "major/{collegeId}/{schoolId}", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : s.rows("majors")) {
                if (State.num(m, "collegeId", -1) == c.paramInt("collegeId")
                        && State.num(m, "schoolId", -1) == c.paramInt("schoolId")) out.add(choice(m));
            }
            return out;
        });

        // CollegeTotalBean {total, list: [CollegeBean]}
        r.get(ADJUST + "student/getAllCollege", c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject col : s.rows("colleges")) {
                if (State.contains(State.str(col, "name"), c.query("name"))) {
                    JsonObject b = col.deepCopy();
                    b.add("collegeId", col.get("id"));
                    hits.add(b);
                }
            }
            return page(hits, c);
        });

        // MajorTotalBean {total, list: [MajorBean]}: the major names of the catalogue, one per code
        r.get(ADJUST + "student/getAllMajor", c -> {
            List<JsonObject> hits = new ArrayList<>();
            Set<String> codes = new LinkedHashSet<>();
            for (JsonObject m : s.rows("majors")) {
                if (State.contains(State.str(m, "name"), c.query("name")) && codes.add(State.str(m, "code"))) {
                    JsonObject b = new JsonObject();
                    State.copy(m, b, "id", "name", "code", "type", "examType", "createTime");
                    b.add("majorId", m.get("id"));
                    hits.add(b);
                }
            }
            return page(hits, c);
        });
    }

    /** The logged-in student when the request names that student, else a business error. */
    private static JsonObject own(Call c, int stuId) throws Call.Fail {
        if (stuId != State.num(c.student, "stuId", -1)) throw new Call.Fail(403, "无权查看其他学员的学籍信息");
        return c.student;
    }

    private static JsonObject record(State s, JsonObject student) {
        String stuId = State.str(student, "stuId");
        JsonObject rec = new JsonObject();
        rec.add("student", s.labelled("student", student));
        JsonObject order = currentOrder(s, student);
        if (order != null) rec.add("erpCourseOrder", s.labelled("orders", order));
        JsonObject course = s.find("courseInformation", "studentId", stuId);
        if (course != null) {
            JsonObject out = s.labelled("courseInformation", course);
            out.addProperty("teachManager", teachManagers(s, stuId));
            rec.add("courseInformation", out);
        }
        JsonObject latest = null;
        for (JsonObject a : s.rows("applyInformation")) {
            if (stuId.equals(State.str(a, "studentId"))
                    && (latest == null || State.num(a, "year", 0) > State.num(latest, "year", 0))) latest = a;
        }
        if (latest != null) rec.add("applyInformation", s.labelled("applyInformation", latest));
        return rec;
    }

    /** The order the record last saved, else the student's newest order. */
    private static JsonObject currentOrder(State s, JsonObject student) {
        List<JsonObject> orders = orders(s, State.str(student, "stuId"));
        String current = State.str(student, "currentOrderId");
        for (JsonObject o : orders) {
            if (State.str(o, "id").equals(current)) return o;
        }
        return orders.isEmpty() ? null : orders.get(0);
    }

    /** The student's orders, newest first. */
    private static List<JsonObject> orders(State s, String stuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.rows("orders")) {
            if (stuId.equals(State.str(o, "studentId"))) out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> State.time(o, "createdTime")).reversed());
        return out;
    }

    private static String teachManagers(State s, String stuId) {
        StringBuilder names = new StringBuilder();
        for (JsonObject link : s.rows("teacherLinks")) {
            JsonObject t = stuId.equals(State.str(link, "stuId")) ? s.find("teachers", "id", State.str(link, "teacherId")) : null;
            if (t != null) names.append(names.length() > 0 ? "、" : "").append(State.str(t, "name"));
        }
        return names.length() == 0 ? null : names.toString();
    }

    private static JsonObject apply(State s, String stuId, int year) {
        for (JsonObject a : s.rows("applyInformation")) {
            if (stuId.equals(State.str(a, "studentId")) && State.num(a, "year", 0) == year) return a;
        }
        return null;
    }

    private static void save(State s, Call c) throws Call.Fail {
        JsonObject body = c.json();
        JsonObject student = c.student;
        String stuId = State.str(student, "stuId");
        JsonObject st = obj(body, "student");
        if (st != null) {
            String named = State.str(st, "stuId");
            if (named != null && !named.equals(stuId)) throw new Call.Fail(403, "无权修改其他学员的学籍信息");
            State.copy(st, student, STUDENT_FIELDS);
        }
        JsonObject order = obj(body, "erpCourseOrder");
        if (order != null && State.str(order, "id") != null) {
            JsonObject row = s.find("orders", "id", State.str(order, "id"));
            if (row == null || !stuId.equals(State.str(row, "studentId"))) throw new Call.Fail("订单不存在");
            State.copy(order, row, ORDER_FIELDS);
            row.addProperty("updatedTime", System.currentTimeMillis());
            student.add("currentOrderId", row.get("id"));
        }
        JsonObject course = obj(body, "courseInformation");
        if (course != null) {
            JsonObject row = s.find("courseInformation", "studentId", stuId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("studentId", State.num(student, "stuId", 0));
                s.insert("courseInformation", row);
            }
            State.copy(course, row, COURSE_FIELDS);
            row.addProperty("updater", State.str(student, "name"));
        }
        JsonObject apply = obj(body, "applyInformation");
        if (apply != null && State.str(apply, "year") != null) {
            JsonObject row = s.find("applyInformation", "id", State.str(apply, "id"));
            if (row != null && !stuId.equals(State.str(row, "studentId"))) throw new Call.Fail("报考信息不存在");
            if (row == null) row = apply(s, stuId, State.num(apply, "year", 0));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("studentId", State.num(student, "stuId", 0));
                s.insert("applyInformation", row);
            }
            State.copy(apply, row, APPLY_FIELDS);
        }
    }

    private static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** ChooseCollegeBean {id, name, code} */
    private static JsonObject choice(JsonObject row) {
        JsonObject b = new JsonObject();
        State.copy(row, b, "id", "name", "code");
        return b;
    }

    /** {total, list} of the page pageNumber (from 1) of pageSize rows. */
    private static JsonObject page(List<JsonObject> hits, Call c) throws Call.Fail {
        int size = Math.max(1, c.queryInt("pageSize", 15));
        int from = (Math.max(1, c.queryInt("pageNumber", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) list.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", hits.size());
        out.add("list", list);
        return out;
    }

    /**
     * OrientationMajorBean tree of the enabled orientation subjects (direction 1): a first-level
     * subject with all its children when its name matches, else with its matching children only.
     */
    private static JsonArray directionSubjects(State s, String name) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = s.rows("subjects");
        for (JsonObject root : all) {
            if (State.num(root, "pid", 0) != 0 || State.num(root, "direction", 0) != 1
                    || State.num(root, "disabled", 0) == 1) continue;
            boolean rootHit = State.contains(State.str(root, "name"), name);
            JsonArray children = new JsonArray();
            for (JsonObject child : all) {
                if (State.num(child, "pid", 0) == State.num(root, "id", -1) && State.num(child, "disabled", 0) != 1
                        && (rootHit || State.contains(State.str(child, "name"), name))) {
                    JsonObject leaf = child.deepCopy();
                    leaf.addProperty("hasChild", 0);
                    children.add(leaf);
                }
            }
            if (!rootHit && children.size() == 0) continue;
            JsonObject node = root.deepCopy();
            node.addProperty("hasChild", children.size() > 0 ? 1 : 0);
            node.add("children", children);
            out.add(node);
        }
        return out;
    }
}
