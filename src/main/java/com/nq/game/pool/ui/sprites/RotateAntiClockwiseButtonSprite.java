/*
 * A button tied to the shared game: its texture region comes from the graphic info, and the base
 * class's press and release hooks drive the game's rotation calls.
 */
package com.nq.game.pool.ui.sprites;

import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.PoolGraphicInfo;

/**
 * Pressing starts anticlockwise rotation, and releasing stops any rotation.
 */
public class RotateAntiClockwiseButtonSprite extends PoolButtonSprite {

	public RotateAntiClockwiseButtonSprite(PoolGraphicInfo graphicInfo, float pX, float pY, PoolGame game) {
		super(pX, pY, graphicInfo.getRotateAntiClockwiseButtonTextureRegion(), game);
	}

	@Override
	protected void onDown() {
		game.startRotateAntiClockwise();
	}

	@Override
	protected void onUp() {
		game.stopRotate();
	}

}
