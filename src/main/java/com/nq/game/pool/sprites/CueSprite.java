/*
 * Draws the cue behind the active ball, aimed at the target point and pulled back as fire power
 * grows. It starts hidden and off-screen, and while visible each frame update recomputes its
 * position and angle.
 */
package com.nq.game.pool.sprites;

import com.badlogic.gdx.math.Vector2;
import com.nq.game.pool.GameParams;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class CueSprite extends Sprite{
	
	private final PoolGame game;

	public CueSprite(PoolGame pPoolGame, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(-1000, -1000, pPoolGame.graphicInfo.getCueTextureRegion(), pVertexBufferObjectManager);
		this.game = pPoolGame;
		this.setVisible(false);
		// Rotating about the left-middle point keeps that end of the texture fixed at the point
		// placed behind the ball.
		this.setRotationCenter(0, getHeight()/2);
	}
	
	
	
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(this.isVisible() && GameContext.getActiveBall() != null){
			Vector2 ballCenter = new Vector2(
					GameContext.getActiveBall().getX() + GameContext.getActiveBall().getRotationCenterX(), 
					GameContext.getActiveBall().getY() + GameContext.getActiveBall().getRotationCenterY());
			Vector2 vLine = GameContext.getTargetPoint().sub(ballCenter);
			// Negating flips the direction away from the target. The length is half a ball width
			// plus maxCueMove times fire power, e.g. 10 + 50×0.4 = 30 if those were the values.
			vLine = vLine.nor().scl(-(
					game.boardInfo.ballWidth * 0.5f
					+ GameParams.maxCueMove * GameContext.getFirePower()));
			// atan only covers -90 to 90 degrees, so 180 is added when x is negative, e.g. (-3, 0)
			// gives 0 + 180 = 180.
			float angle = MathUtils.radToDeg((float)Math.atan(vLine.y / vLine.x));
			if(vLine.x < 0) angle = angle + 180;
			vLine = vLine.add(ballCenter);
			// Moving up by half the height centres the texture vertically on the computed point.
			setPosition(vLine.x, vLine.y - getHeight()/2);
			setRotation(angle);
		}
		
	}

}
