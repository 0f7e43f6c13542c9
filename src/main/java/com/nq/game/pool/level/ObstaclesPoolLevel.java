/*
 * Abstract base shared by the obstacle levels; it passes the game unchanged to BasePoolLevel.
 */
package com.nq.game.pool.level;

import com.nq.game.pool.engine.PoolGame;

public abstract class ObstaclesPoolLevel extends BasePoolLevel {

    public ObstaclesPoolLevel(final PoolGame game) {
        super(game);
    }
}
