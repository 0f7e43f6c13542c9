// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture;

/**
 * Filtering and alpha options. They only affect drawing, so the constants carry no values.
 */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
