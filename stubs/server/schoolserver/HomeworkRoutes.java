/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): homework - categories, saving with files, list, detail and timeline cards. Rows of
 * "homeworks": {id, user_id, branch_id, class_id, comment, due_date, hc_ids[], student_ids[],
 * files[{name, file_name}], approved_status (1 approved, 2 pending, 3 rejected), reject_reason,
 * created_date}.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeworkRoutes {

    private HomeworkRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // HomeworkCategoryModel: top categories, and the children of hc_id
        s.route("GET", "homework/category-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                return categories(st, 0);
            }
        });
        s.route("GET", "homework/subcategory", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                return categories(st, r.intParam("hc_id", -1));
            }
        });

        // multipart: branch_id, class_id, comment, due_date, hcs, students, files (any part name)
        s.route("POST", "homework/save", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject h = newPost(r, r.param("students"));
                if (h == null) {
                    return SchoolServer.fail("Please select the students of one of your classes.");
                }
                h.addProperty("comment", r.param("comment", ""));
                h.addProperty("due_date", r.param("due_date", ""));
                h.add("hc_ids", RouteKit.intArray(Store.parseIds(r.param("hcs"))));
                JsonArray files = new JsonArray();
                for (Req.Part p : r.allFiles()) {
                    if (p.data.length > 0) {
                        JsonObject f = new JsonObject();
                        f.addProperty("name", st.saveFile(p.filename, p.contentType, p.data));
                        f.addProperty("file_name", p.filename);
                        files.add(f);
                    }
                }
                h.add("files", files);
                st.insert("homeworks", h);
                posted(s, "homework", h);
                return SchoolServer.ok(Store.num(h, "approved_status") == 1 ? "Homework saved successfully."
                        : "Homework saved and sent for moderation.");
            }
        });

        // HomeworktListModel, newest first, paged; an empty page is result false
        s.route("GET", "homework/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject h : st.page(seen(r, "homeworks"), r.intParam("page", 1))) {
                    JsonObject o = header(s, r, h);
                    o.addProperty("homework_id", Store.num(h, "id"));
                    o.add("homework_students", students(s, r, h));
                    a.add(o);
                }
                JsonObject o = a.size() == 0 ? SchoolServer.fail("No homework found.") : SchoolServer.ok("Homework");
                o.add("homeworkList", a);
                return o;
            }
        });

        // HomeWorkDetailModel
        s.route("GET", "homework/detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject h = st.row("homeworks", r.intParam("homework_id", 0));
                if (h == null || !canSee(r, h)) {
                    return SchoolServer.fail("Homework not found.");
                }
                JsonObject o = header(s, r, h);
                o.addProperty("homework_id", Store.num(h, "id"));
                o.addProperty("comment", Store.str(h, "comment"));
                o.addProperty("due_date", RouteKit.show(Store.str(h, "due_date")));
                o.addProperty("approved_status", Store.num(h, "approved_status"));
                o.addProperty("reject_reason", Store.str(h, "reject_reason"));
                JsonArray cats = new JsonArray();
                for (int id : Store.ints(h, "hc_ids")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("title", Store.str(st.row("homework_categories", id), "name"));
                    cats.add(c);
                }
                o.add("category", cats);
                JsonArray media = new JsonArray();
                JsonArray pdfs = new JsonArray();
                for (JsonElement e : h.getAsJsonArray("files")) {
                    JsonObject f = new JsonObject();
                    f.addProperty("file_path", s.fileUrl(Store.str(e.getAsJsonObject(), "name")));
                    f.addProperty("file_name", Store.str(e.getAsJsonObject(), "file_name"));
                    (Store.str(f, "file_path").toLowerCase().endsWith(".pdf") ? pdfs : media).add(f);
                }
                o.add("homework_files", media);
                o.add("homework_pdf_files", pdfs);
                o.add("homework_students", students(s, r, h));
                o.add("user", author(st, h));
                JsonObject res = SchoolServer.ok("Homework");
                res.add("homework", o);
                return res;
            }
        });

        s.timeline(cards(s, "homework"));
    }

    // ---- shared by homework and learning posts ----

    /** The timeline cards of the approved posts (type "homework" or "learning", rows of type + "s"). */
    static SchoolServer.TimelineSource cards(final SchoolServer s, final String type) {
        return new SchoolServer.TimelineSource() {
            @Override
            public List<JsonObject> cards(Req r, int studentId) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject h : s.store().rows(type + "s")) {
                    if (canSee(r, h) && Store.num(h, "approved_status") == 1
                            && (studentId == 0 || Store.ints(h, "student_ids").contains(studentId))) {
                        JsonObject d = header(s, r, h);
                        d.addProperty("id", Store.num(h, "id"));
                        d.addProperty(type + "_id", Store.num(h, "id"));
                        d.addProperty("description", Store.str(h, "comment"));
                        d.add(type + "_students", students(s, r, h));
                        l.add(RouteKit.card(type, Store.str(h, "created_date"), d));
                    }
                }
                return l;
            }
        };
    }

    /** The rows of "homeworks" or "learnings" the caller may see, newest first. */
    static List<JsonObject> seen(Req r, String table) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> rows = r.server.store().rows(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (canSee(r, rows.get(i))) {
                all.add(rows.get(i));
            }
        }
        return all;
    }

    /**
     * A new post row from the request (branch_id, class_id, students "[1, 2]"), with its author,
     * date and status: approved for roles 1-8, else pending moderation. Null when the class or
     * the students are not the caller's.
     */
    static JsonObject newPost(Req r, String students) {
        Store st = r.server.store();
        int classId = r.intParam("class_id", 0);
        JsonObject c = st.klass(classId);
        List<Integer> ids = new ArrayList<>();
        for (int id : Store.parseIds(students)) {
            JsonObject x = st.student(id);
            if (x != null && Store.num(x, "class_id") == classId && PickerRoutes.classesOf(r, Store.num(c, "site_id")).contains(c)) {
                ids.add(id);
            }
        }
        if (c == null || ids.isEmpty() || r.isParent()) {
            return null;
        }
        JsonObject h = new JsonObject();
        h.addProperty("user_id", r.userId());
        h.addProperty("branch_id", Store.num(c, "site_id"));
        h.addProperty("class_id", classId);
        h.add("student_ids", RouteKit.intArray(ids));
        h.addProperty("approved_status", r.isAdmin() ? 1 : 2);
        h.addProperty("reject_reason", "");
        h.addProperty("created_date", Store.now());
        return h;
    }

    /** A parent sees approved posts of a child; staff the posts of their active sites (teachers: their classes or own). */
    static boolean canSee(Req r, JsonObject post) {
        if (r.isParent()) {
            if (Store.num(post, "approved_status") != 1) {
                return false;
            }
            for (int id : Store.ints(post, "student_ids")) {
                if (HomeRoutes.visible(r, id)) {
                    return true;
                }
            }
            return false;
        }
        return r.sites().contains(Store.num(post, "branch_id")) && (r.isAdmin() || Store.num(post, "user_id") == r.userId()
                || Store.ints(r.user(), "class_ids").contains(Store.num(post, "class_id")));
    }

    /** The post's students as lists show them (a parent: only their children). */
    static JsonArray students(SchoolServer s, Req r, JsonObject post) {
        JsonArray a = new JsonArray();
        for (int id : Store.ints(post, "student_ids")) {
            if (!r.isParent() || HomeRoutes.visible(r, id)) {
                a.add(s.studentJson(s.store().student(id)));
            }
        }
        return a;
    }

    /** site_name, class_name, create_date (and the ids of post rows). */
    static JsonObject header(SchoolServer s, Req r, JsonObject post) {
        Store st = s.store();
        JsonObject o = new JsonObject();
        o.addProperty("site_name", RouteKit.siteName(st, Store.num(post, "branch_id")));
        o.addProperty("class_name", RouteKit.className(st, Store.num(post, "class_id")));
        o.addProperty("create_date", RouteKit.show(Store.str(post, "created_date")));
        return o;
    }

    /** The keys LearningList, Learning and the moderation queue's Data share (type "homework" or "learning"). */
    static JsonObject summary(SchoolServer s, Req r, String type, JsonObject post) {
        Store st = s.store();
        JsonObject o = header(s, r, post);
        o.addProperty(type + "_id", Store.num(post, "id"));
        o.addProperty("comment", Store.str(post, "comment"));
        o.addProperty("user_id", Store.num(post, "user_id"));
        o.addProperty("created_by", Store.num(post, "user_id"));
        o.addProperty("school_id", Store.num(st.object("server"), "school_id"));
        o.addProperty("academic_year", Store.num(st.object("server"), "academic_year"));
        o.addProperty("branch_id", Store.num(post, "branch_id"));
        o.addProperty("class_id", Store.num(post, "class_id"));
        o.addProperty("approved_status", Store.num(post, "approved_status"));
        JsonArray students = students(s, r, post);
        o.addProperty(type + "_students_count", students.size());
        o.add(type + "_students", students);
        return o;
    }

    /** {"full_name"} of the post's author. */
    static JsonObject author(Store st, JsonObject post) {
        JsonObject u = new JsonObject();
        u.addProperty("full_name", Store.fullName(st.user(Store.num(post, "user_id"))));
        return u;
    }

    /**
     * Tells who must know about a new post (module "homework" or "learning"): an approved one
     * reaches the students' guardians, a pending one the moderators of its site.
     */
    static void posted(SchoolServer s, String module, JsonObject post) {
        Store st = s.store();
        String what = module.equals("homework") ? "Homework" : "Learning";
        if (Store.num(post, "approved_status") == 1) {
            RouteKit.notifyParents(st, Store.ints(post, "student_ids"), module, "New " + what + " for your child", what,
                    Store.num(post, "id"), data(module, post));
            return;
        }
        for (JsonObject u : st.usersAt(Store.num(post, "branch_id"))) {
            if (st.allowed(Store.num(u, "role_id"), "update_moderation")) {
                st.notify(Store.num(u, "id"), module, what + " waiting for moderation", what, Store.num(post, "id"), data(module, post));
            }
        }
    }

    /** After approve/reject: the author learns the outcome; on approval the guardians get the post. */
    static void moderated(SchoolServer s, String module, JsonObject post) {
        Store st = s.store();
        String what = module.equals("homework") ? "Homework" : "Learning";
        boolean ok = Store.num(post, "approved_status") == 1;
        st.notify(Store.num(post, "user_id"), module, "Your " + what + " was " + (ok ? "approved" : "rejected"), what,
                Store.num(post, "id"), data(module, post));
        if (ok) {
            posted(s, module, post);
        }
    }

    private static JsonObject data(String module, JsonObject post) {
        JsonObject d = new JsonObject();
        d.addProperty(module + "_id", Store.num(post, "id"));
        d.addProperty("comment", Store.str(post, "comment"));
        return d;
    }

    private static JsonObject categories(Store st, int parent) {
        JsonArray a = new JsonArray();
        List<JsonObject> all = st.rows("homework_categories");
        for (JsonObject c : all) {
            if (Store.num(c, "parent_id") == parent) {
                int subs = RouteKit.where(st, "homework_categories", "parent_id", Store.num(c, "id")).size();
                JsonObject o = new JsonObject();
                o.addProperty("hc_id", Store.num(c, "id"));
                o.addProperty("name", Store.str(c, "name"));
                o.addProperty("parent_id", String.valueOf(parent));
                o.addProperty("sub_count", subs);
                o.addProperty("is_selected", 0);
                a.add(o);
            }
        }
        JsonObject o = a.size() == 0 ? SchoolServer.fail("No categories found.") : SchoolServer.ok("Categories");
        o.add("category", a);
        return o;
    }
}
