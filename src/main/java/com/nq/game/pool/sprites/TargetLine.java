/*
 * Draws a translucent green aiming line from the active ball's centre toward the target point,
 * recomputed each frame while visible.
 */
package com.nq.game.pool.sprites;

import com.badlogic.gdx.math.Vector2;
import com.nq.game.pool.engine.GameContext;

import org.andengine.entity.primitive.Line;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TargetLine extends Line {

	public TargetLine(VertexBufferObjectManager pVertexBufferObjectManager) {
		// Starts as a hidden, zero-length line until the update places it.
		super(-1, -1, -1, -1, pVertexBufferObjectManager);
		this.setVisible(false);
		this.setColor(0, 1, 0, 0.5f);
		this.setLineWidth(2);
	}

	
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(this.isVisible() && GameContext.getActiveBall() != null){
			// The rotation centre, added to the top-left position, gives the ball's centre on
			// screen.
			Vector2 ballCenter = new Vector2(
					GameContext.getActiveBall().getX() + GameContext.getActiveBall().getRotationCenterX(), 
					GameContext.getActiveBall().getY() + GameContext.getActiveBall().getRotationCenterY());
			Vector2 vLine = GameContext.getTargetPoint().sub(ballCenter);
			// The unit direction is stretched to the larger board dimension, e.g. 800 for an
			// 800×480 board, and then moved to start at the ball.
			vLine = vLine.nor()
					.scl(Math.max(GameContext.getBoardHeight(), GameContext.getBoardWidth()))
					.add(ballCenter);
			setPosition(ballCenter.x, ballCenter.y, vLine.x, vLine.y);
		}
		
	}
}
