package com.nq.graphic;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * Roughens painted surfaces with light random noise.
 */
public class NoisePainter {
	/**
	 * Largest brightness change per pixel, applied equally to red, green and blue.
	 */
	private static final int maxNoise = 8;

	private static final Random random = new Random();

	/**
	 * Shifts the brightness of every painted pixel of the mutable bitmap by a random amount within
	 * +-maxNoise, clamped to 0..255. Transparent pixels and all alpha values are left as they are.
	 */
	public static void drawNoise(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];
			int alpha = Color.alpha(pixel);
			if (alpha != 0) {
				int noise = random.nextInt(2 * maxNoise + 1) - maxNoise;
				pixels[i] = Color.argb(alpha, clamp(Color.red(pixel) + noise),
						clamp(Color.green(pixel) + noise), clamp(Color.blue(pixel) + noise));
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	private static int clamp(int value) {
		return Math.max(0, Math.min(255, value));
	}
}
