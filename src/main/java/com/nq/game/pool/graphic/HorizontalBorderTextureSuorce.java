/*
 * Draws a horizontal cushion strip as a trapezoid borderWidth pixels tall: its top edge spans the
 * full width, and its bottom edge is inset by borderWidth at each end. The strip is painted as a
 * middle rectangle and two end triangles, each with a linear gradient from borderOuterColor at the
 * top to borderInnerColor.
 */
package com.nq.game.pool.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;

import com.nq.game.pool.data.BoardInfo;

import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

public class HorizontalBorderTextureSuorce extends EmptyBitmapTextureAtlasSource {
	private final BoardInfo boardInfo;

	public HorizontalBorderTextureSuorce(BoardInfo pBoardInfo, int pWidth) {
		super(pWidth, pBoardInfo.borderWidth);
		boardInfo = pBoardInfo;

	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		Bitmap bmp = super.onLoadBitmap(pBitmapConfig);
		int borderWidth = boardInfo.borderWidth;
		// The bitmap width equals the pWidth passed to the constructor.
		int lenght = bmp.getWidth();
		Point point1 = new Point(0, 0);
		Point point2 = new Point(borderWidth, 0);
		Point point3 = new Point(lenght - borderWidth, 0);
		Point point4 = new Point(lenght, 0);
		Point point5 = new Point(lenght - borderWidth, borderWidth);
		Point point6 = new Point(borderWidth, borderWidth);
		// point7 and point8 are the midpoints of the slanted end edges, computed with integer
		// division. With borderWidth 20 and width 370 they are (10,10) and (360,10), and each end
		// gradient runs from a top corner toward one of them, across the diagonal.
		Point point7 = new Point((point6.x + point1.x) / 2, (point6.y + point1.y) / 2);
		Point point8 = new Point((point4.x + point5.x) / 2, (point4.y + point5.y) / 2);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(point2.x, point2.y, point6.x, point6.y, GraphicParams.borderOuterColor,
				GraphicParams.borderInnerColor, Shader.TileMode.CLAMP));
		canvas.drawRect(point2.x, point2.y, point5.x, point5.y, paint);

		paint.setShader(new LinearGradient(point2.x, point2.y, point7.x, point7.y, GraphicParams.borderOuterColor,
				GraphicParams.borderInnerColor, Shader.TileMode.CLAMP));
		Path path = new Path();
		path.moveTo(point1.x, point1.y);
		path.lineTo(point2.x, point2.y);
		path.lineTo(point6.x, point6.y);
		path.close();
		canvas.drawPath(path, paint);

		paint.setShader(new LinearGradient(point3.x, point3.y, point8.x, point8.y, GraphicParams.borderOuterColor,
				GraphicParams.borderInnerColor, Shader.TileMode.CLAMP));
		path = new Path();
		path.moveTo(point3.x, point3.y);
		path.lineTo(point4.x, point4.y);
		path.lineTo(point5.x, point5.y);
		path.close();
		canvas.drawPath(path, paint);
		return bmp;
	}

}
