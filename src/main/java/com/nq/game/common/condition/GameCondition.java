/*
 * Base for conditions that keep the game they are checked against and leave the test to check().
 */
package com.nq.game.common.condition;

import com.nq.game.common.Game;

public abstract class GameCondition< T extends Game > implements IGameCondition
{
	protected final T game;
	
	public GameCondition( T game )
	{
		this.game = game;
	}
	
	@Override
	public abstract boolean check();
}
