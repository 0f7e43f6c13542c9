/*
 * Shared base for pool levels, with no level graphics and a score value of 0 by default.
 */
package com.nq.game.pool.level;

import com.nq.game.common.level.Level;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.PoolGraphicInfo;

public abstract class BasePoolLevel extends Level<PoolGame>{

	public BasePoolLevel(PoolGame game) {
		super(game);
	}
	
	public void loadGraphic(PoolGraphicInfo graphicInfo){
		
	}
	
	@Override
	public int getScoreValue() {
		return 0;
	}

	@Override
	protected void onLoad() {
		// Graphics and board are prepared before super.onLoad runs the generic level load.
		game.graphicInfo.loadLevelGraphic(game, this);
		game.loadBoard();
		
		super.onLoad();
	}
}
