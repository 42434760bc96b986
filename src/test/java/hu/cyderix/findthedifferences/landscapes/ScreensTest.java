/*
 * Robolectric tests for SummaryActivity, EndofGameActivity and LocalHighScoreActivity. from builds
 * the extras that the game's menu sends, row reads one high-score row, and
 * GameActivityTest.writeTable seeds the same highscores.dat that the game writes. Each test also
 * checks what the back key does on its screen.
 */
package hu.cyderix.findthedifferences.landscapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	// The extras that GameActivity's menu hands on.
	private static Intent from(Class<? extends Activity> screen) {
		// Three different values, so a mixed-up key shows as a wrong number.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("hints", 3).putExtra("score", 42).putExtra("level", 2);
	}

	private static String row(Activity screen, int row) throws Exception {
		// The id is looked up by field name, e.g. row 3 reads R.id.HSPoints3; a row with no such
		// field throws NoSuchFieldException.
		return ((TextView) screen.findViewById(R.id.class.getField("HSPoints" + row).getInt(null))).getText().toString();
	}

	@Test
	public void summaryShowsTheLevelAndGoesOnToIt() {
		SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, from(SummaryActivity.class)).setup().get();
		// Shows level 2 as given, not 3, so the summary does not advance the level itself.
		assertEquals("2", ((TextView) summary.findViewById(R.id.SLevel)).getText().toString());
		assertEquals("42", ((TextView) summary.findViewById(R.id.SScore)).getText().toString());
		assertEquals("3", ((TextView) summary.findViewById(R.id.SHints)).getText().toString());

		// Back is consumed but does nothing: the summary stays open and starts nothing, so only
		// the button leads on.
		assertTrue(summary.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertFalse(summary.isFinishing());
		assertNull(shadowOf(summary).getNextStartedActivity());

		summary.findViewById(R.id.SNextLevel).performClick();
		Intent next = shadowOf(summary).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		// Level 2 is passed on unchanged, as are score and hints.
		assertEquals(2, next.getIntExtra("level", -1));
		assertEquals(42, next.getIntExtra("score", -1));
		assertEquals(3, next.getIntExtra("hints", -1));
		assertTrue(summary.isFinishing());
	}

	@Test
	public void endOfGameShowsTheTableAndReportsTheScore() throws Exception {
		Point[] table = new Point[20];
		// Two scores, then 18 null slots, which the screen shows as 0.
		table[0] = new Point(70);
		table[1] = new Point(42);
		GameActivityTest.writeTable(table);
		// Clears earlier log lines so that get(0) is the line written while this screen starts.
		ShadowLog.clear();
		EndofGameActivity end = Robolectric.buildActivity(EndofGameActivity.class, from(EndofGameActivity.class)).setup().get();
		assertEquals("70", row(end, 1));
		assertEquals("42", row(end, 2));
		assertEquals("0", row(end, 20));
		// The end screen hands the score from its intent, 42, to ScoreNinjaAdapter.show.
		assertEquals("score 42", ShadowLog.getLogsForTag("ScoreNinja").get(0).msg);

		assertTrue(end.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(MainMenu.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void localHighScoresReadTheSameFile() throws Exception {
		// No table has been written yet, so highscores.dat is absent and every row shows 0.
		LocalHighScoreActivity empty = Robolectric.setupActivity(LocalHighScoreActivity.class);
		for (int row = 1; row <= 20; row++) {
			assertEquals("0", row(empty, row));
		}

		Point[] table = new Point[20];
		table[0] = new Point(55);
		GameActivityTest.writeTable(table);
		LocalHighScoreActivity local = Robolectric.setupActivity(LocalHighScoreActivity.class);
		assertEquals("55", row(local, 1));
		assertEquals("0", row(local, 2));

		assertTrue(local.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertTrue(local.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(local).getNextStartedActivity().getComponent().getClassName());
	}
}
