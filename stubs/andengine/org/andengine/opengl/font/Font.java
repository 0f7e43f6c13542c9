// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.font;

import android.graphics.Paint;

/**
 * A font is the Paint its text is measured with.
 */
public class Font {
	private final Paint mPaint;

	Font(Paint pPaint) {
		mPaint = pPaint;
	}

	public Paint getPaint() {
		return mPaint;
	}

	/**
	 * Distance from the top of the tallest glyph to the bottom of the lowest one. A host without
	 * glyph metrics (a graphics layer that draws nothing) gives 0; then 1.2 times the text size.
	 */
	public float getLineHeight() {
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		float height = fontMetrics.descent - fontMetrics.ascent;
		return height > 0 ? height : mPaint.getTextSize() * 1.2f;
	}

	/**
	 * True when the Paint has real glyph metrics to measure with.
	 */
	boolean hasMetrics() {
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		return fontMetrics.descent - fontMetrics.ascent > 0;
	}

	/**
	 * The glyphs would be uploaded to GL here; the Paint needs nothing loaded.
	 */
	public void load() {
	}
}
