// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.region;

/**
 * A rectangle of a texture.
 */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
