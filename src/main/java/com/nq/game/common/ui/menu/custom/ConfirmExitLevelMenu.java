/*
 * Confirmation dialog shown before leaving a level, with Exit and Cancel stacked vertically 20
 * apart. Both are ModalMenuItems, so each fires when the finger is released on it, records an
 * analytics event labelled with the current level name, and then acts.
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.item.ModalMenuItem;

public class ConfirmExitLevelMenu extends MenuScene {

	public ConfirmExitLevelMenu(Game game) {
		super("Exit to Main Menu?", game);
	}

	@Override
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		menu.setSpaceBetweenItems(20);

		menu.setVerticalOrientation(true);
		menu.addItem(new ModalMenuItem("Exit", game){
			protected void onClick() {
				Tracker.trackEvent("ConfirmExitLevelMenu", "ExitLevel", "Level " + game.levelManager.getCurrentLevelName(), -1);
				// The game is ended before the main menu is shown, and both run directly in the
				// touch handler rather than being queued on the update thread.
				game.onGameEnd();
				game.uiManager.showMainMenu();
				super.onClick();
			}
		});
		menu.addItem(new ModalMenuItem("Cancel", game){
			protected void onClick() {
				Tracker.trackEvent("ConfirmExitLevelMenu", "Cancel", "Level " + game.levelManager.getCurrentLevelName(), -1);
				game.uiManager.Cancel();
				super.onClick();
			}
		});
		
		return menu;
	}

}
