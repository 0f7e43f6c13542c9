// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.font;

public class FontUtils {
	/**
	 * Width of pText in pixels when drawn in pFont. Without glyph metrics each character counts
	 * as 0.55 times the text size.
	 */
	public static float measureText(Font pFont, CharSequence pText) {
		if (!pFont.hasMetrics()) {
			return pText.length() * pFont.getPaint().getTextSize() * 0.55f;
		}
		return pFont.getPaint().measureText(pText, 0, pText.length());
	}
}
