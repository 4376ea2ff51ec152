/*
 * Stand-in for the Supermatel backend API server, which cannot be had: serves every app.net.ApiService
 * endpoint from in-memory state seeded from stubs/backend/seed.json (accounts, vehicles, notifications).
 * It never activates or upgrades an account; only test code sets Account.active, paket or expiredDate.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendServer {

    public static class Account {
        public int id;
        public String username, password, nama, telepon, registrationDate, topupDate, expiredDate, paket;
        public boolean active;
        transient String team;
        transient final Map<String, String> notes = new HashMap<>();
    }

    static class Session {
        Account account;
        String token, deviceId, appKey, fcmToken;
    }

    /** Serialized as the app reads it (api.models.InfoPenghapusan). */
    static class Deletion {
        transient Account account;
        String nopol, date, alasan;
        int status;
    }

    private static final Gson gson = new Gson();

    /** Accounts by username. */
    public Map<String, Account> accounts;
    /** The app keys (app versions) still accepted; a session on another key gets 205. */
    public Set<String> appKeys;
    /** A sync since before this time cannot be done incrementally: 202, full update needed. */
    String resetTime;
    List<JsonObject> vehicles, notifications;
    final Map<String, Session> sessions = new HashMap<>();
    final List<Deletion> deletions = new ArrayList<>();
    final List<Map<String, String>> importLogs = new ArrayList<>();
    private transient HttpServer http;

    public static BackendServer start(int port) {
        try {
            BackendServer s = gson.fromJson(Files.readString(Paths.get("stubs/backend/seed.json")), BackendServer.class);
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject body;
        synchronized (this) {
            body = route(ex.getRequestURI().getPath().substring(1), p);
        }
        byte[] out = gson.toJson(body != null ? body : reply(404, "Tidak ditemukan.")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body != null ? 200 : 404, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(String s) {
        Map<String, String> p = new HashMap<>();
        if (s == null || s.isEmpty()) return p;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    private JsonObject route(String path, Map<String, String> p) {
        if (path.equals("login")) return login(p);
        Session s = sessions.get(p.get("token2"));
        if (s == null || !s.deviceId.equals(p.get("deviceId")))
            return reply(401, "Sesi tidak berlaku. Silahkan login kembali.");
        Account a = s.account;
        if (p.containsKey("userId") && !p.get("userId").equals(String.valueOf(a.id)))
            return reply(401, "User tidak sesuai dengan sesi.");
        boolean oldApp = !appKeys.contains(s.appKey);
        String since = p.getOrDefault("lastSyncTime", "");
        switch (path) {
            case "fcm-token":
                s.fcmToken = p.get("fcmToken");
                return reply(200, "OK");
            case "check-auth":
                return withUser(oldApp ? reply(205, "Versi aplikasi sudah tidak berlaku. Silahkan perbarui aplikasi.") : reply(200, "OK"), s);
            case "check-user":
                if (oldApp) return withUser(reply(205, "Versi aplikasi sudah tidak berlaku. Silahkan perbarui aplikasi."), s);
                if (!isActive(a) || !"P".equalsIgnoreCase(a.paket))
                    return withUser(reply(403, "Import data hanya untuk akun premium yang aktif."), s);
                return withUser(reply(200, "OK"), s);
            case "check-new-data":
            case "sync":
                if (oldApp) return reply(205, "Versi aplikasi sudah tidak berlaku. Silahkan perbarui aplikasi.");
                if (!isActive(a)) return reply(403, "Akun tidak aktif.");
                JsonArray changed = new JsonArray();
                for (JsonObject v : vehicles)
                    if (v.get("updatedOn").getAsString().compareTo(since) > 0) changed.add(v);
                if (path.equals("check-new-data"))
                    return changed.size() > 0 ? reply(200, "Data baru tersedia.") : reply(204, "Tidak ada data baru.");
                if (!since.isEmpty() && since.compareTo(resetTime) < 0)
                    return reply(202, "Data telah diperbarui total. Lakukan pembaruan data penuh.");
                JsonObject data = new JsonObject();
                data.add("kendaraans", changed);
                JsonObject r = reply(200, "OK");
                r.add("data", data);
                return r;
            case "notifications":
            case "notifications/popup":
                JsonArray list = new JsonArray();
                for (JsonObject n : notifications) {
                    if (n.get("notifiable_id").getAsInt() != a.id) continue;
                    if (path.equals("notifications")) list.add(n);
                    else if (n.get("type").getAsString().equals("popup") && !n.has("read_at")) {
                        list.add(n.deepCopy());
                        n.addProperty("read_at", now());
                    }
                }
                JsonObject nr = reply(200, "OK");
                nr.add("data", list);
                return nr;
            case "team":
                a.team = p.get("contacts");
                return reply(200, "OK");
            case "team/note":
                a.notes.put(p.get("nopol"), p.get("note"));
                return reply(200, "OK");
            case "import-log":
                importLogs.add(p);
                return reply(200, "OK");
            case "deletion":
                Deletion d = new Deletion();
                d.account = a;
                d.nopol = p.get("nopol");
                d.status = Integer.parseInt(p.get("status"));
                d.alasan = p.containsKey("explanation") ? p.get("reason") + ": " + p.get("explanation") : p.get("reason");
                d.date = now();
                deletions.add(d);
                return reply(200, "OK");
            case "unit-detail":
                for (JsonObject v : vehicles) {
                    if (!v.get("nopol").getAsString().equals(p.get("nopol"))) continue;
                    JsonObject unit = v.deepCopy();
                    unit.add("company", unit.remove("leasing"));
                    JsonArray penghapusan = new JsonArray();
                    for (Deletion del : deletions)
                        if (del.nopol.equals(v.get("nopol").getAsString()) && del.account != a)
                            penghapusan.add(gson.toJsonTree(del));
                    unit.add("penghapusan", penghapusan);
                    JsonObject ur = reply(200, "OK");
                    ur.add("data", unit);
                    return ur;
                }
                return reply(404, "Unit tidak ditemukan.");
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> p) {
        Account a = accounts.get(p.get("username"));
        if (a == null || !a.password.equals(p.get("password")))
            return reply(401, "Username atau password salah.");
        if (!appKeys.contains(p.get("appKey")))
            return reply(205, "Versi aplikasi sudah tidak berlaku. Silahkan perbarui aplikasi.");
        Session s = new Session();
        s.account = a;
        s.deviceId = p.get("deviceId");
        s.appKey = p.get("appKey");
        s.token = UUID.randomUUID().toString();
        sessions.put(s.token, s);
        return withUser(reply(200, "Login berhasil."), s);
    }

    /** Active only while paid for and not past the expiry date. */
    private static boolean isActive(Account a) {
        return a.active && (a.expiredDate == null || a.expiredDate.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0);
    }

    private JsonObject withUser(JsonObject r, Session s) {
        JsonObject u = gson.toJsonTree(s.account).getAsJsonObject();
        u.remove("password");
        u.remove("active");
        u.addProperty("status", isActive(s.account));
        u.addProperty("loggedIn", true);
        u.addProperty("token", s.token);
        r.add("user", u);
        return r;
    }

    private static JsonObject reply(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject r = new JsonObject();
        r.add("status", status);
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
