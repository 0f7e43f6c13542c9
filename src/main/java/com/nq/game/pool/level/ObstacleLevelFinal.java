/*
 * Builds the last obstacle level: a cluster of bricks and a 3×3 block of nine regular balls, all
 * placed as offsets from the board center. The active ball is added without setting a start
 * position here. loadGraphic cuts four regions from one 512×256 atlas: brown 50×250 and 50×150,
 * and gray 200×50 and 50×50. onLoad refers to them by ids 1 to 4. The gray pieces are
 * StaticBrickObstacle while the two brown ones are DynamicBrickObstacle.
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
import com.nq.game.pool.sprites.obstacles.StaticBrickObstacle;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ObstacleLevelFinal extends ObstaclesPoolLevel {

    private static final int TEXTURE_REGION_LONG_BROWN_BRICK_ID = 1;
    private static final int TEXTURE_REGION_SHORT_BROWN_BRICK_ID = 2;
    private static final int TEXTURE_REGION_LONG_GRAY_BRICK_ID = 3;
    private static final int TEXTURE_REGION_SHORT_GRAY_BRICK_ID = 4;

    /**
     * 50 serves both as the brick thickness and as the spacing unit for the ball grid below.
     */
    private static final int BRICK_WIDHT = 50;
    private static final int BALL_WIDHT = 50;

    public ObstacleLevelFinal(PoolGame game) {
        super(game);
    }

    @Override
    public String getId() {
        return "obstacleFinal";
    }

    @Override
    public void loadGraphic(final PoolGraphicInfo graphicInfo) {
        super.loadGraphic(graphicInfo);
        // Create a texture
        BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 512,
                256, TextureOptions.DEFAULT);
        graphicInfo.addTexture(texture);

        graphicInfo.addTextureRegion(
                TEXTURE_REGION_LONG_BROWN_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture,
                        BRICK_WIDHT, 250, Color.rgb(128, 64, 0)));

        graphicInfo.addTextureRegion(
                TEXTURE_REGION_SHORT_BROWN_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture,
                        BRICK_WIDHT, 150, Color.rgb(128, 64, 0)));

        graphicInfo.addTextureRegion(
                TEXTURE_REGION_LONG_GRAY_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture,
                        4 * BRICK_WIDHT, BRICK_WIDHT, Color.rgb(70, 70, 70)));

        graphicInfo.addTextureRegion(
                TEXTURE_REGION_SHORT_GRAY_BRICK_ID, GraphicFactory.createBrickTextureRegion(texture,
                        BRICK_WIDHT, BRICK_WIDHT, Color.rgb(70, 70, 70)));
    }

    @Override
    protected void onLoad() {
        // Ball width 50 and border 15, the same as the other obstacle levels, with the border
        // written inline.
        game.boardInfo = new BoardInfo(BALL_WIDHT, 15);
        super.onLoad();

        game.addActiveBall();

        float centerX = GameParams.boardWidth / 2;
        float centerY = GameParams.boardHeight / 2;
        final VertexBufferObjectManager vertexBufferObjectManager = game.engine.getVertexBufferObjectManager();
        // The two long gray bars sit at centerY - 125 and centerY + 75. With 50-high bars the gap
        // between them is 150, which the 150-long brown brick placed at centerY - 75 fills
        // exactly.
        game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_LONG_GRAY_BRICK_ID,
                        game.graphicInfo, centerX, (centerY - 75 - BRICK_WIDHT), vertexBufferObjectManager
                )
        );

        game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_LONG_GRAY_BRICK_ID,
                        game.graphicInfo, centerX, (centerY + 75), vertexBufferObjectManager
                )
        );

        game.addSprite(new DynamicBrickObstacle(game, TEXTURE_REGION_SHORT_BROWN_BRICK_ID,
                        game.graphicInfo, centerX, (centerY - BRICK_WIDHT - 25), vertexBufferObjectManager
                )
        );

        // The long brown brick at x centerX + 200 and y centerY - 125 runs 250 down, from the top
        // bar's row to the bottom of the lower bar's row.
        game.addSprite(new DynamicBrickObstacle(game, TEXTURE_REGION_LONG_BROWN_BRICK_ID,
                        game.graphicInfo, centerX + BRICK_WIDHT + 150, (centerY - 75 - BRICK_WIDHT), vertexBufferObjectManager
                )
        );

        // Short gray squares at x centerX + 250 sit beside the long brown brick, at y centerY -
        // 125 and centerY + 75.
        game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_SHORT_GRAY_BRICK_ID,
                        game.graphicInfo, centerX + 2 * BRICK_WIDHT + 150, (centerY - 75 - BRICK_WIDHT), vertexBufferObjectManager
                )
        );
        game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_SHORT_GRAY_BRICK_ID,
                        game.graphicInfo, centerX + 2 * BRICK_WIDHT + 150, (centerY + BRICK_WIDHT + 25), vertexBufferObjectManager
                )
        );

        // These two squares sit left of the bars at x centerX - 50, at y centerY - 100 and centerY
        // + 50.
        game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_SHORT_GRAY_BRICK_ID,
                        game.graphicInfo, centerX - BRICK_WIDHT, (centerY - 75 - 25), vertexBufferObjectManager
                )
        );
        game.addSprite(new StaticBrickObstacle(game, TEXTURE_REGION_SHORT_GRAY_BRICK_ID,
                        game.graphicInfo, centerX - BRICK_WIDHT, (centerY + 75 - 25), vertexBufferObjectManager
                )
        );

        // 200 / 4 is integer 50, so the rows land at centerY - 50, centerY and centerY + 50. The
        // columns at centerX + 75, + 125 and + 175 complete a grid 50 apart, one ball width.
        game.addBall(centerX + BRICK_WIDHT + 25, (centerY - BRICK_WIDHT - 200 / 4 + BRICK_WIDHT));
        game.addBall(centerX + BRICK_WIDHT + 25, (centerY - BRICK_WIDHT - 200 / 4 + 2 * BRICK_WIDHT));
        game.addBall(centerX + BRICK_WIDHT + 25, (centerY - BRICK_WIDHT - 200 / 4 + 3 * BRICK_WIDHT));

        game.addBall(centerX + BRICK_WIDHT + 75, (centerY - BRICK_WIDHT - 200 / 4 + BRICK_WIDHT));
        game.addBall(centerX + BRICK_WIDHT + 75, (centerY - BRICK_WIDHT - 200 / 4 + 2 * BRICK_WIDHT));
        game.addBall(centerX + BRICK_WIDHT + 75, (centerY - BRICK_WIDHT - 200 / 4 + 3 * BRICK_WIDHT));

        game.addBall(centerX + BRICK_WIDHT + 125, (centerY - BRICK_WIDHT - 200 / 4 + BRICK_WIDHT));
        game.addBall(centerX + BRICK_WIDHT + 125, (centerY - BRICK_WIDHT - 200 / 4 + 2 * BRICK_WIDHT));
        game.addBall(centerX + BRICK_WIDHT + 125, (centerY - BRICK_WIDHT - 200 / 4 + 3 * BRICK_WIDHT));

        // Nine matches the nine addBall calls above.
        GameContext.setRegularBallsStarted(9);
    }
}
