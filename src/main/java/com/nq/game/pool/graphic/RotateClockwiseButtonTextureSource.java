/*
 * Image button texture of 99 by 99 pixels, loaded from the asset gfx/sub_black_rotate_ccw.png;
 * GraphicFactory tiles it into two rows.
 */
package com.nq.game.pool.graphic;

import android.content.Context;

import com.nq.game.graphics.ImageButtonTextureSource;

class RotateClockwiseButtonTextureSource extends ImageButtonTextureSource {
	RotateClockwiseButtonTextureSource(Context context) {
		super(99, 99, context, "gfx/sub_black_rotate_ccw.png");
	}
}
