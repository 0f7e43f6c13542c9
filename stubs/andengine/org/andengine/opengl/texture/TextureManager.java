// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the loaded textures.
 */
public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	/**
	 * Paints the texture's sources, so a failing source throws here. A loaded texture is left as it
	 * is.
	 *
	 * @return false if the texture was already loaded.
	 */
	public boolean loadTexture(ITexture pTexture) {
		if (mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		pTexture.loadBitmaps();
		mTexturesLoaded.add(pTexture);
		return true;
	}

	/**
	 * @return false if the texture was not loaded.
	 */
	public boolean unloadTexture(ITexture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}
}
