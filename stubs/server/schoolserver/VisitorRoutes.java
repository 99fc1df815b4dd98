/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): visitors at a site. Table "visitors": {id, visitor_type ("Pre-approved" | "Walk In"),
 * visitor_unique_id, visitor_name, mobile, vehicle_no, address, visiting_purpose_id, no_of_visitors,
 * date_of_visit "yyyy-MM-dd", remarks, branch_id, person_to_meet (users id), status_id
 * (visitor_statuses), in_time, out_time, image, qr_image, created_date}. The lists and the detail
 * answer with "success" (visitor.BaseModel), the saves with "result" (CommonResponseModel).
 * A visitor's pass is a generated picture of its unique id (not a real QR code).
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class VisitorRoutes {

    /** visitor_statuses ids. */
    private static final int PENDING = 1;
    private static final int APPROVED = 2;
    private static final int REJECTED = 3;

    private VisitorRoutes() {
    }

    static void register(final SchoolServer s) {
        final Store st = s.store();

        // VisitorModel
        s.route("POST", "visitor-list", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                String type = r.param("visitor_type", "Pre-approved");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject v : RouteKit.newestFirst(st.rows("visitors"), "created_date")) {
                    if (Store.str(v, "visitor_type").equalsIgnoreCase(type) && mayManage(r, v)) {
                        rows.add(row(s, v));
                    }
                }
                List<JsonObject> page = st.page(rows, r.intParam("page", 1));
                JsonObject o = success(!page.isEmpty(), page.isEmpty() ? "No visitor found" : "Success");
                o.addProperty("totalRecord", rows.size());
                o.add("visitorsList", RouteKit.array(page));
                return o;
            }
        });

        // VisitorDetailsModel
        s.route("POST", "visitor-detail", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject v = st.row("visitors", r.intParam("visitor_id", 0));
                if (v == null || !mayManage(r, v)) {
                    return success(false, "Visitor not found");
                }
                JsonObject o = success(true, "Success");
                o.add("visitorDetail", row(s, v));
                return o;
            }
        });

        // CommonResponseModel: approve (2) or reject (3) a pending visitor.
        s.route("POST", "change-visitor-status", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject v = st.row("visitors", r.intParam("visitor_id", 0));
                int status = r.intParam("visitor_status", 0);
                if (v == null || !mayManage(r, v)) {
                    return success(false, "Visitor not found");
                }
                if (status != APPROVED && status != REJECTED) {
                    return success(false, "Unknown status");
                }
                if (Store.num(v, "status_id") != PENDING) {
                    return success(false, "This visitor is no longer pending");
                }
                v.addProperty("status_id", status);
                String what = status == APPROVED ? "approved" : "rejected";
                if (Store.num(v, "created_by") != r.userId()) {
                    st.notify(Store.num(v, "created_by"), "visitors", "Visitor " + what,
                            Store.str(v, "visitor_name") + " was " + what, Store.num(v, "id"), new JsonObject());
                }
                return success(true, "Visitor " + what + " successfully");
            }
        });

        // PurposeofVisitResponsemodel
        s.route("POST", "visiting-purpose", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : st.rows("visiting_purposes")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("id", Store.str(p, "id"));
                    x.addProperty("name", Store.str(p, "name"));
                    rows.add(x);
                }
                return RouteKit.list("visitingPurposeList", rows, "No purpose found");
            }
        });

        // CommonResponseModel: a pre-approved visitor, pending until approved; gets a pass picture.
        s.route("POST", "visitor-save", new SchoolServer.Handler() {
            @Override
            public Object handle(Req r) throws IOException {
                int site = r.site("branch_id");
                String name = r.param("visitor_name", "").trim();
                String mobile = r.param("mobile", "").trim();
                JsonObject purpose = st.row("visiting_purposes", r.intParam("visiting_purpose_id", 0));
                int count = r.intParam("no_of_visitors", 0);
                String date = r.param("visiting_date", "");
                if (r.isParent() || !r.sites().contains(site)) {
                    return success(false, "Select Site");
                }
                if (name.isEmpty()) {
                    return success(false, "Enter visitor name");
                }
                if (!mobile.matches("\\+?[0-9]{7,15}")) {
                    return success(false, "Enter mobile number");
                }
                if (purpose == null) {
                    return success(false, "Select Purpose of visit");
                }
                if (count < 1) {
                    return success(false, "Select Number of visitors");
                }
                if (RouteKit.parse(date, "yyyy-MM-dd") == null) {
                    return success(false, "Select date of visit");
                }
                List<Req.Part> image = RouteKit.uploads(r, "image");
                JsonObject v = new JsonObject();
                v.addProperty("visitor_type", "Pre-approved");
                v.addProperty("visitor_name", name);
                v.addProperty("mobile", mobile);
                v.addProperty("address", "");
                v.addProperty("visiting_purpose_id", Store.num(purpose, "id"));
                v.addProperty("no_of_visitors", count);
                v.addProperty("date_of_visit", date);
                v.addProperty("remarks", r.param("remarks", "").trim());
                v.addProperty("branch_id", site);
                v.addProperty("person_to_meet", r.userId());
                v.addProperty("created_by", r.userId());
                v.addProperty("status_id", PENDING);
                v.addProperty("in_time", "");
                v.addProperty("out_time", "");
                v.addProperty("image", image.isEmpty() ? "" : s.saveFile(image.get(0)));
                v.addProperty("created_date", Store.now());
                st.insert("visitors", v);
                String uid = String.format(Locale.US, "VIS-%06d", Store.num(v, "id"));
                v.addProperty("visitor_unique_id", uid);
                v.addProperty("qr_image", s.fileUrl(st.saveFile(uid + ".png", "image/png", pass(uid))));
                for (JsonObject u : st.usersAt(site)) {
                    int role = Store.num(u, "role_id");
                    if (role >= 1 && role <= 8 && Store.num(u, "id") != r.userId()) {
                        st.notify(Store.num(u, "id"), "visitors", "Visitor to approve", name + " on " + RouteKit.show(date),
                                Store.num(v, "id"), new JsonObject());
                    }
                }
                return success(true, "Visitor added successfully");
            }
        });
    }

    /** Staff of the visitor's site (parents see no visitors). */
    private static boolean mayManage(Req r, JsonObject v) {
        return !r.isParent() && r.sites().contains(Store.num(v, "branch_id"));
    }

    /** {"success", "result", "message"}: BaseModel and CommonResponseModel read the same answer. */
    private static JsonObject success(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("result", ok);
        o.addProperty("message", message);
        return o;
    }

    /** visitor.VisitorsListModel and VisitorDetailsDescModel keys. */
    private static JsonObject row(SchoolServer s, JsonObject v) {
        Store st = s.store();
        JsonObject status = st.row("visitor_statuses", Store.num(v, "status_id"));
        JsonObject o = new JsonObject();
        o.addProperty("visitor_id", Store.str(v, "id"));
        o.addProperty("visitor_unique_id", Store.str(v, "visitor_unique_id"));
        o.addProperty("visitor_name", Store.str(v, "visitor_name"));
        o.addProperty("mobile", Store.str(v, "mobile"));
        o.addProperty("vehicle_no", Store.str(v, "vehicle_no"));
        o.addProperty("address", Store.str(v, "address"));
        o.addProperty("visiting_purpose_name", Store.str(st.row("visiting_purposes", Store.num(v, "visiting_purpose_id")), "name"));
        o.addProperty("no_of_visitors", Store.str(v, "no_of_visitors"));
        o.addProperty("date_of_visit", RouteKit.show(Store.str(v, "date_of_visit")));
        o.addProperty("person_to_meet_name", Store.fullName(st.user(Store.num(v, "person_to_meet"))));
        o.addProperty("branch_name", RouteKit.siteName(st, Store.num(v, "branch_id")));
        o.addProperty("status_id", Store.str(v, "status_id"));
        o.addProperty("status_name", Store.str(status, "name"));
        o.addProperty("color_code", Store.str(status, "color"));
        o.addProperty("profile_image_path", s.fileUrl(Store.str(v, "image")));
        o.addProperty("qr_image_path", s.fileUrl(Store.str(v, "qr_image")));
        o.addProperty("in_time", Store.str(v, "in_time"));
        o.addProperty("out_time", Store.str(v, "out_time"));
        o.addProperty("remarks", Store.str(v, "remarks"));
        return o;
    }

    /** A 21 x 21 block picture drawn from the id (with the three corner squares of a QR code), as PNG. */
    static byte[] pass(String id) throws IOException {
        int n = 21;
        int cell = 8;
        BufferedImage img = new BufferedImage((n + 2) * cell, (n + 2) * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        long bits = id.hashCode() * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 7 || x >= n - 7) && y < 7 || x < 7 && y >= n - 7;
                boolean on;
                if (finder) {
                    int fx = x < 7 ? x : x - (n - 7);
                    int fy = y < 7 ? y : y - (n - 7);
                    on = fx == 0 || fy == 0 || fx == 6 || fy == 6 || fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4;
                } else {
                    bits ^= bits << 13;
                    bits ^= bits >>> 7;
                    bits ^= bits << 17;
                    on = (bits & 1) == 1;
                }
                if (on) {
                    g.fillRect((x + 1) * cell, (y + 1) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
