package com.britevo.wifi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Server;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.me.equ.NetworkActivity;
import com.britevo.wifi.model.ApiKey;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyDebug;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import standin.device.WifiDevice;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the backend stand-in on 127.0.0.1, runs the app in Robolectric from the
 * launcher (or from the activity named by the first argument, as the stand-in's first seeded member)
 * with MyDebug.URL pointed at the stand-in and the Wi-Fi device stand-in answering on this machine, prints the texts on the screen and writes a picture of it to target/screen.png.
 */
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("start.activity", args.length > 0 ? args[0] : "");
        // Robolectric's native graphics exist for x86-64 only; elsewhere the picture stays blank.
        boolean x86 = System.getProperty("os.arch").matches("amd64|x86_64");
        Result result = new JUnitCore().run(x86 ? Screen.class : LegacyScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {

        @Test
        public void show() throws Exception {
            Server server = Server.start(0);
            MyDebug.URL = server.url();
            // The Wi-Fi writing device is the stand-in on this machine.
            WifiDevice.start(WifiDevice.DEFAULT_PORT, "standin-device");
            NetworkActivity.host = "127.0.0.1";
            String name = System.getProperty("start.activity");
            if (name.isEmpty()) {
                name = TabActivity.class.getName();
            } else {
                signIn(server.store().where("members", "username", "seed_li").get(0), server);
            }
            Activity activity = open(new Intent().setClassName("com.britevo.wifi", fullName(name)));
            // Follows the screens the app opens at once, e.g. the launcher opens login when no one is logged in.
            Intent next;
            while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null
                    && next.getComponent() != null) {
                activity = open(next);
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + png.getAbsolutePath());
            server.stop();
            WifiDevice.stop();
        }

        /** A name relative to the app's package (app.practice.information.InformationActivity) or a full one. */
        private static String fullName(String name) {
            try {
                return Class.forName("com.britevo.wifi." + name).getName();
            } catch (ClassNotFoundException e) {
                return name;
            }
        }

        /**
         * A screen named on the command line is shown to the stand-in's first seeded member, saved as
         * LoginActivity saves a login.
         */
        private static void signIn(JsonObject member, Server server) {
            Member saved = new Gson().fromJson(member, Member.class);
            saved.save();
            ApiKey apiKey = new ApiKey();
            apiKey.setApi_key(saved.getApi_key());
            apiKey.save();
            new Gson().fromJson(server.store().baby(member), Baby.class).save();
        }

        private static Activity open(Intent intent) throws Exception {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(c, intent).setup().get();
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            return activity;
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() == 0 && view instanceof EditText) {
                    text = "[" + ((EditText) view).getHint() + "]";
                }
                if (text != null && text.length() > 0) {
                    System.out.println(text);
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }

    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class LegacyScreen extends Screen {
    }
}
