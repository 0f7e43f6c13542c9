/*
 * Builds a menu of two episode items. Each click starts a new game through the level manager and
 * then runs the base EpisodeMenuItem click handling.
 */
package com.nq.game.pool.ui.menu;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.ui.EpisodeMenuItem;

import org.andengine.entity.scene.Scene;

/**
 * 
 * Select episode menu is created with 2 items, one per episode.
 * 
 */
public class SelectEpisodeMenu extends Menu {

	public SelectEpisodeMenu(Scene pScene, Game game) {
		super(pScene, game.uiManager.uiInfo);
		setVerticalOrientation(false);
		// The cast requires the passed game to be a PoolGame; any other Game throws
		// ClassCastException here.
		final EpisodeMenuItem episodeMenuItem1 = new EpisodeMenuItem("Obstacles challenge", ((PoolGame) game).episodeObstaclesTextureRegion, game) {
			@Override
			protected void onClick() {
				// The Obstacles item passes 1 to newGame and the Triangle item passes 0, so the
				// order in which items are added does not follow these numbers.
				this.game.levelManager.newGame(1);
				super.onClick();
			}
		};
		addItem(episodeMenuItem1);

		final EpisodeMenuItem episodeMenuItem2 = new EpisodeMenuItem("Triangle challenge", ((PoolGame) game).episodeTriangleTextureRegion, game) {
			@Override
			protected void onClick() {
				this.game.levelManager.newGame(0);
				super.onClick();
			}
		};
		addItem(episodeMenuItem2);
	}

}
