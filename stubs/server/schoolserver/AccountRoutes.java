/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): signing in and out, passwords, profiles and their editing, states and cities, virtual ID
 * cards.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AccountRoutes {

    /** The fields POST update-profile may change (multipart parts of the same names). */
    private static final String[] PROFILE_FIELDS = {"middle_name", "gender", "address1", "zipcode", "experience",
            "work_with_children", "spare_time", "allergies", "emergency_medication", "epi_pen_statu", "epi_pen_detail",
            "emergency_contact", "emergency_contact_name", "phone_type1", "phone1", "phone_type2", "phone2"};

    private AccountRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // LoginResponseModelNew
        s.openRoute("POST", "login", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = st.userByEmail(r.param("email"));
                if (u == null || !Store.str(u, "password").equals(r.param("password", ""))) {
                    return SchoolServer.fail("These credentials do not match our records.");
                }
                int role = Store.num(u, "role_id");
                JsonObject o = SchoolServer.ok("Login successful.");
                o.addProperty("token", st.newToken(u));
                o.addProperty("active_role", st.roleName(role));
                o.addProperty("active_role_id", role);
                o.addProperty("active_school", Store.num(st.object("server"), "school_id"));
                // roles 1-4 start on all sites (""), the others on their first site
                o.addProperty("active_branch", role <= 4 || st.sitesOf(u).isEmpty() ? "" : String.valueOf(st.sitesOf(u).get(0)));
                o.addProperty("current_academic_year", Store.num(st.object("server"), "academic_year"));
                JsonObject user = new JsonObject();
                user.addProperty("id", Store.num(u, "id"));
                user.addProperty("first_name", Store.str(u, "first_name"));
                user.addProperty("last_name", Store.str(u, "last_name"));
                user.addProperty("email", Store.str(u, "email"));
                user.addProperty("email_verified", 1);
                user.addProperty("state", 1);
                o.add("user", user);
                return o;
            }
        });

        // CommonResponseModel
        s.openRoute("POST", "forgot-password", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                if (st.userByEmail(r.param("email")) == null) {
                    return SchoolServer.fail("We can't find a user with that e-mail address.");
                }
                return SchoolServer.ok("We have e-mailed your password reset link!");
            }
        });

        s.route("POST", "logout", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                st.dropToken(r.token());
                return SchoolServer.ok("Logged out successfully.");
            }
        });

        s.route("POST", "change-password", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String next = r.param("newpassword", "");
                if (!Store.str(r.user(), "password").equals(r.param("old_password", ""))) {
                    return SchoolServer.fail("The old password is incorrect.");
                }
                if (!next.equals(r.param("newpassword_confirmation", ""))) {
                    return SchoolServer.fail("The new password confirmation does not match.");
                }
                r.user().addProperty("password", next);
                return SchoolServer.ok("Your password has been changed. Please sign in again.");
            }
        });

        // ProfileModel: own (no parameter), a student's (student_id) or a staff member's (user_id)
        s.route("GET", "profile", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int studentId = r.intParam("student_id", 0);
                if (studentId != 0) {
                    if (!HomeRoutes.visible(r, studentId)) {
                        return SchoolServer.fail("Student not found.");
                    }
                    return studentProfile(s, st.student(studentId));
                }
                int userId = r.intParam("user_id", 0);
                JsonObject u = userId == 0 ? r.user() : st.user(userId);
                if (u == null || (userId != 0 && (r.isParent() || Store.num(u, "role_id") == 13))) {
                    return SchoolServer.fail("User not found.");
                }
                return userProfile(s, u);
            }
        });

        // UpdateProfileModel: own, or a student's (student_id)
        s.route("GET", "update-profile", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int studentId = r.intParam("student_id", 0);
                if (studentId != 0 && !HomeRoutes.visible(r, studentId)) {
                    return SchoolServer.fail("Student not found.");
                }
                JsonObject p = studentId != 0 ? st.student(studentId) : r.user();
                JsonObject o = SchoolServer.ok("Profile");
                o.addProperty("profile_image_path", s.fileUrl(Store.str(p, "profile_image")));
                JsonObject info = new JsonObject();
                for (String k : new String[]{"first_name", "middle_name", "last_name", "email", "employee_code", "gender", "dob",
                        "phone_type1", "phone1", "phone_type2", "phone2", "address1", "zipcode", "experience", "work_with_children",
                        "spare_time"}) {
                    info.addProperty(k, Store.str(p, k));
                }
                for (String k : new String[]{"country", "state", "city"}) {
                    int id = Store.num(p, k + "_id");
                    if (id != 0) {
                        info.addProperty(k + "_id", id);
                    }
                    info.addProperty(k + "_name", Store.str(st.row(k.equals("city") ? "cities" : k.equals("state") ? "states" : "countries", id), "name"));
                }
                o.add("personalInfo", info);
                JsonObject med = new JsonObject();
                med.addProperty("allergies", Store.str(p, "allergies"));
                med.addProperty("emergency_medication", Store.str(p, "emergency_medication"));
                // the app's one epi pen field shows this and sends it back as the detail (status Yes when not empty)
                boolean pen = "Yes".equalsIgnoreCase(Store.str(p, "epi_pen_statu"));
                med.addProperty("epi_pen_status", !pen ? "" : Store.str(p, "epi_pen_detail").isEmpty() ? "Yes" : Store.str(p, "epi_pen_detail"));
                med.addProperty("epi_pen_detail", Store.str(p, "epi_pen_detail"));
                med.addProperty("emergency_contact_name", Store.str(p, "emergency_contact_name"));
                med.addProperty("emergency_contact", Store.str(p, "emergency_contact"));
                o.add("medicalHealth", med);
                return o;
            }
        });

        // multipart: profile_image (file) and the PROFILE_FIELDS, country_id, state_id, city_id
        s.route("POST", "update-profile", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = r.user();
                for (String k : PROFILE_FIELDS) {
                    if (r.param(k) != null) {
                        u.addProperty(k, r.param(k));
                    }
                }
                for (String k : new String[]{"country_id", "state_id", "city_id"}) {
                    if (r.param(k) != null) {
                        u.addProperty(k, r.intParam(k, 0));
                    }
                }
                savePhoto(st, r.file("profile_image"), u);
                return SchoolServer.ok("Profile updated successfully.");
            }
        });

        // multipart: profile_image (file), first_name, last_name, middle_name, gender, dob, student_id
        s.route("POST", "student/update-profile", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int id = r.intParam("student_id", 0);
                if (!HomeRoutes.visible(r, id)) {
                    return SchoolServer.fail("Student not found.");
                }
                JsonObject x = st.student(id);
                for (String k : new String[]{"first_name", "last_name", "middle_name", "gender", "dob"}) {
                    if (r.param(k) != null && (k.equals("middle_name") || !r.param(k).trim().isEmpty())) {
                        x.addProperty(k, r.param(k).trim());
                    }
                }
                savePhoto(st, r.file("profile_image"), x);
                return SchoolServer.ok("Student profile updated successfully.");
            }
        });

        // StateListModel / CityListModel
        s.route("GET", "get-states", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int country = r.intParam("country_id", 0);
                JsonArray a = new JsonArray();
                for (JsonObject x : st.rows("states")) {
                    if (country == 0 || Store.num(x, "country_id") == country) {
                        JsonObject o = new JsonObject();
                        o.addProperty("state_id", Store.num(x, "id"));
                        o.addProperty("state_name", Store.str(x, "name"));
                        a.add(o);
                    }
                }
                JsonObject o = SchoolServer.ok("States");
                o.add("stateList", a);
                return o;
            }
        });
        s.route("GET", "get-cities", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int state = r.intParam("state_id", 0);
                JsonArray a = new JsonArray();
                for (JsonObject x : st.rows("cities")) {
                    if (Store.num(x, "state_id") == state) {
                        JsonObject o = new JsonObject();
                        o.addProperty("city_id", Store.num(x, "id"));
                        o.addProperty("city_name", Store.str(x, "name"));
                        a.add(o);
                    }
                }
                JsonObject o = a.size() == 0 ? SchoolServer.fail("No cities found.") : SchoolServer.ok("Cities");
                o.add("cityList", a);
                return o;
            }
        });

        // VirtualCardAdminTeacherModel
        s.route("POST", "teacher-virtual-id-data", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = st.user(r.intParam("teacher_id", r.userId()));
                if (u == null || Store.num(u, "role_id") == 13 || !r.isAdmin() && Store.num(u, "id") != r.userId()) {
                    return SchoolServer.fail("User not found.");
                }
                JsonObject o = card(s, st.sitesOf(u).isEmpty() ? 0 : st.sitesOf(u).get(0));
                JsonObject t = new JsonObject();
                t.addProperty("full_name", Store.fullName(u));
                t.addProperty("employee_code", Store.str(u, "employee_code"));
                t.addProperty("email", Store.str(u, "email"));
                t.addProperty("phone_number", Store.str(u, "phone1"));
                t.addProperty("gender", Store.str(u, "gender"));
                t.addProperty("joining_date", Store.str(u, "joining_date"));
                t.addProperty("site_name", s.userJson(u).get("site_name").getAsString());
                t.addProperty("profile_image_path", s.fileUrl(Store.str(u, "profile_image")));
                address(st, u, t);
                o.add("teacherInfo", t);
                return o;
            }
        });
        s.route("POST", "student/virtual-id-data", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int id = r.intParam("student_id", 0);
                if (!HomeRoutes.visible(r, id)) {
                    return SchoolServer.fail("Student not found.");
                }
                JsonObject x = st.student(id);
                JsonObject o = card(s, st.siteOfStudent(x));
                JsonObject i = new JsonObject();
                i.addProperty("full_name", Store.fullName(x));
                i.addProperty("student_number", Store.str(x, "student_number"));
                i.addProperty("class_name_value", RouteKit.className(st, Store.num(x, "class_id")));
                i.addProperty("academicyear", st.setting("academic_year"));
                i.addProperty("dob", Store.str(x, "dob"));
                i.addProperty("profile_image_path", s.fileUrl(Store.str(x, "profile_image")));
                i.addProperty("qr_image_path", s.fileUrl("avatar.png"));
                JsonArray parents = new JsonArray();
                for (int g : Store.ints(x, "guardian_ids")) {
                    JsonObject u = st.user(g);
                    JsonObject p = new JsonObject();
                    p.addProperty("full_name", Store.fullName(u));
                    p.addProperty("relation", Store.str(u, "relation"));
                    address(st, u, p);
                    JsonArray phones = new JsonArray();
                    for (String n : new String[]{"1", "2"}) {
                        if (!Store.str(u, "phone" + n).isEmpty()) {
                            JsonObject ph = new JsonObject();
                            ph.addProperty("phone", Store.str(u, "phone" + n));
                            ph.addProperty("phone_type", Store.str(u, "phone_type" + n));
                            phones.add(ph);
                        }
                    }
                    p.add("phone", phones);
                    parents.add(p);
                }
                i.add("parents", parents);
                o.add("studentInfo", i);
                return o;
            }
        });
    }

    private static void savePhoto(Store st, Req.Part p, JsonObject row) {
        if (p != null && p.data.length > 0) {
            row.addProperty("profile_image", st.saveFile(p.filename.isEmpty() ? "photo.jpg" : p.filename, p.contentType, p.data));
        }
    }

    /** The frame of a virtual ID card: signature and the site's address. */
    private static JsonObject card(SchoolServer s, int siteId) {
        JsonObject o = SchoolServer.ok("Virtual ID");
        o.addProperty("principle_signature", s.fileUrl(s.store().setting("principal_signature")));
        JsonObject b = new JsonObject();
        b.addProperty("fulladdress", Store.str(s.store().site(siteId), "address"));
        o.add("branchInfo", b);
        return o;
    }

    /** address1 (street), address2 (city, zip), address3 (state, country). */
    private static void address(Store st, JsonObject u, JsonObject into) {
        into.addProperty("address1", Store.str(u, "address1"));
        into.addProperty("address2", (Store.str(st.row("cities", Store.num(u, "city_id")), "name") + " " + Store.str(u, "zipcode")).trim());
        into.addProperty("address3", (Store.str(st.row("states", Store.num(u, "state_id")), "name") + ", "
                + Store.str(st.row("countries", Store.num(u, "country_id")), "name")).replaceAll("^, |, $", ""));
    }

    private static void row(JsonArray a, String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        a.add(o);
    }

    private static JsonObject userProfile(SchoolServer s, JsonObject u) {
        Store st = s.store();
        int role = Store.num(u, "role_id");
        JsonObject o = SchoolServer.ok("Profile");
        o.addProperty("user_name", Store.fullName(u));
        o.addProperty("profile_image_path", s.fileUrl(Store.str(u, "profile_image")));
        o.addProperty("role", st.roleName(role));
        o.addProperty("studentNumber", Store.str(u, "employee_code"));
        o.addProperty("classes", RouteKit.classNames(st, Store.ints(u, "class_ids")));
        JsonArray roles = new JsonArray();
        JsonObject rn = new JsonObject();
        rn.addProperty("role_name", st.roleName(role));
        roles.add(rn);
        o.add("userRoles", roles);
        JsonArray info = new JsonArray();
        row(info, "Email", Store.str(u, "email"));
        if (role != 13) {
            row(info, "Employee Code", Store.str(u, "employee_code"));
            row(info, "Site", s.userJson(u).get("site_name").getAsString());
            row(info, "Joining Date", Store.str(u, "joining_date"));
        } else {
            row(info, "Relation", Store.str(u, "relation"));
        }
        row(info, "Gender", Store.str(u, "gender"));
        row(info, Store.str(u, "phone_type1").isEmpty() ? "Phone" : Store.str(u, "phone_type1"), Store.str(u, "phone1"));
        if (!Store.str(u, "phone2").isEmpty()) {
            row(info, Store.str(u, "phone_type2").isEmpty() ? "Phone" : Store.str(u, "phone_type2"), Store.str(u, "phone2"));
        }
        JsonObject addr = new JsonObject();
        address(st, u, addr);
        row(info, "Address", Store.str(addr, "address1") + ", " + Store.str(addr, "address2") + ", " + Store.str(addr, "address3"));
        if (role != 13) {
            row(info, "Experience", Store.str(u, "experience"));
            row(info, "Work with children", Store.str(u, "work_with_children"));
            row(info, "Spare time", Store.str(u, "spare_time"));
        }
        o.add("personalInfo", info);
        JsonArray med = new JsonArray();
        row(med, "Allergies", Store.str(u, "allergies"));
        row(med, "Emergency Medication", Store.str(u, "emergency_medication"));
        row(med, "Epi Pen", Store.str(u, "epi_pen_statu") + (Store.str(u, "epi_pen_detail").isEmpty() ? "" : " - " + Store.str(u, "epi_pen_detail")));
        row(med, "Emergency Contact", Store.str(u, "emergency_contact_name") + " " + Store.str(u, "emergency_contact"));
        o.add("medicalHealth", med);
        o.add("parents", new JsonArray());
        JsonArray kids = new JsonArray();
        for (JsonObject c : st.childrenOf(Store.num(u, "id"))) {
            kids.add(s.studentJson(c));
        }
        o.add("studentList", kids);
        return o;
    }

    private static JsonObject studentProfile(SchoolServer s, JsonObject x) {
        Store st = s.store();
        JsonObject c = st.klass(Store.num(x, "class_id"));
        JsonObject o = SchoolServer.ok("Profile");
        o.addProperty("user_name", Store.fullName(x));
        o.addProperty("profile_image_path", s.fileUrl(Store.str(x, "profile_image")));
        o.addProperty("role", "Student");
        o.addProperty("studentNumber", Store.str(x, "student_number"));
        o.addProperty("classes", Store.str(c, "name"));
        JsonArray roles = new JsonArray();
        JsonObject rn = new JsonObject();
        rn.addProperty("role_name", "Student");
        roles.add(rn);
        o.add("userRoles", roles);
        JsonArray info = new JsonArray();
        row(info, "Admission Number", Store.str(x, "student_number"));
        row(info, "Date of Birth", Store.str(x, "dob"));
        row(info, "Gender", Store.str(x, "gender"));
        row(info, "Site", RouteKit.siteName(st, Store.num(c, "site_id")));
        row(info, "Class", Store.str(c, "name"));
        o.add("personalInfo", info);
        JsonArray med = new JsonArray();
        row(med, "Allergies", Store.str(x, "allergies"));
        row(med, "Medical Condition", Store.str(x, "medical_condition"));
        row(med, "Doctor", Store.str(x, "doctor_name"));
        row(med, "Doctor Phone", Store.str(x, "doctor_phone"));
        o.add("medicalHealth", med);
        JsonArray parents = new JsonArray();
        for (int g : Store.ints(x, "guardian_ids")) {
            JsonObject u = st.user(g);
            JsonObject p = new JsonObject();
            p.addProperty("full_name", Store.fullName(u));
            p.addProperty("relation", Store.str(u, "relation"));
            p.addProperty("email", Store.str(u, "email"));
            p.addProperty("phone_number", Store.str(u, "phone1"));
            parents.add(p);
        }
        o.add("parents", parents);
        o.add("studentList", new JsonArray());
        return o;
    }
}
