// Stands in for the app's own server (which cannot be had here): the state it keeps, loaded from seed.json, and the
// small helpers its request handlers share.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static appserver.AppServer.refuseIf;

class Store {
    static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    final JsonObject db;
    final Random rnd = new Random();
    /** Verification codes by phone, as the SMS gateway sent them. */
    final Map<String, String> codes = new HashMap<>();
    /** Password-reset keys (findPasswordOne) to user ids. */
    final Map<String, String> resetKeys = new HashMap<>();

    Store(JsonObject seed) {
        db = seed;
    }

    // ---------------- lists and records ----------------

    JsonArray a(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String list, String id) {
        return findBy(list, "id", id);
    }

    JsonObject findBy(String list, String key, String value) {
        return value.isEmpty() ? null : first(list, key, value);
    }

    /** The records whose fields equal the given values (key, value, key, value, ...). */
    List<JsonObject> where(String list, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(list)) {
            boolean match = true;
            for (int k = 0; k < kv.length; k += 2) {
                match &= kv[k + 1].equals(s(o, kv[k]));
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String list, String... kv) {
        List<JsonObject> found = where(list, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Like find, but refuses with the message when there is no such record. */
    JsonObject get(String list, String id, String why) {
        JsonObject o = find(list, id);
        refuseIf(o == null, why);
        return o;
    }

    /** Adds the record under the next free numeric id and returns it. */
    JsonObject add(String list, JsonObject o) {
        int max = 0;
        for (JsonObject e : all(list)) {
            max = Math.max(max, i(e, "id"));
        }
        o.addProperty("id", String.valueOf(max + 1));
        a(list).add(o);
        return o;
    }

    void remove(String list, JsonObject o) {
        a(list).remove(o);
    }

    JsonObject setting() {
        return db.getAsJsonObject("settings");
    }

    // ---------------- users ----------------

    JsonObject user(String id) {
        return find("users", id);
    }

    JsonObject userByKey(String key) {
        return key.isEmpty() ? null : findBy("users", "key", key);
    }

    /** Adds num (may be negative) to the user's score and writes it in the score history. */
    void score(JsonObject u, int num, String remark) {
        u.addProperty("integral", String.valueOf(i(u, "integral") + num));
        a("scores").add(obj("uid", s(u, "id"), "remark", remark, "time", now(), "type", num >= 0 ? "1" : "2",
                "num", String.valueOf(Math.abs(num))));
    }

    /** The score at the end of each of the last 7 days, oldest first ({day, integral}). */
    JsonArray scoreByDay(JsonObject u) {
        JsonArray out = new JsonArray();
        long dayMs = 24L * 3600 * 1000;
        for (int d = 6; d >= 0; d--) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - d * dayMs));
            int later = 0;
            for (JsonObject h : all("scores")) {
                if (s(h, "uid").equals(s(u, "id")) && s(h, "time").substring(0, 10).compareTo(day) > 0) {
                    later += ("1".equals(s(h, "type")) ? 1 : -1) * i(h, "num");
                }
            }
            out.add(obj("day", day, "integral", String.valueOf(i(u, "integral") - later)));
        }
        return out;
    }

    /** Posts a notice or reply message into a user's message box. */
    void message(String uid, String kind, String type, String title, String content, String fromUid, String tid) {
        add("messages", obj("uid", uid, "kind", kind, "type", type, "title", title, "content", content, "time", now(),
                "is_read", "0", "from_uid", fromUid, "tid", tid));
    }

    // ---------------- likes, collections and other marks ----------------

    /** Marks are strings such as "k:3:1" (knowledge 3 liked by user 1) in the named array. */
    boolean has(String set, String mark) {
        return a(set).contains(new JsonPrimitive(mark));
    }

    /** Turns the mark on or off; returns whether it is on now. */
    boolean toggle(String set, String mark) {
        JsonPrimitive p = new JsonPrimitive(mark);
        if (a(set).remove(p)) {
            return false;
        }
        a(set).add(p);
        return true;
    }

    int count(String set, String prefix) {
        int n = 0;
        for (JsonElement e : a(set)) {
            if (e.getAsString().startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    String flag(String set, String mark) {
        return has(set, mark) ? "1" : "0";
    }

    // ---------------- web pages ----------------

    /** The HTML of /page/<name>: "k/<id>" knowledge, "post/<id>" forum post, "doc/<key>" documents of seed.json. */
    String page(String name) {
        String[] p = (name + "/").split("/", -1);
        JsonObject o = "k".equals(p[0]) ? find("knowledge", p[1]) : "post".equals(p[0]) ? find("posts", p[1])
                : "doc".equals(p[0]) ? db.getAsJsonObject("docs").getAsJsonObject(p[1]) : null;
        String title = o == null ? "页面不存在" : s(o, "title");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                + "</h3><p>" + esc(s(o, "body") + s(o, "content")).replace("\n", "</p><p>") + "</p>");
        if (o != null && o.has("images")) {
            for (JsonElement img : o.getAsJsonArray("images")) {
                html.append("<img style=\"max-width:100%\" src=\"").append(esc(img.getAsString())).append("\">");
            }
        }
        return html.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------- JSON helpers ----------------

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** A field as text, "" when absent. */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v ? "1" : "0"); // flags are "1" / "0"
        }
        return GSON.toJsonTree(v);
    }

    /** {k1: v1, k2: v2, ...} */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets the fields k1: v1, k2: v2, ... of o and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], el(kv[k + 1]));
        }
        return o;
    }

    /** A copy of the given fields, "" for those absent. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src.has(k) ? src.get(k).deepCopy() : new JsonPrimitive(""));
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** The 1-based page of the list. */
    static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    /** Sorts newest first by the text field (times "yyyy-MM-dd HH:mm", then by id). */
    static void newest(List<JsonObject> list, String timeKey) {
        list.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).thenComparing(o -> i(o, "id")).reversed());
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String id : commaList.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }
}
