// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity;

/**
 * A node of the scene tree. Coordinates are in the parent's space; the root's space is the
 * scene's (camera space for a CameraScene).
 */
public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	IEntity getParent();

	boolean detachSelf();

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void reset();

	/**
	 * @return the point's {x, y} in the root's space.
	 */
	float[] convertLocalToSceneCoordinates(float pX, float pY);

	/**
	 * @return the point's {x, y} in this entity's own space.
	 */
	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
