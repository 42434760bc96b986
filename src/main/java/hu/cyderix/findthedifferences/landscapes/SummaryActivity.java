/*
 * Shows the summary between levels. onCreate reads level, score and hints from the intent extras
 * into fields and shows each one in its TextView. The next-level button closes this screen and
 * starts GameActivity with those three values unchanged. The back key is consumed, so pressing
 * back does nothing here.
 */
package hu.cyderix.findthedifferences.landscapes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class SummaryActivity extends Activity {
	private int level;
	private Button SNext;
	private int score;
	private TextView tvLevel;
	private TextView tvScore;
	private int hints;
	private TextView tvHints;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.summary);
		
		AdView adView = (AdView) findViewById(R.id.SadView);
	    adView.loadAd(new AdRequest());
	    
	    Bundle summaryBundle = this.getIntent().getExtras();
	    // getInt yields 0 for any of these keys that is missing.
	    this.level = summaryBundle.getInt("level");
	    this.score = summaryBundle.getInt("score");
	    this.hints = summaryBundle.getInt("hints");
	    
	    tvLevel = (TextView)this.findViewById(R.id.SLevel);
	    tvLevel.setText(String.valueOf(level));
	    tvScore = (TextView)this.findViewById(R.id.SScore);
	    tvScore.setText(String.valueOf(score));
	    tvHints = (TextView)this.findViewById(R.id.SHints);
	    tvHints.setText(String.valueOf(hints));
	    
	    SNext = (Button) this.findViewById(R.id.SNextLevel);        
	    SNext.setOnClickListener(new View.OnClickListener() {
            // The listener reads the fields set above, so the values passed on are the ones this
            // screen displayed.
            public void onClick(View v) {
            	//Start the next level
            	SummaryActivity.this.finish();
            	Intent i = new Intent(SummaryActivity.this, GameActivity.class);
            	        		i.putExtra("hints", hints);
            	        		i.putExtra("score", score);
            	        		i.putExtra("level", level);
            	        		
            	        	
            	        		SummaryActivity.this.startActivity(i); 
            }
		});
	    
	    
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returning true on the down action of the back key swallows it, so the screen stays open.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {                    
	        return true;
	    } else {
	        return super.onKeyDown(keyCode, event);	        
	    }
	}

}
