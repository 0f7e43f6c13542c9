package com.nq.game.pool.ui;

import com.badlogic.gdx.math.Vector2;
import com.nq.game.common.Game;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.engine.TargetMode;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;

/**
 * Pool Scene TouchListener
 * 
 *
 */
public class SceneTouchListener implements IOnSceneTouchListener {

	protected Game game;
	private boolean targettingDown = false;

	public SceneTouchListener(Game game) {
		this.game = game;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Outside targeting, false is returned so the touch passes on to other handlers.
		if (GameContext.isTargeting()) {
			// Only consider touches on the board or to the right of the hud controls
			IAreaShape maxRightControl = ((PoolHud) game.uiManager.hud).rotateClockwiseButton;
			// Right edge of the rightmost HUD button plus a 20 px margin. A touch down beside the
			// buttons is then not taken as targeting.
			float maxRightControlPos = (maxRightControl.getX() + maxRightControl.getWidth()) + 20f;
			// A drag starts only on the board (y up to the board height) or right of the controls.
			// A touch down on the buttons never starts one.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && 
					(pSceneTouchEvent.getY() <= GameContext.getBoardHeight() || pSceneTouchEvent.getX() > maxRightControlPos)) {
				
				// Set the mode just once: when the touch down occurs
				GameContext.setTargetMode(calcTargetMode(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()));
				
				// Ensure the controls are hidden
				game.uiManager.hud.hideControls();
				
				targettingDown = true;
				
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
				// Ensure the controls are displayed
				game.uiManager.hud.showControls();
				
				targettingDown = false;
			}
			// However we do update the position of the target everytime it moves
			if (targettingDown) {
				// The target update runs on the engine's update thread, not the touch thread.
				game.engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						PoolGame.updateTargetPoint(calcTargetPoint(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()));
					}
				});
				// The event is consumed only while a drag is active.
				return true;
			}
		}
		return false;
	}

	/**
	 * Calculates the target mode (Target or Cue)
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private TargetMode calcTargetMode(float x, float y) {

		// Calc the angle between the target point and the point clicked
		Vector2 activeBallCenter = new Vector2(GameContext.getActiveBall().getX()
				+ GameContext.getActiveBall().getRotationCenterX(), GameContext.getActiveBall().getY()
				+ GameContext.getActiveBall().getRotationCenterY());

		// Both vectors are unit length, so the dot product is the cosine of the angle between
		// them. acos then gives 0 to 180 degrees.
		Vector2 v1 = GameContext.getTargetPoint().sub(activeBallCenter).nor();

		Vector2 clickPoint = new Vector2(x, y);
		Vector2 v2 = clickPoint.sub(activeBallCenter).nor();

		// At the ball centre the zero vector gives a dot product of 0, hence 90 degrees. If
		// rounding pushes the dot product past 1, acos returns NaN. In both cases the mode is
		// TargetPoint.
		float angle = MathUtils.radToDeg((float) Math.acos(v1.dot(v2)));

		// If the angle is > 90 degs then we are targetting behind the cue
		return Math.abs(angle) > 90 ? TargetMode.Cue : TargetMode.TargetPoint;
	}

	/**
	 * Calculate the target point from the click point
	 * 
	 * @param x
	 * @param y
	 * 
	 * @return
	 */
	private Vector2 calcTargetPoint(float x, float y) {
		Vector2 vector = null;

		switch (GameContext.getTargetMode()) {
		case TargetPoint:
			vector = new Vector2(x, y);
			break;
		case Cue:

			// Target a point on the opposite side of the ball from the point clicked
			Vector2 clickPoint = new Vector2(x, y);
			Vector2 activeBallCenter = new Vector2(GameContext.getActiveBall().getX()
					+ GameContext.getActiveBall().getRotationCenterX(), GameContext.getActiveBall().getY()
					+ GameContext.getActiveBall().getRotationCenterY());

			// Points 500 units from the ball centre on the side opposite the click. Ball (100,100)
			// and click (100,50) give direction (0,-1), which is scaled to (0,500), giving target
			// (100,600).
			Vector2 line = clickPoint.sub(activeBallCenter).nor();
			line.scl(-500);

			vector = activeBallCenter.add(line);
			break;
		}
		return vector;
	}

}
