/*
 * Paints one menu button texture as a vertical strip of equally sized state images: up, pressed,
 * disabled and optionally a second disabled look. The base class supplies an empty strip bitmap
 * that is width wide and rows times height tall. onLoadBitmap draws each state panel into its own
 * row, so a one-column tiled region can address each state by tile index.
 */
package com.nq.game.common.graphic;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.nq.game.common.ui.MenuItemInfo;
import com.nq.graphic.PanelPainter;

import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

public class MenuItemTextureSource extends EmptyBitmapTextureAtlasSource
{
	protected final MenuItemInfo	menuItemInfo;
	protected final int				width;
	protected final int				height;
	
	public MenuItemTextureSource( MenuItemInfo menuItemInfo, int pWidth, int pHeight )
	{
		// Example: 256 by 75 with a second disabled row gives a 256 by 300 strip.
		super( pWidth, countRows( menuItemInfo ) * pHeight );
		this.menuItemInfo = menuItemInfo;
		this.width = pWidth;
		this.height = pHeight;
	}
	
	// Up, down and disabled rows, plus an optional second disabled row
	static int countRows( MenuItemInfo menuItemInfo )
	{
		int rows = 3;
		
		if ( menuItemInfo.hasDisabled2 )
		{
			rows++;
		}
		return rows;
	}
	
	@Override
	public Bitmap onLoadBitmap( Config pBitmapConfig )
	{
		Bitmap bmp = super.onLoadBitmap( pBitmapConfig );
		Canvas canvas = new Canvas( bmp );
		Bitmap buttonUp = getUpMenuBitmap( width, height );
		Bitmap buttonDown = getDownMenuBitmap( width, height );
		Bitmap buttonDisabled = getDisabledMenuBitmap( width, height, menuItemInfo.disabledColor );
		
		// Row order sets the tile index: 0 up, 1 down, 2 disabled, 3 second disabled.
		canvas.drawBitmap( buttonUp, 0, 0, new Paint() );
		canvas.drawBitmap( buttonDown, 0, height, new Paint() );
		canvas.drawBitmap( buttonDisabled, 0, height * 2, new Paint() );
		
		if ( menuItemInfo.hasDisabled2 )
		{
			Bitmap buttonDisabled2 = getDisabledMenuBitmap( width, height, menuItemInfo.disabled2Color );
			canvas.drawBitmap( buttonDisabled2, 0, height * 3, new Paint() );
		}
		
		return bmp;
	}
	
	protected Bitmap getUpMenuBitmap( int width, int height )
	{
		// Each state is painted into its own ARGB bitmap the size of one row, then copied into the
		// strip.
		Bitmap bmp = Bitmap.createBitmap( width, height, Config.ARGB_8888 );
		Canvas canvas = new Canvas( bmp );
		PanelPainter.drawPanel( canvas, menuItemInfo.borderWidth, menuItemInfo.color, menuItemInfo.outerColor );
		return bmp;
	}
	
	protected Bitmap getDownMenuBitmap( int width, int height )
	{
		Bitmap bmp = Bitmap.createBitmap( width, height, Config.ARGB_8888 );
		Canvas canvas = new Canvas( bmp );
		PanelPainter.drawPanelDown( canvas, menuItemInfo.borderWidth, menuItemInfo.downColor, menuItemInfo.outerColor );
		return bmp;
	}
	
	/**
	 * Disabled states reuse the pressed panel style and differ only by fill colour.
	 */
	protected Bitmap getDisabledMenuBitmap( int width, int height, int color )
	{
		Bitmap bmp = Bitmap.createBitmap( width, height, Config.ARGB_8888 );
		Canvas canvas = new Canvas( bmp );
		PanelPainter.drawPanelDown( canvas, menuItemInfo.borderWidth, color, menuItemInfo.outerColor );
		return bmp;
	}
}
