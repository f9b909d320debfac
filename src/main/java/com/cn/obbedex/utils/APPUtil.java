/*
 * checkFragmentNull builds on checkActivityNull, so both reject a host that is null, finishing or
 * destroyed. install chooses the URI form by SDK level, using fileProviderAuthority from Android N
 * on.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Lifecycle guards for late callbacks (HTTP replies, timers, animations) and the APK installer
 * hand-off for the in-app update.
 */
public class APPUtil {

    /**
     * Authority of the FileProvider that shares files under external storage; it must be
     * declared in the manifest under this name. Also used by PicSelectTool.
     */
    static String fileProviderAuthority(Context context) {
        // For a package name p, the result is p followed by ".fileprovider".
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * true when the activity is gone or going: null, finishing or destroyed.
     */
    public static boolean checkActivityNull(Activity activity) {
        // The null check comes first, so the other two calls never run on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * true when the fragment cannot be used for views or Glide: null, not added, or its
     * activity is gone.
     */
    public static boolean checkFragmentNull(Fragment fragment) {
        return fragment == null || !fragment.isAdded() || checkActivityNull(fragment.getActivity());
    }

    /**
     * Opens the system installer for the APK at apkPath.
     */
    public static void install(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, passing a file URI outside the app throws, so a content URI from
            // the FileProvider is used instead.
            uri = FileProvider.getUriForFile(context, fileProviderAuthority(context), file);
            // Without this read grant, the installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type is what sends the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // If no app handles the intent, startActivity throws ActivityNotFoundException back to the
        // caller.
        context.startActivity(intent);
    }
}
