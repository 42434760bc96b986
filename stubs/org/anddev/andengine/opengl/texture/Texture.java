// Stand-in for AndEngine (GLES1), written from GameActivity's calls: nothing is put on the
// graphics hardware, so a texture keeps nothing.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
