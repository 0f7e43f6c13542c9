/*
 * Ball sprite drawn with the regular ball texture; the given position is its centre, and
 * BaseBallSprite creates its body.
 */
package com.nq.game.pool.sprites;

import com.nq.game.common.Game;
import com.nq.game.pool.graphic.PoolGraphicInfo;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BallSprite extends BaseBallSprite {

	public BallSprite(Game pGame, PoolGraphicInfo pPoolGraphicInfo, float pX, float pY,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pGame, pX, pY, pPoolGraphicInfo.getBallTextureRegion(), pVertexBufferObjectManager);
	}
}
