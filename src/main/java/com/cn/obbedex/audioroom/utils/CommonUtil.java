/*
 * Two static helpers with no shared state. One writes an asset out to storage once; the other
 * opens the user card dialog from any activity.
 */
package com.cn.obbedex.audioroom.utils;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers shared by the room and music screens.
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * Copies an asset file to dir/fileName, creating dir if needed. A file already there is kept,
     * so the copy runs once. Runs on the caller's thread; the callers use a worker thread.
     */
    public static void copyAssetToFile(Context context, String assetName, String dir, String fileName) {
        File folder = new File(dir);
        // mkdirs returning false while the folder is still missing means it could not be made, so
        // no copy is tried.
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        File target = new File(folder, fileName);
        // Existence alone decides: a file that is already there is never replaced, even a partial
        // one left when the process died mid-copy.
        if (target.exists()) {
            return;
        }
        // try-with-resources closes both streams, even when read or write throws.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks; read returns -1 only at the end of the asset, and write uses
            // read's count because the last chunk is usually shorter than the buffer.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy " + assetName + " failed", e);
            // Removes the half-written file, so the next call, which skips existing files, tries
            // the copy again.
            target.delete();
        }
    }

    /**
     * Shows the user card of this user outside a room (no seat, no room actions).
     */
    public static void showAudioRoomUserClickDialog(FragmentActivity activity, String userId, String tag) {
        // Does nothing for a missing or finishing activity, whose fragment manager should no
        // longer show dialogs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AudioRoomUserClickDialog dialog = AudioRoomUserClickDialog.newInstance(userId, 0, false, null, false);
        dialog.show(activity.getSupportFragmentManager(), tag);
    }
}
