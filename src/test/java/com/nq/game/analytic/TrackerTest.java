/*
 * Checks that the static Tracker hands page views and events to the installed ITracker only while
 * enabled, by recording each forwarded call into one string in call order.
 */
package com.nq.game.analytic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith( RobolectricTestRunner.class )
public class TrackerTest
{
	/**
	 * Tracker state is static, so the fake tracker and the enabled flag are reset so they do not
	 * leak into other tests.
	 */
	@After
	public void tearDown()
	{
		Tracker.setTracker( null );
		Tracker.setEnabled( true );
	}

	@Test
	public void forwardsOnlyWhileEnabled()
	{
		final StringBuilder calls = new StringBuilder();
		Tracker.setTracker( new ITracker()
		{
			@Override
			public void trackPageView( final String pPageUrl )
			{
				calls.append( "page " ).append( pPageUrl ).append( ';' );
			}

			@Override
			public void trackEvent( final String pCategory, final String pAction, final String pLabel, final int pValue )
			{
				calls.append( pCategory ).append( ' ' ).append( pAction ).append( ' ' ).append( pLabel ).append( ' ' ).append( pValue ).append( ';' );
			}
		} );
		Tracker.trackPageView( "/menu" );
		Tracker.trackEvent( "PlayingMenu", "ExitLevel", "Level E1_1", -1 );
		Tracker.setEnabled( false );
		Tracker.trackPageView( "/off" );
		Tracker.trackEvent( "Off", "Off", "Off", 0 );
		Tracker.setEnabled( true );
		Tracker.trackEvent( "MainMenu", "Exit", "", 2 );
		// Nothing from the disabled calls appears, and the empty label leaves two spaces between
		// Exit and 2.
		assertEquals( "page /menu;PlayingMenu ExitLevel Level E1_1 -1;MainMenu Exit  2;", calls.toString() );
	}
}
