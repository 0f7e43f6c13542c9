/*
 * Opens ConfirmExitLevelMenu during level 1 and checks both answers: Cancel closes it and resumes
 * play, while Exit stops the level and returns to the main menu.
 */
package com.nq.game.common.ui.menu.custom;

import com.nq.device.Phone;
import com.nq.game.common.Game;
import com.nq.game.common.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith( RobolectricTestRunner.class )
public class ConfirmExitLevelMenuTest
{
	private static void show( final Phone pPhone, final Game pGame )
	{
		// The menu is shown from the engine's update thread; the short wait lets that queued
		// runnable run before the test reads the screen.
		pGame.engine.runOnUpdateThread( new Runnable()
		{
			@Override
			public void run()
			{
				pGame.uiManager.showMenu( new ConfirmExitLevelMenu( pGame ) );
			}
		} );
		pPhone.waitSeconds( 0.1f );
	}

	@Test
	public void cancelResumesAndExitEndsTheLevel()
	{
		final Phone phone = new Phone();
		final Game game = ReflectionHelpers.getField( phone.activity, "game" );
		phone.tap( "Triangle challenge" );
		phone.tap( "1" );
		show( phone, game );
		// Showing the menu pauses the game until an answer is tapped.
		assertEquals( GameState.Paused, game.state );
		phone.tap( "Cancel" );
		assertNull( phone.find( "Exit to Main Menu?" ) );
		assertEquals( GameState.Playing, game.state );

		show( phone, game );
		phone.tap( "Exit" );
		phone.waitSeconds( 0.1f );
		assertEquals( GameState.Stopped, game.state );
		assertNotNull( phone.find( "Main Menu" ) );
		assertNull( phone.find( "Exit to Main Menu?" ) );
	}
}
