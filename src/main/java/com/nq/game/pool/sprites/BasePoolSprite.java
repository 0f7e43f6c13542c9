/*
 * Plain AndEngine Sprite at the given top-left position that also keeps the Game passed in for
 * subclasses to use.
 */
package com.nq.game.pool.sprites;

import com.nq.game.common.Game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BasePoolSprite extends Sprite {
	
	protected final Game game;

	public BasePoolSprite(Game pGame, float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.game = pGame;
	}

}
