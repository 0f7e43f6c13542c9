// Stand-in for the AndEngine Box2D extension: it renders nothing; libGDX's Box2D does the physics.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A Box2D world that steps on every update and then moves the connected shapes to their bodies.
 */
public class PhysicsWorld implements IUpdateHandler {
	protected static final int VELOCITY_ITERATIONS = 8;
	protected static final int POSITION_ITERATIONS = 8;

	static {
		Box2D.init();
	}

	protected final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		mPhysicsConnectorManager.onUpdate();
	}

	@Override
	public void reset() {
	}

	public Body createBody(BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	/**
	 * Must not be called while the world steps, e.g. from a contact listener.
	 */
	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	/**
	 * @return an iterator over a snapshot of the bodies.
	 */
	public Iterator<Body> getBodies() {
		Array<Body> bodies = new Array<Body>(mWorld.getBodyCount());
		mWorld.getBodies(bodies);
		return new Array.ArrayIterator<Body>(bodies);
	}

	public void setContactListener(ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}
}
