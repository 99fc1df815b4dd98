/*
 * A stand-in, written here, for the school's REST server that the app talks to (which can't be had
 * here): one request as the routes see it - query, form and multipart fields merged, uploaded
 * files, headers, and the signed-in user found from the Authorization token.
 */
package schoolserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** One uploaded file part, kept in memory. */
    public static final class Part {
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final SchoolServer server;
    public final String method;
    /** Relative to /api/, no trailing slash, e.g. "homework/list". */
    public final String path;
    private final HttpExchange ex;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<Part>> files = new LinkedHashMap<>();
    private JsonObject user;
    private boolean userLooked;

    Req(SchoolServer server, HttpExchange ex, String path) throws IOException {
        this.server = server;
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = header("Content-Type");
        if (body.length > 0 && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The first value of a query, form or multipart field, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The field, or def when absent or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A field as an int, or def when absent, empty or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The first uploaded file of that part name (also matches name[]), or null. */
    public Part file(String name) {
        List<Part> l = files(name);
        return l.isEmpty() ? null : l.get(0);
    }

    /** All uploaded files of that part name, with or without [] after it. */
    public List<Part> files(String name) {
        List<Part> l = new ArrayList<>();
        String base = name.endsWith("[]") ? name.substring(0, name.length() - 2) : name;
        for (Map.Entry<String, List<Part>> e : files.entrySet()) {
            if (e.getKey().equals(base) || e.getKey().equals(base + "[]")) {
                l.addAll(e.getValue());
            }
        }
        return l;
    }

    /** Every uploaded file, whatever its part name. */
    public List<Part> allFiles() {
        List<Part> l = new ArrayList<>();
        for (List<Part> v : files.values()) {
            l.addAll(v);
        }
        return l;
    }

    /** A request header (case-insensitive), or "" when absent. */
    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The token as the app sends it (Retrofit and Volley both send "Authorization"). */
    public String token() {
        return header("Authorization");
    }

    /** The signed-in user of the token, or null when the token is unknown. */
    public JsonObject user() {
        if (!userLooked) {
            userLooked = true;
            user = server.store().userForToken(token());
        }
        return user;
    }

    public int userId() {
        return Store.num(user(), "id");
    }

    public int roleId() {
        return Store.num(user(), "role_id");
    }

    /** Roles 1-8 (admins and site admins). */
    public boolean isAdmin() {
        int r = roleId();
        return r >= 1 && r <= 8;
    }

    public boolean isParent() {
        return roleId() == 13;
    }

    /** The activeBranch header (Retrofit and Volley spell it the same), "" for all sites. */
    public String activeBranch() {
        return header("activeBranch");
    }

    /**
     * The sites this request answers for: the active branch when the user may see it, else all
     * the user's sites.
     */
    public List<Integer> sites() {
        List<Integer> mine = server.store().sitesOf(user());
        String b = activeBranch();
        try {
            int id = Integer.parseInt(b.trim());
            if (mine.contains(id)) {
                return Collections.singletonList(id);
            }
        } catch (NumberFormatException ignored) {
        }
        return mine;
    }

    /**
     * The students this user may see in the active sites: a parent's children, a teacher's
     * classes (class_ids), an admin's (roles 1-8) whole sites.
     */
    public List<JsonObject> students() {
        Store st = server.store();
        List<JsonObject> l = new ArrayList<>();
        if (user() == null) {
            return l;
        }
        if (isParent()) {
            return st.childrenOf(userId());
        }
        List<Integer> sites = sites();
        List<Integer> classes = Store.ints(user(), "class_ids");
        for (JsonObject s : st.rows("students")) {
            if (sites.contains(st.siteOfStudent(s)) && (isAdmin() || classes.contains(Store.num(s, "class_id")))) {
                l.add(s);
            }
        }
        return l;
    }

    /** The requested site when given (else the active sites' first). */
    public int site(String paramName) {
        int id = intParam(paramName, 0);
        if (id != 0) {
            return id;
        }
        List<Integer> s = sites();
        return s.isEmpty() ? 0 : s.get(0);
    }

    private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            add(k, v);
        }
    }

    private void add(String k, String v) {
        List<String> l = params.get(k);
        if (l == null) {
            l = new ArrayList<>();
            params.put(k, l);
        }
        l.add(v);
    }

    private void parseMultipart(byte[] body, String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            part(head, data);
            pos = next;
        }
    }

    private void part(String head, byte[] data) {
        String name = null;
        String filename = null;
        String ctype = "application/octet-stream";
        for (String line : head.split("\r\n")) {
            String low = line.toLowerCase();
            if (low.startsWith("content-disposition:")) {
                name = attr(line, "name");
                filename = attr(line, "filename");
            } else if (low.startsWith("content-type:")) {
                ctype = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename == null) {
            add(name, new String(data, StandardCharsets.UTF_8));
            return;
        }
        List<Part> l = files.get(name);
        if (l == null) {
            l = new ArrayList<>();
            files.put(name, l);
        }
        l.add(new Part(filename, ctype, data));
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
