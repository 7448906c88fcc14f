/*
 * Starts a camera app to write a photo into a new file in the app's external pictures directory.
 * imageFile keeps that file so a subclass can read it when the result for REQUEST_TAKE_PHOTO_CODE
 * returns. On Android 7 and later the file is passed through a FileProvider URI, on earlier
 * versions through a file URI.
 */
package com.britevo.wifi.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakePhotoActivity extends BaseActivity {
    protected static final int REQUEST_TAKE_PHOTO_CODE = 100;
    protected File imageFile;

    protected void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, or the file cannot be made, nothing starts and no
        // result comes back.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 注意：这里authority 和manifest中的provider android:authorities保持一致
                    mImageUri = FileProvider.getUriForFile(this,
                            FILE_PROVIDER_AUTHORITY, photoFile);
                } else {
                    mImageUri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO_CODE);
            }
        }
    }

    private Uri mImageUri;
    private static final String FILE_PROVIDER_AUTHORITY = "com.britevo.wifi.fileprovider";

    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when storage is unavailable; createTempFile then
        // falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            // createTempFile adds random characters between prefix and suffix, so two photos taken
            // in the same second still get distinct files.
            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // On failure no file is returned, so no camera overwrites an earlier photo.
            e.printStackTrace();
            imageFile = null;
        }
        return imageFile;
    }
}
