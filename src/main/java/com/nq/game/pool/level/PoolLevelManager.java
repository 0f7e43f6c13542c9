/*
 * Gives the generic LevelManager two groups of pool levels: the group names from createGroupNames
 * and the matching level rows from createLevels, both indexed the same way. Row 0 holds ten
 * triangle levels with 1 to 10 rows, and row 1 holds the nine obstacle levels ending with
 * ObstacleLevelFinal.
 */
package com.nq.game.pool.level;

import com.nq.game.common.level.Level;
import com.nq.game.common.level.LevelManager;
import com.nq.game.pool.engine.PoolGame;

public class PoolLevelManager extends LevelManager<PoolGame> {
	private static final String LEVELS_GROUP_TRIANGLE = "E1";
	private static final String LEVELS_GROUP_OBSTACLES = "E2";

	/**
	 * These indexes match each group's position in both returned arrays, so reordering either
	 * array means updating them.
	 */
	public static final int GROUP_TRIANGLE = 0;
	public static final int GROUP_OBSTACLES = 1;

    public PoolLevelManager(final PoolGame game) {
		super(game);
	}

	@Override
    protected String[] createGroupNames() {
		return new String[] { LEVELS_GROUP_TRIANGLE, LEVELS_GROUP_OBSTACLES };
	}

	@Override
    protected Level<PoolGame>[][] createLevels() {
		final BasePoolLevel[][] levels = new BasePoolLevel[][] {
				{ 	new TrianglePoolLevel(game, 1), 
					new TrianglePoolLevel(game, 2), 
					new TrianglePoolLevel(game, 3), 
					new TrianglePoolLevel(game, 4), 
					new TrianglePoolLevel(game, 5), 
					new TrianglePoolLevel(game, 6), 
					new TrianglePoolLevel(game, 7), 
					new TrianglePoolLevel(game, 8), 
					new TrianglePoolLevel(game, 9), 
					new TrianglePoolLevel(game, 10)
				}, 
				{ 	new ObstacleLevel1(game), 
					new ObstacleLevel2(game), 
					new ObstacleLevel3(game), 
					new ObstacleLevel4(game), 
					new ObstacleLevel5(game), 
					new ObstacleLevel6(game), 
					new ObstacleLevel7(game), 
					new ObstacleLevel8(game), 
					new ObstacleLevelFinal(game) 
				} 
		};

		return levels;
	}
}
