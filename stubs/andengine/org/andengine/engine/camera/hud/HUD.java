// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * The scene shown over the game by a camera; it gets its camera from Camera.setHUD.
 */
public class HUD extends CameraScene {
	public HUD() {
		super(null);
	}
}
