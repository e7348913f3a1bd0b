/*
 * Tests SetPassword's two-step entry: four zone taps then set, the same four then confirm, after
 * which the order is saved as "password" and the screen closes. Taps reuse LockScreenTest.tap, so
 * each batch is followed by one 300 ms poll. The saved codes show the format: x, then one letter
 * per tap, a to d for rl1, rl2, rr1, rr2.
 */
package com.ixdalia.knocklock;

import static com.ixdalia.knocklock.LockScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {

    /**
     * null rather than a default, so a missing save reads as null.
     */
    static String savedPassword() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("password", null);
    }

    @Test
    public void fourTapsSetThenTheSameFourConfirmStoresTheOrder() {
        ActivityController<SetPassword> controller = Robolectric.buildActivity(SetPassword.class).setup();
        SetPassword screen = controller.get();

        screen.onBackPressed();
        tap(screen, R.id.rl2, R.id.rl2, R.id.rr1, R.id.rr2);
        // After four taps the zones stay disabled until set is pressed, so a fifth tap cannot be
        // recorded.
        assertFalse(screen.findViewById(R.id.rl1).isEnabled());
        tap(screen, R.id.set);
        assertTrue(screen.findViewById(R.id.rl1).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm).getVisibility());

        tap(screen, R.id.rl2, R.id.rl2, R.id.rr1, R.id.rr2, R.id.confirm);
        // rl2, rl2, rr1, rr2 gives "xbbcd", so a repeated zone is allowed.
        assertEquals("xbbcd", savedPassword());
        assertTrue(screen.isFinishing());

        controller.pause().stop().destroy();
        // Same check as in LockScreenTest: no what-0 poll message may outlive the activity.
        assertFalse("the poll still runs after destroy", screen.handler.hasMessages(0));
    }

    @Test
    public void setWithFewerThanFourTapsAsksAgain() {
        SetPassword screen = Robolectric.buildActivity(SetPassword.class).setup().get();

        // Three taps are one short, so set shows error_msg and the screen stays in set mode.
        tap(screen, R.id.rl1, R.id.rr1, R.id.rr2, R.id.set);
        assertEquals(screen.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.set).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.confirm).getVisibility());
    }

    @Test
    public void aDifferingConfirmStaysInConfirmModeUntilTheSameFourAreTapped() {
        SetPassword screen = Robolectric.buildActivity(SetPassword.class).setup().get();

        tap(screen, R.id.rl1, R.id.rl2, R.id.rr1, R.id.rr2, R.id.set);
        // A differing confirm does not return to set mode; the first four taps stay the target.
        tap(screen, R.id.rr2, R.id.rr1, R.id.rl2, R.id.rl1, R.id.confirm);
        assertEquals(screen.getString(R.string.wrong_msg), ShadowToast.getTextOfLatestToast());
        assertNull(savedPassword());
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm).getVisibility());

        tap(screen, R.id.rl1, R.id.rl2, R.id.rr1, R.id.rr2, R.id.confirm);
        // rl1, rl2, rr1, rr2 maps to "xabcd".
        assertEquals("xabcd", savedPassword());
    }
}
