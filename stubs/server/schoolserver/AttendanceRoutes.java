/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): student attendance. Table "attendance": {id, student_id, class_id, branch_id, type_id
 * (attendance_types: HC = drop-in, Pick Up, Absent), comment, date "yyyy-MM-dd", marked_by,
 * created_date}. A day holds a drop-in and a pick-up, or one absence.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AttendanceRoutes {

    /** The border of a child moved into the class today by a class transition. */
    private static final String TRANSFER_COLOR = "#9E9E9E";

    private AttendanceRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // StudentListModel: the class today, per child its state and the counts per state.
        s.route("GET", "student/list/attendance", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int classId = r.intParam("class_id", 0);
                JsonObject klass = st.klass(classId);
                if (klass == null || r.isParent() || !r.sites().contains(Store.num(klass, "site_id"))) {
                    return SchoolServer.fail("Class not found");
                }
                String today = Store.today();
                List<JsonObject> rows = new ArrayList<>();
                Map<String, Integer> counts = new LinkedHashMap<>();
                int total = 0;
                for (JsonObject stu : st.rows("students")) {
                    int sid = Store.num(stu, "id");
                    JsonObject in = transitionToday(st, sid, "to_class_id", classId);
                    JsonObject out = transitionToday(st, sid, "from_class_id", classId);
                    boolean here = Store.num(stu, "class_id") == classId;
                    if (!here && out == null) {
                        continue;
                    }
                    total += here ? 1 : 0;
                    JsonObject row = s.studentJson(stu);
                    JsonObject state = state(dayRecords(st, sid, today, classId));
                    JsonObject type = state == null ? null : st.row("attendance_types", Store.num(state, "type_id"));
                    row.addProperty("cat_name", type == null ? "" : display(type));
                    row.addProperty("color", type == null ? (in != null ? TRANSFER_COLOR : "") : Store.str(type, "color"));
                    row.addProperty("comment", Store.str(state, "comment"));
                    row.addProperty("todayclass", here ? 1 : 0);
                    row.addProperty("transition_status", here && in != null ? "1" : "0");
                    row.addProperty("from_class_name", in == null ? "" : RouteKit.className(st, Store.num(in, "from_class_id")));
                    row.addProperty("time", in == null ? "" : RouteKit.time(Store.str(in, "created_date")));
                    rows.add(row);
                    if (type != null) {
                        String k = Store.str(type, "name");
                        counts.put(k, (counts.containsKey(k) ? counts.get(k) : 0) + 1);
                    }
                }
                JsonArray types = new JsonArray();
                JsonObject status = new JsonObject();
                status.addProperty("TotalStudent", String.valueOf(total));
                for (JsonObject t : st.rows("attendance_types")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("category_master_id", Store.num(t, "id"));
                    x.addProperty("cat_name", Store.str(t, "name"));
                    x.addProperty("cat_display_text", display(t));
                    types.add(x);
                    String key = Store.str(t, "name").replace(" ", "");
                    Integer n = counts.get(Store.str(t, "name"));
                    status.addProperty(key + "Count", String.valueOf(n == null ? 0 : n));
                    status.addProperty(key + "Color", Store.str(t, "color"));
                }
                JsonObject o = SchoolServer.ok(rows.isEmpty() ? "No student found" : "Success");
                o.add("studentList", RouteKit.array(rows));
                o.add("attendanceType", types);
                o.add("attendanceStatus", status);
                return o;
            }
        });

        // AttendenceModel: the month's calendar, month and year counts, today's record.
        s.route("POST", "student/attendance-detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                if (!RouteKit.maySee(r, stu)) {
                    return SchoolServer.fail("Student not found");
                }
                int sid = Store.num(stu, "id");
                String today = Store.today();
                int year = r.intParam("year", Integer.parseInt(today.substring(0, 4)));
                int month = r.intParam("month", Integer.parseInt(today.substring(5, 7)));
                String monthKey = String.format(Locale.US, "%04d-%02d", year, month);
                Map<String, JsonObject> days = new LinkedHashMap<>();
                for (JsonObject rec : sorted(st.rows("attendance"))) {
                    if (Store.num(rec, "student_id") == sid && Store.str(rec, "date").startsWith(String.valueOf(year))) {
                        days.put(Store.str(rec, "date"), null);
                    }
                }
                JsonArray list = new JsonArray();
                int[] counts = new int[4];
                for (String day : days.keySet()) {
                    JsonObject state = state(dayRecords(st, sid, day, 0));
                    JsonObject type = st.row("attendance_types", Store.num(state, "type_id"));
                    boolean absent = "Absent".equalsIgnoreCase(Store.str(type, "name"));
                    counts[absent ? 1 : 0]++;
                    if (day.startsWith(monthKey)) {
                        counts[absent ? 3 : 2]++;
                        JsonObject x = new JsonObject();
                        x.addProperty("student_attendance_id", Store.num(state, "id"));
                        x.addProperty("stu_attendance_type", Store.num(type, "id"));
                        x.addProperty("cat_name", display(type));
                        x.addProperty("attendance_date", day);
                        x.addProperty("color", Store.str(type, "color"));
                        list.add(x);
                    }
                }
                JsonObject o = day(s, stu, today);
                o.addProperty("currentDate", new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(new Date()));
                o.add("attendanceList", list);
                o.addProperty("presentMonthCount", counts[2]);
                o.addProperty("absentMonthCount", counts[3]);
                o.addProperty("presentYearCount", counts[0]);
                o.addProperty("absentYearCount", counts[1]);
                o.addProperty("presentColor", Store.str(typeNamed(st, "HC"), "color"));
                o.addProperty("absentColor", Store.str(typeNamed(st, "Absent"), "color"));
                int classId = r.intParam("class_id", Store.num(stu, "class_id"));
                o.addProperty("todayClassMsg", classId == Store.num(stu, "class_id") ? ""
                        : Store.fullName(stu) + " has moved to " + RouteKit.className(st, Store.num(stu, "class_id"))
                        + ".");
                return o;
            }
        });

        // AttendenceModel of one day: the student and the day's records.
        s.route("POST", "student/view-attendance", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                String date = r.param("attendance_date", "");
                if (!RouteKit.maySee(r, stu) || RouteKit.parse(date, "yyyy-MM-dd") == null) {
                    return SchoolServer.fail("Attendance not found");
                }
                JsonObject o = day(s, stu, date);
                o.addProperty("currentDate", RouteKit.show(date));
                return o;
            }
        });

        // CommonResponseModel: marks today's drop-in, pick-up or absence (edit "1" starts the day over).
        s.route("POST", "student/mark-attendance", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                JsonObject type = st.row("attendance_types", r.intParam("stu_attendance_type", 0));
                if (r.isParent() || !RouteKit.may(r, "create_student-attendance") || !RouteKit.maySee(r, stu)) {
                    return SchoolServer.fail("You can't mark this student's attendance");
                }
                if (type == null) {
                    return SchoolServer.fail("Please Mark Attendance By Selecting Drop In or Pick Up or Absent");
                }
                int sid = Store.num(stu, "id");
                int classId = r.intParam("class_id", 0);
                if (classId != Store.num(stu, "class_id")) {
                    return SchoolServer.fail(Store.fullName(stu) + " is not in this class today");
                }
                String today = Store.today();
                boolean edit = "1".equals(r.param("edit"));
                String name = Store.str(type, "name");
                List<JsonObject> recs = dayRecords(st, sid, today, 0);
                if ("Pick Up".equalsIgnoreCase(name) && (edit || !has(st, recs, "HC"))) {
                    return SchoolServer.fail("Mark Drop In before Pick Up");
                }
                for (JsonObject rec : recs) {
                    String had = Store.str(st.row("attendance_types", Store.num(rec, "type_id")), "name");
                    if (edit || "Absent".equalsIgnoreCase(name) || "Absent".equalsIgnoreCase(had) || had.equalsIgnoreCase(name)) {
                        st.table("attendance").remove(rec);
                    }
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("student_id", sid);
                rec.addProperty("class_id", classId);
                rec.addProperty("branch_id", st.siteOfStudent(stu));
                rec.addProperty("type_id", Store.num(type, "id"));
                rec.addProperty("comment", r.param("comment", ""));
                rec.addProperty("date", today);
                rec.addProperty("marked_by", r.userId());
                rec.addProperty("created_date", Store.now());
                st.insert("attendance", rec);
                JsonObject data = new JsonObject();
                data.addProperty("student_id", sid);
                data.addProperty("branch_id", st.siteOfStudent(stu));
                data.addProperty("attendance_date", today);
                RouteKit.notifyParents(st, Collections.singletonList(sid), "attendance", "Attendance", Store.fullName(stu) + ": " + display(type)
                        + " at " + RouteKit.time(Store.str(rec, "created_date")), Store.num(rec, "id"), data);
                return SchoolServer.ok(edit ? "Attendance updated successfully" : "Attendance marked successfully");
            }
        });
    }

    /** {result, message, student{full_name, profile_image_path}, studentAttendance[...]} of one day. */
    private static JsonObject day(SchoolServer s, JsonObject stu, String date) {
        Store st = s.store();
        JsonObject o = SchoolServer.ok("Success");
        JsonObject student = new JsonObject();
        student.addProperty("full_name", Store.fullName(stu));
        student.addProperty("profile_image_path", RouteKit.photo(s, stu));
        o.add("student", student);
        JsonArray l = new JsonArray();
        for (JsonObject rec : dayRecords(st, Store.num(stu, "id"), date, 0)) {
            JsonObject type = st.row("attendance_types", Store.num(rec, "type_id"));
            JsonObject x = new JsonObject();
            x.addProperty("cat_name", display(type));
            x.addProperty("color", Store.str(type, "color"));
            x.addProperty("comment", Store.str(rec, "comment"));
            x.addProperty("time_value", RouteKit.time(Store.str(rec, "created_date")));
            l.add(x);
        }
        o.add("studentAttendance", l);
        return o;
    }

    /** The type's name as the screens show it ("HC" is the drop-in). */
    static String display(JsonObject type) {
        String n = Store.str(type, "name");
        return "HC".equalsIgnoreCase(n) ? "Drop In" : n;
    }

    private static JsonObject typeNamed(Store st, String name) {
        for (JsonObject t : st.rows("attendance_types")) {
            if (Store.str(t, "name").equalsIgnoreCase(name)) {
                return t;
            }
        }
        return null;
    }

    private static boolean has(Store st, List<JsonObject> recs, String typeName) {
        for (JsonObject rec : recs) {
            if (Store.str(st.row("attendance_types", Store.num(rec, "type_id")), "name").equalsIgnoreCase(typeName)) {
                return true;
            }
        }
        return false;
    }

    /** Records in marking order (the drop-in before the pick-up). */
    private static List<JsonObject> sorted(List<JsonObject> recs) {
        List<JsonObject> l = new ArrayList<>(recs);
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Store.str(a, "date").compareTo(Store.str(b, "date"));
                return c != 0 ? c : Store.str(a, "created_date").compareTo(Store.str(b, "created_date"));
            }
        });
        return l;
    }

    /** A student's records of a day (only those marked in classId when it isn't 0), in marking order. */
    private static List<JsonObject> dayRecords(Store st, int studentId, String date, int classId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rec : sorted(st.rows("attendance"))) {
            if (Store.num(rec, "student_id") == studentId && Store.str(rec, "date").equals(date)
                    && (classId == 0 || Store.num(rec, "class_id") == classId)) {
                l.add(rec);
            }
        }
        return l;
    }

    /** The record that tells the day's state: the last one marked (an absence stands alone), or null. */
    private static JsonObject state(List<JsonObject> recs) {
        return recs.isEmpty() ? null : recs.get(recs.size() - 1);
    }

    /** The student's class transition of today whose key (from_class_id / to_class_id) is classId, or null. */
    private static JsonObject transitionToday(Store st, int studentId, String key, int classId) {
        JsonObject found = null;
        for (JsonObject t : st.rows("class_transitions")) {
            if (Store.num(t, "student_id") == studentId && Store.num(t, key) == classId
                    && Store.str(t, "transition_date").equals(Store.today())) {
                found = t;
            }
        }
        return found;
    }
}
