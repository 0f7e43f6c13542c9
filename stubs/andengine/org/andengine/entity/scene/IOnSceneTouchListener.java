// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	/**
	 * @return true when the touch is consumed.
	 */
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
