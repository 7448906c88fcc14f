/*
 * Shows a grid of lecture rooms with a row of letter filter buttons above it and a banner image.
 * onCreate binds the views, then init starts two independent requests. The room list response
 * rebuilds the filter row from the first pinyin letter of each room and selects the all-rooms
 * button; the banner response shows the first banner's image. Each filter click replaces the grid
 * adapter with either the full list or only the rooms whose pinyin starts with that letter;
 * roomList is the state those clicks read.
 */
package com.britevo.wifi.app.audio2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.Banner;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyAdapter;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.view.MyGridView;
import com.zhy.autolayout.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class LectureRoom2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_view)
    MyImageView imageView;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.radio_group)
    AutoRadioGroup radioGroup;

    /**
     * Empty until the room request returns, then replaced by the response's object list.
     */
    List<LectureRoom> roomList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_room2);
        ButterKnife.bind(this);
        init();
        MobclickAgent.onEvent(getActivity(), "baijiaxing_more");
    }


    private void init() {


        gridView.setFocusable(false);
        API.getService().getLectureRoom()
                .subscribe(new MySubscriber<BaseList<LectureRoom>>() {
                    @Override
                    public void onNext(BaseList<LectureRoom> roomBaseList) {
                        // The filter row is built from roomList, so it is rebuilt only after the
                        // list has been assigned.
                        roomList = roomBaseList.getObjects();
                        initSelect();
                    }
                });

        MobclickAgent.onEvent(getActivity(), "banner_auditorium");
        API.getService().getBanner(3)
                .subscribe(new MySubscriber<BaseList<Banner>>() {
                    @Override
                    public void onNext(BaseList<Banner> bannerBaseList) {
                        // An empty banner list leaves the image as it was; otherwise only the
                        // first banner's image is shown.
                        if (bannerBaseList.getObjects().isEmpty())
                            return;
                        Banner banner = bannerBaseList.getObjects().get(0);
                        imageView.setImage(banner.getImg());
                    }
                });
    }


    private void initSelect() {
        // The TreeSet drops repeated letters and keeps them in ascending order; rooms with pinyin
        // Zhang, Li and Liu give L and Z, so the buttons become 全部, L, Z. Each room's toPinyin()
        // must be non-empty for charAt(0).
        TreeSet<Character> pys = new TreeSet<>();
        // Clearing first keeps a repeated response from adding a second set of buttons.
        radioGroup.removeAllViews();
        for (LectureRoom room : roomList)
            pys.add(room.toPinyin().charAt(0));
        addGroupView("全部");
        for (Character c : pys) {
            addGroupView(c + "");
        }
        // Clicking the first child, the 全部 button, runs onClick, so the grid shows every room as
        // soon as the list arrives.
        radioGroup.getChildAt(0).performClick();
    }

    private void addGroupView(String label) {
        TextView textView = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.item_lecture_room_select, radioGroup, false);
        textView.setText(label);
        // Gives each inflated button its own id so the radio group can track which one is checked.
        textView.setId(View.generateViewId());
        textView.setOnClickListener(this);
        radioGroup.addView(textView);
    }

    @Override
    public void onClick(View v) {
        // The cast requires item_lecture_room_select to inflate a RadioButton; the button's label
        // decides the filter.
        RadioButton radio = (RadioButton) v;
        if (radio.getText().equals("全部")) {
            updateData(roomList);
            return;
        }
        //先保存所有的首字母相同的
        List<LectureRoom> temp = new ArrayList<>();
        // Matches the first pinyin character against the button's letter, the same character
        // initSelect used to create that button, so each letter button finds at least one room in
        // the current list.
        for (LectureRoom room : roomList)
            if (room.toPinyin().charAt(0) == radio.getText().charAt(0))
                temp.add(room);
        updateData(temp);
    }

    private void updateData(List<LectureRoom> roomList) {
        // A fresh adapter is set on every call, so the grid shows exactly the list passed in.
        gridView.setAdapter(new MyAdapter(roomList, R.layout.item_lecture_room2));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
