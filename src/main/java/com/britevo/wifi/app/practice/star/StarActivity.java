/*
 * Shows the leaderboard of one hall. onCreate reads the Hall passed in the DATA extra and binds
 * the views, then init requests the star data for that hall's endpoint. When the response arrives,
 * the header views are filled from the response's own user_info entry and the list gets a
 * StarAdapter over its rank list. Before a UserInfo reaches a StarView, in the header or in a row,
 * the response's star type is copied onto it.
 */
package com.britevo.wifi.app.practice.star;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.ShareActivity;
import com.britevo.wifi.model.Hall;
import com.britevo.wifi.model.Star;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;
import com.britevo.wifi.view.StarView;

public class StarActivity extends ShareActivity {

    MyToolbar2 toolbar;
    MyImageView imageAvatar;
    MyTextView textName;
    MyTextView textRank;
    StarView starView;
    MyTextView text1;
    MyListView list;
    MyLinearLayout layoutHeader;
    Hall hall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.tab_color));
        // init dereferences hall straight away, so starting this screen without the extra throws a
        // NullPointerException.
        hall = (Hall) getIntent().getSerializableExtra(DATA);
        init();
    }

    private void init() {
        // The screen title is the hall title with a fixed one-character suffix.
        setTitle(hall.getTitle() + "榜");
        API.getService().getStar(hall.getEndpoint()).subscribe(new MySubscriber<Star>() {
            @Override
            public void onNext(Star star) {
                setShare(star.getShare());
                // A ranking of -1 marks an entry that is not listed. In that case text1 keeps
                // whatever visibility the layout gives it; it is made visible only when there is a
                // real rank.
                if (star.getUser_info().getRanking() == -1) {
                    textRank.setText(R.string.not_listed);
                } else {
                    textRank.setText(R.string.star_rank, star.getUser_info().getRanking());
                    text1.setVisibility(View.VISIBLE);
                }
                // This must run before setUserInfo below, because the StarView reads the star type
                // from the UserInfo it is given.
                star.getUser_info().setStar_type(star.getStar_type());
                imageAvatar.setImage(star.getUser_info().getHeadshot());
                textName.setText(star.getUser_info().getNickname());
                text1.setText(star.getUser_info().getText());
                starView.setUserInfo(star.getUser_info());
                // Each response builds a new adapter from the same Star, so the rows use the star
                // type of this response.
                list.setAdapter(new StarAdapter(getActivity(), star));
            }
        });
    }

    /**
     * Builds rows from the response's rank list. It keeps the whole Star only so that each row's
     * UserInfo can get the star type.
     */
    static class StarAdapter extends Adapter<Star.UserInfo> {

        private Star star;

        public StarAdapter(Context context, Star star) {
            super(context, star.getRank_list(), R.layout.item_star_rank);
            this.star = star;
        }

        @Override
        protected void convert(AdapterHelper helper, Star.UserInfo userInfo) {
            // The star type is set again every time a row is bound, so recycled rows and the
            // StarView always see the response's value.
            userInfo.setStar_type(star.getStar_type());
            // The rank is turned into text by concatenation, e.g. ranking 3 becomes "3".
            helper.setText(R.id.text_rank, userInfo.getRanking() + "")
                    .setText(R.id.text_name, userInfo.getNickname())
                    .setText(R.id.text1, userInfo.getText());
            ((StarView) helper.getView(R.id.star_view)).setUserInfo(userInfo);
            ((MyImageView) helper.getView(R.id.image_avatar)).setImage(userInfo.getHeadshot());
            ((MyImageView) helper.getView(R.id.image_medal)).setImageResource(userInfo.getMedal().getResId());
        }
    }
}
