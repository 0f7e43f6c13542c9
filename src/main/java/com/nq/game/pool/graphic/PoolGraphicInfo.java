/*
 * Owns the pool game's textures and regions. load first creates, fills and uploads the fixed
 * atlases for the cue, the shoot button and the two rotate buttons, reporting progress from 10 to
 * 50, and then loads level graphics without a level. loadLevelGraphic may be called again for each
 * level: it unloads the previous ball, border and dynamic textures, rebuilds the ball, hole and
 * border regions from the game's BoardInfo, lets the level register extra textures and regions by
 * id, and uploads them all. Getters return null until the matching load has run.
 */
package com.nq.game.pool.graphic;

import com.nq.game.common.Game;
import com.nq.game.common.graphic.GraphicInfo;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.level.BasePoolLevel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.progress.IProgressListener;

public class PoolGraphicInfo extends GraphicInfo {
	/**
	 * Textures that a level registers through addTexture while loading; they are uploaded with
	 * that level and unloaded and cleared on the next level load.
	 */
	private final List<ITexture> dynamicTextures = new LinkedList<ITexture>();
	/**
	 * Regions keyed by a caller-chosen id; a repeated id replaces the earlier region, and an
	 * unknown id yields null.
	 */
	private final Map<Integer, ITextureRegion> dynamicTextureRegions = new HashMap<Integer, ITextureRegion>();

	public ITextureRegion getTextureRegion(int id) {
		return dynamicTextureRegions.get(id);
	}

	public void addTextureRegion(int id, ITextureRegion textureRegion) {
		dynamicTextureRegions.put(id, textureRegion);
	}

	public void addTexture(ITexture texture) {
		dynamicTextures.add(texture);
	}

	private BitmapTextureAtlas ballTexture;
	private BitmapTextureAtlas horizontalBorderTexture;
	private BitmapTextureAtlas verticalBorderTexture;

	private ITextureRegion mCueTextureRegion;
	private ITextureRegion mBallTextureRegion;
	private ITextureRegion mActiveBallTextureRegion;
	private ITextureRegion mHoleTextureRegion;
	private ITextureRegion mHorizontalBorderTextureRegion;
	private ITextureRegion mVerticalBorderTextureRegion;
	private ITiledTextureRegion mFireButtonTextureRegion;

	public ITextureRegion getCueTextureRegion() {
		return mCueTextureRegion;
	}

	public ITextureRegion getBallTextureRegion() {
		return mBallTextureRegion;
	}

	public ITextureRegion getActiveBallTextureRegion() {
		return mActiveBallTextureRegion;
	}

	public ITextureRegion getHoleTextureRegion() {

		return mHoleTextureRegion;
	}

	public ITextureRegion getHorizontalBorderTextureRegion() {
		return mHorizontalBorderTextureRegion;
	}

	public ITextureRegion getVerticalBorderTextureRegion() {
		return mVerticalBorderTextureRegion;
	}

	
	public ITiledTextureRegion getFireButtonTextureRegion() {
		return mFireButtonTextureRegion;
	}

	private void LoadTextures(Game game, IProgressListener pProgressListener) {
		BitmapTextureAtlas cueTexture = new BitmapTextureAtlas(game.engine.getTextureManager(), 1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		pProgressListener.onProgressChanged(10);

		BuildableBitmapTextureAtlas buttonsTexture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		BuildableBitmapTextureAtlas rotateButtonsTexture = new BuildableBitmapTextureAtlas(game.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		
		// Only the two buildable atlases are packed by GraphicFactory.LoadTextures; the cue atlas
		// keeps its region at 0,0.
		ITexture[] textures = { cueTexture, buttonsTexture, rotateButtonsTexture };

		pProgressListener.onProgressChanged(20);
		mCueTextureRegion = GraphicFactory.createCueTextureRegion(cueTexture, game.context);

		mFireButtonTextureRegion = GraphicFactory.createFireButtonTextureRegion(buttonsTexture);

		rotateClockwiseButtonTextureRegion = GraphicFactory.createRotateClockwiseButtonTextureRegion(rotateButtonsTexture, game.context);
		rotateAntiClockwiseButtonTextureRegion = GraphicFactory.createRotateAntiClockwiseButtonTextureRegion(rotateButtonsTexture, game.context);

		
		pProgressListener.onProgressChanged(30);
		GraphicFactory.LoadTextures(textures, game);

		pProgressListener.onProgressChanged(50);
	}

	/**
	 * Frees the ball and border atlases and all dynamic textures and regions, then clears the flag
	 * so the next load starts fresh.
	 */
	private void unloadLevelGraphic(Game game) {
		game.engine.getTextureManager().unloadTexture(ballTexture);
		game.engine.getTextureManager().unloadTexture(horizontalBorderTexture);
		game.engine.getTextureManager().unloadTexture(verticalBorderTexture);
		unloadDynamicGraphic(game);
		levelGraphicLoaded = false;
	}

	private void unloadDynamicGraphic(Game game) {
		for (ITexture texture : dynamicTextures) {
			game.engine.getTextureManager().unloadTexture(texture);
		}
		dynamicTextures.clear();
		dynamicTextureRegions.clear();
	}

	/**
	 * Guards unloading, so the first loadLevelGraphic call does not try to unload atlases that
	 * were never created.
	 */
	private boolean levelGraphicLoaded = false;

	public void loadLevelGraphic(PoolGame game, BasePoolLevel level) {
		if (levelGraphicLoaded)
			unloadLevelGraphic(game);

		// New atlases are created on each call. The 512 by 256 ball atlas holds the ball, the
		// active ball and the hole in one row, and each border atlas holds one strip.
		ballTexture = new BitmapTextureAtlas(game.engine.getTextureManager(), 512, 256, TextureOptions.DEFAULT);
		horizontalBorderTexture = new BitmapTextureAtlas(game.engine.getTextureManager(), 1024, 64, TextureOptions.DEFAULT);
		verticalBorderTexture = new BitmapTextureAtlas(game.engine.getTextureManager(), 64, 1024, TextureOptions.DEFAULT);

		mBallTextureRegion = GraphicFactory.createBallTextureRegion(game.boardInfo.ballWidth, ballTexture);
		mActiveBallTextureRegion = GraphicFactory.createActiveBallTextureRegion(game.boardInfo.ballWidth, ballTexture);
		mHoleTextureRegion = GraphicFactory.createHoleTextureRegion(game.boardInfo, ballTexture);
		mHorizontalBorderTextureRegion = GraphicFactory.createHorizontalBorderTextureRegion(game.boardInfo, horizontalBorderTexture);
		mVerticalBorderTextureRegion = GraphicFactory.createVerticalBorderTextureRegion(game.boardInfo, verticalBorderTexture);

		// Level-specific textures are uploaded here, before the ball and border atlases below.
		loadDynamicLevelGraphic(game, level);

		ITexture[] textures = { ballTexture, horizontalBorderTexture, verticalBorderTexture };
		GraphicFactory.LoadTextures(textures, game);

		levelGraphicLoaded = true;
	}

	private void loadDynamicLevelGraphic(PoolGame game, BasePoolLevel level) {
		// A null level, as passed by load, skips the level-specific graphics.
		if (null != level) {
			level.loadGraphic(this);
			// Uploads every texture the level added, after loadGraphic returns so that the list is
			// complete.
			GraphicFactory.LoadTextures(dynamicTextures.toArray(new ITexture[dynamicTextures.size()]), game);

		}
	}

	private ITiledTextureRegion rotateClockwiseButtonTextureRegion;
	private ITiledTextureRegion rotateAntiClockwiseButtonTextureRegion;

	public ITiledTextureRegion getRotateClockwiseButtonTextureRegion() {
		return rotateClockwiseButtonTextureRegion;
	}

	public ITiledTextureRegion getRotateAntiClockwiseButtonTextureRegion() {
		return rotateAntiClockwiseButtonTextureRegion;
	}

	@Override
	public void load(Game game, IProgressListener pProgressListener) {
		LoadTextures(game, pProgressListener);
		// The game must be a PoolGame, because the level graphics read its boardInfo; the cast
		// fails otherwise.
		loadLevelGraphic((PoolGame) game, null);
	}

}
