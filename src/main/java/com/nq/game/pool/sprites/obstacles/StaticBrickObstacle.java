/*
 * Brick obstacle whose body comes from the physics factory's static-brick builder; the
 * contact-reacting bricks extend it and add their behaviour on top of this body.
 */
package com.nq.game.pool.sprites.obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.game.common.Game;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.physics.GamePhysicsFactory;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StaticBrickObstacle extends BrickObstacleSprite {
    
	public StaticBrickObstacle(Game game, int regionId, PoolGraphicInfo graphicInfo, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, regionId, graphicInfo, pX, pY, pVertexBufferObjectManager);
	}
	
	@Override
	protected Body createBody() {
		return GamePhysicsFactory.createStaticBrickObstacleBody(GameContext.getPhysicsWorld(), this);
	}
	
}
