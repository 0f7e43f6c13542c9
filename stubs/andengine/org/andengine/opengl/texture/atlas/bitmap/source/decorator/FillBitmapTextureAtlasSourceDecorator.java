// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.CircleBitmapTextureAtlasSourceDecoratorShape;

/**
 * Paints the decorated source, then fills the shape over it in one colour.
 */
public class FillBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	private final IBitmapTextureAtlasSource mSource;
	private final CircleBitmapTextureAtlasSourceDecoratorShape mShape;
	private final int mFillColor;

	public FillBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pSource,
			CircleBitmapTextureAtlasSourceDecoratorShape pShape, int pFillColor) {
		mSource = pSource;
		mShape = pShape;
		mFillColor = pFillColor;
	}

	@Override
	public int getWidth() {
		return mSource.getWidth();
	}

	@Override
	public int getHeight() {
		return mSource.getHeight();
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// The bitmap is drawn on as the source returns it. AndEngine first copies an immutable
		// bitmap; here the Canvas throws instead.
		Bitmap bitmap = mSource.onLoadBitmap(pBitmapConfig);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(mFillColor);
		mShape.onDecorateBitmap(new Canvas(bitmap), paint);
		return bitmap;
	}
}
