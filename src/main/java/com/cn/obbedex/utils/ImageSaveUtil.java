/*
 * Writes a bitmap as a full-quality JPEG into the shared Pictures folder and reports success as a
 * boolean. On Android 10 and later it goes through MediaStore with a relative path, so no file
 * path is involved. On older versions it writes a File directly and then asks the media scanner to
 * index it. Any exception becomes false.
 */
package com.cn.obbedex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a picture into the public gallery, in Pictures/&lt;dirName&gt;/, named by the current time.
 * Runs blocking I/O, so callers use a worker thread.
 */
public class ImageSaveUtil {

    public static boolean saveImageToGallery(Context context, String dirName, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the entry in the Pictures/dirName subfolder without any
                // direct file system access.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + dirName);
                ContentResolver resolver = context.getContentResolver();
                // insert returns null when the provider refuses the row, and that is reported as
                // false.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    return false;
                }
                boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                return ok;
            } else {
                // Writing to the public directory on these versions requires the
                // WRITE_EXTERNAL_STORAGE permission.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
                // mkdirs is only tried when the folder is missing, and its failure stops the save.
                if (!dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                File file = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(file);
                boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // let the gallery index the new file
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                        new String[]{"image/jpeg"}, null);
                return ok;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
