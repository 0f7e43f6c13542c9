/*
 * Sets up the fourth obstacle level with three brown dynamic 30×228 bricks, a three-row ball
 * triangle from LevelBuilder, and then the active ball. One brick stands upright at (825, 151),
 * and two sit to its left, tilted by π/3 and -π/3.
 */
package com.nq.game.pool.level;

import android.graphics.Color;

import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.obstacles.DynamicBrickObstacle;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ObstacleLevel4 extends ObstaclesPoolLevel {

	private static final int TEXTURE_REGION_BROWN_BRICK_ID = 1;

	/**
	 * Given to BoardInfo before super.onLoad, so the board and LevelBuilder, which reads
	 * game.boardInfo, see it.
	 */
	private static final int BALL_WIDTH = 60;
	private static final int BRICK_HEIGHT = 228;
	private static final int BRICK_WIDHT = 30;
	
	public ObstacleLevel4(PoolGame game) {
		super(game);
	}
	
	@Override
	public String getId() {
		return "obstacle4";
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

		game.boardInfo = new BoardInfo(BALL_WIDTH, 15);
		
		super.onLoad();
		
		float dist = 67.5f;
		
		game.addSprite(new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, 825, 151, game.engine.getVertexBufferObjectManager()));
		
		// With dist 67.5 this brick sits at (712.5, 83.5) and the next at (712.5, 218.5), 67.5
		// above and below the upright brick's y of 151.
		DynamicBrickObstacle brick = new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, 795 - dist - 15, 151 - dist, game.engine.getVertexBufferObjectManager());
		// π/3 is 60°. The lower brick uses -π/3, so the pair mirrors about y=265.
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI / 3);
		
		game.addSprite(brick);
		
		brick = new DynamicBrickObstacle(game, TEXTURE_REGION_BROWN_BRICK_ID, game.graphicInfo, 795 - dist - 15, 151 + dist, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) -Math.PI / 3);
		
		game.addSprite(brick);
		
		// Three rows give columns of 3, 2 and 1 balls, six in all, which matches the 6 passed to
		// setRegularBallsStarted.
		LevelBuilder.addBallsTriangle(3, game);
		
		game.addActiveBall();
		
		GameContext.setRegularBallsStarted(6);
	}

}
