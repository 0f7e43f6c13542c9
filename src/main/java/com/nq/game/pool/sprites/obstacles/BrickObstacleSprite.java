/*
 * Abstract brick obstacle whose texture is looked up from the graphic info by region id;
 * subclasses still choose the physics body through createBody.
 */
package com.nq.game.pool.sprites.obstacles;

import com.nq.game.common.Game;
import com.nq.game.pool.graphic.PoolGraphicInfo;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BrickObstacleSprite extends BaseObstacleSprite {

	public BrickObstacleSprite(Game game, int regionId, PoolGraphicInfo graphicInfo, float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, pX, pY, graphicInfo.getTextureRegion(regionId), pVertexBufferObjectManager);
	}
	
}
