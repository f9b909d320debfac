/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): the result of a
 * permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions are those granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions are those denied; never is true when the system will no longer ask for one. */
    void onDenied(List<String> permissions, boolean never);
}
