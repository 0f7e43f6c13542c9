/*
 * Pocket sprite centred on (pX, pY), tied to a static sensor body in the shared physics world so
 * its contacts can be traced back to this sprite.
 */
package com.nq.game.pool.sprites;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.physics.GamePhysicsFactory;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HoleSprite extends Sprite {

	public HoleSprite(PoolGame pGame, 
			float pX, float pY,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// holeWidth is used for both offsets, so the texture is centred as if it were square.
		super(pX - pGame.boardInfo.holeWidth/2, pY - pGame.boardInfo.holeWidth/2, 
				pGame.graphicInfo.getHoleTextureRegion(), 
				pVertexBufferObjectManager);

		final Body body = GamePhysicsFactory.createHoleBody(GameContext.getPhysicsWorld(), this);
		// Stored so contact handling can get from the body back to this sprite.
		body.setUserData(this);
		GameContext.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
	}

}
