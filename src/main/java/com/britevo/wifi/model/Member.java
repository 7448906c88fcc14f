/*
 * Holds the parent account profile and keeps one process-wide current user. That user is loaded
 * from MySharedPreferences when the class is first used, with a blank instance as the fallback, so
 * getCurrUser() is not null at start. save() replaces the static current user and persists it.
 * saveToServer() and updateHeadshot() send data through API.getService() and report success with a
 * UserDataChangeEvent on the default EventBus. Login state comes from the current user's api_key,
 * while getAuthorization pairs its username with ApiKey.getCurrent(); logout() resets both stores
 * to new objects and posts LogoutEvent.
 */
package com.britevo.wifi.model;

import android.text.TextUtils;

import com.britevo.wifi.App;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.event.LogoutEvent;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.my.MySharedPreferences;
import com.britevo.wifi.my.MyToast;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 家长成员
 */
public class Member extends BaseBean {
    /**
     * Shared current user, read by the static helpers and by Practice's member default. It is
     * replaced by setCurrUser, save and logout.
     */
    private static Member currUser;

    public static Member getCurrUser() {
        return currUser;
    }

    public static void setCurrUser(Member currUser) {
        Member.currUser = currUser;
    }

    static {
        // Runs once when the class is initialized, so the persisted profile is read before the
        // first getCurrUser call. A missing entry yields a fresh Member with default field values.
        currUser = MySharedPreferences.getClass(Member.class);
        if (currUser == null) {
            currUser = new Member();
        }
    }

    private boolean is_lecture_available;
    private boolean watch;
    private boolean is_paying_user;
    private boolean is_wechat_binding;
    /**
     * 积分合计
     */
    private int credit_total;

    /**
     * Treated as seconds since the epoch, because getAge subtracts it from the current time in
     * seconds. saveToServer treats 0 as not entered.
     */
    private int birthday;
    private String grade;
    private String school;

    private String api_key;
    private int credit;
    private int date_joined;
    private String email;
    private String first_name;
    private Gender gender = Gender.MALE;
    private int grade_copybook;
    private String headshot;
    private boolean is_active;
    private boolean is_staff;
    private boolean is_superuser;
    private int last_login;
    private String last_name;
    private Medal medal = Medal.NONE;
    /**
     * Nickname and region start as empty strings rather than null, so the emptiness checks in
     * saveToServer see them as not entered.
     */
    protected String nickname = "";
    private String phone;
    private String region = "";
    private int save_copybook;
    private String username;
    
    private TriedTime tried_time;
    private Volume volume;

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {

        this.birthday = birthday;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getDate_joined() {
        return date_joined;
    }

    public void setDate_joined(int date_joined) {
        this.date_joined = date_joined;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public int getGrade_copybook() {
        return grade_copybook;
    }

    public void setGrade_copybook(int grade_copybook) {
        this.grade_copybook = grade_copybook;
    }

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public boolean isIs_staff() {
        return is_staff;
    }

    public void setIs_staff(boolean is_staff) {
        this.is_staff = is_staff;
    }

    public boolean isIs_superuser() {
        return is_superuser;
    }

    public void setIs_superuser(boolean is_superuser) {
        this.is_superuser = is_superuser;
    }

    public int getLast_login() {
        return last_login;
    }

    public void setLast_login(int last_login) {
        this.last_login = last_login;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public Medal getMedal() {
        return medal;
    }

    public void setMedal(Medal medal) {
        this.medal = medal;
    }


    /**
     * Returns a fixed fallback label when the stored nickname is null or empty, so this getter
     * never returns an empty value. That is why saveToServer checks the raw field instead.
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            return "家长";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getSave_copybook() {
        return save_copybook;
    }

    public void setSave_copybook(int save_copybook) {
        this.save_copybook = save_copybook;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Makes this instance the shared current user before persisting it, so later getCurrUser calls
     * see it without reading preferences again.
     */
    public void save() {
        currUser = this;
        MySharedPreferences.putClass(this);
    }

    /**
     * 校验必填信息后提交到服务器
     */
    public void saveToServer() {
        // The checks run in this order and stop at the first failure with a toast, so at most one
        // message shows and no request is sent. For example, an empty nickname together with a
        // zero birthday reports only the nickname.
        if (TextUtils.isEmpty(nickname)) {
            MyToast.show("请输入昵称");
            return;
        }
        if (birthday == 0) {
            MyToast.show("请输入出生年月");
            return;
        }
        if (TextUtils.isEmpty(getRegion())) {
            MyToast.show("请输入地区");
            return;
        }
        if (TextUtils.isEmpty(getGrade())) {
            MyToast.show("请输入年级");
            return;
        }

        // The path segment is the runtime class name in lower case: "member" here, or the
        // subclass's own name when called on a subclass. The anonymous HashMap's initializer calls
        // the enclosing instance's getters.
        API.getService().updateInfo(getClass().getSimpleName().toLowerCase(), new HashMap<String, Object>() {{


            put("nickname", getNickname());
            put("gender", getGender());
            put("birthday", getBirthday());
            put("region", getRegion());
            put("school", getSchool());
            put("grade", getGrade());
            put("tried_time", getTried_time());
            put("volume", getVolume());

        }}).subscribe(new MySubscriber<Member>() {
            // On success the returned Member is not stored locally. Listeners are told through
            // UserDataChangeEvent and a success toast is shown.
            @Override
            public void onNext(Member member) {
                EventBus.getDefault().post(new UserDataChangeEvent());
                MyToast.show(R.string.save_success);
            }
        });

    }

    /**
     * Builds "apikey <username>:<key>" with the username from the current user and the key from
     * ApiKey.getCurrent(), not from the api_key field. For example, username a1 and key k9 give
     * "apikey a1:k9".
     */
    public static String getAuthorization() {
        return String.format("apikey %s:%s", getCurrUser().getUsername(), ApiKey.getCurrent().getApi_key());

    }

    /**
     * Logged in means the current user's own api_key is non-empty. A blank Member, as created by
     * logout, has a null key, so this returns false.
     */
    public static boolean hasLogin() {
        return !TextUtils.isEmpty(Member.getCurrUser().getApi_key());
    }

    /**
     * Acts on the shared state rather than on this instance. A blank Member replaces both the
     * in-memory and the stored user, and a newly built ApiKey is saved, before LogoutEvent is
     * posted to listeners.
     */
    public void logout() {
        Member.setCurrUser(new Member());
        Member.getCurrUser().save();
        new ApiKey().save();
        EventBus.getDefault().post(new LogoutEvent());
    }

    public String getTitle() {
        return App.getApp().getString(R.string.title_activity_parent_info);
    }

    public void updateHeadshot() {
        // Only a local path is uploaded. An empty headshot, or one that already starts with http,
        // returns without sending a request.
        if (TextUtils.isEmpty(getHeadshot()) || getHeadshot().startsWith("http")) {
            return;
        }
        // The file goes out as the multipart part named headshot, under its own file name; the
        // path is not checked for existence here.
        File file = new File(getHeadshot());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("headshot", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        API.getService().updateHeadshot(builder.build()).subscribe(new MySubscriber<Member>() {
            @Override
            public void onNext(Member member) {
                // Unlike saveToServer, the returned Member is saved here, so it becomes the
                // current user and the stored profile before listeners are notified.
                member.save();
                EventBus.getDefault().post(new UserDataChangeEvent());
            }
        });
    }

    public Type getType() {
        return Type.PARENT;
    }

    /**
     * Returns a string resource id for the binding label, not a boolean.
     */
    public int getWechatBinding() {
        return is_wechat_binding ? R.string.wechat_bunding : R.string.wechat_bunding_no;
    }

    public boolean isIs_wechat_binding() {
        return is_wechat_binding;
    }

    public void setIs_wechat_binding(boolean is_wechat_binding) {
        this.is_wechat_binding = is_wechat_binding;
    }

    public boolean is_paying_user() {
        return is_paying_user;
    }

    public void setIs_paying_user(boolean is_paying_user) {
        this.is_paying_user = is_paying_user;
    }

    public int getCredit_total() {
        return credit_total;
    }

    public void setCredit_total(int credit_total) {
        this.credit_total = credit_total;
    }

    public int getInfoId() {
        return R.id.info_parent_wrap;
    }

    public boolean isWatch() {
        return watch;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }

    public boolean isIs_lecture_available() {
        return is_lecture_available;
    }

    public void setIs_lecture_available(boolean is_lecture_available) {
        this.is_lecture_available = is_lecture_available;
    }

    public TriedTime getTried_time() {
        return tried_time;
    }

    public void setTried_time(TriedTime tried_time) {
        this.tried_time = tried_time;
    }

    public Volume getVolume() {
        return volume;
    }

    public void setVolume(Volume volume) {
        this.volume = volume;
    }

    /**
     * Gives whole years since the birthday: the elapsed seconds are divided by 86,400 and then by
     * 365, truncated by integer division. For example, 315,360,000 elapsed seconds give 10.
     * Practice.getShow_age falls back to this value.
     */
    public int getAge() {
        return (int) ((System.currentTimeMillis() / 1000 - getBirthday()) / 60 / 60 / 24 / 365);
    }
}
