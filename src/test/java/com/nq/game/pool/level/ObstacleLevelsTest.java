package com.nq.game.pool.level;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.nq.device.Phone;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;
import com.nq.game.pool.sprites.BallSprite;
import com.nq.game.pool.sprites.obstacles.DestroyableOnContactBrickObstacle;
import com.nq.game.pool.sprites.obstacles.MoveVerticalOnContactBrickObstacle;
import com.nq.game.pool.sprites.obstacles.StaticBrickObstacle;

import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith( RobolectricTestRunner.class )
public class ObstacleLevelsTest
{
	private Phone phone;
	private PoolGame game;
	private int textures;

	@Test
	public void bricksDeflectSlideBreakSwingAndMove()
	{
		this.phone = new Phone();
		this.game = ReflectionHelpers.getField( this.phone.activity, "game" );
		for ( int level = 5; level <= 8; level++ )
		{
			this.phone.activity.getSharedPreferences( "settings", Context.MODE_PRIVATE ).edit().putString( "level_E2_obstacle" + level, "U" ).commit();
		}

		// Level 1: shot straight right, the white ball comes back off the lying brick at x 305..405.
		this.open( 1 );
		final Shape white = GameContext.getActiveBall();
		final Body body = GameContext.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape( white );
		this.shoot( 0.3f );
		this.phone.waitSeconds( 0.05f );
		assertTrue( body.getLinearVelocity().x > 0 );
		float minVelocity = 0;
		float maxX = 0;
		for ( int i = 0; i < 20; i++ )
		{
			this.phone.waitSeconds( 0.05f );
			minVelocity = Math.min( minVelocity, body.getLinearVelocity().x );
			maxX = Math.max( maxX, white.getX() + white.getRotationCenterX() );
		}
		assertTrue( minVelocity < -1 );
		assertTrue( maxX < 305 - 25 + 1 );
		this.phone.waitSeconds( 8 );
		assertTrue( GameContext.isTargeting() );
		assertTrue( white.getX() + white.getRotationCenterX() < 305 - 25 );

		// Level 7: the blue brick at x 815 (y 15..265), hit from the left, slides down by its own
		// height and stops there.
		this.open( 7 );
		final MoveVerticalOnContactBrickObstacle blue = this.find( MoveVerticalOnContactBrickObstacle.class, 815, 15 );
		this.shoot( 0.3f );
		this.phone.waitSeconds( 1.5f );
		assertTrue( blue.body.getLinearVelocity().y > 0 );
		this.phone.waitSeconds( 2 );
		assertEquals( 0, blue.body.getLinearVelocity().len(), 0 );
		assertEquals( 265, blue.getY(), 5 );
		assertEquals( 815, blue.getX(), 0.01f );

		// Level 5: the long bricks swing to and fro between a quarter and three quarters of a turn.
		this.open( 5 );
		final StaticBrickObstacle swinging = this.find( StaticBrickObstacle.class, 1040, -109 );
		float minAngle = 9;
		float maxAngle = 0;
		for ( int i = 0; i < 200; i++ )
		{
			this.phone.waitSeconds( 0.02f );
			minAngle = Math.min( minAngle, swinging.body.getAngle() );
			maxAngle = Math.max( maxAngle, swinging.body.getAngle() );
		}
		assertEquals( Math.PI / 4, minAngle, 0.06f );
		assertEquals( Math.PI * 3 / 4, maxAngle, 0.06f );

		// Level 6: a brick slides up and down between y 65 and 265.
		this.open( 6 );
		final StaticBrickObstacle sliding = this.find( StaticBrickObstacle.class, 870, 15 );
		this.phone.waitSeconds( 1 );
		float minY = 999;
		float maxY = 0;
		for ( int i = 0; i < 200; i++ )
		{
			this.phone.waitSeconds( 0.02f );
			minY = Math.min( minY, sliding.getY() );
			maxY = Math.max( maxY, sliding.getY() );
		}
		assertEquals( 65, minY, 6 );
		assertEquals( 265, maxY, 6 );
		assertEquals( 870, sliding.getX(), 0.01f );

		// Level 8 (last: its counters would be taken for level numbers): each hit takes one off the
		// counter of the brick at (945, 115); at 0 the brick and its body are gone.
		this.open( 8 );
		final DestroyableOnContactBrickObstacle red = this.find( DestroyableOnContactBrickObstacle.class, 945, 115 );
		final Text counter = ( Text ) red.getChildByIndex( 0 );
		assertEquals( "5", counter.getText().toString() );
		for ( int shot = 0; shot < 15 && red.getParent() != null; shot++ )
		{
			this.tapBoard( 995, 165 );
			this.shoot( 0.5f );
			for ( int i = 0; i < 100 && !GameContext.isTargeting(); i++ )
			{
				this.phone.waitSeconds( 0.1f );
			}
			if ( shot == 0 )
			{
				assertTrue( Integer.parseInt( counter.getText().toString() ) < 5 );
			}
		}
		assertNull( red.getParent() );
		assertEquals( "0", counter.getText().toString() );
		assertNull( GameContext.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape( red ) );
	}

	/** Starts an obstacle level through the menus, leaving the level being played first. */
	private void open( final int pLevel )
	{
		if ( this.phone.find( "Obstacles challenge" ) == null )
		{
			this.phone.key( "back" );
			assertTrue( this.phone.tap( "Exit Level" ) );
		}
		assertTrue( this.phone.tap( "Obstacles challenge" ) );
		assertTrue( this.phone.tap( String.valueOf( pLevel ) ) );

		// The score's count of started balls is the level's, and the level before lets go of its
		// textures.
		final Entity layer = ReflectionHelpers.callInstanceMethod( this.game, "getBallsLayer" );
		int balls = 0;
		for ( int i = 0; i < layer.getChildCount(); i++ )
		{
			balls += layer.getChildByIndex( i ) instanceof BallSprite ? 1 : 0;
		}
		assertEquals( balls, ( int ) ReflectionHelpers.callStaticMethod( GameContext.class, "getRegularBallsStarted" ) );
		final int loaded = ( ( Set<?> ) ReflectionHelpers.getField( this.game.engine.getTextureManager(), "mTexturesLoaded" ) ).size();
		if ( this.textures > 0 )
		{
			assertEquals( this.textures, loaded );
		}
		this.textures = loaded;
	}

	/** Holds Shoot for the given seconds and releases it. */
	private void shoot( final float pSeconds )
	{
		this.phone.press( 64, 431 );
		this.phone.waitSeconds( pSeconds );
		this.phone.release( 64, 431 );
	}

	private void tapBoard( final float pX, final float pY )
	{
		final float[] screen = this.phone.toScreen( pX, pY );
		this.phone.tap( screen[0], screen[1] );
	}

	/** The brick of the type whose top-left corner is at (or, moving, near) the board point. */
	private <T extends Shape> T find( final Class<T> pType, final float pX, final float pY )
	{
		final Entity layer = ReflectionHelpers.callInstanceMethod( this.game, "getBallsLayer" );
		for ( int i = 0; i < layer.getChildCount(); i++ )
		{
			final IEntity child = layer.getChildByIndex( i );
			if ( pType.isInstance( child ) && Math.abs( pType.cast( child ).getX() - pX ) < 1 && Math.abs( pType.cast( child ).getY() - pY ) < 20 )
			{
				return pType.cast( child );
			}
		}
		throw new AssertionError( "no " + pType.getSimpleName() + " at " + pX + "," + pY );
	}
}
