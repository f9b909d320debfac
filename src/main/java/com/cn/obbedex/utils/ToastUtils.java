/*
 * Shows short toasts from any thread. A call on the main thread shows at once; any other thread
 * posts the same work to a handler bound to the main looper, so the toast is always built on the
 * main thread.
 */
package com.cn.obbedex.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.cn.obbedex.app.App;

/**
 * Short toasts on the application context. Callers on a worker thread (socket and OkHttp
 * callbacks) are moved to the main thread, since a Toast needs a Looper.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so it can be used from any thread afterwards.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, -1);
    }

    /**
     * @param gravity 例如 Gravity.CENTER；-1 为系统默认位置
     */
    public static void show(final String msg, final int gravity) {
        // Comparing loopers detects the main thread; showing directly there avoids a needless post
        // and keeps the toast in call order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(msg, gravity);
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    makeToast(msg, gravity);
                }
            });
        }
    }

    private static void makeToast(String msg, int gravity) {
        // The application context keeps the toast from holding on to an activity that may be
        // finishing.
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        // -1 is the marker for no gravity, leaving the system's default position and offsets.
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
