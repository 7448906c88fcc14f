package com.britevo.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import backend.Server;
import butterknife.internal.DebouncingOnClickListener;
import com.britevo.wifi.model.ApiKey;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyDebug;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the backend stand-in runs on a free port of this machine and
 * MyDebug.URL points at it; each test starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        MyDebug.URL = server.url();
        // The models keep the current user in static fields, which outlive one test.
        Member.setCurrUser(new Member());
        Baby.setCurrent(new Baby());
        new ApiKey().save();
        // ButterKnife ignores clicks until the view of the last click is drawn again; a view of an
        // earlier test never is.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Activities of a finished test must not receive the next test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps each authority's roots, which name this test's own files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Logs a new member in as LoginActivity does: member, api key and baby are saved.
     */
    protected JsonObject login(String phone) {
        JsonObject member = server.store().createMember(phone);
        Gson gson = new Gson();
        Member saved = gson.fromJson(member, Member.class);
        saved.save();
        ApiKey apiKey = new ApiKey();
        apiKey.setApi_key(saved.getApi_key());
        apiKey.save();
        gson.fromJson(server.store().baby(member), Baby.class).save();
        return member;
    }

    /**
     * Runs the main looper until the condition holds: replies arrive from the IO threads. It waits
     * longer than OkHttp's 10 s timeouts, so a request that a stopped stand-in leaves unanswered
     * still ends in the screen's error.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper for about a second: long enough for any reply of the stand-in to arrive.
     */
    protected static void idleAWhile() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
