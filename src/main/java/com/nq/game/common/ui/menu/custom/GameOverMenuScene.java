/*
 * Game-over screen offering Restart, level high scores and Main Menu, in that order, on a
 * red-tinted background. Cancelling it leads to the main menu.
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.item.custom.LevelHighScoresMenuItem;
import com.nq.game.common.ui.menu.item.custom.MainMenuMenuItem;
import com.nq.game.common.ui.menu.item.custom.RestartLevelMenuItem;

import org.andengine.entity.Entity;

public class GameOverMenuScene extends MenuScene {

	public GameOverMenuScene(Game game) {
		super("Game Over", game);
	}
	
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		menu.addItem(new RestartLevelMenuItem(game));
		menu.addItem(new LevelHighScoresMenuItem(game));
		menu.addItem(new MainMenuMenuItem(game));
		return menu;
	}
	
	@Override
	protected void doSetColor(Entity base) {
		// Full red with green and blue at 0.65 gives the reddish tint; alpha comes from the shared
		// UI settings.
		base.setColor(1, 0.65f, 0.65f, game.uiManager.uiInfo.menuBackgroundAlpha);
	}
	
	@Override
	public void onCancel() {
		// The main-menu switch is only queued for the update thread, so super.onCancel() still
		// runs right away in this call.
		game.engine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				game.uiManager.showMainMenu();
				
			}
		});
		super.onCancel();
	}	
}
