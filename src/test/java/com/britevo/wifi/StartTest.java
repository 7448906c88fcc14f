/*
 * Checks the launcher screen against the login state that BackendTest prepares. With the default
 * empty member, TabActivity finishes at once and starts LoginActivity. After a login, it shows the
 * tab group with a HomeFragment under the home tab. A logout of the current user then finishes it
 * and starts LoginActivity again.
 */
package com.britevo.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.britevo.wifi.app.login.LoginActivity;
import com.britevo.wifi.app.practice.HomeFragment;
import com.britevo.wifi.event.LogoutEvent;
import com.britevo.wifi.model.Member;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class StartTest extends BackendTest {

    @Test
    public void withoutLoginTheLauncherOpensLogin() {
        TabActivity tab = start(TabActivity.class, new Intent());
        assertTrue(tab.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withLoginTheLauncherShowsTheTabsAndLogoutLeadsBack() throws Exception {
        // Saves a member, api key and baby as a login would, so TabActivity sees a logged-in user
        // when it is created.
        login("13800000001");
        TabActivity tab = start(TabActivity.class, new Intent());
        assertTrue(shown(tab.findViewById(R.id.tab_group)));
        // The home fragment's tag is the home tab button's resource id written as a string.
        assertNotNull(tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home)));
        assertTrue(tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home)) instanceof HomeFragment);

        // The finish is asserted straight after this call, with no idling of the main looper in
        // between.
        Member.getCurrUser().logout();
        assertTrue(tab.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
