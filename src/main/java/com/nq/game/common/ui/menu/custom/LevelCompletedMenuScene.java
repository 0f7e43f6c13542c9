/*
 * Level-completed screen with Next Level, Restart, optional high scores and Main Menu on a green
 * tint. Each update hides Next Level when no further level exists and then recomputes the layout.
 * Cancelling goes to the main menu.
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.item.ModalMenuItem;
import com.nq.game.common.ui.menu.item.custom.LevelHighScoresMenuItem;
import com.nq.game.common.ui.menu.item.custom.MainMenuMenuItem;
import com.nq.game.common.ui.menu.item.custom.RestartLevelMenuItem;

import org.andengine.entity.Entity;

public class LevelCompletedMenuScene extends MenuScene {
	protected static final String TAG = "LevelCompletedMenu";
	/**
	 * Kept so update() can toggle its visibility; it stays null until createMenu() runs, so
	 * update() relies on the menu having been built.
	 */
	ModalMenuItem nextLevelMenu;
	public LevelCompletedMenuScene(Game game) {
		super("Level Completed", game);
	}

	@Override
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		nextLevelMenu = new ModalMenuItem("Next Level", game) {
			@Override
			protected void onClick() {
				Tracker.trackEvent(game.state + "Menu", "NextLevel", "Level " + game.levelManager.getCurrentLevelName(), -1);
				// Queued on the update thread: the menu is hidden first, then the next level is
				// loaded.
				game.engine.runOnUpdateThread(new Runnable() {
					public void run() {					
						game.uiManager.hideMenu();
						game.levelManager.nextLevel();
					}
				});
				super.onClick();
			}
		};
		menu.addItem(nextLevelMenu);
		menu.addItem(new RestartLevelMenuItem(game));
		if(game.globalScore.isEnabled())
			menu.addItem(new LevelHighScoresMenuItem(game));
		menu.addItem(new MainMenuMenuItem(game));
		return menu;
	}

	@Override
	public void update() {
		nextLevelMenu.setVisible(game.levelManager.hasNextLevel());
		super.update();
		// Positions are recomputed after the visibility change and the base update, so the layout
		// matches whether Next Level is shown.
		menu.setItemsPositions();
		setPositions();
	}
	
	@Override
	protected void doSetColor(Entity base) {
		base.setColor(0.65f, 1, 0.65f, game.uiManager.uiInfo.menuBackgroundAlpha);
	}
		
	@Override
	public void onCancel() {
		game.engine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				game.uiManager.showMainMenu();
				
			}
		});
		super.onCancel();
	}	
}
