/*
 * Lets the user pick the background shown behind the lock screen: either the current system
 * wallpaper or one of ten bundled drawables. onCreate sets up a banner ad and shows the system
 * wallpaper as the preview on the first choice button. It then reads the integer stored under
 * "back" in the default shared preferences and paints the root layout to match. Each choice button
 * repaints the layout at once and commits its index (0 for the wallpaper, 1 to 10 for the
 * drawables) under the same key that LockScreen reads when it builds its own background.
 */
package com.ixdalia.knocklock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ChangeBackground extends Activity{
 /**
  * One button per choice. The number in each name is the index that button stores, and defaultback
  * stores 0, meaning the system wallpaper.
  */
 Button defaultback,back1,back2,back3,back4,back5,back6,back7,back8,back9,back10;
 /**
  * Root layout whose background previews the current choice.
  */
 RelativeLayout relative;
 WallpaperManager wallpaperManager;
 SharedPreferences shared;
 /**
  * Created in onCreate. The lifecycle methods below check it for null before forwarding pause,
  * resume and destroy to it.
  */
 private AdView adView;
 private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
private StartAppAd startAppAd;

@Override
 protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ad SDK is initialised before the layout is inflated and before the slider is shown on
    // this activity.
    StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",false);
    setContentView(R.layout.activity_change);
    StartAppAd.showSlider(this);
    startAppAd = new StartAppAd(this);
    // Create the adView
    adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId(AD_UNIT_ID);
    // activity_change must contain a LinearLayout with id linearLayout to host the banner;
    // otherwise findViewById returns null and addView throws.
    LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
    layout.addView(adView);
    // Initiate a generic request to load it with an ad
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    
    //INITIALIZE VIEWS
    relative=(RelativeLayout)findViewById(R.id.relative);
    defaultback=(Button)findViewById(R.id.defaultback);
    back1=(Button)findViewById(R.id.back1);
    back2=(Button)findViewById(R.id.back2);
    back3=(Button)findViewById(R.id.back3);
    back4=(Button)findViewById(R.id.back4);
    back5=(Button)findViewById(R.id.back5);
    back6=(Button)findViewById(R.id.back6);
    back7=(Button)findViewById(R.id.back7);
    back8=(Button)findViewById(R.id.back8);
    back9=(Button)findViewById(R.id.back9);
    back10=(Button)findViewById(R.id.back10);
    
    //GET DEFAULT WALLPAPER AND SHOW IT ON DEFAULTBUTTON
    wallpaperManager=WallpaperManager.getInstance(this);
    // Puts the system wallpaper on the first button so the user can see what choice 0 looks like.
    Drawable wallpaperDrawable=wallpaperManager.getDrawable();
    defaultback.setBackgroundDrawable(wallpaperDrawable);
   
    //GET SAVED BACKGROUND DATA FROM SHARED PREFERENCES AND SHOW IT
    shared=PreferenceManager.getDefaultSharedPreferences(this);
    // A missing key reads as 0, so until a choice is saved the system wallpaper is used.
    int backIndex=shared.getInt("back", 0);
    
    
    // Maps the stored index to a background. A value outside 0 to 10 matches no branch and leaves
    // the background set by the layout; for example, a stored 4 paints R.drawable.back4.
    if(backIndex==0){
    	Drawable relativeWallpaper=wallpaperManager.getDrawable();
    	relative.setBackgroundDrawable(relativeWallpaper);
    }
    else if(backIndex==1){
    	relative.setBackgroundResource(R.drawable.back1);
    }
    else if(backIndex==2){
    	relative.setBackgroundResource(R.drawable.back2);
    }
    else if(backIndex==3){
    	relative.setBackgroundResource(R.drawable.back3);
    }
    else if(backIndex==4){
    	relative.setBackgroundResource(R.drawable.back4);
    }
    else if(backIndex==5){
    	relative.setBackgroundResource(R.drawable.back5);
    }
    else if(backIndex==6){
    	relative.setBackgroundResource(R.drawable.back6);
    }
    else if(backIndex==7){
    	relative.setBackgroundResource(R.drawable.back7);
    }
    else if(backIndex==8){
    	relative.setBackgroundResource(R.drawable.back8);
    }
    else if(backIndex==9){
    	relative.setBackgroundResource(R.drawable.back9);
    }
    else if(backIndex==10){
    	relative.setBackgroundResource(R.drawable.back10);
    }
    
    //Click Listeners for background selection
    
    
    defaultback.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			Drawable wallpaperDrawable=wallpaperManager.getDrawable();
	    	relative.setBackgroundDrawable(wallpaperDrawable);
	    	// commit writes synchronously, so the new index is saved before the click returns and
	    	// LockScreen picks it up the next time it is created.
	    	SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 0);
	    	ed.commit();
		}
    	
    });
    
    // The ten drawable buttons repeat one pattern: repaint the preview with backN and store N. For
    // example, back7 stores 7, and LockScreen then shows R.drawable.back7.
    back1.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back1);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 1);
	    	ed.commit();
		}
    	
    });
    back2.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back2);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 2);
	    	ed.commit();
			
		}
    	
    });
    back3.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back3);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 3);
	    	ed.commit();
			
		}
    	
    });
    back4.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back4);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 4);
	    	ed.commit();
			
		}
    	
    });
    back5.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back5);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 5);
	    	ed.commit();
			
		}
    	
    });
    back6.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back6);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 6);
	    	ed.commit();
			
		}
    	
    });
    back7.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back7);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 7);
	    	ed.commit();
			
		}
    	
    });
    back8.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back8);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 8);
	    	ed.commit();
			
		}
    	
    });
    back9.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back9);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 9);
	    	ed.commit();
			
		}
    	
    });
    back10.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			relative.setBackgroundResource(R.drawable.back10);
			SharedPreferences.Editor ed=shared.edit();
	    	ed.putInt("back", 10);
	    	ed.commit();
			
		}
    	
    });
  	
 }

/**
 * Resumes the banner ad when the activity returns to the foreground.
 */
@Override
public void onResume() {
  super.onResume();
  if (adView != null) {
    adView.resume();
  }
}

/**
 * Pauses the banner while the activity is in the background.
 */
@Override
public void onPause() {
  super.onPause();
  if (adView != null) {
    adView.pause();
  }
}

/** Called before the activity is destroyed. */
@Override
public void onDestroy() {
  // Destroy the AdView.
  if (adView != null) {
    // The banner is torn down before the superclass finishes destroying the activity.
    adView.destroy();
  }
  super.onDestroy();
}



}
