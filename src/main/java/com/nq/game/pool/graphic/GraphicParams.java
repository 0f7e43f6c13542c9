/*
 * Shared colors for balls, borders, holes and the background. Only boardColor is public, and
 * borderOuterColor is not final, so a change to it affects border bitmaps drawn afterwards.
 */
package com.nq.game.pool.graphic;

import android.graphics.Color;

public class GraphicParams {
	static final int activeBallInnerColor = Color.WHITE;
	static final int ballInnerColor = Color.RED;
	static final int borderInnerColor = Color.BLACK;
	static final int holeColor = Color.BLACK;

	static int borderOuterColor = Color.RED;
	static final int ballOuterColor = Color.rgb(40, 0, 0);
	static final int activeBallOuterColor = Color.rgb(70, 70, 70);
	static final int backgroundColor = Color.rgb(0, 0, 0);
	public static final int boardColor = Color.rgb(0, 100, 0);

}
