/*
 * Shows a favourite checkbox for one NewsFav and keeps the server in step with it. setFav must be
 * called after inflation, because it reads btnFav and supplies the object that every click
 * changes. A click copies the checkbox state into that object, then either posts the object or
 * deletes it by its object id. A new FavSubscriber for each request shows a toast on success or
 * flips the state back on error, so the object and the checkbox end up agreeing.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.NewsFav;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyToast;

public class FavView extends MyFrameLayout {

    @BindView(R.id.btn_fav)
    CheckBox btnFav;

    public FavView(@NonNull Context context) {
        super(context);
    }

    public FavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set by setFav and shared by the click handler and every FavSubscriber; the same instance is
     * changed in place and not copied.
     */
    NewsFav fav;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when this view is inflated from XML, so the bound fields stay
        // null for an instance built in code.
        LayoutInflater.from(getContext()).inflate(R.layout.view_fav, this);
        ButterKnife.bind(this);
    }

    /**
     * The checkbox has already toggled when this runs, so isChecked() is the new state. The toast
     * shows once the server has the change; a failed request puts the checkbox back.
     */
    @OnClick(R.id.btn_fav)
    public void onViewClicked() {
        // Store the new state first, so the request below and the rollback in onError both read it
        // from fav.
        fav.setIs_fav(btnFav.isChecked());
        if (fav.isIs_fav()) {
            API.getService().postNewsFav(fav).subscribe(new FavSubscriber(R.string.fav_success));
        } else {
            API.getService().deleteNewsFav(fav.getObject_id()).subscribe(new FavSubscriber(R.string.fav_delete));
        }
    }

    /**
     * Carries the string resource id of the success message for the one request it is subscribed
     * to.
     */
    private class FavSubscriber extends MySubscriber<BaseResponse> {
        private final int message;

        FavSubscriber(int message) {
            this.message = message;
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            MyToast.show(message);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Flipping fav, rather than re-reading the checkbox, undoes exactly what this request
            // tried; e.g. a failed post turns is_fav from true back to false and unchecks the box.
            fav.setIs_fav(!fav.isIs_fav());
            btnFav.setChecked(fav.isIs_fav());
        }
    }

    public void setFav(NewsFav news) {
        this.fav = news;
        // fav_id is copied from object_id, so the object later passed to postNewsFav already holds
        // it.
        fav.setFav_id(fav.getObject_id());
        // setChecked changes only the box state; the @OnClick handler reacts to clicks, so no
        // request is sent here.
        btnFav.setChecked(news.isIs_fav());
    }
}
