/*
 * Checks the two credit screens against a member whom memberWithCredits gives three changes: +50
 * and −3 for the member and +2 for the child. The history test reads the three tabs through
 * page(), which selects a tab, waits for its list to fill and turns each row into its texts with
 * texts(), so assertions compare strings by row and position. The value test reads the summary
 * fields and the change rows directly, and both tests expect the newest change first.
 */
package com.britevo.wifi.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CreditTest extends BackendTest {

    /** Every text of a row, in order. */
    static List<String> texts(View view) {
        // Collects depth-first: a TextView adds its own text, a ViewGroup adds its children's
        // texts in child order, and any other view adds nothing, so a history row yields its
        // label, time and balance at indexes 0, 1 and 2.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A member who earned 50 and 2 (the child's) credits and spent 3. */
    private JsonObject memberWithCredits() {
        // The record login returns is the one the app later reads back, as the nickname checks on
        // the value screen show, so editing it here changes what the screens get.
        JsonObject member = login("13700000021");
        member.addProperty("nickname", "王爸爸");
        JsonObject baby = server.store().baby(member);
        baby.addProperty("nickname", "小明");
        // Added oldest to newest; the member ends with 50 − 3 = 47 own credits and the family with
        // 47 + 2 = 49.
        server.store().addCredit(member, member, 50, "每日签到");
        server.store().addCredit(member, baby, 2, "练字奖励");
        server.store().addCredit(member, member, -3, "兑换礼品");
        return member;
    }

    private static List<List<String>> page(CreditActivity credit, int tab) throws Exception {
        ((TabLayout) credit.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = (ViewPager) credit.findViewById(R.id.container);
        // Selecting a tab only starts the page change, so the fragment is looked up after the
        // pager reports that tab.
        idleUntil(() -> pager.getCurrentItem() == tab);
        CreditActivity.PlaceholderFragment page = (CreditActivity.PlaceholderFragment) credit.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + tab);
        ListView list = page.list.getList();
        // Waits until each adapter item has a row view, so the rows read below match the loaded
        // data.
        idleUntil(() -> list.getChildCount() == list.getAdapter().getCount());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    @Test
    public void theCreditHistoryInItsThreeTabs() throws Exception {
        memberWithCredits();
        CreditActivity credit = start(CreditActivity.class, new Intent());
        ViewPager pager = (ViewPager) credit.findViewById(R.id.container);
        // page() needs the fragments the pager's adapter creates, so nothing is read before the
        // adapter exists.
        idleUntil(() -> pager.getAdapter() != null);

        List<List<String>> all = page(credit, 0);
        assertEquals(3, all.size());
        assertEquals("兑换礼品", all.get(0).get(0));
        assertTrue(all.get(0).get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // 47 is 50 − 3, the member's own credits; the child's 2 are not in this figure.
        assertEquals("47", all.get(0).get(2));
        assertEquals("练字奖励", all.get(1).get(0));
        assertEquals("每日签到", all.get(2).get(0));
        // Tab 1 keeps only the two gains, the child's included; tab 2 below keeps only the −3
        // spend.
        List<List<String>> income = page(credit, 1);
        assertEquals(2, income.size());
        assertEquals("练字奖励", income.get(0).get(0));
        assertEquals("每日签到", income.get(1).get(0));
        List<List<String>> spending = page(credit, 2);
        assertEquals(1, spending.size());
        assertEquals("兑换礼品", spending.get(0).get(0));
    }

    @Test
    public void theValueScreenShowsTheSummaryAndEachChange() throws Exception {
        memberWithCredits();
        ValueActivity value = start(ValueActivity.class, new Intent());
        ViewGroup changes = (ViewGroup) value.findViewById(R.id.layout_credit);
        idleUntil(() -> changes.getChildCount() == 3 && value.valueTotal.getText().length() > 0);

        // 49 is the family total, 50 + 2 − 3, unlike the 47 in the history's balance column.
        assertEquals("49", value.valueTotal.getText().toString());
        // of the three seeded members only one (47 credits) has fewer than 49
        assertEquals("超过了33%的用户", value.valueExceeded.getText().toString());
        assertEquals("小明", ((EditText) value.findViewById(R.id.value_child_name)).getText().toString());
        // The child's 2 credits and the member's 47 are each shown as that many yuan.
        assertEquals("价值2元", value.valueChild.getText().toString());
        assertEquals("王爸爸", ((EditText) value.findViewById(R.id.value_parent_name)).getText().toString());
        assertEquals("价值47元", value.valueParent.getText().toString());
        // Change rows are newest first and carry a sign: −3, then +2, then +50.
        assertEquals("兑换礼品", ((TextView) changes.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
        assertEquals("-3", ((TextView) changes.getChildAt(0).findViewById(R.id.text_change)).getText().toString());
        assertEquals("+2", ((TextView) changes.getChildAt(1).findViewById(R.id.text_change)).getText().toString());
        assertEquals("+50", ((TextView) changes.getChildAt(2).findViewById(R.id.text_change)).getText().toString());
        assertTrue(((TextView) changes.getChildAt(2).findViewById(R.id.text_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }
}
