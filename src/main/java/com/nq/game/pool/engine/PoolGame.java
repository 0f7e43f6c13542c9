/*
 * Runs the pool game on top of the shared Game base. loadScene builds three z-ordered layers, a
 * zero-gravity fixed-step physics world and the per-frame updaters, then loadBoard lays out six
 * holes and six rails, each rail with a physics body. Most play state lives in the static
 * GameContext, which this class and the updaters all read and write: the targeting flag, active
 * ball, target point, fire power and shot counters. A turn starts in startTargeting, the aim is
 * moved by touch or rotation, and fireButtonUp sends the active ball and stops targeting. Sprites
 * are torn down by unregistering their physics connector and destroying the body before detaching
 * them. calcFinalScore turns the shot count and average power into the summary shown at level end.
 */
package com.nq.game.pool.engine;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.nq.TaskCallBack;
import com.nq.VersionChecker;
import com.nq.game.common.Game;
import com.nq.game.common.graphic.GraphicInfo;
import com.nq.game.common.graphic.MenuItemTextureSource;
import com.nq.game.common.graphic.UiGraphicFactory;
import com.nq.game.common.level.LevelManager;
import com.nq.game.common.ui.MenuItemInfo;
import com.nq.game.common.ui.UiManager;
import com.nq.game.highScore.global.IGlobalHighScore;
import com.nq.game.highScore.global.dummy.DummyGlobalScoreManager;
import com.nq.game.pool.GameParams;
import com.nq.game.pool.GameSummary;
import com.nq.game.pool.achievements.PoolAchievementChecker;
import com.nq.game.pool.data.BoardInfo;
import com.nq.game.pool.graphic.GraphicFactory;
import com.nq.game.pool.graphic.PoolGraphicInfo;
import com.nq.game.pool.level.PoolLevelManager;
import com.nq.game.pool.physics.GamePhysicsFactory;
import com.nq.game.pool.sprites.ActiveBallSprite;
import com.nq.game.pool.sprites.BallSprite;
import com.nq.game.pool.sprites.BaseBallSprite;
import com.nq.game.pool.sprites.BoardSprite;
import com.nq.game.pool.sprites.CueSprite;
import com.nq.game.pool.sprites.HoleSprite;
import com.nq.game.pool.sprites.TargetLine;
import com.nq.game.pool.ui.PoolUiManager;
import com.nq.game.pool.ui.SceneTouchListener;
import com.nq.game.pool.ui.UiFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.progress.IProgressListener;

public class PoolGame extends Game {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = "PoolEngine";

	// ===========================================================
	// Fields
	// ===========================================================

	private final PoolAchievementChecker achievementChecker = new PoolAchievementChecker();
	public BoardInfo boardInfo = new BoardInfo();
	/**
	 * The same object as the base class's graphic info, narrowed once in the constructor; the cast
	 * holds as long as that object comes from createGraphicInfo, which returns a PoolGraphicInfo.
	 */
	public final PoolGraphicInfo graphicInfo;

	/**
	 * Where addActiveBall places a new cue ball before its random jitter; beforeLevelLoad restores
	 * the default 212,265 before the base load runs, so a custom start must be set after that
	 * point.
	 */
	private float activeBallStartPosX;
	private float activeBallStartPosY;

	/**
	 * bottomLayer holds the table, holes and rails at z 0, and ballsLayer holds every ball at z 1
	 * and is the layer removeBalls scans.
	 */
	private Entity bottomLayer;
	private Entity ballsLayer;

	public ITextureRegion episodeObstaclesTextureRegion;

	public ITextureRegion episodeTriangleTextureRegion;

	public ITiledTextureRegion episodeMenuItemTextureRegion;
	


	// ===========================================================
	// Constructors
	// ===========================================================

	public PoolGame(Activity context) {
		super(context);
		// Automatic score submission is switched off; submitScore sends the score explicitly
		// behind a wait popup.
		setAutoSubmitScore(false);

		graphicInfo = (PoolGraphicInfo) super.graphicInfo;

		Log.d(TAG, "levelUnlocked:" + settings.getInt("levelUnlocked", 1));
		Log.d(TAG, "levelUnlockedE1:" + settings.getInt("levelUnlockedE1", 1));
		// The settings migration runs only on the first launch after the app version changed.
		if (VersionChecker.isVersionChanged()) {
			Log.d(TAG, "isVersionChanged");
			// Upgrades from version 10 or earlier copy the old levelUnlocked count into
			// levelUnlockedE1, defaulting to 1 when it is unset, so episode one keeps the player's
			// progress.
			if (VersionChecker.getLastVersion() <= 10) {
				Log.d(TAG, "getLastVersion() <= 10");
				int levelUnlocked = settings.getInt("levelUnlocked", 1);
				settings.putInt("levelUnlockedE1", levelUnlocked);
			}
			
			if (VersionChecker.getLastVersion() <= 14) {
				Log.d(TAG, "getLastVersion() <= 14");
			}

		}
	}

	@Override
	public void loadResourses(IProgressListener pProgressListener) {
		// Base resources load first, then the custom atlas for the episode menu.
		super.loadResourses(pProgressListener);
		loadCustomResources();
	}

	private void loadCustomResources() {
		// One 512x1024 atlas holds the episode menu tiles and both episode images; three 254-pixel
		// rows of tiles take 762 of the 1024 rows.
		BuildableBitmapTextureAtlas customUiTexture = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 512,
				1024, TextureOptions.DEFAULT);

		MenuItemInfo menuItemInfo = new MenuItemInfo();
		menuItemInfo.color = Color.RED;
		menuItemInfo.hasDisabled2 = false;
		// One column and three rows of 254x254 frames, built from the red settings above.
		episodeMenuItemTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromSource(
				customUiTexture,
				new MenuItemTextureSource(menuItemInfo, 254, 254), 1, 3);

		episodeTriangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(customUiTexture,
				context.getAssets(), "episode_triangle.png");

		episodeObstaclesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(customUiTexture,
				context.getAssets(), "episode_obstacles.png");

		// Called last, once every region for customUiTexture has been created from it.
		UiGraphicFactory.buildTexture(customUiTexture);
	}

	public void setActiveBallStartPos(float pActiveBallStartPosX, float pActiveBallStartPosY) {
		this.activeBallStartPosX = pActiveBallStartPosX;
		this.activeBallStartPosY = pActiveBallStartPosY;

	}

	private void setDefaultActiveBallStartPos() {
		setActiveBallStartPos(212, 265);
	}

	@Override
	protected UiManager createUiManager() {
		return new PoolUiManager(this);
	}

	@Override
	protected LevelManager<?> createLevelManager() {
		return new PoolLevelManager(this);
	}

	@Override
	protected GraphicInfo createGraphicInfo() {
		return new PoolGraphicInfo();
	}

	@Override
	protected IGlobalHighScore createGlobalScoreManager() {
		return new DummyGlobalScoreManager();
	}

	@Override
	public void beforeLevelLoad() {
		// GameContext and the start position are reset before the base level load, so anything
		// that load sets in them is not wiped afterwards.
		setDefaultActiveBallStartPos();
		GameContext.reset();
		super.beforeLevelLoad();
	}

	@Override
	public void onLevelStart() {
		// log every physics body of the level
		Body body;
		for (Iterator<Body> iterator = GameContext.getPhysicsWorld().getBodies(); iterator.hasNext();) {
			body = iterator.next();
			Log.v(TAG, "body:" + body);
			Log.v(TAG, "body.userdata:" + body.getUserData());
		}

		super.onLevelStart();
		// Achievement tracking restarts for each level after the base start logic.
		achievementChecker.onNewGame();

	}

	public void fireButtonDown() {
		// This only sets the shared flag; the shot itself happens on release in fireButtonUp.
		GameContext.setPowerButtonDown(true);

	}

	public void fireButtonUp() {
		// The flag is cleared first, and fire then reads whatever fire power GameContext holds at
		// release.
		GameContext.setPowerButtonDown(false);
		fire();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Scene loadScene() {
		Log.d(TAG, "loadScene");
		Scene scene = super.loadScene();
		// Touch areas are checked front to back, so the topmost entity gets a touch first.
		scene.setOnAreaTouchTraversalFrontToBack();

		bottomLayer = new Entity();
		bottomLayer.setZIndex(0);
		// The attach order matches the z indices, so the table draws under the balls and the balls
		// under the aim line and cue.
		scene.attachChild(bottomLayer);

		ballsLayer = new Entity();
		ballsLayer.setZIndex(1);
		scene.attachChild(ballsLayer);

		// TopLayer Start
		Entity topLayer = new Entity();
		topLayer.setZIndex(2);
		scene.attachChild(topLayer);

		// Binding keeps down and move events going to the touch area that got the first down
		// event, even when the finger slides off it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		scene.setTouchAreaBindingOnActionMoveEnabled(true);
		scene.setOnSceneTouchListener(new SceneTouchListener(this));

		// The world steps 80 times a second with zero gravity and with sleeping turned off, so
		// balls move only from impulses and contacts; it must be in GameContext before loadBoard
		// reads it.
		final FixedStepPhysicsWorld physicsWorld = new FixedStepPhysicsWorld(80, new Vector2(0, 0), false);

		GameContext.setPhysicsWorld(physicsWorld);

		physicsWorld.setContactListener(new PoolContactListener(this));
		// Handlers run in registration order each frame: the physics step first, then fire power,
		// targeting and rotation.
		scene.registerUpdateHandler(physicsWorld);
		scene.registerUpdateHandler(new FirePowerUpdater());
		scene.registerUpdateHandler(new TargetingUpdater(this));
		scene.registerUpdateHandler(new RotateUpdater());

		TargetLine targetLine = new TargetLine(engine.getVertexBufferObjectManager());
		// The target line and cue are shared through GameContext so updaters and stopTargeting can
		// show and hide them.
		GameContext.setTargetLine(targetLine);
		topLayer.attachChild(targetLine);

		CueSprite cueSprite = new CueSprite(this, engine.getVertexBufferObjectManager());
		GameContext.setCueSprite(cueSprite);
		topLayer.attachChild(cueSprite);

		scene.setBackground(GraphicFactory.createBackground());

		// Needs bottomLayer and the physics world set up above.
		loadBoard();
		return scene;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void showControls() {
		uiManager.hud.showControls();
	}

	private void hideControls() {
		uiManager.hud.hideControls();
	}

	/**
	 * Static so RotateUpdater can call it; ignored unless targeting, so nothing moves the aim
	 * between a shot and the next startTargeting.
	 */
	public static void updateTargetPoint(Vector2 pTargetPoint) {
		if (GameContext.isTargeting()) {
			GameContext.setTargetPoint(pTargetPoint);
		}
	}

	public void addActiveBall() {
		Log.d(TAG, "addActiveBall Start");
		// Each axis gets a small random offset from getNextRandomPlusMinus(3), so the ball does
		// not start on exactly the same spot every time.
		float x = (float) (activeBallStartPosX + GameContext.getNextRandomPlusMinus(3));
		float y = (float) (activeBallStartPosY + GameContext.getNextRandomPlusMinus(3));

		ActiveBallSprite ball = new ActiveBallSprite(this, graphicInfo, x, y, engine.getVertexBufferObjectManager());
		addBall(ball);
		// The ball is stored before startTargeting, so it sees an active ball and adds no second
		// one; the first aim points at the middle of the right edge, for example 800,200 on an
		// 800x400 board.
		GameContext.setActiveBall(ball);
		startTargeting();
		updateTargetPoint(GameContext.getBoardWidth(), GameContext.getBoardHeight() / 2);
		Log.d(TAG, "addActiveBall End");
	}

	public void addBall(float pX, float pY) {
		// Points outside the board rectangle are dropped silently, with the edges counted as
		// inside; x of -1, or y above the board height, adds nothing.
		if (!(pX >= 0 && pY >= 0 && pY <= GameContext.getBoardHeight() && pX <= GameContext.getBoardWidth())) {
			return;
		}
		BallSprite ball = new BallSprite(this, graphicInfo, pX, pY, engine.getVertexBufferObjectManager());
		addBall(ball);
	}

	private void addBall(BaseBallSprite ball) {
		Log.d(TAG, "addBall");
		addSprite(ball);
	}

	public void addSprite(Sprite sprite) {
		// Every ball is attached to the balls layer, which removeBalls and clearLevel later scan.
		getBallsLayer().attachChild(sprite);

	}

	private static GameSummary calcFinalScore() {
		Log.d("game", "poolEngine.calcFinalScore");
		float averagePower = 0;
		float shootsScore = 0f;
		float minPowerBonus = 0f;
		// maxScore is 1000 for each regular ball the level started with.
		long maxScore = GameContext.getRegularBallsStarted() * 1000;
		float totalScore;
		// Fewer shots score more, and the bonus rewards soft shots: 5 balls give maxScore 5000,
		// and 4 shots at average power 0.5 give shootsScore 1250; one more shot would give 1000,
		// so the bonus is 0.5 times 250, which is 125, for a total of 1375.
		if (GameContext.getShootsCount() > 0) {
			averagePower = GameContext.getShootsPowerSum() / GameContext.getShootsCount();
			shootsScore = (maxScore / GameContext.getShootsCount());

			minPowerBonus = (1 - averagePower) * (shootsScore - (maxScore / (GameContext.getShootsCount() + 1)));

			totalScore = shootsScore + minPowerBonus;
		}
		else {
			// With no shots at all the total is twice maxScore, for example 10000 for 5 balls.
			totalScore = 2L * maxScore;
		}

		GameSummary gs = new GameSummary();
		gs.setAveragePower(averagePower);
		gs.setMinPowerBonus(minPowerBonus);
		gs.setShootsScore(shootsScore);
		// The cast drops any fractional part of the total.
		gs.setTotalScore((int) totalScore);
		gs.setShootsCount(GameContext.getShootsCount());
		return gs;

	}

	public void displayFinalScore() {
		Log.d("game", "poolEngine.displayFinalScore");
		GameSummary summary = calcFinalScore();

		// Achievements see the total before the summary is shown, and the summary is told whether
		// global scores are enabled.
		achievementChecker.onScoreGained(summary.getTotalScore());
		UiFactory.displayGameSummary(this, summary, globalScore.isEnabled());
	}

	private void fire() {
		// Does nothing unless targeting, so a release with no aimed ball fires nothing and counts
		// no shot.
		if (GameContext.isTargeting()) {

			achievementChecker.onShoot();

			Shape activeBall = GameContext.getActiveBall();
			Body bd = GameContext.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape(activeBall);

			Vector2 center = bd.getPosition().add(bd.getMassData().center);
			// The direction is the unit vector from the ball's on-screen centre to the target
			// point; it is scaled by maxFirePower times the fire power, so a fire power of 0.5
			// gives half the largest impulse.
			Vector2 delta = GameContext.getTargetPoint().sub(new Vector2(activeBall.getX()
					+ activeBall.getRotationCenterX(), activeBall.getY() + activeBall.getRotationCenterY())).nor();
			delta = delta.scl(GameParams.maxFirePower * GameContext.getFirePower());
			bd.applyLinearImpulse(delta, center, true);

			// The shot count and the power sum feed the average power that calcFinalScore uses.
			GameContext.setShootsCount(GameContext.getShootsCount() + 1);
			GameContext.setShootsPowerSum(GameContext.getShootsPowerSum() + GameContext.getFirePower());

			// Hides the cue, the line and the controls until the next startTargeting.
			stopTargeting();
		}
	}

	public void loadBoard() {
		Log.d("game", "poolEngine.loadBoard");
		BoardSprite board = new BoardSprite(engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(board);

		Sprite hole;
		// Four holes sit on the corners, and two sit at mid-width just outside the top and bottom
		// edges by middleHoleOut.
		hole = new HoleSprite(this, 0, 0, engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(hole);
		hole = new HoleSprite(this, GameContext.getBoardWidth(), 0, engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(hole);

		hole = new HoleSprite(this, 0, GameContext.getBoardHeight(), engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(hole);
		hole = new HoleSprite(this, GameContext.getBoardWidth(), GameContext.getBoardHeight(),
				engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(hole);

		hole = new HoleSprite(this, GameContext.getBoardWidth() / 2, -boardInfo.middleHoleOut,
				engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(hole);
		hole = new HoleSprite(this, GameContext.getBoardWidth() / 2, GameContext.getBoardHeight()
				+ boardInfo.middleHoleOut, engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(hole);

		Body body;

		// Each long side has two rails split around its middle hole, and each short side has one;
		// every rail starts half a hole width from a corner.
		Sprite top1 = new Sprite(boardInfo.holeWidth / 2, 0, graphicInfo.getHorizontalBorderTextureRegion(),
				engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(top1);
		Sprite top2 = new Sprite(GameContext.getBoardWidth() / 2 + boardInfo.holeWidth / 2 - boardInfo.middleHoleBorderAdd,
				0, graphicInfo.getHorizontalBorderTextureRegion(), engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(top2);
		Sprite bottom1 = new Sprite(boardInfo.holeWidth / 2, GameContext.getBoardHeight() - boardInfo.borderWidth,
				graphicInfo.getHorizontalBorderTextureRegion(), engine.getVertexBufferObjectManager());
		// Bottom and right rails reuse the top and left textures turned 180 degrees.
		bottom1.setRotation(180);
		bottomLayer.attachChild(bottom1);
		Sprite bottom2 = new Sprite(GameContext.getBoardWidth() / 2 + boardInfo.holeWidth / 2 - boardInfo.middleHoleBorderAdd,
				GameContext.getBoardHeight() - boardInfo.borderWidth,
				graphicInfo.getHorizontalBorderTextureRegion(), engine.getVertexBufferObjectManager());
		bottom2.setRotation(180);
		bottomLayer.attachChild(bottom2);

		Sprite left = new Sprite(0, boardInfo.holeWidth / 2, graphicInfo.getVerticalBorderTextureRegion(),
				engine.getVertexBufferObjectManager());
		bottomLayer.attachChild(left);
		Sprite right = new Sprite(GameContext.getBoardWidth() - boardInfo.borderWidth, boardInfo.holeWidth / 2,
				graphicInfo.getVerticalBorderTextureRegion(), engine.getVertexBufferObjectManager());
		right.setRotation(180);
		bottomLayer.attachChild(right);

		// Each body keeps its rail sprite as user data; both connector flags are false, so the
		// body never moves the sprite, but the connector still lets removeEntity find and destroy
		// the body from its sprite.
		body = GamePhysicsFactory.createBottomBorderBody(boardInfo, GameContext.getPhysicsWorld(), bottom1);
		body.setUserData(bottom1);
		GameContext.getPhysicsWorld()
				.registerPhysicsConnector(new PhysicsConnector(bottom1, body, false, false));
		body = GamePhysicsFactory.createBottomBorderBody(boardInfo, GameContext.getPhysicsWorld(), bottom2);
		body.setUserData(bottom2);
		GameContext.getPhysicsWorld()
				.registerPhysicsConnector(new PhysicsConnector(bottom2, body, false, false));

		body = GamePhysicsFactory.createTopBorderBody(boardInfo, GameContext.getPhysicsWorld(), top1);
		body.setUserData(top1);
		GameContext.getPhysicsWorld()
				.registerPhysicsConnector(new PhysicsConnector(top1, body, false, false));
		body = GamePhysicsFactory.createTopBorderBody(boardInfo, GameContext.getPhysicsWorld(), top2);
		body.setUserData(top2);
		GameContext.getPhysicsWorld()
				.registerPhysicsConnector(new PhysicsConnector(top2, body, false, false));

		body = GamePhysicsFactory.createLeftBorderBody(boardInfo, GameContext.getPhysicsWorld(), left);
		body.setUserData(left);
		GameContext.getPhysicsWorld()
				.registerPhysicsConnector(new PhysicsConnector(left, body, false, false));
		body = GamePhysicsFactory.createRightBorderBody(boardInfo, GameContext.getPhysicsWorld(), right);
		body.setUserData(right);
		GameContext.getPhysicsWorld()
				.registerPhysicsConnector(new PhysicsConnector(right, body, false, false));

	}

	private void removeBalls() {
		Log.d(TAG, "removeBalls Start");
		// Balls are collected first and removed in a second pass, because detaching while indexing
		// the layer would shift the children and skip some of them.
		List<BaseBallSprite> ballsToBeRemoved = new ArrayList<BaseBallSprite>();
		for (int i = 0; i < getBallsLayer().getChildCount(); i++) {
			IEntity e = getBallsLayer().getChildByIndex(i);
			if (e instanceof BaseBallSprite) {
				ballsToBeRemoved.add((BaseBallSprite) e);
			}
		}

		for (BaseBallSprite ball : ballsToBeRemoved) {
			removeBall(ball);
		}

		Log.d(TAG, "removeBalls End");
	}

	private void removeBall(BaseBallSprite ball) {

		// The active ball also loses its touch area and ends targeting before its body and sprite
		// go.
		if (ball == GameContext.getActiveBall()) {
			engine.getScene().unregisterTouchArea(ball);
			GameContext.setActiveBall(null);
			stopTargeting();
		}
		removeSprite(ball, getBallsLayer());

	}

	private static void removeSprite(Sprite sprite, Entity pLayer) {
		if (sprite != null) {
			PhysicsConnector pc = GameContext.getPhysicsWorld().getPhysicsConnectorManager()
					.findPhysicsConnectorByShape(sprite);
			if (pc != null) {

				// The connector is unregistered before the body is destroyed, so the world stops
				// syncing the sprite to that body first; with a null layer the body goes but the
				// sprite stays attached.
				GameContext.getPhysicsWorld().unregisterPhysicsConnector(pc);
				Body body = pc.getBody();
				if (body != null) {
					GameContext.getPhysicsWorld().destroyBody(pc.getBody());
				}
			}

			if (pLayer != null) {
				pLayer.detachChild(sprite);
			}
		}
	}

	public void removeEntity(IEntity sprite) {
		Log.v(TAG, "removing:" + sprite);
		if (sprite != null) {

			// Unlike removeSprite, this detaches the entity from whatever parent it has; entities
			// that are not shapes are only detached.
			if (sprite instanceof IShape) {
				PhysicsConnector pc = GameContext.getPhysicsWorld().getPhysicsConnectorManager()
						.findPhysicsConnectorByShape((IShape) sprite);
				Log.v(TAG, "PhysicsConnector:" + pc);
				if (pc != null) {
					GameContext.getPhysicsWorld().unregisterPhysicsConnector(pc);
					Body body = pc.getBody();

					Log.v(TAG, "body:" + body);
					if (body != null) {
						GameContext.getPhysicsWorld().destroyBody(body);
					}
				}
			}

			sprite.detachSelf();

		}

	}

	@Override
	public void clearLevel() {

		// The table layer goes first; balls then go through removeBall so an active ball also
		// resets targeting, and clearLayer removes anything else left on the balls layer.
		clearLayer(bottomLayer);
		removeBalls();
		clearLayer(ballsLayer);

	}

	private void clearLayer(Entity pLayer) {
		// Children are copied first, for the same reason as in removeBalls.
		List<IEntity> toremove = new ArrayList<IEntity>(pLayer.getChildCount());
		for (int i = 0; i < pLayer.getChildCount(); i++) {
			toremove.add(pLayer.getChildByIndex(i));
		}
		for (IEntity entity : toremove) {
			removeEntity(entity);
		}
	}

	public void submitScore(GameSummary gameSummary) {
		Log.d(TAG, "submitScore");
		DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				Log.d(TAG, "submitScore.onCancel");
				globalScore.cancelSubmitting();
			}
		};
		// The wait popup stays open until the callback reports back, and both success and failure
		// just close it; cancelling the popup cancels the submission.
		UiFactory.displayWaitPopup(context, listener);
		globalScore.submitScore(
				gameSummary.getTotalScore(), "", 
				levelManager.getCurrentLevelName(),
				new TaskCallBack() {

					public void onSuccess() {
						UiFactory.closeWaitPopup();
					}

					public void onFailure(String exceptionMessage) {
						UiFactory.closeWaitPopup();
					}
				}, true);

	}

	void ballInHole(BaseBallSprite ball) {
		boolean active = false;
		// ActiveBall in hole
		if (ball == GameContext.getActiveBall()) {
			active = true;
		}
		removeBall(ball);
		// A pocketed cue ball only records an achievement; a regular ball also triggers a win
		// check.
		if (active) {
			GameContext.setActiveBall(null);
			achievementChecker.onActiveBallInHole();

		}
		else {
			achievementChecker.onRegularBallInHole();
			// check right away whether any regular balls remain
			new NoRegularBallsWinChecker(this).ManualCheck();
		}

	}

	Entity getBallsLayer() {
		return ballsLayer;
	}

	void startTargeting() {

		// A hidden cue clears the targeting flag, so the setup below runs and shows the cue again.
		if (!GameContext.getCueSprite().isVisible()) {
			GameContext.setTargeting(false);
		}

		if (!GameContext.isTargeting()) {
			// addActiveBall calls back into startTargeting, and that nested call already shows the
			// cue and controls; the lines below repeat the same setup without harm.
			if (GameContext.getActiveBall() == null) {
				Log.d(TAG, "startTargeting ActiveBall() == null)");
				addActiveBall();
			}
			GameContext.setFirePower(0);
			GameContext.setTargeting(true);
			GameContext.getTargetLine().setVisible(true);
			GameContext.getCueSprite().setVisible(true);
			showControls();
		}
	}

	void stopTargeting() {
		if (GameContext.isTargeting()) {
			GameContext.getTargetLine().setVisible(false);
			// The line is also moved to -1 coordinates as well as being hidden.
			GameContext.getTargetLine().setPosition(-1, -1, -1, -1);
			GameContext.getCueSprite().setVisible(false);
			GameContext.setTargeting(false);
			hideControls();
		}
	}

	private void updateTargetPoint(float pX, float pY) {
		updateTargetPoint(new Vector2(pX, pY));
	}

	public void startRotateClockwise() {
		// The sign gives the direction; RotateUpdater speeds this increment up each frame while it
		// is not zero.
		GameContext.setRotationIncrement(GameParams.rotateStartSpeed);
	}

	public void startRotateAntiClockwise() {
		GameContext.setRotationIncrement(-GameParams.rotateStartSpeed);
	}

	public void stopRotate() {
		// Zero stops RotateUpdater from turning the aim.
		GameContext.setRotationIncrement(0f);

	}

}
