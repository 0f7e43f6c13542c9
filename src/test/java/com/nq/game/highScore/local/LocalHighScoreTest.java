/*
 * Covers local high scores through the dialogs and through the per-level table: submitting asks
 * for a name, then lists the scores, and reset asks for confirmation; the table keeps ten entries
 * best first and reloads them from preferences.
 */
package com.nq.game.highScore.local;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.nq.TaskCallBack;
import com.nq.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class LocalHighScoreTest
{
	/**
	 * Rows 2 to 10 of the list, each empty and shown as a dash, followed by the OK button.
	 */
	private static final String EMPTY_ROWS = "\n  item: 2. -\n  item: 3. -\n  item: 4. -\n  item: 5. -"
			+ "\n  item: 6. -\n  item: 7. -\n  item: 8. -\n  item: 9. -\n  item: 10. -\n  positive: OK";

	@Test
	public void submitListAndReset()
	{
		final Phone phone = new Phone();
		final LocalHighScore highScore = new LocalHighScore( phone.activity );
		final List<String> results = new ArrayList<String>();
		highScore.submitScore( 250, "250 points", "7", new TaskCallBack()
		{
			@Override
			public void onSuccess()
			{
				results.add( "success" );
			}

			@Override
			public void onFailure( final String pError )
			{
				results.add( pError );
			}
		}, true );
		// The name prompt opens first; the text typed into its EditText is used when OK is
		// pressed.
		assertEquals( "dialog\n  title: New high score\n  message: Enter your name\n  positive: OK\n  negative: Cancel", phone.dialog() );
		( ( EditText ) shadowOf( ( AlertDialog ) phone.getDialog() ).getView() ).setText( "Ann" );
		phone.dialog( "positive" );
		assertEquals( "dialog\n  title: High scores for level 1\n  item: 1. Ann: 250" + EMPTY_ROWS, phone.dialog() );
		// The callback has not run yet; it reports success only once the list dialog is closed
		// with OK.
		assertTrue( results.isEmpty() );
		phone.dialog( "positive" );
		assertEquals( "[success]", results.toString() );
		assertEquals( "Ann", highScore.getUserName() );

		highScore.reset( "7" );
		assertEquals( "dialog\n  message: Reset the high scores of level 1?\n  positive: Yes\n  negative: No", phone.dialog() );
		phone.dialog( "positive" );
		// After a confirmed reset, rank 1 shows as a dash too.
		highScore.show( "7", null );
		assertEquals( "dialog\n  title: High scores for level 1\n  item: 1. -" + EMPTY_ROWS, phone.dialog() );
	}

	@Test
	public void topTenBestFirstAndKept()
	{
		final Context context = RuntimeEnvironment.getApplication();
		LocalSingleLevelHighScore table = new LocalSingleLevelHighScore( context, "score3" );
		// Eleven scores from 100 to 1100 fill the ten slots; 1100 goes first and pushes 100 out,
		// leaving p200 at rank 9, so 200 no longer qualifies and 150 is refused.
		for ( int score = 100; score <= 1100; score += 100 )
		{
			assertTrue( table.submitScore( "p" + score, score, "" ) );
		}
		assertEquals( 1100, table.getScore( 0 ) );
		assertEquals( "p200", table.getName( 9 ) );
		assertFalse( table.inHighscore( 200 ) );
		assertFalse( table.submitScore( "low", 150, "" ) );

		// A new table with the same key reads the saved entries back; 500 ties with p500, goes
		// below it at rank 7 and pushes p200 out.
		table = new LocalSingleLevelHighScore( context, "score3" );
		assertTrue( table.submitScore( "tie", 500, "" ) );
		final StringBuilder scores = new StringBuilder();
		for ( int rank = 0; rank < 10; rank++ )
		{
			scores.append( table.getName( rank ) ).append( ' ' );
		}
		assertEquals( "p1100 p1000 p900 p800 p700 p600 p500 tie p400 p300 ", scores.toString() );
	}
}
