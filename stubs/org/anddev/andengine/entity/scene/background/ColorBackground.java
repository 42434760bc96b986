// Stand-in for AndEngine (GLES1), written from GameActivity's calls: the colour a renderer would
// clear the scene with. Nothing is drawn, so it is not kept.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
