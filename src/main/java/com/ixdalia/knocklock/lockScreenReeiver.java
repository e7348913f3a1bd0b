/*
 * Reacts to screen-off, screen-on and boot broadcasts, but only while the "lock" preference is
 * true. Screen off and boot open the LockScreen activity, while screen off and screen on also
 * record the screen state in the static wasScreenOn flag.
 */
package com.ixdalia.knocklock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A BroadcastReceiver that receives screen off, screen on and boot completed intents
 * and shows the lock screen while the lock is enabled.
 */
public class lockScreenReeiver extends BroadcastReceiver
{
	SharedPreferences pref;

	/**
	 * Static, so the last screen state seen stays readable across receiver instances in the same
	 * process.
	 */
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent)
	{	
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		// Read on every broadcast and defaulting to false, so nothing happens until the lock is
		// turned on.
		boolean lockOn = pref.getBoolean("lock", false);		
		if(lockOn == false)
		{}
		else
		{
		
	if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
	{
		wasScreenOn = false;
		Intent myIntent = new Intent(context, LockScreen.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NEW_TASK is needed because a receiver's Context is not an Activity.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   context.startActivity(myIntent);
	}
	else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) 
	{	
		wasScreenOn = true;		
		Intent myIntent = new Intent(context, LockScreen.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	   
	}
	else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) 
	{	

		Intent myIntent = new Intent(context, LockScreen.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
	   context.startActivity(myIntent);
	}
	}
	}
}
