// Stand-in of the app's backend server: uploads and grading, practices and their analyses,
// sittings, rankings and the star halls with their likes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Accounts.id;
import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.blank;
import static backend.Server.bool;
import static backend.Server.dbl;
import static backend.Server.num;
import static backend.Server.obj;
import static backend.Server.page;
import static backend.Server.round1;
import static backend.Server.str;

final class Practices {

    private Practices() {
    }

    static void register(Server s) {
        s.route("POST", "/upload/practice/", Practices::upload);
        s.route("POST", "grade/", r -> obj("score", grade(r, "grade").score));
        s.route("POST", "square-grade/", Practices::squareGrade);
        s.route("POST", "newgrade/", Practices::newGrade);
        s.route("GET", "score/{}/", Practices::score2);
        s.route("POST", "practice/", Practices::postPractice);
        s.route("GET", "practice/{}/", r -> practiceView(r, practice(r, r.arg(0))));
        s.route("PUT", "practice/{}/", Practices::putPractice);
        s.route("GET", "practicesitting/{}/", r -> {
            JsonObject sitting = r.store().find("sittings", r.arg(0));
            if (sitting == null) throw new Fail(404, "坐姿记录不存在");
            JsonObject v = sitting.deepCopy();
            v.addProperty("sitting_rank", num(sitting, "sitting_rank"));
            return v;
        });
        s.route("GET", "practice_history/", r -> page(r, r.store().list("practices"), p -> roundView(r.store(), p)));
        s.route("GET", "analyze/practice/", Practices::analyzePractice);
        s.route("GET", "analyze/sitting/", Practices::analyzeSitting);
        s.route("GET", "analyze/index/", Practices::index);
        s.route("POST", "review_book/", r -> {
            JsonObject body = r.json();
            if (body.size() == 0) throw new Fail(400, "请选择要加入复习本的字");
            JsonObject entry = body.deepCopy();
            entry.remove("object_id");
            entry.addProperty("member_id", id(r.member));
            r.store().add("review_books", entry);
            return null;
        });
        s.route("GET", "rank/score/", Practices::rankScore);
        s.route("GET", "hall/", r -> page(r, r.store().list("halls"), null));
        s.route("GET", "star/{}/", Practices::star);
        s.route("POST", "like/{}/", r -> like(r, true));
        s.route("POST", "unlike/{}/", r -> like(r, false));
    }

    // ---------------------------------------------------------------- upload and grading

    private static JsonObject upload(Req r) {
        Server.Part part = r.parts().get("imgFile");
        if (part == null || part.bytes.length == 0) throw new Fail(400, "请选择要上传的图片");
        String ext = MediaMaker.pictureExtension(part.bytes);
        if (ext == null) throw new Fail(400, "只能上传图片");
        String path = r.store().putMedia("upload", r.store().newId() + "." + ext, MediaMaker.type("x." + ext), part.bytes);
        r.store().add("uploads", obj("member_id", id(r.member), "url", path));
        return obj("url", path);
    }

    /** The characters to grade: the posted words (or the seed's default words), one per row. */
    static List<String> words(Store store, String words) {
        if (blank(words)) words = str(store.single("grading"), "default_words", "");
        List<String> result = new ArrayList<>();
        for (char c : words.toCharArray()) {
            if (Character.isLetterOrDigit(c)) result.add(String.valueOf(c));
        }
        return result;
    }

    /** Grades the picture of an Image body ({url, words}) and records the grading. */
    private static Grader.Result grade(Req r, String kind) {
        return grade(r, kind, str(r.json(), "url"), str(r.json(), "words"));
    }

    private static Grader.Result grade(Req r, String kind, String url, String words) {
        if (blank(url)) throw new Fail(400, "请先上传图片");
        Store.Media media = r.store().media(url);
        if (media == null) throw new Fail(400, "图片不存在，请重新上传");
        Grader.Result result = Grader.grade(media.bytes, words(r.store(), words));
        String key = digest(media.bytes);
        result.key = key;
        for (int w = 0; w < result.words.size(); w++) {
            List<Grader.Cell> cells = result.words.get(w).cells;
            for (int c = 0; c < cells.size(); c++) {
                String name = key + "-" + w + "-" + c + ".png";
                if (r.store().media("/media/grade/" + name) == null) r.store().putMedia("grade", name, "image/png", cells.get(c).png);
            }
        }
        r.store().add("gradings", obj("member_id", id(r.member), "kind", kind, "url", Server.hostPath(url, r.base),
                "score", result.score));
        return result;
    }

    private static String cellUrl(Grader.Result result, int word, int cell) {
        return "/media/grade/" + result.key + "-" + word + "-" + cell + ".png";
    }

    private static JsonObject squareGrade(Req r) {
        Grader.Result result = grade(r, "square");
        JsonArray objects = new JsonArray();
        for (int w = 0; w < result.words.size(); w++) {
            Grader.Word word = result.words.get(w);
            if (word.blank) continue;
            JsonArray results = new JsonArray();
            for (int c = 0; c < word.cells.size(); c++) {
                Grader.Cell cell = word.cells.get(c);
                if (!cell.blank) results.add(obj("sift_score", Math.round(cell.score * 10) / 1000.0, "url", cellUrl(result, w, c)));
            }
            objects.add(obj("word", word.word, "results", results));
        }
        return obj("score", result.score, "objects", objects);
    }

    /** Score lists of a graded page: every word (sw_list), the best three and the worst three. */
    private static void scoreLists(Req r, JsonObject practice, Grader.Result result) {
        List<JsonObject> all = new ArrayList<>();
        for (int w = 0; w < result.words.size(); w++) {
            Grader.Word word = result.words.get(w);
            int best = 0;
            for (int c = 0; c < word.cells.size(); c++) {
                if (word.cells.get(c).score > word.cells.get(best).score) best = c;
            }
            all.add(obj("word", word.word, "score", word.score, "img", cellUrl(result, w, best)));
        }
        List<JsonObject> sorted = new ArrayList<>(all);
        sorted.sort(Comparator.comparingDouble((JsonObject o) -> -dbl(o, "score")));
        int n = Math.min(3, (sorted.size() + 1) / 2);
        JsonArray sw = new JsonArray(), best = new JsonArray(), worst = new JsonArray();
        for (JsonObject o : all) sw.add(o);
        for (int i = 0; i < n; i++) best.add(sorted.get(i).deepCopy());
        for (int i = sorted.size() - 1; i >= Math.max(n, sorted.size() - 3); i--) worst.add(sorted.get(i).deepCopy());
        practice.addProperty("score", result.score);
        practice.add("sw_list", sw);
        practice.add("best_list", best);
        practice.add("worst_list", worst);
    }

    /** newgrade/: a practice (not saved yet) with the score and the score lists of the picture. */
    private static JsonObject newGrade(Req r) {
        Grader.Result result = grade(r, "practice");
        JsonObject p = obj("pic_url", Server.hostPath(str(r.json(), "url"), r.base),
                "copybookpage", obj("font", "楷书", "words", String.join("", words(r.store(), str(r.json(), "words")))),
                "member", Accounts.memberView(r.store(), r.member, false));
        scoreLists(r, p, result);
        return p;
    }

    /** score/{score}/: how a score stands: exceed = % of all gradings below it, target = points to 90. */
    private static JsonObject score2(Req r) {
        double score;
        try {
            score = Double.parseDouble(r.arg(0));
        } catch (NumberFormatException e) {
            throw new Fail(400, "分数格式不正确");
        }
        if (Double.isNaN(score) || score < 0 || score > 100) throw new Fail(400, "分数格式不正确");
        List<JsonObject> all = r.store().list("gradings");
        int below = 0;
        for (JsonObject g : all) if (dbl(g, "score") < score) below++;
        List<JsonObject> mine = r.store().where("gradings", "member_id", id(r.member));
        int target = (int) Math.max(0, Math.ceil(num(r.store().single("grading"), "target") - score));
        return obj("exceed", all.isEmpty() ? 0.0 : round1(below * 100.0 / all.size()), "target", target,
                "try_num", mine.size(), "img", mine.isEmpty() ? "/media/seed/logo-200x200.png" : str(mine.get(0), "url"));
    }

    static String digest(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.substring(0, 16);
        } catch (Exception e) {
            return Integer.toHexString(java.util.Arrays.hashCode(bytes));
        }
    }

    // ---------------------------------------------------------------- practices

    static JsonObject practice(Req r, String objectId) {
        JsonObject p = r.store().find("practices", objectId);
        if (p == null) throw new Fail(404, "练字记录不存在");
        return p;
    }

    /** The member or baby who wrote a practice. */
    static JsonObject owner(Store store, JsonObject p) {
        JsonObject m = store.member(str(p, "member_id"));
        if (m == null) return new JsonObject();
        return "0".equals(str(p, "practice_type")) ? store.baby(m) : m;
    }

    static JsonObject ownerView(Store store, JsonObject p) {
        JsonObject o = owner(store, p);
        return o.has("username") ? Accounts.memberView(store, o, false) : o.deepCopy();
    }

    static String nickname(JsonObject owner, JsonObject p) {
        String n = str(owner, "nickname");
        return blank(n) ? ("0".equals(str(p, "practice_type")) ? "儿童" : "家长") : n;
    }

    static JsonObject practiceView(Req r, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonArray likes = p.has("$likes") ? p.getAsJsonArray("$likes") : new JsonArray();
        v.add("member", ownerView(r.store(), p));
        v.addProperty("is_liked", likes.contains(new com.google.gson.JsonPrimitive(id(r.member))));
        v.addProperty("like_members_num", likes.size());
        v.add("share", Content.share(r.store(), "practice", id(p)));
        return v;
    }

    static JsonObject roundView(Store store, JsonObject p) {
        JsonObject owner = owner(store, p);
        return obj("object_id", id(p), "practice_id", id(p), "member_id", str(p, "member_id"),
                "nickname", nickname(owner, p), "headshot", str(owner, "headshot", ""), "medal", str(owner, "medal", "-1"),
                "region", str(store.member(str(p, "member_id")), "region", ""), "score", dbl(p, "score"),
                "pic_url", str(p, "pic_url"), "practice_type", num(p, "practice_type"), "created_at", num(p, "created_at"));
    }

    private static final List<String> OWN_FIELDS = List.of("self_evaluation", "show_nickname", "show_region",
            "show_headshot_url", "show_gender", "show_age", "shadow_or_blank");

    /** Stores a practice for the caller (the baby's when practice_type is "0"); the score comes from the picture. */
    static JsonObject createPractice(Req r, JsonObject body) {
        String type = str(body, "practice_type", "1");
        if (!type.equals("0") && !type.equals("1")) throw new Fail(400, "练字类型不正确");
        String pic = str(body, "pic_url");
        if (blank(pic)) throw new Fail(400, "缺少练字图片");
        if (num(r.member, "save_copybook") >= num(r.member, "grade_copybook")) throw new Fail(400, "评测次数已用完");
        JsonObject p = obj("member_id", id(r.member), "practice_type", type, "pic_url", pic, "$likes", new JsonArray());
        for (String f : OWN_FIELDS) if (body.has(f) && !body.get(f).isJsonNull()) p.add(f, body.get(f));
        if (!blank(str(body, "event_id"))) p.addProperty("event_id", str(body, "event_id"));
        JsonObject page = body.has("copybookpage") && body.get("copybookpage").isJsonObject() ? body.getAsJsonObject("copybookpage") : new JsonObject();
        Store.Media media = r.store().media(pic);
        if (media != null) {
            scoreLists(r, p, grade(r, "practice", pic, str(page, "words")));
        } else {
            for (String f : List.of("score", "sw_list", "best_list", "worst_list")) if (body.has(f)) p.add(f, body.get(f));
        }
        p.add("copybookpage", obj("font", str(page, "font", "楷书"), "words", str(page, "words", String.join("", words(r.store(), null)))));
        r.store().add("practices", p);
        r.member.addProperty("save_copybook", num(r.member, "save_copybook") + 1);
        JsonObject owner = owner(r.store(), p);
        r.store().addCredit(r.member, owner, 5, "保存练字记录");
        double score = dbl(p, "score");
        int medal = score >= 90 ? 2 : score >= 80 ? 1 : score >= 70 ? 0 : -1;
        if (medal > num(owner, "medal")) owner.addProperty("medal", String.valueOf(medal));
        return p;
    }

    private static JsonObject postPractice(Req r) {
        JsonObject body = r.json();
        JsonObject existing = r.store().find("practices", str(body, "object_id"));
        if (existing != null) {
            if (!id(r.member).equals(str(existing, "member_id"))) throw new Fail(403, "不能保存他人的练字记录");
            for (String f : OWN_FIELDS) if (body.has(f) && !body.get(f).isJsonNull()) existing.add(f, body.get(f));
            return practiceView(r, existing);
        }
        return practiceView(r, createPractice(r, body));
    }

    private static JsonObject putPractice(Req r) {
        JsonObject p = practice(r, r.arg(0));
        JsonObject body = r.json();
        boolean mine = id(r.member).equals(str(p, "member_id"));
        for (String f : OWN_FIELDS) {
            if (body.has(f) && !mine) throw new Fail(403, "只能修改自己的练字记录");
            if (body.has(f) && !body.get(f).isJsonNull()) p.add(f, body.get(f));
        }
        if (body.has("is_liked")) {
            if (!p.has("$likes")) p.add("$likes", new JsonArray());
            JsonArray likes = p.getAsJsonArray("$likes");
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(id(r.member));
            likes.remove(me);
            if (bool(body, "is_liked")) likes.add(me);
        }
        p.addProperty("updated_at", Store.now());
        return practiceView(r, p);
    }

    // ---------------------------------------------------------------- analyses

    /** The month of ?month= ("2024-05", "2024-5", "202405", "2024年5月"; absent = this month). */
    static YearMonth month(Req r) {
        String m = r.q("month");
        if (m == null) return YearMonth.now(ZoneId.systemDefault());
        Matcher x = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(m);
        if (!x.find()) throw new Fail(400, "月份格式不正确");
        int month = Integer.parseInt(x.group(2));
        if (month < 1 || month > 12) throw new Fail(400, "月份格式不正确");
        return YearMonth.of(Integer.parseInt(x.group(1)), month);
    }

    static boolean inMonth(JsonObject o, YearMonth month) {
        return YearMonth.from(Accounts.day(num(o, "created_at"))).equals(month);
    }

    private static JsonObject analyzePractice(Req r) {
        YearMonth month = month(r);
        String type = r.q("type") == null ? "1" : r.q("type");
        JsonArray practices = new JsonArray();
        for (JsonObject p : r.store().where("practices", "member_id", id(r.member))) {
            if (type.equals(str(p, "practice_type")) && inMonth(p, month)) {
                practices.add(obj("object_id", id(p), "practice_id", id(p), "score", dbl(p, "score"),
                        "day", Accounts.day(num(p, "created_at")).getDayOfMonth(), "created_at", num(p, "created_at")));
            }
        }
        return obj("practices", practices);
    }

    private static JsonObject analyzeSitting(Req r) {
        YearMonth month = month(r);
        JsonArray sittings = new JsonArray();
        for (JsonObject s : r.store().where("sittings", "member_id", id(r.member))) {
            if (inMonth(s, month)) sittings.add(sittingView(s));
        }
        return obj("sittings", sittings);
    }

    static JsonObject sittingView(JsonObject s) {
        return obj("object_id", id(s), "practice_sitting_id", id(s), "score", dbl(s, "score"),
                "day", Accounts.day(num(s, "created_at")).getDayOfMonth(), "sitting_rank", str(s, "sitting_rank", "-1"),
                "created_at", num(s, "created_at"));
    }

    private static JsonObject index(Req r) {
        JsonObject baby = r.store().baby(r.member);
        JsonObject child = null, adult = null;
        for (JsonObject p : r.store().where("practices", "member_id", id(r.member))) {
            if ("0".equals(str(p, "practice_type"))) {
                if (child == null) child = p;
            } else if (adult == null) {
                adult = p;
            }
        }
        List<JsonObject> sittings = r.store().where("sittings", "member_id", id(r.member));
        JsonArray rounds = new JsonArray();
        List<JsonObject> all = r.store().list("practices");
        for (int i = 0; i < Math.min(5, all.size()); i++) rounds.add(roundView(r.store(), all.get(i)));
        return obj("nickname", str(r.member, "nickname", ""), "headshot", str(r.member, "headshot", ""),
                "baby_nickname", str(baby, "nickname", ""), "baby_headshot", str(baby, "headshot", ""),
                "adult_date", adult == null ? 0 : num(adult, "created_at"), "adult_score", adult == null ? 0.0 : dbl(adult, "score"),
                "child_date", child == null ? 0 : num(child, "created_at"), "child_score", child == null ? 0.0 : dbl(child, "score"),
                "created_at", sittings.isEmpty() ? 0 : num(sittings.get(0), "created_at"),
                "sitting_rank", sittings.isEmpty() ? "-1" : str(sittings.get(0), "sitting_rank", "-1"),
                "practice_round", rounds);
    }

    /** rank/score/: the three best practices. */
    private static JsonObject rankScore(Req r) {
        List<JsonObject> sorted = new ArrayList<>(r.store().list("practices"));
        sorted.sort(Comparator.comparingDouble((JsonObject p) -> -dbl(p, "score")));
        List<JsonObject> top = new ArrayList<>();
        for (int i = 0; i < Math.min(3, sorted.size()); i++) {
            JsonObject p = sorted.get(i), owner = owner(r.store(), p);
            top.add(obj("object_id", id(p), "practice_id", id(p), "nickname", nickname(owner, p),
                    "headshot_url", str(owner, "headshot", ""), "ranking", String.valueOf(i + 1), "score", dbl(p, "score")));
        }
        return page(r, top, null);
    }

    // ---------------------------------------------------------------- stars

    /** The endpoint of like/unlike for each star type (as the app's StarType). */
    static final Map<String, String> STAR_ENDPOINTS = new LinkedHashMap<>();

    static {
        STAR_ENDPOINTS.put("child_best", "practice");
        STAR_ENDPOINTS.put("adult_best", "practice");
        STAR_ENDPOINTS.put("child_longest", "child");
        STAR_ENDPOINTS.put("adult_longest", "adult");
        STAR_ENDPOINTS.put("child_sitting", "sitting");
    }

    /** The ranked entries of a star type, one per member, from the practices and sittings. */
    static List<JsonObject> starEntries(Req r, String type) {
        Map<String, JsonObject> byMember = new HashMap<>();
        boolean child = type.startsWith("child");
        if (type.endsWith("_best") || type.equals("adult_longest")) {
            for (JsonObject p : r.store().list("practices")) {
                if (child != "0".equals(str(p, "practice_type"))) continue;
                String m = str(p, "member_id");
                JsonObject e = byMember.get(m);
                if (type.equals("adult_longest")) {
                    if (e == null) byMember.put(m, e = entry(r, type, p));
                    e.addProperty("practice_count", num(e, "practice_count") + 1);
                    e.addProperty("$metric", num(e, "practice_count"));
                } else if (e == null || dbl(p, "score") > dbl(e, "score")) {
                    e = entry(r, type, p);
                    e.addProperty("practice_id", id(p));
                    e.addProperty("score", dbl(p, "score"));
                    e.addProperty("$metric", dbl(p, "score"));
                    byMember.put(m, e);
                }
            }
        } else {
            for (JsonObject s : r.store().list("sittings")) {
                String m = str(s, "member_id");
                JsonObject e = byMember.get(m);
                if (type.equals("child_longest")) {
                    if (e == null) byMember.put(m, e = entry(r, type, s));
                    e.addProperty("practice_time", num(e, "practice_time") + num(s, "practice_time"));
                    e.addProperty("$metric", num(e, "practice_time"));
                } else if (e == null || dbl(s, "score") > dbl(e, "score")) {
                    e = entry(r, type, s);
                    e.addProperty("sitting_id", id(s));
                    e.addProperty("score", dbl(s, "score"));
                    e.addProperty("$metric", dbl(s, "score"));
                    byMember.put(m, e);
                }
            }
        }
        List<JsonObject> entries = new ArrayList<>(byMember.values());
        entries.sort(Comparator.comparingDouble((JsonObject e) -> -dbl(e, "$metric")).thenComparing(e -> str(e, "member_id")));
        for (int i = 0; i < entries.size(); i++) entries.get(i).addProperty("ranking", i + 1);
        return entries;
    }

    private static JsonObject entry(Req r, String type, JsonObject row) {
        JsonObject member = r.store().member(str(row, "member_id"));
        if (member == null) member = new JsonObject();
        JsonObject baby = r.store().baby(member);
        JsonObject who = type.startsWith("child") ? baby : member;
        int likes = 0;
        boolean liked = false;
        for (JsonObject l : r.store().where("likes", "member_id", id(member))) {
            if (!type.equals(str(l, "star_type"))) continue;
            likes++;
            liked |= id(r.member).equals(str(l, "by"));
        }
        String nickname = str(who, "nickname");
        return obj("star_type", type, "member_id", id(member), "baby_id", id(baby),
                "nickname", blank(nickname) ? (who == baby ? "儿童" : "家长") : nickname,
                "headshot", str(who, "headshot", ""), "medal", str(who, "medal", "-1"), "score", 0.0,
                "practice_time", 0, "practice_count", 0, "like_count", likes, "is_liked", liked, "ranking", 0);
    }

    private static JsonObject star(Req r) {
        String type = r.arg(0);
        if (!STAR_ENDPOINTS.containsKey(type)) throw new Fail(404, "榜单不存在");
        List<JsonObject> entries = starEntries(r, type);
        JsonObject mine = null;
        JsonArray rank = new JsonArray();
        for (JsonObject e : entries) {
            if (id(r.member).equals(str(e, "member_id"))) mine = e;
            if (rank.size() < 20) rank.add(e);
        }
        if (mine == null) {
            JsonObject fake = obj("member_id", id(r.member));
            mine = entry(r, type, fake);
            mine.addProperty("ranking", -1);
        }
        JsonObject share = Content.share(r.store(), "star", null);
        share.addProperty("url", "/share/star/" + type + "/");
        for (JsonObject hall : r.store().where("halls", "endpoint", type)) share.addProperty("title", str(hall, "title"));
        return obj("star_type", type, "user_info", mine, "rank_list", rank, "share", share);
    }

    /** like/unlike/{endpoint}/ with a Star.UserInfo: the caller likes (or no longer) that member's entry. */
    private static JsonObject like(Req r, boolean like) {
        JsonObject info = r.json();
        String type = str(info, "star_type"), memberId = str(info, "member_id");
        if (type == null || !STAR_ENDPOINTS.containsKey(type) || !STAR_ENDPOINTS.get(type).equals(r.arg(0))) {
            throw new Fail(400, "点赞类型不正确");
        }
        if (r.store().member(memberId) == null) throw new Fail(404, "用户不存在");
        JsonObject existing = null;
        for (JsonObject l : r.store().where("likes", "member_id", memberId)) {
            if (type.equals(str(l, "star_type")) && id(r.member).equals(str(l, "by"))) existing = l;
        }
        if (like && existing == null) r.store().add("likes", obj("star_type", type, "member_id", memberId, "by", id(r.member)));
        if (!like && existing != null) r.store().remove("likes", existing);
        return null;
    }
}
