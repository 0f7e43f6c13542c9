/*
 * A pool level whose regular balls form a triangle of rowsCount rows, built by LevelBuilder after
 * the board info is set and the base load has run.
 */
package com.nq.game.pool.level;

import android.util.Log;

import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;

/**
 * Triangle in varying sized rows
 */
class TrianglePoolLevel extends BasePoolLevel {
	private static final String TAG = "TrianglePoolLevel";


	private final int rowsCount;

    TrianglePoolLevel(final PoolGame game, final int rowsCount) {
		super(game);
		this.rowsCount = rowsCount;
	}

	@Override
    public String getId() {
		// Ids run from triangle1 to triangle10 for the rows counts PoolLevelManager creates.
		return "triangle" + rowsCount;
	}

	@Override
	protected void onLoad() {
        game.boardInfo = new BoardInfo(50, 15);
		super.onLoad();
        loadBalls(rowsCount);
	}


	private void loadBalls(final int rowsCount) {
		Log.d(TAG, "loadBalls Start");

        // GameContext records the count the builder returns, before the active ball is added.
        final int count = LevelBuilder.addBallsTriangle(rowsCount, game);

        GameContext.setRegularBallsStarted(count);
		game.addActiveBall();

		Log.d(TAG, "loadBalls End");
	}
}
