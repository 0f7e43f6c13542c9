/*
 * Sets up the fifth obstacle level with the active ball fixed at (530, 265), fourteen regular
 * balls, and two long gray static bricks at x=1040 and x=10. Each brick starts a quarter turn with
 * angular velocity 1. An update handler on its sprite reverses the spin whenever the body angle
 * leaves the range π/4 to 3π/4, which keeps the angle swinging between those bounds.
 */
package com.nq.game.pool.level;

import android.graphics.Color;

import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.obstacles.StaticBrickObstacle;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ObstacleLevel5 extends ObstaclesPoolLevel {

	private static final int TEXTURE_REGION_GRAY_BRICK_ID = 2;

	private static final int BRICK_WIDHT = 20;
	
	/**
	 * This is twice 265√2, the diagonal of a 265-by-265 square, which gives 749.53, truncated to
	 * 749.
	 */
	private static final int BRICK_HEIGHT = (int) (Math.sqrt(Math.pow(265, 2) * 2) * 2);
	
	public ObstacleLevel5(PoolGame game) {
		super(game);
	}
	
	@Override
	public String getId() {
		return "obstacle5";
	}

	@Override
	public void loadGraphic(PoolGraphicInfo graphicInfo) {
		super.loadGraphic(graphicInfo);
		
		// A 32×1024 atlas lets the 20×749 brick fit.
		BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 32, 1024, TextureOptions.DEFAULT);
		graphicInfo.addTexture(texture);
		
		graphicInfo.addTextureRegion(TEXTURE_REGION_GRAY_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture, BRICK_WIDHT, BRICK_HEIGHT, Color.rgb(70, 70, 70)));
	}
	
	@Override
	protected void onLoad() {

		game.boardInfo = new BoardInfo(50, 15);
		
		super.onLoad();
		
		game.setActiveBallStartPos(530, 265);
		
		game.addActiveBall();
		
		game.addBall(1027, 33);
		game.addBall(1027, 497);
		
		game.addBall(530, 33);
		game.addBall(530, 497);
		
		game.addBall(33, 33);
		game.addBall(33, 497);
		
		// Eight balls sit at y = 265 ± 125 and 265 ± 175 beside each side wall, with x tied to
		// borderWidth. With the six above they make the 14 passed to setRegularBallsStarted.
		game.addBall(game.boardInfo.borderWidth + 25, 265 - 125);
		game.addBall(game.boardInfo.borderWidth + 25, 265 - 175);
		game.addBall(game.boardInfo.borderWidth + 25, 265 + 125);
		game.addBall(game.boardInfo.borderWidth + 25, 265 + 175);
		
		game.addBall(1035 - game.boardInfo.borderWidth, 265 - 125);
		game.addBall(1035 - game.boardInfo.borderWidth, 265 - 175);
		game.addBall(1035 - game.boardInfo.borderWidth, 265 + 125);
		game.addBall(1035 - game.boardInfo.borderWidth, 265 + 175);
		
		// y is 265 - 749/2, which is 265 - 374 = -109 by integer division.
		StaticBrickObstacle brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 1040, 265 - BRICK_HEIGHT / 2, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.5f);
		brick.body.setAngularVelocity(1);
		
		// A final copy is needed because the anonymous handler can capture only final locals, and
		// brick is reassigned below.
		final StaticBrickObstacle brickLink = brick;
		
		brick.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Between π/4 and 3π/4 neither branch runs, so the current direction is kept until
				// the other bound is crossed.
				if(brickLink.body.getAngle() < Math.PI * 0.25){
					brickLink.body.setAngularVelocity(1);
				} else if(brickLink.body.getAngle() > Math.PI * 0.75){
					brickLink.body.setAngularVelocity(-1);
				}
			}
		});
		
		game.addSprite(brick);

		brick = new StaticBrickObstacle(game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 10, 265 - BRICK_HEIGHT / 2, game.engine.getVertexBufferObjectManager());
		brick.body.setTransform(brick.body.getPosition(), (float) Math.PI * 0.5f);
		brick.body.setAngularVelocity(1);
		
		final StaticBrickObstacle brickLink2 = brick;
		
		brick.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(brickLink2.body.getAngle() < Math.PI * 0.25){
					brickLink2.body.setAngularVelocity(1);
				} else if(brickLink2.body.getAngle() > Math.PI * 0.75){
					brickLink2.body.setAngularVelocity(-1);
				}
			}
		});
		
		game.addSprite(brick);
		
		GameContext.setRegularBallsStarted(14);
	}

}
