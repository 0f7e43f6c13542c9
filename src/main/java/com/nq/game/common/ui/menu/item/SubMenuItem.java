/*
 * Menu item that owns a hidden child Menu and toggles it on click. Opening asks the parent menu to
 * close its sub menus, raises this item's z-index and holds the pressed tile; closing reverses
 * this, and hiding the item also closes it. The pressed look follows the sub menu, not the finger.
 */
package com.nq.game.common.ui.menu.item;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuUpdateType;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Menu item that opens and closes an attached sub menu
 */
public class SubMenuItem extends ImageMenuItem {

	private Menu subMenu = null;

	public SubMenuItem(TiledTextureRegion textureRegion, Menu subMenu, Game game) {
		super(textureRegion, "", game);
		setSubMenu(subMenu);
	}

	public SubMenuItem(TiledTextureRegion pButtonTextureRegionStored, Menu subMenu, String text, Game game) {
		super(pButtonTextureRegionStored, text, game);
		setSubMenu(subMenu);
	}

	public SubMenuItem(TiledTextureRegion textureRegion, Menu subMenu, RectangularShape image, Game game) {
		super(textureRegion, image, game);
		setSubMenu(subMenu);
	}

	/**
	 * subMenu must be non-null; it is attached as a child so it moves with this item.
	 */
	private void setSubMenu(Menu subMenu) {
		this.subMenu = subMenu;
		subMenu.setVisible(false);
		attachChild(subMenu);
	}

	@Override
	protected void onClick() {
		if (subMenu.isVisible())
			closeSubMenu();
		else
			showSubMenu();

		super.onClick();
	}

	@Override
	public void update(MenuUpdateType updateType) {
		super.update(updateType);

		subMenu.update(updateType);
	}

	@Override
	public void setPosition(float pX, float pY) {
		super.setPosition(pX, pY);
		// Places the sub menu left of the item, overlapping it by 10, then lifts it by any
		// overflow: global y 400, sub y 4, height 300 and camera height 600 give an overflow of
		// 104 and y -100.
		subMenu.setPosition(-subMenu.getWidth() + 10, 4);

		// Keep the sub menu inside the camera's bottom edge
		float offY = getGlobalY() + subMenu.getY() + subMenu.getHeight() - game.engine.getCamera().getHeight();
		if(offY > 0)
			subMenu.setPosition(-subMenu.getWidth() + 10, subMenu.getY() - offY);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (!isVisible())
			closeSubMenu();
	}

	public void closeSubMenu() {
		subMenu.setVisible(false);
		setZIndex(0);
		// Requires setParent() to have been called first.
		parent.sortChildren();
		doUp();
	}

	public void showSubMenu() {
		parent.closeSubMenus();
		subMenu.setVisible(true);
		setZIndex(10);
		parent.sortChildren();
		doDown();
	}

	
	@Override
	protected void onTouchDown() {
	};
	
	@Override
	protected void onTouchUp() {
	};
}
