/*
 * Builds an animated status-icon sprite at a given position. Each instance is built on its own
 * deep copy of the shared tiled region from UiInfo, so instances do not share one region object.
 */
package com.nq.game.common.sprite;

import com.nq.game.common.ui.UiInfo;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelStatusSprite extends AnimatedSprite {
	public LevelStatusSprite(float pX, float pY, UiInfo uiInfo, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, uiInfo.levelStatusIconTextureRegion.deepCopy(), pVertexBufferObjectManager);
	}
}
