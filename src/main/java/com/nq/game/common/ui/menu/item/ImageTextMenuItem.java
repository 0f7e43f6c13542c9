/*
 * Menu item showing an image in its upper part and a text line in its bottom third. The
 * ImageMenuItem constructor places the image through the overridden setImagePosition, and the text
 * is created afterwards at the item's width.
 */
package com.nq.game.common.ui.menu.item;

import com.nq.game.common.Game;
import com.nq.game.common.ui.MultilinedText;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ImageTextMenuItem extends ImageMenuItem {
	MultilinedText textSprite;
	
	public ImageTextMenuItem(TiledTextureRegion textureRegion, Game game,
			RectangularShape image, String text) {
		// This must be the image constructor: the text one would call the overriding setText while
		// textSprite is still null.
		super(textureRegion, image, game);
		textSprite = new MultilinedText(0, 0, this.getWidth(), getFont(),
				text, game.engine.getVertexBufferObjectManager());
        attachChild(textSprite);
        setTextPosition();
	}
	
	@Override
	public void setText(String text){
		textSprite.setText(text);
        setTextPosition();
	}
	
	protected void setTextPosition() {
		float dx = (getWidth() - textSprite.getWidth()) / 2;
		// Centers the text within the bottom third: height 90 and text height 20 give 60 + (30 -
		// 20) / 2 = 65.
		float dy = getHeight() * 2 / 3 + (getHeight() / 3 - textSprite.getHeight()) / 2;
		textSprite.setPosition(dx, dy);
	}
	
	@Override
	protected void setImagePosition(RectangularShape image) {
		// Center the image horizontally, shifted up to leave room for the text below
		float dx = (getWidth() - image.getWidth()) / 2;
		// With height 90 and image 50, dy is (90 - 50 - 18) / 2 = 11 instead of 20.
		float dy = (getHeight() - image.getHeight() - getHeight()/5) / 2;
		image.setPosition(dx, dy);
	}

}
