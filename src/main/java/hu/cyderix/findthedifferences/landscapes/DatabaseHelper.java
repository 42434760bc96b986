/*
 * Creates the app's SQLite file on first open and fills its Rects table with the six hard-coded
 * areas in RECTS, three for each of the two pictures. SQLiteOpenHelper calls onCreate only when
 * the file does not yet exist. An edit to RECTS therefore reaches an existing install only through
 * a raised DATABASE_VERSION and whatever onUpgrade does with it.
 */
package hu.cyderix.findthedifferences.landscapes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Rects table: three areas a picture, where its two copies differ. The areas are in camera
 * units on the upper 240x120 copy; GameActivity shifts them 120 down for the lower one.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "landscapes.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; a higher value calls
	 * onUpgrade, which as written leaves the old rows in place.
	 */
	private static final int DATABASE_VERSION = 1;

	// pictureID, x, y, width, height
	private static final int[][] RECTS = {
		{1, 20, 20, 40, 30},
		{1, 100, 50, 40, 30},
		{1, 170, 75, 50, 30},
		{2, 30, 70, 40, 30},
		{2, 110, 15, 30, 40},
		{2, 180, 40, 40, 40},
	};

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Rects (pictureID INTEGER, x INTEGER, y INTEGER, width INTEGER, height INTEGER)");
		for (int[] rect : RECTS) {
			// Each row goes in the column order pictureID, x, y, width, height as bound arguments;
			// e.g. {1, 100, 50, 40, 30} is picture 1's area spanning x 100 to 140 and y 50 to 80.
			db.execSQL("INSERT INTO Rects VALUES (?, ?, ?, ?, ?)", new Object[]{rect[0], rect[1], rect[2], rect[3], rect[4]});
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only the first version.
	}
}
