// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Keeps the surface at the given width to height ratio.
 */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
