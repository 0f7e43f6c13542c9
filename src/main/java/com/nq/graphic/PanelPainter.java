/*
 * Paints rounded panels onto an Android Canvas, sized to the canvas it is given. drawPanel builds
 * a bevel from a flat interior in the base color, edge strips whose linear gradients run from the
 * border color outside to the base color inside, and quarter-circle corners with matching radial
 * gradients. drawRoundRect draws the same nine-piece shape with one caller-supplied Paint, and
 * drawPanelDown uses it twice to leave a thin outline in the border color.
 */
package com.nq.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;

public class PanelPainter {
	/**
	 * The pieces meet exactly at the border lines: a 100x50 canvas with borderWidth 10 gives
	 * interior (10,10)-(90,40), top strip (10,0)-(90,10), left strip (0,10)-(10,40) and corner
	 * wedges in 20x20 squares.
	 */
	public static void drawPanel(Canvas canvas, float borderWidth,
			int baseColor, int borderColor) {
		// middle
		Paint paint = new Paint();
		paint.setColor(baseColor);
		canvas.drawRect(borderWidth, borderWidth, canvas.getWidth()
				- borderWidth, canvas.getHeight() - borderWidth, paint);
		// up
		paint.setShader(new LinearGradient(borderWidth, 0, borderWidth,
				borderWidth, borderColor, baseColor, TileMode.CLAMP));
		// The gradient runs from borderColor at y=0 to baseColor at y=borderWidth, and the shader
		// overrides the color set earlier.
		canvas.drawRect(borderWidth, 0, canvas.getWidth() - borderWidth,
				borderWidth, paint);
		// down
		paint.setShader(new LinearGradient(borderWidth, canvas.getHeight()
				- borderWidth, borderWidth, canvas.getHeight(), baseColor,
				borderColor, TileMode.CLAMP));
		canvas.drawRect(borderWidth, canvas.getHeight() - borderWidth,
				canvas.getWidth() - borderWidth, canvas.getHeight(), paint);
		// left
		paint.setShader(new LinearGradient(0, borderWidth, borderWidth,
				borderWidth, borderColor, baseColor, TileMode.CLAMP));
		canvas.drawRect(0, borderWidth, borderWidth, canvas.getHeight()
				- borderWidth, paint);
		// right
		paint.setShader(new LinearGradient(canvas.getWidth() - borderWidth,
				borderWidth, canvas.getWidth(), borderWidth, baseColor,
				borderColor, TileMode.CLAMP));
		canvas.drawRect(canvas.getWidth() - borderWidth, borderWidth,
				canvas.getWidth(), canvas.getHeight() - borderWidth, paint);
		// left up
		paint.setShader(new RadialGradient(borderWidth, borderWidth,
				borderWidth, baseColor, borderColor, TileMode.CLAMP));
		// With useCenter true this fills a pie wedge from 180 to 270 degrees, the top-left quarter
		// around (borderWidth, borderWidth), shaded from baseColor at the center to borderColor at
		// the rim.
		canvas.drawArc(new RectF(0, 0, borderWidth * 2, borderWidth * 2), 180,
				90, true, paint);
		// right up
		paint.setShader(new RadialGradient(canvas.getWidth() - borderWidth,
				borderWidth, borderWidth, baseColor, borderColor,
				TileMode.CLAMP));
		// 270 to 360 degrees is the top-right quarter.
		canvas.drawArc(new RectF(canvas.getWidth() - 2 * borderWidth, 0,
				canvas.getWidth(), borderWidth * 2), 270, 90, true, paint);
		// left down
		paint.setShader(new RadialGradient(borderWidth, canvas.getHeight()
				- borderWidth, borderWidth, baseColor, borderColor,
				TileMode.CLAMP));
		// 90 to 180 degrees is the bottom-left quarter.
		canvas.drawArc(new RectF(0, canvas.getHeight() - 2 * borderWidth,
				borderWidth * 2, canvas.getHeight()), 90, 90, true, paint);
		// right down
		paint.setShader(new RadialGradient(canvas.getWidth() - borderWidth,
				canvas.getHeight() - borderWidth, borderWidth, baseColor,
				borderColor, TileMode.CLAMP));
		// 0 to 90 degrees is the bottom-right quarter.
		canvas.drawArc(new RectF(canvas.getWidth() - 2 * borderWidth,
				canvas.getHeight() - 2 * borderWidth, canvas.getWidth(),
				canvas.getHeight()), 0, 90, true, paint);
	}

	/**
	 * The inner shape is inset 2 pixels on each side with the same corner radius, so a 2-pixel
	 * ring of borderColor remains. Each dimension of the canvas must exceed 4, or the off-screen
	 * bitmap would have no size and Bitmap.createBitmap throws.
	 */
	public static void drawPanelDown(Canvas canvas, float borderWidth,
			int baseColor, int borderColor) {
		Paint paint = new Paint();
		paint.setColor(borderColor);
		// mainPanel
		drawRoundRect(canvas, paint, borderWidth);
		// secondPanel
		paint = new Paint();
		paint.setColor(baseColor);
		drawRoundRect(canvas, 2, 2, canvas.getWidth() - 4,
				canvas.getHeight() - 4, paint, borderWidth);
	}

	/**
	 * Corner radius is borderWidth; the given paint is used unchanged, so its color or shader
	 * applies to every piece, and pixels outside the corner wedges are not touched.
	 */
	public static void drawRoundRect(Canvas canvas, Paint paint,
			float borderWidth) {
		/*main body*/
		canvas.drawRect(borderWidth, borderWidth, canvas.getWidth()
				- borderWidth, canvas.getHeight() - borderWidth, paint);
		canvas.drawRect(borderWidth, 0, canvas.getWidth() - borderWidth,
				borderWidth, paint);
		canvas.drawRect(borderWidth, canvas.getHeight() - borderWidth,
				canvas.getWidth() - borderWidth, canvas.getHeight(), paint);
		canvas.drawRect(0, borderWidth, borderWidth, canvas.getHeight()
				- borderWidth, paint);
		canvas.drawRect(canvas.getWidth() - borderWidth, borderWidth,
				canvas.getWidth(), canvas.getHeight() - borderWidth, paint);
		/*Corners*/
		canvas.drawArc(new RectF(0, 0, borderWidth * 2, borderWidth * 2), 180,
				90, true, paint);
		canvas.drawArc(new RectF(canvas.getWidth() - 2 * borderWidth, 0,
				canvas.getWidth(), borderWidth * 2), 270, 90, true, paint);
		canvas.drawArc(new RectF(0, canvas.getHeight() - 2 * borderWidth,
				borderWidth * 2, canvas.getHeight()), 90, 90, true, paint);
		canvas.drawArc(new RectF(canvas.getWidth() - 2 * borderWidth,
				canvas.getHeight() - 2 * borderWidth, canvas.getWidth(),
				canvas.getHeight()), 0, 90, true, paint);
	}
	public static void drawRoundRect(Canvas canvas,int x,int y,int width,int height,Paint paint,
			float borderWidth) {
		// A new transparent bitmap is allocated on every call; the shape fills it, so it is sized
		// to width x height rather than the target canvas.
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas cnv = new Canvas(bmp);
		drawRoundRect(cnv,paint,borderWidth);
		// Transparent corner pixels let the target show through.
		canvas.drawBitmap(bmp, x, y, new Paint());
	}
}
