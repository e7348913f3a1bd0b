/*
 * Full-screen lock activity that stays open until the user taps four screen regions in the stored
 * order. Each region's click listener appends a letter from a to d to a sequence that starts with
 * "x", and counts the tap. A Runnable on the shared handler polls that state every 300 ms: it
 * finishes the activity on a match, and otherwise resets, shakes and vibrates. onCreate also shows
 * a banner ad, the current date and a blinking prompt, and paints the background from the "back"
 * index that ChangeBackground stores. The back key does nothing, so a matching sequence is what
 * calls finish().
 */
package com.ixdalia.knocklock;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Locale;

public class LockScreen extends Activity {
 /**
  * rl1, rl2, rr1 and rr2 are the four tap regions, adding "a", "b", "c" and "d" respectively.
  * lockback carries the chosen background.
  */
 RelativeLayout rl1,rl2,rr1,rr2,lockback;
 int hour,mYear,mMonth,mDay,w;
 
 String mon,week,letterA,letterB,letterC,letterD;
 String[] months,days;
 /**
  * Taps entered so far, always prefixed with "x". The compared password carries the same prefix,
  * so four taps make a five-character string such as "xabcd".
  */
 String sequence="x";
 /**
  * Taps since the last reset. The polling Runnable compares once this reaches 4.
  */
 int pressCount=0;
 DigitalClock dgc;
 LinearLayout llv;
 TextView tapto;
 TextView date_set;
 SharedPreferences pref;
 SharedPreferences shared;
 Typeface ttf;
 Animation shake;
 Vibrator vib;
 /**
  * im to im3 are the per-region tap dots. ima to ima3 are shown together for one second after a
  * wrong sequence.
  */
 ImageView im,im1,im2,im3;
 ImageView ima,ima1,ima2,ima3;
 /**
  * Created on the main thread, so the polling Runnable and the click listeners all run there and
  * share sequence and pressCount without locking.
  */
 Handler handler=new Handler();
 WallpaperManager wallpaperManager;
 Drawable wallpaperDrawable;
 private AdView adView;
 private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lockscreen);
    
 // create the adView.
    adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId(AD_UNIT_ID);
    // activity_lockscreen must contain a LinearLayout with id linearLayout to host the banner.
    LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
    layout.addView(adView);
    // Initiate a generic request to load it with an ad
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    
    pref=PreferenceManager.getDefaultSharedPreferences(this);
           //initialize the fonts to be used    
    ttf=Typeface.createFromAsset(getAssets(),"AftaSansThin-Regular.otf");   
        
    llv=(LinearLayout)findViewById(R.id.llv);
    lockback=(RelativeLayout)findViewById(R.id.lockback);
    
    rl1=(RelativeLayout)findViewById(R.id.rl1);
    rl2=(RelativeLayout)findViewById(R.id.rl2);
    rr1=(RelativeLayout)findViewById(R.id.rr1);
    rr2=(RelativeLayout)findViewById(R.id.rr2);
   
    date_set=(TextView)findViewById(R.id.textView1);
        date_set.setTypeface(ttf);
        
    dgc=(DigitalClock)findViewById(R.id.digital);
        dgc.setTypeface(ttf);
     
    tapto=(TextView)findViewById(R.id.tapto);
        tapto.setTypeface(ttf,Typeface.ITALIC);
       //Animation for Blinking Text
    Animation anim = new AlphaAnimation(0.0f, 1.0f);
    anim.setDuration(500); //You can manage the blinking time with this parameter
    anim.setStartOffset(100);
    anim.setRepeatMode(Animation.REVERSE);
    anim.setRepeatCount(Animation.INFINITE);
    tapto.startAnimation(anim);
                //Dots through which we show count of number of Button Presses and Are visible only when we press corresponding buttons    
    im=(ImageView)findViewById(R.id.im);
    im1=(ImageView)findViewById(R.id.im1);
    im2=(ImageView)findViewById(R.id.im2);
    im3=(ImageView)findViewById(R.id.im3);
    ima=(ImageView)findViewById(R.id.ima);
    ima1=(ImageView)findViewById(R.id.ima1);
    ima2=(ImageView)findViewById(R.id.ima2);
    ima3=(ImageView)findViewById(R.id.ima3);     
    // Only im to im3 get the red dot drawable here; ima to ima3 keep whatever the layout gives
    // them.
    im.setBackgroundResource(R.drawable.reddot);
    im1.setBackgroundResource(R.drawable.reddot);
    im2.setBackgroundResource(R.drawable.reddot);
    im3.setBackgroundResource(R.drawable.reddot);
    im.setVisibility(INVISIBLE);
    im1.setVisibility(INVISIBLE);
    im2.setVisibility(INVISIBLE);
    im3.setVisibility(INVISIBLE);
    ima.setVisibility(INVISIBLE);
    ima1.setVisibility(INVISIBLE);
    ima2.setVisibility(INVISIBLE);
    ima3.setVisibility(INVISIBLE);    
    //Shake Animation and Vibration in case of incorrect password shall be achieved by below lines
    shake=AnimationUtils.loadAnimation(this, R.anim.shake);
    vib=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
   
    
    // months needs at least 12 entries and days at least 7, or the lookups below throw.
    months=getResources().getStringArray(R.array.mon);
    days=getResources().getStringArray(R.array.days);
    
    Calendar calendar=Calendar.getInstance(Locale.getDefault());
    mYear=calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so it indexes months directly; for example, March gives 2 and
    // reads months[2].
    mMonth=calendar.get(Calendar.MONTH);
    mDay=calendar.get(Calendar.DAY_OF_MONTH);
    mon=months[mMonth];
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 maps Sunday to days[0] and Saturday
    // to days[6].
    int i=calendar.get(Calendar.DAY_OF_WEEK);
    week=days[i-1];       
    // Weekday, then month name, day and year joined by hyphens. The day is not zero-padded.
    date_set.setText(week+" "+mon+"-"+mDay+"-"+mYear);
           
   
    shared=PreferenceManager.getDefaultSharedPreferences(this);
    // Same key and default as ChangeBackground, so the choice made there decides this background.
    // An index outside 0 to 10 leaves the layout's own background.
    int backIndex=shared.getInt("back", 0);
    
    if(backIndex==0){
    	wallpaperManager=WallpaperManager.getInstance(this);
        wallpaperDrawable=wallpaperManager.getDrawable();
    	lockback.setBackgroundDrawable(wallpaperDrawable);
    }
    else if(backIndex==1){
    	lockback.setBackgroundResource(R.drawable.back1);
    }
    else if(backIndex==2){
    	lockback.setBackgroundResource(R.drawable.back2);
    }
    else if(backIndex==3){
    	lockback.setBackgroundResource(R.drawable.back3);
    }
    else if(backIndex==4){
    	lockback.setBackgroundResource(R.drawable.back4);
    }
    else if(backIndex==5){
    	lockback.setBackgroundResource(R.drawable.back5);
    }
    else if(backIndex==6){
    	lockback.setBackgroundResource(R.drawable.back6);
    }
    else if(backIndex==7){
    	lockback.setBackgroundResource(R.drawable.back7);
    }
    else if(backIndex==8){
    	lockback.setBackgroundResource(R.drawable.back8);
    }
    else if(backIndex==9){
    	lockback.setBackgroundResource(R.drawable.back9);
    }
    else if(backIndex==10){
    	lockback.setBackgroundResource(R.drawable.back10);
    }
    
   
    
    rl1.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Each of the four listeners appends its letter, counts the tap and shows only its own
			// dot. The poll hides that dot again within 300 ms.
			letterA="a";
			sequence=sequence.concat(letterA);
			pressCount++;
			im.setVisibility(VISIBLE);	
			im1.setVisibility(INVISIBLE);
			im2.setVisibility(INVISIBLE);
			im3.setVisibility(INVISIBLE);
			
		}
    });
    
    rl2.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			letterB="b";
			sequence=sequence.concat(letterB);
			pressCount++;
			im.setVisibility(INVISIBLE);	
			im1.setVisibility(VISIBLE);
			im2.setVisibility(INVISIBLE);
			im3.setVisibility(INVISIBLE);
			
		}
    });
    
    rr1.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			letterC="c";
			sequence=sequence.concat(letterC);
			pressCount++;
			im.setVisibility(INVISIBLE);	
			im1.setVisibility(INVISIBLE);
			im2.setVisibility(VISIBLE);
			im3.setVisibility(INVISIBLE);
			
		}
    });
    
    rr2.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			letterD="d";
			sequence=sequence.concat(letterD);
			pressCount++;
			im.setVisibility(INVISIBLE);	
			im1.setVisibility(INVISIBLE);
			im2.setVisibility(INVISIBLE);
			im3.setVisibility(VISIBLE);
			
		}
    });
    // Polls on the main thread and reschedules itself every 300 ms. The check runs once four or
    // more taps have been counted; more than four never match and start over.
    handler.post(new Runnable(){

		@Override
		public void run() {
			
			// Example: tapping rl1, rl2, rr1, rr2 builds "xabcd", which equals the value returned
			// when no "password" key is stored, so the activity finishes.
			if(pressCount>=4){
		    	
		    	// Read on every check, so a password saved while this activity is open is used at
		    	// the next comparison.
		    	String password=pref.getString("password","xabcd");	
		    	if(sequence.equals(password)){
		    		finish();
		    	}
		    	else{
		    		// With the count back at 0 and the regions disabled, taps during the lockout
		    		// cannot count, and the poll skips the check until new taps arrive.
		    		sequence="x";
		    		pressCount=0;  
		    		rl1.setEnabled(false);
		    		rl2.setEnabled(false);
		    		rr1.setEnabled(false);
		    		rr2.setEnabled(false);   		
		    		llv.setAnimation(shake);
		    		llv.startAnimation(shake);
		    		vib.vibrate(200);
		    		ima.setVisibility(VISIBLE);	
		    		ima1.setVisibility(VISIBLE);
		    		ima2.setVisibility(VISIBLE);
		    		ima3.setVisibility(VISIBLE);
		    		// After one second the regions are re-enabled, the shake is cleared and the
		    		// error dots are hidden. Any exception in that work is printed rather than
		    		// thrown.
		    		new Handler().postDelayed(new Runnable(){
		    	  	     public void run(){
		    	  	    	 try{
		    	  	    		 rl1.setEnabled(true);
		    	 		    	rl2.setEnabled(true);
		    	 		    	rr1.setEnabled(true);
		    	 		    	rr2.setEnabled(true);
		    	 		    	llv.clearAnimation();	    	 		    
		    	  	    		ima.setVisibility(INVISIBLE);	    	  	    	
				 	    		ima1.setVisibility(INVISIBLE);
				 	    		ima2.setVisibility(INVISIBLE);
				 	    		ima3.setVisibility(INVISIBLE);
		    	  	    	 }	    		    	
		    	  	    	 catch(Exception e){
		    	  	    		 e.printStackTrace();
		    	  	    	 }
		    	  	    	 
		    	  	   
		    	  	     }
		    	  	  },1000);
		    		

		    	}
		    	
		    }
			  // Runs on every poll whether or not a check happened, so a tap dot stays visible for
			  // at most about 300 ms.
			  im.setVisibility(INVISIBLE);	
			  im1.setVisibility(INVISIBLE);
			  im2.setVisibility(INVISIBLE);
			  im3.setVisibility(INVISIBLE); 
				// Reposts itself, which keeps the poll running until onDestroy removes it.
				handler.postDelayed(this, 300);
		
		}
    	
    });
    
    
}

/**
 * The empty body swallows the back key, so back presses do not close the lock screen.
 */
public void onBackPressed() { 
	
}

/**
 * Resumes the banner ad with the activity.
 */
@Override
public void onResume() {
  super.onResume();
  if (adView != null) {
    adView.resume();
  }
}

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
    adView.destroy();
  }
  // Removes the pending poll and any other messages on this handler, so it stops reposting once
  // the activity is destroyed.
  handler.removeCallbacksAndMessages(null);
  super.onDestroy();
}

}
