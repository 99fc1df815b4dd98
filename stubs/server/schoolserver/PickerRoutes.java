/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): search of students and employees, and the class and student pickers.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PickerRoutes {

    private PickerRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ClassListModel.classList: the site's classes (a teacher: only their own)
        s.route("GET", "branch/class-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject c : classesOf(r, r.site("branch_id"))) {
                    a.add(classRow(s, c));
                }
                JsonObject o = a.size() == 0 ? SchoolServer.fail("No classes found.") : SchoolServer.ok("Classes");
                o.add("classList", a);
                return o;
            }
        });

        // StudentListModel (and the chat's ChatStudentModel): the students of one class
        SchoolServer.Handler classStudents = new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                return studentList(s, r, Store.parseIds(r.param("class_id")));
            }
        };
        s.route("GET", "student/list", classStudents);
        // the announcement's audience: class_id is "[a, b]"
        s.route("GET", "announcement/student-list", classStudents);

        // SearchStudentListModel: name or admission number, optionally site and class
        s.route("GET", "student/search", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String name = r.param("name", "").toLowerCase();
                String number = r.param("student_number", "").toLowerCase();
                int site = r.intParam("branch_id", 0);
                int klass = r.intParam("class_id", 0);
                JsonArray a = new JsonArray();
                for (JsonObject x : r.students()) {
                    if (Store.fullName(x).toLowerCase().contains(name) && Store.str(x, "student_number").toLowerCase().contains(number)
                            && (site == 0 || st.siteOfStudent(x) == site) && (klass == 0 || Store.num(x, "class_id") == klass)) {
                        a.add(s.studentJson(x));
                    }
                }
                JsonObject o = SchoolServer.ok(a.size() == 0 ? "No student found." : "Students");
                o.add("studentList", a);
                return o;
            }
        });

        // SearchEmployeeListModel: staff of the caller's sites by name or employee code
        s.route("GET", "user/search", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String name = r.param("name", "").toLowerCase();
                String code = r.param("employee_id", "").toLowerCase();
                List<Integer> mine = r.sites();
                JsonArray a = new JsonArray();
                for (JsonObject u : st.rows("users")) {
                    if (Store.num(u, "role_id") == 13 || !Store.fullName(u).toLowerCase().contains(name)
                            || !Store.str(u, "employee_code").toLowerCase().contains(code)) {
                        continue;
                    }
                    for (int site : st.sitesOf(u)) {
                        if (mine.contains(site)) {
                            a.add(s.userJson(u));
                            break;
                        }
                    }
                }
                JsonObject o = SchoolServer.ok(a.size() == 0 ? "No employee found." : "Employees");
                o.add("userList", a);
                return o;
            }
        });

        // ProfileModel.studentList (a parent's children, attendance) and ChildListResponse (child progress)
        SchoolServer.Handler children = new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject x : r.students()) {
                    a.add(s.studentJson(x));
                }
                JsonObject o = a.size() == 0 ? SchoolServer.fail("No students found.") : SchoolServer.ok("Students");
                o.add("studentList", a);
                return o;
            }
        };
        s.route("GET", "student/child-list", children);
        s.route("POST", "child-list", children);
    }

    /** The classes of a site the caller may pick: admins all, a teacher their class_ids, a parent their children's. */
    static List<JsonObject> classesOf(Req r, int siteId) {
        Store st = r.server.store();
        List<JsonObject> l = new ArrayList<>();
        if (!st.sitesOf(r.user()).contains(siteId)) {
            return l;
        }
        List<Integer> mine = new ArrayList<>();
        if (r.isParent()) {
            for (JsonObject c : st.childrenOf(r.userId())) {
                mine.add(Store.num(c, "class_id"));
            }
        } else {
            mine = Store.ints(r.user(), "class_ids");
        }
        for (JsonObject c : st.rows("classes")) {
            if (Store.num(c, "site_id") == siteId && (r.isAdmin() || mine.contains(Store.num(c, "id")))) {
                l.add(c);
            }
        }
        return l;
    }

    /** A class as ClassListModel's classList and toClassList read it. */
    static JsonObject classRow(SchoolServer s, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("class_id", Store.num(c, "id"));
        o.addProperty("class_name", Store.str(c, "name"));
        o.addProperty("logo_path", s.fileUrl(Store.str(c, "logo")));
        return o;
    }

    /** StudentListModel of the students of those classes the caller may pick. */
    static JsonObject studentList(SchoolServer s, Req r, List<Integer> classIds) {
        Store st = s.store();
        List<Integer> allowed = new ArrayList<>();
        for (int site : st.sitesOf(r.user())) {
            for (JsonObject c : classesOf(r, site)) {
                allowed.add(Store.num(c, "id"));
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject x : st.rows("students")) {
            int c = Store.num(x, "class_id");
            if (classIds.contains(c) && allowed.contains(c)
                    && (!r.isParent() || Store.ints(x, "guardian_ids").contains(r.userId()))) {
                a.add(s.studentJson(x));
            }
        }
        JsonObject o = SchoolServer.ok(a.size() == 0 ? "No students found." : "Students");
        o.addProperty("studentCount", String.valueOf(a.size()));
        o.add("studentList", a);
        return o;
    }
}
