/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): student (daily) reports. Table "daily_reports": {id, student_id, class_id, branch_id,
 * teacher_id, issubmitted (0 = saved draft, 1 = submitted), picks [{drc_id, comment}],
 * created_date, updated_date, submitted_date}. Only submitted reports reach the parents.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class DailyReportRoutes {

    private DailyReportRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // DailyReportListModel
        s.route("GET", "student/daily-report/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int only = r.intParam("student_id", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject rep : visible(r, st)) {
                    if (only == 0 || Store.num(rep, "student_id") == only) {
                        rows.add(listRow(s, rep));
                    }
                }
                return RouteKit.list("stuDailyReport", st.page(rows, r.intParam("page", 1)), "No student report found");
            }
        });

        // DailyReportDetailModel
        s.route("GET", "student/daily-report/detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject rep = st.row("daily_reports", r.intParam("stu_dr_id", 0));
                if (rep == null || !visible(r, st).contains(rep)) {
                    return SchoolServer.fail("Student report not found");
                }
                JsonObject stu = st.student(Store.num(rep, "student_id"));
                JsonObject o = SchoolServer.ok("Success");
                o.addProperty("daily_report_date", RouteKit.show(Store.str(rep, "updated_date")));
                o.addProperty("teacher_name", Store.fullName(st.user(Store.num(rep, "teacher_id"))));
                o.addProperty("studentClass", RouteKit.className(st, Store.num(rep, "class_id")));
                o.addProperty("pdf_url", Store.num(rep, "issubmitted") == 1
                        ? s.apiUrl("student/daily-report/pdf?stu_dr_id=" + Store.num(rep, "id") + "&key=" + Store.str(rep, "pdf_key")) : "");
                JsonObject student = new JsonObject();
                student.addProperty("full_name", Store.fullName(stu));
                student.addProperty("profile_image_path", RouteKit.photo(s, stu));
                student.addProperty("site_name", RouteKit.siteName(st, Store.num(rep, "branch_id")));
                o.add("student", student);
                JsonArray cats = new JsonArray();
                for (Map.Entry<JsonObject, List<JsonObject>> e : byTopCategory(st, rep).entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("name", Store.str(e.getKey(), "name"));
                    JsonArray sub = new JsonArray();
                    for (JsonObject p : e.getValue()) {
                        JsonObject x = new JsonObject();
                        x.addProperty("id", Store.num(p, "drc_id"));
                        x.addProperty("title", label(st, Store.num(p, "drc_id")));
                        x.addProperty("comment", Store.str(p, "comment"));
                        sub.add(x);
                    }
                    c.add("sub", sub);
                    cats.add(c);
                }
                o.add("category", cats);
                return o;
            }
        });

        // The report as a page for the WebView (the detail's pdf_url); the key stands for the token
        // a WebView doesn't send.
        s.openRoute("GET", "student/daily-report/pdf", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject rep = st.row("daily_reports", r.intParam("stu_dr_id", 0));
                if (rep == null || Store.num(rep, "issubmitted") != 1 || !Store.str(rep, "pdf_key").equals(r.param("key", "-"))) {
                    return SchoolServer.Answer.json(404, SchoolServer.fail("Student report not found"));
                }
                StringBuilder h = new StringBuilder("<html><body><h2>Student Report</h2><p>")
                        .append(RouteKit.esc(Store.fullName(st.student(Store.num(rep, "student_id"))))).append(", ")
                        .append(RouteKit.esc(RouteKit.className(st, Store.num(rep, "class_id")))).append(", ")
                        .append(RouteKit.esc(RouteKit.show(Store.str(rep, "updated_date")))).append("</p>");
                for (Map.Entry<JsonObject, List<JsonObject>> e : byTopCategory(st, rep).entrySet()) {
                    h.append("<h3>").append(RouteKit.esc(Store.str(e.getKey(), "name"))).append("</h3><ul>");
                    for (JsonObject p : e.getValue()) {
                        h.append("<li>").append(RouteKit.esc(label(st, Store.num(p, "drc_id")))).append(": ")
                                .append(RouteKit.esc(Store.str(p, "comment"))).append("</li>");
                    }
                    h.append("</ul>");
                }
                return SchoolServer.Answer.html(h.append("</body></html>").toString());
            }
        });

        // DailyReportAddStudentModel: the top categories with the student's saved (draft) picks.
        s.route("GET", "student-daily-report", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                if (r.isParent() || !RouteKit.maySee(r, stu)) {
                    return SchoolServer.fail("Student not found");
                }
                JsonObject draft = draft(st, Store.num(stu, "id"));
                Map<JsonObject, List<JsonObject>> picks = draft == null ? new LinkedHashMap<JsonObject, List<JsonObject>>() : byTopCategory(st, draft);
                JsonArray parents = new JsonArray();
                for (JsonObject top : st.rows("daily_report_categories")) {
                    if (Store.num(top, "parent_id") != 0) {
                        continue;
                    }
                    List<JsonObject> mine = picks.containsKey(top) ? picks.get(top) : new ArrayList<JsonObject>();
                    JsonObject c = new JsonObject();
                    c.addProperty("drc_id", Store.str(top, "id"));
                    c.addProperty("name", Store.str(top, "name"));
                    c.addProperty("is_selected", mine.isEmpty() ? "0" : "1");
                    JsonArray sub = new JsonArray();
                    for (JsonObject p : mine) {
                        JsonObject x = new JsonObject();
                        x.addProperty("id", Store.num(p, "drc_id"));
                        x.addProperty("cat_id", Store.num(p, "drc_id"));
                        x.addProperty("name", label(st, Store.num(p, "drc_id")));
                        x.addProperty("comment", Store.str(p, "comment"));
                        sub.add(x);
                    }
                    c.add("sub", sub);
                    parents.add(c);
                }
                JsonObject o = SchoolServer.ok("Success");
                o.add("parentCat", parents);
                return o;
            }
        });

        // DailyReportCategoryModel: the children of drc_id (0 or none = the top categories).
        s.route("GET", "daily-report-category", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int parent = r.intParam("drc_id", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : st.rows("daily_report_categories")) {
                    if (Store.num(c, "parent_id") == parent) {
                        JsonObject x = new JsonObject();
                        x.addProperty("drc_id", Store.num(c, "id"));
                        x.addProperty("name", Store.str(c, "name"));
                        x.addProperty("parent_id", parent);
                        x.addProperty("stu_dr_id", "");
                        x.addProperty("comment", "");
                        x.addProperty("selected", 0);
                        x.addProperty("is_selected", 0);
                        x.addProperty("child_count", children(st, Store.num(c, "id")));
                        rows.add(x);
                    }
                }
                return RouteKit.list("category", rows, "No category found");
            }
        });

        // CommonResponseModel; issubmitted 0 keeps the student's draft, 1 submits it to the parents.
        s.route("POST", "student-daily-report/save", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                if (r.isParent() || !RouteKit.may(r, "create_daily-report") || !RouteKit.maySee(r, stu)) {
                    return SchoolServer.fail("You can't write a report for this student");
                }
                JsonArray picks = new JsonArray();
                try {
                    for (JsonElement e : new JsonParser().parse(r.param("selected_drc", "[]")).getAsJsonArray()) {
                        JsonObject p = e.getAsJsonObject();
                        int drc = Store.num(p, "drc_id");
                        if (st.row("daily_report_categories", drc) == null || children(st, drc) > 0) {
                            return SchoolServer.fail("Unknown category " + drc);
                        }
                        JsonObject x = new JsonObject();
                        x.addProperty("drc_id", drc);
                        x.addProperty("comment", Store.str(p, "selected_comment"));
                        picks.add(x);
                    }
                } catch (RuntimeException e) {
                    return SchoolServer.fail("selected_drc is not a list of categories");
                }
                if (picks.size() == 0) {
                    return SchoolServer.fail("Select At Least One Category And Enter Details To Save Student Report");
                }
                boolean submit = "1".equals(r.param("issubmitted"));
                int sid = Store.num(stu, "id");
                JsonObject rep = draft(st, sid);
                if (rep == null) {
                    rep = new JsonObject();
                    rep.addProperty("student_id", sid);
                    rep.addProperty("created_date", Store.now());
                    st.insert("daily_reports", rep);
                }
                rep.addProperty("class_id", Store.num(stu, "class_id"));
                rep.addProperty("branch_id", st.siteOfStudent(stu));
                rep.addProperty("teacher_id", r.userId());
                rep.add("picks", picks);
                rep.addProperty("updated_date", Store.now());
                rep.addProperty("issubmitted", submit ? 1 : 0);
                if (!submit) {
                    return SchoolServer.ok("Student report saved successfully");
                }
                rep.addProperty("submitted_date", Store.now());
                rep.addProperty("pdf_key", UUID.randomUUID().toString().replace("-", ""));
                JsonObject data = new JsonObject();
                data.addProperty("stu_dr_id", Store.num(rep, "id"));
                data.addProperty("student_id", sid);
                RouteKit.notifyParents(st, Collections.singletonList(sid), "daily report", "Student Report",
                        Store.fullName(stu) + "'s report for " + RouteKit.show(Store.today()) + " is ready", Store.num(rep, "id"), data);
                return SchoolServer.ok("Student report submitted successfully");
            }
        });

        s.timeline(new SchoolServer.TimelineSource() {
            @Override
            public List<JsonObject> cards(Req r, int studentId) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject rep : visible(r, st)) {
                    if (Store.num(rep, "issubmitted") == 1 && (studentId == 0 || Store.num(rep, "student_id") == studentId)) {
                        JsonObject d = listRow(s, rep);
                        d.addProperty("id", Store.num(rep, "id"));
                        l.add(RouteKit.card("dailyReport", Store.str(rep, "submitted_date"), d));
                    }
                }
                return l;
            }
        });
    }

    /** Reports the caller may see, newest first: a parent's children's submitted ones, staff those of their students or written by them. */
    static List<JsonObject> visible(Req r, Store st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rep : RouteKit.newestFirst(st.rows("daily_reports"), "updated_date")) {
            JsonObject stu = st.student(Store.num(rep, "student_id"));
            if (r.isParent() ? Store.num(rep, "issubmitted") == 1 && RouteKit.maySee(r, stu)
                    : RouteKit.maySee(r, stu) || Store.num(rep, "teacher_id") == r.userId()) {
                l.add(rep);
            }
        }
        return l;
    }

    /** dailyreport.StuDailyReport (also the timeline card's data). */
    private static JsonObject listRow(SchoolServer s, JsonObject rep) {
        Store st = s.store();
        JsonObject o = new JsonObject();
        o.addProperty("stu_dr_id", Store.num(rep, "id"));
        o.addProperty("class_name", RouteKit.className(st, Store.num(rep, "class_id")));
        o.addProperty("site_name", RouteKit.siteName(st, Store.num(rep, "branch_id")));
        o.addProperty("create_date", RouteKit.show(Store.str(rep, "updated_date")));
        o.add("student", s.studentJson(st.student(Store.num(rep, "student_id"))));
        return o;
    }

    /** The student's report still being written (saved, not submitted), or null. */
    private static JsonObject draft(Store st, int studentId) {
        for (JsonObject rep : st.rows("daily_reports")) {
            if (Store.num(rep, "student_id") == studentId && Store.num(rep, "issubmitted") == 0) {
                return rep;
            }
        }
        return null;
    }

    private static int children(Store st, int drcId) {
        return RouteKit.where(st, "daily_report_categories", "parent_id", drcId).size();
    }

    /** The top category above a category (itself when it is one). */
    private static JsonObject top(Store st, int drcId) {
        JsonObject c = st.row("daily_report_categories", drcId);
        while (c != null && Store.num(c, "parent_id") != 0) {
            c = st.row("daily_report_categories", Store.num(c, "parent_id"));
        }
        return c;
    }

    /** A pick's label as DailyReportFoodCategory names it: "leaf", or "leaf-parent" below a sub-category. */
    private static String label(Store st, int drcId) {
        JsonObject c = st.row("daily_report_categories", drcId);
        JsonObject p = st.row("daily_report_categories", Store.num(c, "parent_id"));
        return p == null || Store.num(p, "parent_id") == 0 ? Store.str(c, "name") : Store.str(c, "name") + "-" + Store.str(p, "name");
    }

    /** The report's picks grouped under their top categories, in category order. */
    private static Map<JsonObject, List<JsonObject>> byTopCategory(Store st, JsonObject rep) {
        Map<JsonObject, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject top : st.rows("daily_report_categories")) {
            if (Store.num(top, "parent_id") == 0) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : rep.getAsJsonArray("picks")) {
                    if (top(st, Store.num(e.getAsJsonObject(), "drc_id")) == top) {
                        l.add(e.getAsJsonObject());
                    }
                }
                if (!l.isEmpty()) {
                    m.put(top, l);
                }
            }
        }
        return m;
    }
}
