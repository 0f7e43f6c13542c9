/*
 * Millisecond stopwatch on wall-clock time that can pause and resume: elapsed time is the current
 * run span plus whatever was banked before the last resume. start clears the bank, and reset
 * leaves it stopped at zero.
 */
package com.nq.game.common.utils;

public class StopWatch {
	
	@SuppressWarnings("unused")
	private static final String TAG = "StopWatch";
	
	private long elapsedBefore = 0;
	private long startTime = 0;
	private long stopTime = 0;
	private boolean running = false;
	
	public void start() {
		this.elapsedBefore = 0;
		this.startTime = System.currentTimeMillis();
		this.running = true;
	}
	
	public void resume() {
		if (!running) {
			// Banks the time so far, which while stopped is stopTime minus startTime plus the
			// earlier bank.
			elapsedBefore = getElapsedTime();
			startTime = System.currentTimeMillis();
			running = true;
		}
	}
	
	public void stop() {
		if (running) {
			this.stopTime = System.currentTimeMillis();
			this.running = false;
		}
	}
	
	public void reset() {
		start();
		stop();
	}
	
	public long getElapsedTime() {
		long elapsed;
		if (running) {
			elapsed = (System.currentTimeMillis() - startTime) + elapsedBefore;
		} else {
			elapsed = (stopTime - startTime) + elapsedBefore;
		}
		return elapsed;
	}
	
	public long getElapsedTimeSecs() {
		return getElapsedTime() / 1000;
	}
	
	public boolean isRunning() {
		return running;
	}
}
