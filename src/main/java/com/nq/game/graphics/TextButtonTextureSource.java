/*
 * Button texture whose content is one black text label, sized once at construction to fit the area
 * inside the border and drawn centred each time content is requested.
 */
package com.nq.game.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class TextButtonTextureSource extends ButtonTextureSource {

	// ======================================================
	// Instance Fields
	// ======================================================

	private String text;

	// ======================================================
	// Members
	// ======================================================
	Paint textPaint = new Paint();

	// ======================================================
	// Constructors
	// ======================================================

	public TextButtonTextureSource(final int pWidth, final int pHeight, final String pText) {
		super(pWidth, pHeight);
		text = pText;
		textPaint.setColor(Color.BLACK);
		autoFitText();
	}

	// ======================================================
	// Private functions
	// ======================================================

	private void autoFitText() {
		// Starts at the full button height and shrinks by one per pass until the measured text
		// fits both content width and height; the first pass already drops one, so the largest
		// size tried is height minus 1.
		textPaint.setTextSize(height);

		Rect bounds = new Rect();
		do {
			textPaint.setTextSize(textPaint.getTextSize() - 1);
			textPaint.getTextBounds(text, 0, text.length(), bounds);
		} while (bounds.width() > contentWidht || bounds.height() > contentHeight);
	}

	@Override
	protected Bitmap getContentBitmap() {
		Bitmap bmp = Bitmap.createBitmap(widht - borderWidth * 2, height - borderWidth * 2,
				Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(bmp);
		drawText(c);

		return bmp;
	}

	private void drawText(Canvas canvas) {
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		// Centres by bounds size; e.g. a 184-wide canvas and 100-wide text start at x = 42, with
		// the baseline half the text height below the middle.
		canvas.drawText(text, (canvas.getWidth() - bounds.width()) / 2,
				canvas.getHeight() / 2 + bounds.height() / 2, textPaint);
	}

}
