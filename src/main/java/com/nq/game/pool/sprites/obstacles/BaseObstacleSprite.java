/*
 * Abstract obstacle sprite backed by a Box2D body that each subclass builds in createBody; the
 * constructor tags the body with the sprite and links the two, so physics drives the sprite's
 * position and rotation.
 */
package com.nq.game.pool.sprites.obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.game.common.Game;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.sprites.BasePoolSprite;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseObstacleSprite extends BasePoolSprite {

	/**
	 * This initializer runs before any subclass field is set, so createBody overrides must not
	 * read subclass state.
	 */
	public final Body body = createBody();
	
	public BaseObstacleSprite(Game game, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, pX, pY, pTextureRegion, pVertexBufferObjectManager);
		body.setUserData(this);
		GameContext.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
	}
	
	/**
	 * Create the body for this obstacle
	 * 
	 * @return the physics body
	 */
	protected abstract Body createBody();
	
}
