/*
 * True once the game's level time has reached the given threshold, inclusive.
 */
package com.nq.game.common.condition;

import com.nq.game.common.Game;

public class TimeCondition extends GameCondition< Game >
{
	
	final float time;
	
	public TimeCondition( float time, Game game )
	{
		super( game );
		this.time = time;
	}
	
	@Override
	public boolean check()
	{
		return game.getLevelTime() >= time;
	}
	
}
