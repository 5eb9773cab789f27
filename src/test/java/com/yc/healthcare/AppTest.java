/*
 * Base class for the Robolectric app tests. The static block starts ContentServer when the class
 * loads. serverUp calls down(false) after each test, so a test that switched the server to failing
 * does not leak that state. await polls the main looper with real sleeps, login writes a user
 * straight into SPUtils, and nextActivity reports the short class name of the last started Intent.
 */
package com.yc.healthcare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yc.basis.entity.User;
import com.yc.basis.utils.SPUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app against the content server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        try {
            ContentServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void serverUp() {
        ContentServer.down(false);
    }

    /** Runs the main looper, giving OkHttp real time, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, then asserts, so a
        // timeout fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void login(boolean vip) {
        User user = new User();
        user.name = "138****0000";
        user.token = "token";
        // A VIP user expires one day from now; 0 marks a logged-in user without VIP.
        user.time = vip ? System.currentTimeMillis() + 86_400_000 : 0;
        SPUtils.setUser(user);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String nextActivity() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
