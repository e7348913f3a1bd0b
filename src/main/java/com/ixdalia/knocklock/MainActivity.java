/*
 * Shows the saved lock switch and writes each change back at once, so the setting outlasts this
 * activity; the two buttons only start other screens and pass them nothing.
 */
package com.ixdalia.knocklock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Launcher screen. The check box writes the "lock" preference that lockScreenReeiver reads, and
 * the two buttons open SetPassword and ChangeBackground.
 */
public class MainActivity extends Activity {
 CheckBox lock;
 Button password,background;
 SharedPreferences pref;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    pref=PreferenceManager.getDefaultSharedPreferences(this);

    lock=(CheckBox)findViewById(R.id.lock);
    password=(Button)findViewById(R.id.password);
    background=(Button)findViewById(R.id.background);

    // The box is set from the stored value before the listener is attached, so this first
    // setChecked writes nothing; with no value stored the box starts unchecked.
    lock.setChecked(pref.getBoolean("lock", false));
    lock.setOnCheckedChangeListener(new OnCheckedChangeListener(){

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			SharedPreferences.Editor ed=pref.edit();
	    	ed.putBoolean("lock", isChecked);
	    	// commit saves synchronously and returns only after the write, unlike apply.
	    	ed.commit();
		}
    });

    password.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, SetPassword.class));
		}
    });

    background.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, ChangeBackground.class));
		}
    });
}
}
