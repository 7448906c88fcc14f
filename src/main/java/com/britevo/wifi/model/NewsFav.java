package com.britevo.wifi.model;

/**
 * Something that can be a favourite (a news item or a video). In the favourites list, obj is the item itself and object_id the favourite's own id.
 */
public class NewsFav extends BaseBean {
    private String title;
    private String subtitle;
    private String cover;
    private boolean is_fav;
    private String fav_id;
    private FavType fav_type;
    private NewsFav obj;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public String getFav_id() {
        return fav_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
    }

    public FavType getFav_type() {
        return fav_type;
    }

    public void setFav_type(FavType fav_type) {
        this.fav_type = fav_type;
    }

    public NewsFav getObj() {
        return obj;
    }

    public void setObj(NewsFav obj) {
        this.obj = obj;
    }
}
