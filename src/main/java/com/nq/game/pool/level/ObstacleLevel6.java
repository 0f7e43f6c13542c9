/*
 * Builds a pool level with six regular balls in three columns along the top and bottom edges, the
 * active ball starting at (530, 265), and four gray bricks that shuttle back and forth.
 * loadGraphic registers a single 40×200 brick region under TEXTURE_REGION_GRAY_BRICK_ID, and
 * onLoad creates every brick from that same id. Each brick moves by a velocity set on its physics
 * body. A per-frame update handler flips the sign of that velocity whenever the sprite position
 * passes a bound, so the motion keeps going with no outside control.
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

public class ObstacleLevel6 extends ObstaclesPoolLevel {

    /**
     * Key shared by the region registered in loadGraphic and the bricks built in onLoad, so both
     * places must use the same value.
     */
    private static final int TEXTURE_REGION_GRAY_BRICK_ID = 2;
    private static final int BRICK_HEIGHT = 200;
    private static final int BRICK_WIDHT = 40;
    private static final int borderWidth = 15;
    private static final int ballWidth = 50;

    public ObstacleLevel6(PoolGame game) {
        super(game);
    }

    @Override
    public String getId() {
        return "obstacle6";
    }

    @Override
    public void loadGraphic(final PoolGraphicInfo graphicInfo) {
        super.loadGraphic(graphicInfo);
        // Create a texture
        BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 64,
                1024, TextureOptions.DEFAULT);
        graphicInfo.addTexture(texture);

        graphicInfo.addTextureRegion(
                TEXTURE_REGION_GRAY_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture,
                                BRICK_WIDHT, BRICK_HEIGHT, Color.rgb(70, 70, 70)));
    }

    @Override
    protected void onLoad() {
        // Assigned before super.onLoad(), the same order every level in this package follows.
        game.boardInfo = new BoardInfo(ballWidth, borderWidth);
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



        //Add bricks
        StaticBrickObstacle brick1 = new StaticBrickObstacle(
                game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 870, 15, game.engine.getVertexBufferObjectManager());
        StaticBrickObstacle brick2 = new StaticBrickObstacle(
                game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 100, 265, game.engine.getVertexBufferObjectManager());
        StaticBrickObstacle brick3 = new StaticBrickObstacle(
                game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 430, 0, game.engine.getVertexBufferObjectManager());
        StaticBrickObstacle brick4 = new StaticBrickObstacle(
                game, TEXTURE_REGION_GRAY_BRICK_ID, game.graphicInfo, 630, 330, game.engine.getVertexBufferObjectManager());

        // rotate by 90 degrees so these bricks lie horizontally
        brick3.body.setTransform(brick3.body.getPosition(), (float) Math.PI * 0.5f);
        brick4.body.setTransform(brick4.body.getPosition(), (float) Math.PI * 0.5f);

        // Brick1 starts at y 15 moving down at 7. The handler keeps it moving until y reaches 265,
        // then turns it up until y is 65 or less, so after the first pass it sweeps between 65 and
        // 265.
        brick1.body.setLinearVelocity(0, 7);
        brick1.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (brick1.getY() >= 265)
                    brick1.body.setLinearVelocity(0, -7);
                if (brick1.getY() <= 65)
                    brick1.body.setLinearVelocity(0, 7);
            }

            @Override
            public void reset() {

            }
        });

        // Starts at y 265 moving up, opposite in phase to brick1, and uses the same 65 to 265
        // bounds.
        brick2.body.setLinearVelocity(0, -7);
        brick2.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (brick2.getY() >= 265)
                    brick2.body.setLinearVelocity(0, -7);
                if (brick2.getY() <= 65)
                    brick2.body.setLinearVelocity(0, 7);
            }

            @Override
            public void reset() {

            }
        });

        // The two rotated bricks shuttle on x between 430 and 630. Brick3 starts at 430 heading
        // right and brick4 at 630 heading left, so they pass each other midway.
        brick3.body.setLinearVelocity(7, 0);
        brick3.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (brick3.getX() >= 630)
                    brick3.body.setLinearVelocity(-7, 0);
                if (brick3.getX() <= 430)
                    brick3.body.setLinearVelocity(7, 0);
            }

            @Override
            public void reset() {

            }
        });

        brick4.body.setLinearVelocity(-7, 0);
        brick4.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (brick4.getX() >= 630)
                    brick4.body.setLinearVelocity(-7, 0);
                if (brick4.getX() <= 430)
                    brick4.body.setLinearVelocity(7, 0);
            }

            @Override
            public void reset() {

            }
        });


        game.addSprite(brick1);
        game.addSprite(brick2);
        game.addSprite(brick3);
        game.addSprite(brick4);

        // Six matches the six regular addBall calls; the active ball is added separately.
        GameContext.setRegularBallsStarted(6);
    }
}
