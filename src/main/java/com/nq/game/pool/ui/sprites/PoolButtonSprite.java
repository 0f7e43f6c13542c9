/*
 * Base for pool buttons: it builds the sprite with the engine's vertex buffer object manager and
 * keeps the game so subclasses can forward touches to it.
 */
package com.nq.game.pool.ui.sprites;

import com.nq.game.pool.engine.PoolGame;
import com.nq.game.ui.ButtonSprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public abstract class PoolButtonSprite extends ButtonSprite {

	protected final PoolGame game;

	public PoolButtonSprite(float pX, float pY, ITiledTextureRegion textureRegion, PoolGame game) {
		super(pX, pY, textureRegion, game.engine.getVertexBufferObjectManager());
		this.game = game;
	}

}
