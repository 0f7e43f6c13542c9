// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.shape;

/**
 * A shape with a size; the scaled size is the size times the scale.
 */
public interface IAreaShape extends IShape {
	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();

	void setWidth(float pWidth);

	void setHeight(float pHeight);

	void setSize(float pWidth, float pHeight);
}
