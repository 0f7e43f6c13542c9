/*
 * Mirrors the anticlockwise button with the clockwise texture and start call; both buttons release
 * through the same stopRotate, so lifting either one ends rotation.
 */
package com.nq.game.pool.ui.sprites;

import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.PoolGraphicInfo;

/**
 * Pressing starts clockwise rotation, and releasing stops any rotation.
 */
public class RotateClockwiseButtonSprite extends PoolButtonSprite {

	public RotateClockwiseButtonSprite(PoolGraphicInfo graphicInfo, float pX, float pY, PoolGame game) {
		super(pX, pY, graphicInfo.getRotateClockwiseButtonTextureRegion(), game);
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
