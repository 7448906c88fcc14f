/*
 * Shows a like checkbox with a count for one Star.UserInfo and keeps every attached StarView for
 * the same member in step. setUserInfo stores the object and redraws. A click sends a like or
 * unlike to the endpoint of the info's star type, changes the count by one locally without waiting
 * for a reply, and posts a StarEvent. Each attached StarView receives that event on the main
 * thread and redraws if the member id matches, the sender included.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.event.StarEvent;
import com.britevo.wifi.model.Star;
import com.britevo.wifi.my.MyFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarView extends MyFrameLayout implements View.OnClickListener {

    @BindView(R.id.cb_like)
    CheckBox cbLike;

    /**
     * Changed in place by onClick, and replaced by the event's object when a matching StarEvent
     * arrives.
     */
    Star.UserInfo userInfo;

    public void setUserInfo(Star.UserInfo userInfo) {
        this.userInfo = userInfo;
        init();
    }

    private void init() {
        // Appending an empty string turns the int count into the label text.
        cbLike.setText(userInfo.getLike_count() + "");
        cbLike.setChecked(userInfo.isIs_liked());
    }

    public StarView(@NonNull Context context) {
        super(context);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_star, this);
        ButterKnife.bind(this);
        // A plain click listener runs after the CheckBox has toggled, so isChecked() in onClick
        // already holds the new state.
        cbLike.setOnClickListener(this);
    }

    /**
     * Registered while on screen, so events can arrive before setUserInfo; onEvent skips them then.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each register must be paired with this unregister, because EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (cbLike.isChecked()) {
            // subscribe() with no callbacks fires the request and ignores its result; the local
            // count below changes either way.
            API.getService().postLike(userInfo.getStar_type().getEndpoint(), userInfo).subscribe();
        } else {
            API.getService().postUnlike(userInfo.getStar_type().getEndpoint(), userInfo).subscribe();
        }
        // E.g. a count of 7 becomes 8 on checking and goes back to 7 on unchecking.
        userInfo.setLike_count(userInfo.getLike_count() + getNum());
        userInfo.setIs_liked(cbLike.isChecked());
        init();
        // Every registered StarView, this one included, receives the updated info.
        EventBus.getDefault().post(new StarEvent(userInfo));
    }

    private int getNum() {
        return cbLike.isChecked() ? 1 : -1;
    }

    public void setText(String s) {
        // Replaces only the label; the next init sets it back to the like count.
        cbLike.setText(s);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StarEvent event) {
        // The event's member id is dereferenced, so it must be non-null; on a match this view
        // adopts the event's object, so both views then share one instance.
        if (userInfo != null && event.getUserInfo().getMember_id().equals(userInfo.getMember_id())) {
            setUserInfo(event.getUserInfo());
        }
    }

}
