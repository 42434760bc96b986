/*
 * Sets a click listener on each of the main layout's three buttons once, in onCreate. The game's
 * starting state reaches GameActivity only through the level, score and hints extras of the
 * intent.
 */
package hu.cyderix.findthedifferences.landscapes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher screen: starts a new game at level 0 with no score and five hints, opens the
 * local high-score table, or quits.
 */
public class MainMenu extends Activity {
	/**
	 * Kept only to attach listeners; findViewById gives null when R.layout.main lacks one of these
	 * ids, and the setOnClickListener call after it would then throw.
	 */
	private Button MMStartGame;
	private Button MMLocalHighScore;
	private Button MMQuit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		MMStartGame = (Button) this.findViewById(R.id.MMStartGame);
		MMStartGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// GameActivity adds 1 to the level, so the first level is 1.
				Intent i = new Intent(MainMenu.this, GameActivity.class);
				// GameActivity and the tests read these three keys by name, so a rename here must
				// be made there too.
				i.putExtra("level", 0);
				i.putExtra("score", 0);
				i.putExtra("hints", 5);
				MainMenu.this.startActivity(i);
			}
		});

		MMLocalHighScore = (Button) this.findViewById(R.id.MMLocalHighScore);
		MMLocalHighScore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainMenu.this.startActivity(new Intent(MainMenu.this, LocalHighScoreActivity.class));
			}
		});

		MMQuit = (Button) this.findViewById(R.id.MMQuit);
		MMQuit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Finishes only this activity; any activity beneath it and the process are left to
				// Android.
				MainMenu.this.finish();
			}
		});
	}
}
