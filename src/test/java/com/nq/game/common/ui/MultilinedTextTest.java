/*
 * Checks how MultilinedText wraps a string within a given width using the game's message font.
 */
package com.nq.game.common.ui;

import com.nq.device.Phone;
import com.nq.game.common.Game;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith( RobolectricTestRunner.class )
public class MultilinedTextTest
{

	@Test
	public void breaksAtWidthKeepingNewlinesAndLongWords()
	{
		final Game game = ReflectionHelpers.getField( new Phone().activity, "game" );
		final Font font = game.uiManager.uiInfo.messageTextFont;
		// One unit wider than "one two three", so those three words fit a line and the fourth
		// wraps; an explicit newline still breaks, and a word too wide for the line stands alone
		// instead of being split.
		final float width = FontUtils.measureText( font, "one two three" ) + 1;
		final MultilinedText text = new MultilinedText( 0, 0, width, font, "one two three four\none two three Supercalifragilistic six",
				game.engine.getVertexBufferObjectManager() );
		assertEquals( "one two three\nfour\none two three\nSupercalifragilistic\nsix", text.getText().toString() );
	}
}
