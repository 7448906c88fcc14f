/*
 * Builds the audio home tab from four independent requests that init issues: a banner list, the
 * audio columns, the featured lecture rooms and the flash items. Each subscription goes into the
 * shared subscriptions collection, and each onNext inflates one row per object into its bound
 * container. Column poems are also appended to MyMediaPlayer's shared poem list, so the player's
 * queue follows the columns in the order they are drawn. Every row and "more" button carries its
 * model object as a view tag and sends clicks to onClick, which picks the target screen by view
 * id. The views are bound in onCreateView and released in onDestroyView, so init's callbacks rely
 * on those fields while the view exists.
 */
package com.britevo.wifi.app.audio2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.rollviewpager.RollPagerView;
import com.nex3z.flowlayout.FlowLayout;
import com.pacific.adapter.PagerAdapterHelper;
import com.pacific.adapter.ViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.IconPagerAdapter;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.app.audio.Flash2Activity;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.model.Banner;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Flash;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.model.Poem;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.view.AudioPlayView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Audio2Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears the view
     * fields below.
     */
    Unbinder unbinder;
    RollPagerView viewPager;
    MyLinearLayout layoutLectureRoom;
    FlowLayout layoutFlash;
    TextView btnLectureRoomMore;
    LinearLayout layoutAudio;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void init() {
        super.init();

        // Requests banners for group 2; the pager gets a new BannerAdapter every time a response
        // arrives.
        subscriptions.add(API.getService().getBanner(2).subscribe(new MySubscriber<BaseList<Banner>>() {
            @Override
            public void onNext(BaseList<Banner> baseList) {
                viewPager.setAdapter(new BannerAdapter(getActivity(), baseList.getObjects()));
            }
        }));

        // The container and the player list are emptied before the request because onNext only
        // appends. Calling init again would otherwise add a second copy of every column.
        layoutAudio.removeAllViews();
        MyMediaPlayer.clearList();
        subscriptions.add(API.getService().getAudioColumns().subscribe(new MySubscriber<BaseList<AudioColumn>>() {
            @Override
            public void onNext(BaseList<AudioColumn> baseList) {
                for (AudioColumn audioColumn : baseList.getObjects()) {
                    // Inflated with layoutAudio as parent but not attached (false), so the row
                    // takes its layout params from that container and is added explicitly after it
                    // is filled.
                    ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.item_audio2_audio, layoutAudio, false);

                    MyImageView imageIcon = (MyImageView) view.findViewById(R.id.image_icon);
                    imageIcon.setImage(audioColumn.getIcon());
                    TextView textTitle = (TextView) view.findViewById(R.id.text_title);
                    textTitle.setText(audioColumn.getTitle());
                    // The button's tag holds the column, and onClick's btn_more case casts it back
                    // to AudioColumn to open that column.
                    view.findViewById(R.id.btn_more).setOnClickListener(Audio2Fragment.this);
                    view.findViewById(R.id.btn_more).setTag(audioColumn);

                    // Only the first three poems get a slot, one fixed AudioPlayView each, but all
                    // poems are queued below; with 5 poems, slots 1 to 3 are filled and all 5 are
                    // appended to the player list.
                    List<Poem> poems = audioColumn.getExcellent_poems();
                    if (poems.size() > 0){
                        AudioPlayView audioPlayView = (AudioPlayView) view.findViewById(R.id.audio_play_view1);
                        audioPlayView.setPoem(poems.get(0));
                        audioPlayView.setVisibility(View.VISIBLE);
                    }
                    if (poems.size() > 1){
                        AudioPlayView audioPlayView = (AudioPlayView) view.findViewById(R.id.audio_play_view2);
                        audioPlayView.setPoem(poems.get(1));
                        audioPlayView.setVisibility(View.VISIBLE);
                    }
                    if (poems.size() > 2){
                        AudioPlayView audioPlayView = (AudioPlayView) view.findViewById(R.id.audio_play_view3);
                        audioPlayView.setPoem(poems.get(2));
                        audioPlayView.setVisibility(View.VISIBLE);
                    }

                    layoutAudio.addView(view);

                    // Appending per column keeps the queue order equal to the on-screen order:
                    // column A's poems come first, then column B's.
                    MyMediaPlayer.getPoemList().addAll(poems);
                }
            }
        }));

        layoutLectureRoom.removeAllViews();
        subscriptions.add(API.getService().getLectureRoomExcellent().subscribe(new MySubscriber<BaseList<LectureRoom>>() {
            @Override
            public void onNext(BaseList<LectureRoom> baseList) {
                for (LectureRoom lectureRoom : baseList.getObjects()) {
                    View view = getLayoutInflater().inflate(R.layout.item_audio2_lecture, layoutLectureRoom, false);

                    MyImageView imageView = (MyImageView) view.findViewById(R.id.image_view);
                    // CenterCrop runs before the corner rounding, so the 30-radius corners (margin
                    // 0) are cut from the already cropped bitmap.
                    Glide.with(getActivity())
                            .load(lectureRoom.getCover())
                            .bitmapTransform(new CenterCrop(getActivity()), new RoundedCornersTransformation(getActivity(), 30, 0))
                            .into(imageView);

                    // onClick casts the tag according to the view's id, so the tag type must match
                    // the case that id reaches.
                    view.setTag(lectureRoom);
                    view.setOnClickListener(Audio2Fragment.this);

                    layoutLectureRoom.addView(view);
                }
            }
        }));

        layoutFlash.removeAllViews();
        subscriptions.add(API.getService().getFlash(true).subscribe(new MySubscriber<BaseList<Flash>>() {
            @Override
            public void onNext(BaseList<Flash> baseList) {
                for (Flash flash : baseList.getObjects()) {
                    View view = getLayoutInflater().inflate(R.layout.item_audio2_flash, layoutFlash, false);

                    MyImageView imageView = (MyImageView) view.findViewById(R.id.image_view);
                    Glide.with(getActivity())
                            .load(flash.getCover())
                            .bitmapTransform(new CenterCrop(getActivity()), new RoundedCornersTransformation(getActivity(), 30, 0))
                            .into(imageView);
                    TextView textTitle = (TextView) view.findViewById(R.id.text_title);
                    textTitle.setText(flash.getTitle());
                    TextView textSubTitle = (TextView) view.findViewById(R.id.text_subtitle);
                    textSubTitle.setText(flash.getDescription());

                    view.setTag(flash);
                    view.setOnClickListener(Audio2Fragment.this);

                    layoutFlash.addView(view);
                }
            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Each case reads only the tag type it expects; ids not listed here fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_flash_more:
                startActivity(new Intent(getActivity(), Flash2Activity.class));
                break;
            case R.id.btn_lecture_room_more:
                startActivity(LectureRoom2Activity.class);
                break;
            case R.id.btn_more:
                // Set on each btn_more in init's column callback; the AudioColumn is passed on as
                // the "data" extra that AudioColumnActivity reads.
                AudioColumn audioColumn = (AudioColumn) view.getTag();
                startActivity(new Intent(getActivity(), AudioColumnActivity.class)
                        .putExtra("data", audioColumn));
                break;
            case R.id.item_audio2_flash:
                MobclickAgent.onEvent(getActivity(), "falsh");
                Flash flash = (Flash) view.getTag();
                ToUrl.toTurbolinks(getActivity(), flash.getFlash_url());
                break;
            case R.id.item_lecture_room:
                LectureRoom lectureRoom = (LectureRoom) view.getTag();
                startActivity(new Intent(getActivity(), LectureRoomDetailActivity.class)
                        .putExtra("data", lectureRoom));
                break;
        }
    }

    /**
     * Shows each Banner's image with the item_home layout in the roll pager and opens its url on
     * tap. One listener, the adapter itself, serves every page, and the page's tag tells which
     * banner was hit.
     */
    static class BannerAdapter extends ViewPagerAdapter<Banner> implements IconPagerAdapter, View.OnClickListener {

        public BannerAdapter(Context context, List<Banner> list) {
            super(context, list, R.layout.item_home);
        }

        @Override
        protected void convert(PagerAdapterHelper helper, Banner banner) {
            MyImageView imageView = (MyImageView) helper.getView(R.id.image_view);
            imageView.setImage(banner.getImg());
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(banner);
        }

        @Override
        public int getIconResId(int index) {
            return 0;
        }

        @Override
        public void onClick(View v) {
            Banner banner = (Banner) v.getTag();
            ToUrl.to(context, banner.getUrl());
        }
    }

}
