/*
 * A per-frame handler that checks for a win while the game state is Playing and, when the
 * subclass's onCheck returns true, calls game.onWin.
 */
package com.nq.game.pool.engine;

import com.nq.game.common.Game;
import com.nq.game.common.GameState;

import org.andengine.engine.handler.IUpdateHandler;

public abstract class BaseWinChecker<G extends Game> implements IUpdateHandler {

    protected final G game;

    public BaseWinChecker(G game) {
        this.game = game;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (game.state.equals(GameState.Playing)) {
            if (onCheck()) {
                game.onWin();
            }
        }
    }

    public abstract boolean onCheck();

    @Override
    public void reset() {

    }

    /**
     * Runs the same check outside the frame loop, passing a placeholder elapsed time of 1.
     */
    void ManualCheck() {
        onUpdate(1);
    }
}
