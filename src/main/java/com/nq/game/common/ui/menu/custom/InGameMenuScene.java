/*
 * Pause menu shown during play, built with Resume, Restart, optional high-score and achievements
 * items, and Exit Level, so it holds three to five items depending on what is enabled. Analytics
 * events use game.state followed by "Menu" as their category and the current level name as their
 * label.
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.item.ModalMenuItem;
import com.nq.game.common.ui.menu.item.custom.AchievementsMenuItem;
import com.nq.game.common.ui.menu.item.custom.LevelHighScoresMenuItem;
import com.nq.game.common.ui.menu.item.custom.RestartLevelMenuItem;
import com.nq.game.engine.GameContext;

public class InGameMenuScene extends MenuScene {

	public InGameMenuScene(Game game) {
		super("Game Paused", game);
	}

	@Override
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		menu.addItem(new ModalMenuItem("Resume Game", game) {
			@Override
			protected void onClick() {
				Tracker.trackEvent(game.state + "Menu", "ResumeGame", "Level " + game.levelManager.getCurrentLevelName(), -1);
				// Resuming is queued onto the update thread instead of running in the touch
				// callback, unlike Exit Level below.
				game.engine.runOnUpdateThread(new Runnable() {
					public void run() {
						game.uiManager.Cancel();						
					}
				});
				super.onClick();
			}
		});
		menu.addItem(new RestartLevelMenuItem(game));

		if(game.globalScore.isEnabled())
			menu.addItem(new LevelHighScoresMenuItem(game));
		// The null check comes first, so a missing achievement manager just leaves the item out;
		// both checks are made only when the menu is built.
		if( GameContext.getAchievementManager() != null && GameContext.getAchievementManager().isEnabled())
			menu.addItem(new AchievementsMenuItem(game));
		menu.addItem(new ModalMenuItem("Exit Level", game){
			protected void onClick() {
				Tracker.trackEvent(game.state + "Menu", "ExitLevel", "Level " + game.levelManager.getCurrentLevelName(), -1);
				game.onGameEnd();
				game.uiManager.showMainMenu();
				super.onClick();
			}
		});
		return menu;
	}
}
