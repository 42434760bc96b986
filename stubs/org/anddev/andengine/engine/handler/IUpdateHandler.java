// Stand-in for AndEngine (GLES1), written from GameActivity's calls: what the engine and the
// scene run on each tick.
package org.anddev.andengine.engine.handler;

/**
 * Lacks reset(), which AndEngine's IUpdateHandler also declares.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
