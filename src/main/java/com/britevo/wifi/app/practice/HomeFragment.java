/*
 * Fills the home screen: init starts four separate requests, for match-word events, a score
 * ranking, banners and the daily practice, and each subscriber fills the bound views once its data
 * arrives. ButterKnife binds the view fields in onCreateView and clears them in onDestroyView, so
 * these callbacks depend on the binding being in place. onViewClicked sends taps on the bound
 * buttons to activities, Turbolinks routes or a web page, logging some of them as analytics
 * events. onClick handles taps on ranking rows, each of which carries its RankScore in its tag.
 */
package com.britevo.wifi.app.practice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.rollviewpager.RollPagerView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.ScannerActivity;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.app.dictation_training.DictationTrainingActivity;
import com.britevo.wifi.app.dictation_training.ListeningReadingTrainingActivity;
import com.britevo.wifi.app.practice.information.InformationActivity;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.app.practice.practice.score.GradingGuideActivity;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.Banner;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.DailyPractice;
import com.britevo.wifi.model.Event2;
import com.britevo.wifi.model.RankScore;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.util.ImageUtil;
import com.britevo.wifi.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    TextView btnScore;
    TextView btn1;
    TextView btn2;
    TextView btn3;
    TextView btn4;
    TextView btn5;
    MyLinearLayout layoutRankScore;
    RollPagerView viewPager;
    CirclePageIndicator viewPagerIndicator;
    TextView btnScanner;
    ImageView imagePractice;
    MyLinearLayout layoutDailyPractice;
    MyLinearLayout layoutRankScore1;
    Unbinder unbinder;
    private List<Event2> events = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // This binding sets the fields that init and the request callbacks use, and it also wires
        // the buttons to onViewClicked; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        super.init();

        // Each response replaces the events list object rather than adding to it.
        API.getService().getEventMatchWord().subscribe(new MySubscriber<BaseList<Event2>>() {
            @Override
            public void onNext(BaseList<Event2> baseList) {
                events = baseList.getObjects();
            }
        });

        // Removes rows from an earlier init and restores the normal background, which the empty
        // case below swaps out, before any new rows arrive.
        this.layoutRankScore.removeAllViews();
        this.layoutRankScore.setBackgroundResource(R.drawable.bg_rank_score);
        API.getService().getRankScore().subscribe(new MySubscriber<BaseList<RankScore>>() {
            @Override
            public void onNext(BaseList<RankScore> baseList) {
                for (RankScore rankScore : baseList.getObjects()) {
                    // Inflated without attaching so the row can be filled and tagged before
                    // addView places it in the layout.
                    View itemView = getLayoutInflater().inflate(R.layout.item_rank_score, layoutRankScore, false);
                    MyImageView headshot = (MyImageView) itemView.findViewById(R.id.image_view_headshot);
                    headshot.setImage(rankScore.getHeadshot_url());

                    ImageView ranking = (ImageView) itemView.findViewById(R.id.image_view_ranking);
                    ranking.setImageResource(rankScore.getRanking().getResId());

                    TextView nickname = (TextView) itemView.findViewById(R.id.text_nickname);
                    nickname.setText(rankScore.getNickname());

                    TextView score = (TextView) itemView.findViewById(R.id.text_score);
                    // The score is shown as a percentage, so a score of 85 displays as "85%".
                    score.setText(rankScore.getScore() + "%");

                    // The fragment's onClick reads the RankScore from the tag set on the next line
                    // to open that practice's record.
                    itemView.setOnClickListener(HomeFragment.this);
                    itemView.setTag(rankScore);
                    layoutRankScore.addView(itemView);
                }

                // With no rows, the layout is centred, the empty drawable replaces bg_rank_score,
                // and the two-argument inflate attaches the empty placeholder directly to the
                // layout.
                if (baseList.getObjects().isEmpty()) {
                    layoutRankScore.setGravity(Gravity.CENTER);
                    layoutRankScore.setBackgroundResource(R.drawable.ic_home_empty);

                    getLayoutInflater().inflate(R.layout.item_rank_score_empty, layoutRankScore);
                } else if (baseList.getObjects().size() == 1) {
                    View itemView = getLayoutInflater().inflate(R.layout.item_rank_score1, layoutRankScore, false);
                    layoutRankScore.addView(itemView);
                }
            }
        });

        // The analytics event is logged when the banner request starts, whether or not it
        // succeeds.
        MobclickAgent.onEvent(getActivity(), "banner_home");
        API.getService().getBanner(1).subscribe(new MySubscriber<BaseList<Banner>>() {
            @Override
            public void onNext(BaseList<Banner> baseList) {
                // Each response installs a new adapter, replacing any earlier banners.
                viewPager.setAdapter(new BannerAdapter(getActivity(), baseList.getObjects()));
                viewPager.setHintPadding(10000, 10000, 10000, 10000);
                // The indicator tracks the ViewPager inside the RollPagerView, attached after that
                // pager has its adapter.
                viewPagerIndicator.setViewPager(viewPager.getViewPager());
            }
        });

        dailyPractice();
    }

    /**
     * Only the first daily practice is used; its object is stored in imagePractice's tag, which
     * the image_practice case of onViewClicked reads.
     */
    private void dailyPractice() {
        API.getService().getDailyPractice().subscribe(new MySubscriber<BaseList<DailyPractice>>() {
            @Override
            public void onNext(BaseList<DailyPractice> baseList) {
                if (!baseList.getObjects().isEmpty()) {
                    DailyPractice dailyPractice = baseList.getObjects().get(0);
                    ImageUtil.load(getActivity(), imagePractice, dailyPractice.getBanner_img());
                    imagePractice.setTag(dailyPractice);
                }

                // An empty list hides both the section and the image, so the image can only be
                // tapped after a practice has been stored in its tag.
                layoutDailyPractice.setVisibility(baseList.getObjects().isEmpty() ? View.GONE : View.VISIBLE);
                imagePractice.setVisibility(baseList.getObjects().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Called by the binding's debounced listeners with the tapped view; the view id picks the
     * action, and ids with no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_score:
                MobclickAgent.onEvent(getActivity(), "take_score_home");
                startActivity(GradingGuideActivity.class);
                break;
            case R.id.btn1:
                ToUrl.toTurbolinks(getActivity(), "course_study");
                MobclickAgent.onEvent(getActivity(), "contest");
                break;
            case R.id.btn2:
                startActivity(DictationTrainingActivity.class);
                break;
            case R.id.btn3:
                ToUrl.toTurbolinks(getActivity(), "writingparadise");
                break;
            case R.id.btn4:
                startActivity(ListeningReadingTrainingActivity.class);
                break;
            case R.id.btn5:
                startActivity(InformationActivity.class);
                break;
            case R.id.btn_scanner:
                MobclickAgent.onEvent(getActivity(), "scan_home");
                startActivity(ScannerActivity.class);
                break;
            case R.id.image_practice:
                MobclickAgent.onEvent(getActivity(), "mryl");
                DailyPractice dailyPractice = (DailyPractice) view.getTag();
                ToUrl.toWrite(getActivity(), dailyPractice);
                break;
            // Opens WebActivity with the "rank/score" path.
            case R.id.layout_rank_score1:
                startActivity(WebActivity.class, "rank/score");
                break;
            case R.id.btn_review_book:
                ToUrl.toTurbolinks(getActivity(), "reviewbook");
                break;
            case R.id.btn_check_word:
                ToUrl.toTurbolinks(getActivity(), "search");
                break;
            case R.id.btn_partner:
                ToUrl.toTurbolinks(getActivity(), "buddy");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the click listeners set in onCreateView; unbinding a second
        // time throws.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        RankScore rankScore = (RankScore) v.getTag();
        startActivity(Record2Activity.class, rankScore.getPractice_id());
    }
}
