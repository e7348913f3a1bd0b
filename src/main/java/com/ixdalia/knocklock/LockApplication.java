/*
 * Hooks screen off and screen on to lockScreenReeiver once per process start, before any screen is
 * shown.
 */
package com.ixdalia.knocklock;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers lockScreenReeiver for screen off and screen on when the process starts. Android
 * delivers those two broadcasts only to receivers registered in code; boot completed comes through
 * the manifest, and its process starts here as well.
 */
public class LockApplication extends Application {

@Override
public void onCreate() {
    super.onCreate();
    IntentFilter filter=new IntentFilter(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_SCREEN_ON);
    // Registered on the application context, so it lasts as long as the process does.
    registerReceiver(new lockScreenReeiver(), filter);
}
}
