/*
 * Runs one level's lifecycle against the shared game. start() notifies the game that a level is
 * loading, runs the subclass onLoad, closes any open menu, then calls game.onLevelStart. That call
 * happens straight away, or only after a description dialog is closed. It also queues onStart to
 * run on the next scene update. stop() ends a game that is still playing or paused before calling
 * onStop.
 */
package com.nq.game.common.level;

import com.nq.game.common.Game;
import com.nq.game.common.GameState;
import com.nq.game.common.ui.DialogCallBack;
import com.nq.game.common.ui.MessageScene;
import com.nq.game.pool.R;

import org.andengine.engine.handler.IUpdateHandler;

public abstract class Level<G extends Game> {
	private static final String TAG = "Level";
	protected final G game;
	private boolean canWin = true;

	public Level(final G game) {
		this.game = game;
	}
	
	public void start() {
		
		game.beforeLevelLoad();

		this.onLoad();

		// Make sure menu is hidden
		if (game.uiManager.isMenuVisible()) {
			game.uiManager.hideMenu();
		}

		showStartupMessage();
		
		// Run onStart once, on the first update of the scene
		game.engine.getScene().registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}

			public void onUpdate(final float pSecondsElapsed) {
				Level.this.onStart();
				// Removing the handler inside its own first onUpdate is what limits onStart to a
				// single call; without it onStart would run every frame.
				Level.this.game.engine.getScene().unregisterUpdateHandler(this);
			}
		});
	}
	public final void stop() {
		if (game.state == GameState.Playing || game.state == GameState.Paused) {
			game.onGameEnd();
		}
		this.onStop();
	}
	protected void onStart() {
	}
	
	protected void onStop() {
	}

	private void showStartupMessage() {

		final String desc = getDescription();

		// The default getDescription returns null, so levels that do not override it skip the
		// dialog and start at once.
		if (desc != null) {
			game.uiManager.showMenu(new MessageScene(this.getName(), desc, game.context.getResources().getString(R.string.menu_continue), new DialogCallBack() {
				@Override
				public void onClose() {
					game.onLevelStart();
				}
			}, game));
		} else {
			game.onLevelStart();
		}
	}
	protected String getName() {
		return null;
	}

	protected String getDescription() {
		return null;
	}

	protected void onLoad() {
	}

	public abstract String getId();

	public abstract int getScoreValue();

	public boolean canWin() {
		return canWin;
	}
	
	public void setCanWin(boolean canWin) {
		this.canWin = canWin;
	}
	public String getScoreDisplayText() {
		return Integer.toString(
				this.getScoreValue());
	}
}
