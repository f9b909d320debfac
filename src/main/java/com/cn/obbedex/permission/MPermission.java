/*
 * Asks for runtime permissions through a builder: with(activity), addRequestCode, permissions,
 * then request. The activity must pass its own permission results to the static
 * onRequestPermissionsResult. The outcome is delivered by reflection to methods on the activity
 * whose annotation value equals the request code, so that code links a request to its handlers.
 */
package com.cn.obbedex.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cn.obbedex.permission.annotation.OnMPermissionDenied;
import com.cn.obbedex.permission.annotation.OnMPermissionGranted;
import com.cn.obbedex.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求：结果通过 OnMPermissionGranted / OnMPermissionDenied / OnMPermissionNeverAskAgain
 * 注解的方法回调给发起请求的界面
 */
public class MPermission {

    private final Activity activity;
    /**
     * It stays 0 unless addRequestCode is called, and then handlers annotated with value 0 are the
     * ones matched.
     */
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 已全部授权时直接回调授权方法，否则向系统申请缺少的权限
     */
    public void request() {
        // Only permissions not yet granted are asked for. A null or fully granted list calls the
        // granted handler at once, on this thread, with no system dialog.
        List<String> denied = findDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionGranted.class);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionGranted.class);
            return;
        }
        boolean neverAskAgain = false;
        for (String permission : denied) {
            // After a denial, a false result here means the system will no longer show the prompt.
            // One such permission is enough to choose the never-ask path.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                neverAskAgain = true;
                break;
            }
        }
        // 没有“不再询问”的处理方法时按拒绝处理
        if (!neverAskAgain || !invokeAnnotatedMethod(activity, requestCode, OnMPermissionNeverAskAgain.class)) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionDenied.class);
        }
    }

    private static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions == null) {
            return denied;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 调用 target 上注解值等于 requestCode 的方法，返回是否找到了这样的方法
     */
    private static boolean invokeAnnotatedMethod(Object target, int requestCode, Class<? extends Annotation> annotationClass) {
        boolean found = false;
        // The walk goes up the superclasses and stops before Object, so handlers declared in a
        // base activity are found too.
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(annotationClass);
                if (annotation == null || annotationValue(annotation) != requestCode) {
                    continue;
                }
                // Every matching method runs, not just the first. found stays true even when the
                // invoke fails.
                found = true;
                try {
                    method.setAccessible(true);
                    // Handlers are called with no arguments, even private ones, thanks to
                    // setAccessible. An exception thrown inside a handler is wrapped, printed, and
                    // not passed to the caller.
                    method.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return found;
    }

    private static int annotationValue(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        } else {
            // Any annotation that is neither of the first two is cast to NeverAskAgain, so only
            // these three classes may be passed in.
            return ((OnMPermissionNeverAskAgain) annotation).value();
        }
    }
}
