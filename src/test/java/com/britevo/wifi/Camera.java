package com.britevo.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The camera of the tests: pictures of a copybook page, and the camera stand-in answering the
 * IMAGE_CAPTURE Intent an activity has started.
 */
public final class Camera {
    private Camera() {
    }

    /**
     * A JPEG of a white page of rows x cols squares of 80 px; written, each square holds a dark
     * cross of strokes. Drawn pixel by pixel (Robolectric's legacy Canvas draws nothing).
     */
    public static File page(int rows, int cols, boolean written) throws IOException {
        int w = cols * 80, h = rows * 80;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; written && y < h; y++) {
            for (int x = 0; x < w; x++) {
                int cx = x % 80, cy = y % 80;
                boolean across = cy >= 36 && cy < 44 && cx >= 16 && cx < 64;
                boolean down = cx >= 36 && cx < 44 && cy >= 16 && cy < 64;
                if (across || down) pixels[y * w + x] = Color.rgb(20, 20, 20);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        File file = File.createTempFile("page", ".jpg");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Runs the camera stand-in on the capture the activity started, with the picture given (null:
     * none), and hands its answer back to the activity.
     */
    public static void take(Activity activity, File picture) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        if (picture != null) System.setProperty("camera.picture", picture.getPath());
        Activity camera = Robolectric.buildActivity(standin.camera.CameraActivity.class, new Intent(request.intent)).setup().get();
        System.clearProperty("camera.picture");
        shadow.receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Idles until the activity starts one of the class given; that Intent. */
    public static Intent started(Activity activity, Class<?> c) throws Exception {
        Intent[] found = new Intent[1];
        BackendTest.idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && c.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
