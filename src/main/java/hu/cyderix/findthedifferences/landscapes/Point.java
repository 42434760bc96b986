/*
 * Holds one int in a Serializable object so an array of them can be written and read whole by
 * object streams.
 */
package hu.cyderix.findthedifferences.landscapes;

import java.io.Serializable;

/**
 * One score of the local high-score table. The table is kept in highscores.dat as a serialized
 * Point[]; sorting puts more points first.
 */
public class Point implements Serializable, Comparable<Point> {
	/**
	 * Fixed so that stored files still deserialize after the class is recompiled; changing it
	 * makes an existing highscores.dat unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private int point;

	public Point(int point) {
		this.point = point;
	}

	public int getPoint() {
		return point;
	}

	// -1 when this score ranks before the other, that is when it has more points.
	public int compareTo(Point other) {
		return Integer.compare(other.point, point);
	}
}
