/*
 * Keeps a weak reference to the top main activity. Setting it ignores activities that are not a
 * BaseActivity, and reading returns null when it was never set or has been collected.
 */
package com.cn.obbedex.config;

import android.app.Activity;

import com.cn.obbedex.base.BaseActivity;

import java.lang.ref.WeakReference;

public class MyAppConfig {

    private static WeakReference<BaseActivity> mainTopActivity;

    public static BaseActivity getMainTopActivity() {
        return mainTopActivity != null ? mainTopActivity.get() : null;
    }

    public static void setMainTopActivity(Activity activity) {
        if (activity instanceof  BaseActivity){
            MyAppConfig.mainTopActivity = new WeakReference<>((BaseActivity) activity);
        }
    }
}
