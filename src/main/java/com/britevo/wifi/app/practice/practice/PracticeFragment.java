/*
 * Shows the practice summary screen: the child's avatar and name, parent and child record cards, a
 * sitting-rank progress image, and a list of recent rounds by others. init calls analyzeIndex and,
 * in onNext, writes every part of the screen from one Index response. It also rebuilds the rounds
 * list from scratch. init runs again on every onResume and every UserDataChangeEvent, so the
 * screen is refreshed each time. The view fields are bound in onCreateView through
 * PracticeFragment_ViewBinding and released in onDestroyView. Taps on the three bound views reach
 * onViewClicked, and taps on round rows reach onClick.
 */
package com.britevo.wifi.app.practice.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.app.practice.practice.report.ReportActivity;
import com.britevo.wifi.app.practice.practice.score.GradingGuideActivity;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Index;
import com.britevo.wifi.model.PracticeRound;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.view.DrawableCenterTextView;
import com.britevo.wifi.view.RecordView;

public class PracticeFragment extends BaseFragment implements View.OnClickListener {
    DrawableCenterTextView practiceScore;
    MyImageView positionImage;
    MyLinearLayout layoutReport;
    RecordView rvChild;
    RecordView rvParent;
    MyTextView textTime;
    MyLinearLayout layoutOther;
    ImageView imageProgress;
    EditText positionName;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice2, container, false);
        // The Unbinder is kept so onDestroyView can null the fields and detach the click
        // listeners.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Called by the debounced listeners that PracticeFragment_ViewBinding attaches; an id not
     * listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.practice_score:
                startActivity(new Intent(getActivity(), GradingGuideActivity.class));
                break;
            case R.id.layout_report:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.text_all_fellow:
                startActivity(new Intent(getActivity(), AllFellowActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void init() {
        super.init();
        API.getService().analyzeIndex().subscribe(new MySubscriber<Index>() {
            @Override
            public void onNext(Index index) {
                positionImage.setImage(index.getBaby_headshot());
                positionName.setText(index.getBaby_nickname());
                // Headshots are written into the member and baby objects first, so the record
                // views receive the fresh photos when they are set below.
                getMember().setHeadshot(index.getHeadshot());
                getBaby().setHeadshot(index.getBaby_headshot());
                rvParent.setMember(getMember());
                rvChild.setMember(getBaby());
                imageProgress.setImageResource(index.getSitting_rank().getProgressId());
                textTime.setTime(index.getCreated_at());
                rvParent.getRecordTime().setTime(index.getAdult_date());
                // Concatenating the score turns the number into its decimal text before it is
                // shown.
                rvParent.getRecordScore().setText(index.getAdult_score() + "");
                rvChild.getRecordTime().setTime(index.getChild_date());
                rvChild.getRecordScore().setText(index.getChild_score() + "");
                // init runs on every resume and data change, so old rows are removed first;
                // without this, each refresh would append a duplicate set.
                layoutOther.removeAllViews();
                for (PracticeRound round : index.getPractice_round()) {
                    // Inflated with attachToRoot false so the layout parameters come from
                    // layoutOther, then added explicitly after its fields are filled.
                    View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_practice_others, layoutOther, false);
                    ((MyImageView) item.findViewById(R.id.image_avatar)).setImage(round.getHeadshot());
                    ((ImageView) item.findViewById(R.id.image_medal)).setImageResource(round.getMedal().getResId());
                    ((MyTextView) item.findViewById(R.id.text_name)).setText(round.getNickname());
                    ((MyTextView) item.findViewById(R.id.text_time)).setTime(round.getCreated_at());
                    ((MyTextView) item.findViewById(R.id.text_region)).setText(round.getRegion());
                    ((MyTextView) item.findViewById(R.id.text_score)).setText(round.getScore() + "%");
                    item.setOnClickListener(PracticeFragment.this);
                    // onClick reads this tag to find the round's practice id.
                    item.setTag(round);
                    layoutOther.addView(item);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        PracticeRound r = (PracticeRound) v.getTag();
        startActivity(new Intent(getActivity(), Record2Activity.class).putExtra("data", r.getPractice_id()));
    }


    @Override
    public void onEvent(UserDataChangeEvent event) {
        super.onEvent(event);
        // Reloads the summary after user data changes.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so scores and rounds reflect records made
        // elsewhere.
        init();
    }
}
