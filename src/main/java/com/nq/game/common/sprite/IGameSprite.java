/*
 * Describes an engine entity that can be linked to the SpriteInfo that produced it and removed
 * immediately.
 */
package com.nq.game.common.sprite;

import com.nq.game.common.sprite.info.SpriteInfo;

import org.andengine.entity.IEntity;

public interface IGameSprite extends IEntity
{
	public void setSpriteInfo(SpriteInfo<?> spriteInfo);

	public void removeNow();	
}
