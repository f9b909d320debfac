/*
 * Saves a bitmap to a given file as a JPEG and closes the stream in every case.
 */
package com.cn.obbedex.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes the bitmap to file as JPEG at full quality (video thumbnails before upload). The
     * parent folder is created when missing; a write error is only logged.
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If mkdirs fails, the FileOutputStream below throws FileNotFoundException, an
            // IOException, which is caught and logged.
            parent.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the least compression JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bos stays null when opening the file failed, so there is nothing to close.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
