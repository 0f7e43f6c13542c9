/*
 * Brick obstacle whose body comes from the physics factory's dynamic-brick builder in the shared
 * physics world.
 */
package com.nq.game.pool.sprites.obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.game.common.Game;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.physics.GamePhysicsFactory;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DynamicBrickObstacle extends BrickObstacleSprite {
    
	public DynamicBrickObstacle(Game game, int regionId, PoolGraphicInfo graphicInfo, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, regionId, graphicInfo, pX, pY, pVertexBufferObjectManager);
	}
	
	@Override
	protected Body createBody() {
		// Called from the base field initializer during construction, so only the sprite's own
		// size and position are ready here.
		return GamePhysicsFactory.createDynamicBrickObstacleBody(GameContext.getPhysicsWorld(), this);
	}
	
}
