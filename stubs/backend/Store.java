// Stand-in of the app's backend server: its in-memory state, loaded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's state: named lists of JSON objects (field names are the app's JSON keys; keys that
 * start with "$" are internal and never sent), the seed's single objects (config, android_update,
 * grading), the SMS codes by phone and the stored files by host path. Tests read and seed the
 * state through it; the server holds its lock (synchronized on the Store) while it answers, so a
 * test that changes several things at once may do so inside synchronized (store).
 *
 * Lists: members, babies, messages, credits, checkins, equipment, addresses, devices, favourites,
 * practices, sittings, gradings, review_books, participants, likes, tasks, and from the seed:
 * banners, daily_practices, ads, slideshows, news, videos, poem_columns, poems, lecture_rooms,
 * flashes, events, activities, halls, texts, richtexts, welcomes, dynamic_configs, trainings,
 * copybooks, courses, lessons, codes (scannable codes), activation_codes.
 */
public final class Store {

    /** A stored file. */
    public static final class Media {
        public final String type;
        public final byte[] bytes;

        public Media(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern WHEN = Pattern.compile("^@([+-]?\\d+)([dhm])$");

    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final Map<String, JsonObject> singles = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private int nextId = 10001;

    Store() {
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        int now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement value = times(e.getValue(), now);
            if (value.isJsonArray()) {
                List<JsonObject> list = list(e.getKey());
                int i = 0;
                for (JsonElement x : value.getAsJsonArray()) {
                    JsonObject o = x.getAsJsonObject();
                    // Seeded rows without a time are spread over the last hours, newest first.
                    if (!o.has("created_at")) o.addProperty("created_at", now - 3600 * (++i));
                    stamp(e.getKey(), o);
                    list.add(o);
                }
            } else {
                singles.put(e.getKey(), value.getAsJsonObject());
            }
        }
        for (JsonObject m : list("members")) merged(memberDefaults(), m);
        for (JsonObject b : list("babies")) merged(babyDefaults(Server.str(b, "member_id")), b);
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("backend seed.json not found (class path backend/seed.json or -Dbackend.seed)", e);
        }
    }

    /** "@-3d", "@2h", "@-30m" in the seed are times relative to the start, in epoch seconds. */
    private static JsonElement times(JsonElement e, int now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(times(en.getValue(), now));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, times(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = WHEN.matcher(e.getAsString());
            if (m.matches()) {
                int unit = m.group(2).equals("d") ? 86400 : m.group(2).equals("h") ? 3600 : 60;
                return new JsonPrimitive(now + Integer.parseInt(m.group(1)) * unit);
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- generic

    /** The live list of that name (created empty when new). */
    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single object of the seed: config, android_update, grading. */
    public synchronized JsonObject single(String name) {
        return singles.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The object of that list whose object_id is id, or null. */
    public synchronized JsonObject find(String name, String id) {
        if (id == null) return null;
        for (JsonObject o : list(name)) {
            if (id.equals(Server.str(o, "object_id"))) return o;
        }
        return null;
    }

    /** The objects of that list whose field key equals value. */
    public synchronized List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list(name)) {
            String v = Server.str(o, key);
            if (v != null && v.equals(value)) result.add(o);
        }
        return result;
    }

    /** Adds o at the front of the list (lists are newest first), filling object_id and times. */
    public synchronized JsonObject add(String name, JsonObject o) {
        if (!o.has("created_at")) o.addProperty("created_at", now());
        stamp(name, o);
        list(name).add(0, o);
        return o;
    }

    public synchronized boolean remove(String name, JsonObject o) {
        return list(name).remove(o);
    }

    private void stamp(String name, JsonObject o) {
        if (Server.blank(Server.str(o, "object_id"))) o.addProperty("object_id", newId());
        if (!o.has("updated_at")) o.addProperty("updated_at", o.get("created_at").getAsInt());
        if (!o.has("enabled")) o.addProperty("enabled", true);
        if (!o.has("resource_uri")) {
            o.addProperty("resource_uri", Server.API + name + "/" + Server.str(o, "object_id") + "/");
        }
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String random(int hexDigits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hexDigits; i++) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    // ---------------------------------------------------------------- members

    /** The fields of a new member (seeded members get the ones they lack). */
    private JsonObject memberDefaults() {
        int now = now();
        return Server.obj("username", "bv" + random(10), "api_key", random(40), "phone", "",
                "nickname", "", "headshot", "", "gender", "0", "birthday", 0, "region", "", "school", "",
                "grade", "", "email", "", "first_name", "", "last_name", "", "credit", 0,
                "grade_copybook", Server.num(single("grading"), "free_copybook"), "save_copybook", 0,
                "medal", "-1", "is_active", true, "is_staff", false, "is_superuser", false,
                "is_wechat_binding", false, "is_lecture_available", false, "is_paying_user", false,
                "watch", false, "tried_time", "30", "volume", "2", "date_joined", now, "last_login", now);
    }

    /** The fields of a new baby. */
    private static JsonObject babyDefaults(String memberId) {
        return Server.obj("member_id", memberId, "nickname", "", "headshot", "", "gender", "0", "birthday", 0,
                "region", "", "school", "", "grade", "", "credit", 0, "medal", "-1", "tried_time", "30", "volume", "2");
    }

    private static JsonObject merged(JsonObject defaults, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** Creates a member (random username and api_key) with its baby and the welcome messages. */
    public synchronized JsonObject createMember(String phone) {
        JsonObject m = memberDefaults();
        m.addProperty("phone", phone);
        add("members", m);
        add("babies", babyDefaults(Server.str(m, "object_id")));
        List<JsonObject> templates = new ArrayList<>(list("welcome_messages"));
        java.util.Collections.reverse(templates); // added newest first, so the first template ends on top
        for (JsonObject template : templates) {
            JsonObject msg = Server.obj("member_id", Server.str(m, "object_id"), "title", Server.str(template, "title"),
                    "content", Server.str(template, "content"), "isRead", false);
            add("messages", msg);
        }
        return m;
    }

    public synchronized JsonObject memberByPhone(String phone) {
        List<JsonObject> found = where("members", "phone", phone);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject member(String objectId) {
        return find("members", objectId);
    }

    /** The member named by an "apikey username:api_key" header, or null. */
    public synchronized JsonObject memberByAuthorization(String header) {
        if (header == null) return null;
        Matcher m = Pattern.compile("^\\s*apikey\\s+([^:\\s]+):(\\S+)\\s*$", Pattern.CASE_INSENSITIVE).matcher(header);
        if (!m.matches()) return null;
        for (JsonObject o : where("members", "username", m.group(1))) {
            if (m.group(2).equals(Server.str(o, "api_key"))) return o;
        }
        return null;
    }

    /** The header value that authorizes as this member. */
    public static String authorization(JsonObject member) {
        return "apikey " + Server.str(member, "username") + ":" + Server.str(member, "api_key");
    }

    /** The baby of a member (made when missing). */
    public synchronized JsonObject baby(JsonObject member) {
        String id = Server.str(member, "object_id");
        List<JsonObject> found = where("babies", "member_id", id);
        return found.isEmpty() ? add("babies", babyDefaults(id)) : found.get(0);
    }

    /** The SMS code last sent to phone, or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    public synchronized void setCode(String phone, String code) {
        if (code == null) codes.remove(phone);
        else codes.put(phone, code);
    }

    /** Adds delta credit to owner (a member or a baby) and records it in the member's credit list. */
    public synchronized JsonObject addCredit(JsonObject member, JsonObject owner, int delta, String content) {
        int balance = Server.num(owner, "credit") + delta;
        owner.addProperty("credit", balance);
        return add("credits", Server.obj("member_id", Server.str(member, "object_id"),
                "owner_id", Server.str(owner, "object_id"), "content", content,
                "time", LocalDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "num", String.valueOf(balance), "change_num", Math.abs(delta),
                "change_type", delta >= 0 ? "0" : "1", "cover", Server.str(owner, "headshot", "")));
    }

    // ---------------------------------------------------------------- files

    /** The file at a host path or URL ("/media/..."); seeded media are made on first use. */
    public synchronized Media media(String pathOrUrl) {
        if (pathOrUrl == null) return null;
        String path = Server.hostPath(pathOrUrl, "\u0000");
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        Media m = media.get(path);
        if (m == null && path.startsWith("/media/seed/")) {
            m = MediaMaker.make(path);
            if (m != null) media.put(path, m);
        }
        return m;
    }

    /** Stores bytes as /media/<folder>/<name> and returns that host path. */
    public synchronized String putMedia(String folder, String name, String type, byte[] bytes) {
        String path = "/media/" + folder + "/" + name;
        media.put(path, new Media(type, bytes));
        return path;
    }
}
