/*
 * Robolectric tests that play GameActivity as a player would. start launches it with the menu's
 * own intent, tap turns camera units into pixels on the render view, and play moves the main
 * Looper's clock so the engine's ticks run. The remaining helpers read back the scene's first
 * layer and highscores.dat. The expected numbers rest on how GameActivity lays out that layer: the
 * first ChangeableText is the score line, the first Line is the time bar, sprites 20 wide are hint
 * icons, and the first six touch areas are the differences.
 */
package hu.cyderix.findthedifferences.landscapes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Takes MainMenu's Start Game intent and overrides score and hints; setup() runs onCreate
	 * through onResume, and idle() runs the work already due so the scene is built before it is
	 * read.
	 */
	private static GameActivity start(int score, int hints) {
		Intent intent = MainMenuTest.startGameIntent().putExtra("score", score).putExtra("hints", hints);
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	private static void play(Duration time) {
		// idleFor moves the clock forward and runs every posted task that falls due in that span,
		// so the engine's 20 ms ticks add up to about the given time.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	// The game's layout: the render view, then the banner.
	private static ViewGroup layout(GameActivity game) {
		return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	// A tap at camera units (x, y), sent to the render view as the screen sends it.
	private static void tap(GameActivity game, float x, float y) {
		View view = layout(game).getChildAt(0);
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Assumes a 240 by 270 camera; e.g. on a view 480 pixels wide, x = 120 becomes 240,
			// which the engine maps back to 120, so the test does not depend on the screen size.
			MotionEvent event = MotionEvent.obtain(0, 0, action, x / 240 * view.getWidth(), y / 270 * view.getHeight(), 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	private static void tap(GameActivity game, RectangularShape area) {
		// Taps the centre, e.g. an area at (20, 20) sized 40 by 30 is tapped at (40, 35).
		tap(game, area.getX() + area.getWidth() / 2, area.getY() + area.getHeight() / 2);
	}

	// The areas of the three differences: upper copies 0 to 2, then lower copies 3 to 5.
	private static List<RectangularShape> areas(GameActivity game) {
		List<RectangularShape> areas = new ArrayList<RectangularShape>();
		// subList throws if fewer than six touch areas are registered.
		for (ITouchArea area : game.getEngine().getScene().getTouchAreas().subList(0, 6)) {
			areas.add((RectangularShape) area);
		}
		return areas;
	}

	private static <T extends Entity> List<T> onLayer(GameActivity game, Class<T> type) {
		// Only the direct children of layer 0 are searched, in the order they were attached, so
		// get(0) of a type is the first one attached.
		Entity layer = game.getEngine().getScene().getChild(0);
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (type.isInstance(layer.getChild(i))) {
				found.add(type.cast(layer.getChild(i)));
			}
		}
		return found;
	}

	private static String scores(GameActivity game) {
		return onLayer(game, ChangeableText.class).get(0).getText();
	}

	private static int visibleHints(GameActivity game) {
		int visible = 0;
		for (Sprite sprite : onLayer(game, Sprite.class)) {
			// Hint icons are told apart from other sprites by their width of 20; a hidden icon is
			// a hint already spent.
			if (sprite.getWidth() == 20 && sprite.isVisible()) {
				visible++;
			}
		}
		return visible;
	}

	// The menu item, "Next" or "Game Over", sits in the middle of the camera.
	private static Intent tapMenu(GameActivity game) {
		tap(game, 120, 135);
		// getNextStartedActivity gives null when the tap started nothing, so a caller that reads
		// its component would throw NullPointerException.
		return shadowOf(game).getNextStartedActivity();
	}

	static void writeTable(Point[] table) throws Exception {
		// Writes highscores.dat to the app's private files, where GameActivity and the score
		// screens read it; package-visible so ScreensTest can seed the table.
		ObjectOutputStream os = new ObjectOutputStream(RuntimeEnvironment.getApplication().openFileOutput("highscores.dat", Context.MODE_PRIVATE));
		os.writeObject(table);
		os.close();
	}

	private static int[] readTable() throws Exception {
		ObjectInputStream is = new ObjectInputStream(RuntimeEnvironment.getApplication().openFileInput("highscores.dat"));
		Point[] table = (Point[]) is.readObject();
		is.close();
		int[] points = new int[table.length];
		for (int i = 0; i < table.length; i++) {
			// Empty slots come back as -1, which tells them apart from a real score of 0.
			points[i] = table[i] == null ? -1 : table[i].getPoint();
		}
		return points;
	}

	@Test
	public void levelPlayedToNextStartsSummary() {
		GameActivity game = start(0, 5);
		List<RectangularShape> areas = areas(game);
		tap(game, areas.get(0));
		tap(game, areas.get(4));
		tap(game, areas.get(2));
		// One copy of each difference (0 and 2 upper, 4 lower) at 10 points each gives 30; the
		// clock has not yet run, so nothing is taken off.
		assertEquals("Scores: 30", scores(game));
		play(Duration.ofMillis(200));

		Intent next = tapMenu(game);
		assertEquals(SummaryActivity.class.getName(), next.getComponent().getClassName());
		// The game was started with level 0 and comes out at 1; no hint was spent, so hints stay
		// at 5.
		assertEquals(1, next.getIntExtra("level", -1));
		assertEquals(30, next.getIntExtra("score", -1));
		assertEquals(5, next.getIntExtra("hints", -1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void foundPairIsFramedAndScoresOnce() {
		GameActivity game = start(0, 5);
		List<RectangularShape> areas = areas(game);
		// A pair scores once whichever copy is tapped: lower copy 3 finds the first difference,
		// then upper copy 0 and a second tap on 3 add nothing.
		tap(game, areas.get(3));
		tap(game, areas.get(0));
		tap(game, areas.get(3));
		assertEquals("Scores: 10", scores(game));

		// The time bar, then four red edges round each copy.
		List<Line> lines = onLayer(game, Line.class);
		// One time bar plus four edges for each of the two copies gives 1 + 4 × 2 = 9.
		assertEquals(9, lines.size());
		for (Line line : lines) {
			assertEquals("1.0 0.0 0.0", line.getRed() + " " + line.getGreen() + " " + line.getBlue());
		}
		assertEquals(areas.get(3).getX(), lines.get(1).getX(), 0f);
		assertEquals(areas.get(3).getY(), lines.get(1).getY(), 0f);
		assertEquals(areas.get(0).getY(), lines.get(5).getY(), 0f);

		// The found pair is no longer on the layer, so nothing draws over its frames.
		assertFalse(onLayer(game, RectangularShape.class).contains(areas.get(0)));
		assertFalse(onLayer(game, RectangularShape.class).contains(areas.get(3)));
	}

	@Test
	public void hintFindsLowestDifferenceOnceAndNeedsHintsLeft() {
		GameActivity game = start(0, 5);
		List<RectangularShape> areas = areas(game);
		tap(game, areas.get(0));
		// (180, 255) lies below both copies, where the hint button sits. The first press spends a
		// hint and finds difference 1, the lowest one not yet found, taking the score from 10 to
		// 20 and hiding one icon; the second press in the same level changes nothing.
		tap(game, 180, 255);
		tap(game, 180, 255);
		assertEquals("Scores: 20", scores(game));
		assertEquals(4, visibleHints(game));
		// Index 9 is the first edge after the time bar and the eight edges of difference 0, so it
		// belongs to the frame the hint drew round area 1.
		assertEquals(areas.get(1).getX(), onLayer(game, Line.class).get(9).getX(), 0f);
		tap(game, areas.get(2));
		play(Duration.ofMillis(200));
		assertEquals(4, tapMenu(game).getIntExtra("hints", -1));

		GameActivity noHints = start(0, 0);
		assertEquals(0, visibleHints(noHints));
		// With no hints no icon shows, and a press neither scores nor draws: the time bar stays
		// the only line.
		tap(noHints, 180, 255);
		assertEquals("Scores: 0", scores(noHints));
		assertEquals(1, onLayer(noHints, Line.class).size());
	}

	@Test
	public void timeRunsOutToGameOverAndTheTable() throws Exception {
		GameActivity game = start(100, 5);
		RectangularShape area = areas(game).get(0);
		Line timeBar = onLayer(game, Line.class).get(0);
		assertEquals(225, timeBar.getX2(), 0f);
		play(Duration.ofSeconds(15));
		// The bar runs from 225 down to 15, 210 units over about 30 s, so after 15 s it is near
		// 225 − 105 = 120; the score has meanwhile fallen from 100 to 87.
		assertEquals(120, timeBar.getX2(), 1.5f);
		assertEquals("Scores: 87", scores(game));

		// Another 16 s passes the limit: the bar stops at 15 and a tap on a difference no longer
		// scores.
		play(Duration.ofSeconds(16));
		assertEquals(15, timeBar.getX2(), 1f);
		String finalScores = scores(game);
		tap(game, area);
		assertEquals(finalScores, scores(game));

		// Time running out has already written the table: 20 slots with this score first and the
		// rest empty, since no file existed before.
		int[] table = readTable();
		assertEquals(20, table.length);
		Intent end = tapMenu(game);
		assertEquals(EndofGameActivity.class.getName(), end.getComponent().getClassName());
		assertEquals(table[0], end.getIntExtra("score", -1));
		assertEquals("Scores: " + table[0], finalScores);
		assertEquals(-1, table[1]);
		// The end screen gets the level reached and the unspent hints.
		assertEquals(1, end.getIntExtra("level", -1));
		assertEquals(5, end.getIntExtra("hints", -1));
	}

	@Test
	public void fullTableKeepsTheTwentyBest() throws Exception {
		Point[] full = new Point[20];
		int[] expected = new int[20];
		for (int i = 0; i < 20; i++) {
			// Fills every slot in descending order with 200, 190, …, 10.
			full[i] = new Point(200 - 10 * i);
		}
		writeTable(full);

		// 150 less the points lost over 30 s is 123: it goes in and 10, the lowest, drops out.
		start(150, 5);
		play(Duration.ofSeconds(31));
		for (int i = 0, j = 0; i < 20; i++) {
			// 123 goes at index 8, after 130; from there j lags i by one, so i = 19 gets 20 and 10
			// falls off.
			expected[i] = i == 8 ? 123 : 200 - 10 * j++;
		}
		assertArrayEquals(expected, readTable());

		// A score under all twenty leaves the table as it is.
		start(0, 5);
		// Starting from 0, the final score stays under 20, now the lowest entry.
		play(Duration.ofSeconds(31));
		assertArrayEquals(expected, readTable());
	}

	// At density 1.5 the banner gets the 75 pixels that the render view leaves free above it.
	@Test
	@Config(qualifiers = "hdpi")
	public void bannerFillsTheBandLeftForItOnDenseScreens() {
		GameActivity game = start(0, 5);
		ViewGroup layout = layout(game);
		int screen = game.getWindowManager().getDefaultDisplay().getHeight();
		assertEquals(75, layout.getChildAt(1).getLayoutParams().height);
		// The render view takes the rest of the screen's height.
		assertEquals(screen - 75, layout.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void backOpensMainMenu() {
		GameActivity game = start(0, 5);
		// onKeyDown returning true means the key is consumed rather than left to the default back
		// handling.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(game.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
