/*
 * Callback giving a sprite the other sprite it touched.
 */
package com.nq.game.pool.sprites;

import org.andengine.entity.sprite.Sprite;

public interface ContactAware {

	public void onContact(Sprite other);

}
