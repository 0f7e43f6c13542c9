// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.input.sensor.acceleration;

/**
 * One accelerometer reading in m/s² along the device axes, with the sensor's accuracy.
 */
public class AccelerationData {
	private final float mX;
	private final float mY;
	private final float mZ;
	private final int mAccuracy;

	public AccelerationData(final float pX, final float pY, final float pZ, final int pAccuracy) {
		this.mX = pX;
		this.mY = pY;
		this.mZ = pZ;
		this.mAccuracy = pAccuracy;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
