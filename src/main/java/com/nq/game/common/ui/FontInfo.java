/*
 * Holds mutable font settings, with defaults of loaded, size 23, white and not bold.
 */
package com.nq.game.common.ui;

import android.graphics.Color;

public class FontInfo {
	public boolean load = true;
	public int size = 23;
	public int color = Color.WHITE;
	public boolean bold = false;
}
