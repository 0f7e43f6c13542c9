package com.nq.game.common.ui.menu.item;

import com.nq.game.common.Game;

import org.andengine.opengl.font.Font;

/**
 * Text menu item for modal menus; clicks when released
 */
public class ModalMenuItem extends ImageMenuItem {
	
	public ModalMenuItem(String text, Game game) {
		// Each item takes its own copy of the shared region and clicks on release, not on press.
		super(game.uiManager.uiInfo.menuItemTextureRegion.deepCopy(), text, game);
		clickOnDown = false;
	}
	
	@Override
	protected Font getFont() {
		return uiInfo.menuItemFont;
	}
}
