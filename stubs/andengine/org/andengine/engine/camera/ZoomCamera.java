// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine.camera;

/**
 * Nothing zooms here: the factor stays 1.
 */
public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return 1;
	}
}
