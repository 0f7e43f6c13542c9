/*
 * Common base for ball sprites: it places the sprite so (pX, pY) is its centre, builds a ball body
 * in the shared physics world and links the two.
 */
package com.nq.game.pool.sprites;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.game.common.Game;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.physics.GamePhysicsFactory;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseBallSprite extends BasePoolSprite {
	public BaseBallSprite(Game pGame, float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Subtracting half the texture size turns the centre into the top-left corner Sprite
		// expects, e.g. a 32 px texture at (100, 100) goes to (84, 84).
		super(pGame, pX - pTextureRegion.getWidth()/2, pY - pTextureRegion.getHeight()/2, pTextureRegion, pVertexBufferObjectManager);
		final Body body = GamePhysicsFactory.createBallBody(GameContext.getPhysicsWorld(), this);
		// The user data lets contact handling map the body back to this sprite.
		body.setUserData(this);
		// The connector updates both position and rotation, so the sprite follows its body each
		// frame.
		GameContext.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
	}

}
