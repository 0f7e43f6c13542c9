// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture;

public interface ITexture {
	/**
	 * Loads this texture through its texture manager.
	 */
	void load();

	/**
	 * Paints every source placed on this texture. Called by the texture manager when it loads the
	 * texture; the bitmaps would be uploaded to GL there, and are dropped instead.
	 */
	void loadBitmaps();
}
