// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.util;

import android.util.Log;

/**
 * Logs the frame rate of each five-second stretch.
 */
public class FPSLogger extends FPSCounter {
	private static final String TAG = "FPSLogger";
	private static final float LOG_INTERVAL_SECONDS = 5;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.getSecondsElapsed() >= LOG_INTERVAL_SECONDS) {
			Log.d(TAG, "FPS: " + this.getFPS());
			this.reset();
		}
	}
}
