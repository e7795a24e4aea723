/*
 * Stand-in for the app's server (no registry serves it): the appoint module's endpoints
 * (com.pelvavex.appoint.model.remote.AppointAPi and MessageAPi): course packages and their
 * subjects, teaching plans, the lesson lists, a teacher's free time cut into one-课时 pieces and the
 * booking of contiguous pieces, lesson detail, cancel, confirm, sign-in, the live-room sign, the
 * monthly record of cancellations and absences, and the IM user lookup with its avatar files.
 *
 * Seed tables: "lessons" (one row a booked lesson; dates in epoch ms), "lessonPackages" (the hours a
 * student bought for one subject of a business: adjust type 1 or 1v1 type 2), "leafSubjects" (the
 * courses under a subject, with their way of teaching), "teachRequirements" + "teachPlans" (the
 * teaching plan of a package), "freeTimes" (a teacher's free span for one business and subject; cut
 * into "freeTimePieces" of pieceMinutes when the server starts).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class AppointModule implements Module {
    /** Lesson status codes of com.pelvavex.router.CourseConstant. */
    static final int SUBSCRIBED = 0, STUDENT_CANCEL = 1, TEACHER_CANCEL = 2, UNCONFIRMED = 3, CONFIRMED = 7;
    /** FreeTimeBean.status: free, booked, not bookable. */
    static final int PIECE_FREE = 0, PIECE_BOOKED = 1;
    /** Error types of ErrorEntity: 3 other reason, 4 student absent, 5 teacher absent, 6 both. */
    static final int ERROR_OTHER = 3, ERROR_STUDENT = 4, ERROR_BOTH = 6;
    /** A lesson can be entered (online) or signed in to (offline) from an hour before its start. */
    static final long ENTER_BEFORE = 60 * 60 * 1000L;
    /**
     * Number of days, counted from today as offset 0, that weekly/appoint reports.
     */
    static final int WEEK_DAYS = 7;

    private static final String LESSON = Routes.APP + "student/lesson/";

    @Override
    public void register(Routes r, State s) {
        // Must run before the free-time routes and bookFreeTime are used, because they read only
        // freeTimePieces rows, which exist only after this cut. Registering the module twice on
        // one State would insert a second set of pieces for every span.
        cutFreeTimes(s);

        // GET student/lesson/sum/{stuId}/{type} → BaseJson<LessonStatistics>
        r.get(LESSON + "sum/{stuId}/{type}", c -> {
            int stuId = c.paramInt("stuId");
            int type = c.paramInt("type");
            // Counts for one student and one business type. One lesson can count in several of
            // them: a confirmed lesson starting today adds 1 to all, done, todayAll and todayDone,
            // while a subscribed one adds to all and appointed.
            int all = 0, done = 0, todayAll = 0, todayDone = 0, appointed = 0, needAck = 0;
            for (JsonObject l : s.rows("lessons")) {
                if (State.num(l, "stuId", -1) != stuId || State.num(l, "type", -1) != type) continue;
                int status = State.num(l, "status", -1);
                if (status == STUDENT_CANCEL || status == TEACHER_CANCEL) continue; // cancelled lessons don't count
                // Whether a lesson is today is decided from its startTime alone.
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

        // ---- packages, subjects, teaching plan ----

        // GET student/lesson/requirements?businessId&type → BaseListData<CourseBean>
        r.get(LESSON + "requirements", c -> {
            JsonArray out = new JsonArray();
            // packages keeps only the logged-in student's packages of exactly this type. A
            // businessId of 0 takes every business of that type.
            for (JsonObject p : packages(s, c, c.queryInt("businessId", 0), c.queryInt("type", 0))) {
                out.add(courseBean(s, p));
            }
            return out;
        });

        // GET student/lesson/subjects?type&businessId → BaseJson<ArrayList<SubjectBean>> (the package subjects)
        r.get(LESSON + "subjects", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : packages(s, c, c.queryInt("businessId", 0), c.queryInt("type", 0))) {
                JsonObject subject = new JsonObject();
                // The subject bean's id is the package row's id, not the subject's. The real
                // subjectId travels beside it.
                subject.addProperty("id", State.num(p, "id", 0));
                State.copy(p, subject, "subjectId", "subjectName");
                out.add(subject);
            }
            return out;
        });

        // GET student/lesson/getSubjectLessonNum?subjectId&type&businessId → BaseJson<CourseHourEntity>
        r.get(LESSON + "getSubjectLessonNum", c -> {
            JsonObject p = pack(s, c, c.queryInt("businessId", 0), c.queryInt("type", 0), c.queryInt("subjectId", 0));
            JsonObject out = new JsonObject();
            out.addProperty("totalLessonNumber", State.num(p, "totalLessonNumber", 0));
            // useLessonNum counts only confirmed lessons, through usedHours. Hours that are booked
            // but not yet confirmed are not included.
            out.addProperty("useLessonNum", usedHours(s, p));
            return out;
        });

        // GET student/teachPlan/subject/{businessId}/{type}/{subjectId} → BaseJson<SecondSubjectListEntity>
        r.get(Routes.APP + "student/teachPlan/subject/{businessId}/{type}/{subjectId}", c -> {
            JsonObject p = pack(s, c, c.paramInt("businessId"), c.paramInt("type"), c.paramInt("subjectId"));
            JsonObject out = new JsonObject();
            State.copy(p, out, "subjectId", "subjectName", "totalLessonNumber");
            JsonArray reqs = new JsonArray();
            for (JsonObject q : s.rows("teachRequirements")) {
                // Requirements are tied to the package by packageId. Each bean also repeats the
                // package's subject and the leaf course name looked up by leafSubjectId.
                if (State.num(q, "packageId", -1) != State.num(p, "id", 0)) continue;
                JsonObject bean = new JsonObject();
                State.copy(q, bean, "id", "secondSubjectId", "secondSubjectName", "leafSubjectId", "fullTime");
                State.copy(p, bean, "subjectId", "subjectName");
                bean.addProperty("leafSubjectName", State.str(leaf(s, State.num(q, "leafSubjectId", 0)), "name"));
                reqs.add(bean);
            }
            out.add("subTeacherRequirements", reqs);
            return out;
        });

        // GET student/teachPlan/list/{subjectId} (a requirement id) → BaseJson<TeachPlanEntity>
        r.get(Routes.APP + "student/teachPlan/list/{subjectId}", c -> {
            JsonObject q = s.find("teachRequirements", "id", c.paramInt("subjectId"));
            // The path segment is a teachRequirements id. own gives null when the requirement's
            // package belongs to another student, so a foreign requirement gets the same error as
            // one that does not exist.
            if (q == null || own(c, s.find("lessonPackages", "id", State.num(q, "packageId", 0))) == null) {
                throw new Call.Fail("教学计划不存在");
            }
            String leafName = State.str(leaf(s, State.num(q, "leafSubjectId", 0)), "name");
            String teacher = State.str(s.find("teachers", "id", State.num(q, "teacherId", 0)), "name");
            JsonArray plans = new JsonArray();
            int total = 0;
            for (JsonObject plan : s.rows("teachPlans")) {
                if (State.num(plan, "requirementId", -1) != State.num(q, "id", 0)) continue;
                JsonObject e = new JsonObject();
                State.copy(plan, e, "courseContent", "lessonNumber");
                e.addProperty("leafSubjectName", leafName);
                e.addProperty("creator", teacher);
                // totalLesson is the sum of the plans' lessonNumber values: plans of 4 and 6 give
                // 10.
                total += State.num(plan, "lessonNumber", 0);
                plans.add(e);
            }
            JsonObject out = new JsonObject();
            out.add("planList", plans);
            out.addProperty("totalLesson", total);
            return out;
        });

        // ---- lessons ----

        // POST student/lesson/list, body GetCourseListRequest → BaseJson<CourseListInfo{list, total}>
        r.post(LESSON + "list", c -> {
            JsonObject q = c.json();
            int stuId = stuId(c);
            // The body's stuId is optional. When it is present it must be the caller's id, and the
            // filter below always uses the logged-in student's id either way.
            if (has(q, "stuId") && State.num(q, "stuId", 0) != stuId) throw new Call.Fail(403, "无权查看");
            List<Integer> statuses = new ArrayList<>();
            if (q.has("statusList") && q.get("statusList").isJsonArray()) {
                for (JsonElement e : q.getAsJsonArray("statusList")) statuses.add(e.getAsInt());
            }
            // statusList takes precedence. The single status is used only when the list is empty,
            // and with neither one every status passes.
            if (statuses.isEmpty() && has(q, "status")) statuses.add(State.num(q, "status", 0));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject l : s.rows("lessons")) {
                if (State.num(l, "stuId", -1) != stuId) continue;
                if (!statuses.isEmpty() && !statuses.contains(State.num(l, "status", -1))) continue;
                // matches treats a request value of 0, or a missing one, as matching every row, so
                // only the filters the client sets narrow the list.
                if (!matches(q, l, "businessId") || !matches(q, l, "type") || !matches(q, l, "subjectId")
                        || !matches(q, l, "teacherId")) continue;
                hits.add(l);
            }
            // coming lessons first; finished ones newest first
            Comparator<JsonObject> byStart = Comparator.comparingLong(l -> State.time(l, "startTime"));
            // The sort is descending only when CONFIRMED is among the requested statuses. A
            // statusList of [3,7] therefore lists the newest first, while [0] lists the earliest
            // coming lesson first.
            hits.sort(statuses.contains(CONFIRMED) ? byStart.reversed() : byStart);
            int size = State.num(q, "pageSize", 0);
            // Paging applies only when pageSize is positive, and a pageNum below 1 counts as 1.
            // With 25 hits, pageNum 3 and pageSize 10 give from 20 and to 25. A page past the end
            // yields an empty list, while total still reports all 25.
            int from = size > 0 ? (Math.max(State.num(q, "pageNum", 1), 1) - 1) * size : 0;
            int to = size > 0 ? Math.min(hits.size(), from + size) : hits.size();
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) list.add(listBean(s, hits.get(i)));
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("total", hits.size());
            return out;
        });

        // GET student/otoLession/cancelBooked?lessonId&remark → BaseJson<Any>
        r.get(Routes.APP + "student/otoLession/cancelBooked", c -> {
            JsonObject l = lesson(s, c, c.queryInt("lessonId", 0));
            // The reason is checked after trimming, so a remark of only spaces is rejected. The
            // 100 limit counts UTF-16 characters.
            String reason = c.query("remark").trim();
            if (reason.isEmpty()) throw new Call.Fail("请填写取消原因");
            if (reason.length() > 100) throw new Call.Fail("取消原因不能超过100字");
            // Only a subscribed lesson whose start is still in the future can be cancelled. A
            // lesson that starts exactly now is refused.
            if (State.num(l, "status", -1) != SUBSCRIBED) throw new Call.Fail("该课程不能取消");
            if (State.time(l, "startTime") <= System.currentTimeMillis()) throw new Call.Fail("课程已开始，不能取消");
            l.addProperty("status", STUDENT_CANCEL);
            l.addProperty("cancelReason", reason);
            l.addProperty("cancelTime", System.currentTimeMillis());
            // the teacher's pieces are free again
            for (JsonObject piece : s.rows("freeTimePieces")) {
                if (State.num(piece, "lessonId", -1) == State.num(l, "id", 0)) {
                    piece.addProperty("status", PIECE_FREE);
                    piece.addProperty("lessonId", 0);
                }
            }
            return null;
        });

        // GET student/lesson/ack/{lessonId} → BaseJson<Any>: the student confirms a taught lesson
        r.get(LESSON + "ack/{lessonId}", c -> {
            JsonObject l = lesson(s, c, c.paramInt("lessonId"));
            // Only UNCONFIRMED moves to CONFIRMED. Setting realLesson to totalLesson makes
            // usedHours count the booked hours of this lesson in full.
            if (State.num(l, "status", -1) != UNCONFIRMED) throw new Call.Fail("该课程无需确认");
            l.addProperty("status", CONFIRMED);
            l.addProperty("realLesson", State.num(l, "totalLesson", 0));
            l.addProperty("updateTime", System.currentTimeMillis());
            return null;
        });

        // GET student/lesson/register/{lessonId} → BaseJson<SignEntity>: sign in to an offline lesson
        r.get(LESSON + "register/{lessonId}", c -> {
            JsonObject l = lesson(s, c, c.paramInt("lessonId"));
            // Only offline lessons that are still subscribed can be signed in to. Lessons made by
            // bookFreeTime always carry the online flag read here.
            if (l.get("online").getAsBoolean() || State.num(l, "status", -1) != SUBSCRIBED) {
                throw new Call.Fail("该课程无需签到");
            }
            if (entering(l) != 1) throw new Call.Fail("课前1小时内才可以签到");
            // Only the first sign-in time is stored, so repeated calls inside the window return
            // the same studentRegisterTime.
            if (State.time(l, "studentRegisterTime") == 0L) {
                l.addProperty("studentRegisterTime", System.currentTimeMillis());
            }
            JsonObject out = new JsonObject();
            out.addProperty("studentRegisterTime", State.time(l, "studentRegisterTime"));
            out.addProperty("status", State.num(l, "status", 0));
            return out;
        });

        // GET student/lesson/password/{lessonId}/{isVerify} → BaseJson<String>: the live room's
        // sign (isVerify 1, from an hour before the start) or the recording's (0, finished lessons)
        r.get(LESSON + "password/{lessonId}/{isVerify}", c -> {
            JsonObject l = lesson(s, c, c.paramInt("lessonId"));
            if (!l.get("online").getAsBoolean()) throw new Call.Fail("线下课程没有教室");
            int status = State.num(l, "status", -1);
            // Only isVerify 1 asks for the room. Any other value takes the recording branch below.
            if (c.paramInt("isVerify") == 1) {
                if (status != SUBSCRIBED && status != UNCONFIRMED) throw new Call.Fail("该课程不能进入教室");
                if (entering(l) != 1) throw new Call.Fail("课前1小时内才可以进入教室");
                // The sign is built from the lesson id and the caller's stuId: lesson 42 for
                // student 5 gives "room-42-5".
                return "room-" + State.num(l, "id", 0) + "-" + stuId(c);
            }
            if (status != CONFIRMED && status != UNCONFIRMED) throw new Call.Fail("课程尚未结束，没有回放");
            return "playback-" + State.num(l, "id", 0) + "-" + stuId(c);
        });

        // GET student/lesson/getRecordUrl?lessonId&uuid → BaseJson<PlayBackInfo>
        r.get(LESSON + "getRecordUrl", c -> {
            JsonObject l = lesson(s, c, c.queryInt("lessonId", 0));
            // This route accepts only CONFIRMED, while the password route's recording branch also
            // accepts UNCONFIRMED.
            if (State.num(l, "status", -1) != CONFIRMED) throw new Call.Fail("课程尚未结束，没有回放");
            JsonObject out = new JsonObject();
            out.addProperty("room_name", State.str(l, "leafSubjectName"));
            // The token carries the uuid query value, not the student's id, after the lesson id.
            out.addProperty("token", "playback-" + State.num(l, "id", 0) + "-" + c.queryInt("uuid", 0));
            out.addProperty("vodName", State.str(l, "subjectName") + "/" + State.str(l, "leafSubjectName"));
            return out;
        });

        // GET student/oto/lesson/cancel?monthTime&type → BaseJson<AppointChangeEntity>: the month's
        // cancelled lessons and those with an absence or other error
        r.get(Routes.APP + "student/oto/lesson/cancel", c -> {
            // An empty monthTime counts as 0. The end is one calendar month after the start, in
            // the default time zone, so a start at midnight on the first of a month ends at
            // midnight on the first of the next.
            long from = Long.parseLong(c.query("monthTime").isEmpty() ? "0" : c.query("monthTime"));
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(from);
            end.add(Calendar.MONTH, 1);
            int type = c.queryInt("type", 0);
            int stuId = stuId(c);
            List<JsonObject> hits = new ArrayList<>();
            int absence = 0;
            for (JsonObject l : s.rows("lessons")) {
                long start = State.time(l, "startTime");
                if (State.num(l, "stuId", -1) != stuId || State.num(l, "type", -1) != type) continue;
                if (start < from || start >= end.getTimeInMillis()) continue;
                int status = State.num(l, "status", -1);
                int error = errorType(l);
                boolean cancelled = status == STUDENT_CANCEL || status == TEACHER_CANCEL;
                // A lesson is kept when it was cancelled or when it has an error type from 3 to 6.
                // Only types 4 to 6 add to absence. For example, one cancelled lesson, one with
                // type 4 and one with type 3 give cancelCount 3 and absenceCount 1. A cancelled
                // lesson that also has type 5 counts in both.
                if (!cancelled && (error < ERROR_OTHER || error > ERROR_BOTH)) continue;
                if (error >= ERROR_STUDENT && error <= ERROR_BOTH) absence++;
                hits.add(l);
            }
            // Newest first, by start time.
            hits.sort(Comparator.comparingLong((JsonObject l) -> State.time(l, "startTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject l : hits) {
                JsonObject e = new JsonObject();
                State.copy(l, e, "id", "subjectName", "leafSubjectName", "status", "startTime", "endTime");
                // errorType is written only when the lesson has a positive one. A plain
                // cancellation therefore has no errorType field.
                if (errorType(l) > 0) e.addProperty("errorType", errorType(l));
                list.add(e);
            }
            JsonObject out = new JsonObject();
            out.addProperty("cancelCount", hits.size());
            out.addProperty("absenceCount", absence);
            out.add("list", list);
            return out;
        });

        // ---- free time and booking ----

        // GET student/lesson/weekly/appoint?type&subjectId&stuId&businessId → the next days, each
        // with hasCourse when a teacher has a free piece that day
        r.get(LESSON + "weekly/appoint", c -> {
            ownStuId(c, c.queryInt("stuId", 0));
            JsonArray out = new JsonArray();
            // Each day starts where State.dayAt gives for offset d. A day has hasCourse when at
            // least one matching span still has a piece that is free and starts after now.
            for (int d = 0; d < WEEK_DAYS; d++) {
                long day = State.dayAt(d, 0, 0);
                boolean has = false;
                for (JsonObject f : freeTimes(s, c.queryInt("businessId", 0), c.queryInt("type", 0),
                        c.queryInt("subjectId", 0), day)) {
                    has |= !freePieces(s, f).isEmpty();
                }
                JsonObject e = new JsonObject();
                e.addProperty("date", day);
                e.addProperty("hasCourse", has);
                out.add(e);
            }
            return out;
        });

        // GET student/lesson/waitAppointList?subjectId&date&stuId&businessId&type → the teachers'
        // free spans of that day that still have a free piece
        r.get(LESSON + "waitAppointList", c -> {
            ownStuId(c, c.queryInt("stuId", 0));
            int businessId = c.queryInt("businessId", 0), type = c.queryInt("type", 0);
            int subjectId = c.queryInt("subjectId", 0);
            long day;
            try {
                // The date is read as midnight of that day in the default time zone, which is the
                // same kind of day start that freeTimes compares spans against.
                day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(c.query("date")).getTime();
            } catch (ParseException e) {
                throw new Call.Fail(400, "参数错误: date");
            }
            // pack runs before the spans are read, so a student without a package for this subject
            // gets an error even when teachers have free spans.
            JsonObject p = pack(s, c, businessId, type, subjectId);
            JsonArray out = new JsonArray();
            for (JsonObject f : freeTimes(s, businessId, type, subjectId, day)) {
                List<JsonObject> free = freePieces(s, f);
                if (free.isEmpty()) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("freeTimeId", State.num(f, "id", 0));
                // classHour is the number of pieces still free, not the length of the span.
                // leftClassHour comes from the package, so every bean in the response carries the
                // same value.
                bean.addProperty("classHour", free.size());
                bean.addProperty("leftClassHour", leftHours(s, p));
                State.copy(f, bean, "startTime", "endTime", "teacherId", "teacherName", "fullTime", "subjectName",
                        "stuLeafSubjectIds", "stuLeafSubjectNames");
                out.add(bean);
            }
            return out;
        });

        // GET student/otoFreeTime/getFreeTimeChild?freeTimeId → BaseJson<List<FreeTimeBean>>
        r.get(Routes.APP + "student/otoFreeTime/getFreeTimeChild", c -> {
            JsonArray out = new JsonArray();
            // Every piece of the span is returned, booked and closed ones included, sorted by
            // start time, as copies of the rows.
            for (JsonObject piece : pieces(s, c.queryInt("freeTimeId", 0))) out.add(piece.deepCopy());
            return out;
        });

        // GET student/lesson/getOnline/{businessId}/{leafSubjectId}/{fullTime} → BaseJson<Int> (1 online)
        r.get(LESSON + "getOnline/{businessId}/{leafSubjectId}/{fullTime}",
                c -> online(s, c.paramInt("leafSubjectId"), c.paramInt("fullTime")) ? 1 : 0);

        // GET student/otoLession/bookFreeTime?type&stuId&teacherId&freeTimeId&leafSubjectId&businessId&childIds
        r.get(Routes.APP + "student/otoLession/bookFreeTime", c -> {
            // The span must belong to the teacher, business and type named in the query, or the
            // booking is refused as if the span did not exist.
            JsonObject st = ownStuId(c, c.queryInt("stuId", 0));
            JsonObject f = s.find("freeTimes", "id", c.queryInt("freeTimeId", 0));
            int businessId = c.queryInt("businessId", 0), type = c.queryInt("type", 0);
            if (f == null || State.num(f, "teacherId", -1) != c.queryInt("teacherId", 0)
                    || State.num(f, "businessId", -1) != businessId || State.num(f, "type", -1) != type) {
                throw new Call.Fail("空闲时间不存在");
            }
            int leafId = c.queryInt("leafSubjectId", 0);
            // Both sides are wrapped in commas so that an id matches only a whole entry: ",3,12,"
            // contains ",12," but not ",1,".
            if (!("," + State.str(f, "stuLeafSubjectIds") + ",").contains("," + leafId + ",")) {
                throw new Call.Fail("请选择预约课程");
            }
            List<JsonObject> chosen = new ArrayList<>();
            // Each id must name a piece of this span that is still free, and an id given twice is
            // kept once. An empty childIds leaves chosen empty and is refused below.
            for (String id : c.query("childIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject piece = null;
                for (JsonObject x : pieces(s, State.num(f, "id", 0))) {
                    if (String.valueOf(State.num(x, "id", 0)).equals(id.trim())) piece = x;
                }
                if (piece == null) throw new Call.Fail("请选预约时间");
                if (State.num(piece, "status", -1) != PIECE_FREE) throw new Call.Fail("所选时间段已被预约");
                if (!chosen.contains(piece)) chosen.add(piece);
            }
            if (chosen.isEmpty()) throw new Call.Fail("请选预约时间");
            chosen.sort(Comparator.comparingLong(x -> State.time(x, "startTime")));
            // After sorting, each piece must start exactly where the previous one ends. Pieces
            // 9–10 and 10–11 pass; pieces 9–10 and 11–12 fail.
            for (int i = 1; i < chosen.size(); i++) {
                if (State.time(chosen.get(i), "startTime") != State.time(chosen.get(i - 1), "endTime")) {
                    throw new Call.Fail("课程必须连续选择");
                }
            }
            JsonObject p = pack(s, c, businessId, type, State.num(f, "subjectId", 0));
            if (State.num(p, "stopped", 0) == 1) throw new Call.Fail("该课程已停课");
            // Remaining hours are the package total minus the hours of all lessons that were not
            // cancelled. With 20 in total and 18 booked, choosing 3 pieces is refused and choosing
            // 2 passes.
            if (leftHours(s, p) < chosen.size()) throw new Call.Fail("剩余课时不足");
            JsonObject leaf = leaf(s, leafId);
            JsonObject l = new JsonObject();
            l.addProperty("stuId", State.num(st, "stuId", 0));
            l.addProperty("studentName", State.str(st, "name"));
            l.addProperty("businessId", businessId);
            l.addProperty("type", type);
            State.copy(f, l, "subjectId", "subjectName", "teacherId", "teacherName", "fullTime");
            l.addProperty("leafSubjectId", leafId);
            l.addProperty("leafSubjectName", State.str(leaf, "name"));
            l.addProperty("freeTimeId", State.num(f, "id", 0));
            l.addProperty("status", SUBSCRIBED);
            boolean online = online(s, leafId, State.num(f, "fullTime", 0));
            l.addProperty("online", online);
            l.addProperty("startTime", State.time(chosen.get(0), "startTime"));
            l.addProperty("endTime", State.time(chosen.get(chosen.size() - 1), "endTime"));
            l.addProperty("totalLesson", chosen.size());
            l.addProperty("createTime", System.currentTimeMillis());
            s.insert("lessons", l);
            // The id is read only after s.insert, so the password and the pieces' lessonId use the
            // value the row holds once stored. The password is 100000 plus the id, padded to six
            // digits: id 42 gives "100042".
            if (online) l.addProperty("studentPassword", String.format(Locale.ROOT, "%06d", 100000 + State.num(l, "id", 0)));
            // Pieces are marked in start order, so lessonOrder numbers them 1, 2, 3… along the
            // booked lesson.
            for (int i = 0; i < chosen.size(); i++) {
                chosen.get(i).addProperty("status", PIECE_BOOKED);
                chosen.get(i).addProperty("lessonId", State.num(l, "id", 0));
                chosen.get(i).addProperty("lessonOrder", i + 1);
            }
            return null;
        });

        // GET student/lesson/{lessonId} → BaseJson<CourseDetailBean> (after the other student/lesson/x routes)
        r.get(LESSON + "{lessonId}", c -> detail(s, c.student, lesson(s, c, c.paramInt("lessonId"))));

        // ---- contacts ----

        // GET student/adjust/student/getTeachManagerLink?adjustId&stuId → BaseJson<List<TeacherInfo>>
        r.get(Routes.APP + "student/adjust/student/getTeachManagerLink", c -> {
            ownStuId(c, c.queryInt("stuId", 0));
            JsonArray out = new JsonArray();
            for (JsonObject link : s.rows("teacherLinks")) {
                // Links are filtered by the caller's stuId and the requested adjustId. The stuId
                // query value is checked by ownStuId but not used to filter.
                if (State.num(link, "stuId", -1) != stuId(c) || State.num(link, "adjustId", -1) != c.queryInt("adjustId", 0)) continue;
                JsonObject t = s.find("teachers", "id", State.num(link, "teacherId", 0));
                JsonObject info = new JsonObject();
                State.copy(link, info, "teacherId", "type", "creator", "createTime", "updateTime", "updator");
                // id is the teacher id as a string. The teacher's name, phone and misUid are
                // copied only when the teacher row exists.
                info.addProperty("id", String.valueOf(State.num(link, "teacherId", 0)));
                if (t != null) State.copy(t, info, "name", "phone", "misUid");
                out.add(info);
            }
            return out;
        });

        // GET student/adjust/student/getTeacherRequirements?bussinessId&type&flag → BaseJson<Any>:
        // the student accepts the teacher requirements of the business
        r.get(Routes.APP + "student/adjust/student/getTeacherRequirements", c -> {
            JsonObject accepted = s.section("teacherRequirementsAccepted");
            // The key is stuId-businessId-type, for example "5-12-1", and it maps to the flag. A
            // later call for the same key overwrites the earlier flag.
            accepted.addProperty(stuId(c) + "-" + c.queryInt("bussinessId", 0) + "-" + c.queryInt("type", 0),
                    c.queryInt("flag", 0));
            return null;
        });

        // GET im/getUserInfo?accid → BaseJson<MessageUserInfo> (accid "0_<stuId>", "1_<teacherId>" or the study helper "2_0")
        r.get(Routes.APP + "im/getUserInfo", c -> {
            String accid = c.query("accid");
            JsonObject out = new JsonObject();
            out.addProperty("accid", accid);
            // The helper accid is checked first, then the "1_" teacher prefix. Any other accid is
            // looked up as a student's imAccid, so accids of other forms end in "用户不存在".
            if (ImModule.HELPER.equals(accid)) {
                out.addProperty("nickName", "学习助手");
                out.addProperty("type", 2);
            } else if (accid.startsWith("1_")) {
                JsonObject t = s.find("teachers", "id", accid.substring(2));
                if (t == null) throw new Call.Fail("用户不存在");
                out.addProperty("nickName", State.str(t, "name"));
                out.addProperty("type", 1);
            } else {
                JsonObject st = s.find("students", "imAccid", accid);
                if (st == null) throw new Call.Fail("用户不存在");
                out.addProperty("nickName", State.str(st, "name"));
                // sex is sent as a string here, while the other routes write it as a number.
                out.addProperty("sex", State.str(st, "sex"));
                out.addProperty("type", 0);
            }
            return out;
        });

        // The avatars that go with those users (MessageUserInfoContorl's fixed URLs
        // http://static.example/student_service/<file>; ApiSettings routes that host here)
        r.raw("GET", "student_service/{file}", c -> avatar(c.param("file")));
    }

    /** An avatar file (girl, boy, sex unknown, teacher, study helper): one filled circle in its colour. */
    private static byte[] avatar(String file) throws Exception {
        Color color;
        // Only the five listed names are served, and any other name is a 404. Each is a 48×48 PNG:
        // pixels of a new ARGB image are transparent, so only the filled circle has colour.
        switch (file) {
            case "tx_girl@3x.png": color = Color.PINK; break;
            case "tx_boy@3x.png": color = Color.BLUE; break;
            case "tx_who@3x.png": color = Color.GRAY; break;
            case "ic_tea@3x.png": color = Color.GREEN; break;
            case "ic_study_zhushou@3x.png": color = Color.ORANGE; break;
            default: throw new Call.Fail(404, "文件不存在");
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillOval(0, 0, 48, 48);
        // The graphics context is released before the image is encoded, once drawing is done.
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private static int stuId(Call c) {
        return State.num(c.student, "stuId", 0);
    }

    /** The logged-in student when the id asked for is theirs. */
    private static JsonObject ownStuId(Call c, int stuId) throws Call.Fail {
        // Answers 403 when the requested id is not the caller's, and otherwise returns the
        // logged-in student's row for callers that need the name or stuId.
        if (stuId != stuId(c)) throw new Call.Fail(403, "无权查看");
        return c.student;
    }

    /** The row when it belongs to the logged-in student, else null. */
    private static JsonObject own(Call c, JsonObject row) {
        // A null row gives null too, so callers can report a missing row and another student's row
        // with one error.
        return row != null && State.num(row, "stuId", -1) == stuId(c) ? row : null;
    }

    private static boolean has(JsonObject q, String field) {
        // A JSON null counts as absent, so {"stuId": null} skips the ownership check in the lesson
        // list.
        return q.has(field) && !q.get(field).isJsonNull();
    }

    /** A request field that is absent, null or 0 matches every row. */
    private static boolean matches(JsonObject q, JsonObject row, String field) {
        // With teacherId 0 or absent in the request, every lesson matches. With teacherId 8, only
        // rows whose teacherId is 8 match.
        int v = State.num(q, field, 0);
        return v == 0 || State.num(row, field, -1) == v;
    }

    private static JsonObject lesson(State s, Call c, int id) throws Call.Fail {
        // Another student's lesson gets the same "课程不存在" as a missing id.
        JsonObject l = own(c, s.find("lessons", "id", id));
        if (l == null) throw new Call.Fail("课程不存在");
        return l;
    }

    private static List<JsonObject> packages(State s, Call c, int businessId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.rows("lessonPackages")) {
            if (own(c, p) != null && State.num(p, "type", -1) == type
                    && (businessId == 0 || State.num(p, "businessId", -1) == businessId)) out.add(p);
        }
        return out;
    }

    private static JsonObject pack(State s, Call c, int businessId, int type, int subjectId) throws Call.Fail {
        // When several packages of the student share the business, type and subject, the first in
        // table order is used.
        for (JsonObject p : packages(s, c, businessId, type)) {
            if (State.num(p, "subjectId", -1) == subjectId) return p;
        }
        throw new Call.Fail("没有该科目的课程");
    }

    /** The package's lessons that were not cancelled. */
    private static List<JsonObject> packageLessons(State s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.rows("lessons")) {
            int status = State.num(l, "status", -1);
            // Lessons belong to a package through matching stuId, business, type and subject, not
            // through a package id.
            if (State.num(l, "stuId", -1) == State.num(p, "stuId", 0)
                    && State.num(l, "businessId", -1) == State.num(p, "businessId", 0)
                    && State.num(l, "type", -1) == State.num(p, "type", 0)
                    && State.num(l, "subjectId", -1) == State.num(p, "subjectId", 0)
                    && status != STUDENT_CANCEL && status != TEACHER_CANCEL) out.add(l);
        }
        return out;
    }

    private static int bookedHours(State s, JsonObject p) {
        int n = 0;
        // Counts every lesson that was not cancelled, whether coming, unconfirmed or confirmed, so
        // booked hours include hours already used.
        for (JsonObject l : packageLessons(s, p)) n += State.num(l, "totalLesson", 0);
        return n;
    }

    private static int usedHours(State s, JsonObject p) {
        int n = 0;
        for (JsonObject l : packageLessons(s, p)) {
            // realLesson is preferred over totalLesson, so the hours actually taught count toward
            // what is used.
            if (State.num(l, "status", -1) == CONFIRMED) n += State.num(l, "realLesson", State.num(l, "totalLesson", 0));
        }
        return n;
    }

    private static int leftHours(State s, JsonObject p) {
        // Clamped at 0 so that a package with more booked than total hours reports none left
        // instead of a negative number.
        return Math.max(0, State.num(p, "totalLessonNumber", 0) - bookedHours(s, p));
    }

    /** CourseBean of a package: its hours and the state of its button (CourseBean.Btn_Type_*). */
    private static JsonObject courseBean(State s, JsonObject p) {
        int total = State.num(p, "totalLessonNumber", 0);
        int booked = bookedHours(s, p);
        int used = usedHours(s, p);
        int button;
        // The checks run in order. With 20 hours in total: no teacher gives 1; otherwise 0 booked
        // gives 2; 12 booked gives 3; 20 booked with 20 used gives 5; 20 booked with 14 used gives
        // 4.
        if (State.num(p, "teacherId", 0) == 0) button = 1;           // 正在安排授课老师
        else if (booked == 0) button = 2;                             // 立即预约
        else if (booked < total) button = 3;                          // 继续预约
        else if (used >= total) button = 5;                           // 已完成（回放）
        else button = 4;                                              // 已约满
        boolean entering = false;
        for (JsonObject l : packageLessons(s, p)) {
            // entering is 1 when any subscribed lesson of the package is inside its entry window
            // right now.
            entering |= State.num(l, "status", -1) == SUBSCRIBED && entering(l) == 1;
        }
        JsonObject out = new JsonObject();
        State.copy(p, out, "id", "businessId", "type", "subjectId", "subjectName", "totalLessonNumber", "stopped");
        out.addProperty("button", button);
        out.addProperty("entering", entering ? 1 : 0);
        out.addProperty("useLessonNum", used);
        out.addProperty("assignLessonNum", total);
        // Uses the same formula as leftHours, clamped at 0.
        out.addProperty("leftLessonNumber", Math.max(0, total - booked));
        return out;
    }

    private static JsonObject leaf(State s, int id) {
        return s.find("leafSubjects", "id", id);
    }

    /** A course is taught online when its leaf says so; part-time teachers teach online only. */
    private static boolean online(State s, int leafId, int fullTime) {
        // fullTime 0 (or any value but 1) gives online regardless of the leaf. fullTime 1 gives
        // online only when the leaf's online flag is 1.
        return fullTime != 1 || State.num(leaf(s, leafId), "online", 0) == 1;
    }

    /** 1 from an hour before the start until the end, else 0. */
    static int entering(JsonObject l) {
        long now = System.currentTimeMillis();
        // For a lesson from 10:00 to 12:00, this gives 1 from 9:00 inclusive until 12:00
        // exclusive, judged by this server's clock.
        return now >= State.time(l, "startTime") - ENTER_BEFORE && now < State.time(l, "endTime") ? 1 : 0;
    }

    private static int errorType(JsonObject l) {
        JsonElement e = l.get("error");
        // The error code is nested under the lesson's "error" object. When that field is absent or
        // not an object, the result is 0.
        return e != null && e.isJsonObject() ? State.num(e.getAsJsonObject(), "errorType", 0) : 0;
    }

    private static JsonObject listBean(State s, JsonObject l) {
        JsonObject out = new JsonObject();
        State.copy(l, out, "id", "stuId", "businessId", "type", "subjectId", "subjectName", "leafSubjectId",
                "leafSubjectName", "teacherId", "teacherName", "fullTime", "status", "online", "startTime", "endTime",
                "totalLesson", "realLesson", "remark", "homework", "freeTimeId", "createTime", "updateTime",
                "studentRegisterTime");
        // entering is computed when the response is built, so the same lesson can give a different
        // value on the next request.
        out.addProperty("entering", entering(l));
        return out;
    }

    private static JsonObject detail(State s, JsonObject student, JsonObject l) {
        // Starts from the list bean and adds the cancel, error, password and attendance fields.
        // The broadcast times simply repeat the start and end.
        JsonObject out = listBean(s, l);
        State.copy(l, out, "cancelReason", "cancelTime", "error", "studentPassword", "teacherRegisterTime",
                "teacherSignoutTime", "teacherEnterTime", "studentEnterTime");
        out.addProperty("studentName", State.str(student, "name"));
        out.addProperty("broadcastStartTime", State.time(l, "startTime"));
        out.addProperty("broadcastEndTime", State.time(l, "endTime"));
        return out;
    }

    // ---- free time ----

    /** Cuts every free span of the seed into pieces of pieceMinutes (one 课时 each). */
    private static void cutFreeTimes(State s) {
        for (JsonObject f : s.rows("freeTimes")) {
            // Piece length falls back to 60 minutes when the span gives none.
            long minutes = State.num(f, "pieceMinutes", 60);
            // closedPieces holds zero-based piece positions within the span; those pieces get
            // status 2.
            List<Integer> closed = new ArrayList<>();
            if (f.has("closedPieces")) {
                for (JsonElement e : f.getAsJsonArray("closedPieces")) closed.add(e.getAsInt());
            }
            int order = 0;
            // Only whole pieces fit. A 9:00–11:30 span with 60-minute pieces gives 9–10 and 10–11,
            // and the last half hour is dropped.
            for (long t = State.time(f, "startTime"); t + minutes * 60000 <= State.time(f, "endTime"); t += minutes * 60000) {
                JsonObject piece = new JsonObject();
                piece.addProperty("freeTimeId", State.num(f, "id", 0));
                piece.addProperty("startTime", t);
                piece.addProperty("endTime", t + minutes * 60000);
                // A piece's createTime is its span's start, not the moment of the cut.
                piece.addProperty("createTime", State.time(f, "startTime"));
                // order advances for every piece, closed or not, so closedPieces [1] closes the
                // second piece of the span.
                piece.addProperty("status", closed.contains(order++) ? 2 : PIECE_FREE);
                piece.addProperty("lessonId", 0);
                s.insert("freeTimePieces", piece);
            }
        }
    }

    private static List<JsonObject> pieces(State s, int freeTimeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject piece : s.rows("freeTimePieces")) {
            if (State.num(piece, "freeTimeId", -1) == freeTimeId) out.add(piece);
        }
        // Sorted by start so that the booking's contiguity check and the client see pieces in time
        // order.
        out.sort(Comparator.comparingLong(x -> State.time(x, "startTime")));
        return out;
    }

    private static List<JsonObject> freePieces(State s, JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject piece : pieces(s, State.num(f, "id", 0))) {
            // A piece must be free and start strictly after now, so one starting at this instant
            // or earlier is no longer offered.
            if (State.num(piece, "status", -1) == PIECE_FREE && State.time(piece, "startTime") > now) out.add(piece);
        }
        return out;
    }

    /** The free spans of a business and subject that start on the day beginning at dayStart. */
    private static List<JsonObject> freeTimes(State s, int businessId, int type, int subjectId, long dayStart) {
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(dayStart);
        // The next day is found with Calendar in the default time zone, so a day that crosses a
        // daylight-saving change is 23 or 25 hours long instead of a fixed 24.
        next.add(Calendar.DAY_OF_MONTH, 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : s.rows("freeTimes")) {
            long start = State.time(f, "startTime");
            // A span is taken only when its start lies in [dayStart, next day). A span that starts
            // the evening before and runs into this day is not included.
            if (State.num(f, "businessId", -1) == businessId && State.num(f, "type", -1) == type
                    && State.num(f, "subjectId", -1) == subjectId && start >= dayStart && start < next.getTimeInMillis()) {
                out.add(f);
            }
        }
        // Spans are listed in order of start time.
        out.sort(Comparator.comparingLong(f -> State.time(f, "startTime")));
        return out;
    }
}
