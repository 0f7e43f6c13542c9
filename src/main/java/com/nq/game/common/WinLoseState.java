/*
 * Outcome of one check: undecided, won or lost.
 */
package com.nq.game.common;

public enum WinLoseState {
	None,
	Win,
	Lose
}
