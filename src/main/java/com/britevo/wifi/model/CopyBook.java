/*
 * Holds a copybook's data as plain fields and turns its two shop addresses into navigation.
 * buyCopybook and buyExerciseBook each pass the stored url and the calling activity to ToUrl.to,
 * which decides how to open it. The urls are passed unchanged, so a null value reaches ToUrl.to as
 * is.
 */
package com.britevo.wifi.model;

import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.base.BaseActivity;

/**
 * A copybook page to practise: its words, picture and recommendation (HTML), and the shop pages of the copybook and its exercise book.
 */
public class CopyBook extends BaseBean {
    private String title;
    private String word;
    private String img;
    private String recommend;
    private String copybook_url;
    private String exercise_book_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getCopybook_url() {
        return copybook_url;
    }

    public void setCopybook_url(String copybook_url) {
        this.copybook_url = copybook_url;
    }

    public String getExercise_book_url() {
        return exercise_book_url;
    }

    public void setExercise_book_url(String exercise_book_url) {
        this.exercise_book_url = exercise_book_url;
    }

    /**
     * The activity comes in on each call, so the bean keeps no reference to a screen.
     */
    public void buyCopybook(BaseActivity activity) {
        ToUrl.to(activity, copybook_url);
    }

    public void buyExerciseBook(BaseActivity activity) {
        ToUrl.to(activity, exercise_book_url);
    }
}
