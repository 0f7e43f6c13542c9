// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * The steps a game activity goes through: engine options, then scene creation and population,
 * then pause and resume while the game runs.
 */
public interface IGameInterface {
	EngineOptions onCreateEngineOptions();

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	void onPauseGame();

	void onResumeGame();

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
