/*
 * Opens the episode menu directly on the engine's update thread, picks the obstacles episode and
 * checks that its level list goes up to 9 but not 10.
 */
package com.nq.game.pool.ui.menu;

import com.nq.device.Phone;
import com.nq.game.common.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith( RobolectricTestRunner.class )
public class SelectEpisodeMenuSceneTest
{
	@Test
	public void obstaclesItemListsItsNineLevels()
	{
		final Phone phone = new Phone();
		final Game game = ReflectionHelpers.getField( phone.activity, "game" );
		// Queued Runnables run only at the next engine update, so the wait that follows is what
		// shows the menu.
		game.engine.runOnUpdateThread( new Runnable()
		{
			@Override
			public void run()
			{
				game.uiManager.showMenu( new SelectEpisodeMenuScene( game ) );
			}
		} );
		phone.waitSeconds( 0.1f );
		assertNotNull( phone.find( "Select episode:" ) );
		phone.tap( "Obstacles challenge" );
		assertNotNull( phone.find( "Select Level" ) );
		assertNotNull( phone.find( "9" ) );
		assertNull( phone.find( "10" ) );
	}
}
