// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of an entity tree. A touch goes to the child scene first, then to the touch areas (hit
 * with contains, given local coordinates), then to the scene touch listener.
 */
public class Scene extends Entity {
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mOnAreaTouchTraversalFrontToBack;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	/**
	 * The area that took the current gesture's down (or move); it gets the rest of the gesture.
	 */
	private ITouchArea mBoundTouchArea;
	private IOnSceneTouchListener mOnSceneTouchListener;

	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;

	public Scene() {
	}

	// Child scene

	/**
	 * @param pModalDraw whether this scene's own drawing stops; nothing is drawn, so it is not kept.
	 * @param pModalUpdate whether this scene's own update handlers and children stop updating.
	 * @param pModalTouch whether touches the child scene leaves stop short of this scene.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	/**
	 * Updates this scene unless a modal-update child scene blocks it, then the child scene.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if (childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	// Background

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	// Touch

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	/**
	 * @return the live list, in registration order.
	 */
	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/**
	 * The last registered area is tried first.
	 */
	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * @param pSceneTouchEvent at scene coordinates.
	 * @return true when the touch was consumed.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)) {
			return true;
		}
		return this.onOwnTouchEvent(this.convertSceneTouchEvent(pSceneTouchEvent));
	}

	/**
	 * Gives the event in the coordinates of this scene's entities; a plain scene uses scene
	 * coordinates.
	 */
	protected TouchEvent convertSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		return pSceneTouchEvent;
	}

	private boolean onOwnTouchEvent(final TouchEvent pTouchEvent) {
		final int action = pTouchEvent.getAction();
		if (action == TouchEvent.ACTION_DOWN) {
			this.mBoundTouchArea = null;
		}

		final ITouchArea boundTouchArea = this.mBoundTouchArea;
		if (boundTouchArea != null) {
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				this.mBoundTouchArea = null;
			}
			if (this.onAreaTouchEvent(boundTouchArea, pTouchEvent)) {
				return true;
			}
		}

		final ITouchArea[] touchAreas = this.mTouchAreas.toArray(new ITouchArea[0]);
		final int count = touchAreas.length;
		for (int i = 0; i < count; i++) {
			final ITouchArea touchArea = touchAreas[this.mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i];
			if (touchArea != boundTouchArea && isShown(touchArea) && touchArea.contains(pTouchEvent.getX(), pTouchEvent.getY())
					&& this.onAreaTouchEvent(touchArea, pTouchEvent)) {
				if ((action == TouchEvent.ACTION_DOWN && this.mTouchAreaBindingOnActionDownEnabled)
						|| (action == TouchEvent.ACTION_MOVE && this.mTouchAreaBindingOnActionMoveEnabled)) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}

		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pTouchEvent);
	}

	private boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pTouchEvent) {
		if (pTouchArea instanceof IEntity) {
			final float[] local = ((IEntity) pTouchArea).convertSceneToLocalCoordinates(pTouchEvent.getX(), pTouchEvent.getY());
			return pTouchArea.onAreaTouched(pTouchEvent, local[0], local[1]);
		}
		return pTouchArea.onAreaTouched(pTouchEvent, pTouchEvent.getX(), pTouchEvent.getY());
	}

	/**
	 * An entity is shown when it and all its parents are visible.
	 */
	private static boolean isShown(final ITouchArea pTouchArea) {
		if (pTouchArea instanceof IEntity) {
			for (IEntity entity = (IEntity) pTouchArea; entity != null; entity = entity.getParent()) {
				if (!entity.isVisible()) {
					return false;
				}
			}
		}
		return true;
	}
}
