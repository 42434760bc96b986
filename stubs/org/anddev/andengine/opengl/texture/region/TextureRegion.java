// Stand-in for AndEngine (GLES1), written from GameActivity's calls: a part of a texture that a
// sprite shows. Only a renderer would read it, so it keeps nothing.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	public TextureRegion(final Texture pTexture) {
	}
}
