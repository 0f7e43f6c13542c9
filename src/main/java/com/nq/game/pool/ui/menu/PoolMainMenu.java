/*
 * Builds the main menu's Instructions and Exit items on the shared Menu base. Each click handler
 * first reports an event to Tracker under this class's tag. It then queues its real action on the
 * engine's update thread and finally runs the base ModalMenuItem click handling. Instructions
 * swaps in a message scene showing the help text, and its OK action returns to the main menu. Exit
 * finishes the game's activity context.
 */
package com.nq.game.pool.ui.menu;

import android.util.Log;

import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.ui.MessageScene;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.item.ModalMenuItem;
import com.nq.game.pool.R;

import org.andengine.entity.scene.Scene;

public class PoolMainMenu extends Menu {

	private static final String TAG = "MainMenu";

	private final Game game;

	public PoolMainMenu(Scene parentScene, Game game) {
		super(parentScene, game.uiManager.uiInfo);
		this.game = game;
		// Items are created only after the game field is assigned, because every click handler
		// reads it.
		createMenuItems();
	}

	private void createMenuItems() {
		Log.v(TAG, "createMenuItems start");

		Log.v(TAG, "creating Instructions item...");
		ModalMenuItem instructionsMenu = new ModalMenuItem("Instructions", game) {
			@Override
			protected void onClick() {
				Tracker.trackEvent(TAG, "Instructions", "", -1);
				game.engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// The help text is read from resources each time the item is clicked, not
						// cached when the menu is built.
						game.uiManager.showMenu(new MessageScene("Instructions", game.context.getResources().getString(R.string.ui_help_text), "OK", new Runnable() {
							@Override
							public void run() {
								game.uiManager.showMainMenu();
							}
						}, null, game));
					}
				});
				super.onClick();
			}
		};
		addItem(instructionsMenu);

		Log.v(TAG, "creating Exit item...");

		ModalMenuItem exitMenuItem = new ModalMenuItem("Exit", game) {
			@Override
			protected void onClick() {
				Tracker.trackEvent(TAG, "Exit", "", -1);
				game.engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						game.context.finish();
					}
				});
				super.onClick();
			}
		};
		addItem(exitMenuItem);
		Log.v(TAG, "createMenuItems end");
	}
}
