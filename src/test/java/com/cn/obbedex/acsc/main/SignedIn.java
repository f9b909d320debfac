package com.cn.obbedex.acsc.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cn.obbedex.TestSupport;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.User;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import backend.Backend;

/** Test helper of the main-screen tests: sign in, then open MainActivity as the sign-in screens do. */
public class SignedIn {

    public static MainActivity main(String phone) throws Exception {
        TestSupport.signIn(phone);
        Activity signInScreen = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(signInScreen);
        MainActivity main = TestSupport.next(signInScreen, MainActivity.class);
        // The user's detail is loaded once the session is set up; what MainActivity started on the
        // way (the permission request it makes once per process) is passed over.
        TestSupport.waitFor(() -> User.getUserBean() != null
                && User.getAppUserId().equals(String.valueOf(User.getUserBean().getId())));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // passed over
        }
        return main;
    }

    /** The next screen the activity starts; intents without a component are passed over. */
    public static String nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0].getComponent().getClassName();
    }

    /** The backend's data file as loaded (what the app only reads), for a test to change and restore. */
    public static JsonObject data() throws Exception {
        Field field = Backend.class.getDeclaredField("data");
        field.setAccessible(true);
        return (JsonObject) field.get(TestSupport.backend());
    }

    /** Another user, who creates a room; returns the room's id. */
    public static long roomOf(String phone, String name) throws Exception {
        return RoomTestSupport.roomOf(phone, URLEncoder.encode(name, "UTF-8")).getLong("id");
    }
}
