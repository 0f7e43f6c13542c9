/*
 * Text button texture labelled "Shoot"; GraphicFactory creates it at 170 by 80 pixels.
 */
package com.nq.game.pool.graphic;

import com.nq.game.graphics.TextButtonTextureSource;

public class FireButtonTextureSource extends TextButtonTextureSource {

	public FireButtonTextureSource(int pWidth, int pHeight) {
		super(pWidth, pHeight, "Shoot");
	}

}
