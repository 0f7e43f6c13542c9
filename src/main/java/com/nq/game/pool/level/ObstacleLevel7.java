/*
 * Builds a pool level with the same six-ball, center-start layout as ObstacleLevel6. It is framed
 * by two fixed gray bricks at the left and right borders and has two banks of six blue bricks that
 * react to contact. The blue bricks are MoveVerticalOnContactBrickObstacle instances held as
 * StaticBrickObstacle, so they share the base brick type and are added to the game like any other
 * sprite. loadGraphic registers both regions in one 64×1024 atlas under ids 1 and 2, and onLoad
 * must refer to those same ids when it creates the bricks.
 */
package com.nq.game.pool.level;

import android.graphics.Color;

import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.obstacles.MoveVerticalOnContactBrickObstacle;
import com.nq.game.pool.sprites.obstacles.StaticBrickObstacle;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ObstacleLevel7 extends ObstaclesPoolLevel {

    /**
     * Region ids belong to this level: gray is 2 and blue is 1 here, and each brick below picks
     * its look by one of these.
     */
    private static final int TEXTURE_REGION_GRAY_BRICK_ID = 2;
    private static final int TEXTURE_REGION_BLUE_BRICK_ID = 1;
    private static final int BRICK_HEIGHT = 250;
    private static final int BRICK_WIDHT = 30;
    /**
     * Gray bricks are 50 wide by 100 high; the blue ones are 30 by 250.
     */
    private static final int GRAY_BRICK_HEIGHT = 100;
    private static final int GRAY_BRICK_WIDHT = 50;
    private static final int BORDER_WIDTH = 15;
    private static final int BALL_WIDTH = 50;

    public ObstacleLevel7(final PoolGame game) {
        super(game);
    }

    @Override
    public String getId() {
        return "obstacle7";
    }

    @Override
    public void loadGraphic(final PoolGraphicInfo graphicInfo) {
        super.loadGraphic(graphicInfo);

        final BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(
                game.engine.getTextureManager(), 64, 1024, TextureOptions.DEFAULT);
        graphicInfo.addTexture(texture);
        // Both regions are cut from the same 64-wide atlas, so each region must stay within that
        // width; the 30 and 50 widths both fit.
        graphicInfo.addTextureRegion(TEXTURE_REGION_BLUE_BRICK_ID, GraphicFactory.createBrickTextureRegion(
                texture, BRICK_WIDHT, BRICK_HEIGHT, Color.rgb(70, 70, 100)));

        graphicInfo.addTextureRegion(TEXTURE_REGION_GRAY_BRICK_ID, GraphicFactory.createBrickTextureRegion(
                texture, GRAY_BRICK_WIDHT, GRAY_BRICK_HEIGHT, Color.rgb(70, 70, 70)));
    }

    @Override
    protected void onLoad() {
        // Ball width 50 and border 15 are the same values used by ObstacleLevel6 and the triangle
        // levels.
        game.boardInfo = new BoardInfo(BALL_WIDTH, BORDER_WIDTH);
        super.onLoad();

        // Add balls
        game.setActiveBallStartPos(530, 265);
        game.addActiveBall();

        game.addBall(1027, 33);
        game.addBall(1027, 497);

        game.addBall(530, 33);
        game.addBall(530, 497);

        game.addBall(33, 33);
        game.addBall(33, 497);

        // The two gray bricks stand at the same y, 215: one at x equal to the border width and one
        // at x 995.
        final StaticBrickObstacle grayBrick1
                = new StaticBrickObstacle(game,
                TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, BORDER_WIDTH,
                215, game.engine.getVertexBufferObjectManager());

        final StaticBrickObstacle grayBrick2
                = new StaticBrickObstacle(game,
                TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 995,
                215, game.engine.getVertexBufferObjectManager());

        // Blue bricks step 30 apart on x, matching their 30 width, which gives x 65 to 215 on the
        // left and 815 to 965 on the right.
        final StaticBrickObstacle brick1 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo, 65,
                265, game.engine.getVertexBufferObjectManager(), false);

        // Every brick placed at y 15 gets true and every brick at y 265 gets false, so keep the
        // flag in step with the starting row when moving a brick.
        final StaticBrickObstacle brick2 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                95,
                15, game.engine.getVertexBufferObjectManager(), true);

        final StaticBrickObstacle brick3 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                125,
                265, game.engine.getVertexBufferObjectManager(), false);

        final StaticBrickObstacle brick4 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                155,
                15, game.engine.getVertexBufferObjectManager(), true);

        final StaticBrickObstacle brick5 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                185,
                265, game.engine.getVertexBufferObjectManager(), false);

        final StaticBrickObstacle brick6 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                215,
                15, game.engine.getVertexBufferObjectManager(), true);

        final StaticBrickObstacle brick7 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                815,
                15, game.engine.getVertexBufferObjectManager(), true);

        final StaticBrickObstacle brick8 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                845,
                265, game.engine.getVertexBufferObjectManager(), false);

        final StaticBrickObstacle brick9 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                875,
                15, game.engine.getVertexBufferObjectManager(), true);

        final StaticBrickObstacle brick10 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                905,
                265, game.engine.getVertexBufferObjectManager(), false);

        final StaticBrickObstacle brick11 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                935,
                15, game.engine.getVertexBufferObjectManager(), true);

        final StaticBrickObstacle brick12 = new MoveVerticalOnContactBrickObstacle(game,
                TEXTURE_REGION_BLUE_BRICK_ID, game.graphicInfo,
                965,
                265, game.engine.getVertexBufferObjectManager(), false);

        game.addSprite(grayBrick1);
        game.addSprite(grayBrick2);

        game.addSprite(brick1);
        game.addSprite(brick2);
        game.addSprite(brick3);
        game.addSprite(brick4);
        game.addSprite(brick5);
        game.addSprite(brick6);
        game.addSprite(brick7);
        game.addSprite(brick8);
        game.addSprite(brick9);
        game.addSprite(brick10);
        game.addSprite(brick11);
        game.addSprite(brick12);

        // Six matches the regular balls placed above; the bricks play no part in this count.
        GameContext.setRegularBallsStarted(6);
    }
}
