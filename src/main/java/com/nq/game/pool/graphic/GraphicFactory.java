/*
 * Static helpers that build the pool game's texture sources and regions and upload atlases.
 * Callers create atlases and ask for regions placed at fixed offsets inside them. They then pass
 * the atlases to LoadTextures, which packs buildable atlases before handing each one to the
 * engine's texture manager. Sizes are read from BoardInfo and GameContext, so both must be set
 * before any region is created.
 */
package com.nq.game.pool.graphic;

import android.content.Context;
import android.graphics.Color;

import com.nq.game.common.Game;
import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.engine.GameContext;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.FillBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.CircleBitmapTextureAtlasSourceDecoratorShape;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class GraphicFactory {
	private static IBitmapTextureAtlasSource createBallTextureSource(int pBallWidth, int pInnerColor, int pOuterColor) {
		return new BallTextureSource(pBallWidth, pInnerColor, pOuterColor);
	}

	private static IBitmapTextureAtlasSource createHoleTextureSource(BoardInfo pBoardInfo) {
		return new FillBitmapTextureAtlasSourceDecorator(
				new EmptyBitmapTextureAtlasSource(pBoardInfo.holeWidth, pBoardInfo.holeWidth),
				CircleBitmapTextureAtlasSourceDecoratorShape.getDefaultInstance(), GraphicParams.holeColor);
	}

	private static IBitmapTextureAtlasSource createHorizontalBorderTextureSource(BoardInfo pBoardInfo, int pWidth) {
		return new HorizontalBorderTextureSuorce(pBoardInfo, pWidth);
	}

	private static IBitmapTextureAtlasSource createVerticalBorderTextureSource(BoardInfo pBoardInfo, int pHeight) {
		return new VerticalBorderTextureSuorce(pBoardInfo, pHeight);
	}

	private static IBitmapTextureAtlasSource createFireButtonTextureSource() {
		return new FireButtonTextureSource(170, 80);
	}

	static ITextureRegion createCueTextureRegion(BitmapTextureAtlas cueTexture, Context context) {
		// The asset base path is static state of the AndEngine factory, so it stays "gfx/" for any
		// later createFromAsset call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(cueTexture, context.getAssets(),
				"cue1.png", 0, 0);
	}

	/**
	 * The ball atlas is shared: the normal ball sits at x 0, the active ball at x ballWidth and
	 * the hole at x 2*ballWidth, all at y 0, so the three lie side by side without overlap.
	 */
	static ITextureRegion createBallTextureRegion(int pBallWidth, BitmapTextureAtlas ballTexture) {
		return TextureRegionFactory.createFromSource(ballTexture,
				createBallTextureSource(pBallWidth, GraphicParams.ballInnerColor, GraphicParams.ballOuterColor), 0, 0);
	}

	static ITextureRegion createActiveBallTextureRegion(int pBallWidth, BitmapTextureAtlas ballTexture) {
		return TextureRegionFactory.createFromSource(ballTexture,
				createBallTextureSource(pBallWidth, GraphicParams.activeBallInnerColor,
						GraphicParams.activeBallOuterColor), pBallWidth, 0);
	}

	/**
	 * With ballWidth 30 the hole starts at x 60, and with holeWidth 40 it ends at x 100; the whole
	 * row must fit within the atlas width.
	 */
	static ITextureRegion createHoleTextureRegion(BoardInfo pBoardInfo, BitmapTextureAtlas ballTexture) {
		return TextureRegionFactory.createFromSource(ballTexture, createHoleTextureSource(pBoardInfo),
				pBoardInfo.ballWidth * 2, 0);
	}

	/**
	 * The strip length is half the board width minus one hole plus middleHoleBorderAdd. For
	 * example, board 800, hole 40 and add 10 give 400 - 40 + 10 = 370 pixels; the strip height is
	 * borderWidth.
	 */
	static ITextureRegion createHorizontalBorderTextureRegion(BoardInfo pBoardInfo,
			BitmapTextureAtlas horizontalBorderTexture) {
		return TextureRegionFactory.createFromSource(horizontalBorderTexture,
				createHorizontalBorderTextureSource(pBoardInfo,
						(GameContext.getBoardWidth()) / 2 - pBoardInfo.holeWidth + pBoardInfo.middleHoleBorderAdd), 0, 0);
	}

	/**
	 * The strip length is the board height minus one hole, e.g. 480 - 40 = 440, and the strip is
	 * placed at y borderWidth in its atlas rather than at y 0.
	 */
	static ITextureRegion createVerticalBorderTextureRegion(BoardInfo pBoardInfo,
			BitmapTextureAtlas verticalBorderTexture) {
		return TextureRegionFactory.createFromSource(verticalBorderTexture,
				createVerticalBorderTextureSource(pBoardInfo, (GameContext.getBoardHeight()) - pBoardInfo.holeWidth), 0,
				pBoardInfo.borderWidth);
	}

	/**
	 * The region is split into one column and two rows, so the 170 by 80 source yields two tiles
	 * of 170 by 40.
	 */
	static ITiledTextureRegion createFireButtonTextureRegion(BuildableBitmapTextureAtlas buttonsTexture) {
		return TextureRegionFactory.createTiledFromSource(buttonsTexture,
				createFireButtonTextureSource(), 0, 0, 1, 2);
	}

	static TiledTextureRegion createRotateClockwiseButtonTextureRegion(BuildableBitmapTextureAtlas rotateButtonsTexture,
			Context context) {
		return TextureRegionFactory.createTiledFromSource(rotateButtonsTexture,
				new RotateClockwiseButtonTextureSource(context), 0, 0, 1, 2);
	}

	/**
	 * This button is passed x 128, while the clockwise button is passed x 0; both are 99 by 99 and
	 * tiled into one column of two rows.
	 */
	static TiledTextureRegion createRotateAntiClockwiseButtonTextureRegion(
			BuildableBitmapTextureAtlas rotateButtonsTexture, Context context) {
		return TextureRegionFactory.createTiledFromSource(rotateButtonsTexture,
				new RotateAntiClockwiseButtonTextureSource(context), 128, 0, 1, 2);
	}

	/**
	 * Wraps the brick source as a single-tile region in a buildable atlas, so the atlas must go
	 * through LoadTextures to be built before upload.
	 */
	public static TiledTextureRegion createBrickTextureRegion(BuildableBitmapTextureAtlas texture, int width, int height,
			int color) {
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromSource(texture,
				new BrickTextureSource(width, height, color), 1, 1);
	}

	public static IBackground createBackground() {
		// Color channels are ints from 0 to 255, while Background takes floats from 0 to 1, so 255
		// maps to 1.0 and 100 to about 0.39.
		float r = Color.red(GraphicParams.backgroundColor) / 255f;
		float g = Color.green(GraphicParams.backgroundColor) / 255f;
		float b = Color.blue(GraphicParams.backgroundColor) / 255f;

		return new Background(r, g, b);
	}

	static void LoadTextures(ITexture[] textures, Game game) {
		int length = textures.length;
		for (int i = 0; i < length; i++) {
			ITexture t = textures[i];
			// Buildable atlases are packed first so their sources are placed before the texture is
			// uploaded; plain atlases already carry their offsets.
			if (BuildableBitmapTextureAtlas.class.isInstance(t))
				buildTexture((BuildableBitmapTextureAtlas) t);
			game.engine.getTextureManager().loadTexture(t);
		}
	}

	private static void buildTexture(BuildableBitmapTextureAtlas t) {
		try {
			// Packs with no atlas border, no spacing between sources and one pixel of padding
			// around each source. A builder failure is only printed, and the texture is still
			// loaded afterwards.
			t.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

}
