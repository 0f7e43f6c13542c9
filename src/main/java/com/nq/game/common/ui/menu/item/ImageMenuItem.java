package com.nq.game.common.ui.menu.item;

import com.nq.game.common.Game;
import com.nq.game.common.ui.MultilinedText;
import com.nq.game.common.ui.UiInfo;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Button whose content is a single child, either an image or text, placed over the button texture.
 */
public class ImageMenuItem extends MenuItem {
	protected final Game game;
	protected final UiInfo uiInfo;
	RectangularShape image;

	/**
	 * Content is set by the other constructors or subclasses
	 * @param textureRegion
	 * @param game
	 */
	ImageMenuItem(TiledTextureRegion textureRegion, Game game) {
		// The width and height come from the texture region, so they are known before any content
		// is positioned.
		super(textureRegion, game.engine.getVertexBufferObjectManager());
		this.game = game;
		this.uiInfo = game.uiManager.uiInfo;
	}
	
	public ImageMenuItem(TiledTextureRegion textureRegion, String text, Game game) {
		this(textureRegion, game);
		setText(text);
	}
	
	public ImageMenuItem(TiledTextureRegion textureRegion, RectangularShape image, Game game) {
		this(textureRegion, game);
		setImage(image);
	}
	
	/**
	 * Set child to be text and not image
	 */
	protected void setText(String text) {
		// The text wraps at the item's width.
		Text image = new MultilinedText(0, 0, this.getWidth(), getFont(), text, game.engine.getVertexBufferObjectManager());
		setImage(image);
	}
	
	protected Font getFont() {
		return uiInfo.controlsFont;
	}
	
	/**
	 * Remove previous image and set new
	 * @param newImage New image to set
	 */
	protected void setImage(RectangularShape newImage) {
		// Only one content child is attached at a time. Passing null leaves the item empty.
		if(image != null)
			detachChild(image);
		image = newImage;
		if(image != null){
			setImagePosition(image);
			attachChild(newImage);
		}
	}
	
	/**
	 * Example: a 200x60 item with a 100x40 image puts the image at (50, 10).
	 */
	protected void setImagePosition(RectangularShape image) {
		// Center the image in the item
		float dx = (getWidth() - image.getWidth()) / 2;
		float dy = (getHeight() - image.getHeight()) / 2;
		image.setPosition(dx, dy);
	}
}
