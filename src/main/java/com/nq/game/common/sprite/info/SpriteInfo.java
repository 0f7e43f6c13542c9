/*
 * Pools sprites of one kind and counts how many are in use. getInstance takes a pooled sprite,
 * allocating one through createInstance at 0,0 when the pool is empty. It then positions the
 * sprite, links it back to this info and counts it as live. recycle hides a sprite, stops its
 * updates and returns it to the pool.
 */
package com.nq.game.common.sprite.info;

import com.nq.game.common.sprite.IGameSprite;

import org.andengine.util.adt.pool.GenericPool;

public abstract class SpriteInfo<T extends IGameSprite> implements ISpriteInfo
{
	final private GenericPool<T> spritePool;
	/**
	 * Counts sprites handed out by getInstance minus those passed to recycle; resetLiveCount
	 * forces it back to 0.
	 */
	private int liveCount = 0;
		
	public SpriteInfo(int initialPoolSize) {
		spritePool = new GenericPool<T>(initialPoolSize) {
			@Override
			protected T onAllocatePoolItem() {
				return createInstance(0, 0);
			}

			@Override
			protected void onHandleRecycleItem(T instance) {
				instance.setIgnoreUpdate(true);
				instance.setVisible(false);
			}

			@Override
			protected void onHandleObtainItem(T instance) {
				// Resetting on obtain clears the hidden, update-ignored state applied at recycle
				// before getInstance positions the sprite again.
				instance.reset();
			}
		};
	}
	
	public SpriteInfo() {
		this(0);
	}
	

	protected abstract T createInstance(float pX, float pY);

	@Override
	public T getInstance(float pX, float pY) {
		T instance = this.spritePool.obtainPoolItem();
		instance.setPosition(pX, pY);
		instance.setSpriteInfo(this);
		this.liveCount++;
		return instance;
	}

	public void reset() {
		
	}
	
	public void recycle(IGameSprite sprite) {
		liveCount--;
		this.spritePool.recyclePoolItem((T)sprite);
	}
	
	// An image is not counted as a live instance
	public T getImage() {
		T image = getInstance(0,0);
		// getInstance has already added one, so this brings the net change back to zero.
		liveCount--;
		return image;
	}
	
	public int getLiveCount() {
		return liveCount;
	}
	
	public void resetLiveCount() {
		liveCount = 0;
	}
}
