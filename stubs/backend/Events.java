// Stand-in of the app's backend server: events, sign-ups, handed-in sittings and studies, event
// ranks, and the activities (match-word and pushed ones).
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

final class Events {

    private Events() {
    }

    static void register(Server s) {
        s.route("GET", "event/", r -> page(r, r.store().list("events"), e -> eventView(r.store(), e)));
        s.route("GET", "event/info/", Events::info);
        s.route("POST", "event/apply/", Events::apply);
        s.route("GET", "event/rank/", Events::rank);
        s.route("GET", "eventparticipants/", r -> page(r, r.store().where("participants", "member_id", id(r.member)), p -> {
            JsonObject v = p.deepCopy();
            v.add("event", eventView(r.store(), r.store().find("events", str(p, "event_id"))));
            return v;
        }));
        s.route("POST", "eventparticipants/event_sit/", Events::sit);
        s.route("POST", "eventparticipants/event_study/", Events::study);
        s.route("GET", "activity/", r -> {
            Boolean matchWord = r.qBool("is_match_word");
            return page(r, Content.filter(r.store().list("activities"),
                    a -> matchWord == null || bool(a, "is_match_word") == matchWord), null);
        });
        s.route("GET", "activity/activity_push/", r -> {
            int now = Store.now();
            return page(r, Content.filter(r.store().list("activities"), a -> bool(a, "need_push")
                    && bool(a, "activity_is_enabled") && num(a, "is_displayed") == 1
                    && num(a, "started_at") <= now && now <= num(a, "ended_at")), null);
        });
    }

    static JsonObject eventView(Store store, JsonObject e) {
        if (e == null) return null;
        JsonObject v = e.deepCopy();
        v.addProperty("participant_num", store.where("participants", "event_id", id(e)).size());
        return v;
    }

    private static JsonObject event(Req r, String eventId) {
        if (blank(eventId)) throw new Fail(400, "缺少活动编号");
        JsonObject e = r.store().find("events", eventId);
        if (e == null) throw new Fail(404, "活动不存在");
        return e;
    }

    private static JsonObject participant(Req r, JsonObject event) {
        for (JsonObject p : r.store().where("participants", "event_id", id(event))) {
            if (id(r.member).equals(str(p, "member_id"))) return p;
        }
        return null;
    }

    private static boolean within(JsonObject e, String from, String to) {
        long now = Store.now();
        return num(e, from) <= now && now <= (long) dbl(e, to);
    }

    private static JsonObject info(Req r) {
        JsonObject e = event(r, r.q("event_id"));
        JsonObject p = participant(r, e);
        return obj("is_apply", p != null,
                "apply_able", p == null && within(e, "apply_start_date", "apply_end_date"),
                "submit_able", p != null && within(e, "start_date", "end_date"),
                "adult_practice_submit", p != null && p.get("adult_pic_url") != null && !p.get("adult_pic_url").isJsonNull(),
                "child_practice_submit", p != null && p.get("child_pic_url") != null && !p.get("child_pic_url").isJsonNull(),
                "child_sitting_submit", p != null && p.has("$child_sitting_id"));
    }

    private static JsonObject apply(Req r) {
        JsonObject e = event(r, str(r.json(), "event_id"));
        if (participant(r, e) != null) throw new Fail(400, "您已报名该活动");
        if (!within(e, "apply_start_date", "apply_end_date")) throw new Fail(400, "不在报名时间内");
        int need = num(e, "need_credit");
        if (num(r.member, "credit") < need) throw new Fail(400, "积分不足，报名需要" + need + "积分");
        if (need > 0) r.store().addCredit(r.member, r.member, -need, "报名活动：" + str(e, "name"));
        r.store().add("participants", obj("member_id", id(r.member), "event_id", id(e),
                "adult_pic_url", JsonNull.INSTANCE, "child_pic_url", JsonNull.INSTANCE,
                "adult_site_score", 0.0, "adult_study_score", 0.0, "child_site_score", 0.0, "child_study_score", 0.0));
        return null;
    }

    /** The participant of the event a sitting or study is handed in for, checked for hand-in. */
    private static JsonObject handIn(Req r, JsonObject e, String rankType) {
        JsonObject p = participant(r, e);
        if (p == null) throw new Fail(400, "请先报名该活动");
        if (!rankType.equals(str(e, "rank_type"))) {
            throw new Fail(400, rankType.equals("1") ? "该活动不需要提交坐姿" : "该活动不需要提交练字作品");
        }
        if (!within(e, "start_date", "end_date")) throw new Fail(400, "不在活动提交时间内");
        return p;
    }

    private static JsonObject sit(Req r) {
        JsonObject body = r.json();
        JsonObject e = event(r, str(body, "event_id"));
        JsonObject p = handIn(r, e, "1");
        String sittingId = str(body, "practice_sitting_id", str(body, "object_id"));
        JsonObject sitting = r.store().find("sittings", sittingId);
        if (sitting == null || !id(r.member).equals(str(sitting, "member_id"))) throw new Fail(400, "坐姿记录不存在");
        p.addProperty("child_site_score", dbl(sitting, "score"));
        p.addProperty("$child_sitting_id", id(sitting));
        return null;
    }

    private static JsonObject study(Req r) {
        JsonObject body = r.json();
        JsonObject e = event(r, str(body, "event_id"));
        JsonObject p = handIn(r, e, "0");
        JsonObject practice = r.store().find("practices", str(body, "object_id"));
        if (practice != null && !id(r.member).equals(str(practice, "member_id"))) throw new Fail(403, "只能提交自己的练字作品");
        String type = practice != null ? str(practice, "practice_type") : str(body, "practice_type", "1");
        String eventType = str(e, "event_type", "2");
        if (eventType.equals("0") && !type.equals("0")) throw new Fail(400, "该活动只接受儿童作品");
        if (eventType.equals("1") && !type.equals("1")) throw new Fail(400, "该活动只接受家长作品");
        if (practice == null) practice = Practices.createPractice(r, body);
        practice.addProperty("event_id", id(e));
        String who = type.equals("0") ? "child" : "adult";
        p.addProperty(who + "_study_score", dbl(practice, "score"));
        p.addProperty(who + "_pic_url", str(practice, "pic_url"));
        return null;
    }

    /** The score a participant ranks by in an event. */
    private static double score(JsonObject e, JsonObject p) {
        if ("1".equals(str(e, "rank_type"))) return dbl(p, "child_site_score");
        switch (str(e, "event_type", "2")) {
            case "0":
                return dbl(p, "child_study_score");
            case "1":
                return dbl(p, "adult_study_score");
            default:
                return round1((dbl(p, "child_study_score") + dbl(p, "adult_study_score")) / 2);
        }
    }

    private static JsonObject rank(Req r) {
        JsonObject e = event(r, r.q("event_id"));
        List<JsonObject> all = new ArrayList<>(r.store().where("participants", "event_id", id(e)));
        all.sort(Comparator.comparingDouble((JsonObject p) -> -score(e, p)));
        JsonObject mine = participant(r, e);
        JsonObject baby = r.store().baby(r.member);
        JsonObject info = obj("nickname", str(r.member, "nickname", ""), "headshot", str(r.member, "headshot", ""),
                "baby_nickname", str(baby, "nickname", ""), "baby_headshot", str(baby, "headshot", ""),
                "rank", mine == null ? 0 : all.indexOf(mine) + 1, "score", mine == null ? 0.0 : score(e, mine));
        return obj("user_info", info, "share", Content.share(r.store(), "event", id(e)));
    }
}
