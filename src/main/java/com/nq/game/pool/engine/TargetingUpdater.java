/*
 * Per-frame update handler that switches targeting on and off from ball motion. Each frame it
 * scans the balls layer, finds the physics body of each ball sprite, and counts the table as
 * moving once any body's speed exceeds 0.15.
 */
package com.nq.game.pool.engine;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.game.pool.sprites.BaseBallSprite;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class TargetingUpdater implements IUpdateHandler {
	private PoolGame game;

	public TargetingUpdater(PoolGame game) {
		this.game = game;
	}

	public void onUpdate(float pSecondsElapsed) {
		boolean ballMoving = false;
		for (int i = 0; i < game.getBallsLayer().getChildCount(); i++) {
			IEntity e = game.getBallsLayer().getChildByIndex(i);
			if (e instanceof BaseBallSprite) {
				BaseBallSprite ball = (BaseBallSprite) game.getBallsLayer().getChildByIndex(i);
				Body b = GameContext.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape(ball);
				if (b.getLinearVelocity().len() > 0.15f) {
					ballMoving = true;
					break;
				}
			}
		}
		// A call is made only when the state must change: moving balls stop targeting if it is on,
		// and all balls at rest start targeting if it is off.
		if (ballMoving && GameContext.isTargeting()) {
			game.stopTargeting();

		} else if (!ballMoving && !GameContext.isTargeting()) {
			game.startTargeting();
		}
	}

	public void reset() {
	}
}
