// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * An image file from the assets. Its size is read when the source is made, so a missing or
 * unreadable asset fails there.
 */
class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final AssetManager mAssetManager;
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	AssetBitmapTextureAtlasSource(AssetManager pAssetManager, String pAssetPath) {
		mAssetManager = pAssetManager;
		mAssetPath = pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(options);
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = pBitmapConfig;
		return decode(options);
	}

	private Bitmap decode(BitmapFactory.Options pOptions) {
		try (InputStream in = mAssetManager.open(mAssetPath)) {
			return BitmapFactory.decodeStream(in, null, pOptions);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset: " + mAssetPath, e);
		}
	}
}
