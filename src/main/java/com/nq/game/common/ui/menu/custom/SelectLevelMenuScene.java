/*
 * Level picker that adds one SelectLevelMenuItem per level, numbered 1 to the level count and
 * tagged with its status, to a horizontal menu whose width is capped to the camera view. A count
 * of zero gives an empty menu.
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuScene;
import com.nq.game.common.ui.menu.item.custom.SelectLevelMenuItem;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;

public class SelectLevelMenuScene extends MenuScene{
	
	private static final int BORDER_WIDTH = 20;


	public SelectLevelMenuScene(Game game) {
		super("Select Level", game);
		setBorderWidht(BORDER_WIDTH);
	}

	@Override
	protected Menu createMenu() {
		Menu menu = new Menu(this, game.uiManager.uiInfo);
		
		Camera camera = game.engine.getCamera();
		float zoom;
		if(camera instanceof ZoomCamera)
			zoom = ((ZoomCamera)camera).getZoomFactor();
		else
			zoom = 1;
		
		// Camera width scaled by zoom and this scene's x scale, minus a 20 border on each side:
		// width 800, zoom 1, scale 2 gives 800 / 2 - 40 = 360.
		float maxWidth = camera.getWidth() * zoom / getScaleX() - BORDER_WIDTH * 2;

		menu.setMaxWidth(maxWidth);	
		menu.setVerticalOrientation(false);
		int count = game.levelManager.getLevelsCount();
		
		for(int i = 1; i <= count; i++){
			SelectLevelMenuItem menuItem = new SelectLevelMenuItem(i, game);
			menuItem.setLevelStatus(game.levelManager.getLevelStatus(i));
			menu.addItem(menuItem);
		}
		
		return menu;
	}
}
