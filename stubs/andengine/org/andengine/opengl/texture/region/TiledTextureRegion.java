// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * A region split into columns by rows equal tiles, numbered row by row from the top left.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight,
			int pTileColumns, int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	/**
	 * @return the width of one tile.
	 */
	@Override
	public float getWidth() {
		return (float) mTextureWidth / mTileColumns;
	}

	/**
	 * @return the height of one tile.
	 */
	@Override
	public float getHeight() {
		return (float) mTextureHeight / mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight, mTileColumns,
				mTileRows);
	}
}
