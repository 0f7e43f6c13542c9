/*
 * Button texture whose content is an image read from the app's assets by path and decoded again
 * each time the base class asks for content.
 */
package com.nq.game.graphics;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ImageButtonTextureSource extends ButtonTextureSource {

	// ======================================================
	// Instance Fields
	// ======================================================

	private Context context = null;

	private String image;

	// ======================================================
	// Constructors
	// ======================================================

	public ImageButtonTextureSource(final int pWidth, final int pHeight, final Context pContext, final String pImage) {
		super(pWidth, pHeight);
		context = pContext;
		image = pImage;
	}

	@Override
	protected Bitmap getContentBitmap() {
		AssetManager am = context.getAssets();

		InputStream stream = null;
		try {
			stream = am.open(image);
		} catch (IOException e) {
			Log.e("game", "Can not load image:" + image);
		}

		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		try {
			// Close errors are ignored because decoding has already finished by this point.
			if (stream != null)
				stream.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

}
