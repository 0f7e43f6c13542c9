/*
 * Base for graphics that load themselves, given the game and a progress listener.
 */
package com.nq.game.common.graphic;

import com.nq.game.common.Game;

import org.andengine.util.progress.IProgressListener;

public abstract class GraphicInfo
{
	public abstract void load( Game game, IProgressListener pProgressListener );
}
