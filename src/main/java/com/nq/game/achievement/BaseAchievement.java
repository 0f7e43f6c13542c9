/*
 * An achievement known only by the string its subclass returns from getId.
 */
package com.nq.game.achievement;

public abstract class BaseAchievement {

	public abstract String getId();
	
}
