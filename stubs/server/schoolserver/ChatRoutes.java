/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): one-to-one chat between staff and parents about a student, called through Volley (token
 * in the same Authorization header). Table "chats" (see server-core.md; ModerationRoutes approves
 * or rejects the pending ones): {id, sender_id, receiver_id, student_id, class_id, branch_id,
 * comment, approved_status (1 approved, 2 pending, 3 rejected), reject_reason, created_date}.
 * A message is shown to its sender whatever its status, to its receiver once approved, and to
 * admins (roles 1-8) who moderate it.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ChatModel: one row per conversation (the other person and the student), newest first;
        // each row is told from the caller's side: sender = the caller, receiver = the other person.
        s.route("GET", "chat/chat-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int me = r.userId();
                Map<String, JsonObject> latest = new LinkedHashMap<>();
                for (JsonObject m : RouteKit.newestFirst(st.rows("chats"), "created_date")) {
                    int other = other(m, me);
                    String key = other + "/" + Store.num(m, "student_id");
                    if (other != 0 && shown(r, m) && !latest.containsKey(key)) {
                        latest.put(key, m);
                    }
                }
                JsonArray rows = new JsonArray();
                for (JsonObject m : latest.values()) {
                    JsonObject x = message(s, m, me, other(m, me));
                    x.addProperty("sender_id", String.valueOf(me));
                    x.addProperty("receiver_id", String.valueOf(other(m, me)));
                    x.addProperty("sendername", Store.fullName(r.user()));
                    x.addProperty("senderimage", RouteKit.photo(s, r.user()));
                    x.addProperty("receivername", Store.fullName(st.user(other(m, me))));
                    x.addProperty("receiverimage", RouteKit.photo(s, st.user(other(m, me))));
                    x.addProperty("branch_id", Store.str(m, "branch_id"));
                    x.addProperty("class_id", Store.str(m, "class_id"));
                    x.addProperty("site_name", RouteKit.siteName(st, Store.num(m, "branch_id")));
                    x.addProperty("class_name", RouteKit.className(st, Store.num(m, "class_id")));
                    rows.add(x);
                }
                JsonObject o = new JsonObject();
                o.addProperty("result", true);
                o.add("chatList", rows);
                return o;
            }
        });

        // OneTOneModel: the messages between two people about a student, oldest first.
        s.route("GET", "chat/chat-detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int a = r.intParam("sender_id", 0);
                int b = r.intParam("receiver_id", 0);
                int sid = r.intParam("student_id", 0);
                int me = r.userId();
                if (me != a && me != b && !r.isAdmin() || !RouteKit.maySee(r, st.student(sid))) {
                    return SchoolServer.fail("Record not found");
                }
                int other = me == a ? b : me == b ? a : b;
                List<JsonObject> thread = new ArrayList<>();
                for (JsonObject m : st.rows("chats")) {
                    int from = Store.num(m, "sender_id");
                    int to = Store.num(m, "receiver_id");
                    if (Store.num(m, "student_id") == sid && (from == a && to == b || from == b && to == a) && shown(r, m)) {
                        thread.add(message(s, m, me, me == from || me == to ? other(m, me) : to));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("result", true);
                o.add("chatList", RouteKit.array(thread));
                o.addProperty("my_image", RouteKit.photo(s, r.user()));
                o.addProperty("display_image", RouteKit.photo(s, st.user(other)));
                o.addProperty("my_id", me);
                return o;
            }
        });

        // SendChatModel: approved at once for roles 1-8, else pending moderation.
        s.route("POST", "chat/save", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject to = st.user(r.intParam("receiver_id", 0));
                JsonObject stu = st.student(r.intParam("student_id", 0));
                String text = r.param("comment", "");
                if (to == null || Store.num(to, "id") == r.userId() || !RouteKit.maySee(r, stu)) {
                    return SchoolServer.fail("Record not found");
                }
                if (text.trim().isEmpty()) {
                    return SchoolServer.fail("Enter Message");
                }
                JsonObject m = new JsonObject();
                m.addProperty("sender_id", r.userId());
                m.addProperty("receiver_id", Store.num(to, "id"));
                m.addProperty("student_id", Store.num(stu, "id"));
                m.addProperty("class_id", r.intParam("class_id", Store.num(stu, "class_id")));
                m.addProperty("branch_id", r.intParam("branch_id", st.siteOfStudent(stu)));
                m.addProperty("comment", text);
                m.addProperty("approved_status", r.isAdmin() ? 1 : 2);
                m.addProperty("reject_reason", "");
                m.addProperty("created_date", Store.now());
                st.insert("chats", m);
                JsonObject data = new JsonObject();
                data.addProperty("chat_id", Store.num(m, "id"));
                data.addProperty("sender_id", r.userId());
                data.addProperty("receiver_id", Store.num(to, "id"));
                data.addProperty("student_id", Store.num(stu, "id"));
                data.addProperty("branch_id", Store.num(m, "branch_id"));
                data.addProperty("class_id", Store.num(m, "class_id"));
                data.addProperty("sendto_id", r.userId());
                data.addProperty("receivername", Store.fullName(r.user()));
                if (r.isAdmin()) {
                    st.notify(Store.num(to, "id"), "chat", Store.fullName(r.user()), text, Store.num(m, "id"), data)
                            .addProperty("moderation", "0");
                    return SchoolServer.ok("Message sent");
                }
                for (JsonObject u : st.usersAt(st.siteOfStudent(stu))) {
                    int role = Store.num(u, "role_id");
                    if (role >= 1 && role <= 8) {
                        st.notify(Store.num(u, "id"), "chat", "Chat message to moderate", text, Store.num(m, "id"), data.deepCopy())
                                .addProperty("moderation", "1");
                    }
                }
                return SchoolServer.ok("Message sent for moderation");
            }
        });

        // ParentModel: a student's guardians.
        s.route("GET", "chat/guardians", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                JsonArray l = new JsonArray();
                if (!r.isParent() && RouteKit.maySee(r, stu)) {
                    for (int uid : Store.ints(stu, "guardian_ids")) {
                        JsonObject x = s.userJson(st.user(uid));
                        x.addProperty("type", Store.str(st.user(uid), "relation"));
                        l.add(x);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("result", l.size() > 0);
                o.add("guardianList", l);
                return o;
            }
        });

        // ChatStudentModel: a parent's children.
        s.route("GET", "chat/students", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                int parent = r.intParam("parent_id", r.userId());
                JsonArray l = new JsonArray();
                if (parent == r.userId() || r.isAdmin()) {
                    for (JsonObject c : st.childrenOf(parent)) {
                        if (RouteKit.maySee(r, c)) {
                            l.add(s.studentJson(c));
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("result", l.size() > 0);
                o.addProperty("studentCount", String.valueOf(l.size()));
                o.add("studentList", l);
                return o;
            }
        });

        // TeacherModel: the teachers of a student's class.
        s.route("GET", "chat/teachers", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = st.student(r.intParam("student_id", 0));
                JsonArray l = new JsonArray();
                if (RouteKit.maySee(r, stu)) {
                    for (JsonObject u : st.rows("users")) {
                        if (Store.num(u, "role_id") == 14 && Store.ints(u, "class_ids").contains(Store.num(stu, "class_id"))) {
                            l.add(s.userJson(u));
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("result", l.size() > 0);
                o.add("classTeacherList", l);
                return o;
            }
        });
    }

    /** The other person of a message for user me, or 0 when me is neither side. */
    private static int other(JsonObject m, int me) {
        int from = Store.num(m, "sender_id");
        int to = Store.num(m, "receiver_id");
        return from == me ? to : to == me ? from : 0;
    }

    /** Whether the caller sees the message: its sender always, its receiver once approved, admins (who moderate) always. */
    private static boolean shown(Req r, JsonObject m) {
        return Store.num(m, "sender_id") == r.userId() || r.isAdmin() && RouteKit.maySee(r, r.server.store().student(Store.num(m, "student_id")))
                || Store.num(m, "receiver_id") == r.userId() && Store.num(m, "approved_status") == 1;
    }

    /** Response.OnetOneModelList (and the shared keys of ChatModelList); sendTo = whom the caller answers. */
    private static JsonObject message(SchoolServer s, JsonObject m, int me, int sendTo) {
        String stamp = Store.str(m, "created_date");
        JsonObject o = new JsonObject();
        o.addProperty("chat_id", Store.str(m, "id"));
        o.addProperty("comment", Store.str(m, "comment"));
        o.addProperty("sender_id", Store.str(m, "sender_id"));
        o.addProperty("receiver_id", Store.str(m, "receiver_id"));
        o.addProperty("student_id", Store.str(m, "student_id"));
        o.addProperty("created_at", stamp);
        o.addProperty("approved_status", Store.str(m, "approved_status"));
        Date d = RouteKit.parse(stamp, "yyyy-MM-dd HH:mm:ss");
        o.addProperty("created_date", d == null ? stamp : new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(d));
        o.addProperty("sendto_id", String.valueOf(sendTo));
        o.addProperty("my_id", String.valueOf(me));
        o.addProperty("my_image", RouteKit.photo(s, s.store().user(me)));
        ModerationRoutes.people(s, m, o);
        return o;
    }
}
