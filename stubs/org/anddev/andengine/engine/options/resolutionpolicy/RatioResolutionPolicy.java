// Stand-in for AndEngine (GLES1), written from GameActivity's calls. Nothing is drawn, so the
// render view keeps the size that its layout gives it.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
