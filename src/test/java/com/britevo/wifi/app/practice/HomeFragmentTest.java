/*
 * Exercises the home tab against the server's seeded data: banners, the top-three score ranking,
 * the daily practice image, and the tiles that each launch a screen. home() logs in, starts
 * TabActivity and keeps it in tab so next() can read the intents it starts. The fragment loads its
 * parts asynchronously, so tests wait until its views are filled. Two tests empty or trim the
 * server lists before calling home() to reach the placeholder rows.
 */
package com.britevo.wifi.app.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.ScannerActivity;
import com.britevo.wifi.app.dictation_training.DictationTrainingActivity;
import com.britevo.wifi.app.dictation_training.ListeningReadingTrainingActivity;
import com.britevo.wifi.app.practice.information.InformationActivity;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.app.practice.practice.score.GradingGuideActivity;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.DailyPractice;
import com.britevo.wifi.web.WebActivity;

import org.junit.Test;

public class HomeFragmentTest extends BackendTest {

    /**
     * Set by home(); next() and the clicks in each test use it, so home() must run first.
     */
    private TabActivity tab;

    /** The app as the start command starts it: logged in, the home tab showing. */
    private HomeFragment home() {
        login("13900000001");
        tab = start(TabActivity.class, new Intent());
        // Tab fragments are tagged with the string form of their tab button id.
        return (HomeFragment) tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home));
    }

    private Intent next() {
        // Robolectric hands out started intents oldest first and removes each one it returns, so
        // every tap is matched with the intent it caused.
        return shadowOf(tab).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannersRankingAndDailyPractice() throws Exception {
        HomeFragment home = home();
        // The three parts load independently, so all three must be ready: three ranking rows, a
        // banner adapter and the practice image shown.
        idleUntil(() -> home.layoutRankScore.getChildCount() == 3 && home.viewPager.getViewPager().getAdapter() != null
                && shown(home.imagePractice));

        // banner/?type=1: the two home banners; a tap opens the banner's page
        assertEquals(2, home.viewPager.getViewPager().getAdapter().getCount());
        // A banner tap opens WebViewActivity with the banner's page URL, under the server's base
        // URL, as its "data" extra.
        home.viewPager.getViewPager().getChildAt(0).performClick();
        Intent banner = next();
        assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(server.url() + "topic/summer/", banner.getStringExtra("data"));

        // rank/score/: the three best practices, best first
        View first = home.layoutRankScore.getChildAt(0);
        assertEquals("张老师", text(first, R.id.text_nickname));
        assertEquals("95.0%", text(first, R.id.text_score));
        ImageView badge = (ImageView) home.layoutRankScore.getChildAt(2).findViewById(R.id.image_view_ranking);
        // getCreatedFromResId tells which drawable the badge was built from; the third row gets
        // the third-place badge.
        assertEquals(R.drawable.ic_ranking_third, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals("小明", text(home.layoutRankScore.getChildAt(1), R.id.text_nickname));
        first.performClick();
        Intent record = next();
        assertEquals(Record2Activity.class.getName(), record.getComponent().getClassName());
        // A ranking row passes its practice object id as a string extra.
        assertEquals("26", record.getStringExtra("data"));

        // daily_practice/: the first one; a tap opens its page
        assertTrue(shown(home.layoutDailyPractice));
        click(tab, R.id.image_practice);
        Intent daily = next();
        assertEquals(WebViewActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals("61", ((DailyPractice) daily.getSerializableExtra("data")).getObject_id());
    }

    @Test
    public void eachTileOpensItsScreen() {
        home();
        // Each row gives the view clicked, the activity expected, and the "data" string extra,
        // with null where the screen gets none.
        Object[][] tiles = {
                {R.id.btn_score, GradingGuideActivity.class, null},
                {R.id.btn1, WebActivity.class, "course_study"},
                {R.id.btn2, DictationTrainingActivity.class, null},
                {R.id.btn3, WebActivity.class, "writingparadise"},
                {R.id.btn4, ListeningReadingTrainingActivity.class, null},
                {R.id.btn5, InformationActivity.class, null},
                {R.id.btn_scanner, ScannerActivity.class, null},
                {R.id.btn_review_book, WebActivity.class, "reviewbook"},
                {R.id.btn_check_word, WebActivity.class, "search"},
                {R.id.btn_partner, WebActivity.class, "buddy"},
                {R.id.layout_rank_score1, WebActivity.class, "rank/score"},
        };
        // Tiles are clicked in order and next() takes one intent per click, so a tile that starts
        // no screen, or two, throws the later rows off.
        for (Object[] tile : tiles) {
            click(tab, (Integer) tile[0]);
            Intent intent = next();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[2], intent.getStringExtra("data"));
        }
    }

    @Test
    public void noRankingShowsThePlaceholderAndNoDailyPracticeHidesIt() throws Exception {
        // With both lists empty, the ranking and daily practice loads find nothing.
        server.store().list("practices").clear();
        server.store().list("daily_practices").clear();
        HomeFragment home = home();
        idleUntil(() -> home.layoutRankScore.getChildCount() > 0);

        // An empty ranking shows a single TextView row in place of ranking rows.
        assertEquals(1, home.layoutRankScore.getChildCount());
        assertEquals("暂无排名", ((TextView) home.layoutRankScore.getChildAt(0)).getText().toString());
        assertFalse(shown(home.layoutDailyPractice));
        assertFalse(shown(home.imagePractice));
    }

    @Test
    public void aSingleRankingGetsTheExtraRow() throws Exception {
        // Only practice 23 is kept, so the ranking has one real row; the fragment then adds a
        // filler row whose first child holds the placeholder text.
        server.store().list("practices").removeIf(p -> !p.get("object_id").getAsString().equals("23"));
        HomeFragment home = home();
        idleUntil(() -> home.layoutRankScore.getChildCount() > 0);

        assertEquals(2, home.layoutRankScore.getChildCount());
        assertEquals("小红", text(home.layoutRankScore.getChildAt(0), R.id.text_nickname));
        assertEquals("76.5%", text(home.layoutRankScore.getChildAt(0), R.id.text_score));
        assertEquals("虚位以待", ((TextView) ((ViewGroup) home.layoutRankScore.getChildAt(1)).getChildAt(0)).getText().toString());
    }
}
