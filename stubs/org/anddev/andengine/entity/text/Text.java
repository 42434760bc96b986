// Stand-in for AndEngine (GLES1), written from GameActivity's calls: one line of text, as large
// as the font makes it.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends RectangularShape {
	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, pFont.getLineHeight());
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(final String pText) {
		this.mText = pText;
		// A newline doesn't start a new line here, unlike AndEngine's Text.
		this.mWidth = this.mFont.getStringWidth(pText);
	}
}
