// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

/**
 * Keeps recycled items for reuse; new items are allocated only when none is left.
 */
public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	/**
	 * Allocates pInitialSize items up front.
	 */
	public GenericPool(final int pInitialSize) {
		for (int i = 0; i < pInitialSize; i++) {
			this.mAvailableItems.add(this.onAllocatePoolItem());
		}
	}

	protected abstract T onAllocatePoolItem();

	protected void onHandleRecycleItem(final T pItem) {
	}

	protected void onHandleObtainItem(final T pItem) {
	}

	public T obtainPoolItem() {
		final int count = this.mAvailableItems.size();
		final T item = count > 0 ? this.mAvailableItems.remove(count - 1) : this.onAllocatePoolItem();
		this.onHandleObtainItem(item);
		return item;
	}

	public void recyclePoolItem(final T pItem) {
		this.onHandleRecycleItem(pItem);
		this.mAvailableItems.add(pItem);
	}
}
