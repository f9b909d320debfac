/*
 * Helpers for the main-screen tests. One waits for the next activity the given activity starts
 * that names a component and returns its class name. One reads the backend's loaded data object
 * through reflection. One has another user create a room and returns the room's id.
 */
package com.cn.obbedex.acsc.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cn.obbedex.TestSupport;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import backend.Backend;

/** Test helper of the main-screen tests: the next screen, the backend's data, another user's room. */
public class SignedIn {

    /** The next screen the activity starts; intents without a component are passed over. */
    public static String nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so an intent without a component
        // is dropped and the wait goes on to the next one.
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0].getComponent().getClassName();
    }

    /** The backend's data file as loaded (what the app only reads), for a test to change and restore. */
    public static JsonObject data() throws Exception {
        // The field is private and is read by reflection; field.get returns the backend's own
        // object, so a test's edits reach the backend until the test puts them back.
        Field field = Backend.class.getDeclaredField("data");
        field.setAccessible(true);
        return (JsonObject) field.get(TestSupport.backend());
    }

    /** Another user, who creates a room; returns the room's id. */
    public static long roomOf(String phone, String name) throws Exception {
        // The name is passed URL-encoded as UTF-8, and the room's id is read as a long from the
        // JSON answer.
        return RoomTestSupport.roomOf(phone, URLEncoder.encode(name, "UTF-8")).getLong("id");
    }
}
