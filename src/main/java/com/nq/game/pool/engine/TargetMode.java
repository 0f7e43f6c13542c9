/*
 * The two ways of aiming: with the cue or with a target point.
 */
package com.nq.game.pool.engine;

public enum TargetMode {
	Cue, 
	TargetPoint
	
}
