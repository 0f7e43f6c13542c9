/*
 * Board background: a rectangle the size of the board, tinted with the configured board colour.
 */
package com.nq.game.pool.sprites;

import android.graphics.Color;

import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.graphic.GraphicParams;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BoardSprite extends Rectangle{

	public BoardSprite(VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, GameContext.getBoardWidth(), GameContext.getBoardHeight(), pVertexBufferObjectManager);
		// Color channels are 0 to 255 while setColor takes 0 to 1, so 128 becomes about 0.502; the
		// alpha channel is not used.
		float r = Color.red(GraphicParams.boardColor)/255f;
		float g = Color.green(GraphicParams.boardColor)/255f;
		float b = Color.blue(GraphicParams.boardColor)/255f;
		this.setColor(r, g, b);
	}

}
