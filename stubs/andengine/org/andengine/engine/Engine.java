// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game on the main looper: while started it updates about 60 times a second. An update
 * runs the Runnables queued with runOnUpdateThread, then the scene, then the camera's HUD.
 * Touches on the surface are turned into scene coordinates through the camera.
 */
public class Engine {
	private static final long UPDATE_INTERVAL_MILLIS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;

	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastUpdateMillis;
	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastUpdateMillis) / 1000f;
			Engine.this.mLastUpdateMillis = now;
			// Posted first, so an update may stop (or stop and restart) the engine.
			Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
			Engine.this.onUpdate(secondsElapsed);
		}
	};

	private int mSurfaceWidth;
	private int mSurfaceHeight;

	private SensorEventListener mAccelerationSensorListener;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	// Update loop

	public boolean isRunning() {
		return this.mRunning;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastUpdateMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	/**
	 * Runs pRunnable at the start of the next update.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * One update: the queued Runnables (those queued meanwhile wait for the next update), the
	 * scene, then the camera's HUD.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mUpdateThreadRunnables.isEmpty()) {
			final Runnable[] runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
			for (final Runnable runnable : runnables) {
				runnable.run();
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = this.mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	// Touch

	/**
	 * The size in pixels of the view that shows the camera.
	 */
	public void setSurfaceSize(final int pSurfaceWidth, final int pSurfaceHeight) {
		this.mSurfaceWidth = pSurfaceWidth;
		this.mSurfaceHeight = pSurfaceHeight;
	}

	public int getSurfaceWidth() {
		return this.mSurfaceWidth;
	}

	public int getSurfaceHeight() {
		return this.mSurfaceHeight;
	}

	/**
	 * Turns a touch at surface pixels into scene coordinates and hands it to the camera's HUD,
	 * then, if the HUD did not consume it, to the scene.
	 *
	 * @return true when the touch was consumed.
	 */
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final float x = this.mCamera.getXMin() + pMotionEvent.getX() * this.mCamera.getWidth() / this.mSurfaceWidth;
		final float y = this.mCamera.getYMin() + pMotionEvent.getY() * this.mCamera.getHeight() / this.mSurfaceHeight;
		final TouchEvent touchEvent = new TouchEvent(x, y, pMotionEvent.getActionMasked());
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(touchEvent);
	}

	// Acceleration

	/**
	 * Hands the accelerometer's readings to pAccelerationListener until disabled.
	 *
	 * @return false when there is no accelerometer.
	 */
	public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		this.mAccelerationSensorListener = new SensorEventListener() {
			private float[] mValues = new float[3];

			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				this.mValues = pEvent.values.clone();
				pAccelerationListener.onAccelerationChanged(new AccelerationData(this.mValues[0], this.mValues[1], this.mValues[2], pEvent.accuracy));
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				pAccelerationListener.onAccelerationAccuracyChanged(new AccelerationData(this.mValues[0], this.mValues[1], this.mValues[2], pAccuracy));
			}
		};
		return sensorManager.registerListener(this.mAccelerationSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * @return false when the sensor was not enabled.
	 */
	public boolean disableAccelerationSensor(final Context pContext) {
		if (this.mAccelerationSensorListener == null) {
			return false;
		}
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.unregisterListener(this.mAccelerationSensorListener);
		this.mAccelerationSensorListener = null;
		return true;
	}
}
