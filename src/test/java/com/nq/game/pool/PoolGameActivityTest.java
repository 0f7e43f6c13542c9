package com.nq.game.pool;

import android.content.Context;
import android.content.SharedPreferences;

import com.nq.device.Phone;
import com.nq.game.common.Game;
import com.nq.game.common.graphic.UiGraphicFactory;
import com.nq.game.common.ui.UiInfo;
import com.nq.game.pool.engine.GameContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith( RobolectricTestRunner.class )
public class PoolGameActivityTest
{

	private static final String QUIT_PROMPT = "Are you sure you want to quit?";

	@Test
	public void mainMenuShowsInstructionsAndExits()
	{
		final Phone phone = new Phone();
		assertMainMenu( phone );

		// The help text shows, wrapped into lines, in the engine's message dialog; OK goes back.
		assertTrue( phone.tap( "Instructions" ) );
		final String help = phone.activity.getString( R.string.ui_help_text ).replace( '\n', ' ' );
		assertTrue( phone.screen(), phone.screen().replace( "\\n", " " ).contains( '"' + help + '"' ) );
		assertNull( phone.find( "Exit" ) );
		assertEquals( "no dialog", phone.dialog() );
		assertTrue( phone.tap( "OK" ) );
		assertMainMenu( phone );

		assertTrue( phone.tap( "Exit" ) );
		assertTrue( phone.isFinishing() );

		// A second disabled state adds a fourth row of 75 to the item textures.
		final Game game = ReflectionHelpers.getField( phone.activity, "game" );
		final UiInfo info = game.uiManager.uiInfo;
		info.menuItemInfo.hasDisabled2 = true;
		info.levelSelectItemInfo.hasDisabled2 = true;
		UiGraphicFactory.loadUiGraphic( info, game.engine, game.context, pProgress -> {} );
		assertEquals( 75, info.menuItemTextureRegion.getHeight(), 0 );
		assertEquals( 75, info.levelSelectItemTextureRegion.getHeight(), 0 );
	}

	@Test
	public void backOnMainMenuAsksBeforeQuitting()
	{
		final Phone phone = new Phone();
		phone.key( "back" );
		assertNotNull( phone.find( QUIT_PROMPT ) );
		assertTrue( phone.tap( "Cancel" ) );
		assertNull( phone.find( QUIT_PROMPT ) );
		assertMainMenu( phone );

		phone.key( "back" );
		assertFalse( phone.isFinishing() );
		assertTrue( phone.tap( "Quit" ) );
		assertTrue( phone.isFinishing() );
	}

	@Test
	public void selectLevelShowsEachLevelsStatus()
	{
		final Phone phone = new Phone();
		assertTrue( phone.tap( "Triangle challenge" ) );
		assertEquals( "1:0/- 2:2/0 3:2/0 4:2/0 5:2/0 6:2/0 7:2/0 8:2/0 9:2/0 10:2/0", levels( phone ) );
		// A locked level does not start.
		assertTrue( phone.tap( "2" ) );
		assertNotNull( phone.find( "Select Level" ) );
		phone.key( "back" );
		assertMainMenu( phone );

		// Completed level 1 unlocks level 2; an unknown code reads as Locked.
		settings( phone ).edit().putString( "level_E1_triangle1", "C" ).putString( "level_E1_triangle3", "X" ).commit();
		assertTrue( phone.tap( "Triangle challenge" ) );
		assertEquals( "1:0/1 2:0/- 3:2/0 4:2/0 5:2/0 6:2/0 7:2/0 8:2/0 9:2/0 10:2/0", levels( phone ) );
	}

	@Test
	public void wonLevelAndOldUnlockedLevelSurviveRestart()
	{
		Phone phone = new Phone();
		assertTrue( phone.tap( "Triangle challenge" ) );
		assertTrue( phone.tap( "1" ) );
		win( phone );
		assertNotNull( phone.find( "Level Completed" ) );
		phone.dialog( "neutral" );
		// Back on Level Completed goes to the main menu.
		phone.key( "back" );
		phone.waitSeconds( 0.1f );
		assertNull( phone.find( "Level Completed" ) );
		assertMainMenu( phone );
		phone.close();

		// A save from version 10 or older has its unlocked level copied to the episode key.
		final SharedPreferences settings = settings( phone );
		settings.edit().putInt( "gameVersion", 10 ).putInt( "levelUnlocked", 5 ).commit();
		phone = new Phone();
		assertEquals( 5, settings.getInt( "levelUnlockedE1", 0 ) );
		assertEquals( 15, settings.getInt( "gameVersion", 0 ) );
		assertTrue( phone.tap( "Triangle challenge" ) );
		assertEquals( "1:0/1 2:0/- 3:2/0 4:2/0 5:2/0 6:2/0 7:2/0 8:2/0 9:2/0 10:2/0", levels( phone ) );
		phone.close();

		// A save newer than version 10 is not copied.
		settings.edit().putInt( "gameVersion", 11 ).putInt( "levelUnlocked", 7 ).commit();
		new Phone();
		assertEquals( 5, settings.getInt( "levelUnlockedE1", 0 ) );
	}

	private static void assertMainMenu( final Phone pPhone )
	{
		for ( String label : new String[] { "Main Menu", "Obstacles challenge", "Triangle challenge", "Instructions", "Exit" } )
		{
			assertNotNull( label, pPhone.find( label ) );
		}
	}

	/**
	 * The shown level items as "label:item tile/status icon tile", "-" when no icon shows. Item
	 * tile 2 is disabled; icon tile 0 is Locked, 1 Completed.
	 */
	private static String levels( final Phone pPhone )
	{
		final Matcher item = Pattern.compile( "SelectLevelMenuItem .* tile (\\d+)\n.*\"(\\d+)\"\n(?:.*LevelStatusSprite .* tile (\\d+)\n)?" ).matcher( pPhone.screen() );
		final StringBuilder levels = new StringBuilder();
		while ( item.find() )
		{
			levels.append( ' ' ).append( item.group( 2 ) ).append( ':' ).append( item.group( 1 ) ).append( '/' ).append( item.group( 3 ) == null ? "-" : item.group( 3 ) );
		}
		return levels.toString().trim();
	}

	/**
	 * Pots the red ball of triangle level 1 into the top-right corner (screen 800,0) with a full
	 * shot. Friction throws the red ball about 24.5 degrees flatter than the line of centres, so
	 * the white ball aims at the ghost-ball point of that much steeper a line.
	 */
	private static void win( final Phone pPhone )
	{
		final float[] red = pPhone.rectangle( ( ( Entity ) GameContext.getActiveBall().getParent() ).getChildByIndex( 0 ) );
		final float x = ( red[0] + red[2] ) / 2;
		final float y = ( red[1] + red[3] ) / 2;
		final double angle = Math.atan2( -y, 800 - x ) - Math.toRadians( 24.5 );
		pPhone.tap( x - ( red[2] - red[0] ) * ( float ) Math.cos( angle ), y - ( red[2] - red[0] ) * ( float ) Math.sin( angle ) );
		pPhone.press( 64, 431 );
		pPhone.waitSeconds( 1.7f );
		pPhone.release( 64, 431 );
		pPhone.waitSeconds( 8 );
	}

	private static SharedPreferences settings( final Phone pPhone )
	{
		return pPhone.activity.getSharedPreferences( "settings", Context.MODE_PRIVATE );
	}
}
