/*
 * Tests LockScreen's tap code, date line and saved background. Taps go to the zones rl1, rl2, rr1
 * and rr2 through tap, which then lets the screen's 300 ms poll judge them; a stored "password"
 * sets the order, and with none stored rl1, rl2, rr1, rr2 unlocks. After a wrong entry the zones
 * stay disabled for one second, so tests wait that out before the next try.
 */
package com.ixdalia.knocklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /** Clicks the views in turn, then lets the screen's 300 ms poll run. */
    static void tap(Activity screen, int... views) {
        for (int view : views) {
            screen.findViewById(view).performClick();
        }
        // Robolectric's paused main looper runs nothing delayed on its own; advancing its clock by
        // 300 ms runs every message due in that time, the poll included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void storedOrderUnlocksAndBackDoesNothing() {
        // "xdcba" stands for rr2, rr1, rl2, rl1, by the format SetPasswordTest shows: x, then one
        // letter per tap.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("password", "xdcba").commit();
        ActivityController<LockScreen> controller = Robolectric.buildActivity(LockScreen.class).setup();
        LockScreen screen = controller.get();

        screen.onBackPressed();
        // With a code stored the default order is wrong here, so the screen stays open and the
        // zones lock.
        tap(screen, R.id.rl1, R.id.rl2, R.id.rr1, R.id.rr2);
        assertFalse(screen.isFinishing());

        // Waits out the one-second lockout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, R.id.rr2, R.id.rr1, R.id.rl2, R.id.rl1);
        assertTrue(screen.isFinishing());

        controller.pause().stop().destroy();
        // The poll shows up as messages with what 0 on the screen's handler; none may be left once
        // the activity is destroyed.
        assertFalse("the poll still runs after destroy", screen.handler.hasMessages(0));
    }

    @Test
    public void wrongOrderLocksTheZonesForOneSecondThenTheDefaultOrderUnlocks() {
        LockScreen screen = Robolectric.buildActivity(LockScreen.class).setup().get();

        tap(screen, R.id.rl2, R.id.rl1, R.id.rr1, R.id.rr2);
        assertFalse(screen.isFinishing());
        assertFalse(screen.findViewById(R.id.rl1).isEnabled());
        assertFalse(screen.findViewById(R.id.rr2).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ima3).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.findViewById(R.id.rl1).isEnabled());
        assertTrue(screen.findViewById(R.id.rr2).isEnabled());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ima3).getVisibility());

        // five taps within one poll also count as a wrong entry and start over
        tap(screen, R.id.rl1, R.id.rl2, R.id.rr1, R.id.rr2, R.id.rl1);
        assertFalse(screen.findViewById(R.id.rl1).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tap(screen, R.id.rl1, R.id.rl2, R.id.rr1, R.id.rr2);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheDateAsWeekdayMonthDayYear() {
        LockScreen screen = Robolectric.buildActivity(LockScreen.class).setup().get();
        Calendar now = Calendar.getInstance();
        String[] weekdays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String[] months = {"January", "February", "March", "April", "May", "June", "July",
                "August", "September", "October", "November", "December"};

        // DAY_OF_WEEK counts 1 for Sunday to 7 for Saturday, hence the - 1 (3 gives Tuesday),
        // while MONTH starts at 0 for January; the day of month is expected without a leading
        // zero.
        assertEquals(weekdays[now.get(Calendar.DAY_OF_WEEK) - 1] + " " + months[now.get(Calendar.MONTH)]
                        + "-" + now.get(Calendar.DAY_OF_MONTH) + "-" + now.get(Calendar.YEAR),
                ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void showsTheSavedBackground() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("back", 3).commit();
        LockScreen screen = Robolectric.buildActivity(LockScreen.class).setup().get();

        BitmapDrawable background = (BitmapDrawable) screen.findViewById(R.id.lockback).getBackground();
        assertEquals(0xFF8E244D, background.getBitmap().getPixel(0, 0));
    }
}
