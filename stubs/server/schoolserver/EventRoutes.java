/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): events. Table "events": {id, title, description, venue, start_date_time, end_date_time
 * ("yyyy-MM-dd HH:mm:ss"), branch_id, class_ids ([] = the whole site), photo, file_type,
 * created_by, created_date}.
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class EventRoutes {

    private static final String STAMP = "yyyy-MM-dd HH:mm:ss";

    private EventRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // EventListModel {result, message, eventList[...]}: the events of the month shown.
        s.route("GET", "event/list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String today = Store.today();
                int year = r.intParam("year", Integer.parseInt(today.substring(0, 4)));
                int month = month(r.param("month", ""), Integer.parseInt(today.substring(5, 7)));
                String first = String.format(Locale.US, "%04d-%02d-01 00:00:00", year, month);
                String next = String.format(Locale.US, "%04d-%02d-01 00:00:00", month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject e : visible(r, st, 0)) {
                    if (Store.str(e, "start_date_time").compareTo(next) < 0 && Store.str(e, "end_date_time").compareTo(first) >= 0) {
                        JsonObject x = row(s, e);
                        // the start and end also under the names of Response.EventList
                        x.addProperty("from_date", Store.str(e, "start_date_time"));
                        x.addProperty("date_to", Store.str(e, "end_date_time"));
                        rows.add(x);
                    }
                }
                Collections.sort(rows, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Store.str(a, "start_date_time").compareTo(Store.str(b, "start_date_time"));
                    }
                });
                return RouteKit.list("eventList", rows, "No event found");
            }
        });

        // CommonResponseModel
        s.route("POST", "event/store", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                if (!RouteKit.may(r, "create_events")) {
                    return SchoolServer.fail("No Permission for this action");
                }
                int site = r.site("branch_id");
                String title = r.param("title", "").trim();
                Date start = when(r.param("start_date_time"));
                Date end = when(r.param("end_date_time"));
                List<Integer> classes = Store.parseIds(r.param("class_id"));
                if (title.isEmpty()) {
                    return SchoolServer.fail("Enter title");
                }
                if (!r.sites().contains(site)) {
                    return SchoolServer.fail("Select site");
                }
                for (int c : classes) {
                    if (Store.num(st.klass(c), "site_id") != site) {
                        return SchoolServer.fail("Class " + c + " is not at this site");
                    }
                }
                if (start == null || end == null) {
                    return SchoolServer.fail("Enter start and end date and time");
                }
                if (end.before(start)) {
                    return SchoolServer.fail("The event ends before it starts");
                }
                JsonObject e = new JsonObject();
                e.addProperty("title", title);
                e.addProperty("description", r.param("description", "").trim());
                e.addProperty("venue", r.param("venue", "").trim());
                e.addProperty("start_date_time", new SimpleDateFormat(STAMP, Locale.US).format(start));
                e.addProperty("end_date_time", new SimpleDateFormat(STAMP, Locale.US).format(end));
                e.addProperty("branch_id", site);
                e.add("class_ids", RouteKit.intArray(classes));
                RouteKit.attach(s, r, "file", e);
                e.addProperty("created_by", r.userId());
                e.addProperty("created_date", Store.now());
                st.insert("events", e);
                List<Integer> reached = new ArrayList<>();
                for (JsonObject stu : st.rows("students")) {
                    if (reaches(st, e, stu)) {
                        reached.add(Store.num(stu, "id"));
                    }
                }
                RouteKit.notifyParents(st, reached, "event", title, RouteKit.show(Store.str(e, "start_date_time")) + ", "
                        + Store.str(e, "venue"), Store.num(e, "id"), row(s, e));
                return SchoolServer.ok("Event added successfully");
            }
        });

        s.timeline(new SchoolServer.TimelineSource() {
            @Override
            public List<JsonObject> cards(Req r, int studentId) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject e : visible(r, st, studentId)) {
                    l.add(RouteKit.card("event", Store.str(e, "created_date"), row(s, e)));
                }
                return l;
            }
        });
    }

    /** A month as a number 1-12 or an English name ("December", "Dec"); def when neither. */
    private static int month(String m, int def) {
        try {
            int n = Integer.parseInt(m.trim());
            return n >= 1 && n <= 12 ? n : def;
        } catch (NumberFormatException e) {
            String[] names = new DateFormatSymbols(Locale.US).getMonths();
            for (int i = 0; i < 12; i++) {
                if (!m.isEmpty() && names[i].toLowerCase(Locale.US).startsWith(m.trim().toLowerCase(Locale.US))) {
                    return i + 1;
                }
            }
            return def;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm", else null. */
    private static Date when(String text) {
        Date d = RouteKit.parse(text, STAMP);
        return d != null ? d : RouteKit.parse(text, "yyyy-MM-dd HH:mm");
    }

    private static boolean reaches(Store st, JsonObject e, JsonObject stu) {
        List<Integer> classes = Store.ints(e, "class_ids");
        return st.siteOfStudent(stu) == Store.num(e, "branch_id") && (classes.isEmpty() || classes.contains(Store.num(stu, "class_id")));
    }

    /** Events the caller may see: staff those of their sites, a parent those reaching a child; studentId > 0: those reaching that student. */
    private static List<JsonObject> visible(Req r, Store st, int studentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : st.rows("events")) {
            boolean ok = !r.isParent() && studentId == 0 && r.sites().contains(Store.num(e, "branch_id"));
            for (JsonObject stu : st.rows("students")) {
                ok |= (studentId == 0 || Store.num(stu, "id") == studentId) && reaches(st, e, stu) && RouteKit.maySee(r, stu);
            }
            if (ok) {
                l.add(e);
            }
        }
        return l;
    }

    /** An event with the keys of timelineresponse.Data (and of the "event" notification). */
    private static JsonObject row(SchoolServer s, JsonObject e) {
        Store st = s.store();
        List<Integer> classes = Store.ints(e, "class_ids");
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(e, "id"));
        o.addProperty("event_id", Store.num(e, "id"));
        o.addProperty("title", Store.str(e, "title"));
        o.addProperty("description", Store.str(e, "description"));
        o.addProperty("venue", Store.str(e, "venue"));
        o.addProperty("start_date_time", Store.str(e, "start_date_time"));
        o.addProperty("end_date_time", Store.str(e, "end_date_time"));
        o.addProperty("class_name", classes.isEmpty() ? "All classes" : RouteKit.classNames(st, classes));
        o.addProperty("site_name", RouteKit.siteName(st, Store.num(e, "branch_id")));
        o.addProperty("photo_path", Store.str(e, "photo"));
        o.addProperty("file_type", Store.str(e, "file_type"));
        o.addProperty("create_date", RouteKit.show(Store.str(e, "created_date")));
        return o;
    }
}
