/*
 * Generates a square ball texture by painting a radially shaded circle onto the empty bitmap of
 * the given width, then drawing noise over the result with NoisePainter.
 */
package com.nq.game.pool.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.nq.graphic.NoisePainter;

import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

public class BallTextureSource extends EmptyBitmapTextureAtlasSource {
	private int innerColor;
	private int outerColor;

	private int ballWidth;

	public BallTextureSource(int pBallWidth, int pInnerColor, int pOuterColor) {
		super(pBallWidth, pBallWidth);
		innerColor = pInnerColor;
		outerColor = pOuterColor;
		ballWidth = pBallWidth;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		Bitmap bitmap = super.onLoadBitmap(pBitmapConfig);
		float halfWidth = ballWidth / 2f;
		Paint paint = new Paint();
		// Center and radius are both half the width, so width 32 gives a circle at (16,16) of
		// radius 16 that touches every edge. The gradient runs from innerColor at the center to
		// outerColor at the rim, and CLAMP keeps outerColor beyond it.
		paint.setShader(new RadialGradient(halfWidth, halfWidth, halfWidth, innerColor, outerColor, Shader.TileMode.CLAMP));
		Canvas canvas = new Canvas(bitmap);
		canvas.drawCircle(halfWidth, halfWidth, halfWidth, paint);
		NoisePainter.drawNoise(bitmap);
		return bitmap;
	}

}
