/*
 * Quit confirmation dialog with vertically stacked Quit and Cancel items: Quit calls finish() on
 * game.context, and Cancel hands control back to uiManager.Cancel().
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.item.ModalMenuItem;

public class ConfirmExitMenu extends MenuScene {

	public ConfirmExitMenu(Game game) {
		super("Are you sure you want to quit?", game);
	}

	@Override
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		menu.setSpaceBetweenItems(20);

		menu.setVerticalOrientation(true);
		menu.addItem(new ModalMenuItem("Quit", game){
			protected void onClick() {
				// finish() is posted with runOnUpdateThread, so it runs on the engine's update
				// thread during a later update instead of inside the touch callback.
				game.engine.runOnUpdateThread(new Runnable() {
					public void run() {
						game.context.finish();
					}
				});
				super.onClick();
			}
		});
		menu.addItem(new ModalMenuItem("Cancel", game){
			protected void onClick() {
				game.uiManager.Cancel();
				super.onClick();
			}
		});
		
		return menu;
	}

}
