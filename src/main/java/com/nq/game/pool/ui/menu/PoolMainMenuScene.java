/*
 * Lays out the main menu dialog, which cannot be cancelled. The episode picker sits at the top and
 * the Instructions/Exit menu below it, and both are placed in one invisible rectangle returned as
 * the dialog's content.
 */
package com.nq.game.pool.ui.menu;

import com.nq.game.common.Game;
import com.nq.game.common.ui.DialogScene;
import com.nq.game.common.ui.menu.Menu;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PoolMainMenuScene extends DialogScene {

	private static final String TAG = "MainMenuScene";

	public PoolMainMenuScene(Game game) {
		super("Main Menu", game);
		cancelable = false;
	}

	@Override
	protected IAreaShape createContent() {
		SelectEpisodeMenu selectEpisodeMenu = new SelectEpisodeMenu(this, game);
		Menu menu = new PoolMainMenu(this, game);
		menu.setVerticalOrientation(false);
		// The lower menu starts 20 units below the episode menu, so an episode menu 100 high puts
		// it at y 120.
		menu.setPosition(0, selectEpisodeMenu.getHeight() + 20.0f);
		VertexBufferObjectManager vertexBufferObjectManager = game.engine.getVertexBufferObjectManager();
		// The container takes only the lower menu's width, and its height is both menu heights
		// plus the 20 gap.
		final Rectangle mainRectangle = new Rectangle(0, 0, menu.getWidth(), selectEpisodeMenu.getHeight() + 20.0f + menu.getHeight(), vertexBufferObjectManager);
		// invisible container holding both menus
		mainRectangle.setAlpha(0);
		mainRectangle.attachChild(selectEpisodeMenu);
		mainRectangle.attachChild(menu);
		return mainRectangle;
	}

}
