/*
 * Drives level 1 of the triangle challenge through the Phone harness to check that Back, Menu and
 * pausing the activity each put the game in the Paused state with the pause menu shown and the
 * fire button hidden. It also checks that Back and Resume Game return to Playing, that Restart
 * Level undoes a shot, and that Exit Level leaves for the main menu. The helpers assertPaused and
 * assertPlaying check the menu labels, the game's state and whether the screen lists a
 * FireButtonSprite, so each check covers all three together.
 */
package com.nq.game.pool.engine;

import com.nq.device.Phone;
import com.nq.game.common.GameState;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith( RobolectricTestRunner.class )
public class PoolGamePauseTest
{

	private Phone phone;
	private PoolGame game;

	@Test
	public void backMenuKeyAndActivityPauseOpenGamePaused()
	{
		this.phone = new Phone();
		// The game is read by reflection from the activity so the test can inspect its state field
		// directly.
		this.game = ReflectionHelpers.getField( this.phone.activity, "game" );
		assertTrue( this.phone.tap( "Triangle challenge" ) );
		assertTrue( this.phone.tap( "1" ) );
		// Both centres are taken in screen pixels before any shot, for comparison after the
		// restart; the red ball is taken as the first child of the balls layer.
		final float[] white = this.centre( GameContext.getActiveBall() );
		final float[] red = this.centre( this.game.getBallsLayer().getChildByIndex( 0 ) );

		// Back opens the menu, and Back again closes it as it is cancelable.
		this.phone.key( "back" );
		this.assertPaused();
		this.phone.key( "back" );
		this.assertPlaying();

		this.phone.key( "menu" );
		this.assertPaused();
		assertTrue( this.phone.tap( "Resume Game" ) );
		this.assertPlaying();

		// A shot moves the white ball; after the activity pauses, Restart Level starts afresh.
		this.phone.press( 64, 431 );
		this.phone.waitSeconds( 0.3f );
		this.phone.release( 64, 431 );
		this.phone.waitSeconds( 0.5f );
		assertEquals( 1, GameContext.getShootsCount() );
		assertTrue( this.centre( GameContext.getActiveBall() )[0] > white[0] + 50 );
		// Pausing and resuming the activity leaves the game paused rather than playing on, so the
		// player must choose from the menu.
		this.phone.pause();
		this.phone.resume();
		this.assertPaused();
		assertTrue( this.phone.tap( "Restart Level" ) );
		this.assertPlaying();
		assertEquals( 0, GameContext.getShootsCount() );
		// The white ball starts up to 3 board pixels (2.3 screen pixels) off its start point.
		assertArrayEquals( white, this.centre( GameContext.getActiveBall() ), 5 );
		// The red ball must return to exactly the same place, unlike the white ball.
		assertArrayEquals( red, this.centre( this.game.getBallsLayer().getChildByIndex( 0 ) ), 0.01f );

		this.phone.key( "back" );
		assertTrue( this.phone.tap( "Exit Level" ) );
		assertNull( this.phone.find( "Game Paused" ) );
		assertNotNull( this.phone.find( "Main Menu" ) );
		// Leaving the level also removes the fire button from the screen.
		assertFalse( this.phone.screen().contains( "FireButtonSprite" ) );
	}

	private void assertPaused()
	{
		for ( String label : new String[] { "Game Paused", "Resume Game", "Restart Level", "Exit Level" } )
		{
			assertNotNull( label, this.phone.find( label ) );
		}
		assertEquals( GameState.Paused, this.game.state );
		assertFalse( this.phone.screen().contains( "FireButtonSprite" ) );
	}

	private void assertPlaying()
	{
		assertNull( this.phone.find( "Game Paused" ) );
		assertEquals( GameState.Playing, this.game.state );
		assertTrue( this.phone.screen().contains( "FireButtonSprite" ) );
	}

	/**
	 * Averages entries 0 and 2 of the ball's screen rectangle for x and entries 1 and 3 for y.
	 */
	private float[] centre( final IEntity pBall )
	{
		final float[] rect = this.phone.rectangle( pBall );
		return new float[] { ( rect[0] + rect[2] ) / 2, ( rect[1] + rect[3] ) / 2 };
	}
}
