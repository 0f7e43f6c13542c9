// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.region;

/**
 * A region cut into equal tiles; getWidth() and getHeight() give the size of one tile.
 */
public interface ITiledTextureRegion extends ITextureRegion {

	/**
	 * @return an independent region over the same part of the texture.
	 */
	ITiledTextureRegion deepCopy();
}
