/*
 * Builds a two-state button texture in an atlas source twice the requested height, with the raised
 * look in the top half and the pressed look in the bottom half. Subclasses supply only the inner
 * content bitmap, which each state paints inside its border; the pressed state shifts that content
 * a few pixels further in so it looks pushed.
 */
package com.nq.game.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.nq.graphic.PanelPainter;

import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

public abstract class ButtonTextureSource extends EmptyBitmapTextureAtlasSource {
	protected static final int color = Color.RED;
	protected static final int downColor = Color.rgb(190, 0, 0);
	protected static final int outerColor = Color.BLACK;
	protected static final int borderWidth = 8;
	protected static final int downBorderWidth = 3;

	// ======================================================
	// Instance Fields
	// ======================================================
	protected int widht;
	protected int height;
	protected int contentHeight;
	protected int contentWidht;

	// ======================================================
	// Constructors
	// ======================================================

	public ButtonTextureSource(final int pWidth, final int pHeight) {
		super(pWidth, pHeight * 2);
		widht = pWidth;
		height = pHeight;
		// Inner area left after an 8-pixel border on each side; e.g. a 200 by 80 button leaves 184
		// by 64.
		contentHeight = height - borderWidth * 2;
		contentWidht = widht - borderWidth * 2;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		Bitmap bmp = super.onLoadBitmap(pBitmapConfig);

		Canvas canvas = new Canvas(bmp);

		// up button
		Bitmap buttonUp = getUpButtonBitmap(widht, height);
		canvas.drawBitmap(buttonUp, 0, 0, new Paint());

		// down button
		Bitmap buttonDown = getDownButtonBitmap(widht, height);
		// The pressed image starts at y = height, directly below the raised one.
		canvas.drawBitmap(buttonDown, 0, height, new Paint());

		return bmp;
	}

	protected Bitmap getUpButtonBitmap(int width, int height) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);

		PanelPainter.drawPanel(canvas, borderWidth, color, outerColor);

		Bitmap content = getContentBitmap();
		canvas.drawBitmap(content, borderWidth, borderWidth, new Paint());

		return bmp;
	}

	protected Bitmap getDownButtonBitmap(int width, int height) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);

		Paint paint = new Paint();

		paint.setColor(outerColor);
		PanelPainter.drawRoundRect(canvas, paint, borderWidth);

		paint.setColor(downColor);
		// Inner rounded rectangle inset 3 pixels on every side and filled with the darker red, so
		// the black shows only as a thin rim.
		PanelPainter.drawRoundRect(canvas, downBorderWidth, downBorderWidth, width - downBorderWidth * 2, height - downBorderWidth * 2,
				paint, borderWidth);

		Bitmap content = getContentBitmap();
		// Content is offset by 8 + 3 = 11 pixels, three more than in the raised state.
		canvas.drawBitmap(content, borderWidth + downBorderWidth, borderWidth + downBorderWidth, new Paint());

		return bmp;
	}

	protected abstract Bitmap getContentBitmap();

}
