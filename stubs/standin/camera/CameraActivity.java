// Plain stand-in for the device camera (not rebuilt): answers ACTION_IMAGE_CAPTURE with a picture file named by a system property.
package standin.camera;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * "Takes" the picture in the file named by the system property camera.picture: copies it to the
 * caller's EXTRA_OUTPUT Uri and finishes with RESULT_OK. Without that property, that file or an
 * EXTRA_OUTPUT Uri, it finishes with RESULT_CANCELED, as when the user backs out of the camera.
 */
public class CameraActivity extends Activity {
    private static final String TAG = "CameraStandIn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(capture() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean capture() {
        String path = System.getProperty("camera.picture");
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (path == null || !new File(path).isFile() || output == null) {
            Log.i(TAG, "nothing captured (picture " + path + ", output " + output + ")");
            return false;
        }
        try (InputStream in = new FileInputStream(path);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + output, e);
            return false;
        }
    }
}
