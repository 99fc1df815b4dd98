/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): the home screen - timeline with permissions and version check, More menu, sites, the
 * notifications list and the about page.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // TimeLineResponseModel; an empty page is result false (TimeLineFragment: no more data)
        s.route("GET", "timeline", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) throws Exception {
                int studentId = r.intParam("student_id", 0);
                List<JsonObject> cards = new ArrayList<>();
                if (studentId == 0 || visible(r, studentId)) {
                    for (SchoolServer.TimelineSource src : s.timelineSources()) {
                        cards.addAll(src.cards(r, studentId));
                    }
                }
                List<JsonObject> page = st.page(RouteKit.newestFirst(cards, "time"), r.intParam("page", 1));
                JsonObject o = page.isEmpty() ? SchoolServer.fail("No records found.") : SchoolServer.ok("Timeline");
                o.addProperty("totalRecord", cards.size());
                o.add("timelineList", RouteKit.array(page));
                o.add("permissions", permissions(st, r.roleId()));
                version(st, r, o);
                o.addProperty("currentVersion", st.setting("app_version"));
                return o;
            }
        });

        // MenuListModel
        s.route("GET", "menu/app/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray rows = new JsonArray();
                JsonElement names = st.object("menus").get(String.valueOf(r.roleId()));
                if (names != null) {
                    for (JsonElement n : names.getAsJsonArray()) {
                        JsonObject m = new JsonObject();
                        m.addProperty("menu_name", n.getAsString());
                        m.addProperty("web_url", n.getAsString().startsWith("About") ? s.apiUrl("about") : "");
                        rows.add(m);
                    }
                }
                JsonObject o = SchoolServer.ok("Menu");
                o.add("menuList", rows);
                List<Integer> sites = r.sites();
                o.addProperty("site_name", sites.size() == 1 ? RouteKit.siteName(st, sites.get(0)) : "All Sites");
                version(st, r, o);
                return o;
            }
        });

        // SwitchSiteModel: siteList (Switch Site) and branchList (the site picker, chat's site list)
        s.route("GET", "site-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = SchoolServer.ok("Sites");
                o.add("siteList", sites(st, r));
                return o;
            }
        });
        s.route("GET", "active-school-branch", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = SchoolServer.ok("Sites");
                o.add("branchList", sites(st, r));
                return o;
            }
        });

        // NotificationFragment (Volley, read by ModelMapper): the user's notifications, newest first
        s.route("GET", "notifications", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray list = new JsonArray();
                List<JsonObject> rows = st.rows("notifications");
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject n = rows.get(i);
                    if (Store.num(n, "user_id") != r.userId()) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("notification_id", Store.num(n, "id"));
                    o.addProperty("module", Store.str(n, "module"));
                    o.addProperty("title", Store.str(n, "title"));
                    o.addProperty("display_text", Store.str(n, "display_text"));
                    o.addProperty("created_date", Store.str(n, "created_date"));
                    o.addProperty("module_id", Store.str(n, "module_id"));
                    o.addProperty("type", Store.str(n, "module"));
                    o.addProperty("time", Store.str(n, "created_date"));
                    o.addProperty("moderation", Store.str(n, "moderation").isEmpty() ? "0" : Store.str(n, "moderation"));
                    o.add("data", n.get("data"));
                    list.add(o);
                }
                JsonObject o = SchoolServer.ok(list.size() == 0 ? "No notifications yet." : "Notifications");
                o.add("notifications", list);
                return o;
            }
        });

        // The page behind the About menu row's web_url (a WebView opens it, without a token)
        s.openRoute("GET", "about", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                StringBuilder b = new StringBuilder("<html><head><title>About</title></head><body><h1>")
                        .append(RouteKit.esc(st.setting("school_name"))).append("</h1><p>").append(RouteKit.esc(st.setting("address")))
                        .append("</p><h2>Our sites</h2><ul>");
                for (JsonObject site : st.rows("sites")) {
                    b.append("<li>").append(RouteKit.esc(Store.str(site, "name"))).append(" - ")
                            .append(RouteKit.esc(Store.str(site, "address"))).append("</li>");
                }
                return SchoolServer.Answer.html(b.append("</ul></body></html>").toString());
            }
        });
    }

    /** Whether the caller may see that student. */
    static boolean visible(Req r, int studentId) {
        return RouteKit.maySee(r, r.server.store().student(studentId));
    }

    /**
     * create_/read_/update_/delete_ of every permission_modules entry, and every key a role is
     * granted: 1 when the role has it, else 0.
     */
    static JsonObject permissions(Store st, int roleId) {
        JsonObject o = new JsonObject();
        for (JsonElement m : st.table("permission_modules")) {
            for (String op : new String[]{"create_", "read_", "update_", "delete_"}) {
                o.addProperty(op + m.getAsString(), st.allowed(roleId, op + m.getAsString()) ? 1 : 0);
            }
        }
        for (Map.Entry<String, JsonElement> e : st.object("permissions").entrySet()) {
            for (JsonElement k : e.getValue().getAsJsonArray()) {
                o.addProperty(k.getAsString(), st.allowed(roleId, k.getAsString()) ? 1 : 0);
            }
        }
        return o;
    }

    /** versionUpdate is true when the app_version sent is older than the server's. */
    private static void version(Store st, Req r, JsonObject o) {
        int current = Store.num(st.object("server"), "app_version");
        o.addProperty("versionUpdate", r.intParam("app_version", current) < current);
        o.addProperty("versionMessage", st.setting("version_message"));
    }

    private static JsonArray sites(Store st, Req r) {
        JsonArray a = new JsonArray();
        for (int id : st.sitesOf(r.user())) {
            JsonObject o = new JsonObject();
            o.addProperty("school_id", id);
            o.addProperty("school_name", RouteKit.siteName(st, id));
            a.add(o);
        }
        return a;
    }
}
