// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * A scene fixed to the camera: its entities use camera coordinates, with (0, 0) at the camera's
 * top left corner, and touches are converted to them.
 */
public class CameraScene extends Scene {
	private Camera mCamera;

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	@Override
	protected TouchEvent convertSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (this.mCamera == null) {
			return pSceneTouchEvent;
		}
		return new TouchEvent(pSceneTouchEvent.getX() - this.mCamera.getXMin(), pSceneTouchEvent.getY() - this.mCamera.getYMin(),
				pSceneTouchEvent.getAction());
	}
}
