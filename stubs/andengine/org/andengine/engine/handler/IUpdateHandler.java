// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine.handler;

/**
 * Called once per engine update with the seconds since the previous one.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
