/*
 * Sets up the second obstacle level with a board built from 70 and 15, an active ball, six regular
 * balls in mirrored pairs, and four brown dynamic 40×150 bricks set diagonally near the board's
 * corners. The right and lower brick positions come from dist and
 * GameParams.boardWidth/boardHeight, so they follow the board size.
 */
package com.nq.game.pool.level;

import android.graphics.Color;

import com.nq.game.pool.GameParams;
import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.obstacles.DynamicBrickObstacle;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ObstacleLevel2 extends ObstaclesPoolLevel {

	/**
	 * Region key shared between loadGraphic, which stores the brown brick here, and every
	 * DynamicBrickObstacle built in onLoad.
	 */
	private static final int TEXTURE_REGION_BROWN_BRICK_ID = 1;

	private static final int BRICK_HEIGHT = 150;
	private static final int BRICK_WIDHT = 40;
	
	public ObstacleLevel2(PoolGame game) {
		super(game);
	}
	
	@Override
	public String getId() {
		return "obstacle2";
	}

	@Override
	public void loadGraphic(PoolGraphicInfo graphicInfo) {
		super.loadGraphic(graphicInfo);
		
		BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 512, 256, TextureOptions.DEFAULT);
		graphicInfo.addTexture(texture);
		
		graphicInfo.addTextureRegion(TEXTURE_REGION_BROWN_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture, BRICK_WIDHT, BRICK_HEIGHT, Color.rgb(128, 64, 0)));
	}
	
	@Override
	protected void onLoad() {

		// Assigned before super.onLoad, which loads the level graphic and the board.
		game.boardInfo = new BoardInfo(70, 15);
		
		super.onLoad();
		
		game.addActiveBall();
		
		game.addBall(1014, 46);
		game.addBall(1014, 484);
		
		game.addBall(530, 46);
		game.addBall(530, 484);
		
		game.addBall(46, 46);
		game.addBall(46, 484);
		
		float dist = 165;
		
		// With dist 165 this brick sits at (70, 15), and the lower one uses y = boardHeight - 165.
		DynamicBrickObstacle brick = new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, dist - 20 - 75, dist - 150, game.engine.getVertexBufferObjectManager());
		// The angles alternate between +π/4 and -π/4, so the bricks across either board axis are
		// turned opposite ways.
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.25f);
		
		game.addSprite(brick);
		
		brick = new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, dist - 20 - 75, GameParams.boardHeight - dist, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * -0.25f);
		
		game.addSprite(brick);
		
		// This x works out to boardWidth - 110.
		brick = new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, GameParams.boardWidth - dist - 20 + 75, dist - 150, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * -0.25f);
		
		game.addSprite(brick);
		
		brick = new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, GameParams.boardWidth - dist - 20 + 75, GameParams.boardHeight - dist, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.25f);
		
		game.addSprite(brick);
		
		// 6 equals the number of addBall calls above.
		GameContext.setRegularBallsStarted(6);
	}

}
