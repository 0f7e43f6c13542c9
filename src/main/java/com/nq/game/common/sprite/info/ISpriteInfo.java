/*
 * Defines a factory that returns a game sprite placed at the given coordinates.
 */
package com.nq.game.common.sprite.info;

import com.nq.game.common.sprite.IGameSprite;

public interface ISpriteInfo
{
	public IGameSprite getInstance(float pX, float pY);
}
