/*
 * Produces a brick texture. PanelPainter paints a panel in the given color with a 4-pixel black
 * border onto a separate ARGB_8888 bitmap of the same size, and that bitmap is then drawn at the
 * origin of the empty atlas bitmap.
 */
package com.nq.game.pool.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.nq.graphic.PanelPainter;

import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

class BrickTextureSource extends EmptyBitmapTextureAtlasSource {
		protected static final int borderWidth = 4;
		private static final int outerColor = Color.BLACK;
		protected final int color;
		private int width;
		private int height;

		BrickTextureSource(int pWidth, int pHeight, int color) {
			super(pWidth, pHeight);
			this.color = color;
			width = pWidth;
			height = pHeight;
		}

		@Override
		public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
			final Bitmap bmp = super.onLoadBitmap(pBitmapConfig);

			final Canvas canvas = new Canvas(bmp);
			Bitmap buttonUp = this.getBrickBitmap(width, height);
			canvas.drawBitmap(buttonUp, 0, 0, new Paint());
			return bmp;
		}

		/**
		 * Allocates a new bitmap on each call, so every onLoadBitmap renders the panel again
		 * rather than reusing an earlier one.
		 */
		private Bitmap getBrickBitmap(int width, int height) {
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			PanelPainter.drawPanel(canvas, BrickTextureSource.borderWidth, color, BrickTextureSource.outerColor);
			return bmp;
		}
	}
