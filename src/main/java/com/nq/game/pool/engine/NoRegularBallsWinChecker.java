/*
 * Reports a win when the balls layer has no BallSprite child left, including when the layer is
 * empty.
 */
package com.nq.game.pool.engine;

import com.nq.game.pool.sprites.BallSprite;

import org.andengine.entity.IEntity;

public class NoRegularBallsWinChecker extends BaseWinChecker<PoolGame> {

    public NoRegularBallsWinChecker(PoolGame game) {
        super(game);
    }

    @Override
    public boolean onCheck() {
        // Scans every child and stops at the first BallSprite. Children of other types do not
        // block the win.
        for (int i =0;i<game.getBallsLayer().getChildCount();i++){
            IEntity child = game.getBallsLayer().getChildByIndex(i);
            if (child instanceof BallSprite){
                return false;
            }
        }
        return true;
    }
}
