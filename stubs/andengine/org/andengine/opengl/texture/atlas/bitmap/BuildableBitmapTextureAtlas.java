// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Collects sources and lets a builder choose where each goes on the atlas.
 */
public class BuildableBitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final BitmapTextureAtlas mBitmapTextureAtlas;
	/** Sources not yet built, each with the region that shows it. */
	private final Map<IBitmapTextureAtlasSource, TextureRegion> mSourcesToPlace =
			new LinkedHashMap<IBitmapTextureAtlasSource, TextureRegion>();

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mBitmapTextureAtlas = new BitmapTextureAtlas(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/**
	 * The source is placed by the next build, which moves pTextureRegion to it.
	 */
	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, TextureRegion pTextureRegion) {
		mSourcesToPlace.put(pSource, pTextureRegion);
	}

	public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		List<IBitmapTextureAtlasSource> sources = new ArrayList<IBitmapTextureAtlasSource>(mSourcesToPlace.keySet());
		pTextureAtlasBuilder.build(mBitmapTextureAtlas, sources, (pSource, pX, pY) -> {
			mBitmapTextureAtlas.addTextureAtlasSource(pSource);
			mSourcesToPlace.get(pSource).setTexturePosition(pX, pY);
		});
		mSourcesToPlace.clear();
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}

	/**
	 * Only sources placed by a build are painted.
	 */
	@Override
	public void loadBitmaps() {
		mBitmapTextureAtlas.loadBitmaps();
	}
}
