// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine.camera;

/**
 * The camera never moves here, so it keeps within any bounds.
 */
public class BoundCamera extends Camera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
