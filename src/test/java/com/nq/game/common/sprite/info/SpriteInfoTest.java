/*
 * Checks SpriteInfo's pool with a createInstance override that counts how many sprites it builds.
 */
package com.nq.game.common.sprite.info;

import com.nq.game.common.sprite.IGameSprite;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith( RobolectricTestRunner.class )
public class SpriteInfoTest
{
	/**
	 * A minimal IGameSprite that only records the SpriteInfo handed to it, so the test can check
	 * that back-reference.
	 */
	private static class Piece extends Entity implements IGameSprite
	{
		SpriteInfo<?> info;

		@Override
		public void setSpriteInfo( final SpriteInfo<?> pSpriteInfo )
		{
			this.info = pSpriteInfo;
		}

		@Override
		public void removeNow()
		{
		}
	}

	@Test
	public void obtainsAndRecyclesWithLiveCount()
	{
		final int[] created = { 0 };
		final SpriteInfo<Piece> info = new SpriteInfo<Piece>( 1 )
		{
			@Override
			protected Piece createInstance( final float pX, final float pY )
			{
				created[0]++;
				return new Piece();
			}
		};
		final Piece first = info.getInstance( 10, 20 );
		final Piece second = info.getInstance( 30, 40 );
		assertEquals( 2, created[0] );
		assertEquals( 2, info.getLiveCount() );
		assertSame( info, first.info );
		assertEquals( 30, second.getX(), 0 );
		assertEquals( 40, second.getY(), 0 );

		// Recycling hides the sprite and stops its updates; the next getInstance reuses that same
		// sprite instead of building one, making it visible and updated again at the new position.
		info.recycle( first );
		assertEquals( 1, info.getLiveCount() );
		assertFalse( first.isVisible() );
		assertTrue( first.isIgnoreUpdate() );
		final Piece again = info.getInstance( 50, 60 );
		assertSame( first, again );
		assertTrue( again.isVisible() );
		assertFalse( again.isIgnoreUpdate() );
		assertEquals( 50, again.getX(), 0 );
		assertEquals( 2, info.getLiveCount() );

		// getImage builds a fresh sprite through createInstance, making three built in all,
		// without changing the live count of two.
		assertNotSame( second, info.getImage() );
		assertEquals( 2, info.getLiveCount() );
		assertEquals( 3, created[0] );
	}
}
