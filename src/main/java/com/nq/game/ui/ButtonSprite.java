/*
 * Two-tile animated button. While visible, a touch down shows tile 1 and calls onDown, a touch up
 * shows tile 0 and calls onUp, and the event is consumed. While hidden, it returns false so the
 * touch passes on.
 */
package com.nq.game.ui;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class ButtonSprite extends AnimatedSprite {

	public ButtonSprite(float pX, float pY,
			ITiledTextureRegion textureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager);
		setAlpha(1.0f);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (isVisible()) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				setCurrentTileIndex(1);
				onDown();
				break;

			case TouchEvent.ACTION_UP:
				setCurrentTileIndex(0);
				onUp();
				break;
			}
			// Move and cancel events are consumed too but change no tile and call no callback, so
			// a cancel leaves tile 1 showing.
			return true;
		}
		return false;
	}

	public void hide() {
		setVisible(false);
	}

	public void show() {
		setVisible(true);
	}

	public void setTransparent(boolean transparent) {
		if (transparent) {
			// 0.4 alpha only dims the button; it stays touchable because touch handling checks
			// only visibility.
			setAlpha(0.4f);
		} else {
			setAlpha(1f);
		}
	}

	protected abstract void onDown();

	protected abstract void onUp();

}
