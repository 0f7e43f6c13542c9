/*
 * Turns the aim while a rotate button is held: each frame it rotates the target direction about
 * the active ball by the increment times the elapsed seconds, in radians, then speeds the
 * increment up and clamps it to maxRotateSpeed.
 */
package com.nq.game.pool.engine;

import com.badlogic.gdx.math.Vector2;
import com.nq.game.pool.GameParams;

import org.andengine.engine.handler.IUpdateHandler;

class RotateUpdater implements IUpdateHandler {

	public void onUpdate(float pSecondsElapsed) {

		if (GameContext.getRotationIncrement() != 0 && GameContext.isTargeting()) {
			changeAngle(GameContext.getRotationIncrement()
					* pSecondsElapsed);
			// The growth compounds: with rotateIncreaseSpeed 2 and a frame of 0.1 s, the speed
			// rises by a factor of 1.2.
			GameContext.setRotationIncrement(GameContext.getRotationIncrement()
					* (1 + (GameParams.rotateIncreaseSpeed * pSecondsElapsed)));
			if (GameContext.getRotationIncrement() > GameParams.maxRotateSpeed) {
				GameContext.setRotationIncrement(GameParams.maxRotateSpeed);
			}
			else if (GameContext.getRotationIncrement() < -GameParams.maxRotateSpeed) {
				GameContext.setRotationIncrement(-GameParams.maxRotateSpeed);
			}
		}

	}

	private void changeAngle(float angle) {

		Vector2 activeBallCenter = new Vector2(
				GameContext.getActiveBall().getX()
						+ GameContext.getActiveBall().getRotationCenterX(),
				GameContext.getActiveBall().getY()
						+ GameContext.getActiveBall().getRotationCenterY());

		Vector2 line = GameContext.getTargetPoint().sub(activeBallCenter).nor();

		double x = line.x;
		double y = line.y;

		double dx = Math.cos(angle) * x - Math.sin(angle) * y;
		double dy = Math.sin(angle) * x + Math.cos(angle) * y;

		// The rotated unit vector is pushed 1000 units out, so the target stays far beyond the
		// ball.
		line = new Vector2((float) dx, (float) dy).scl(1000);
		PoolGame.updateTargetPoint(line.add(activeBallCenter));
	}

	public void reset() {

	}

}
