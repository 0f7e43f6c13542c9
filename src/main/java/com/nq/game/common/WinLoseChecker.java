/*
 * Engine update handler that asks its subclass for the outcome each frame. It passes Win or Lose
 * on to the game; None passes nothing.
 */
package com.nq.game.common;

import org.andengine.engine.handler.IUpdateHandler;

public abstract class WinLoseChecker implements IUpdateHandler {
	private final WinLoseCallback winLoseCallback;
	protected final Game game;

	public WinLoseChecker(Game game) {
		this.winLoseCallback = game;
		this.game = game;
	}

	/**
	 * Nothing latches here: every frame in which onCheck returns Win or Lose triggers another
	 * report.
	 */
	public final void onUpdate(float pSecondsElapsed) {
		switch (onCheck()) {
		case Win:
			winLoseCallback.onWin();
			break;
		case Lose:
			winLoseCallback.onLose();
			break;
		default:
			break;
		}
	}

	protected abstract WinLoseState onCheck();

}
