// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * The part of a texture at (textureX, textureY) that one source was placed in.
 */
public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected int mTextureX;
	protected int mTextureY;
	protected final int mTextureWidth;
	protected final int mTextureHeight;

	public TextureRegion(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	/**
	 * Moves the region to where a buildable atlas placed its source.
	 */
	public void setTexturePosition(int pTextureX, int pTextureY) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}
}
