/*
 * WALLPAPER_COLOR is exposed so tests such as ChangeBackgroundTest can compare a background
 * against it; as a custom shadow it takes effect only where the Robolectric configuration lists
 * it.
 */
package com.ixdalia.knocklock;

import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Robolectric's own WallpaperManager shadow, which refers to a class that SDK 35
 * lacks and so fails on the first call. Only getDrawable is given: a plain grey drawable in place
 * of the phone's wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static final int WALLPAPER_COLOR = 0xFF546E7A;

    @Implementation
    protected Drawable getDrawable() {
        return new ColorDrawable(WALLPAPER_COLOR);
    }
}
