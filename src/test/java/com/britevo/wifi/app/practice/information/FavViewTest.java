/*
 * Checks the favourite checkbox on news and video items of the information page. A tick adds a
 * favourites record for the member on the server, a second tap removes it, and a failed request
 * unticks the box again. The hot news list opened from the same page shows the stored state on its
 * rows. Each step waits for a toast or a server count, since requests answer asynchronously.
 */
package com.britevo.wifi.app.practice.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FavViewTest extends BackendTest {

    /**
     * The member's favourites as the server stores them, matched on member_id.
     */
    private List<JsonObject> favourites(JsonObject member) {
        return server.store().where("favourites", "member_id", member.get("object_id").getAsString());
    }

    @Test
    public void favouriteANewsItemAndAVideoThenRemoveThem() throws Exception {
        JsonObject member = login("13900000001");
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn5);
        // The tile's intent is taken from the tab activity and started for real, so the screen and
        // its fragment run.
        InformationActivity activity = start(InformationActivity.class, shadowOf(tab).getNextStartedActivity());
        InformationFragment f = (InformationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> f.newsViewPager.getAdapter() != null && f.layoutVideo.getChildCount() > 0);

        View newsPage = f.newsViewPager.getChildAt(0);
        CheckBox newsFav = (CheckBox) newsPage.findViewById(R.id.btn_fav);
        assertFalse(newsFav.isChecked());
        newsFav.performClick();
        idleUntil(() -> activity.getString(R.string.fav_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites(member).size());
        JsonObject fav = favourites(member).get(0);
        assertEquals("101", fav.get("fav_id").getAsString());
        // A news favourite is stored with fav_type "0"; the video below is stored with "1".
        assertEquals("0", fav.get("fav_type").getAsString());

        CheckBox videoFav = (CheckBox) f.layoutVideo.getChildAt(0).findViewById(R.id.btn_fav);
        videoFav.performClick();
        idleUntil(() -> favourites(member).size() == 2);
        // After the video tap, the first record returned is the video's.
        assertEquals("201", favourites(member).get(0).get("fav_id").getAsString());
        assertEquals("1", favourites(member).get(0).get("fav_type").getAsString());

        // the lists now show them as favourites
        click(activity, R.id.text_info);
        HotInfoActivity hotInfo = start(HotInfoActivity.class, shadowOf(activity).getNextStartedActivity());
        idleUntil(() -> hotInfo.list.getList().getChildCount() == 3);
        assertTrue(((CheckBox) hotInfo.list.getList().getChildAt(0).findViewById(R.id.btn_fav)).isChecked());
        assertFalse(((CheckBox) hotInfo.list.getList().getChildAt(1).findViewById(R.id.btn_fav)).isChecked());

        // tapping again removes them
        newsFav.performClick();
        idleUntil(() -> activity.getString(R.string.fav_delete).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites(member).size());
        // Clearing the last toast keeps the first delete message from satisfying the wait for the
        // second one.
        ShadowToast.reset();
        videoFav.performClick();
        idleUntil(() -> activity.getString(R.string.fav_delete).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites(member).isEmpty());

        // a favourite the server does not take is unticked again
        server.stop();
        newsFav.performClick();
        idleUntil(() -> !newsFav.isChecked() && ShadowToast.getTextOfLatestToast().toString().startsWith("网络错误"));
    }
}
