/*
 * Checks that a background button on ChangeBackground both saves its index under "back" and paints
 * the layout, and that the default button saves 0 and falls back to the wallpaper drawable.
 */
package com.ixdalia.knocklock;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundTest {

    /**
     * Reads the stored index straight from the default preferences; -1 means nothing was saved.
     */
    static int savedBack() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("back", -1);
    }

    @Test
    public void aBackgroundButtonStoresItsIndexAndShowsIt() {
        ChangeBackground screen = Robolectric.buildActivity(ChangeBackground.class).setup().get();
        View relative = screen.findViewById(R.id.relative);

        screen.findViewById(R.id.back7).performClick();
        assertEquals(7, savedBack());
        assertEquals(0xFFBF360C, ((BitmapDrawable) relative.getBackground()).getBitmap().getPixel(0, 0));

        screen.findViewById(R.id.defaultback).performClick();
        assertEquals(0, savedBack());
        // Index 0 shows the wallpaper drawable, which WallpaperShadow makes a plain colour so it
        // can be compared here.
        assertEquals(WallpaperShadow.WALLPAPER_COLOR, ((ColorDrawable) relative.getBackground()).getColor());
    }
}
