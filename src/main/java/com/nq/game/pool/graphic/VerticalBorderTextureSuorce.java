/*
 * Paints the texture for a vertical board border: a bitmap borderWidth wide, shaded from
 * GraphicParams.borderOuterColor at x=0 to black at x=borderWidth, with both ends cut on a 45°
 * diagonal. The superclass supplies the blank bitmap, and onLoadBitmap fills three shapes on it,
 * each with its own gradient.
 */
package com.nq.game.pool.graphic;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;

import com.nq.game.pool.data.BoardInfo;

import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

public class VerticalBorderTextureSuorce extends EmptyBitmapTextureAtlasSource{

	private final BoardInfo boardInfo;
	
	public VerticalBorderTextureSuorce(BoardInfo boardInfo, int height) {
		super(boardInfo.borderWidth, height);
		
		this.boardInfo = boardInfo;
	}

	@Override
	public Bitmap onLoadBitmap(Config pBitmapConfig) {
		Bitmap bitmap = super.onLoadBitmap(pBitmapConfig);
		
		int w = boardInfo.borderWidth;
		// For w=15 and height 100 the points 0 to 5 are (0,100), (0,85), (0,15), (0,0), (15,15),
		// (15,85).
		int lenght = bitmap.getHeight();
		
		// 6 and 7 are the midpoints of the corner diagonals at the bottom and the top
		Point[] points = new Point[8];
		points[0] = new Point(0, lenght);
		points[1] = new Point(0, lenght - w);
		points[2] = new Point(0, w);
		points[3] = new Point(0, 0);
		points[4] = new Point(w, w);
		points[5] = new Point(w, lenght - w);
		// Integer division, so w=15 and height 100 give point 6 as (7,92) and point 7 as (7,7).
		points[6] = new Point((points[5].x + points[0].x) / 2, (points[5].y + points[0].y) / 2);
		points[7] = new Point((points[3].x + points[4].x) / 2, (points[3].y + points[4].y) / 2);
		
		Canvas canvas = new Canvas(bitmap);
		
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(points[1].x, points[1].y, points[5].x, points[5].y, GraphicParams.borderOuterColor, Color.BLACK, Shader.TileMode.CLAMP));
		
		Path path = new Path();
		
		path.moveTo(points[1].x, points[1].y);
		path.lineTo(points[2].x, points[2].y);
		path.lineTo(points[4].x, points[4].y);
		path.lineTo(points[5].x, points[5].y);
		path.close();
		
		canvas.drawPath(path, paint);
		
		// The gradient runs from point 1 toward point 6, at right angles to the 0-5 cut, so it
		// reaches black along the cut.
		paint.setShader(new LinearGradient(points[1].x, points[1].y, points[6].x, points[6].y, GraphicParams.borderOuterColor, Color.BLACK, Shader.TileMode.CLAMP));
		
		path = new Path();
		path.moveTo(points[0].x, points[0].y);
		path.lineTo(points[1].x, points[1].y);
		path.lineTo(points[5].x, points[5].y);
		path.close();
		canvas.drawPath(path, paint);
		
		// The top end works the same way, graded from point 2 toward point 7.
		paint.setShader(new LinearGradient(points[2].x, points[2].y, points[7].x, points[7].y, GraphicParams.borderOuterColor, Color.BLACK, Shader.TileMode.CLAMP));
		
		path = new Path();
		path.moveTo(points[2].x, points[2].y);
		path.lineTo(points[3].x, points[3].y);
		path.lineTo(points[4].x, points[4].y);
		path.close();
		canvas.drawPath(path, paint);
		
		return bitmap;
	}
}
