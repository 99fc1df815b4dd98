/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): the school it holds in memory. school.json is loaded once at start into Gson objects; the
 * routes read and change those rows, so what one call saves the next one sees.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class Store {

    /** A file kept in memory and served under /files/NAME. */
    public static final class StoredFile {
        public final String type;
        public final byte[] data;

        StoredFile(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** The whole data file; each top-level key holds one table (array of rows with "id") or an object. */
    public final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();

    private Store(JsonObject data) {
        this.data = data;
        files.put("avatar.png", new StoredFile("image/png", png(new Color(0x5C6BC0))));
    }

    /** System property schoolserver.data, else stubs/server/school.json (relative to the repo root). */
    static String dataPath() {
        return System.getProperty("schoolserver.data", "stubs/server/school.json");
    }

    static Store load(String path) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    // ---- tables ----

    /** A top-level array of the data file, created empty when absent. */
    public synchronized JsonArray table(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** The rows of a table as objects, in file/insert order. */
    public synchronized List<JsonObject> rows(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(key)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** The row whose "id" is id, or null. */
    public synchronized JsonObject row(String key, int id) {
        for (JsonElement e : table(key)) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Appends a row with the next free "id" (which it sets) and gives it back. */
    public synchronized JsonObject insert(String key, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(key)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        row.addProperty("id", max + 1);
        table(key).add(row);
        return row;
    }

    /** A top-level object of the data file (e.g. "menus", "permissions"), created empty when absent. */
    public synchronized JsonObject object(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(key, e);
        }
        return e.getAsJsonObject();
    }

    /** Whether the role has that permission key (the "permissions" lists). */
    public boolean allowed(int roleId, String permission) {
        JsonElement p = object("permissions").get(String.valueOf(roleId));
        return p != null && p.isJsonArray() && p.getAsJsonArray().contains(new JsonPrimitive(permission));
    }

    /** A setting of the "server" object. */
    public String setting(String key) {
        return str(object("server"), key);
    }

    // ---- people, sites, classes ----

    public JsonObject user(int id) {
        return row("users", id);
    }

    public JsonObject student(int id) {
        return row("students", id);
    }

    public JsonObject site(int id) {
        return row("sites", id);
    }

    public JsonObject klass(int id) {
        return row("classes", id);
    }

    public synchronized JsonObject userByEmail(String email) {
        for (JsonObject u : rows("users")) {
            if (str(u, "email").equalsIgnoreCase(email == null ? "" : email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** "First Last" of a user or student row. */
    public static String fullName(JsonObject p) {
        if (p == null) {
            return "";
        }
        String m = str(p, "middle_name");
        return (str(p, "first_name") + (m.isEmpty() ? "" : " " + m) + " " + str(p, "last_name")).trim();
    }

    /** The role's name from "roles" (e.g. 13 -> "Parent"). */
    public String roleName(int roleId) {
        return str(object("roles"), String.valueOf(roleId));
    }

    /** Sites a user may see: roles 1-4 all, a parent those of the children, others their site_ids. */
    public synchronized List<Integer> sitesOf(JsonObject user) {
        List<Integer> l = new ArrayList<>();
        if (user == null) {
            return l;
        }
        int role = num(user, "role_id");
        if (role >= 1 && role <= 4) {
            for (JsonObject s : rows("sites")) {
                l.add(num(s, "id"));
            }
        } else if (role == 13) {
            for (JsonObject c : childrenOf(num(user, "id"))) {
                int site = num(klass(num(c, "class_id")), "site_id");
                if (!l.contains(site)) {
                    l.add(site);
                }
            }
        } else {
            l.addAll(ints(user, "site_ids"));
        }
        return l;
    }

    /** The students whose guardian_ids hold the user's id. */
    public synchronized List<JsonObject> childrenOf(int userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : rows("students")) {
            if (ints(s, "guardian_ids").contains(userId)) {
                l.add(s);
            }
        }
        return l;
    }

    /** The site id of a student (through the class). */
    public int siteOfStudent(JsonObject student) {
        return num(klass(num(student, "class_id")), "site_id");
    }

    /** The users of a role who work at a site (or, for parents, whose child is there). */
    public synchronized List<JsonObject> usersAt(int siteId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : rows("users")) {
            if (sitesOf(u).contains(siteId)) {
                l.add(u);
            }
        }
        return l;
    }

    // ---- tokens ----

    /** Hands out a new token for the user, as the app sends it back ("Bearer ..."). */
    public synchronized String newToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, num(user, "id"));
        return "Bearer " + t;
    }

    public synchronized void dropToken(String token) {
        tokens.remove(bare(token));
    }

    /** The user of a token, sent with or without its "Bearer " prefix; null when unknown. */
    public synchronized JsonObject userForToken(String token) {
        Integer id = tokens.get(bare(token));
        return id == null ? null : user(id);
    }

    private static String bare(String token) {
        String t = token == null ? "" : token.trim();
        return t.startsWith("Bearer ") ? t.substring(7).trim() : t;
    }

    // ---- notifications (the Notifications tab reads them; every area adds its own) ----

    /**
     * Stores a notification for one user: module as NotificationFragment routes it (homework,
     * learning, daily report, announcement, event, chat, ...), module_id the item's id, data the
     * module's extra keys.
     */
    public synchronized JsonObject notify(int userId, String module, String title, String text, int moduleId, JsonObject data) {
        JsonObject n = new JsonObject();
        n.addProperty("user_id", userId);
        n.addProperty("module", module);
        n.addProperty("title", title);
        n.addProperty("display_text", text);
        n.addProperty("module_id", moduleId);
        n.addProperty("created_date", now());
        n.add("data", data == null ? new JsonObject() : data);
        return insert("notifications", n);
    }

    // ---- files ----

    /** Keeps an uploaded file; gives back its stored name (served as /files/NAME). */
    public synchronized String saveFile(String filename, String type, byte[] bytes) {
        String clean = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (files.size() + 1) + "-" + clean;
        if (type == null || type.isEmpty() || type.contains("*") || type.startsWith("application/octet-stream")) {
            type = typeOf(clean);
        }
        files.put(name, new StoredFile(type, bytes));
        return name;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static byte[] png(Color c) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- values ----

    /** "yyyy-MM-dd HH:mm:ss" now. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd" today. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A member as text ("" when absent or null). */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member as an int (0 when absent, null or not a number). */
    public static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A member array of numbers as ints (empty when absent). */
    public static List<Integer> ints(JsonObject o, String key) {
        List<Integer> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(x.getAsInt());
            }
        }
        return l;
    }

    /** Ints from text such as "[1, 2]", "1,2" or "1". */
    public static List<Integer> parseIds(String s) {
        List<Integer> l = new ArrayList<>();
        if (s == null) {
            return l;
        }
        for (String p : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            try {
                l.add(Integer.parseInt(p));
            } catch (NumberFormatException ignored) {
            }
        }
        return l;
    }

    /** One page (1-based) of a list, page size from the "server" setting page_size. */
    public <T> List<T> page(List<T> all, int page) {
        int size = Math.max(1, num(object("server"), "page_size"));
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
