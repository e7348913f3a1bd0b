/*
 * Lets the user pick a four-tap code on four tiles, enter it again to confirm, and save it to the
 * default shared preferences before closing. Each tile listener appends a letter to sequence and
 * raises tapCount. A 300 ms poll on the handler locks the tiles and fills all four dots once
 * tapCount reaches 4. The set button copies a complete entry into savedPassword and swaps itself
 * for the confirm button, which stores the code only when the second entry matches. Either button
 * clears a short entry and shows an error toast, and a banner ad is loaded into the layout's
 * linear container on creation.
 */
package com.ixdalia.knocklock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SetPassword extends Activity 
{       
	// tapped sequence, always prefixed with "x"
	String sequence = "x";
	/**
	 * Number of tiles tapped in the current entry; both buttons accept an entry only when this is
	 * exactly 4, and the poll keys on the same value.
	 */
	int tapCount = 0;	
	TextView a_text, b_text, c_text, d_text;
	RelativeLayout keyTile1, keyTile2, keyTile3, keyTile4;
	Button set, confirm;
	
    Typeface ttf;    
    ImageView dot1, dot2, dot3, dot4; 
	String pressedA, pressedB, pressedC, pressedD;
	
	/**
	 * Built with no looper argument while the activity is created on the main thread, so the poll
	 * and its re-posts run on the UI thread and may touch views.
	 */
	Handler handler = new Handler();
	SharedPreferences pref;
	
	/**
	 * First entry, copied in by set; it stays null until a four-tap set succeeds, which is also
	 * the only way confirm becomes visible, so confirm never compares against null.
	 */
	String savedPassword;
	
	private AdView adView;
	  /* Your ad unit id. Replace with your actual ad unit id. */
	  private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	private StartAppAd startAppAd;
	  
	  @Override  
	    protected void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  	          
	        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
	        setContentView(R.layout.activity_setpassword);
	        StartAppAd.showSlider(this);
	        startAppAd = new StartAppAd(this);
	        
	   /*banner add.*/
	        // Create the adView.
	        adView = new AdView(this);
	        adView.setAdSize(AdSize.BANNER);
	        adView.setAdUnitId(AD_UNIT_ID);

	        // Lookup the LinearLayout that holds the banner.
	        LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
	        // Add the adView.
	        layout.addView(adView);
	        // Initiate a generic request to load it with an ad.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	        
	        //set the Font (Normal)
	        ttf = Typeface.createFromAsset(getAssets(), "AftaSansThin-Regular.otf");
	        
	       // Tiles rl1, rl2, rr1 and rr2 feed the letters a, b, c and d in that order.
	       keyTile1 = (RelativeLayout)findViewById(R.id.rl1);
	       keyTile2 = (RelativeLayout)findViewById(R.id.rl2);
	       keyTile3 = (RelativeLayout)findViewById(R.id.rr1);
	       keyTile4 = (RelativeLayout)findViewById(R.id.rr2);
	       
	      dot1 =  (ImageView) findViewById(R.id.im);
	      dot2 = (ImageView) findViewById(R.id.im1);
	      dot3 = (ImageView) findViewById(R.id.im2);
	      dot4 = (ImageView) findViewById(R.id.im3);
	        
	      a_text = (TextView) findViewById(R.id.a);
	      b_text = (TextView) findViewById(R.id.b);
	      c_text = (TextView) findViewById(R.id.c);
	      d_text = (TextView) findViewById(R.id.d);
	        
	      a_text.setTypeface(ttf);
	      b_text.setTypeface(ttf);
	      c_text.setTypeface(ttf);
	      d_text.setTypeface(ttf);
	      
	      
	      set = (Button) findViewById(R.id.set);
	      confirm = (Button) findViewById(R.id.confirm);
	      
	      set.setTypeface(ttf);
	      confirm.setTypeface(ttf);
	      // Only set is usable at first; confirm appears after a complete first entry.
	      confirm.setVisibility(View.GONE);
	      
	      dot1.setVisibility(View.INVISIBLE);
	      dot2.setVisibility(View.INVISIBLE);
	      dot3.setVisibility(View.INVISIBLE);
	      dot4.setVisibility(View.INVISIBLE);
	      
	   //get the default shared preference  
	     pref = PreferenceManager.getDefaultSharedPreferences(SetPassword.this);
	        
	        
	     // Each tile appends its letter and lights its own dot. The poll below hides that dot on
	     // its next tick, so the highlight lasts at most 300 ms. Tapping tiles 1, 2, 3, 4 leaves
	     // sequence as "xabcd".
	     keyTile1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) { 
					pressedA =  "a";	
					sequence = sequence.concat(pressedA);
					
				
					tapCount++;					
					
					dot1.setVisibility(View.VISIBLE);
					dot2.setVisibility(View.INVISIBLE);
					dot3.setVisibility(View.INVISIBLE);
					dot4.setVisibility(View.INVISIBLE);
					
				  }
			}); 
	      
	     keyTile2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) { 
					
					pressedB =  "b";	
					sequence = sequence.concat(pressedB);
					
					tapCount++;				
					dot1.setVisibility(View.INVISIBLE);
					dot2.setVisibility(View.VISIBLE);
					dot3.setVisibility(View.INVISIBLE);
					dot4.setVisibility(View.INVISIBLE);
					
				  }
			}); 
	     
	     keyTile3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) { 
					
					pressedC =  "c";	
					sequence = sequence.concat(pressedC);
					
				
					tapCount++;			
					dot1.setVisibility(View.INVISIBLE);
					dot2.setVisibility(View.INVISIBLE);
					dot3.setVisibility(View.VISIBLE);
					dot4.setVisibility(View.INVISIBLE);
					
				  }
			}); 
	     keyTile4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) { 
					
					pressedD =  "d";	
					sequence = sequence.concat(pressedD);
					
		
				
					tapCount++;				
					
					dot1.setVisibility(View.INVISIBLE);
					dot2.setVisibility(View.INVISIBLE);
					dot3.setVisibility(View.INVISIBLE);
					dot4.setVisibility(View.VISIBLE);
				  }
			});

	     set.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// An entry counts only at exactly four taps; three taps leave tapCount at 3,
					// so the else branch clears the entry and shows the error toast.
					if(tapCount == 4)
					{
						// Keeps the "x" prefix, so taps on tiles 2, 1, 4, 3 store "xbadc".
						savedPassword =  sequence;					
						// The entry is reset before the tiles are re-enabled, so the second entry
						// starts empty; the poll disabled the tiles when tapCount reached 4.
						sequence = "x";
						tapCount = 0;					
						keyTile1.setEnabled(true);
						keyTile2.setEnabled(true);
						keyTile3.setEnabled(true);
						keyTile4.setEnabled(true);
						
						dot1.setVisibility(View.INVISIBLE);
						dot2.setVisibility(View.INVISIBLE);
						dot3.setVisibility(View.INVISIBLE);
						dot4.setVisibility(View.INVISIBLE);
						set.setVisibility(View.GONE);
						confirm.setVisibility(View.VISIBLE);
						
						}
					
					else
					{
						// The tiles are still enabled here because the poll disables them only at
						// four taps; the dots clear on its next tick.
						sequence = "x";
						tapCount = 0;
												
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
					}
					
					
				}
			}); 

	     confirm.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if(tapCount == 4)
					{
						// Both strings carry the same "x" prefix, so a match needs the same four
						// letters in the same order.
						if(savedPassword.equals(sequence))
						{
							SharedPreferences.Editor ed = pref.edit();
							// The saved value keeps the prefix, for example "xbadc", under the key
							// "password".
							ed.putString("password", sequence);
							// commit writes synchronously, so the code is stored before finish
							// closes the screen.
							ed.commit();								
								finish();							
							}
						else
						{
							// On a mismatch only the second entry is cleared; savedPassword is
							// kept, so the user retries confirm without redoing set.
							sequence = "x";
							tapCount = 0;
							
							keyTile1.setEnabled(true);
							keyTile2.setEnabled(true);
							keyTile3.setEnabled(true);
							keyTile4.setEnabled(true);
							
							dot1.setVisibility(View.INVISIBLE);
							dot2.setVisibility(View.INVISIBLE);
							dot3.setVisibility(View.INVISIBLE);
							dot4.setVisibility(View.INVISIBLE);
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.wrong_msg), Toast.LENGTH_SHORT).show();
							}
						
						}
					
					else
					{
						sequence = "x";
						tapCount = 0;
												
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
					}
					
					
				}
			}); 

	     // every 300 ms: lock the tiles and show all dots once four taps are in
	     Runnable poll=new Runnable()
	     {
	         public void run() 
	         {
	             if (tapCount == 4)
	             {						
						keyTile1.setEnabled(false);
						keyTile2.setEnabled(false);
						keyTile3.setEnabled(false);
						keyTile4.setEnabled(false);
						
							
						dot1.setVisibility(View.VISIBLE);
						dot2.setVisibility(View.VISIBLE);
						dot3.setVisibility(View.VISIBLE);
						dot4.setVisibility(View.VISIBLE);
						
						
						
					}
					else{
						
						dot1.setVisibility(View.INVISIBLE);
						dot2.setVisibility(View.INVISIBLE);
						dot3.setVisibility(View.INVISIBLE);
						dot4.setVisibility(View.INVISIBLE);
					
					}
	             // Re-posts itself, so the check repeats until onDestroy removes all callbacks.
	             handler.postDelayed(this,300);
	         }
	     };
	     handler.post(poll);
	        
	        }
	  
	  /**
	   * Left empty so back does nothing; finish is called only after a matching confirm.
	   */
	  @Override
	  public void onBackPressed() {

	  }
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
	    // Stops the self-reposting poll so it no longer runs against this activity's views after
	    // destruction.
	    handler.removeCallbacksAndMessages(null);
	    super.onDestroy();
	  }
}
