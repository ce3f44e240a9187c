package com.torvilix.terraria_quiz.FileReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image with a power-of-two sample size, so that it comes out not much larger than the
 * size asked.
 */
public class LargeBitmap {

    public Bitmap decodeSampledBitmapFromFile(InputStream is, int reqWidth, int reqHeight) throws IOException {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = is.read(buf)) > 0) {
            image.write(buf, 0, len);
        }
        is.close();
        byte[] bytes = image.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // halve while both sides stay at least the size asked
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
