// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Counts the updates and the seconds they took since the last reset.
 */
public class FPSCounter implements IUpdateHandler {
	private int mFrames;
	private float mSecondsElapsed;

	public float getFPS() {
		return this.mFrames / this.mSecondsElapsed;
	}

	protected float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}
}
