/*
 * Shows a list of lecture-room videos with a letter bar for jumping by pinyin initial. init loads
 * the rooms, sorts them and sets the adapter, then builds one button per initial. Scrolling checks
 * the button for the first visible row, and tapping a button scrolls to the first row with that
 * initial. The letter set's order must match the button order, because a button's index is looked
 * up by its position in the set. Videos are released on pause and when rows scroll away.
 */
package com.britevo.wifi.app.audio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyListView;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BaiJiaXingFragment extends BaseFragment implements AbsListView.OnScrollListener, View.OnClickListener {
    MyListView list;
    RadioGroup radioGroup;

    Unbinder unbinder;
    /**
     * Insertion-ordered, so iteration follows first appearance in the sorted list, which is also
     * the order the buttons are added in.
     */
    Set<Character> letterSet = new LinkedHashSet<>();
    MyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bai_jia_xing, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        subscriptions.add(API.getService().getLectureRoom().subscribe(new MySubscriber<BaseList<LectureRoom>>() {
            @Override
            public void onNext(BaseList<LectureRoom> baseList) {
                // An empty result leaves the list and letter bar untouched. The first room is
                // flagged before sorting, so after the sort it can end up at any position.
                if (baseList.getObjects().isEmpty()) return;
                baseList.getObjects().get(0).setCanWatch(true);
                List<LectureRoom> data = baseList.getObjects();
                Collections.sort(data);
                adapter = new MyAdapter(getActivity(), data, R.layout.item_bai_jia_xing);
                list.setAdapter(adapter);
                list.setOnScrollListener(BaiJiaXingFragment.this);
                initSelect();
            }
        }));
    }

    private void initSelect() {
        radioGroup.removeAllViews();
        for (LectureRoom room : adapter.getAll()) {
            // Example: sorted pinyins li, liu, wang give the set {l, w} and two buttons, l then w.
            letterSet.add(room.toPinyin().charAt(0));
        }
        for (Character c : letterSet) {
            TextView radioButton = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_bai_jia_select, radioGroup, false);
            radioButton.setText(c + "");
            // Distinct ids let the RadioGroup keep only one button checked.
            radioButton.setId(View.generateViewId());
            radioButton.setOnClickListener(this);
            radioGroup.addView(radioButton);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        JZVideoPlayer.onScrollReleaseAllVideos(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // With the rooms above, first visible row 2 (wang) gives 'w', which is index 1 in the set,
        // so the second button is checked.
        LectureRoom item = adapter.get(firstVisibleItem);
        char c = item.toPinyin().charAt(0);
        RadioButton rb = (RadioButton) radioGroup.getChildAt(getIndex(c));
        rb.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        // Compares the button's first character with each row's pinyin initial and selects the
        // first match. Tapping w selects row 2, and a letter with no row leaves the list in place.
        for (int i = 0; i < adapter.getAll().size(); i++) {
            if (adapter.getAll().get(i).toPinyin().charAt(0) == ((RadioButton) v).getText().charAt(0)) {
                list.getList().setSelection(i);
                break;
            }
        }
    }

    /**
     * Position of the value in letterSet's iteration order, or -1 when it is absent.
     */
    private int getIndex(Object object) {
        int i = 0;
        for (Object o : letterSet) {
            if (o.equals(object))
                return i;
            i++;
        }
        return -1;
    }

    private static class MyAdapter extends Adapter<LectureRoom> implements View.OnClickListener {
        public MyAdapter(Context context, List<LectureRoom> data, int... layoutIds) {
            super(context, data, layoutIds);
        }

        @Override
        protected void convert(AdapterHelper helper, LectureRoom item) {
            JZVideoPlayerStandard video = (JZVideoPlayerStandard) helper.getView(R.id.videoplayer);
            video.setUp(item.getVideo_url(), JZVideoPlayer.SCREEN_WINDOW_LIST, item.getTitle());
            Glide.with(context)
                    .load(item.getCover())
                    .placeholder(R.drawable.background_white)
                    .centerCrop()
                    .into(video.thumbImageView);
            // Lets onScrollReleaseAllVideos tell whether the playing row has left the visible
            // range.
            video.positionInList = helper.getPosition();
            helper.setText(R.id.text_title, item.getTitle());
        }

        @Override
        public void onClick(View v) {

        }
    }
}
