// Replacement of the Luban image compressor (not served by any registry): only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses pictures: each is decoded at a reduced size so that its long side stays at most
 * 1280 px and written as a JPEG of quality 60 into the app's cache directory.
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Compresses every loaded file, in order; returns the new files. */
        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (File file : files) {
                out.add(compress(file));
            }
            return out;
        }

        private File compress(File file) throws IOException {
            if (file == null || !file.isFile()) {
                throw new IOException("no such picture: " + file);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            if (longSide <= 0) {
                throw new IOException("not a picture: " + file);
            }
            int sample = 1;
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File target = File.createTempFile("luban_", ".jpg", context.getCacheDir());
            OutputStream stream = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot write " + target);
                }
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
