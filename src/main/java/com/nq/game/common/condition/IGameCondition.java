/*
 * A single yes/no test, implemented by game conditions.
 */
package com.nq.game.common.condition;

public interface IGameCondition
{
	
	boolean check();
	
}
