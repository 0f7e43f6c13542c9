// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A line from its position (x, y) to (x2, y2), both in the parent's space.
 */
public class Line extends Shape {
	private float mX2;
	private float mY2;
	private float mLineWidth = 1;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pVertexBufferObjectManager);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		this.setPosition(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}

	public void setLineWidth(final float pLineWidth) {
		this.mLineWidth = pLineWidth;
	}

	/**
	 * A line has no area to touch.
	 */
	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}
}
