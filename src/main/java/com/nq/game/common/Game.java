/*
 * Base for an AndEngine game that ties together UI, graphics, levels, scoring, rating prompts and
 * settings. The constructor builds these through subclass factories, reads the sound setting and
 * counts an app launch. onLoadResourses then loads graphics and UI, starts or requests the global
 * score service, and only then creates the level manager. Win and lose reports are posted to the
 * engine's update thread, where the state becomes Win, Lose or Stopped and the level timer stops.
 * There the score is also submitted at most once per level, while each scene update flushes queued
 * sprite removals.
 */
package com.nq.game.common;

import android.app.Activity;

import com.nq.Settings;
import com.nq.VersionChecker;
import com.nq.game.common.graphic.GraphicInfo;
import com.nq.game.common.level.LevelManager;
import com.nq.game.common.sprite.IGameSprite;
import com.nq.game.common.ui.UiManager;
import com.nq.game.common.ui.menu.custom.ConfirmExitMenu;
import com.nq.game.common.utils.StopWatch;
import com.nq.game.highScore.global.IGlobalHighScore;
import com.nq.game.highScore.global.dummy.DummyGlobalScoreManager;
import com.nq.game.rate.AppRate;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.util.progress.IProgressListener;

public abstract class Game implements WinLoseCallback, IAccelerationListener {

	private static final String TAG = "Game";

	private static final String soundOnConfig = "soundOn";

	public static boolean godMode = false;

	public static boolean screenShootMode = false;

	public final Activity context;

	/**
	 * Not assigned in this class; it must be set before loadResourses hands it to the UI manager
	 * and before any win, lose or game-end report.
	 */
	public Engine engine;

	public final UiManager uiManager;

	public final GraphicInfo graphicInfo;

	public final IGlobalHighScore globalScore;

	public final AppRate rateApp;

	public GameState state = GameState.None;

	public LevelManager<?> levelManager;

	protected boolean needAccelerationInput = false;

	public final FPSCounter fpsCounter = new FPSLogger();

	private final List<IGameSprite> removeList = new ArrayList<IGameSprite>(100);

	private final StopWatch levelTimer = new StopWatch();

	public final Settings settings;

	/**
	 * Seconds to wait after a loss before showing the game-over menu; 0 shows it at once.
	 */
	protected float gameOverMenuDelay = 0;

	/**
	 * Set once doGameEnd submits and cleared by beforeLevelLoad, so one level submits at most
	 * once.
	 */
	private boolean scoreSubmitted = false;

	private boolean autoSubmitScore = true;

	/**
	 * The create methods run here, before the subclass's own field initialisers and before
	 * settings is assigned, so overrides must not rely on either.
	 */
	public Game(Activity pContext) {
		context = pContext;
		uiManager = createUiManager();
		graphicInfo = createGraphicInfo();
		globalScore = createGlobalScoreManager();
		settings = new Settings(context);
		VersionChecker.init(context);
		soundOn = settings.getBoolean(soundOnConfig, true);
		rateApp = createRateApk(context);
		rateApp.appLaunched();
	}

	protected AppRate createRateApk(Activity pContext) {
		// Only the like threshold is non-zero; doWin adds one like per won level.
		return new AppRate(pContext).setMinDaysUntilPrompt(0).setMinLaunchesUntilPrompt(0).setMinLikesUntilPrompt(4);
	}

	protected IGlobalHighScore createGlobalScoreManager() {
		return new DummyGlobalScoreManager();
	}

	public final void onLoadResourses(IProgressListener pProgressListener) {
		loadResourses(pProgressListener);
		initSocialExtenssion();
		// doWin, doGameEnd and submitScore dereference levelManager, so no win, lose or game end
		// may be reported before this line runs.
		levelManager = createLevelManager();
	}

	public void initSocialExtenssion() {
		// A disabled service is only asked to enable; init is not called in that case.
		if (globalScore.isEnabled()) {
			globalScore.init();
		} else {
			globalScore.requestEnable();
		}
	}

	protected void loadResourses(IProgressListener pProgressListener) {
		graphicInfo.load(this, pProgressListener);
		uiManager.loadDefaultUi(engine, context, pProgressListener);
	}

	public final Scene onLoadScene() {
		return loadScene();
	}

	protected Scene loadScene() {
		// Stays Loading until onLevelStart sets Playing.
		state = GameState.Loading;
		Scene scene = new Scene() {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Runs after the scene's own update, so sprites queued during this frame are
				// removed at its end.
				onSceneUpdate(pSecondsElapsed);
			}
		};
		scene.registerUpdateHandler(fpsCounter);
		return scene;
	}

	@Override
	public final void onWin() {
		// handle the level end on the engine's update thread
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				doWin();
			}
		});
	}

	protected void doWin() {
		state = GameState.Win;
		// After this, doGameEnd sees state Win and submits the score.
		levelManager.unlockNextLevel();
		levelManager.setCurrentLevelCompleted();
		doGameEnd();
		rateApp.addLike();
		rateApp.showIfNeeded();
		uiManager.showLevelCompletedMenu();
	}

	@Override
	public final void onLose() {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				doLose();
			}
		});
	}

	protected void doLose() {
		state = GameState.Lose;
		doGameEnd();
		// For a delay of 1.5, a timer on the current scene shows the menu 1.5 seconds after the
		// loss.
		if (gameOverMenuDelay == 0) {
			uiManager.showGameOverMenu();
		} else {
			engine.getScene().registerUpdateHandler(new TimerHandler(gameOverMenuDelay, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					uiManager.showGameOverMenu();
				}
			}));
		}
	}

	public final void onGameEnd() {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				doGameEnd();
			}
		});
	}

	public void doGameEnd() {
		// Win and Lose are kept so the check below can tell a won level; any other state becomes
		// Stopped.
		if (state != GameState.Win && state != GameState.Lose) {
			state = GameState.Stopped;
		}
		if (needAccelerationInput) {
			engine.disableAccelerationSensor(context);
		}
		levelTimer.stop();
		levelManager.getCurrentLevel().stop();
		if (autoSubmitScore && !scoreSubmitted) {
			// A win always submits. A loss submits only when the level cannot be won, such as a
			// level that simply runs until the player loses. A lost winnable level submits
			// nothing.
			if (state == GameState.Win || levelManager.getCurrentLevel().canWin() == false) {
				submitScore();
				scoreSubmitted = true;
			}
		}
	}

	private void submitScore() {
		if (globalScore.isEnabled()) {
			globalScore.submitScore(levelManager.getCurrentLevel().getScoreValue(), levelManager.getCurrentLevel()
					.getScoreDisplayText(), levelManager.getCurrentLevelName(), null, false);
		}
	}

	public void beforeLevelLoad() {
		// Lets the coming level submit its score once.
		scoreSubmitted = false;
		clearLevel();
		uiManager.showHud();
	}

	protected void clearLevel() {
		levelTimer.reset();
	}

	public void onLevelStart() {
		if (needAccelerationInput) {
			engine.enableAccelerationSensor(context, this);
		}
		// onPaused and onResumed only switch between Playing and Paused and leave every other
		// state alone.
		state = GameState.Playing;
		levelTimer.start();
	}

	public void onPaused() {
		if (state == GameState.Playing) {
			state = GameState.Paused;
			levelTimer.stop();
		}
	}

	public void onResumed() {
		if (state == GameState.Paused) {
			state = GameState.Playing;
			// Only a Paused game resumes, so a pause after the level ended never restarts the
			// timer.
			levelTimer.resume();
		}
	}

	public long getLevelTime() {
		return levelTimer.getElapsedTime();
	}

	public void addToRemoveQueue(IGameSprite pSprite) {
		// Removal is deferred until the end of the next scene update.
		removeList.add(pSprite);
	}

	protected void onSceneUpdate(float pSecondsElapsed) {
		removeQueued();
	}

	protected void removeQueued() {
		for (IGameSprite sprite : removeList) {
			sprite.removeNow();
		}
		// removeNow must not queue more removals, since adding to the list while iterating makes
		// the ArrayList iterator throw.
		removeList.clear();
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {

	}

	protected abstract UiManager createUiManager();

	protected abstract GraphicInfo createGraphicInfo();

	protected abstract LevelManager<?> createLevelManager();

	/**
	 * Read in the constructor with default true, and written back to settings on every change.
	 */
	private boolean soundOn;

	public final boolean isSoundOn() {
		return soundOn;
	}

	public final void setSoundOn(boolean pOn) {
		soundOn = pOn;
		settings.putBoolean(soundOnConfig, pOn);
	}

	public boolean onBackPressed() {
		// The UI manager may consume back first. Otherwise Playing opens the in-game menu and any
		// other state asks to confirm exit. True is returned in every case.
		boolean processed = uiManager.Cancel();
		if (!processed) {
			if (state == GameState.Playing) {
				uiManager.showInGameMenu();
			} else {
				uiManager.showMenu(new ConfirmExitMenu(this));
			}
		}
		return true;
	}

	public boolean onMenuPressed() {
		uiManager.showInGameMenu();
		return true;
	}

	public boolean isAutoSubmitScore() {
		return autoSubmitScore;
	}

	public void setAutoSubmitScore(boolean autoSubmitScore) {
		this.autoSubmitScore = autoSubmitScore;
	}

}
