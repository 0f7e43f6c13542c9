// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A texture holding sources at fixed places; the places are kept by the regions.
 */
public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	/**
	 * The options only affect drawing, so they are not kept.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}

	@Override
	public void loadBitmaps() {
		for (IBitmapTextureAtlasSource source : mSources) {
			source.onLoadBitmap(Bitmap.Config.ARGB_8888);
		}
	}
}
