// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
