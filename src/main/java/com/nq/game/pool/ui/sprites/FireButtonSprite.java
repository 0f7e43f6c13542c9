/*
 * Fire button that draws its tiles from the graphic info and forwards a press to fireButtonDown
 * and a release to fireButtonUp on the game.
 */
package com.nq.game.pool.ui.sprites;

import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.PoolGraphicInfo;

public class FireButtonSprite extends PoolButtonSprite {

	public FireButtonSprite(PoolGraphicInfo graphicInfo, float pX, float pY, PoolGame game) {
		super(pX, pY, graphicInfo.getFireButtonTextureRegion(), game);
	}

	@Override
	protected void onDown() {
		game.fireButtonDown();
	}

	@Override
	protected void onUp() {
		game.fireButtonUp();
	}

}
