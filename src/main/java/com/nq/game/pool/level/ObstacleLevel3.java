/*
 * Sets up the third obstacle level with the same board, active ball and six regular balls as
 * ObstacleLevel1. It adds four thinner 20×145 gray bricks that are given a constant spin. Two
 * stand on x=520, and two are turned a quarter turn and placed at 292.5 and 747.5, symmetric about
 * that line.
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

public class ObstacleLevel3 extends ObstaclesPoolLevel {

	/**
	 * ObstacleLevel1 and ObstacleLevel5 use the same region id 2, and each registers its own brick
	 * size under it in loadGraphic.
	 */
	private static final int TEXTURE_REGION_GRAY_BRICK_ID = 2;

	private static final int BRICK_HEIGHT = 145;
	private static final int BRICK_WIDHT = 20;
	
	public ObstacleLevel3(PoolGame game) {
		super(game);
	}
	
	@Override
	public String getId() {
		return "obstacle3";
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

		game.boardInfo = new BoardInfo(50, 15);
		
		super.onLoad();
		
		game.addActiveBall();
		
		game.addBall(1027, 33);
		game.addBall(1027, 497);
		
		game.addBall(530, 33);
		game.addBall(530, 497);
		
		game.addBall(33, 33);
		game.addBall(33, 497);
		
		StaticBrickObstacle brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 520, 100, game.engine.getVertexBufferObjectManager());
		// Box2D angular velocity is in radians per second, so 1 means about one full turn every
		// 6.3 s wherever the body is moved by it. Nothing here changes it afterwards.
		brick.body.setAngularVelocity(1);
		
		game.addSprite(brick);
		
		brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 520, 285, game.engine.getVertexBufferObjectManager());
		brick.body.setAngularVelocity(1);

		game.addSprite(brick);
		
		brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 292.5f, 193, game.engine.getVertexBufferObjectManager());
		// The quarter turn is applied first, so these two start from a different orientation than
		// the upright pair while spinning at the same rate.
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.5f);
		brick.body.setAngularVelocity(1);
		
		game.addSprite(brick);
		
		brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 747.5f, 193, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.5f);
		brick.body.setAngularVelocity(1);
		
		game.addSprite(brick);
		
		GameContext.setRegularBallsStarted(6);
	}

}
