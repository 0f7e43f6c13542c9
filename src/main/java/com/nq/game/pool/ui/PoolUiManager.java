/*
 * Pool-specific UI manager supplying the pool HUD and main menu scene; completing a level posts
 * the final score display to the Android UI thread, then runs the base completed-menu handling.
 */
package com.nq.game.pool.ui;

import com.nq.game.common.Game;
import com.nq.game.common.ui.BaseHud;
import com.nq.game.common.ui.UiManager;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.ui.menu.PoolMainMenuScene;

public class PoolUiManager extends UiManager {

	public PoolUiManager(Game game) {
		super(game);
	}

	@Override
	protected BaseHud createHud() {
		return new PoolHud((PoolGame) game);
	}

	@Override
	public void showMainMenu() {
		showMenu(new PoolMainMenuScene(game));
	}
	
	@Override
	public void showLevelCompletedMenu() {
		game.context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((PoolGame) game).displayFinalScore();
			}
		});
		super.showLevelCompletedMenu();
	}
	
}
