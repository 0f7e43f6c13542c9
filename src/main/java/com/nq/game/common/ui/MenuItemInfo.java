/*
 * Holds mutable menu item style settings: border width, plus normal, pressed and disabled fill and
 * outline colours as packed Android colour ints. It also keeps a second disabled colour and a
 * hasDisabled2 flag.
 */
package com.nq.game.common.ui;

import android.graphics.Color;

public class MenuItemInfo {
	public boolean load = true;
	public int borderWidth = 9;
	public int color = Color.rgb(74, 74, 104);
	public int outerColor = Color.BLACK;
	public int downColor = Color.rgb(104, 104, 124);
	public int downOuterColor = Color.rgb(64, 64, 64);
	
	public int disabledColor = Color.rgb(114, 64, 64);
	public int disabled2Color = Color.rgb(64, 84, 64);
	public boolean hasDisabled2 = false;
	
}
