/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): announcements to parents and staff announcements. Tables "announcements" {id, title,
 * description, photo, file_type, branch_id, class_ids, created_by, created_date};
 * "announcement_students" (one per student reached) {id, announcement_id, student_id, viewed_by,
 * viewed_date, replied_by, reply_message, replied_date}; "staff_notifications" {id, title,
 * description, photo, site_ids ([] = every site), create_date}; "staff_notification_views"
 * {id, notification_id, user_id, viewed_date}.
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AnnouncementRoutes {

    private AnnouncementRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // AnnouncementListModel
        s.route("GET", "announcement/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : visible(r, st, 0)) {
                    rows.add(summary(s, a));
                }
                return RouteKit.list("announcementList", st.page(rows, r.intParam("page", 1)), "No announcement found");
            }
        });

        // AnnouncementDetailResponseModel; a parent opening it has viewed it.
        s.route("GET", "announcement/detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject a = st.row("announcements", r.intParam("announcement_id", 0));
                if (a == null || !visible(r, st, 0).contains(a)) {
                    return SchoolServer.fail("Announcement not found");
                }
                int replied = 0;
                int viewed = 0;
                List<JsonObject> all = recipients(st, Store.num(a, "id"));
                String myReply = null;
                for (JsonObject rs : all) {
                    if (r.isParent() && RouteKit.maySee(r, st.student(Store.num(rs, "student_id")))) {
                        if (Store.str(rs, "viewed_date").isEmpty()) {
                            rs.addProperty("viewed_by", r.userId());
                            rs.addProperty("viewed_date", Store.now());
                        }
                        if (!Store.str(rs, "replied_date").isEmpty()) {
                            myReply = Store.str(rs, "reply_message");
                        }
                    }
                    viewed += Store.str(rs, "viewed_date").isEmpty() ? 0 : 1;
                    replied += Store.str(rs, "replied_date").isEmpty() ? 0 : 1;
                }
                JsonObject d = summary(s, a);
                d.remove("announcement_id");
                d.addProperty("file_type", Store.str(a, "file_type"));
                d.addProperty("total_student", all.size());
                d.addProperty("total_viewed", viewed);
                d.addProperty("total_replied", replied);
                JsonObject o = SchoolServer.ok("Success");
                o.addProperty("parent_reply_status", myReply == null ? 0 : 1);
                o.addProperty("parent_reply_message", myReply == null ? "" : myReply);
                o.addProperty("replies_count", replied);
                o.add("announcementDetail", d);
                return o;
            }
        });

        // CommonResponseModel; reaches the chosen students' parents.
        s.route("POST", "announcement/store", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                if (!RouteKit.may(r, "create_announcement")) {
                    return SchoolServer.fail("No Permission for this action");
                }
                JsonObject a = new JsonObject();
                String error = audience(r, st, a);
                if (error != null) {
                    return SchoolServer.fail(error);
                }
                RouteKit.attach(s, r, "file", a);
                a.addProperty("created_by", r.userId());
                a.addProperty("created_date", Store.now());
                st.insert("announcements", a);
                List<Integer> students = Store.ints(a, "student_ids");
                for (int sid : students) {
                    JsonObject rs = new JsonObject();
                    rs.addProperty("announcement_id", Store.num(a, "id"));
                    rs.addProperty("student_id", sid);
                    st.insert("announcement_students", rs);
                }
                JsonObject data = summary(s, a);
                data.addProperty("file_type", Store.str(a, "file_type"));
                RouteKit.notifyParents(st, students, "announcement", Store.str(a, "title"), Store.str(a, "description"),
                        Store.num(a, "id"), data);
                return SchoolServer.ok("Announcement added successfully");
            }
        });

        // CommonResponseModel: a parent's reply (which also counts as viewed).
        s.route("POST", "announcement/save-reply", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String text = r.param("reply_message", "").trim();
                if (!r.isParent()) {
                    return SchoolServer.fail("Only parents reply to announcements");
                }
                if (text.isEmpty()) {
                    return SchoolServer.fail("Enter your reply");
                }
                boolean any = false;
                for (JsonObject rs : recipients(st, r.intParam("announcement_id", 0))) {
                    if (RouteKit.maySee(r, st.student(Store.num(rs, "student_id")))) {
                        any = true;
                        if (Store.str(rs, "viewed_date").isEmpty()) {
                            rs.addProperty("viewed_by", r.userId());
                            rs.addProperty("viewed_date", Store.now());
                        }
                        rs.addProperty("replied_by", r.userId());
                        rs.addProperty("reply_message", text);
                        rs.addProperty("replied_date", Store.now());
                    }
                }
                return any ? SchoolServer.ok("Reply sent successfully") : SchoolServer.fail("Announcement not found");
            }
        });

        // AnnouncementReplyListResponseModel: who was reached / viewed / replied / took no action.
        s.route("POST", "announcement/view-students", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject a = st.row("announcements", r.intParam("announcement_id", 0));
                if (a == null || r.isParent() || !visible(r, st, 0).contains(a)) {
                    return SchoolServer.fail("Announcement not found");
                }
                String type = r.param("type", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject rs : recipients(st, Store.num(a, "id"))) {
                    boolean viewed = !Store.str(rs, "viewed_date").isEmpty();
                    boolean replied = !Store.str(rs, "replied_date").isEmpty();
                    if (type.equals("viewed") && !viewed || type.equals("replied") && !replied || type.equals("noaction") && viewed) {
                        continue;
                    }
                    JsonObject stu = st.student(Store.num(rs, "student_id"));
                    JsonObject x = new JsonObject();
                    x.addProperty("announcement_student_id", Store.num(rs, "id"));
                    x.addProperty("full_name", Store.fullName(stu));
                    x.addProperty("profile_image_path", RouteKit.photo(s, stu));
                    x.addProperty("class_name_text", RouteKit.className(st, Store.num(stu, "class_id")));
                    x.addProperty("student_site_name", RouteKit.siteName(st, st.siteOfStudent(stu)));
                    String when = type.equals("replied") ? Store.str(rs, "replied_date") : Store.str(rs, "viewed_date");
                    x.addProperty("replied_viewed_date", when.isEmpty() ? "" : RouteKit.show(when));
                    rows.add(x);
                }
                return RouteKit.list("studentList", rows, "No student found");
            }
        });

        // AnnouncementReplyDetailResponseModel: one parent's reply.
        s.route("POST", "announcement/view-replies", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject rs = st.row("announcement_students", r.intParam("announcement_student_id", 0));
                JsonObject a = rs == null ? null : st.row("announcements", Store.num(rs, "announcement_id"));
                if (a == null || r.isParent() || !visible(r, st, 0).contains(a)) {
                    return SchoolServer.fail("Reply not found");
                }
                JsonObject stu = st.student(Store.num(rs, "student_id"));
                JsonObject i = new JsonObject();
                i.addProperty("announcement_id", Store.num(a, "id"));
                i.addProperty("announcement_title", Store.str(a, "title"));
                i.addProperty("full_name", Store.fullName(stu));
                i.addProperty("profile_image_path", RouteKit.photo(s, stu));
                i.addProperty("class_name_text", RouteKit.className(st, Store.num(stu, "class_id")));
                i.addProperty("student_site_name", RouteKit.siteName(st, st.siteOfStudent(stu)));
                i.addProperty("parent_name", Store.fullName(st.user(Store.num(rs, "replied_by"))));
                i.addProperty("parent_reply_message", Store.str(rs, "reply_message"));
                String when = Store.str(rs, "replied_date");
                i.addProperty("parent_replied_on", when.isEmpty() ? "" : RouteKit.show(when));
                JsonObject o = SchoolServer.ok("Success");
                o.add("studentInfo", i);
                return o;
            }
        });

        // StaffAnnouncemetListModel
        s.route("GET", "staff-notifications", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : staffVisible(r, st)) {
                    rows.add(staffRow(s, n));
                }
                List<JsonObject> page = st.page(rows, r.intParam("page", 1));
                JsonObject o = RouteKit.list("staffNotifications", page, "No staff announcement found");
                o.addProperty("totalRecord", rows.size());
                return o;
            }
        });

        // CommonResponseModel: records that the user opened a staff announcement.
        s.route("GET", "staff-notifications-detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject n = st.row("staff_notifications", r.intParam("id", 0));
                if (n == null || !staffVisible(r, st).contains(n)) {
                    return SchoolServer.fail("Staff announcement not found");
                }
                for (JsonObject v : st.rows("staff_notification_views")) {
                    if (Store.num(v, "notification_id") == Store.num(n, "id") && Store.num(v, "user_id") == r.userId()) {
                        return SchoolServer.ok("Already viewed");
                    }
                }
                JsonObject v = new JsonObject();
                v.addProperty("notification_id", Store.num(n, "id"));
                v.addProperty("user_id", r.userId());
                v.addProperty("viewed_date", Store.now());
                st.insert("staff_notification_views", v);
                return SchoolServer.ok("Viewed");
            }
        });

        s.timeline(new SchoolServer.TimelineSource() {
            @Override
            public List<JsonObject> cards(Req r, int studentId) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : visible(r, st, studentId)) {
                    JsonObject d = summary(s, a);
                    d.addProperty("id", Store.num(a, "id"));
                    d.addProperty("file_type", Store.str(a, "file_type"));
                    l.add(RouteKit.card("announcement", Store.str(a, "created_date"), d));
                }
                if (studentId == 0) {
                    for (JsonObject n : staffVisible(r, st)) {
                        l.add(RouteKit.card("Staff Announcement", Store.str(n, "create_date"), staffRow(s, n)));
                    }
                }
                return l;
            }
        });
    }

    /**
     * Reads branch_id, title, description, class_id "[a, b]" and students "[x, y]" into the row
     * (branch_id, title, description, class_ids, student_ids); the error to answer, or null.
     * Consent forms take the same parts.
     */
    static String audience(Req r, Store st, JsonObject row) {
        int site = r.site("branch_id");
        String title = r.param("title", "").trim();
        List<Integer> classes = Store.parseIds(r.param("class_id"));
        List<Integer> students = Store.parseIds(r.param("students"));
        if (title.isEmpty()) {
            return "Enter title";
        }
        if (!r.sites().contains(site)) {
            return "Select site";
        }
        if (students.isEmpty()) {
            return "Select students";
        }
        for (int sid : students) {
            JsonObject stu = st.student(sid);
            if (stu == null || st.siteOfStudent(stu) != site) {
                return "Student " + sid + " is not at this site";
            }
            if (!classes.contains(Store.num(stu, "class_id"))) {
                classes.add(Store.num(stu, "class_id"));
            }
        }
        row.addProperty("branch_id", site);
        row.addProperty("title", title);
        row.addProperty("description", r.param("description", "").trim());
        row.add("class_ids", RouteKit.intArray(classes));
        row.add("student_ids", RouteKit.intArray(students));
        return null;
    }

    /** Announcements the caller may see, newest first: a parent those reaching a child, staff their sites' ones; studentId > 0: only those reaching that student. */
    private static List<JsonObject> visible(Req r, Store st, int studentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : RouteKit.newestFirst(st.rows("announcements"), "created_date")) {
            boolean ok = !r.isParent() && r.sites().contains(Store.num(a, "branch_id")) && studentId == 0;
            for (JsonObject rs : recipients(st, Store.num(a, "id"))) {
                int sid = Store.num(rs, "student_id");
                ok |= (studentId == 0 || sid == studentId) && RouteKit.maySee(r, st.student(sid));
            }
            if (ok) {
                l.add(a);
            }
        }
        return l;
    }

    private static List<JsonObject> recipients(Store st, int announcementId) {
        return RouteKit.where(st, "announcement_students", "announcement_id", announcementId);
    }

    /** announcement.AnnouncementList */
    private static JsonObject summary(SchoolServer s, JsonObject a) {
        Store st = s.store();
        JsonObject o = new JsonObject();
        o.addProperty("announcement_id", Store.num(a, "id"));
        o.addProperty("title", Store.str(a, "title"));
        o.addProperty("description", Store.str(a, "description"));
        o.addProperty("photo_path", Store.str(a, "photo"));
        o.addProperty("class_name", RouteKit.classNames(st, Store.ints(a, "class_ids")));
        o.addProperty("site_name", RouteKit.siteName(st, Store.num(a, "branch_id")));
        o.addProperty("create_date", RouteKit.show(Store.str(a, "created_date")));
        return o;
    }

    /** Staff announcements for staff of the sites they answer for, newest first. */
    private static List<JsonObject> staffVisible(Req r, Store st) {
        List<JsonObject> l = new ArrayList<>();
        if (r.isParent()) {
            return l;
        }
        for (JsonObject n : RouteKit.newestFirst(st.rows("staff_notifications"), "create_date")) {
            List<Integer> sites = Store.ints(n, "site_ids");
            boolean ok = sites.isEmpty();
            for (int site : sites) {
                ok |= r.sites().contains(site);
            }
            if (ok) {
                l.add(n);
            }
        }
        return l;
    }

    /** announcement.StaffNotification (also the timeline card's data). */
    private static JsonObject staffRow(SchoolServer s, JsonObject n) {
        Store st = s.store();
        List<String> names = new ArrayList<>();
        for (int site : Store.ints(n, "site_ids")) {
            names.add(RouteKit.siteName(st, site));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(n, "id"));
        o.addProperty("title", Store.str(n, "title"));
        o.addProperty("description", Store.str(n, "description"));
        o.addProperty("photo_path", s.fileUrl(Store.str(n, "photo")));
        o.addProperty("site_name", names.isEmpty() ? "All sites" : String.join(", ", names));
        o.addProperty("create_date", RouteKit.show(Store.str(n, "create_date")));
        return o;
    }
}
