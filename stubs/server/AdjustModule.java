/*
 * Stand-in for the app's server (no registry serves it): the adjust module's endpoints
 * (com.pelvavex.adjust.model.remote.AdjustApi; its teacher list and the teacher-requirement
 * confirmation are AppointModule's, CommonApi's teacher list is UiModule's): a student's adjust
 * record and profile, saving the profile, accepting the manager, the recommended universities and
 * their confirmation, the confirmation records, and the steps of the service.
 *
 * Seed tables: "adjusts" (one adjust service of a student: AdjustInfo's fields, the step
 * "currProcess", and "profile", the student's details as the adjust service holds them),
 * "recommendColleges" (a university/major recommended in an adjust service; status 0 recommended,
 * 1 chosen, 2 being removed, 3 not chosen), "recommendRecords" (one confirmation by the student:
 * businessId = the adjust id, type 1, createTime, and the universities as they stood then),
 * "adjustProcess" (the steps of the service, orderNum = the currProcess code that starts the step),
 * "adjustLabels" (the names of the profile's codes as the adjust service numbers them).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AdjustModule implements Module {
    /** Steps (AdjustInfo.process_*) that the app's actions move on from. */
    static final int PAID = 1, INFO_SUBMITTED = 2, MANAGER_ALLOTTED = 3, MANAGER_CONFIRMED = 5,
            SCHOOLS_RECOMMENDED = 8, SCHOOLS_CONFIRMED = 9;
    /** RecommendUniversity.status (GetUniversityListRequest). */
    static final int RECOMMENDED = 0, CHOSEN = 1, NOT_CHOSEN = 3;
    /** Highest score of each subject of the profile (PerfectInfoViewModel), and of the total. */
    static final Map<String, Integer> MAX_SCORES = new HashMap<>();
    static {
        for (String subject : new String[]{"英语一", "英语二", "政治"}) MAX_SCORES.put(subject, 100);
        for (String subject : new String[]{"数学一", "数学二", "数学三", "数农", "专业课一", "专业课二"}) MAX_SCORES.put(subject, 150);
        for (String subject : new String[]{"管综", "经综"}) MAX_SCORES.put(subject, 200);
    }
    static final int MAX_TOTAL = 700;

    private static final String ADJUST = Routes.APP + "student/adjust/";

    @Override
    public void register(Routes r, State s) {
        // GET student/adjust/student/getAdjustInfoByStuId?stuId → BaseJson<ApplyAndAdjustInfo{student, adjust?}>
        r.get(ADJUST + "student/getAdjustInfoByStuId", c -> {
            own(c, c.queryInt("stuId", 0));
            JsonObject a = s.find("adjusts", "stuId", stuId(c));
            // code 1: the student has no adjust record (the app then shows its no-service page)
            if (a == null) throw new Call.Fail(1, "暂无调剂服务");
            JsonObject out = new JsonObject();
            out.add("student", studentInfo(s, c.student, a));
            out.add("adjust", adjustInfo(a));
            return out;
        });

        // POST student/adjust/student/addStudent, body SaveUserInfoRequest → BaseJson<Any>
        r.post(ADJUST + "student/addStudent", c -> {
            JsonObject q = c.json();
            own(c, State.num(q, "stuId", 0));
            JsonObject a = adjust(s, c, State.num(q, "adjustId", 0));
            for (String[] f : new String[][]{{"name", "姓名"}, {"sex", "性别"}, {"phone", "联系电话"},
                    {"identityStatus", "个人身份"}, {"bkCollege", "毕业院校"}, {"bkMajor", "所学专业"}, {"education", "学历"}}) {
                String v = State.str(q, f[0]);
                if (v == null || v.trim().isEmpty()) throw new Call.Fail(f[1] + "不能为空");
            }
            String total = State.str(q, "firstExamScore");
            if (total != null && score(total, "总分") > MAX_TOTAL) throw new Call.Fail("总分不能超过" + MAX_TOTAL);
            String subjects = State.str(q, "subjectScore");
            if (subjects != null) checkSubjects(subjects);

            JsonObject profile = new JsonObject();
            State.copy(q, profile, "bkCollege", "bkMajor", "education", "identityStatus", "parentsPhone",
                    "purposeCollege", "purposeMajor", "stuRemark", "examStatus");
            a.add("profile", profile);
            State.copy(q, a, "name", "phone", "firstExamScore", "subjectScore", "englishLevel", "prepareYear");
            a.addProperty("sex", State.num(q, "sex", 0));
            a.addProperty("updateTime", System.currentTimeMillis());
            if (State.num(a, "currProcess", 0) <= PAID) a.addProperty("currProcess", INFO_SUBMITTED);
            return null;
        });

        // POST student/adjust/student/acceptTeachManager, body ConfirmManagerRequest → BaseJson<Any>
        r.post(ADJUST + "student/acceptTeachManager", c -> {
            JsonObject q = c.json();
            own(c, State.num(q, "stuId", 0));
            JsonObject a = adjust(s, c, State.num(q, "businessId", 0));
            int step = State.num(a, "currProcess", 0);
            if (step < MANAGER_ALLOTTED || step >= MANAGER_CONFIRMED) throw new Call.Fail("当前无需确认学管师");
            if (!String.valueOf(State.num(a, "teacherId", 0)).equals(State.str(q, "managerId"))) {
                throw new Call.Fail("学管师信息有误");
            }
            a.addProperty("currProcess", MANAGER_CONFIRMED);
            a.addProperty("updateTime", System.currentTimeMillis());
            return null;
        });

        // POST student/adjust/recommed/college/list, body GetUniversityListRequest{managerId, status[], stuId}
        // → BaseJson<List<RecommendUniversity>>; a bare page number (the paged form) → the student's list, 10 a page
        r.post(ADJUST + "recommed/college/list", c -> {
            String body = c.body == null ? "" : c.body.trim();
            JsonArray out = new JsonArray();
            if (body.matches("\\d{1,9}")) {
                List<JsonObject> all = colleges(s, stuId(c), null, 0);
                int page = Math.max(Integer.parseInt(body), 1);
                for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) out.add(all.get(i).deepCopy());
                return out;
            }
            JsonObject q = c.json();
            own(c, State.num(q, "stuId", 0));
            Set<Integer> statuses = new HashSet<>();
            if (q.has("status") && q.get("status").isJsonArray()) {
                for (JsonElement e : q.getAsJsonArray("status")) statuses.add(e.getAsInt());
            }
            for (JsonObject u : colleges(s, stuId(c), statuses, State.num(q, "managerId", 0))) out.add(u.deepCopy());
            return out;
        });

        // GET student/adjust/recommed/college/ack/{stuId}/{adjustId}?recommedId=3,7 → BaseJson<Any>: the student
        // chooses these of the recommended universities; without recommedId the segment is one recommendation
        // id (submitSchool), chosen alone
        r.get(ADJUST + "recommed/college/ack/{stuId}/{adjustId}", c -> {
            own(c, c.paramInt("stuId"));
            boolean single = !c.query.containsKey("recommedId");
            List<Integer> ids = new ArrayList<>();
            JsonObject a;
            if (single) {
                JsonObject u = s.find("recommendColleges", "id", c.paramInt("adjustId"));
                if (u == null || State.num(u, "stuId", -1) != stuId(c)) throw new Call.Fail("推荐院校不存在");
                a = adjust(s, c, State.num(u, "adjustId", 0));
                ids.add(State.num(u, "id", 0));
            } else {
                a = adjust(s, c, c.paramInt("adjustId"));
                for (String id : c.query("recommedId").split(",")) {
                    if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
                }
            }
            if (ids.isEmpty()) throw new Call.Fail("请选择院校");
            int adjustId = State.num(a, "id", 0);
            List<JsonObject> recommended = new ArrayList<>();
            for (JsonObject u : s.rows("recommendColleges")) {
                if (State.num(u, "adjustId", -1) == adjustId && State.num(u, "status", -1) == RECOMMENDED) recommended.add(u);
            }
            for (int id : ids) {
                if (recommended.stream().noneMatch(u -> State.num(u, "id", 0) == id)) throw new Call.Fail("院校不在推荐列表中");
            }
            long now = System.currentTimeMillis();
            JsonArray snapshot = new JsonArray();
            for (JsonObject u : recommended) {
                boolean chosen = ids.contains(State.num(u, "id", 0));
                u.addProperty("status", chosen ? CHOSEN : single ? RECOMMENDED : NOT_CHOSEN);
                u.addProperty("updateTime", String.valueOf(now));
                JsonObject then = u.deepCopy();
                then.addProperty("status", chosen ? CHOSEN : RECOMMENDED);
                snapshot.add(then);
            }
            JsonObject record = new JsonObject();
            record.addProperty("businessId", adjustId);
            record.addProperty("type", 1);
            record.addProperty("createTime", now);
            record.add("colleges", snapshot);
            s.insert("recommendRecords", record);
            boolean left = s.rows("recommendColleges").stream()
                    .anyMatch(u -> State.num(u, "adjustId", -1) == adjustId && State.num(u, "status", -1) == RECOMMENDED);
            a.addProperty("hasRecommendCollege", left);
            if (!left && State.num(a, "currProcess", 0) == SCHOOLS_RECOMMENDED) a.addProperty("currProcess", SCHOOLS_CONFIRMED);
            return null;
        });

        // GET student/ackRecord/{businessId}/{type} → BaseJson<List<RecommendListBean{id, createTime}>>, newest first
        r.get(Routes.APP + "student/ackRecord/{businessId}/{type}", c -> {
            adjust(s, c, c.paramInt("businessId"));
            List<JsonObject> hits = records(s, c.paramInt("businessId"), c.paramInt("type"));
            hits.sort((x, y) -> Long.compare(State.time(y, "createTime"), State.time(x, "createTime")));
            JsonArray out = new JsonArray();
            for (JsonObject rec : hits) {
                JsonObject bean = new JsonObject();
                State.copy(rec, bean, "id", "createTime");
                out.add(bean);
            }
            return out;
        });

        // GET student/ackRecord/info?createTime&businessId&type → BaseJson<List<RecommendUniversity>> as they stood
        r.get(Routes.APP + "student/ackRecord/info", c -> {
            adjust(s, c, c.queryInt("businessId", 0));
            for (JsonObject rec : records(s, c.queryInt("businessId", 0), c.queryInt("type", 0))) {
                if (c.query("createTime").equals(String.valueOf(State.time(rec, "createTime")))) {
                    return rec.getAsJsonArray("colleges").deepCopy();
                }
            }
            throw new Call.Fail("推荐记录不存在");
        });

        // GET adjust/process/getProcessList?adjustId&processType → BaseJson<AdjustProgressListInfo{processList, currProcess}>
        r.get(Routes.APP + "adjust/process/getProcessList", c -> {
            JsonObject a = adjust(s, c, c.queryInt("adjustId", 0));
            boolean type = c.queryInt("processType", 0) != 0;
            JsonArray steps = new JsonArray();
            for (JsonObject p : s.rows("adjustProcess")) {
                if (p.has("processType") && p.get("processType").getAsBoolean() != type) continue;
                JsonObject step = p.deepCopy();
                if (!step.has("children")) step.add("children", new JsonArray());
                steps.add(step);
            }
            JsonObject out = new JsonObject();
            out.add("processList", steps);
            out.addProperty("currProcess", State.num(a, "currProcess", 0));
            return out;
        });

        // GET app/short/books/getCatalogByBid?booksId → BaseJson<Any>: the switch of the adjust service
        r.get(Routes.APP + "app/short/books/getCatalogByBid", c -> s.section("adjustSwitch").get(c.query("booksId")));
    }

    // ---- helpers ----

    private static int stuId(Call c) {
        return State.num(c.student, "stuId", 0);
    }

    private static void own(Call c, int stuId) throws Call.Fail {
        if (stuId != stuId(c)) throw new Call.Fail(403, "无权操作");
    }

    /** The logged-in student's adjust service of this id. */
    private static JsonObject adjust(State s, Call c, int id) throws Call.Fail {
        JsonObject a = s.find("adjusts", "id", id);
        if (a == null || State.num(a, "stuId", -1) != stuId(c)) throw new Call.Fail("未找到调剂服务");
        return a;
    }

    /** The adjust StudentInfo: the student's row with the adjust service's profile over it. */
    private static JsonObject studentInfo(State s, JsonObject student, JsonObject adjust) {
        JsonObject row = student.deepCopy();
        row.addProperty("sex", State.num(student, "sex", 0));
        // the record's education and identity codes are numbered otherwise (main's labels): only the profile's count
        row.remove("education");
        row.remove("identityStatus");
        if (adjust != null && adjust.has("profile")) {
            for (Map.Entry<String, JsonElement> e : adjust.getAsJsonObject("profile").entrySet()) row.add(e.getKey(), e.getValue());
        }
        JsonObject out = new JsonObject();
        State.copy(row, out, "id", "stuId", "name", "phone", "sex", "birthday", "identityNo", "bkCollege", "bkMajor",
                "education", "identityStatus", "parentsPhone", "purposeCollege", "purposeMajor", "stuRemark", "examStatus");
        JsonObject labels = s.section("adjustLabels");
        for (String[] f : new String[][]{{"education", "educationName"}, {"identityStatus", "identityStatusName"},
                {"examStatus", "examStatusString"}}) {
            JsonObject names = labels.getAsJsonObject(f[0]);
            String code = State.str(row, f[0]);
            if (names != null && code != null && names.has(code)) out.add(f[1], names.get(code));
        }
        return out;
    }

    private static JsonObject adjustInfo(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("profile");
        return out;
    }

    /** The student's recommended universities with one of the statuses (all when null or empty). */
    private static List<JsonObject> colleges(State s, int stuId, Set<Integer> statuses, int managerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.rows("recommendColleges")) {
            if (State.num(u, "stuId", -1) != stuId) continue;
            if (statuses != null && !statuses.isEmpty() && !statuses.contains(State.num(u, "status", -1))) continue;
            if (managerId != 0 && State.num(u, "managerId", -1) != managerId) continue;
            out.add(u);
        }
        return out;
    }

    private static List<JsonObject> records(State s, int businessId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : s.rows("recommendRecords")) {
            if (State.num(rec, "businessId", -1) == businessId && State.num(rec, "type", -1) == type) out.add(rec);
        }
        return out;
    }

    private static int score(String text, String name) throws Call.Fail {
        try {
            int v = Integer.parseInt(text.trim());
            if (v < 0) throw new NumberFormatException();
            return v;
        } catch (NumberFormatException e) {
            throw new Call.Fail(name + "分数有误");
        }
    }

    /** subjectScore is JSON {"数学一":120,…}: known subjects, each at most its highest score. */
    private static void checkSubjects(String json) throws Call.Fail {
        JsonElement e;
        try {
            e = JsonParser.parseString(json);
        } catch (RuntimeException ex) {
            throw new Call.Fail(400, "科目成绩格式错误");
        }
        if (!e.isJsonObject()) throw new Call.Fail(400, "科目成绩格式错误");
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            Integer max = MAX_SCORES.get(m.getKey());
            if (max == null) throw new Call.Fail("未知科目: " + m.getKey());
            if (m.getValue().isJsonNull() || m.getValue().getAsString().trim().isEmpty()) {
                throw new Call.Fail(m.getKey() + "分数不能为空");
            }
            if (score(m.getValue().getAsString(), m.getKey()) > max) throw new Call.Fail(m.getKey() + "分数不能超过" + max);
        }
    }
}
