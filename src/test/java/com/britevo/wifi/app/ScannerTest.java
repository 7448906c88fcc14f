/*
 * Drives ScannerActivity, opened from the home tab's scanner tile, with the code to scan given in
 * the camera.code system property. A code the server resolves opens WebViewActivity, and a report
 * code opens an app link that UriActivity routes to Record2Activity. An empty scan does nothing.
 * An unknown code gives one toast and no more until another code is in view. The property is
 * cleared after each test so that a code cannot carry over into the next one.
 */
package com.britevo.wifi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.base.WebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScannerTest extends BackendTest {

    @After
    public void noCode() {
        System.clearProperty("camera.code");
    }

    /** Home tab → the scanner tile. */
    private ScannerActivity scanner() {
        login("13900000001");
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn_scanner);
        // Robolectric only records the Intent the tile starts, so the scanner is built from that
        // Intent by hand.
        return start(ScannerActivity.class, shadowOf(tab).getNextStartedActivity());
    }

    private static void wait(int ms) {
        // Advances the main looper's clock by the given time and runs what falls due, unlike
        // idleUntil, which waits on the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aResolvedCodeOpensItsPage() throws Exception {
        System.setProperty("camera.code", "BV-EVENT-601");
        ScannerActivity scanner = scanner();
        // The scanner finishing marks that the code was handled and its target was started.
        idleUntil(scanner::isFinishing);

        Intent page = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // For BV-EVENT-601 the page is the server's base URL plus event/601/, handed over in the
        // data extra.
        assertEquals(server.url() + "event/601/", page.getStringExtra("data"));
    }

    @Test
    public void aCodeOfAnAppLinkOpensTheReport() throws Exception {
        System.setProperty("camera.code", "BV-REPORT-21");
        ScannerActivity scanner = scanner();
        idleUntil(scanner::isFinishing);

        Intent link = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Uri.parse("britevo://app/report?id=21"), link.getData());
        assertEquals(UriActivity.class.getName(), scanner.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        UriActivity router = start(UriActivity.class, link);
        // The router is run on the link, and the id 21 must reach Record2Activity as its data
        // extra.
        assertEquals("21", Camera.started(router, Record2Activity.class).getStringExtra("data"));
    }

    @Test
    public void anEmptyScanChangesNothing() {
        ScannerActivity scanner = scanner();
        // Two seconds of looper time pass with no code set, and the scanner must stay open.
        wait(2000);
        assertFalse(scanner.isFinishing());
        for (Intent next; (next = shadowOf(scanner).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // only the permission request of every screen
        }
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no resolving was started
    }

    @Test
    public void anUnknownCodeIsRefusedUntilAnotherCodeIsInView() throws Exception {
        System.setProperty("camera.code", "NOT-A-CODE");
        ScannerActivity scanner = scanner();
        // Waits for the refusal toast, then keeps the toast count so the next two seconds can show
        // that the same code in view gives no second toast.
        idleUntil(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        int toasts = ShadowToast.shownToastCount();
        wait(2000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(scanner.isFinishing());

        // a web address that is not the server's is opened as it is
        System.setProperty("camera.code", "https://example.com/copybook");
        // Gives the scanner 400 ms of looper time to pick up the new code before waiting for it to
        // finish.
        wait(400);
        idleUntil(scanner::isFinishing);
        assertEquals("https://example.com/copybook", shadowOf(scanner).getNextStartedActivity().getStringExtra("data"));
    }
}
