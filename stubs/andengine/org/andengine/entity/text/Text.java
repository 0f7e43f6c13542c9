// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Text in a font, one line per '\n'. It is as wide as its widest line and one font line height
 * tall per line.
 */
public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) throws OutOfCharactersException {
		this.mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, FontUtils.measureText(this.mFont, line));
		}
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}
}
