/*
 * Ball sprite drawn with the active-ball texture; the given position is its centre, and the body
 * is created by BaseBallSprite.
 */
package com.nq.game.pool.sprites;

import com.nq.game.common.Game;
import com.nq.game.pool.graphic.PoolGraphicInfo;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ActiveBallSprite extends BaseBallSprite {

	public ActiveBallSprite(Game pGame, PoolGraphicInfo pPoolGraphicInfo, float pX, float pY,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pGame, pX, pY, pPoolGraphicInfo.getActiveBallTextureRegion(), pVertexBufferObjectManager);
	}

}
