// Stand-in for AndEngine (GLES1), written from GameActivity's calls: a touch in camera units,
// with the MotionEvent action it came from.
package org.anddev.andengine.input.touch;

public class TouchEvent {
	private float mX;
	private float mY;
	private int mAction;

	public void set(final float pX, final float pY, final int pAction) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public int getAction() {
		return this.mAction;
	}
}
