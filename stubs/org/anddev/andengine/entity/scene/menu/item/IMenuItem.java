// Stand-in for AndEngine (GLES1), written from GameActivity's calls: a touch area with an ID.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;

/**
 * Lacks AndEngine's onSelected and onUnselected.
 */
public interface IMenuItem extends ITouchArea {
	int getID();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
