/*
 * Provides a heads-up display base that keeps the UI settings for subclasses. Its background is
 * disabled, and hideControls and showControls do nothing unless overridden.
 */
package com.nq.game.common.ui;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;

public class BaseHud extends HUD {
	// ===========================================================
	// Fields
	// ===========================================================
	protected final UiInfo uiInfo;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BaseHud(Camera pCamera, UiInfo uiInfo) {
		this.uiInfo = uiInfo;
		// With the background off, the game scene under the HUD stays visible.
		setBackgroundEnabled(false);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void hideControls() {
	}

	public void showControls() {
	}
}
