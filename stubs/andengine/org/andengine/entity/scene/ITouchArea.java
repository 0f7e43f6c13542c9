// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/**
	 * @param pX scene (or camera) coordinate, as the event's.
	 */
	boolean contains(float pX, float pY);

	/**
	 * @return true when the touch is consumed.
	 */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
