/*
 * Button sprite whose tile shows its state: 0 is normal, 1 is pressed, and getDisabledTileIndex()
 * gives the disabled tile. onAreaTouched turns touch events into press and release visuals through
 * the overridable onTouchDown and onTouchUp hooks, and fires onClick on press or on release
 * according to clickOnDown.
 */
package com.nq.game.common.ui.menu.item;

import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.MenuUpdateType;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu item that can be clicked and shows its pressed state
 */
public class MenuItem extends AnimatedSprite {

	private boolean isDown = false;

	protected Menu parent = null;

	protected boolean enabled = true;

	/**
	 * If true, clicks when pressed.
	 * If false, clicks when released, like normal buttons.
	 */
	public boolean clickOnDown;

	public MenuItem(final TiledTextureRegion textureRegions, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, textureRegions, vertexBufferObjectManager);
		// By default the item fires on touch down; ModalMenuItem switches this off.
		clickOnDown = true;
	}

	public void setEnabled(boolean value) {
		// Acts only on a change; re-enabling resets the tile to 0.
		if (enabled != value) {
			enabled = value;
			if(enabled)				
				setCurrentTileIndex(0);
			else				
				setCurrentTileIndex(getDisabledTileIndex());				
		}
	}
	
	protected int getDisabledTileIndex() {
		return 2;
	}

	public void update(MenuUpdateType updateType) {

	};

	public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		// A visible item consumes every touch even when disabled, while an invisible one returns
		// false so the event can reach other areas.
		if (isVisible()) {
			if (enabled) {
				if (sceneTouchEvent.isActionDown()) {
					onTouchDown();
					if (clickOnDown) {
						doClick();
					}
				} else if (sceneTouchEvent.isActionUp()) {
					// A click on release needs the press to have been recorded first, so lifting a
					// finger that was not pressed down on this item does not click.
					if (isDown) {
						// click on release
						if (!clickOnDown) {
							doClick();
						}
					}
					onTouchUp();
				} else if(sceneTouchEvent.isActionOutside() || 
						sceneTouchEvent.isActionCancel()){
					// if user moved finger out of menuItem, it shouldn't be pressed down
					onTouchUp();					
				}
			}
			return true;
		}
		return false;
	}

	protected void doClick() {
		onClick();
	}

	/**
	 * Override to handle clicks
	 */
	protected void onClick() {
	}

	public void setParent(Menu parent) {
		this.parent = parent;
	}

	protected void onTouchDown() {
		doDown();
	}

	protected void onTouchUp() {
		doUp();
	}

	protected void doDown() {
		setCurrentTileIndex(1);
		isDown = true;
	}

	protected void doUp() {
		setCurrentTileIndex(0);
		isDown = false;
	}

	public float getGlobalY(){
		float y = getY();
		IEntity e = this;
		// Sums y offsets up the parent chain and stops below the Scene: an item at y 10 in a menu
		// at y 100 gives 110.
		while(e.getParent() != null && !(e.getParent() instanceof Scene)){
			e = e.getParent();
			y += e.getY();
		}
		return y;
	}
}
