// Stand-in for the AndEngine Box2D extension: it renders nothing; libGDX's Box2D does the physics.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

/**
 * Makes bodies for shapes: each body sits at the centre of its shape, in metres. The body is not
 * turned with the shape: vertices are given as they lie on the table.
 */
public class PhysicsFactory {
	/**
	 * @param pElasticity the restitution.
	 */
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor,
			short pCategoryBits, short pMaskBits, short pGroupIndex) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/**
	 * A circle as wide as the shape.
	 */
	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		CircleShape circle = new CircleShape();
		circle.setRadius(pAreaShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, circle);
	}

	/**
	 * A box the size of the shape.
	 */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(pAreaShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT,
				pAreaShape.getHeightScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, box);
	}

	/**
	 * @param pVertices in metres, relative to the shape's centre.
	 */
	public static Body createPolygonBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, Vector2[] pVertices,
			BodyType pBodyType, FixtureDef pFixtureDef) {
		PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, polygon);
	}

	/**
	 * Sets pShape on pFixtureDef, and disposes of pShape once the fixture is made.
	 */
	private static Body createBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, BodyType pBodyType,
			FixtureDef pFixtureDef, Shape pShape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pAreaShape.getX() + pAreaShape.getWidthScaled() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
				(pAreaShape.getY() + pAreaShape.getHeightScaled() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);

		Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
