// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.util.math;

public final class MathUtils {
	private static final float RAD_TO_DEG = 180f / (float) Math.PI;

	private MathUtils() {
	}

	public static float radToDeg(final float pRad) {
		return pRad * RAD_TO_DEG;
	}
}
