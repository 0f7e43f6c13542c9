/*
 * Bridges AndEngine's activity lifecycle to a Game object. onCreate builds the game and hands it
 * the engine, the scene callbacks load resources and the scene and then show the main menu, and
 * key, menu, pause and resume events go to the game first. The scene is built and populated
 * synchronously by reusing the async methods with a null progress listener. A stopwatch started in
 * onCreate times the whole load, and the result is sent as a tracking event.
 */
package com.nq.game.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import com.nq.VersionChecker;
import com.nq.game.analytic.Tracker;
import com.nq.game.common.Game;
import com.nq.game.common.utils.StopWatch;
import com.nq.game.ui.UiFactory;

import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.SimpleAsyncGameActivity;
import org.andengine.util.progress.IProgressListener;

public abstract class GameActivity extends SimpleAsyncGameActivity
{
	protected Game game;
	private final StopWatch stopWatch = new StopWatch();
	
	@Override
	protected void onCreate( Bundle pSavedInstanceState )
	{
		stopWatch.start();
		
		game = createGame();
		game.globalScore.setActive( this );
		
		super.onCreate( pSavedInstanceState );
		
		// Read after super.onCreate so the game receives the engine the base activity has set up.
		game.engine = mEngine;
	}
	
	protected abstract Game createGame();
	
	@Override
	public void onCreateResourcesAsync( IProgressListener pProgressListener ) throws Exception
	{
		game.onLoadResourses( pProgressListener );
	}
	
	@Override
	public Scene onCreateSceneAsync( IProgressListener pProgressListener ) throws Exception
	{
		return game.onLoadScene();
	}
	
	@Override
	public void onPopulateSceneAsync( Scene pScene, IProgressListener pProgressListener ) throws Exception
	{
		game.uiManager.showMainMenu();
		
		game.rateApp.showIfNeeded();
		
		// Elapsed time since onCreate started the watch, truncated to int.
		Tracker.trackEvent( "Performance", "GameLoaded", "Version " + VersionChecker.getCurrentVersion(), ( int ) stopWatch.getElapsedTime() );
	}
	
	@Override
	public void onCreateScene( IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback )
	{
		try
		{
			// Reuses the async method with a null listener; if it throws, the trace is printed and
			// the callback is never called.
			Scene scene = onCreateSceneAsync( null );
			pOnCreateSceneCallback.onCreateSceneFinished( scene );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPopulateScene( Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback )
	{
		try
		{
			onPopulateSceneAsync( pScene, null );
			pOnPopulateSceneCallback.onPopulateSceneFinished();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPauseGame()
	{
		UiFactory.closeWaitPopup();
		game.uiManager.showInGameMenu();
		super.onPauseGame();
	}
	
	@Override
	public boolean onPrepareOptionsMenu( Menu menu )
	{
		boolean processed = game.onMenuPressed();
		
		return processed || super.onPrepareOptionsMenu( menu );
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		boolean processed = false;
		
		// Only in screenshot mode does the search key toggle the engine, freezing or resuming the
		// frame.
		if ( Game.screenShootMode && keyCode == KeyEvent.KEYCODE_SEARCH )
		{
			if ( game.engine.isRunning() )
			{
				game.engine.stop();
			}
			else
			{
				game.engine.start();
			}
			
			processed = true;
		}
		
		if ( keyCode == KeyEvent.KEYCODE_BACK )
		{
			// Assigned rather than combined, so for the back key only the game's answer decides
			// whether the base activity handles it.
			processed = game.onBackPressed();
		}
		
		return processed || super.onKeyDown( keyCode, event );
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		game.globalScore.setActive( this );
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		game.globalScore.setInactive( this );
	}
}
