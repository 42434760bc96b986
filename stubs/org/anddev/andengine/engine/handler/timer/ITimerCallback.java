// Stand-in for AndEngine (GLES1), written from GameActivity's calls.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
