/*
 * Builds a pool level with the usual center-start active ball and six regular balls, with the
 * middle pair pulled in to y 50 and 480. It adds eight 100×100 DestroyableOnContactBrickObstacle
 * bricks, two near each corner. Brick positions are derived from BORDER_WIDTH, the brick size and
 * GameParams.boardWidth, so the right-hand bricks follow the board width while the left-hand ones
 * are fixed offsets from the border. Every brick is created with the same final argument, 5.
 */
package com.nq.game.pool.level;

import android.graphics.Color;

import com.nq.game.pool.GameParams;
import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.sprites.obstacles.DestroyableOnContactBrickObstacle;
import com.nq.game.pool.sprites.obstacles.StaticBrickObstacle;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ObstacleLevel8 extends ObstaclesPoolLevel {


    /**
     * The only region this level registers; loadGraphic gives it the color rgb(70, 70, 70).
     */
    private static final int TEXTURE_REGION_RED_BRICK_ID = 1;
    private static final int BRICK_HEIGHT = 100;
    private static final int BRICK_WIDHT = 100;
    private static final int BORDER_WIDTH = 15;
    private static final int BALL_WIDTH = 50;

    public ObstacleLevel8(final PoolGame game) {
        super(game);
    }

    @Override
    public String getId() {
        return "obstacle8";
    }

    @Override
    public void loadGraphic(final PoolGraphicInfo graphicInfo) {
        super.loadGraphic(graphicInfo);

        // A 128×512 atlas leaves room for the single 100×100 region.
        final BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(
                game.engine.getTextureManager(), 128, 512, TextureOptions.DEFAULT);
        graphicInfo.addTexture(texture);

        graphicInfo.addTextureRegion(TEXTURE_REGION_RED_BRICK_ID, GraphicFactory.createBrickTextureRegion(
                texture, BRICK_WIDHT, BRICK_HEIGHT, Color.rgb(70, 70, 70)));
    }

    @Override
    protected void onLoad() {
        // Set before super.onLoad(), as in the other levels.
        game.boardInfo = new BoardInfo(BALL_WIDTH, BORDER_WIDTH);
        super.onLoad();

        // Add balls
        game.setActiveBallStartPos(530, 265);
        game.addActiveBall();

        game.addBall(1027, 33);
        game.addBall(1027, 497);

        game.addBall(530, 50);
        game.addBall(530, 480);

        game.addBall(33, 33);
        game.addBall(33, 497);

        // when we hit them, they disappear
        final StaticBrickObstacle brick1 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo, BORDER_WIDTH,
                BORDER_WIDTH + BRICK_HEIGHT, game.engine.getVertexBufferObjectManager(), 5);

        // Each corner pair leaves the square touching the corner empty: top-left brick1 sits at
        // (15, 115), below that square, and brick2 at (115, 15), beside it.
        final StaticBrickObstacle brick2 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                BORDER_WIDTH + BRICK_WIDHT, BORDER_WIDTH,
                game.engine.getVertexBufferObjectManager(), 5);

        // Right-hand x mirrors the left. For a board width W, brick3 is at W - 215 and brick4 at W
        // - 115, which mirror brick2 and brick1 once the 100 brick width is allowed for.
        final StaticBrickObstacle brick3 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                GameParams.boardWidth - BORDER_WIDTH - 2 * BRICK_WIDHT, BORDER_WIDTH,
                game.engine.getVertexBufferObjectManager(), 5);

        final StaticBrickObstacle brick4 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                GameParams.boardWidth - BORDER_WIDTH - BRICK_WIDHT, BORDER_WIDTH + BRICK_HEIGHT,
                game.engine.getVertexBufferObjectManager(), 5);

        // Brick5 at y 315 and brick6 at y 415, each 100 high, are the vertical mirror of brick1
        // (115 to 215) and brick2 (15 to 115) about y 265.
        final StaticBrickObstacle brick5 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                BORDER_WIDTH, BORDER_WIDTH + 3 * BRICK_HEIGHT,
                game.engine.getVertexBufferObjectManager(), 5);

        final StaticBrickObstacle brick6 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                BORDER_WIDTH + BRICK_WIDHT, BORDER_WIDTH + 4 * BRICK_HEIGHT,
                game.engine.getVertexBufferObjectManager(), 5);

        final StaticBrickObstacle brick7 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                GameParams.boardWidth - BORDER_WIDTH - 2 * BRICK_WIDHT, BORDER_WIDTH + 4 * BRICK_HEIGHT,
                game.engine.getVertexBufferObjectManager(), 5);

        final StaticBrickObstacle brick8 = new DestroyableOnContactBrickObstacle(game,
                TEXTURE_REGION_RED_BRICK_ID, game.graphicInfo,
                GameParams.boardWidth - BORDER_WIDTH - BRICK_WIDHT, BORDER_WIDTH + 3 * BRICK_HEIGHT,
                game.engine.getVertexBufferObjectManager(), 5);

        game.addSprite(brick1);
        game.addSprite(brick2);
        game.addSprite(brick3);
        game.addSprite(brick4);
        game.addSprite(brick5);
        game.addSprite(brick6);
        game.addSprite(brick7);
        game.addSprite(brick8);
        // Six matches the regular balls; the bricks are not counted.
        GameContext.setRegularBallsStarted(6);
    }
}
