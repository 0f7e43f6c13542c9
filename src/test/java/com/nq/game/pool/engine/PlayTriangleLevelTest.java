package com.nq.game.pool.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.nq.device.Phone;
import com.nq.game.common.GameState;
import com.nq.game.pool.GameParams;
import com.nq.game.pool.level.LevelBuilder;
import com.nq.game.pool.sprites.ActiveBallSprite;
import com.nq.game.pool.sprites.BallSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class PlayTriangleLevelTest
{
	private Phone phone;
	private PoolGame game;

	@Test
	public void playsAimsShootsAndWinsTriangleLevels()
	{
		this.phone = new Phone();
		this.game = ReflectionHelpers.getField( this.phone.activity, "game" );
		final SharedPreferences settings = this.phone.activity.getSharedPreferences( "settings", Context.MODE_PRIVATE );
		settings.edit().putString( "level_E1_triangle10", "U" ).commit();
		assertTrue( this.phone.tap( "Triangle challenge" ) );
		assertTrue( this.phone.tap( "1" ) );

		// One red ball at the rack's apex; the white ball waits at its start with aim line and cue.
		assertEquals( 1, this.count( BallSprite.class ) );
		final Shape white = GameContext.getActiveBall();
		assertEquals( 212, centre( white ).x, 3 );
		assertEquals( 265, centre( white ).y, 3 );
		assertTrue( GameContext.isTargeting() );
		assertTrue( GameContext.getTargetLine().isVisible() );
		assertTrue( GameContext.getCueSprite().isVisible() );

		// Behind the ball the touch moves the cue: the aim points away from the touch.
		this.tapBoard( 112, 365 );
		assertEquals( TargetMode.Cue, GameContext.getTargetMode() );
		final Vector2 away = centre( white ).sub( 112, 365 ).nor().scl( 500 ).add( centre( white ) );
		assertEquals( away.x, GameContext.getTargetPoint().x, 1 );
		assertEquals( away.y, GameContext.getTargetPoint().y, 1 );
		// A drag begun in front of the ball takes the touch as the target.
		final float[] from = this.phone.toScreen( 600, 100 );
		final float[] to = this.phone.toScreen( 700, 400 );
		this.phone.press( from[0], from[1] );
		this.phone.waitSeconds( 0.05f );
		this.phone.move( to[0], to[1] );
		this.phone.release( to[0], to[1] );
		this.phone.waitSeconds( 0.05f );
		assertEquals( TargetMode.TargetPoint, GameContext.getTargetMode() );
		assertEquals( 700, GameContext.getTargetPoint().x, 0.5f );
		assertEquals( 400, GameContext.getTargetPoint().y, 0.5f );

		// The rotate buttons turn the aim while held, in opposite directions, and stop on release.
		final float anticlockwise = this.rotate( 188, 438 );
		final float clockwise = this.rotate( 267, 438 );
		assertTrue( anticlockwise < -0.05f );
		assertTrue( clockwise > 0.05f );
		final float angle = this.aimAngle();
		this.phone.waitSeconds( 0.3f );
		assertEquals( angle, this.aimAngle(), 1e-4f );

		// A shot at the red ball pots it into the top-right corner and wins the level. Friction
		// throws the red ball, so the aim is thinner than the plain ghost-ball point; it pots for
		// every start offset of the white ball.
		this.phone.tap( 588.1f, 235.8f );
		this.phone.press( 64, 431 );
		this.phone.waitSeconds( 1 );
		final float power = GameContext.getFirePower();
		this.phone.release( 64, 431 );
		assertFalse( GameContext.isTargeting() );
		this.phone.waitSeconds( 8 );
		assertEquals( 0, this.count( BallSprite.class ) );
		assertEquals( GameState.Win, this.game.state );
		for ( String label : new String[] { "Level Completed", "Next Level", "Restart Level", "Main Menu" } )
		{
			assertNotNull( label, this.phone.find( label ) );
		}
		assertEquals( "U", settings.getString( "level_E1_triangle2", null ) );
		assertEquals( "C", settings.getString( "level_E1_triangle1", null ) );

		// Summary of 1 ball and 1 shot: 1000 / 1 shots, plus (1 - power) of the gap to 1000 / 2 shots.
		assertTrue( this.phone.dialog().contains( "title: Game summary" ) );
		final String summary = ( ( TextView ) shadowOf( ( AlertDialog ) this.phone.getDialog() ).getView() ).getText().toString();
		assertTrue( summary, summary.contains( "Shoots made: 1\n" ) );
		assertTrue( summary, summary.contains( "Average power: " + Math.round( power * 100 ) + "%\n" ) );
		assertTrue( summary, summary.endsWith( "Total score: " + ( int ) ( 1000 + ( 1 - power ) * ( 1000 - 1000 / 2 ) ) ) );
		this.phone.dialog( "neutral" );

		// Level 2: two rows give 2 + 1 balls.
		assertTrue( this.phone.tap( "Next Level" ) );
		assertEquals( 3, this.count( BallSprite.class ) );
		assertEquals( 3, GameContext.getRegularBallsStarted() );

		// The white ball shot into the top-left corner at full power (held far beyond the 1.67 s
		// that fill it) comes back at its start once the table is still.
		final Shape white2 = GameContext.getActiveBall();
		this.tapBoard( centre( white2 ).x + 50, 100 );
		this.phone.tap( 0, 0 );
		assertEquals( 0, GameContext.getTargetPoint().len(), 0.5f );
		this.phone.press( 64, 431 );
		this.phone.waitSeconds( 3 );
		assertEquals( 1, GameContext.getFirePower(), 0 );
		final Body body = GameContext.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape( white2 );
		this.phone.release( 64, 431 );
		assertEquals( GameParams.maxFirePower / body.getMass(), body.getLinearVelocity().len(), 1e-3f );
		this.phone.waitSeconds( 3 );
		final Shape white3 = GameContext.getActiveBall();
		assertNotSame( white2, white3 );
		assertTrue( white3 instanceof ActiveBallSprite );
		assertEquals( 212, centre( white3 ).x, 3 );
		assertEquals( 265, centre( white3 ).y, 3 );
		assertEquals( 3, this.count( BallSprite.class ) );
		assertTrue( GameContext.isTargeting() );

		// The trackball acts as the Shoot button.
		assertEquals( 1, GameContext.getShootsCount() );
		this.phone.trackball( true );
		this.phone.waitSeconds( 0.5f );
		this.phone.trackball( false );
		assertEquals( 2, GameContext.getShootsCount() );
		this.phone.waitSeconds( 0.1f );
		assertTrue( centre( white3 ).x > 230 );

		// Level 10: ten rows give 55 balls, the count the score is based on.
		this.phone.waitSeconds( 8 );
		this.phone.key( "back" );
		assertTrue( this.phone.tap( "Exit Level" ) );
		assertTrue( this.phone.tap( "Triangle challenge" ) );
		assertTrue( this.phone.tap( "10" ) );
		assertEquals( 55, this.count( BallSprite.class ) );
		assertEquals( 55, GameContext.getRegularBallsStarted() );

		// A triangle too tall for the board loses the balls outside it: 12 rows would be 78 balls,
		// but the two end balls of the first row (y -10 and 540) lie off the board.
		final int[] added = new int[1];
		this.game.engine.runOnUpdateThread( new Runnable()
		{
			@Override
			public void run()
			{
				final int before = PlayTriangleLevelTest.this.count( BallSprite.class );
				LevelBuilder.addBallsTriangle( 12, PlayTriangleLevelTest.this.game );
				added[0] = PlayTriangleLevelTest.this.count( BallSprite.class ) - before;
			}
		} );
		this.phone.waitSeconds( 0.05f );
		assertEquals( 76, added[0] );
	}

	private void tapBoard( final float pX, final float pY )
	{
		final float[] screen = this.phone.toScreen( pX, pY );
		this.phone.tap( screen[0], screen[1] );
	}

	/** Holds a rotate button for a second; returns how far the aim turned (radians, y down). */
	private float rotate( final float pX, final float pY )
	{
		final float before = this.aimAngle();
		this.phone.press( pX, pY );
		this.phone.waitSeconds( 1 );
		this.phone.release( pX, pY );
		this.phone.waitSeconds( 0.05f );
		return this.aimAngle() - before;
	}

	private float aimAngle()
	{
		return GameContext.getTargetPoint().sub( centre( GameContext.getActiveBall() ) ).angleRad();
	}

	private static Vector2 centre( final Shape pBall )
	{
		return new Vector2( pBall.getX() + pBall.getRotationCenterX(), pBall.getY() + pBall.getRotationCenterY() );
	}

	private int count( final Class<?> pType )
	{
		int count = 0;
		for ( int i = 0; i < this.game.getBallsLayer().getChildCount(); i++ )
		{
			final IEntity child = this.game.getBallsLayer().getChildByIndex( i );
			count += pType.isInstance( child ) ? 1 : 0;
		}
		return count;
	}
}
