/*
 * Displays the stored high-score table without adding a new score. onCreate loads the Point array
 * from highscores.dat, the same private file EndofGameActivity reads, and writes one value into
 * each of the twenty HSPoints views of the shared highscore layout. A row with no stored entry
 * shows 0. Every row shows 0 when the file is missing or unreadable. The back key leaves for
 * MainMenu, as it does on the end-of-game screen.
 */
package hu.cyderix.findthedifferences.landscapes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;

public class LocalHighScoreActivity extends Activity {
	private TextView tvPoints1;
	private TextView tvPoints2;
	private TextView tvPoints3;
	private TextView tvPoints4;
	private TextView tvPoints5;
	private TextView tvPoints6;
	private TextView tvPoints7;
	private TextView tvPoints8;
	private TextView tvPoints9;
	private TextView tvPoints10;
	private TextView tvPoints11;
	private TextView tvPoints12;
	private TextView tvPoints13;
	private TextView tvPoints14;
	private TextView tvPoints15;
	private TextView tvPoints16;
	private TextView tvPoints17;
	private TextView tvPoints18;
	private TextView tvPoints19;
	private TextView tvPoints20;
	/**
	 * Same name EndofGameActivity uses, so both screens read the same file.
	 */
	private String fileName = "highscores.dat";
	 
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the highscore layout, so the ids HSadView and HSPoints1 to HSPoints20 come from
		// there.
		setContentView(R.layout.highscore);

		AdView adView = (AdView) findViewById(R.id.HSadView);
	    adView.loadAd(new AdRequest());
	    
		// null here means there is no usable file; see loadPoints.
		Point[] highs = loadPoints();
		
		// Replacing null with twenty empty entries lets the row checks below run unchanged and
		// show 0 in every row.
		if(highs == null){
			highs = new Point[20];
		}
		
		// Array index i goes to view HSPoints(i+1). For example, an array with only its first two
		// entries set shows those two stored values followed by eighteen zeros.
		tvPoints1 = (TextView)this.findViewById(R.id.HSPoints1);
		if (highs[0] != null) {
			tvPoints1.setText(String.valueOf(highs[0].getPoint()));
		}else{
			tvPoints1.setText("0");
		}
		tvPoints2 = (TextView)this.findViewById(R.id.HSPoints2);
		if (highs[1] != null) {
			tvPoints2.setText(String.valueOf(highs[1].getPoint()));
		}else{
			tvPoints2.setText("0");
		}
		tvPoints3 = (TextView)this.findViewById(R.id.HSPoints3);
		if (highs[2] != null) {
			tvPoints3.setText(String.valueOf(highs[2].getPoint()));
		}else{
			tvPoints3.setText("0");
		}
		tvPoints4 = (TextView)this.findViewById(R.id.HSPoints4);
		if (highs[3] != null) {
			tvPoints4.setText(String.valueOf(highs[3].getPoint()));
		}else{
			tvPoints4.setText("0");
		}
		tvPoints5 = (TextView)this.findViewById(R.id.HSPoints5);
		if (highs[4] != null) {
			tvPoints5.setText(String.valueOf(highs[4].getPoint()));
		}else{
			tvPoints5.setText("0");
		}
		tvPoints6 = (TextView)this.findViewById(R.id.HSPoints6);
		if (highs[5] != null) {
			tvPoints6.setText(String.valueOf(highs[5].getPoint()));
		}else{
			tvPoints6.setText("0");
		}
		tvPoints7 = (TextView)this.findViewById(R.id.HSPoints7);
		if (highs[6] != null) {
			tvPoints7.setText(String.valueOf(highs[6].getPoint()));
		}else{
			tvPoints7.setText("0");
		}
		tvPoints8 = (TextView)this.findViewById(R.id.HSPoints8);
		if (highs[7] != null) {
			tvPoints8.setText(String.valueOf(highs[7].getPoint()));
		}else{
			tvPoints8.setText("0");
		}
		tvPoints9 = (TextView)this.findViewById(R.id.HSPoints9);
		if (highs[8] != null) {
			tvPoints9.setText(String.valueOf(highs[8].getPoint()));
		}else{
			tvPoints9.setText("0");
		}
		tvPoints10 = (TextView)this.findViewById(R.id.HSPoints10);
		if (highs[9] != null) {
			tvPoints10.setText(String.valueOf(highs[9].getPoint()));
		}else{
			tvPoints10.setText("0");
		}
		tvPoints11 = (TextView)this.findViewById(R.id.HSPoints11);
		if (highs[10] != null) {
			tvPoints11.setText(String.valueOf(highs[10].getPoint()));
		}else{
			tvPoints11.setText("0");
		}
		tvPoints12 = (TextView)this.findViewById(R.id.HSPoints12);
		if (highs[11] != null) {
			tvPoints12.setText(String.valueOf(highs[11].getPoint()));
		}else{
			tvPoints12.setText("0");
		}
		tvPoints13 = (TextView)this.findViewById(R.id.HSPoints13);
		if (highs[12] != null) {
			tvPoints13.setText(String.valueOf(highs[12].getPoint()));
		}else{
			tvPoints13.setText("0");
		}
		tvPoints14 = (TextView)this.findViewById(R.id.HSPoints14);
		if (highs[13] != null) {
			tvPoints14.setText(String.valueOf(highs[13].getPoint()));
		}else{
			tvPoints14.setText("0");
		}
		tvPoints15 = (TextView)this.findViewById(R.id.HSPoints15);
		if (highs[14] != null) {
			tvPoints15.setText(String.valueOf(highs[14].getPoint()));
		}else{
			tvPoints15.setText("0");
		}
		tvPoints16 = (TextView)this.findViewById(R.id.HSPoints16);
		if (highs[15] != null) {
			tvPoints16.setText(String.valueOf(highs[15].getPoint()));
		}else{
			tvPoints16.setText("0");
		}
		tvPoints17 = (TextView)this.findViewById(R.id.HSPoints17);
		if (highs[16] != null) {
			tvPoints17.setText(String.valueOf(highs[16].getPoint()));
		}else{
			tvPoints17.setText("0");
		}
		tvPoints18 = (TextView)this.findViewById(R.id.HSPoints18);
		if (highs[17] != null) {
			tvPoints18.setText(String.valueOf(highs[17].getPoint()));
		}else{
			tvPoints18.setText("0");
		}
		tvPoints19 = (TextView)this.findViewById(R.id.HSPoints19);
		if (highs[18] != null) {
			tvPoints19.setText(String.valueOf(highs[18].getPoint()));
		}else{
			tvPoints19.setText("0");
		}
		tvPoints20 = (TextView)this.findViewById(R.id.HSPoints20);
		if (highs[19] != null) {
			tvPoints20.setText(String.valueOf(highs[19].getPoint()));
		}else{
			tvPoints20.setText("0");
		}
	}
	
	/**
	 * Intercepts only the down action of the back key. Other keys and actions fall through to the
	 * base class.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
		    	// Finishing before starting MainMenu keeps this screen off the back stack.
		    	this.finish();
		    	Intent i = new Intent();
		    	// MainMenu is started by its string name within this package.
		    	i.setClassName("hu.cyderix.findthedifferences.landscapes",
		            		       "hu.cyderix.findthedifferences.landscapes.MainMenu");
		    	    		this.startActivity(i); 
		        return true;
		    } else {
		        return super.onKeyDown(keyCode, event);	        
		    }
	}
		
	/**
	 * Deserializes the table as a single Point array, and try-with-resources closes the object
	 * stream and the file stream on every exit. A missing file, a malformed stream, other I/O
	 * errors and an unknown class are each caught, and the method then returns the initial null.
	 */
	public Point[] loadPoints() {
		Point[] highScore = null;
		
		try (FileInputStream fis = openFileInput(fileName);
		    ObjectInputStream is = new ObjectInputStream(fis)) {
		    highScore = (Point[]) is.readObject();
		} catch (FileNotFoundException oops) { 
			//new file, don't warn them
		} catch (ObjectStreamException oops) {
			//unreadable file, show no scores
		} catch (IOException e) {
		} catch (ClassNotFoundException e) {
		}       
		// Returns either null or the array exactly as read. The caller handles the null case.
		return highScore;
	}
}
