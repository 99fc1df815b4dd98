/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): learning posts - elect categories, saving, editing, file removal, list, detail and
 * timeline cards. Rows of "learnings": {id, user_id, branch_id, class_id, comment, student_ids[],
 * elect_ids[], files[{id (learning_files_id), name, type "image"|"video"}], approved_status,
 * reject_reason, created_date}.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

final class LearningRoutes {

    private LearningRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ElectCategoryModel: top categories, and the children of elect_id
        s.route("GET", "elect/category", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                return categories(st, 0);
            }
        });
        s.route("GET", "elect/sub-category", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                return categories(st, r.intParam("elect_id", -1));
            }
        });

        // multipart: branch_id, class_id, comment, students, elects, files (any part name)
        s.route("POST", "learning/save", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject l = HomeworkRoutes.newPost(r, r.param("students"));
                if (l == null) {
                    return SchoolServer.fail("Please select the students of one of your classes.");
                }
                l.addProperty("comment", r.param("comment", ""));
                l.add("elect_ids", RouteKit.intArray(Store.parseIds(r.param("elects"))));
                l.add("files", new JsonArray());
                addFiles(st, r, l);
                st.insert("learnings", l);
                HomeworkRoutes.posted(s, "learning", l);
                return SchoolServer.ok(Store.num(l, "approved_status") == 1 ? "Learning saved successfully."
                        : "Learning saved and sent for moderation.");
            }
        });

        // the moderator's edit: comment, class, students, elects, new files (file_name[]); removed files went by file/remove
        s.route("POST", "learning/update", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject l = st.row("learnings", r.intParam("learning_id", 0));
                if (l == null || !HomeworkRoutes.canSee(r, l) || r.isParent()) {
                    return SchoolServer.fail("Learning not found.");
                }
                JsonObject edit = HomeworkRoutes.newPost(r, r.param("students"));
                if (edit == null) {
                    return SchoolServer.fail("Please select the students of one of your classes.");
                }
                l.addProperty("class_id", Store.num(edit, "class_id"));
                l.addProperty("branch_id", Store.num(edit, "branch_id"));
                l.add("student_ids", edit.get("student_ids"));
                l.addProperty("comment", r.param("comment", ""));
                l.add("elect_ids", RouteKit.intArray(Store.parseIds(r.param("elects"))));
                addFiles(st, r, l);
                return SchoolServer.ok("Learning updated successfully.");
            }
        });

        s.route("POST", "learning/file/remove", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int id = r.intParam("learning_files_id", 0);
                for (JsonObject l : st.rows("learnings")) {
                    Iterator<JsonElement> it = l.getAsJsonArray("files").iterator();
                    while (it.hasNext()) {
                        if (Store.num(it.next().getAsJsonObject(), "id") == id && HomeworkRoutes.canSee(r, l) && !r.isParent()) {
                            it.remove();
                            return SchoolServer.ok("File removed successfully.");
                        }
                    }
                }
                return SchoolServer.fail("File not found.");
            }
        });

        // LearningListModel, newest first, paged; an empty page is result false
        s.route("GET", "learning/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject l : st.page(HomeworkRoutes.seen(r, "learnings"), r.intParam("page", 1))) {
                    JsonObject o = HomeworkRoutes.summary(s, r, "learning", l);
                    o.addProperty("moderation", Store.num(l, "approved_status") == 1 ? 0 : 1);
                    o.addProperty("created_at", RouteKit.show(Store.str(l, "created_date")));
                    o.add("learning_files", files(s, l, null));
                    a.add(o);
                }
                JsonObject o = a.size() == 0 ? SchoolServer.fail("No learning found.") : SchoolServer.ok("Learning");
                o.add("learningList", a);
                return o;
            }
        });

        // LearningDetailModel
        s.route("GET", "learning/detail/update", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject l = st.row("learnings", r.intParam("learning_id", 0));
                if (l == null || !HomeworkRoutes.canSee(r, l)) {
                    return SchoolServer.fail("Learning not found.");
                }
                JsonObject o = HomeworkRoutes.summary(s, r, "learning", l);
                o.addProperty("reject_reason", Store.str(l, "reject_reason"));
                o.add("user", HomeworkRoutes.author(st, l));
                o.add("learningImage", files(s, l, "image"));
                o.add("learningVideo", files(s, l, "video"));
                JsonArray texts = new JsonArray();
                JsonArray elects = new JsonArray();
                for (int id : Store.ints(l, "elect_ids")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", id);
                    t.addProperty("title", Store.str(st.row("elect_categories", id), "name"));
                    texts.add(t);
                    JsonObject e = new JsonObject();
                    e.addProperty("learning_elect_id", id);
                    e.addProperty("is_selected", 1);
                    e.addProperty("learning_id", Store.num(l, "id"));
                    e.addProperty("elect_id", id);
                    e.addProperty("name", Store.str(t, "title"));
                    elects.add(e);
                }
                o.add("selectedLearningText", texts);
                o.add("learningElects", elects);
                JsonObject res = SchoolServer.ok("Learning");
                res.add("learning", o);
                return res;
            }
        });

        s.timeline(HomeworkRoutes.cards(s, "learning"));
    }

    /** LearningImage rows {learning_files_id, file_path, type} of one type (null = all). */
    private static JsonArray files(SchoolServer s, JsonObject l, String type) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            if (type == null || type.equals(Store.str(f, "type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("learning_files_id", Store.num(f, "id"));
                o.addProperty("file_path", s.fileUrl(Store.str(f, "name")));
                o.addProperty("type", Store.str(f, "type"));
                a.add(o);
            }
        }
        return a;
    }

    /** Appends the request's uploaded files, each with a learning_files_id unique over all posts. */
    private static void addFiles(Store st, Req r, JsonObject l) {
        int next = 0;
        for (JsonObject x : st.rows("learnings")) {
            for (JsonElement e : x.getAsJsonArray("files")) {
                next = Math.max(next, Store.num(e.getAsJsonObject(), "id"));
            }
        }
        for (JsonElement e : l.getAsJsonArray("files")) {
            next = Math.max(next, Store.num(e.getAsJsonObject(), "id"));
        }
        for (Req.Part p : r.allFiles()) {
            if (p.data.length == 0) {
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", ++next);
            f.addProperty("name", st.saveFile(p.filename, p.contentType, p.data));
            boolean video = p.filename.toLowerCase().endsWith(".mp4") || p.contentType.startsWith("video/");
            f.addProperty("type", video ? "video" : "image");
            l.getAsJsonArray("files").add(f);
        }
    }

    private static JsonObject categories(Store st, int parent) {
        JsonArray a = new JsonArray();
        List<JsonObject> all = st.rows("elect_categories");
        for (JsonObject c : all) {
            if (Store.num(c, "parent_id") == parent) {
                int subs = RouteKit.where(st, "elect_categories", "parent_id", Store.num(c, "id")).size();
                JsonObject o = new JsonObject();
                o.addProperty("elect_id", Store.num(c, "id"));
                o.addProperty("name", Store.str(c, "name"));
                o.addProperty("parent_id", String.valueOf(parent));
                o.addProperty("sub_category_count", String.valueOf(subs));
                a.add(o);
            }
        }
        JsonObject o = a.size() == 0 ? SchoolServer.fail("No categories found.") : SchoolServer.ok("Categories");
        o.add("category", a);
        return o;
    }
}
