/*
 * Loads the shared UI graphics into the fields of a UiInfo: fonts first, then a 512 by 512 atlas
 * holding the menu item, level select item and level status icon regions. The regions are added to
 * a buildable atlas, packed by the builder and loaded through the engine's texture manager, with
 * the progress listener advanced from 60 to 90 along the way. Items whose info has load unset get
 * a null font or region instead.
 */
package com.nq.game.common.graphic;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.nq.game.common.ui.FontInfo;
import com.nq.game.common.ui.MenuItemInfo;
import com.nq.game.common.ui.UiInfo;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.progress.IProgressListener;

public class UiGraphicFactory
{
	private static final String	TAG	= "UiGraphicFactory";
	
	@SuppressWarnings( "deprecation" )
	public static void loadUiGraphic( UiInfo uiInfo, Engine engine, Context context, IProgressListener pProgressListener )
	{
		loadFonts( uiInfo, engine );
		
		// All three regions must fit here: a menu item strip is 256 wide and 225 or 300 tall, a
		// level select strip is 80 wide with the same heights, plus the icon image.
		BuildableBitmapTextureAtlas menuItemTexture = new BuildableBitmapTextureAtlas( engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR );
		pProgressListener.onProgressChanged( 60 );
		
		createTextureRegions( uiInfo, context, menuItemTexture );
		pProgressListener.onProgressChanged( 70 );
		
		buildTexture( menuItemTexture );
		pProgressListener.onProgressChanged( 80 );
		
		engine.getTextureManager().loadTexture( menuItemTexture );
		pProgressListener.onProgressChanged( 90 );
	}
	
	private static void createTextureRegions( UiInfo uiInfo, Context context, BuildableBitmapTextureAtlas buildableTexture )
	{
		// The base path is static, so it also affects every later asset lookup through this
		// factory class.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath( "gfx/" );
		
		uiInfo.menuItemTextureRegion = createMenuItemTextureRegion( uiInfo.menuItemInfo, buildableTexture );
		uiInfo.levelSelectItemTextureRegion = createLevelSelectItemTextureRegion( uiInfo.levelSelectItemInfo, buildableTexture );
		
		uiInfo.levelStatusIconTextureRegion = createLevelStatusIconRegion( buildableTexture, context );
	}
	
	private static TiledTextureRegion createLevelStatusIconRegion( BuildableBitmapTextureAtlas buildableTexture, Context context )
	{
		// The asset is split into two tiles side by side.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( buildableTexture, context, "level_status.png", 2, 1 );
	}
	
	private static TiledTextureRegion createMenuItemTextureRegion( MenuItemInfo menuItemInfo, BuildableBitmapTextureAtlas buildableTexture )
	{
		// One column with one tile per row, matching the strip drawn by MenuItemTextureSource.
		return menuItemInfo.load ? BitmapTextureAtlasTextureRegionFactory.createTiledFromSource( buildableTexture, new MenuItemTextureSource( menuItemInfo, 256, 75 ), 1, MenuItemTextureSource.countRows( menuItemInfo ) ) : null;
	}
	
	private static TiledTextureRegion createLevelSelectItemTextureRegion( MenuItemInfo menuItemInfo, BuildableBitmapTextureAtlas buildableTexture )
	{
		return menuItemInfo.load ? BitmapTextureAtlasTextureRegionFactory.createTiledFromSource( buildableTexture, new MenuItemTextureSource( menuItemInfo, 80, 75 ), 1, MenuItemTextureSource.countRows( menuItemInfo ) ) : null;
	}
	
	public static void buildTexture( BuildableBitmapTextureAtlas t )
	{
		try
		{
			// If the sources cannot be packed, the exception is logged and load is skipped; the
			// caller still passes the atlas to the texture manager.
			t.build( new BlackPawnTextureAtlasBuilder< IBitmapTextureAtlasSource, BitmapTextureAtlas >( 0, 0, 1 ) );
			t.load();
		}
		catch ( ITextureAtlasBuilder.TextureAtlasBuilderException e )
		{
			e.printStackTrace();
			Log.e( TAG, e.getMessage() );
		}
	}
	
	private static void loadFonts( UiInfo uiInfo, Engine engine )
	{
		uiInfo.defaultFont = loadFont( uiInfo.defaultFontInfo, 256, 256, engine );
		// Message text gets a larger 512 by 512 glyph texture; the other fonts use 256 by 256.
		uiInfo.messageTextFont = loadFont( uiInfo.messageTextFontInfo, 512, 512, engine );
		uiInfo.messageTitleFont = loadFont( uiInfo.messageTitleFontInfo, 256, 256, engine );
		uiInfo.controlsFont = loadFont( uiInfo.controlsFontInfo, 256, 256, engine );
		uiInfo.menuItemFont = loadFont( uiInfo.menuItemFontInfo, 256, 256, engine );
	}
	
	private static Font loadFont( FontInfo fontInfo, int textureWidth, int textureHeight, Engine engine )
	{
		Font font;
		
		if ( fontInfo.load )
		{
			// The platform default typeface, bold or normal per the info; the font is created
			// antialiased in the info's size and colour.
			Typeface face = Typeface.create( Typeface.DEFAULT, fontInfo.bold ? Typeface.BOLD : Typeface.NORMAL );
			
			font = FontFactory.create( engine.getFontManager(), engine.getTextureManager(), textureWidth, textureHeight, TextureOptions.BILINEAR, face, fontInfo.size, true, fontInfo.color );
			
			font.load();
		}
		else
		{
			font = null;
		}
		
		return font;
	}
}
