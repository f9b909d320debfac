/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests whose outcome is told by calling the target's method annotated
 * with the granted, denied or never-ask-again annotation for the request code. The annotation
 * types are given by the subclass (UIKit and AVChatKit each have their own).
 */
public class BaseMPermission {

    private static final String TAG = "MPermission";

    private final Activity target;
    private final Class<? extends Annotation> granted;
    private final Class<? extends Annotation> denied;
    private final Class<? extends Annotation> neverAskAgain;
    private int requestCode;
    private String[] permissions = new String[0];

    protected BaseMPermission(Activity target, Class<? extends Annotation> granted,
                              Class<? extends Annotation> denied, Class<? extends Annotation> neverAskAgain) {
        this.target = target;
        this.granted = granted;
        this.denied = denied;
        this.neverAskAgain = neverAskAgain;
    }

    public BaseMPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public BaseMPermission permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /** Asks the user for the permissions not granted yet; if none is missing the granted method runs. */
    public void request() {
        if (target == null) {
            return;
        }
        List<String> missing = missing(target, permissions);
        if (missing.isEmpty()) {
            invoke(target, granted, requestCode);
        } else {
            ActivityCompat.requestPermissions(target, missing.toArray(new String[0]), requestCode);
        }
    }

    protected static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    protected static void dispatchResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
                                         Class<? extends Annotation> granted, Class<? extends Annotation> denied,
                                         Class<? extends Annotation> neverAskAgain) {
        boolean allGranted = true;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        if (allGranted) {
            invoke(activity, granted, requestCode);
        } else if (neverAsk && invoke(activity, neverAskAgain, requestCode)) {
            return;
        } else {
            invoke(activity, denied, requestCode);
        }
    }

    protected static void print(boolean preRequest, Activity activity, String[] permissions) {
        if (activity == null || permissions == null) {
            return;
        }
        for (String permission : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, (preRequest ? "before request: " : "after request: ") + permission + (ok ? " granted" : " not granted"));
        }
    }

    /** Calls the target's first method carrying the annotation with this request code. */
    private static boolean invoke(Object target, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation mark = method.getAnnotation(annotation);
                if (mark == null || method.getParameterTypes().length != 0) {
                    continue;
                }
                try {
                    int value = (Integer) annotation.getMethod("value").invoke(mark);
                    if (value != requestCode) {
                        continue;
                    }
                    method.setAccessible(true);
                    method.invoke(target);
                    return true;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }
}
