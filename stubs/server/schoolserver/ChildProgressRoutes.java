/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): child progress posts about one child, with files, and the replies between the staff and
 * the child's parents. Tables "child_progress" {id, student_id, class_id, branch_id, title,
 * description, date, files [{file_path, ext}], created_by, created_date};
 * "child_progress_replies" {id, child_progress_id, user_id, message, file_path, created_date}.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class ChildProgressRoutes {

    private ChildProgressRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ChildProgressListModel (an optional "search" narrows by child's name or title).
        s.route("POST", "child-progress-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String q = r.param("search", "").toLowerCase(Locale.US);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : RouteKit.newestFirst(st.rows("child_progress"), "created_date")) {
                    JsonObject stu = st.student(Store.num(p, "student_id"));
                    if (mayRead(r, p) && (Store.fullName(stu) + " " + Store.str(p, "title")).toLowerCase(Locale.US).contains(q)) {
                        JsonObject x = new JsonObject();
                        x.addProperty("child_progress_id", Store.num(p, "id"));
                        x.addProperty("student_id", Store.num(stu, "id"));
                        x.addProperty("student_name", Store.fullName(stu));
                        x.addProperty("branch_name", RouteKit.siteName(st, Store.num(p, "branch_id")));
                        x.addProperty("class_name", RouteKit.className(st, Store.num(p, "class_id")));
                        x.addProperty("title", Store.str(p, "title"));
                        x.addProperty("description", Store.str(p, "description"));
                        x.addProperty("date", Store.str(p, "date"));
                        x.addProperty("profile_image_path", RouteKit.photo(s, stu));
                        rows.add(x);
                    }
                }
                List<JsonObject> page = st.page(rows, r.intParam("page", 1));
                JsonObject o = new JsonObject();
                o.addProperty("message", page.isEmpty() ? "No child progress found" : "Success");
                o.add("childProgressList", RouteKit.array(page));
                return o;
            }
        });

        // ChildProgressDetailModel
        s.route("POST", "child-progress-detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject p = st.row("child_progress", r.intParam("child_progress_id", 0));
                if (p == null || !mayRead(r, p)) {
                    return SchoolServer.fail("Child progress not found");
                }
                JsonObject d = new JsonObject();
                d.addProperty("title", Store.str(p, "title"));
                d.addProperty("description", Store.str(p, "description"));
                d.addProperty("date", Store.str(p, "date"));
                d.add("childProgressFile", p.getAsJsonArray("files").deepCopy());
                JsonObject o = SchoolServer.ok("Success");
                // The child's parents and the staff who wrote it or run the site talk in the
                // replies; other staff see the replies once there are some.
                boolean talks = r.isParent() || r.isAdmin() || Store.num(p, "created_by") == r.userId() || !replies(st, p).isEmpty();
                o.addProperty("showReplyButton", talks ? 1 : 0);
                o.add("childProgressDetail", d);
                return o;
            }
        });

        // CommonResponseModel: a post with its files (part file_name[]); reaches the child's parents.
        s.route("POST", "child-progress-save", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                String title = r.param("title", "").trim();
                if (r.isParent() || !RouteKit.may(r, "create_child-progress") || !RouteKit.maySee(r, stu)) {
                    return SchoolServer.fail("No Permission for this action");
                }
                if (title.isEmpty()) {
                    return SchoolServer.fail("Enter title");
                }
                if (r.param("date", "").trim().isEmpty()) {
                    return SchoolServer.fail("Select date");
                }
                JsonArray files = new JsonArray();
                for (Req.Part f : RouteKit.uploads(r, "file_name")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("file_path", s.saveFile(f));
                    x.addProperty("ext", f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase(Locale.US) : "");
                    files.add(x);
                }
                JsonObject p = new JsonObject();
                p.addProperty("student_id", Store.num(stu, "id"));
                p.addProperty("class_id", Store.num(stu, "class_id"));
                p.addProperty("branch_id", st.siteOfStudent(stu));
                p.addProperty("title", title);
                p.addProperty("description", r.param("description", "").trim());
                p.addProperty("date", r.param("date", "").trim());
                p.add("files", files);
                p.addProperty("created_by", r.userId());
                p.addProperty("created_date", Store.now());
                st.insert("child_progress", p);
                RouteKit.notifyParents(st, Collections.singletonList(Store.num(stu, "id")), "child progress", title,
                        Store.fullName(stu) + ": " + Store.str(p, "description"), Store.num(p, "id"), ids(p));
                return SchoolServer.ok("Child progress added successfully");
            }
        });

        // RepliesListModel, oldest first.
        s.route("POST", "child-progress-reply-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject p = st.row("child_progress", r.intParam("child_progress_id", 0));
                List<JsonObject> rows = new ArrayList<>();
                if (p != null && mayRead(r, p)) {
                    for (JsonObject rep : replies(st, p)) {
                        JsonObject u = st.user(Store.num(rep, "user_id"));
                        JsonObject x = new JsonObject();
                        x.addProperty("user_name", Store.fullName(u));
                        x.addProperty("user_type", st.roleName(Store.num(u, "role_id")));
                        x.addProperty("message", Store.str(rep, "message"));
                        x.addProperty("file_path", Store.str(rep, "file_path"));
                        x.addProperty("profile_image_path", RouteKit.photo(s, u));
                        x.addProperty("date", RouteKit.show(Store.str(rep, "created_date")));
                        rows.add(x);
                    }
                }
                JsonObject o = RouteKit.list("childProgressReplyList", rows, "No reply found");
                o.addProperty("totalRecord", rows.size());
                return o;
            }
        });

        // CommonResponseModel: a reply (text and/or one picture); reaches the other side.
        s.route("POST", "child-progress-save-reply", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject p = st.row("child_progress", r.intParam("child_progress_id", 0));
                if (p == null || !mayRead(r, p)) {
                    return SchoolServer.fail("Child progress not found");
                }
                String text = r.param("message", "").trim();
                List<Req.Part> file = RouteKit.uploads(r, "file");
                if (text.isEmpty() && file.isEmpty()) {
                    return SchoolServer.fail("Enter your reply");
                }
                JsonObject rep = new JsonObject();
                rep.addProperty("child_progress_id", Store.num(p, "id"));
                rep.addProperty("user_id", r.userId());
                rep.addProperty("message", text);
                rep.addProperty("file_path", file.isEmpty() ? "" : s.saveFile(file.get(0)));
                rep.addProperty("created_date", Store.now());
                st.insert("child_progress_replies", rep);
                String title = "Reply on " + Store.str(p, "title");
                if (r.isParent()) {
                    st.notify(Store.num(p, "created_by"), "child progress reply", title, text, Store.num(p, "id"), ids(p));
                } else {
                    RouteKit.notifyParents(st, Collections.singletonList(Store.num(p, "student_id")), "child progress reply", title, text,
                            Store.num(p, "id"), ids(p));
                }
                return SchoolServer.ok("Reply sent successfully");
            }
        });
    }

    /** The child's parents, the staff who may see the child, and the post's author. */
    private static boolean mayRead(Req r, JsonObject p) {
        JsonObject stu = r.server.store().student(Store.num(p, "student_id"));
        return RouteKit.maySee(r, stu) || !r.isParent() && Store.num(p, "created_by") == r.userId();
    }

    private static List<JsonObject> replies(Store st, JsonObject p) {
        return RouteKit.where(st, "child_progress_replies", "child_progress_id", Store.num(p, "id"));
    }

    /** The notification data {child_progress_id, student_id}. */
    private static JsonObject ids(JsonObject p) {
        JsonObject d = new JsonObject();
        d.addProperty("child_progress_id", Store.num(p, "id"));
        d.addProperty("student_id", Store.num(p, "student_id"));
        return d;
    }
}
