// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Chooses where sources go on an atlas.
 */
public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> {
	/**
	 * Finds a place inside pTextureAtlas for each of pSources and reports it to pCallback.
	 *
	 * @throws TextureAtlasBuilderException if a source does not fit.
	 */
	void build(T pTextureAtlas, List<S> pSources, Callback<S> pCallback) throws TextureAtlasBuilderException;

	public interface Callback<S> {
		void onSourcePlaced(S pSource, int pX, int pY);
	}

	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(String pMessage) {
			super(pMessage);
		}
	}
}
