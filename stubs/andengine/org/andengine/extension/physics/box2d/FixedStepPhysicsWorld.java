// Stand-in for the AndEngine Box2D extension: it renders nothing; libGDX's Box2D does the physics.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Steps the world in fixed time steps, however long the updates are.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	/** After a long pause the world catches up by at most this many steps. */
	private static final int STEPS_PER_UPDATE_MAX = 4;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsedAccumulator = Math.min(mSecondsElapsedAccumulator + pSecondsElapsed,
				STEPS_PER_UPDATE_MAX * mTimeStep);
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		getPhysicsConnectorManager().onUpdate();
	}
}
