/*
 * Checks Menu's horizontal layout: items sit side by side with a gap of 7 and move to a new row
 * once an item would end past the maximum width.
 */
package com.nq.game.common.ui.menu;

import com.nq.device.Phone;
import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.item.MenuItem;
import com.nq.game.common.ui.menu.item.ModalMenuItem;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith( RobolectricTestRunner.class )
public class MenuTest
{

	@Test
	public void rowWrapsWhenAnItemPassesTheMaxWidth()
	{
		final Game game = ReflectionHelpers.getField( new Phone().activity, "game" );
		final Menu menu = new Menu( new Scene(), game.uiManager.uiInfo );
		menu.setVerticalOrientation( false );
		final MenuItem[] items = new MenuItem[4];
		for ( int i = 0; i < items.length; i++ )
		{
			items[i] = new ModalMenuItem( "Item " + i, game );
			menu.addItem( items[i] );
		}
		final float width = items[0].getWidth();
		final float height = items[0].getHeight();
		// With no maximum width all four items stay in one row, so item 3 starts after three item
		// widths and three gaps.
		assertEquals( 3 * ( width + 7 ), items[3].getX(), 0.01f );

		// The third item would end past 2.5 widths, so it starts the second row.
		menu.setMaxWidth( 2.5f * width );
		final float[][] expected = { { 0, 0 }, { width + 7, 0 }, { 0, height + 7 }, { width + 7, height + 7 } };
		for ( int i = 0; i < items.length; i++ )
		{
			assertEquals( expected[i][0], items[i].getX(), 0.01f );
			assertEquals( expected[i][1], items[i].getY(), 0.01f );
		}
		// The menu spans the widest row, two items plus one gap, and both rows with the gap
		// between them.
		assertEquals( 2 * width + 7, menu.getWidth(), 0.01f );
		assertEquals( 2 * height + 7, menu.getHeight(), 0.01f );
	}
}
