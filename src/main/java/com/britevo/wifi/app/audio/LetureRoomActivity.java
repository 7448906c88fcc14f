package com.britevo.wifi.app.audio;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyAdapter;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

import java.util.Collections;
import java.util.List;

public class LetureRoomActivity extends BaseActivity implements WaveSideBar.OnSelectIndexItemListener {
    MyToolbar toolbar;
    MyListView list;
    WaveSideBar sideBar;

    private List<LectureRoom> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leture_room);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        sideBar.setOnSelectIndexItemListener(this);
        API.getService().getLectureRoom().subscribe(new MySubscriber<BaseList<LectureRoom>>() {
            @Override
            public void onNext(BaseList<LectureRoom> baseList) {
                data = baseList.getObjects();
                Collections.sort(data);
                // Sorts first, so the watchable flag lands on the first room in sorted order.
                if (!data.isEmpty()) data.get(0).setCanWatch(true);
                list.setAdapter(new MyAdapter(data, R.layout.item_lecture_room));
            }
        });
    }

    @Override
    public void onSelectIndexItem(String index) {
        // Jumps to the first room whose pinyin initial equals the index's first character. The
        // comparison is exact, so side-bar letters must match the case toPinyin returns. With no
        // match, or before the rooms have loaded, the list does not move.
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).toPinyin().charAt(0) == index.charAt(0)) {
                list.getList().setSelection(i);
                break;
            }
        }
    }
}
