// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Prefixed to every asset path given to this factory from now on.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		// No check is made on the base path here, unlike AndEngine, which throws unless the path
		// is empty or ends in '/'. This prefix is joined to each asset path as given, so a base
		// without '/' runs straight into the file name.
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, AssetManager pAssetManager,
			String pAssetPath, int pTextureX, int pTextureY) {
		return TextureRegionFactory.createFromSource(pBitmapTextureAtlas,
				new AssetBitmapTextureAtlasSource(pAssetManager, sAssetBasePath + pAssetPath), pTextureX, pTextureY);
	}

	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			AssetManager pAssetManager, String pAssetPath) {
		IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pAssetManager, sAssetBasePath + pAssetPath);
		TextureRegion region = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, source.getWidth(),
				source.getHeight());
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(source, region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		return createTiledFromSource(pBuildableBitmapTextureAtlas,
				new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath), pTileColumns,
				pTileRows);
	}

	/**
	 * The region's place is set when the atlas is built.
	 */
	public static TiledTextureRegion createTiledFromSource(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			IBitmapTextureAtlasSource pSource, int pTileColumns, int pTileRows) {
		return TextureRegionFactory.createTiledFromSource(pBuildableBitmapTextureAtlas, pSource, 0, 0, pTileColumns,
				pTileRows);
	}
}
