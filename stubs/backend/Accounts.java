// Stand-in of the app's backend server: sign-in, the member and baby, check-in, credit, messages,
// equipment, addresses, push devices and reward tasks.
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static backend.Server.Fail;
import static backend.Server.Req;
import static backend.Server.blank;
import static backend.Server.bool;
import static backend.Server.num;
import static backend.Server.obj;
import static backend.Server.page;
import static backend.Server.str;

final class Accounts {

    private static final Random CODES = new Random();

    private Accounts() {
    }

    static void register(Server s) {
        s.open("POST", "member/send_code/", Accounts::sendCode);
        s.open("POST", "member/login/", Accounts::login);
        s.open("POST", "wechat/login/", Accounts::wechatLogin);
        s.open("GET", "config/", r -> r.store().single("config").deepCopy());
        s.route("GET", "member/", r -> memberView(r.store(), r.member, true));
        s.route("GET", "baby/", r -> babyView(r.store().baby(r.member)));
        s.route("POST", "member/updateinfo/", r -> {
            updateInfo(r, r.member);
            return memberView(r.store(), r.member, true);
        });
        s.route("POST", "baby/updateinfo/", r -> {
            JsonObject baby = r.store().baby(r.member);
            updateInfo(r, baby);
            return babyView(baby);
        });
        s.route("POST", "member/updateheadshot/", r -> {
            headshot(r, r.member);
            return memberView(r.store(), r.member, true);
        });
        s.route("POST", "baby/updateheadshot/", r -> {
            JsonObject baby = r.store().baby(r.member);
            headshot(r, baby);
            return babyView(baby);
        });
        s.route("POST", "member/binding/", Accounts::binding);
        s.route("POST", "activate/", Accounts::activate);
        s.route("GET", "check_in/", r -> checkInView(checkInRow(r)));
        s.route("POST", "check_in/", Accounts::checkIn);
        s.route("GET", "credit/", r -> page(r, r.store().where("credits", "member_id", id(r.member)), null));
        s.route("GET", "credit/summary/", Accounts::creditSummary);
        s.route("GET", "message/", Accounts::messages);
        s.route("POST", "message/clean/", r -> {
            r.store().list("messages").removeIf(m -> id(r.member).equals(str(m, "member_id")));
            return null;
        });
        s.route("GET", "message/{}/", r -> {
            JsonObject m = own(r, "messages", r.arg(0), "消息不存在");
            m.addProperty("isRead", true);
            return m.deepCopy();
        });
        s.route("DELETE", "message/{}/", r -> {
            JsonObject m = r.store().find("messages", r.arg(0));
            if (m != null && id(r.member).equals(str(m, "member_id"))) r.store().remove("messages", m);
            r.query.remove("offset");
            return messages(r);
        });
        s.route("GET", "equipment/", r -> page(r, r.store().where("equipment", "member_id", id(r.member)), null));
        s.route("POST", "equipment/activate/", Accounts::activateEquipment);
        s.route("POST", "equipment/deactivate/", Accounts::deactivateEquipment);
        s.route("GET", "address/", r -> page(r, r.store().where("addresses", "member_id", id(r.member)), null));
        s.route("POST", "address/", r -> saveAddress(r, new JsonObject()));
        s.route("POST", "address/update/", r -> saveAddress(r, own(r, "addresses", str(r.json(), "object_id"), "地址不存在")));
        s.route("GET", "address/default/", r -> {
            for (JsonObject a : r.store().where("addresses", "member_id", id(r.member))) {
                if (bool(a, "is_default")) return a.deepCopy();
            }
            throw new Fail(404, "还没有默认地址");
        });
        s.route("DELETE", "address/{}/", r -> {
            JsonObject a = r.store().find("addresses", r.arg(0));
            if (a != null && id(r.member).equals(str(a, "member_id"))) {
                r.store().remove("addresses", a);
                List<JsonObject> rest = r.store().where("addresses", "member_id", id(r.member));
                if (bool(a, "is_default") && !rest.isEmpty()) rest.get(0).addProperty("is_default", true);
            }
            return null;
        });
        s.route("POST", "device/", r -> {
            String regId = str(r.json(), "registration_id");
            if (blank(regId)) throw new Fail(400, "缺少推送注册号");
            r.store().list("devices").removeIf(d -> regId.equals(str(d, "registration_id")));
            r.store().add("devices", obj("member_id", id(r.member), "registration_id", regId, "type", str(r.json(), "type", "android")));
            return null;
        });
        s.route("DELETE", "device/", r -> {
            String regId = str(r.json(), "registration_id");
            r.store().list("devices").removeIf(d -> id(r.member).equals(str(d, "member_id"))
                    && (regId == null || regId.equals(str(d, "registration_id"))));
            return null;
        });
        s.route("POST", "taskmanagement/praise/", r -> task(r, "praise", false, 10, "给应用好评"));
        s.route("POST", "taskmanagement/share/", r -> task(r, "share", true, 2, "分享给好友"));
    }

    static String id(JsonObject o) {
        return str(o, "object_id");
    }

    /** The member as the app sees it; only the member itself sees its api_key and phone. */
    static JsonObject memberView(Store store, JsonObject m, boolean self) {
        JsonObject v = m.deepCopy();
        if (!self) {
            v.remove("api_key");
            v.remove("phone");
        }
        v.addProperty("credit_total", num(m, "credit") + num(store.baby(m), "credit"));
        return v;
    }

    static JsonObject babyView(JsonObject baby) {
        return baby.deepCopy();
    }

    /** The row of a list that belongs to the caller, else 404 with detail. */
    static JsonObject own(Req r, String list, String objectId, String detail) {
        JsonObject o = r.store().find(list, objectId);
        if (o == null || !id(r.member).equals(str(o, "member_id"))) throw new Fail(404, detail);
        return o;
    }

    static String phone(JsonObject body) {
        String phone = str(body, "phone");
        if (blank(phone)) throw new Fail(400, "请输入手机号");
        phone = phone.trim();
        if (!phone.matches("\\d{11}")) throw new Fail(400, "手机号格式不正确");
        return phone;
    }

    /** Checks the SMS code kept for the posted phone and uses it up. */
    static String checkCode(Req r) {
        String phone = phone(r.json());
        String code = str(r.json(), "code");
        String kept = r.store().code(phone);
        if (blank(code) || kept == null || !kept.equals(code.trim())) throw new Fail(400, "验证码错误");
        r.store().setCode(phone, null);
        return phone;
    }

    private static JsonObject sendCode(Req r) {
        String phone = phone(r.json());
        String code = String.format("%06d", CODES.nextInt(1000000));
        r.store().setCode(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    private static JsonObject login(Req r) {
        String phone = checkCode(r);
        JsonObject m = r.store().memberByPhone(phone);
        if (m == null) m = r.store().createMember(phone);
        m.addProperty("last_login", Store.now());
        return memberView(r.store(), m, true);
    }

    private static JsonObject wechatLogin(Req r) {
        JsonObject token = r.json();
        String userId = str(token, "userID");
        if (blank(userId) || blank(str(token, "token"))) throw new Fail(400, "微信授权失败，请重试");
        List<JsonObject> found = r.store().where("members", "$wechat_id", userId);
        JsonObject m;
        if (found.isEmpty()) {
            m = r.store().createMember("");
            m.addProperty("$wechat_id", userId);
            m.addProperty("nickname", str(token, "nickname", ""));
            m.addProperty("headshot", str(token, "icon", ""));
        } else {
            m = found.get(0);
        }
        m.addProperty("is_wechat_binding", true);
        m.addProperty("last_login", Store.now());
        return memberView(r.store(), m, true);
    }

    private static JsonObject binding(Req r) {
        String phone = checkCode(r);
        JsonObject other = r.store().memberByPhone(phone);
        if (other != null && other != r.member) throw new Fail(400, "该手机号已绑定其他账号");
        r.member.addProperty("phone", phone);
        return null;
    }

    /** An activation code of the seed unlocks the lecture rooms for the member. */
    private static JsonObject activate(Req r) {
        String code = str(r.json(), "code");
        if (blank(code)) throw new Fail(400, "请输入激活码");
        for (JsonObject c : r.store().list("activation_codes")) {
            if (code.trim().equalsIgnoreCase(str(c, "code"))) {
                String usedBy = str(c, "$used_by");
                if (usedBy != null && !usedBy.equals(id(r.member))) throw new Fail(400, "激活码已被使用");
                c.addProperty("$used_by", id(r.member));
                r.member.addProperty("is_lecture_available", true);
                r.member.addProperty("is_paying_user", true);
                return null;
            }
        }
        throw new Fail(400, "激活码无效");
    }

    private static final List<String> TEXT_FIELDS = List.of("nickname", "region", "school", "grade", "email", "first_name", "last_name");

    private static void updateInfo(Req r, JsonObject target) {
        JsonObject body = r.json();
        if (body.has("nickname") && !body.get("nickname").isJsonNull()) {
            String nickname = str(body, "nickname").trim();
            if (nickname.isEmpty()) throw new Fail(400, "昵称不能为空");
            if (nickname.length() > 20) throw new Fail(400, "昵称不能超过20个字");
        }
        String gender = str(body, "gender");
        if (gender != null && !gender.equals("0") && !gender.equals("1")) throw new Fail(400, "性别不正确");
        String tried = str(body, "tried_time");
        if (tried != null && !List.of("15", "30", "45", "60").contains(tried)) throw new Fail(400, "疲劳提醒时间不正确");
        String volume = str(body, "volume");
        if (volume != null && !List.of("0", "1", "2", "3").contains(volume)) throw new Fail(400, "提醒音量不正确");
        if (str(body, "birthday") != null) {
            int birthday = num(body, "birthday");
            if (birthday < 0 || birthday > Store.now()) throw new Fail(400, "出生日期不正确");
            target.addProperty("birthday", birthday);
        }
        for (String f : TEXT_FIELDS) {
            String v = str(body, f);
            if (v != null) target.addProperty(f, v.trim());
        }
        if (gender != null) target.addProperty("gender", gender);
        if (tried != null) target.addProperty("tried_time", tried);
        if (volume != null) target.addProperty("volume", volume);
        target.addProperty("updated_at", Store.now());
    }

    private static void headshot(Req r, JsonObject target) {
        Server.Part part = r.parts().get("headshot");
        if (part == null || part.bytes.length == 0) throw new Fail(400, "请选择头像图片");
        String ext = MediaMaker.pictureExtension(part.bytes);
        if (ext == null) throw new Fail(400, "头像必须是图片");
        String path = r.store().putMedia("headshot", id(target) + "-" + r.store().newId() + "." + ext,
                MediaMaker.type("x." + ext), part.bytes);
        target.addProperty("headshot", path);
    }

    static LocalDate day(int epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static int checkInCredit(int continueDays) {
        return Math.min(10, 4 + Math.max(1, continueDays));
    }

    private static JsonObject checkInRow(Req r) {
        List<JsonObject> found = r.store().where("checkins", "member_id", id(r.member));
        return found.isEmpty()
                ? r.store().add("checkins", obj("member_id", id(r.member), "check_in_days", 0, "continue_check_in_days", 0, "last_check_in_time", 0))
                : found.get(0);
    }

    /** The check-in state: whether the member checked in today, and what checking in tomorrow earns. */
    private static JsonObject checkInView(JsonObject c) {
        int last = num(c, "last_check_in_time");
        boolean today = last != 0 && day(last).equals(day(Store.now()));
        JsonObject v = c.deepCopy();
        v.addProperty("today_check_in", today);
        v.addProperty("tomorrow_credit", checkInCredit(today ? num(c, "continue_check_in_days") + 1 : 1));
        return v;
    }

    /** Checks the member in once a day (the check-in page's action); each day in a row earns one credit more (5 to 10). */
    private static JsonObject checkIn(Req r) {
        JsonObject c = checkInRow(r);
        int now = Store.now();
        LocalDate today = day(now);
        int last = num(c, "last_check_in_time");
        if (last == 0 || !day(last).equals(today)) {
            int row = last != 0 && day(last).equals(today.minusDays(1)) ? num(c, "continue_check_in_days") + 1 : 1;
            c.addProperty("continue_check_in_days", row);
            c.addProperty("check_in_days", num(c, "check_in_days") + 1);
            c.addProperty("last_check_in_time", now);
            r.store().addCredit(r.member, r.member, checkInCredit(row), "每日签到");
        }
        return checkInView(c);
    }

    private static JsonObject creditSummary(Req r) {
        JsonObject baby = r.store().baby(r.member);
        int total = num(r.member, "credit") + num(baby, "credit");
        int lower = 0, others = 0;
        for (JsonObject m : r.store().list("members")) {
            if (m == r.member) continue;
            others++;
            if (num(m, "credit") + num(r.store().baby(m), "credit") < total) lower++;
        }
        return obj("credit", num(r.member, "credit"), "nickname", str(r.member, "nickname", ""),
                "headshot", str(r.member, "headshot", ""), "baby_credit", num(baby, "credit"),
                "baby_nickname", str(baby, "nickname", ""), "baby_headshot", str(baby, "headshot", ""),
                "total", total, "exceeded", others == 0 ? 0 : lower * 100 / others);
    }

    private static JsonObject messages(Req r) {
        Boolean isRead = r.qBool("isRead");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject m : r.store().where("messages", "member_id", id(r.member))) {
            if (isRead == null || bool(m, "isRead") == isRead) result.add(m);
        }
        return page(r, result, null);
    }

    private static JsonObject activateEquipment(Req r) {
        String deviceId = str(r.json(), "device_id");
        if (blank(deviceId)) throw new Fail(400, "设备编号为空");
        for (JsonObject e : r.store().where("equipment", "device_id", deviceId.trim())) {
            if (!id(r.member).equals(str(e, "member_id"))) throw new Fail(400, "该设备已被其他账号绑定");
            return e.deepCopy();
        }
        JsonObject e = r.store().add("equipment", obj("member_id", id(r.member), "device_id", deviceId.trim(),
                "firmware", str(r.json(), "firmware", "1.0"), "is_actiaved", true));
        r.member.addProperty("is_lecture_available", true);
        return e.deepCopy();
    }

    /** Unbinds the posted device (by device_id or object_id); unbinding twice changes nothing. */
    private static JsonObject deactivateEquipment(Req r) {
        String deviceId = str(r.json(), "device_id"), objectId = str(r.json(), "object_id");
        if (blank(deviceId) && blank(objectId)) throw new Fail(400, "设备编号为空");
        r.store().list("equipment").removeIf(e -> id(r.member).equals(str(e, "member_id"))
                && (deviceId != null && deviceId.equals(str(e, "device_id")) || objectId != null && objectId.equals(id(e))));
        if (r.store().where("equipment", "member_id", id(r.member)).isEmpty() && !bool(r.member, "is_paying_user")) {
            r.member.addProperty("is_lecture_available", false);
        }
        return null;
    }

    private static JsonObject saveAddress(Req r, JsonObject a) {
        JsonObject body = r.json();
        for (String f : List.of("name", "phone", "region", "address")) {
            String v = str(body, f, str(a, f));
            if (blank(v)) throw new Fail(400, "请填写完整的收货信息");
            a.addProperty(f, v.trim());
        }
        if (!str(a, "phone").matches("\\d{11}")) throw new Fail(400, "手机号格式不正确");
        List<JsonObject> mine = r.store().where("addresses", "member_id", id(r.member));
        boolean isDefault = bool(body, "is_default") || mine.isEmpty() || mine.size() == 1 && mine.get(0) == a;
        if (isDefault) {
            for (JsonObject other : mine) other.addProperty("is_default", false);
        }
        a.addProperty("is_default", isDefault || bool(a, "is_default"));
        if (!a.has("object_id")) {
            a.addProperty("member_id", id(r.member));
            r.store().add("addresses", a);
        }
        a.addProperty("updated_at", Store.now());
        return a.deepCopy();
    }

    /** A reward task: credit once (or once a day when daily). */
    private static JsonObject task(Req r, String name, boolean daily, int credit, String content) {
        String today = day(Store.now()).toString();
        for (JsonObject t : r.store().where("tasks", "member_id", id(r.member))) {
            if (name.equals(str(t, "task")) && (!daily || today.equals(str(t, "day")))) return null;
        }
        r.store().add("tasks", obj("member_id", id(r.member), "task", name, "day", today));
        r.store().addCredit(r.member, r.member, credit, content);
        return null;
    }
}
