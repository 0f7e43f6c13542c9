/*
 * Receives the outcome found by a WinLoseChecker; Game implements it.
 */
package com.nq.game.common;

public interface WinLoseCallback {
	void onWin();

	void onLose();
}
