// Stand-in of the app's backend server: the seeded content (banners, information, favourites,
// poems, lecture rooms, flashes, texts, trainings, copybooks) and the small tools (pinyin, scanned
// codes, sharing).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.Accounts.id;
import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.blank;
import static backend.Server.bool;
import static backend.Server.obj;
import static backend.Server.page;
import static backend.Server.str;

final class Content {

    private Content() {
    }

    static void register(Server s) {
        s.route("GET", "banner/", r -> list(r, "banners", o -> matches(r, o, "type")));
        s.route("GET", "welcome/", r -> list(r, "welcomes", o -> matches(r, o, "type")));
        s.route("GET", "dynamicconfig/", r -> list(r, "dynamic_configs", o -> matches(r, o, "key")));
        s.route("GET", "richtext/", r -> list(r, "richtexts", o -> matches(r, o, "key")));
        s.route("GET", "text/{}/", r -> {
            for (JsonObject t : r.store().where("texts", "name", r.arg(0))) return t.deepCopy();
            throw new Fail(404, "内容不存在");
        });
        s.route("GET", "android_update/latest/", r -> r.store().single("android_update").deepCopy());
        s.route("GET", "daily_practice/", r -> list(r, "daily_practices", o -> true));
        s.route("GET", "ad/", r -> list(r, "ads", o -> matches(r, o, "display")));
        s.route("GET", "slideshow/", r -> list(r, "slideshows", o -> true));
        s.route("GET", "news/", r -> page(r, r.store().list("news"), o -> favItem(r, o)));
        s.route("GET", "video/", r -> page(r, r.store().list("videos"), o -> favItem(r, o)));
        s.route("GET", "newsfav/", r -> page(r, r.store().where("favourites", "member_id", id(r.member)), o -> favView(r, o)));
        s.route("POST", "newsfav/", Content::addFav);
        s.route("POST", "newsfav/clean/", r -> {
            r.store().list("favourites").removeIf(f -> id(r.member).equals(str(f, "member_id")));
            return null;
        });
        s.route("DELETE", "newsfav/{}/", r -> {
            String x = r.arg(0);
            r.store().list("favourites").removeIf(f -> id(r.member).equals(str(f, "member_id"))
                    && (x.equals(id(f)) || x.equals(str(f, "fav_id"))));
            return null;
        });
        s.route("GET", "poem_column/", r -> {
            List<JsonObject> columns = filter(r.store().list("poem_columns"), o -> matches(r, o, "is_excellent"));
            return page(r, columns, c -> {
                JsonObject v = c.deepCopy();
                JsonArray excellent = new JsonArray();
                for (JsonObject p : r.store().where("poems", "column_id", id(c))) {
                    if (bool(p, "is_excellent")) excellent.add(poemView(r, p));
                }
                v.add("excellent_poems", excellent);
                return v;
            });
        });
        s.route("GET", "poem/", r -> {
            String keyword = r.q("keyword"), column = r.q("column");
            List<JsonObject> poems = filter(r.store().list("poems"), p -> (column == null || column.equals(str(p, "column_id")))
                    && (keyword == null || contains(p, keyword, "title", "author") || contains(column(r, p), keyword, "title")));
            return page(r, poems, p -> poemView(r, p));
        });
        s.route("GET", "lecture_room/", r -> list(r, "lecture_rooms", o -> matches(r, o, "is_excellent")));
        s.route("GET", "flash/", r -> list(r, "flashes", o -> matches(r, o, "show_home")));
        s.route("GET", "listeningreadingtraining/", r -> list(r, "trainings", o -> true));
        s.route("GET", "course/{}/", r -> {
            JsonObject course = r.store().find("courses", r.arg(0));
            if (course == null) throw new Fail(404, "课程不存在");
            JsonObject v = course.deepCopy();
            JsonObject copybook = r.store().find("copybooks", str(course, "copybook_id"));
            if (copybook != null) v.add("copybook", copybook.deepCopy());
            return v;
        });
        s.route("GET", "lession/{}/", r -> {
            JsonObject lesson = r.store().find("lessons", r.arg(0));
            if (lesson == null) throw new Fail(404, "课程不存在");
            return lesson.deepCopy();
        });
        s.route("POST", "word_pinyin/", Content::wordPinyin);
        s.route("POST", "tool/resolve_url/", Content::resolveUrl);
        s.route("POST", "share/{}/", r -> share(r.store(), r.arg(0), str(r.json(), "object_id")));
        s.route("GET", "sharepicture/", r -> obj("img", "/media/seed/invite-" + id(r.member) + "-600x900.png"));
    }

    // ---------------------------------------------------------------- lists

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) result.add(o);
        return result;
    }

    private static JsonObject list(Req r, String name, Predicate<JsonObject> keep) {
        return page(r, filter(r.store().list(name), keep), null);
    }

    /** True when the query has no value for key, or the object's value equals it (True/False as booleans). */
    private static boolean matches(Req r, JsonObject o, String key) {
        String want = r.q(key);
        if (want == null) return true;
        String have = str(o, key);
        if (want.equalsIgnoreCase("true") || want.equalsIgnoreCase("false")) {
            return Boolean.parseBoolean(want) == (have != null && (have.equalsIgnoreCase("true") || have.equals("1")));
        }
        return want.equals(have);
    }

    private static boolean contains(JsonObject o, String keyword, String... keys) {
        if (o == null) return false;
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.contains(keyword.trim())) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- favourites

    private static boolean isFav(Req r, String itemId) {
        for (JsonObject f : r.store().where("favourites", "member_id", id(r.member))) {
            if (itemId != null && itemId.equals(str(f, "fav_id"))) return true;
        }
        return false;
    }

    /** A news item or video with is_fav for the caller. */
    private static JsonObject favItem(Req r, JsonObject item) {
        JsonObject v = item.deepCopy();
        v.addProperty("is_fav", isFav(r, id(item)));
        v.addProperty("fav_id", id(item));
        return v;
    }

    private static JsonObject favView(Req r, JsonObject fav) {
        JsonObject v = fav.deepCopy();
        JsonObject item = v.getAsJsonObject("obj");
        if (item != null) item.addProperty("is_fav", true);
        return v;
    }

    /** Stores a favourite of the posted item (fav_id = the item's id); posting it again changes nothing. */
    private static JsonObject addFav(Req r) {
        JsonObject body = r.json();
        String itemId = str(body, "fav_id", str(body, "object_id"));
        if (blank(itemId)) throw new Fail(400, "收藏的内容不存在");
        for (JsonObject f : r.store().where("favourites", "member_id", id(r.member))) {
            if (itemId.equals(str(f, "fav_id"))) return favView(r, f);
        }
        JsonObject item = r.store().find("news", itemId);
        String type = "0";
        if (item == null) {
            item = r.store().find("videos", itemId);
            if (item != null) type = "1";
        }
        if (item == null) {
            item = body.deepCopy();
            type = str(body, "fav_type", body.has("video_url") ? "1" : "0");
        }
        item = item.deepCopy();
        for (String k : new String[]{"obj", "is_fav", "fav_id"}) item.remove(k);
        item.addProperty("fav_type", type);
        JsonObject fav = obj("member_id", id(r.member), "fav_id", itemId, "fav_type", type,
                "title", str(item, "title", ""), "subtitle", str(item, "subtitle", ""), "cover", str(item, "cover", ""),
                "endpoint", str(item, "endpoint"), "obj", item);
        return favView(r, r.store().add("favourites", fav));
    }

    // ---------------------------------------------------------------- poems

    private static JsonObject column(Req r, JsonObject poem) {
        return r.store().find("poem_columns", str(poem, "column_id"));
    }

    private static JsonObject poemView(Req r, JsonObject poem) {
        JsonObject v = poem.deepCopy();
        JsonObject c = column(r, poem);
        if (c != null) v.add("column", obj("object_id", id(c), "title", str(c, "title"), "cover", str(c, "cover")));
        return v;
    }

    // ---------------------------------------------------------------- tools

    private static final HanyuPinyinOutputFormat PINYIN = new HanyuPinyinOutputFormat();

    static {
        PINYIN.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        PINYIN.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        PINYIN.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
    }

    /** The pinyin (with tone marks) of one character, or "" when it is no Chinese character. */
    static String pinyin(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, PINYIN);
            // pinyin4j writes the third tone with a breve (ă); pinyin uses the caron (ǎ).
            return all == null || all.length == 0 ? "" : all[0].replace('ă', 'ǎ').replace('ĕ', 'ě')
                    .replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
        } catch (Exception e) {
            return "";
        }
    }

    /** {"word": "text"} → WPinyin: word_pinyin maps each character of the text to its pinyin. */
    private static JsonObject wordPinyin(Req r) {
        String text = str(r.json(), "word", str(r.json(), "words"));
        if (text == null) throw new Fail(400, "请提供要注音的文字");
        JsonObject map = new JsonObject();
        for (char c : text.toCharArray()) {
            if (!Character.isWhitespace(c)) map.addProperty(String.valueOf(c), pinyin(c));
        }
        return obj("_status", 0, "_reason", "ok", "word_pinyin", map);
    }

    /**
     * A scanned text → what the app opens (decode_url): a code of the seed's codes list, or a URL of
     * this server (its path); another web address or an app link (britevo://...) is handed back as
     * it is; anything else is refused.
     */
    private static JsonObject resolveUrl(Req r) {
        String url = str(r.json(), "url");
        if (blank(url)) throw new Fail(400, "没有扫描到内容");
        url = url.trim();
        String decoded = null;
        for (JsonObject code : r.store().list("codes")) {
            if (url.equals(str(code, "code"))) decoded = str(code, "path");
        }
        if (decoded == null && url.startsWith("/")) decoded = url.substring(1);
        if (decoded == null && url.matches("(?i)^(https?|britevo)://.*")) {
            String path = Server.hostPath(url, r.base);
            decoded = path.startsWith("/") ? path.substring(1) : url;
        }
        if (decoded == null) throw new Fail(404, "无法识别的二维码");
        return obj("url", url, "decode_url", decoded);
    }

    /** The Share of a bean: its page under /share/<path>/<id>/ with its title and picture. */
    static JsonObject share(Store store, String path, String objectId) {
        JsonObject bean = null;
        if (objectId != null) {
            for (String name : new ArrayList<>(List.of("practices", "news", "videos", "ads", "lecture_rooms", "flashes",
                    "events", "poems", "daily_practices", "courses", "halls", "activities", "slideshows"))) {
                bean = store.find(name, objectId);
                if (bean != null) break;
            }
        }
        String title = bean == null ? null : str(bean, "title", str(bean, "name"));
        String content = bean == null ? null : str(bean, "subtitle", str(bean, "description", str(bean, "theme")));
        if (bean != null && bean.has("practice_type")) {
            title = Practices.nickname(Practices.owner(store, bean), bean) + "的练字作品";
            content = "评分 " + Server.dbl(bean, "score") + " 分，快来看看吧";
        }
        String img = bean == null ? null : str(bean, "cover", str(bean, "pic_url", str(bean, "img")));
        return obj("title", blank(title) ? "小书经·快乐练字" : title,
                "content", blank(content) ? "一起来小书经练字吧" : content,
                "url", "/share/" + path + "/" + (objectId == null ? "" : objectId + "/"),
                "img_url", blank(img) ? "/media/seed/logo-200x200.png" : img);
    }
}
