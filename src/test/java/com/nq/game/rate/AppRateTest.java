/*
 * Wins triangle level 1 four times to show that the rate prompt appears only once the fourth
 * summary is closed. like() then adds likes directly, as a won level does, to check that Later
 * restarts the count, Rate opens the store page and stops further prompts, and clearing the
 * preferences lets No, thanks be tried on a fresh count.
 */
package com.nq.game.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.nq.device.Phone;
import com.nq.game.pool.engine.PoolGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class AppRateTest
{
	/**
	 * The prompt as phone.dialog() renders it, with its title, message and three buttons.
	 */
	private static final String PROMPT = "dialog\n  title: Rate this game"
			+ "\n  message: If you enjoy playing, please take a moment to rate the game. Thanks for your support!"
			+ "\n  positive: Rate\n  negative: No, thanks\n  neutral: Later";

	/** Counts likes as a won level does (Game.doWin), then the shown dialogs. */
	private static int like( final Phone pPhone, final int pTimes )
	{
		final PoolGame game = ReflectionHelpers.getField( pPhone.activity, "game" );
		for ( int i = 0; i < pTimes; i++ )
		{
			game.rateApp.addLike();
			game.rateApp.showIfNeeded();
			pPhone.waitSeconds( 0.05f );
		}
		// Only dialogs still showing are counted, so closed summaries and prompts do not add to
		// the result.
		int showing = 0;
		for ( Dialog dialog : ShadowDialog.getShownDialogs() )
		{
			showing += dialog.isShowing() ? 1 : 0;
		}
		return showing;
	}

	@Test
	public void promptAfterFourWonLevels()
	{
		final Phone phone = new Phone();
		phone.tap( "Triangle challenge" );
		phone.tap( "1" );
		for ( int won = 1; won <= 4; won++ )
		{
			// Aims at the red ball, holds Shoot for a second, then waits eight seconds for the
			// pot, the win and the summary dialog.
			phone.tap( 589, 236 );
			phone.press( 64, 431 );
			phone.waitSeconds( 1 );
			phone.release( 64, 431 );
			phone.waitSeconds( 8 );
			assertTrue( phone.dialog(), phone.dialog().startsWith( "dialog\n  title: Game summary" ) );
			phone.dialog( "neutral" );
			if ( won < 4 )
			{
				assertEquals( "no dialog", phone.dialog() );
				phone.tap( "Restart Level" );
			}
		}
		assertEquals( PROMPT, phone.dialog() );

		// Later: every like has to be counted again.
		phone.dialog( "neutral" );
		// After Later, three likes bring no prompt and a fourth brings it back, so the count
		// starts again from zero.
		assertEquals( 0, like( phone, 3 ) );
		assertEquals( 1, like( phone, 1 ) );
		assertEquals( PROMPT, phone.dialog() );

		phone.dialog( "positive" );
		final Intent market = shadowOf( phone.activity ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, market.getAction() );
		assertEquals( "market://details?id=com.nq.game.pool", market.getDataString() );
		// Once Rate is chosen, five more likes show nothing.
		assertEquals( 0, like( phone, 5 ) );

		// A fresh count, declined this time.
		phone.activity.getSharedPreferences( PrefsContract.SHARED_PREFS_NAME, Context.MODE_PRIVATE ).edit().clear().commit();
		assertEquals( 1, like( phone, 4 ) );
		phone.dialog( "negative" );
		assertEquals( 0, like( phone, 5 ) );
	}
}
