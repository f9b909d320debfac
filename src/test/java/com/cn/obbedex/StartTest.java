/*
 * Runs the launcher with no saved account against the test backend and advances the main looper's
 * clock three seconds, so delayed work of up to that length runs. It checks that the screen
 * started is LoginActivity, then builds the login screen from that very intent and records it.
 */
package com.cn.obbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cn.obbedex.activity.StartActivity;
import com.cn.obbedex.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The launcher screen routes a user with no saved account to the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startWithoutAccountOpensLogin() throws Exception {
        // Called first so the app's requests go to the loopback server from the launcher's first
        // step on.
        TestSupport.backend();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Returns null if nothing was started, which assertNotNull then reports.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Screens.show(login, "login");
    }
}
