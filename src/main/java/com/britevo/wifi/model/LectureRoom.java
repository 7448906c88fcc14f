/*
 * Models one lecture item and also serves as its own click handler. With canWatch set, a click
 * opens WebViewActivity with the item at once. Otherwise it first fetches the member from the API
 * and opens the item only if lectures are available, else it shows an alert. getEndpoint falls
 * back to flash_url, and items sort by a pinyin key taken from the first explanation or else from
 * last_name.
 */
package com.britevo.wifi.model;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.github.promeg.pinyinhelper.Pinyin;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.audio2.LectureRoomDetailActivity;
import com.britevo.wifi.base.WebViewActivity;

import java.util.List;


/**
 * Comparable on the pinyin key, so lists of these sort by natural order. Flash inherits all fields
 * and overrides only the click.
 */
public class LectureRoom extends BaseBean implements Comparable<LectureRoom> {


    private String small_cover;
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public CopyBook getCopy_book() {
        return copy_book;
    }

    public void setCopy_book(CopyBook copy_book) {
        this.copy_book = copy_book;
    }

    private CopyBook copy_book;
    private String flash_url;

    private List<Explanation> explanations;
    private List<HistoricalFigure> historical_figures;


    /**
     * TextUtils.isEmpty treats null and "" alike, so either one falls back to flash_url. The
     * result is still null if flash_url is unset too.
     */
    public String getEndpoint() {
        if (TextUtils.isEmpty(super.getEndpoint()))
            return getFlash_url();
        return super.getEndpoint();
    }

    private boolean canWatch;

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String video_url;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    /**
     * The view is used only for its Context, which starts activities and builds the dialog. It is
     * final because the subscriber reads it later.
     */
    public void onClick(final View view) {
        // Without canWatch, access depends on a fresh member fetch. The item is passed as
        // LectureRoom.this because a bare this inside the subscriber would be the subscriber.
        if (!canWatch) {
            API.getService().getMember()
                    .subscribe(new MySubscriber<Member>() {
                        @Override
                        public void onNext(Member member) {
                            if (member.isIs_lecture_available()) {
                                view.getContext().startActivity(new Intent(view.getContext(), WebViewActivity.class).putExtra("data", LectureRoom.this));
                            } else {
                                // The member lacks lecture access. The alert says there is no
                                // permission and that watching works after binding a device, and
                                // its OK button only closes it.
                                new AlertDialog.Builder(view.getContext())
                                        .setTitle("无权限")
                                        .setMessage("绑定小书经设备后即可观看")
                                        .setPositiveButton(R.string.message_ok, null)
                                        .show();
                            }
                        }
                    });
        } else {
            view.getContext().startActivity(new Intent(view.getContext(), WebViewActivity.class).putExtra("data", this));
        }
    }


    /**
     * A second click path that opens the detail screen instead of the web view, with no access
     * check.
     */
    public void onItem2Click(View view) {

        view.getContext().startActivity(new Intent(view.getContext(), LectureRoomDetailActivity.class).putExtra("data", this));

    }

    public String getFlash_url() {
        return flash_url;
    }

    public void setFlash_url(String flash_url) {
        this.flash_url = flash_url;
    }

    private String last_name;

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }


    /**
     * Compares toPinyin() strings with String.compareTo, so character codes decide order. Both
     * items need a non-null explanations list.
     */
    @Override
    public int compareTo(LectureRoom another) {
        return toPinyin().compareTo(another.toPinyin());
    }

    public String toPinyin() {
        // If the first explanation's pinyin_first_letter is "L", the key is "L". With an empty
        // list or an empty letter, last_name goes through Pinyin.toPinyin with an empty separator.
        if (getExplanations().isEmpty() || TextUtils.isEmpty(getExplanations().get(0).getPinyin_first_letter()))
            return Pinyin.toPinyin(getLast_name(), "");
        return getExplanations().get(0).getPinyin_first_letter();
    }

    /**
     * Returns the first character of last_name as a String. last_name must be non-null and
     * non-empty.
     */
    public String getLast_name1() {
        return last_name.charAt(0) + "";
    }

    private boolean is_excellent;

    public boolean isIs_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public String getSmall_cover() {
        return small_cover;
    }

    public void setSmall_cover(String small_cover) {
        this.small_cover = small_cover;
    }

    public List<Explanation> getExplanations() {
        return explanations;
    }

    public void setExplanations(List<Explanation> explanations) {
        this.explanations = explanations;
    }

    public List<HistoricalFigure> getHistorical_figures() {
        return historical_figures;
    }

    public void setHistorical_figures(List<HistoricalFigure> historical_figures) {
        this.historical_figures = historical_figures;
    }
}
