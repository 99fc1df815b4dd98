/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): class transitions - students moved to another class of their site. Table
 * "class_transitions": {id, student_id, branch_id, from_class_id, to_class_id, teacher_id,
 * comment, academic_year, transition_date "yyyy-MM-dd", created_date}. The move changes the
 * student's class_id in the store.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TransitionRoutes {

    private TransitionRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ClassTransitionModel
        s.route("GET", "class-transition/transition-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : RouteKit.newestFirst(st.rows("class_transitions"), "created_date")) {
                    if (r.isParent() ? RouteKit.maySee(r, st.student(Store.num(t, "student_id"))) : r.sites().contains(Store.num(t, "branch_id"))) {
                        rows.add(row(s, t));
                    }
                }
                return RouteKit.list("classTransitions", rows, "No class transition found");
            }
        });

        // StudentListModel: the class's students, to pick whom to move.
        s.route("POST", "class-transition/student-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int classId = r.intParam("class_id", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject stu : st.rows("students")) {
                    if (!r.isParent() && Store.num(stu, "class_id") == classId && RouteKit.maySee(r, stu)) {
                        JsonObject x = s.studentJson(stu);
                        x.addProperty("transition_status", "0");
                        x.addProperty("comment", "");
                        rows.add(x);
                    }
                }
                return RouteKit.list("studentList", rows, "No student found");
            }
        });

        // ClassListModel.toClassList: the other classes of the student's site.
        s.route("POST", "class-transition/to-class-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                List<JsonObject> rows = new ArrayList<>();
                if (!r.isParent() && RouteKit.maySee(r, stu)) {
                    for (JsonObject c : st.rows("classes")) {
                        if (Store.num(c, "site_id") == st.siteOfStudent(stu) && Store.num(c, "id") != Store.num(stu, "class_id")) {
                            rows.add(PickerRoutes.classRow(s, c));
                        }
                    }
                }
                return RouteKit.list("toClassList", rows, "No class found");
            }
        });

        // CommonResponseModel: student_list [{"student_id", "to_class_id", "comment", "transition_status"}]
        // moves each student from class_id to its to_class_id (all checked before any moves).
        s.route("POST", "class-transition/mark-transition", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                if (!RouteKit.may(r, "create_student-class-transition")) {
                    return SchoolServer.fail("No Permission for this action");
                }
                int from = r.intParam("class_id", 0);
                JsonArray list;
                try {
                    list = new JsonParser().parse(r.param("student_list", "[]")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return SchoolServer.fail("student_list is not a list of students");
                }
                if (list.size() == 0) {
                    return SchoolServer.fail("Select students");
                }
                for (JsonElement e : list) {
                    JsonObject stu = st.student(Store.num(e.getAsJsonObject(), "student_id"));
                    JsonObject to = st.klass(Store.num(e.getAsJsonObject(), "to_class_id"));
                    if (stu == null || !RouteKit.maySee(r, stu) || Store.num(stu, "class_id") != from) {
                        return SchoolServer.fail("Student " + Store.str(e.getAsJsonObject(), "student_id") + " is not in this class");
                    }
                    if (to == null || Store.num(to, "site_id") != st.siteOfStudent(stu) || Store.num(to, "id") == from) {
                        return SchoolServer.fail("Select Class to");
                    }
                }
                for (JsonElement e : list) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject stu = st.student(Store.num(p, "student_id"));
                    JsonObject t = new JsonObject();
                    t.addProperty("student_id", Store.num(stu, "id"));
                    t.addProperty("branch_id", st.siteOfStudent(stu));
                    t.addProperty("from_class_id", from);
                    t.addProperty("to_class_id", Store.num(p, "to_class_id"));
                    t.addProperty("teacher_id", r.userId());
                    t.addProperty("comment", Store.str(p, "comment").trim());
                    t.addProperty("academic_year", Store.num(st.object("server"), "academic_year"));
                    t.addProperty("transition_date", Store.today());
                    t.addProperty("created_date", Store.now());
                    st.insert("class_transitions", t);
                    stu.addProperty("class_id", Store.num(p, "to_class_id"));
                    RouteKit.notifyParents(st, Collections.singletonList(Store.num(stu, "id")), "class transition", "Class transition",
                            Store.fullName(stu) + " moved to " + RouteKit.className(st, Store.num(p, "to_class_id")), Store.num(t, "id"), row(s, t));
                }
                return SchoolServer.ok("Class transition saved successfully");
            }
        });
    }

    /** classtransition.ClassTransition */
    private static JsonObject row(SchoolServer s, JsonObject t) {
        Store st = s.store();
        JsonObject stu = st.student(Store.num(t, "student_id"));
        String when = Store.str(t, "created_date");
        JsonObject o = new JsonObject();
        o.addProperty("class_transition_id", Store.num(t, "id"));
        o.addProperty("student_id", Store.num(stu, "id"));
        o.addProperty("student_name", Store.fullName(stu));
        o.addProperty("school_id", Store.num(st.object("server"), "school_id"));
        o.addProperty("branch_id", Store.num(t, "branch_id"));
        o.addProperty("branch_name", RouteKit.siteName(st, Store.num(t, "branch_id")));
        o.addProperty("from_class_id", Store.num(t, "from_class_id"));
        o.addProperty("from_class_name", RouteKit.className(st, Store.num(t, "from_class_id")));
        o.addProperty("to_class_id", Store.num(t, "to_class_id"));
        o.addProperty("to_class_name", RouteKit.className(st, Store.num(t, "to_class_id")));
        o.addProperty("academic_year", Store.num(t, "academic_year"));
        o.addProperty("teacher_id", Store.num(t, "teacher_id"));
        o.addProperty("teacher_name", Store.fullName(st.user(Store.num(t, "teacher_id"))));
        o.addProperty("comment", Store.str(t, "comment"));
        o.addProperty("transition_date", RouteKit.show(Store.str(t, "transition_date")));
        o.addProperty("created_at", when);
        o.addProperty("profile_image", Store.str(stu, "profile_image"));
        o.addProperty("profile_image_path", RouteKit.photo(s, stu));
        o.addProperty("datetime", RouteKit.show(when));
        o.addProperty("created_date", RouteKit.show(when));
        return o;
    }
}
