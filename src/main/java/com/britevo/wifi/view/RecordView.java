/*
 * Shows a member's headshot and nickname as a tappable row that opens RecordActivity for that
 * member. onFinishInflate binds the views and installs the click listener. setMember supplies the
 * member that a later tap passes on. The time and score views are not filled here; callers reach
 * them through the getters.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.RecordActivity;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyTextView;

public class RecordView extends MyFrameLayout implements View.OnClickListener {

    @BindView(R.id.record_image)
    MyImageView recordImage;
    @BindView(R.id.record_name)
    MyTextView recordName;
    @BindView(R.id.record_time)
    MyTextView recordTime;
    @BindView(R.id.record_score)
    TextView recordScore;

    public RecordView(@NonNull Context context) {
        super(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_record, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    /**
     * Set by setMember and sent with the Intent on each tap.
     */
    Member member;

    public void setMember(Member member) {
        this.member = member;
        recordImage.setImage(member.getHeadshot());
        recordName.setText(member.getNickname());
    }

    @Override
    public void onClick(View v) {
        // Passed under the key "data", so Member must be Parcelable or Serializable for this
        // putExtra overload.
        getContext().startActivity(new Intent(getContext(),
                RecordActivity.class).putExtra("data", member));
    }

    /**
     * The getters expose the bound views, so callers can fill in the time and score that setMember
     * leaves untouched.
     */
    public MyImageView getRecordImage() {
        return recordImage;
    }

    public MyTextView getRecordName() {
        return recordName;
    }

    public MyTextView getRecordTime() {
        return recordTime;
    }

    public TextView getRecordScore() {
        return recordScore;
    }
}
