/*
 * Builds the Box2D bodies for balls, pockets, brick obstacles and the four border walls through
 * AndEngine's PhysicsFactory, using one shared static fixture definition per kind. Category bits
 * and masks decide what can touch what. Balls, walls and obstacles collide with each other. A
 * pocket is a sensor that reacts only to a zero-radius fixture at each ball's centre, so it
 * registers a ball only once that centre point crosses its area. The border bodies are four-sided
 * polygons in meters, built from the shape's scaled size and the board's border width.
 */
package com.nq.game.pool.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.nq.game.physics.Converter;
import com.nq.game.pool.data.BoardInfo;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class GamePhysicsFactory {

	/**
	 * Each category is its own bit (1, 2, 4, 8, 16), so a new category must take the next free
	 * bit.
	 */
	public static final short CATEGORYBIT_BALL = 1;
	public static final short CATEGORYBIT_WALL = CATEGORYBIT_BALL << 1;
	public static final short CATEGORYBIT_HOLE = CATEGORYBIT_WALL << 1;
	public static final short CATEGORYBIT_BALLCENTER = CATEGORYBIT_HOLE << 1;
	public static final short CATEGORYBIT_OBSTACLE = CATEGORYBIT_BALLCENTER << 1;

	/**
	 * Box2D lets two fixtures collide only when each one's category is in the other's mask, so the
	 * ball mask 2|1|16 = 19 and the matching masks must be kept in step.
	 */
	public static final short MASKBITS_BALL = CATEGORYBIT_WALL 
			| CATEGORYBIT_BALL | CATEGORYBIT_OBSTACLE;
	public static final short MASKBITS_WALL = CATEGORYBIT_BALL 
			| CATEGORYBIT_OBSTACLE;
	/**
	 * Pockets and ball centres name only each other, so a ball's outer circle never reaches a
	 * pocket.
	 */
	public static final short MASKBITS_HOLE = CATEGORYBIT_BALLCENTER;
	public static final short MASKBITS_BALLCENTER = CATEGORYBIT_HOLE;
	public static final short MASKBITS_OBSTACLE = CATEGORYBIT_OBSTACLE
			| CATEGORYBIT_BALL | CATEGORYBIT_WALL;

	/**
	 * A group index of zero leaves collision filtering to categories and masks alone.
	 */
	public static final short groupIndex = 0;

	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group.
	 */
	private static final FixtureDef ballFixtureDef = PhysicsFactory
			.createFixtureDef(0.4f, 0.8f, 0.5f, false,
					CATEGORYBIT_BALL, MASKBITS_BALL, groupIndex);

	private static final FixtureDef wallFixtureDef = PhysicsFactory
			.createFixtureDef(0, 0.8f, 0.5f, false, CATEGORYBIT_WALL,
					MASKBITS_WALL, groupIndex);

	/**
	 * Zero friction lets balls slide along bricks without spin from contact.
	 */
	private static final FixtureDef obstacleFixtureDef = PhysicsFactory
			.createFixtureDef(0.4f, 0.8f, 0.0f, false, 
					CATEGORYBIT_OBSTACLE, MASKBITS_OBSTACLE, groupIndex);

	/**
	 * As a sensor, the pocket reports contacts but produces no collision response.
	 */
	private static final FixtureDef holeFixtureDef = PhysicsFactory
			.createFixtureDef(0, 0, 0, true, CATEGORYBIT_HOLE, MASKBITS_HOLE,
					groupIndex);

	private static final FixtureDef ballCenterFixtureDef = PhysicsFactory
			.createFixtureDef(0, 0, 0, false, CATEGORYBIT_BALLCENTER,
					MASKBITS_BALLCENTER, groupIndex);
	
	/**
	 * Creates a dynamic circle body sized from the shape and then adds the hole-only centre
	 * fixture to the same body.
	 */
	public static Body createBallBody(final PhysicsWorld pPhysicsWorld,
			final IAreaShape pIAreaShape) {

		final Body body = PhysicsFactory.createCircleBody(pPhysicsWorld,
				pIAreaShape, BodyType.DynamicBody, ballFixtureDef);

		float damp = 0.5f;
		body.setLinearDamping(damp);
		body.setAngularDamping(damp);
		// Bullet mode turns on continuous collision detection, so fast balls do not pass through
		// walls or other balls between steps.
		body.setBullet(true);

		// zero-radius fixture at the centre of mass, only collides with holes
		CircleShape shape = new CircleShape();
		shape.setRadius(0);
		// The mass centre is in body-local coordinates, which is what a fixture's shape position
		// uses.
		shape.setPosition(body.getMassData().center);
		ballCenterFixtureDef.shape = shape;

		// The fixture has zero density, so adding it does not change the ball's mass.
		body.createFixture(ballCenterFixtureDef);
		// The fixture keeps its own copy of the shape, so the native shape can go.
		shape.dispose();
		return body;
	}

	public static Body createDynamicBrickObstacleBody(
			final PhysicsWorld pPhysicsWorld, final IAreaShape pIAreaShape) {
		final Body body = PhysicsFactory.createBoxBody(pPhysicsWorld,
				pIAreaShape, BodyType.DynamicBody, obstacleFixtureDef);
		
		// Damping grows with mass, e.g. a 2 kg brick gets 1.0 and a 0.5 kg brick gets 0.25.
		float damp = 0.5f * body.getMass();
		body.setLinearDamping(damp);
		body.setAngularDamping(damp);
		body.setBullet(true);
		
		return body;
	}

	public static Body createStaticBrickObstacleBody(
			final PhysicsWorld pPhysicsWorld, final IAreaShape pIAreaShape) {
		// A kinematic body is not pushed by collisions, so balls bounce off these bricks while
		// they stay in place.
		return PhysicsFactory.createBoxBody(pPhysicsWorld,
				pIAreaShape, BodyType.KinematicBody, obstacleFixtureDef);
	}


	public static Body createHoleBody(final PhysicsWorld pPhysicsWorld,
			final IAreaShape pIAreaShape) {

		return PhysicsFactory.createCircleBody(pPhysicsWorld,
				pIAreaShape, BodyType.StaticBody, holeFixtureDef);

	}

	/**
	 * Vertices are relative to the body centre and in meters, e.g. a 640×32 px shape at 32 px per
	 * meter with a 32 px border gives (-10,-0.5), (10,-0.5), (9,0.5), (-9,0.5).
	 */
	public static Body createTopBorderBody(final BoardInfo pBoardInfo,
			final PhysicsWorld pPhysicsWorld, final IAreaShape pIAreaShape) {

		float halfBoardWidth = pIAreaShape.getWidthScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		float halfBoardHeight = pIAreaShape.getHeightScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		float borderWidth = pBoardInfo.borderWidth / Converter.PIXEL_TO_METER_RATIO;
		
		// The edge at -halfBoardHeight spans the full width and the opposite edge is shortened by
		// borderWidth at each end, giving slanted ends. Every border lists its corners in the same
		// counter-clockwise order.
		Vector2[] vertices = {
				new Vector2(-halfBoardWidth, -halfBoardHeight),
				new Vector2( halfBoardWidth, -halfBoardHeight),
				new Vector2( halfBoardWidth - borderWidth, halfBoardHeight),
				new Vector2( -halfBoardWidth + borderWidth, halfBoardHeight), 
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pIAreaShape,
				vertices, BodyType.StaticBody, wallFixtureDef);

 
	}

	public static Body createBottomBorderBody(final BoardInfo pBoardInfo,
			final PhysicsWorld pPhysicsWorld, final IAreaShape pIAreaShape) {

		float halfBoardWidth = pIAreaShape.getWidthScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		float halfBoardHeight = pIAreaShape.getHeightScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		float borderWidth = pBoardInfo.borderWidth / Converter.PIXEL_TO_METER_RATIO;
		
		// Mirror of the top border: here the edge at -halfBoardHeight is the shortened one.
		Vector2[] vertices = {
				new Vector2( -halfBoardWidth + borderWidth, -halfBoardHeight),
				new Vector2( halfBoardWidth - borderWidth, -halfBoardHeight),
				new Vector2( halfBoardWidth, halfBoardHeight),
				new Vector2( -halfBoardWidth, halfBoardHeight), 
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pIAreaShape,
				vertices, BodyType.StaticBody, wallFixtureDef);

 
	}

	public static Body createRightBorderBody(final BoardInfo pBoardInfo,
			final PhysicsWorld pPhysicsWorld, final IAreaShape pIAreaShape) {

		final float halfBoardWidth = pIAreaShape.getWidthScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		final float halfBoardHeight = pIAreaShape.getHeightScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		final float borderWidth = pBoardInfo.borderWidth / Converter.PIXEL_TO_METER_RATIO;
		
		// The side at -halfBoardWidth is shortened by borderWidth at top and bottom.
		Vector2[] vertices = {
				new Vector2(-halfBoardWidth, -halfBoardHeight + borderWidth),
				new Vector2(halfBoardWidth, -halfBoardHeight),
				new Vector2(halfBoardWidth, halfBoardHeight),
				new Vector2(-halfBoardWidth, halfBoardHeight - borderWidth), 
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld,
				pIAreaShape, vertices, BodyType.StaticBody, wallFixtureDef);
	}

	public static Body createLeftBorderBody(final BoardInfo pBoardInfo, final PhysicsWorld pPhysicsWorld, final IAreaShape pIAreaShape) {
		float halfBoardWidth = pIAreaShape.getWidthScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		float halfBoardHeight = pIAreaShape.getHeightScaled() * 0.5f / Converter.PIXEL_TO_METER_RATIO;
		float borderWidth = pBoardInfo.borderWidth / Converter.PIXEL_TO_METER_RATIO;
		
		// The side at +halfBoardWidth is shortened by borderWidth at top and bottom.
		Vector2[] vertices = {
				new Vector2( -halfBoardWidth, -halfBoardHeight),
				new Vector2( halfBoardWidth, -halfBoardHeight + borderWidth), 
				new Vector2( halfBoardWidth, halfBoardHeight - borderWidth), 
				new Vector2( -halfBoardWidth, halfBoardHeight), 
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pIAreaShape,
				vertices, BodyType.StaticBody, wallFixtureDef);
	}

}
