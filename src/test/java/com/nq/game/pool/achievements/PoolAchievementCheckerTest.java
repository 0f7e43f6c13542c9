/*
 * Feeds PoolAchievementChecker a scripted series of shots, pots and score gains and checks which
 * achievements reach the installed AchievementManager, whose unlock only records class names in
 * order.
 */
package com.nq.game.pool.achievements;

import com.nq.TaskCallBack;
import com.nq.game.achievement.AchievementManager;
import com.nq.game.achievement.BaseAchievement;
import com.nq.game.engine.GameContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith( RobolectricTestRunner.class )
public class PoolAchievementCheckerTest
{
	private final StringBuilder unlocked = new StringBuilder();

	private final PoolAchievementChecker checker = new PoolAchievementChecker();

	/**
	 * The manager is static on GameContext, so it is cleared after the test.
	 */
	@After
	public void tearDown()
	{
		GameContext.setAchievementManager( null );
	}

	/** Pots pCount balls, then returns and clears what was unlocked meanwhile. */
	private String pot( final int pCount )
	{
		for ( int i = 0; i < pCount; i++ )
		{
			this.checker.onRegularBallInHole();
		}
		final String names = this.unlocked.toString().trim();
		this.unlocked.setLength( 0 );
		return names;
	}

	@Test
	public void unlocksAtExactCounts()
	{
		GameContext.setAchievementManager( new AchievementManager()
		{
			@Override
			public void unlock( final BaseAchievement pAchievement, final TaskCallBack pCallBack )
			{
				PoolAchievementCheckerTest.this.unlocked.append( pAchievement.getClass().getSimpleName() ).append( ' ' );
			}

			@Override
			public void show()
			{
			}
		} );
		this.checker.onNewGame();
		this.checker.onShoot();
		// The first pot of a shot unlocks nothing; the second unlocks InOneShoot2, and the third
		// also completes a run of three.
		assertEquals( "", this.pot( 1 ) );
		assertEquals( "InOneShoot2Achievement", this.pot( 1 ) );
		assertEquals( "InARow3Achievement InOneShoot3Achievement", this.pot( 1 ) );
		// A shot that pots keeps the streak going.
		this.checker.onShoot();
		assertEquals( "", this.pot( 1 ) );
		// The run carries over into the new shot while the per-shot count restarts, so the fifth
		// pot in a row comes with the shot's second pot.
		assertEquals( "InARow5Achievement InOneShoot2Achievement", this.pot( 1 ) );
		this.checker.onShoot();
		// The fifth pot of this shot is the tenth in a row, and InARow10 is reported before
		// InOneShoot5 in that same call.
		assertEquals( "InOneShoot2Achievement InOneShoot3Achievement InOneShoot4Achievement InARow10Achievement"
				+ " InOneShoot5Achievement", this.pot( 5 ) );
		assertEquals( "InOneShoot6Achievement", this.pot( 1 ) );
		// A seventh pot in one shot unlocks nothing.
		assertEquals( "", this.pot( 1 ) );
		// A shot that misses breaks the streak, found at the next shot.
		this.checker.onShoot();
		this.checker.onShoot();
		// After a shot with no pots, two pots in the next shot unlock only InOneShoot2 and no run
		// achievement.
		assertEquals( "InOneShoot2Achievement", this.pot( 2 ) );
		this.checker.onNewGame();
		assertEquals( "", this.pot( 1 ) );

		// A single gain of 2000 unlocks every score threshold up to it at once; pot(0) only
		// collects what was recorded.
		this.checker.onScoreGained( 2000 );
		assertEquals( "Score500Achievement Score1000Achievement Score2000Achievement", this.pot( 0 ) );
	}
}
