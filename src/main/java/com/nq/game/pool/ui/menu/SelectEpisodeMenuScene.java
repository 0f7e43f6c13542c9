/*
 * Supplies a MenuScene titled "Select episode:" whose menu holds the same two episode items as
 * SelectEpisodeMenu. The items are built inline in createMenu rather than through a Menu subclass.
 */
package com.nq.game.pool.ui.menu;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.ui.EpisodeMenuItem;

public class SelectEpisodeMenuScene extends MenuScene {

	public SelectEpisodeMenuScene(Game game) {
		super("Select episode:", game);
	}

	@Override
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		menu.setVerticalOrientation(false);
		// Needs a PoolGame for the texture regions; another Game type fails with
		// ClassCastException.
		final EpisodeMenuItem episodeMenuItem1 = new EpisodeMenuItem("Obstacles challenge", ((PoolGame) game).episodeObstaclesTextureRegion, game) {
			@Override
			protected void onClick() {
				// Obstacles maps to 1 and Triangle to 0, the same as in SelectEpisodeMenu, so keep
				// both in step when episodes change.
				game.levelManager.newGame(1);
				super.onClick();
			}
		};
		menu.addItem(episodeMenuItem1);

		final EpisodeMenuItem episodeMenuItem2 = new EpisodeMenuItem("Triangle challenge", ((PoolGame) game).episodeTriangleTextureRegion, game) {
			@Override
			protected void onClick() {
				game.levelManager.newGame(0);
				super.onClick();
			}
		};
		menu.addItem(episodeMenuItem2);
		return menu;
	}

}
