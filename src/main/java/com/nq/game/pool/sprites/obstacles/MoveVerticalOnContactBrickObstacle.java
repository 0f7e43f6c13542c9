package com.nq.game.pool.sprites.obstacles;

import com.nq.game.common.Game;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.ContactAware;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Brick obstacle that when hit, moves vertically up/down then stops again
 *
 */
public class MoveVerticalOnContactBrickObstacle extends StaticBrickObstacle implements ContactAware {
    
	private float topPos;
	private float bottomPos;
	private float speed = 6f;
	private boolean isUp;
	
	public MoveVerticalOnContactBrickObstacle(Game game, int regionId, PoolGraphicInfo graphicInfo, float pX, float pY,
			VertexBufferObjectManager pVertexBufferObjectManager, boolean firstMoveDown) {
		super(game, regionId, graphicInfo, pX, pY, pVertexBufferObjectManager);
		// isUp tells whether the brick rests at the top of its range, so it starts true when the
		// first move is down. The range then runs from pY to pY + height, e.g. pY 100 and height
		// 40 give 100..140. Otherwise it runs from pY - height to pY.
		isUp = firstMoveDown;
		if (isUp) {
			topPos= pY;
			bottomPos = topPos + getHeight();
		} else {
			topPos = pY - getHeight();
			bottomPos = pY;
		}
	}
	
	/**
	 * Stops the body once it reaches the end of the range in its direction of travel. Positive y
	 * velocity moves toward bottomPos.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// If at final position then stop
		if ((body.getLinearVelocity().y > 0 && (getY() >= bottomPos)) || body.getLinearVelocity().y < 0 && (getY() <= topPos)) {
			stop();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	private void stop() {
		body.setLinearVelocity(0, 0);
	}
	
	@Override
	public void onContact(Sprite sprite) {
		// Contacts while moving are ignored; only a brick at rest starts a new move.
		if (body.getLinearVelocity().y == 0) {
			body.setLinearVelocity(0, isUp ? speed : -speed);
			// Flips direction so the next contact moves the brick back.
			isUp = !isUp;
		}
	}
	
}
