// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.util.progress.IProgressListener;

/**
 * onCreate makes the engine and a full-window view whose touches go to it. The game is created
 * once onCreate has returned, as a GL surface would come later: resources, then the scene (which
 * the engine then shows), then its population, then the engine starts. An exception from a
 * ...Async method is thrown on.
 */
public abstract class SimpleAsyncGameActivity extends Activity implements IGameInterface {
	private static final String TAG = "SimpleAsyncGameActivity";

	protected Engine mEngine;
	private boolean mGameCreated;

	private final IProgressListener mProgressListener = new IProgressListener() {
		@Override
		public void onProgressChanged(final int pProgress) {
			Log.d(TAG, "Progress: " + pProgress + "%");
		}
	};

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		this.mEngine = new Engine(engineOptions);
		if (engineOptions.isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setContentView(new GameView(this, this.mEngine));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				SimpleAsyncGameActivity.this.onCreateGame();
			}
		});
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	private void onCreateGame() {
		try {
			this.onCreateResourcesAsync(this.mProgressListener);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
		this.onCreateScene(new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene pScene) {
				SimpleAsyncGameActivity.this.mEngine.setScene(pScene);
				SimpleAsyncGameActivity.this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
					@Override
					public void onPopulateSceneFinished() {
						SimpleAsyncGameActivity.this.mGameCreated = true;
						SimpleAsyncGameActivity.this.mEngine.start();
					}
				});
			}
		});
	}

	public abstract void onCreateResourcesAsync(IProgressListener pProgressListener) throws Exception;

	public abstract Scene onCreateSceneAsync(IProgressListener pProgressListener) throws Exception;

	public abstract void onPopulateSceneAsync(Scene pScene, IProgressListener pProgressListener) throws Exception;

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) {
		final Scene scene;
		try {
			scene = this.onCreateSceneAsync(this.mProgressListener);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	@Override
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) {
		try {
			this.onPopulateSceneAsync(pScene, this.mProgressListener);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.mGameCreated) {
			this.onResumeGame();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.mGameCreated) {
			this.onPauseGame();
		}
	}

	/**
	 * Stops the engine.
	 */
	@Override
	public void onPauseGame() {
		this.mEngine.stop();
	}

	/**
	 * Starts the engine again.
	 */
	@Override
	public void onResumeGame() {
		this.mEngine.start();
	}

	/**
	 * Stands for the GL surface: it tells the engine its size and hands it every touch.
	 */
	private static class GameView extends View {
		private final Engine mEngine;

		GameView(final Context pContext, final Engine pEngine) {
			super(pContext);
			this.mEngine = pEngine;
		}

		@Override
		protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
			super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
			this.mEngine.setSurfaceSize(pWidth, pHeight);
		}

		/**
		 * Always consumed, so the rest of the gesture comes here too.
		 */
		@Override
		public boolean onTouchEvent(final MotionEvent pMotionEvent) {
			this.mEngine.onTouchEvent(pMotionEvent);
			return true;
		}
	}
}
