/*
 * Clicks MainMenu's buttons with performClick and reads the intents they start through
 * Robolectric's shadow. startGameIntent is package-visible so GameActivityTest launches the game
 * with exactly the extras the menu sends.
 */
package hu.cyderix.findthedifferences.landscapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	// The intent that Start Game sends, as GameActivity receives it in the app.
	static Intent startGameIntent() {
		// setupActivity runs onCreate through onResume, so the listeners are set before the click.
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.findViewById(R.id.MMStartGame).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void eachButtonDoesItsJob() {
		Intent game = startGameIntent();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(0, game.getIntExtra("level", -1));
		assertEquals(0, game.getIntExtra("score", -1));
		assertEquals(5, game.getIntExtra("hints", -1));

		// A fresh menu, since startGameIntent used and dropped its own.
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.findViewById(R.id.MMLocalHighScore).performClick();
		assertEquals(LocalHighScoreActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.MMQuit).performClick();
		assertTrue(menu.isFinishing());
	}
}
