/*
 * Builds the information page: an auto-rolling slideshow with a dot indicator, up to two video
 * rows, a paged news strip with its own indicator, a paged ad strip, and links to the full video
 * and news lists. onCreateView inflates the layout and binds the views. init then issues four
 * independent requests and keeps their subscriptions in the shared subscriptions collection; each
 * response fills only its own section, so the responses may arrive in any order. Each pager
 * adapter shares one click listener across its pages and recovers the tapped item from the page's
 * tag.
 */
package com.britevo.wifi.app.practice.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.rollviewpager.RollPagerView;
import com.pacific.adapter.PagerAdapterHelper;
import com.pacific.adapter.ViewPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.IconPagerAdapter;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.Ad;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.News;
import com.britevo.wifi.model.Slideshow;
import com.britevo.wifi.model.Video;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.view.FavView;

import java.util.List;

public class InformationFragment extends BaseFragment {

    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    RollPagerView viewPager;
    @BindView(R.id.view_pager_indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.text_video)
    TextView textVideo;
    @BindView(R.id.text_info)
    TextView textInfo;
    @BindView(R.id.text_ad)
    TextView textAd;
    @BindView(R.id.news_view_pager)
    ViewPager newsViewPager;
    @BindView(R.id.news_view_pager_indicator)
    CirclePageIndicator newsCirclePageIndicator;
    @BindView(R.id.ad_view_pager)
    ViewPager adViewPager;
    @BindView(R.id.layout_video)
    MyLinearLayout layoutVideo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void init() {
        viewPager.setHintView(null);
        subscriptions.add(API.getService().getSlideshow().subscribe(new MySubscriber<BaseList<Slideshow>>() {
            @Override
            public void onNext(BaseList<Slideshow> baseList) {
                viewPager.setAdapter(new SlideshowAdapter(getActivity(), baseList.getObjects()));
                // The indicator is attached after the adapter is set so that it reads the page
                // count of the new data. It is given the RollPagerView's inner ViewPager.
                circlePageIndicator.setViewPager(viewPager.getViewPager());
            }
        }));
        subscriptions.add(API.getService().getVideo().subscribe(new MySubscriber<BaseList<Video>>() {
            @Override
            public void onNext(BaseList<Video> baseList) {
                // Clearing first keeps a repeated response from stacking extra rows. An empty list
                // leaves the section empty.
                layoutVideo.removeAllViews();
                // show at most the first two videos
                for (int i = 0; i < 2 && i < baseList.getObjects().size(); i++) {
                    // With five videos the loop builds two rows, and with one video it builds one.
                    // Inflating with attachToRoot set to false gives the row layoutVideo's layout
                    // params, and addView then attaches it.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_video, layoutVideo, false);
                    VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
                    videoView.setVideo(baseList.getObjects().get(i));
                    layoutVideo.addView(view);
                }
            }
        }));

        subscriptions.add(API.getService().getNews().subscribe(new MySubscriber<BaseList<News>>() {
            @Override
            public void onNext(BaseList<News> baseList) {
                newsViewPager.setAdapter(new NewsAdapter(getActivity(), baseList.getObjects()));
                // This follows the same order as the slideshow: the adapter is set first, then the
                // indicator, which reads that adapter.
                newsCirclePageIndicator.setViewPager(newsViewPager);
            }
        }));


        subscriptions.add(API.getService().getAd(1).subscribe(new MySubscriber<BaseList<Ad>>() {
            @Override
            public void onNext(BaseList<Ad> baseList) {
                // The ad strip has no indicator, so only the adapter is set.
                adViewPager.setAdapter(new AdAdapter(getActivity(), baseList.getObjects()));
            }
        }));

    }


    @Override
    public void onDestroyView() {
        // unbind throws if it is called twice on one unbinder, but each onCreateView creates a new
        // unbinder, so each view lifetime unbinds once.
        super.onDestroyView();
        // Runs after super, which drops the requests still waiting, so no response finds the bound
        // fields null.
        unbinder.unbind();
    }


    /**
     * Fills each slide page with its cover and title. Unlike the other adapters, the activity
     * opened on a tap depends on the item.
     */
    private static class SlideshowAdapter extends ViewPagerAdapter<Slideshow> implements View.OnClickListener, IconPagerAdapter {
        SlideshowAdapter(Context context, List<Slideshow> data) {
            super(context, data, R.layout.item_slideshow);
        }


        @Override
        protected void convert(PagerAdapterHelper helper, Slideshow data) {
            helper.setImageUrl(R.id.item_image, data.getCover())
                    .setText(R.id.item_title, data.getTitle());
            // One listener serves all pages, and the tag set next lets onClick tell which slide
            // was tapped.
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(data);
        }

        @Override
        public void onClick(View v) {
            Slideshow slideshow = (Slideshow) v.getTag();
            // The slide is passed under the key "data". The target class comes from its endpoint
            // type, so different slides can lead to different screens.
            context.startActivity(new Intent(context, slideshow.getEndpoint_type().getActivityClass()).putExtra("data", slideshow));
        }

        @Override
        public int getIconResId(int index) {
            return 0;
        }

    }

    /**
     * Pages of news items showing the cover, title, view count and favourite state. A tap opens
     * NewsActivity, as the rows in HotInfoActivity do.
     */
    private static class NewsAdapter extends ViewPagerAdapter<News> implements View.OnClickListener {
        NewsAdapter(Context context, List<News> data) {
            super(context, data, R.layout.item_news_viewpager);
        }

        @Override
        protected void convert(PagerAdapterHelper helper, News data) {
            helper.setImageUrl(R.id.item_image, data.getCover())
                    .setText(R.id.item_title, data.getTitle())
                    .setText(R.id.item_des, data.getPageViewString());
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(data);
            ((FavView) helper.getView(R.id.fav_view)).setFav(data);
        }

        @Override
        public void onClick(View v) {
            News news = (News) v.getTag();
            context.startActivity(new Intent(context, NewsActivity.class).putExtra("data", news));
        }
    }

    /**
     * Pages of ads with their cover and title. A tap opens AdActivity with the ad under the key
     * "data".
     */
    private static class AdAdapter extends ViewPagerAdapter<Ad> implements View.OnClickListener {
        AdAdapter(Context context, List<Ad> data) {
            super(context, data, R.layout.item_ad);
        }


        @Override
        protected void convert(PagerAdapterHelper helper, Ad data) {
            helper.setImageUrl(R.id.item_image, data.getCover())
                    .setText(R.id.item_title, data.getTitle());
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(data);
        }

        @Override
        public void onClick(View v) {
            Ad ad = (Ad) v.getTag();
            context.startActivity(new Intent(context, AdActivity.class).putExtra("data", ad));
        }
    }

    /**
     * Handles the three labels wired to it in the binding class, choosing the screen by the
     * clicked view's id. The video label opens HotVideoActivity and the info label opens
     * HotInfoActivity; the ad label matches a case that starts nothing.
     */
    @OnClick({R.id.text_video, R.id.text_info, R.id.text_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_video:
                startActivity(new Intent(getActivity(), HotVideoActivity.class));
                break;
            case R.id.text_info:
                startActivity(new Intent(getActivity(), HotInfoActivity.class));
                break;
            case R.id.text_ad:
                break;
        }
    }
}
