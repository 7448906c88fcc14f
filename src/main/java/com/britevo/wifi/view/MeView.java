/*
 * Shows a Member's headshot, nickname and medal icon, and once a member is set, opens InfoActivity
 * with that member when tapped. Views are bound in onFinishInflate, so setMember must be called
 * after inflation.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.app.me.info.InfoActivity;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;

public class MeView extends MyFrameLayout implements View.OnClickListener {

    /**
     * Read by onClick to build the Intent; null until setMember is called.
     */
    private Member member;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
        init();
    }

    private void init() {
        image.setImage(member.getHeadshot());
        textName.setText(member.getNickname());
        // getMedal() is dereferenced without a check, so a Member passed here must carry a medal.
        imageMedal.setImageResource(member.getMedal().getResId());
        // The click listener is installed only here, so taps do nothing before the first
        // setMember; later calls set the same listener again.
        setOnClickListener(this);
    }

    @BindView(R.id.image)
    MyImageView image;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.image_medal)
    ImageView imageMedal;

    public MeView(@NonNull Context context) {
        super(context);
    }

    public MeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_me, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // The member travels under the key "data", so Member must be Parcelable or Serializable
        // for this putExtra call to compile.
        getContext().startActivity(new Intent(getContext(), InfoActivity.class).putExtra("data", member));
    }
}
