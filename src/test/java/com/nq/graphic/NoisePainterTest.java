/*
 * Paints an 8 by 8 bitmap with four colours in turn, one half transparent and one fully
 * transparent, runs NoisePainter.drawNoise, and checks that each pixel keeps its alpha, the zero
 * pixels stay zero, each channel moves by at most 8, and at least one pixel changes.
 */
package com.nq.graphic;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith( RobolectricTestRunner.class )
public class NoisePainterTest
{
	@Test
	public void noiseOnPaintedPixelsOnly()
	{
		final int[] colors = { Color.argb( 255, 120, 60, 200 ), Color.argb( 128, 90, 90, 90 ), Color.argb( 255, 3, 252, 128 ), 0 };
		final Bitmap bitmap = Bitmap.createBitmap( 8, 8, Bitmap.Config.ARGB_8888 );
		for ( int i = 0; i < 64; i++ )
		{
			// Pixel i sits at column i % 8 and row i / 8 and takes colour i % 4; for example, i =
			// 11 sets (3, 1) to the transparent 0.
			bitmap.setPixel( i % 8, i / 8, colors[i % 4] );
		}
		NoisePainter.drawNoise( bitmap );
		int changed = 0;
		for ( int i = 0; i < 64; i++ )
		{
			final int before = colors[i % 4];
			final int after = bitmap.getPixel( i % 8, i / 8 );
			assertEquals( Color.alpha( before ), Color.alpha( after ) );
			if ( before == 0 )
			{
				assertEquals( 0, after );
			}
			assertTrue( Math.abs( Color.red( after ) - Color.red( before ) ) <= 8 );
			assertTrue( Math.abs( Color.green( after ) - Color.green( before ) ) <= 8 );
			assertTrue( Math.abs( Color.blue( after ) - Color.blue( before ) ) <= 8 );
			// Counting changed pixels shows that noise was actually applied, not just kept within
			// bounds.
			changed += after != before ? 1 : 0;
		}
		assertTrue( changed > 0 );
	}
}
