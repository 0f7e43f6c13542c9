/*
 * Plays a real level through the simulated phone and checks that a lose condition registered as a
 * scene update handler ends the game and shows the Game Over menu.
 */
package com.nq.game.common;

import com.nq.device.Phone;
import com.nq.game.common.condition.TimeCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith( RobolectricTestRunner.class )
public class ConditionalWinLoseCheckerTest
{
	@Test
	public void timeOnLoseListEndsInGameOver() throws InterruptedException
	{
		final Phone phone = new Phone();
		phone.tap( "Triangle challenge" );
		phone.tap( "1" );
		final Game game = ReflectionHelpers.getField( phone.activity, "game" );
		final ConditionalWinLoseChecker checker = new ConditionalWinLoseChecker( game );
		// The level timer counts real milliseconds.
		checker.addLoseCondition( new TimeCondition( game.getLevelTime() + 500, game ) );
		phone.getEngine().getScene().registerUpdateHandler( checker );
		phone.waitSeconds( 0.1f );
		// After 0.1 s the level time is still short of the 500 ms threshold, so the game keeps
		// playing.
		assertNull( phone.find( "Game Over" ) );
		assertEquals( GameState.Playing, game.state );

		// Sleeping 600 ms of real time carries the level time past the threshold; the short wait
		// after it lets the update handler run the check.
		Thread.sleep( 600 );
		phone.waitSeconds( 0.1f );
		assertEquals( GameState.Lose, game.state );
		assertNotNull( phone.find( "Game Over" ) );
		assertNotNull( phone.find( "Restart Level" ) );
		// Main Menu closes the lose screen and brings back the episode list.
		phone.tap( "Main Menu" );
		assertNull( phone.find( "Game Over" ) );
		assertNotNull( phone.find( "Triangle challenge" ) );
	}
}
