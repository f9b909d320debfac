/*
 * Keeps a static registry of open activities so other code can test for, and finish, screens by
 * class. addActivity and removeActivity maintain the list, and the lookup and close methods read
 * it. finish() only asks an activity to close, so an entry stays listed until removeActivity runs
 * for it.
 */
package com.cn.obbedex.utils;

import android.app.Activity;

import com.cn.obbedex.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live BaseActivity instances, added in onCreate and removed in onDestroy, so screens can be
 * looked up and closed by class (for example the audio room screens before another room opens).
 */
public class ActivityController {

    /**
     * Holds strong references, so an activity that is added but never removed stays reachable from
     * here. Duplicates are allowed, and remove drops only the first occurrence.
     */
    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Matches the exact runtime class with equals, so a subclass of cls does not count.
     */
    public static boolean containsActivity(Class<? extends Activity> cls) {
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes the first open instance of cls.
     */
    public static void closeActivity(Class<? extends Activity> cls) {
        // Iterates a copy so that a removeActivity call made while finishing cannot change the
        // list being walked.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                return;
            }
        }
    }

    /**
     * Finishes every open instance of cls (web pages can stack several of the same screen).
     */
    public static void closeActivity2(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Called by the login screen when the token is no longer valid: every other screen is
     * finished, so only the login screen stays.
     */
    public static void LogOut() {
        for (Activity activity : new ArrayList<>(activityList)) {
            // instanceof also keeps subclasses of LoginActivity open, unlike the exact-class
            // checks above.
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }
}
