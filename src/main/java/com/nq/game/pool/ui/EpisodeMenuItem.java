/*
 * Episode menu entry that pairs an image sprite with a label on the game's episode item
 * background, using the menu item font.
 */
package com.nq.game.pool.ui;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.item.ImageTextMenuItem;
import com.nq.game.pool.engine.PoolGame;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * An main menu option for a specific episode
 *
 */
public class EpisodeMenuItem extends ImageTextMenuItem {
	
	public EpisodeMenuItem(String text, ITextureRegion imageTextureRegion, Game game) {
		// The tiled region is deep-copied so each item keeps its own current tile instead of
		// sharing one with every other item.
		super((TiledTextureRegion)((PoolGame) game).episodeMenuItemTextureRegion.deepCopy(), game, new Sprite(0, 0, imageTextureRegion, game.engine.getVertexBufferObjectManager()), text);
		// Not enabled for Episode Menu item
		this.clickOnDown = false;
	}

	@Override
	protected Font getFont() {
		return uiInfo.menuItemFont;
	}

}
