/*
 * Tests the launcher screen and the broadcast path. launch starts whatever activity the manifest
 * marks as launcher, and broadcast sends an intent to the application and reports the next
 * activity started. Ticking the box turns the lock on, after which screen off and boot completed
 * each start LockScreen; unticked, screen off starts nothing.
 */
package com.ixdalia.knocklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Going through the launch intent rather than naming MainActivity also checks the
        // manifest's launcher entry.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start)
                .setup().get();
    }

    static Intent broadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // Receivers run on the main looper, hence the idle above; this gives null when nothing was
        // started and removes the intent it returns.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withTheLockCheckedScreenOffAndBootStartTheLockScreen() throws Exception {
        // Each test starts with fresh preferences, so this one click turns the lock from off to
        // on.
        launch().findViewById(R.id.lock).performClick();

        Intent started = broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
        // The receiver starts the screen from outside an activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        started = broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withTheLockUncheckedScreenOffStartsNothing() throws Exception {
        launch();

        assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void theButtonsOpenTheirScreens() throws Exception {
        Activity main = launch();

        main.findViewById(R.id.password).performClick();
        assertEquals(SetPassword.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.background).performClick();
        assertEquals(ChangeBackground.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
