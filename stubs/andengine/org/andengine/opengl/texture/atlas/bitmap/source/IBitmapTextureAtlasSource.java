// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/**
 * Something that paints a bitmap of a fixed size onto a texture atlas.
 */
public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();

	/**
	 * Paints this source into a new bitmap of getWidth() by getHeight().
	 */
	Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
