// Backend stand-in for the app's API hosts (stubs/backend, see README.md): the in-memory tables, sessions, uploaded files and test hooks.
package com.ralvatra.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Backend stand-in data: the tables loaded from stubs/backend/data/*.json (each file is an object of
 * table name -> array of records, or -> one record; "_about" describes the file), everything posted since start, the uploaded
 * files (and those under stubs/backend/files), and the sign-in sessions. Kept in memory only; a restart goes back to the seed files.
 */
public final class Store {

    final File dir;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, JSONObject> singles = new HashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(90000);
    private String boardDay;   // the day the viewed-projects boards take as today (a test's), or null for the real one

    Store(File dir) throws IOException {
        this.dir = dir;
        File[] seeds = new File(dir, "data").listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(seeds);
        for (File f : seeds) {
            JSONObject o = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof JSONArray) {
                    List<JSONObject> rows = new ArrayList<>();
                    for (Object r : (JSONArray) e.getValue()) {
                        rows.add((JSONObject) r);
                    }
                    tables.put(e.getKey(), rows);
                } else if (e.getValue() instanceof JSONObject) {
                    singles.put(e.getKey(), (JSONObject) e.getValue());
                }   // other values (the "_about" text) are notes for readers
            }
        }
        // files served from the start (a seed project's BP): files/<path> is /<path> on the image host and for downloads
        File served = new File(dir, "files");
        if (served.isDirectory()) {
            try (java.util.stream.Stream<java.nio.file.Path> all = Files.walk(served.toPath())) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) all.filter(Files::isRegularFile)::iterator) {
                    putFile(served.toPath().relativize(f).toString().replace(File.separatorChar, '/'), Files.readAllBytes(f));
                }
            }
        }
    }

    // ---- tables ----

    /** The live rows of a table (created empty on first use); callers lock the store while using it. */
    synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single-record seed entry (e.g. "defaults" in users.json), never null. */
    synchronized JSONObject single(String name) {
        return singles.computeIfAbsent(name, k -> new JSONObject());
    }

    synchronized JSONObject find(String table, String field, Object value) {
        if (value == null || String.valueOf(value).isEmpty()) {
            return null;
        }
        for (JSONObject r : table(table)) {
            if (String.valueOf(value).equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    /** Finds a record by its key: zj, then id. */
    synchronized JSONObject byKey(String table, String value) {
        JSONObject r = find(table, "zj", value);
        return r != null ? r : find(table, "id", value);
    }

    /** Gives a new record its zj/id (same generated number) and creation time, and puts it first. */
    synchronized JSONObject insert(String table, JSONObject row) {
        long n = ids.incrementAndGet();
        if (row.getString("zj") == null || row.getString("zj").isEmpty()) {
            row.put("zj", String.valueOf(n));
        }
        if (row.get("id") == null || row.getString("id").isEmpty()) {
            row.put("id", n);
        }
        row.putIfAbsent("createtime", now());
        table(table).add(0, row);
        return row;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users and sessions ----

    public synchronized JSONObject user(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** Test hook: a paid user gets VIP answers and a paid order result; billing answers unpaid otherwise. */
    public synchronized void setPaid(String mobile, boolean paid) {
        require(mobile).put("paid", paid);
    }

    /** Test hook: a disabled user is refused at sign-in and on every signed-in call. */
    public synchronized void setDisabled(String mobile, boolean disabled) {
        require(mobile).put("disabled", disabled);
    }

    /** Test hook: the user's access tokens expire (the app gets 401 and refreshes); with refreshToo the refresh tokens too. */
    public synchronized void expireTokens(String mobile, boolean refreshToo) {
        String zj = require(mobile).getString("userzj");
        accessTokens.values().removeIf(zj::equals);
        if (refreshToo) {
            refreshTokens.values().removeIf(zj::equals);
        }
    }

    /** Test hook: the newest app version the update check offers (forced or not); the seed's is the app's own. */
    public synchronized void setNewestVersion(String code, boolean force) {
        single("version").put("newestcode", code);
        single("version").put("force", force);
    }

    /** Test hook: the day (yyyy-MM-dd) the viewed-projects boards take as today, e.g. one after the seed's views; null for the real day. */
    public synchronized void setBoardDay(String day) {
        boardDay = day;
    }

    synchronized String boardDay() {
        return boardDay != null ? boardDay : now().substring(0, 10);
    }

    /** Test hook: a new unread system notice for the user (the notices screen marks them all read). */
    public synchronized void addUnreadNotice(String mobile, String subject) {
        JSONObject m = new JSONObject();
        m.put("owner", require(mobile).getString("userzj"));
        m.put("subject", subject);
        m.put("sendtime", String.valueOf(System.currentTimeMillis()));
        m.put("isread", 0);
        insert("sysmsg", m);
    }

    private JSONObject require(String mobile) {
        JSONObject u = user(mobile);
        if (u == null) {
            throw new IllegalArgumentException("no seed user with mobile " + mobile);
        }
        return u;
    }

    synchronized JSONObject userByToken(String token) {
        String zj = accessTokens.get(token);
        return zj == null ? null : find("users", "userzj", zj);
    }

    /** A new session for the user: new tokens, older ones of the same user stop working. */
    synchronized String[] newSession(JSONObject user) {
        String zj = user.getString("userzj");
        accessTokens.values().removeIf(zj::equals);
        for (Map.Entry<String, String> e : refreshTokens.entrySet()) {
            if (zj.equals(e.getValue())) {
                e.setValue("replaced:" + zj);
            }
        }
        String[] t = {UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", "")};
        accessTokens.put(t[0], zj);
        refreshTokens.put(t[1], zj);
        return t;
    }

    /** The owner of a refresh token: a userzj, "replaced:userzj" after a newer sign-in, or null. */
    synchronized String refreshOwner(String refresh) {
        return refreshTokens.get(refresh);
    }

    /** A refresh: one more access token for the session; its refresh token and older access tokens stay live. */
    synchronized String newAccessToken(String userzj) {
        String t = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(t, userzj);
        return t;
    }

    synchronized void endSession(String userzj) {
        accessTokens.values().removeIf(userzj::equals);
        refreshTokens.values().removeIf(userzj::equals);
    }

    // ---- files on the image host ----

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    synchronized void putFile(String path, byte[] bytes) {
        files.put(path.startsWith("/") ? path : "/" + path, new Blob(typeOf(path), bytes));
    }

    /** An uploaded file, else a small placeholder PNG (grey). */
    synchronized Blob file(String path) {
        Blob b = files.get(path);
        return b != null ? b : new Blob("image/png", BackendServer.png(64, 64, 0xcccccc));
    }

    synchronized boolean hasFile(String path) {
        return files.containsKey(path.startsWith("/") ? path : "/" + path);
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        return n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }
}
