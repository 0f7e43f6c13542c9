package com.nq.game.pool.ui.sprites;

import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.PoolGraphicInfo;

/**
 * Pressing starts clockwise rotation, and releasing stops any rotation.
 */
public class RotateCcwButtonSprite extends PoolButtonSprite {

	public RotateCcwButtonSprite(PoolGraphicInfo graphicInfo, float pX, float pY, PoolGame game) {
		super(pX, pY, graphicInfo.getRotateCcwButtonTextureRegion(), game);
	}

	@Override
	protected void onDown() {
		game.startRotateClockwise();
	}

	@Override
	protected void onUp() {
		game.stopRotate();
	}
}
