/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): consent forms. Tables "consent_forms" {id, title, description, photo, file_type,
 * branch_id, class_ids, student_ids, created_by, created_date}; "consent_students" (one per student
 * asked) {id, consent_form_id, student_id, status (0 pending, 1 accepted, 2 rejected),
 * reject_reason, signature, parent_id, responded_date}.
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ConsentRoutes {

    private ConsentRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ConcentFormListModel: staff get one row per form with its counts, a parent one per form and child.
        s.route("GET", "consent-form/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : RouteKit.newestFirst(st.rows("consent_forms"), "created_date")) {
                    if (!r.isParent() && r.sites().contains(Store.num(f, "branch_id"))) {
                        rows.add(row(s, f, null));
                    }
                    for (JsonObject cs : asked(st, Store.num(f, "id"))) {
                        if (r.isParent() && RouteKit.maySee(r, st.student(Store.num(cs, "student_id")))) {
                            rows.add(row(s, f, cs));
                        }
                    }
                }
                return RouteKit.list("consentFormList", st.page(rows, r.intParam("page", 1)), "No consent form found");
            }
        });

        // CommonResponseModel; reaches the chosen students' parents (parts as announcement/store).
        s.route("POST", "consent-form/store", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                if (!RouteKit.may(r, "create_consent-form")) {
                    return SchoolServer.fail("No Permission for this action");
                }
                JsonObject f = new JsonObject();
                String error = AnnouncementRoutes.audience(r, st, f);
                if (error != null) {
                    return SchoolServer.fail(error);
                }
                RouteKit.attach(s, r, "file", f);
                f.addProperty("created_by", r.userId());
                f.addProperty("created_date", Store.now());
                st.insert("consent_forms", f);
                for (int sid : Store.ints(f, "student_ids")) {
                    JsonObject cs = new JsonObject();
                    cs.addProperty("consent_form_id", Store.num(f, "id"));
                    cs.addProperty("student_id", sid);
                    cs.addProperty("status", 0);
                    cs.addProperty("reject_reason", "");
                    cs.addProperty("signature", "");
                    st.insert("consent_students", cs);
                }
                RouteKit.notifyParents(st, Store.ints(f, "student_ids"), "consentForm", Store.str(f, "title"),
                        "Please accept or reject this consent form", Store.num(f, "id"), row(s, f, null));
                return SchoolServer.ok("Consent form added successfully");
            }
        });

        // CommonResponseModel: a parent accepts (status 1) or rejects (2, with a reason) with a signature.
        s.route("POST", "consent-form/accept-reject", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject cs = null;
                for (JsonObject x : asked(st, r.intParam("consent_form_id", 0))) {
                    if (Store.num(x, "student_id") == r.intParam("student_id", 0)) {
                        cs = x;
                    }
                }
                if (!r.isParent() || cs == null || !RouteKit.maySee(r, st.student(Store.num(cs, "student_id")))) {
                    return SchoolServer.fail("Consent form not found");
                }
                int status = r.intParam("status", 0);
                String reason = r.param("reject_reason", "").trim();
                List<Req.Part> sign = RouteKit.uploads(r, "file");
                if (Store.num(cs, "status") != 0) {
                    return SchoolServer.fail("This consent form has already been answered");
                }
                if (status != 1 && status != 2) {
                    return SchoolServer.fail("Choose approve or reject");
                }
                if (status == 2 && reason.isEmpty()) {
                    return SchoolServer.fail("Enter reason for rejection");
                }
                if (sign.isEmpty()) {
                    return SchoolServer.fail("Please sign");
                }
                cs.addProperty("status", status);
                cs.addProperty("reject_reason", status == 2 ? reason : "");
                cs.addProperty("signature", s.saveFile(sign.get(0)));
                cs.addProperty("parent_id", r.userId());
                cs.addProperty("responded_date", Store.now());
                JsonObject f = st.row("consent_forms", Store.num(cs, "consent_form_id"));
                JsonObject stu = st.student(Store.num(cs, "student_id"));
                JsonObject data = response(s, cs);
                data.addProperty("id", Store.num(cs, "id"));
                data.addProperty("consent_form_id", Store.num(f, "id"));
                data.addProperty("student_id", Store.num(stu, "id"));
                data.addProperty("parent_id", r.userId());
                data.addProperty("signature", Store.str(cs, "signature"));
                data.addProperty("approved_status", status);
                data.addProperty("description", Store.str(f, "description"));
                st.notify(Store.num(f, "created_by"), "consentFormResponse", Store.str(f, "title"),
                        Store.fullName(stu) + "'s parent " + (status == 1 ? "accepted" : "rejected") + " the consent form",
                        Store.num(cs, "id"), data);
                return SchoolServer.ok(status == 1 ? "Consent form accepted" : "Consent form rejected");
            }
        });

        // ConcentViewResponselistModel: each student asked, with the answer.
        s.route("GET", "consent-form/vew-response", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject f = st.row("consent_forms", r.intParam("consent_form_id", 0));
                if (f == null || r.isParent() || !r.sites().contains(Store.num(f, "branch_id"))) {
                    return SchoolServer.fail("Consent form not found");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject cs : asked(st, Store.num(f, "id"))) {
                    JsonObject x = response(s, cs);
                    x.addProperty("id", Store.num(cs, "id"));
                    rows.add(x);
                }
                return RouteKit.list("consentFormStudentList", rows, "No student found");
            }
        });

        // ConcentViewResponseDetailModel: one student's answer with the stored signature.
        s.route("GET", "consent-form/vew-response/detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject cs = st.row("consent_students", r.intParam("id", 0));
                JsonObject f = cs == null ? null : st.row("consent_forms", Store.num(cs, "consent_form_id"));
                if (f == null || r.isParent() || !r.sites().contains(Store.num(f, "branch_id"))) {
                    return SchoolServer.fail("Response not found");
                }
                JsonObject o = SchoolServer.ok("Success");
                o.add("consentFormResponse", response(s, cs));
                return o;
            }
        });
    }

    private static List<JsonObject> asked(Store st, int formId) {
        return RouteKit.where(st, "consent_students", "consent_form_id", formId);
    }

    /** concentform.ConsentFormList; cs = the parent's child's row (its student and answer), or null for staff (no status then). */
    private static JsonObject row(SchoolServer s, JsonObject f, JsonObject cs) {
        Store st = s.store();
        int[] n = new int[3];
        List<JsonObject> all = asked(st, Store.num(f, "id"));
        for (JsonObject x : all) {
            n[Store.num(x, "status")]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(f, "id"));
        o.addProperty("title", Store.str(f, "title"));
        o.addProperty("description", Store.str(f, "description"));
        o.addProperty("photo_path", Store.str(f, "photo"));
        o.addProperty("file_type", Store.str(f, "file_type"));
        o.addProperty("class_name", cs == null ? RouteKit.classNames(st, Store.ints(f, "class_ids"))
                : RouteKit.className(st, Store.num(st.student(Store.num(cs, "student_id")), "class_id")));
        o.addProperty("site_name", RouteKit.siteName(st, Store.num(f, "branch_id")));
        o.addProperty("create_date", RouteKit.show(Store.str(f, "created_date")));
        if (cs != null) {
            o.addProperty("approved_status", Store.num(cs, "status"));
        }
        o.addProperty("reject_reason", cs == null ? "" : Store.str(cs, "reject_reason"));
        o.addProperty("student_id", cs == null ? 0 : Store.num(cs, "student_id"));
        o.addProperty("totalstudent", String.valueOf(all.size()));
        o.addProperty("accepted", String.valueOf(n[1]));
        o.addProperty("rejected", String.valueOf(n[2]));
        o.addProperty("pending", String.valueOf(n[0]));
        return o;
    }

    /** concentform.ConsentFormResponse (its keys also serve ConsentFormStudentList). */
    private static JsonObject response(SchoolServer s, JsonObject cs) {
        Store st = s.store();
        JsonObject f = st.row("consent_forms", Store.num(cs, "consent_form_id"));
        JsonObject stu = st.student(Store.num(cs, "student_id"));
        JsonObject student = new JsonObject();
        student.addProperty("id", Store.num(stu, "id"));
        student.addProperty("full_name", Store.fullName(stu));
        student.addProperty("profile_image_path", RouteKit.photo(s, stu));
        student.addProperty("site_name", RouteKit.siteName(st, st.siteOfStudent(stu)));
        String when = Store.str(cs, "responded_date");
        JsonObject o = new JsonObject();
        o.addProperty("title", Store.str(f, "title"));
        o.addProperty("class_name", RouteKit.className(st, Store.num(stu, "class_id")));
        o.addProperty("created_at", when.isEmpty() ? "" : RouteKit.show(when));
        o.addProperty("status", Store.num(cs, "status"));
        o.addProperty("reject_reason", Store.str(cs, "reject_reason"));
        o.addProperty("signature_path", Store.str(cs, "signature"));
        o.add("student", student);
        return o;
    }
}
