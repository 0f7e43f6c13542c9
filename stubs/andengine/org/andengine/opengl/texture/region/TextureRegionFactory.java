// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegionFactory {
	/**
	 * Places pSource at (pTextureX, pTextureY) of the atlas.
	 */
	public static ITextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas,
			IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY) {
		pBitmapTextureAtlas.addTextureAtlasSource(pSource);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, pSource.getWidth(), pSource.getHeight());
	}

	/**
	 * The region starts at (pTextureX, pTextureY); building the atlas moves it to where the source
	 * is placed.
	 */
	public static TiledTextureRegion createTiledFromSource(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		TiledTextureRegion region = new TiledTextureRegion(pBuildableBitmapTextureAtlas, pTextureX, pTextureY,
				pSource.getWidth(), pSource.getHeight(), pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(pSource, region);
		return region;
	}
}
