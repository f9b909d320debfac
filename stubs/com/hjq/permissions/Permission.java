/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): permission names
 * and groups. */
package com.hjq.permissions;

public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
