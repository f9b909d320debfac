/*
 * Deletes a file and reports whether the path is free afterwards.
 */
package com.cn.obbedex.utils;

import java.io.File;

public class StorageApkUtil {

    /**
     * Removes the old update APK. true when no file is left at that path afterwards (also when
     * there was none).
     */
    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }
        // delete returns false when the file cannot be removed, e.g. a non-empty directory or no
        // write permission.
        return file.delete();
    }
}
