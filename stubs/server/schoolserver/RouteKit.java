/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): small helpers shared by the route files.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class RouteKit {

    private RouteKit() {
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") as the app shows it: "16 Dec 2024 09:30 AM" / "16 Dec 2024". */
    static String show(String stamp) {
        try {
            if (stamp.length() > 10) {
                Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(stamp);
                return new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(d);
            }
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(stamp));
        } catch (ParseException e) {
            return stamp;
        }
    }

    /** The time of a stamp as "hh:mm AM". */
    static String time(String stamp) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(stamp));
        } catch (ParseException e) {
            return "";
        }
    }

    /** A date or date-time text in the given pattern, or null when it doesn't parse. */
    static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        try {
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether the caller's role was granted the permission key (as "permissions" in school.json lists them). */
    static boolean may(Req r, String key) {
        return r.server.store().allowed(r.roleId(), key);
    }

    /** Whether the caller may see this student (Req.students(): a parent their children, staff those they teach or run). */
    static boolean maySee(Req r, JsonObject student) {
        return student != null && r.students().contains(student);
    }

    static String siteName(Store st, int siteId) {
        return Store.str(st.site(siteId), "name");
    }

    static String className(Store st, int classId) {
        return Store.str(st.klass(classId), "name");
    }

    /** The names of the classes, joined with ", ". */
    static String classNames(Store st, List<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(b.length() == 0 ? "" : ", ").append(className(st, id));
        }
        return b.toString();
    }

    /** The absolute URL of a user's or student's photo. */
    static String photo(SchoolServer s, JsonObject person) {
        return s.fileUrl(Store.str(person, "profile_image"));
    }

    /** The uploaded files of that part name which hold data (an empty part means "no file"). */
    static List<Req.Part> uploads(Req r, String name) {
        List<Req.Part> l = new ArrayList<>();
        for (Req.Part p : r.files(name)) {
            if (p.data.length > 0 && p.filename != null && !p.filename.isEmpty()) {
                l.add(p);
            }
        }
        return l;
    }

    /** "pdf", "video" or "image" after a file's name. */
    static String fileType(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".pdf") ? "pdf" : n.endsWith(".mp4") ? "video" : "image";
    }

    /** Stores the first uploaded file of the part into row's "photo" and "file_type" ("" when none). */
    static void attach(SchoolServer s, Req r, String part, JsonObject row) {
        List<Req.Part> f = uploads(r, part);
        row.addProperty("photo", f.isEmpty() ? "" : s.saveFile(f.get(0)));
        row.addProperty("file_type", f.isEmpty() ? "" : fileType(f.get(0).filename));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    static JsonArray intArray(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int i : ids) {
            a.add(i);
        }
        return a;
    }

    /** {"result": rows not empty, "message", key: rows} - the lists' answer (an empty page ends paging). */
    static JsonObject list(String key, List<JsonObject> rows, String emptyMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("result", !rows.isEmpty());
        o.addProperty("message", rows.isEmpty() ? emptyMessage : "Success");
        o.add(key, array(rows));
        return o;
    }

    /** Rows sorted by a text key, newest (largest) first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, final String key) {
        List<JsonObject> l = new ArrayList<>(rows);
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Store.str(b, key).compareTo(Store.str(a, key));
                return c != 0 ? c : Store.num(b, "id") - Store.num(a, "id");
            }
        });
        return l;
    }

    /** The rows of a table whose key holds the id, in table order. */
    static List<JsonObject> where(Store st, String table, String key, int id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : st.rows(table)) {
            if (Store.num(o, key) == id) {
                l.add(o);
            }
        }
        return l;
    }

    /** The guardians (user ids) of the students, each once. */
    static Set<Integer> guardians(Store st, List<Integer> studentIds) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (int sid : studentIds) {
            ids.addAll(Store.ints(st.student(sid), "guardian_ids"));
        }
        return ids;
    }

    /** Notifies each guardian of the students once. */
    static void notifyParents(Store st, List<Integer> studentIds, String module, String title, String text, int moduleId, JsonObject data) {
        for (int uid : guardians(st, studentIds)) {
            st.notify(uid, module, title, text, moduleId, data.deepCopy());
        }
    }

    /** Text for an HTML page. */
    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A timeline card {type, time, data}. */
    static JsonObject card(String type, String time, JsonObject data) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("time", time);
        c.add("data", data);
        return c;
    }
}
