// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.scene.background;

/**
 * A plain colour, components from 0 to 1.
 */
public class Background implements IBackground {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
