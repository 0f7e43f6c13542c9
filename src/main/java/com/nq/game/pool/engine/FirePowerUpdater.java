/*
 * While the power button is held, adds elapsed seconds times powerIncreaseSpeed to the shared fire
 * power each frame.
 */
package com.nq.game.pool.engine;

import com.nq.game.pool.GameParams;

import org.andengine.engine.handler.IUpdateHandler;

public class FirePowerUpdater implements IUpdateHandler {
    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (GameContext.isPowerButtonDown()){
            // Growth stops once the power reaches 1, and setFirePower caps any overshoot at 1.
            if(GameContext.getFirePower() < 1){
                GameContext.setFirePower(GameContext.getFirePower() + pSecondsElapsed * GameParams.powerIncreaseSpeed);
            }
        }
    }

    @Override
    public void reset() {
    }
}
