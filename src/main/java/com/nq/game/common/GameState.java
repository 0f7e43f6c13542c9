/*
 * Life-cycle states of a game; Game itself sets every one except Unloaded.
 */
package com.nq.game.common;

public enum GameState {	
	None,
	Loading,
	Playing,
	Paused,
	Win,
	Lose,
	Stopped,
	Unloaded
}
