/*
 * Checks logout from the settings screen reached through the me tab. Cancelling the confirmation
 * keeps the session. Confirming finishes both settings and the tab screen, starts LoginActivity,
 * and clears the API key from memory and from both stored preference entries.
 */
package com.britevo.wifi.app.me.settings;

import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.login.LoginActivity;
import com.britevo.wifi.app.me.MeTabTest;
import com.britevo.wifi.model.ApiKey;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends BackendTest {

    /**
     * Clicks a button of the newest AlertDialog, then idles the main looper so its listener has
     * run before the caller asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logOutFromSettingsBackToLogin() throws Exception {
        login("13700000041");
        TabActivity tab = start(TabActivity.class, new Intent());
        SettingsActivity settings = start(SettingsActivity.class,
                MeTabTest.tap(MeTabTest.meTab(tab), R.id.btn_settings, SettingsActivity.class));

        click(settings, R.id.btn_logout);
        // The negative answer comes first and must change nothing: still logged in, screen still
        // open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Member.hasLogin());
        assertFalse(settings.isFinishing());

        click(settings, R.id.btn_logout);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
        assertTrue(tab.isFinishing());
        // started asserts that the tab activity launched LoginActivity.
        started(tab, LoginActivity.class);
        assertFalse(Member.hasLogin());
        assertNull(ApiKey.getCurrent().getApi_key());
        assertNull(MySharedPreferences.getClass(Member.class).getApi_key());
        assertNull(MySharedPreferences.getClass(ApiKey.class).getApi_key());
    }
}
