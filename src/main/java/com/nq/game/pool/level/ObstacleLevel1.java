/*
 * Sets up the first obstacle level with board parameters, an active ball, six regular balls in
 * three mirrored pairs, and four gray static 50×100 bricks. Two bricks stand upright and two are
 * turned a quarter turn. loadGraphic builds the brick texture, and the bricks later look it up by
 * its region id.
 */
package com.nq.game.pool.level;

import android.graphics.Color;

import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.obstacles.StaticBrickObstacle;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ObstacleLevel1 extends ObstaclesPoolLevel {

	/**
	 * Key under which the brick region is stored in the shared PoolGraphicInfo; each
	 * StaticBrickObstacle here is built with it.
	 */
	private static final int TEXTURE_REGION_GRAY_BRICK_ID = 2;

	private static final int BRICK_HEIGHT = 100;
	private static final int BRICK_WIDHT = 50;
	
	public ObstacleLevel1(PoolGame game) {
		super(game);
	}
	
	@Override
	public String getId() {
		return "obstacle1";
	}

	@Override
	public void loadGraphic(PoolGraphicInfo graphicInfo) {
		super.loadGraphic(graphicInfo);
		
		BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 512, 256, TextureOptions.DEFAULT);
		graphicInfo.addTexture(texture);
		
		graphicInfo.addTextureRegion(TEXTURE_REGION_GRAY_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture, BRICK_WIDHT, BRICK_HEIGHT, Color.rgb(70, 70, 70)));
	}
	
	@Override
	protected void onLoad() {

		// Assigned before super.onLoad, so the graphic and board loading it starts finds this
		// level's values in place.
		game.boardInfo = new BoardInfo(50, 15);
		
		super.onLoad();
		
		game.addActiveBall();
		
		game.addBall(1027, 33);
		game.addBall(1027, 497);
		
		game.addBall(530, 33);
		game.addBall(530, 497);
		
		game.addBall(33, 33);
		game.addBall(33, 497);
		
		game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 505, 115, game.engine.getVertexBufferObjectManager()));
		game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 505, 315, game.engine.getVertexBufferObjectManager()));
		
		StaticBrickObstacle brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 330, 215, game.engine.getVertexBufferObjectManager());
		// π/2 radians turns this brick a quarter turn about its body position.
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.5f);
		
		game.addSprite(brick);
		
		brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 680, 215, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.5f);
		
		game.addSprite(brick);
		
		// 6 equals the number of addBall calls above.
		GameContext.setRegularBallsStarted(6);
	}

}
