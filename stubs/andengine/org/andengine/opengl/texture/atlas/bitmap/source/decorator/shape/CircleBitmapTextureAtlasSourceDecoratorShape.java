// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The largest circle centred on the bitmap.
 */
public class CircleBitmapTextureAtlasSourceDecoratorShape {
	private static final CircleBitmapTextureAtlasSourceDecoratorShape DEFAULT_INSTANCE =
			new CircleBitmapTextureAtlasSourceDecoratorShape();

	public static CircleBitmapTextureAtlasSourceDecoratorShape getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public void onDecorateBitmap(Canvas pCanvas, Paint pPaint) {
		float centerX = pCanvas.getWidth() / 2f;
		float centerY = pCanvas.getHeight() / 2f;
		pCanvas.drawCircle(centerX, centerY, Math.min(centerX, centerY), pPaint);
	}
}
