/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here). It serves the app's Retrofit and Volley paths under http://127.0.0.1:PORT/api/ from the
 * in-memory school of Store, and the files uploaded to it under /files/.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SchoolServer {

    /** One route: what it answers is serialised to JSON unless it is an Answer. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A raw answer: status, content type and body. */
    public static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        public Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Answer html(String html) {
            return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer json(int status, Object o) {
            return new Answer(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Timeline cards of one area: TimelineList objects {"type", "time" ("yyyy-MM-dd HH:mm:ss",
     * the sort key, newest first), "data" (keys of timelineresponse.Data)} the caller may see;
     * studentId 0 = the caller's general timeline, else only that student's cards.
     */
    public interface TimelineSource {
        List<JsonObject> cards(Req r, int studentId) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final List<TimelineSource> timeline = new ArrayList<>();

    private SchoolServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        registerAll();
    }

    /** Each area's routes. A new area file adds its one line here. */
    private void registerAll() {
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PickerRoutes.register(this);
        HomeworkRoutes.register(this);
        LearningRoutes.register(this);
        ModerationRoutes.register(this);
        DailyReportRoutes.register(this);
        AttendanceRoutes.register(this);
        AnnouncementRoutes.register(this);
        EventRoutes.register(this);
        ConsentRoutes.register(this);
        ChatRoutes.register(this);
        VisitorRoutes.register(this);
        TransitionRoutes.register(this);
        ChildProgressRoutes.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data file of Store.dataPath(). */
    public static SchoolServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final SchoolServer s = new SchoolServer(http, Store.load(Store.dataPath()));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.dispatch(ex);
            }
        });
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app takes as its base URL (system property playfulminds.base_url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Standalone: port from args[0], else 8080. */
    public static void main(String[] args) throws IOException {
        SchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** path is relative to /api/, without a leading or trailing slash, e.g. "homework/list". */
    public void route(String method, String path, Handler h) {
        routes.put(method.toUpperCase() + " " + path, h);
    }

    /** A route that needs no signed-in user (login, forgot-password, pages for a WebView). */
    public void openRoute(String method, String path, Handler h) {
        route(method, path, h);
        open.add(method.toUpperCase() + " " + path);
    }

    /** Adds an area's cards to GET timeline. */
    public void timeline(TimelineSource src) {
        timeline.add(src);
    }

    List<TimelineSource> timelineSources() {
        return timeline;
    }

    /** The absolute URL of a stored file name; an absolute URL or an empty name is kept. */
    public String fileUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name == null ? "" : name;
        }
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    /** The absolute URL of a path under /api/, e.g. for a page a WebView opens. */
    public String apiUrl(String path) {
        return baseUrl() + path;
    }

    /**
     * A student as the app's student lists read it (union of their keys): id, first_name,
     * last_name, full_name, gender, student_number, dob, profile_image_path, class_id, branch_id,
     * class_name, classname, class_name_text, site_name.
     */
    public JsonObject studentJson(JsonObject st) {
        JsonObject c = store.klass(Store.num(st, "class_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(st, "id"));
        o.addProperty("first_name", Store.str(st, "first_name"));
        o.addProperty("last_name", Store.str(st, "last_name"));
        o.addProperty("full_name", Store.fullName(st));
        o.addProperty("gender", Store.str(st, "gender"));
        o.addProperty("student_number", Store.str(st, "student_number"));
        o.addProperty("dob", Store.str(st, "dob"));
        o.addProperty("profile_image_path", fileUrl(Store.str(st, "profile_image")));
        o.addProperty("class_id", Store.num(c, "id"));
        o.addProperty("branch_id", Store.num(c, "site_id"));
        o.addProperty("class_name", Store.str(c, "name"));
        o.addProperty("classname", Store.str(c, "name"));
        o.addProperty("class_name_text", Store.str(c, "name"));
        o.addProperty("site_name", Store.str(store.site(Store.num(c, "site_id")), "name"));
        return o;
    }

    /** A user as lists read it: id, full_name, first_name, last_name, email, profile_image_path, user_role, site_name. */
    public JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(u, "id"));
        o.addProperty("full_name", Store.fullName(u));
        o.addProperty("first_name", Store.str(u, "first_name"));
        o.addProperty("last_name", Store.str(u, "last_name"));
        o.addProperty("email", Store.str(u, "email"));
        o.addProperty("profile_image_path", fileUrl(Store.str(u, "profile_image")));
        o.addProperty("user_role", store.roleName(Store.num(u, "role_id")));
        StringBuilder sites = new StringBuilder();
        for (int id : store.sitesOf(u)) {
            sites.append(sites.length() == 0 ? "" : ", ").append(Store.str(store.site(id), "name"));
        }
        o.addProperty("site_name", sites.toString());
        return o;
    }

    /** Stores an uploaded part and gives back its absolute URL. */
    public String saveFile(Req.Part p) {
        return fileUrl(store.saveFile(p.filename, p.contentType, p.data));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Answer a;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Store.StoredFile f = store.file(path.substring(7));
                a = f == null ? Answer.json(404, fail("File not found")) : new Answer(200, f.type, f.data);
            } else if (path.startsWith("/api/")) {
                a = call(new Req(this, ex, trim(path.substring(5))));
            } else {
                a = Answer.json(404, fail("Unknown path"));
            }
        } catch (Exception e) {
            a = Answer.json(500, fail(String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", a.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(a.status, head || a.body.length == 0 ? -1 : a.body.length);
        if (!head && a.body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(a.body);
            out.close();
        }
        ex.close();
    }

    private Answer call(Req r) throws Exception {
        String key = ("HEAD".equals(r.method) ? "GET" : r.method) + " " + r.path;
        Handler h = routes.get(key);
        if (h == null) {
            return Answer.json(404, fail("Unknown path " + r.path));
        }
        if (!open.contains(key) && r.user() == null) {
            // ObserverCallBack logs out on an error message holding "Unauthorized" (the 401's
            // reason) or "Unauthenticated.".
            JsonObject o = new JsonObject();
            o.addProperty("message", "Unauthenticated.");
            return Answer.json(401, o);
        }
        Object o = h.handle(r);
        if (o instanceof Answer) {
            return (Answer) o;
        }
        return Answer.json(200, o);
    }

    private static String trim(String p) {
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** {"result":false,"message":msg} */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("message", msg);
        return o;
    }

    /** {"result":true,"message":msg} */
    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("message", msg);
        return o;
    }
}
