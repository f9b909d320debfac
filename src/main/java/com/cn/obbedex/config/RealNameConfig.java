/*
 * Holds intent extra keys for real-name verification. It also tracks the activities in that flow
 * in a static map of weak references keyed by local class name, so that clearRealMap can finish
 * every still-alive one and then empty the map.
 */
package com.cn.obbedex.config;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Describe:实名认证配置
 **/
public class RealNameConfig {

    public static final String REAL_TYPE_KEY = "real_type_key";
    public static final String REAL_TYPE_AUDIO = "real_type_audio";
    public static final String REAL_INTEGRAL_AUDIO = "real_integral_audio";
    public static final String REAL_NAME_KEY = "real_name_key";
    public static final String REAL_ID_KEY = "real_id_key";

    private static HashMap<String, WeakReference<Activity>> realMap = new HashMap<>();


    public static void addRealMap(Activity activity) {
        // A class name already in the map is skipped even when its stored reference has been
        // cleared. A later instance of that class is then not tracked until removeRealMap or
        // clearRealMap runs.
        if (realMap.get(activity.getLocalClassName()) == null) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            realMap.put(activity.getLocalClassName(), activityWeakReference);
        }
    }

    public static void removeRealMap(Activity activity) {
        realMap.remove(activity.getLocalClassName());
    }

    public static void clearRealMap() {
        for (WeakReference<Activity> activityWeakReference : realMap.values()) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finish();
            }
        }
        realMap.clear();
    }
}
