/*
 * Opens the main screen only when a login is saved, and otherwise hands over to the login screen
 * at once. Checking a bottom-bar button goes through onCheckedChanged, which creates each tab's
 * fragment on its first visit under a tag made from the button id, and after that only shows it
 * again and hides the one shown before. Every resume asks the server for the messages and turns
 * their total count into the launcher badge and the dot on the me tab. A LogoutEvent sends the
 * user back to the login screen.
 */
package com.britevo.wifi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.audio2.Audio2Fragment;
import com.britevo.wifi.app.event.EventFragment;
import com.britevo.wifi.app.login.LoginActivity;
import com.britevo.wifi.app.me.MeFragment;
import com.britevo.wifi.app.practice.HomeFragment;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.LogoutEvent;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Message;
import com.britevo.wifi.my.MyBadger;
import com.britevo.wifi.view.NotifyRadioButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: a bottom bar switches the home, audio, event and me tabs. Without a saved login it
 * opens the login screen instead, and a logout leads back there.
 */
public class TabActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_audio, R.id.tab_event, R.id.tab_me};

    private NotifyRadioButton tabMe;
    /**
     * The fragment now on screen, which is hidden when another tab is checked; null until the
     * first check.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView leaves tabMe null, and onResume uses that to skip the
        // message request.
        if (!Member.hasLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_tab);
        tabMe = (NotifyRadioButton) findViewById(R.id.tab_me);
        RadioGroup group = (RadioGroup) findViewById(R.id.tab_group);
        group.setOnCheckedChangeListener(this);
        // When tab_home is not already checked in the layout, this runs onCheckedChanged, which
        // adds the home fragment.
        group.check(R.id.tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tag is the button id as text, so a tab's fragment is found again by the same id on
        // every later visit.
        String tag = String.valueOf(checkedId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // The first visit adds a new fragment; later visits show the kept instance, so its views
        // and state survive tab switches.
        if (fragment == null) {
            fragment = newTab(checkedId);
            transaction.add(R.id.tab_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Checking the tab already shown would otherwise hide the fragment that was just shown.
        if (current != null && current != fragment) {
            transaction.hide(current);
        }
        current = fragment;
        transaction.commit();
    }

    private Fragment newTab(int id) {
        switch (id) {
            case R.id.tab_audio:
                return new Audio2Fragment();
            case R.id.tab_event:
                return new EventFragment();
            case R.id.tab_me:
                return new MeFragment();
            default:
                // Covers tab_home and any other id.
                return new HomeFragment();
        }
    }

    /**
     * The unread messages show as the badge of the launcher icon and a dot on the me tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tabMe == null) {
            return;
        }
        API.getService().getMessage().subscribe(new MySubscriber<BaseList<Message>>() {
            @Override
            public void onNext(BaseList<Message> messages) {
                // The list's total count is the unread number: 3 sets the badge to 3 and shows the
                // dot, and 0 hides the dot.
                int unread = messages.getMeta().getTotal_count();
                MyBadger.applyCount(unread);
                tabMe.notify(unread > 0);
            }
        });
    }

    /**
     * Delivered on the main thread, where the login screen is started and this one finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        startActivity(LoginActivity.class);
        finish();
    }
}
