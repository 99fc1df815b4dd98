/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): the moderation queue of pending homework, learning posts and chat messages, approve and
 * reject, and a moderator's view and edit of one chat message (rows of "chats", see Store).
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ModerationRoutes {

    /** The tables of the three kinds of moderated items, by the app's type name. */
    private static final String[][] KINDS = {{"homework", "homeworks"}, {"learning", "learnings"}, {"chat", "chats"}};

    private ModerationRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // ModerationListModel: pending items of the caller's active sites, newest first, paged
        s.route("GET", "moderation", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> items = new ArrayList<>();
                if (RouteKit.may(r, "update_moderation")) {
                    for (String[] k : KINDS) {
                        for (JsonObject row : st.rows(k[1])) {
                            if (Store.num(row, "approved_status") == 2 && r.sites().contains(Store.num(row, "branch_id"))) {
                                JsonObject o = new JsonObject();
                                o.addProperty("id", Store.num(row, "id"));
                                o.addProperty("type", k[0]);
                                o.add("data", data(s, r, k[0], row));
                                o.addProperty("_date", Store.str(row, "created_date"));
                                items.add(o);
                            }
                        }
                    }
                }
                List<JsonObject> page = st.page(RouteKit.newestFirst(items, "_date"), r.intParam("page", 1));
                for (JsonObject o : page) {
                    o.remove("_date");
                }
                JsonObject o = page.isEmpty() ? SchoolServer.fail("Nothing is waiting for moderation.") : SchoolServer.ok("Moderation");
                o.add("moderationList", RouteKit.array(page));
                return o;
            }
        });

        // approve: status 1; reject: status 3 with a required reason
        s.route("POST", "moderation/approve", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                return moderate(s, r, 1, "");
            }
        });
        s.route("POST", "moderation/reject", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String reason = r.param("reject_reason", "").trim();
                if (reason.isEmpty()) {
                    return SchoolServer.fail("Please enter the reason for rejection.");
                }
                return moderate(s, r, 3, reason);
            }
        });

        // ModerationChatDetailModel
        s.route("GET", "chat/moderation", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject c = st.row("chats", r.intParam("chat_id", 0));
                if (c == null || !RouteKit.may(r, "update_chat") || !r.sites().contains(Store.num(c, "branch_id"))) {
                    return SchoolServer.fail("Message not found.");
                }
                JsonObject o = chatData(s, c, Store.num(c, "receiver_id"));
                o.addProperty("reject_reason", Store.str(c, "reject_reason"));
                o.addProperty("branch_name", RouteKit.siteName(st, Store.num(c, "branch_id")));
                o.addProperty("student_class_name", RouteKit.className(st, Store.num(c, "class_id")));
                JsonObject res = SchoolServer.ok("Chat");
                res.add("chatList", o);
                return res;
            }
        });

        // a moderator corrects the text of a message
        s.route("POST", "chat/update", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject c = st.row("chats", r.intParam("id", 0));
                if (c == null || !RouteKit.may(r, "update_chat") || !r.sites().contains(Store.num(c, "branch_id"))) {
                    return SchoolServer.fail("Message not found.");
                }
                if (r.param("comment", "").trim().isEmpty()) {
                    return SchoolServer.fail("Please enter the message.");
                }
                c.addProperty("comment", r.param("comment").trim());
                return SchoolServer.ok("Message updated successfully.");
            }
        });
    }

    private static Object moderate(SchoolServer s, Req r, int status, String reason) {
        Store st = s.store();
        String type = r.param("type", "");
        String table = null;
        for (String[] k : KINDS) {
            table = k[0].equals(type) ? k[1] : table;
        }
        JsonObject row = table == null ? null : st.row(table, r.intParam("id", 0));
        if (row == null || !RouteKit.may(r, type.equals("chat") ? "update_chat" : "update_moderation")
                || !r.sites().contains(Store.num(row, "branch_id"))) {
            return SchoolServer.fail("Item not found.");
        }
        if (Store.num(row, "approved_status") != 2) {
            return SchoolServer.fail("This item has already been moderated.");
        }
        row.addProperty("approved_status", status);
        row.addProperty("reject_reason", reason);
        if (type.equals("chat")) {
            if (status == 1) {
                chatNotice(s, row, Store.num(row, "receiver_id"), "0");
            }
        } else {
            HomeworkRoutes.moderated(s, type, row);
        }
        return SchoolServer.ok(status == 1 ? "Approved successfully." : "Rejected successfully.");
    }

    /** The Data object of one queue row (keys of Model/moderation/Data). */
    private static JsonObject data(SchoolServer s, Req r, String type, JsonObject row) {
        if (type.equals("chat")) {
            JsonObject o = chatData(s, row, r.userId());
            o.addProperty("moderation", 1);
            o.addProperty("created_at", RouteKit.show(Store.str(row, "created_date")));
            o.addProperty("site_name", RouteKit.siteName(s.store(), Store.num(row, "branch_id")));
            o.addProperty("class_name", RouteKit.className(s.store(), Store.num(row, "class_id")));
            return o;
        }
        JsonObject o = HomeworkRoutes.summary(s, r, type, row);
        o.addProperty("due_date", RouteKit.show(Store.str(row, "due_date")));
        o.addProperty("created_at", RouteKit.show(Store.str(row, "created_date")));
        o.addProperty("created_date", RouteKit.show(Store.str(row, "created_date")));
        return o;
    }

    /**
     * A chat message with the names and pictures of its people (keys of moderation ChatList /
     * Data): chat_id, sender_id, receiver_id, student_id, branch_id, class_id, comment,
     * approved_status, created_date, sendto_id (the other party of viewerId), sendername,
     * senderimage, receivername, receiverimage, studentname, studentimage.
     */
    static JsonObject chatData(SchoolServer s, JsonObject c, int viewerId) {
        JsonObject o = new JsonObject();
        o.addProperty("chat_id", Store.num(c, "id"));
        for (String k : new String[]{"sender_id", "receiver_id", "student_id", "branch_id", "class_id", "approved_status"}) {
            o.addProperty(k, Store.num(c, k));
        }
        o.addProperty("comment", Store.str(c, "comment"));
        o.addProperty("created_date", RouteKit.show(Store.str(c, "created_date")));
        o.addProperty("sendto_id", Store.num(c, "sender_id") == viewerId ? Store.num(c, "receiver_id") : Store.num(c, "sender_id"));
        o.addProperty("my_id", viewerId);
        people(s, c, o);
        return o;
    }

    /** Adds the names and pictures of a chat message's sender, receiver and student (also ChatRoutes' messages). */
    static void people(SchoolServer s, JsonObject c, JsonObject o) {
        Store st = s.store();
        JsonObject sender = st.user(Store.num(c, "sender_id"));
        JsonObject receiver = st.user(Store.num(c, "receiver_id"));
        JsonObject student = st.student(Store.num(c, "student_id"));
        o.addProperty("sendername", Store.fullName(sender));
        o.addProperty("senderimage", RouteKit.photo(s, sender));
        o.addProperty("receivername", Store.fullName(receiver));
        o.addProperty("receiverimage", RouteKit.photo(s, receiver));
        o.addProperty("studentname", Store.fullName(student));
        o.addProperty("studentimage", RouteKit.photo(s, student));
    }

    /**
     * Notifies a user of a chat message (module "chat"); moderation "1" opens the moderation view
     * (for moderators of a pending message), "0" the conversation.
     */
    static void chatNotice(SchoolServer s, JsonObject c, int toUserId, String moderation) {
        String from = Store.fullName(s.store().user(Store.num(c, "sender_id")));
        JsonObject data = chatData(s, c, toUserId);
        if (!moderation.equals("1")) {
            // NotificationFragment titles the opened conversation with receivername: the other party
            data.addProperty("receivername", Store.fullName(s.store().user(Store.num(data, "sendto_id"))));
        }
        JsonObject n = s.store().notify(toUserId, "chat", "New message from " + from, from, Store.num(c, "id"), data);
        n.addProperty("moderation", moderation);
    }
}
