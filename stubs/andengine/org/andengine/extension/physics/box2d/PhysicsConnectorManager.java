// Stand-in for the AndEngine Box2D extension: it renders nothing; libGDX's Box2D does the physics.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;

/**
 * The connectors registered on a physics world.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	void onUpdate() {
		for (int i = 0; i < size(); i++) {
			get(i).onUpdate();
		}
	}

	/**
	 * @return the connector of pShape, or null if it has none.
	 */
	public PhysicsConnector findPhysicsConnectorByShape(IShape pShape) {
		for (PhysicsConnector physicsConnector : this) {
			if (physicsConnector.getShape() == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}

	/**
	 * @return the body connected to pShape, or null if it has none.
	 */
	public Body findBodyByShape(IShape pShape) {
		PhysicsConnector physicsConnector = findPhysicsConnectorByShape(pShape);
		return physicsConnector == null ? null : physicsConnector.getBody();
	}
}
