/*
 * Lays out a modal dialog centred on the camera: an optional title above subclass content inside
 * one coloured rectangle. The constructor sets the transform centres and scale, builds the content
 * through createContent and builds the title text. It attaches both to the rectangle and computes
 * positions with setPositions. Resizing the border reruns that layout. onClose forwards to the
 * optional callback.
 */
package com.nq.game.common.ui;

import com.nq.game.common.Game;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontUtils;

public abstract class DialogScene extends CameraScene {
	private static final String TAG = "DialogScene";
	protected boolean cancelable = true;
	private static final float bottomAddHeight = 30;
	private static final float spaceAfterTitle = 15;
	/**
	 * Padding on every side of the content and title, in scene units; changing it through
	 * setBorderWidht relayouts immediately.
	 */
	protected float borderWidht = 25;
	
	protected final DialogCallBack dialogCallBack;
	protected final Object contentParams;
	protected final Game game;
	private final String titleText;
	private final IAreaShape content;
	private final Rectangle rect;
	private RectangularShape titleTextSprite;
	private final IAreaShape body;

	public DialogScene(String pTitleText, Game game) {
		this(pTitleText, null, game);
	}
	public DialogScene(String pTitleText, Object pContentParams, Game game) {
		this(pTitleText, pContentParams, null, game);
	}
	
	public DialogScene(String pTitleText, Object pContentParams, DialogCallBack dialogCallBack,  Game game) {
		super(game.engine.getCamera());
		
		// Using the camera centre as the scale, rotation and skew centre makes dialogScale shrink
		// or grow the dialog around the middle of the screen rather than its corner.
		this.setScaleCenter(game.engine.getCamera().getCenterX(), game.engine.getCamera().getCenterY());
		this.setScale(game.uiManager.uiInfo.dialogScale);
		this.setRotationCenter(game.engine.getCamera().getCenterX(), game.engine.getCamera().getCenterY());
		this.setSkewCenter(game.engine.getCamera().getCenterX(), game.engine.getCamera().getCenterY());

		this.dialogCallBack = dialogCallBack;
		this.game = game;
		// contentParams and game are assigned before createContent, which reads them. Subclass
		// fields are still unset at that point, since it runs inside this constructor.
		this.contentParams = pContentParams;
		this.titleText = pTitleText;
		Font font = this.getTitleFont();
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setBackgroundEnabled(false);
		this.content = createContent();
		this.rect = new Rectangle(0f,0f,0f,0f,game.engine.getVertexBufferObjectManager());
		if (titleText != null) {
			this.titleTextSprite = createTitle(font);
			this.rect.attachChild(this.titleTextSprite);
		}
		this.rect.attachChild(this.content);
		this.attachChild(this.rect);
		// Layout needs both content and title to exist, so it must follow their creation and
		// attachment.
		this.setPositions();
		this.doSetColor(this.rect);
		this.body = this.rect;
	}

	public IAreaShape getBody() {
		return this.body;
	}
	
	private float getTitleHeight() {
		// The 15-unit gap is included only when a title exists, so an untitled dialog puts content
		// directly below the top border.
		return this.titleTextSprite != null ? this.titleTextSprite.getHeight() + spaceAfterTitle : 0;
	}
	
	protected abstract IAreaShape createContent();

	protected RectangularShape createTitle(Font font) {
		return new Text(0, 0, font, this.titleText, this.game.engine.getVertexBufferObjectManager());
	}

	public void onCancel() {
		
	}
	public void onClose() {
		if (this.dialogCallBack != null)
			this.dialogCallBack.onClose();
	}

	protected Font getTitleFont() {
		return this.game.uiManager.uiInfo.messageTitleFont;
	}
	
	public void setBorderWidht(float pBorderWidth) {
		this.borderWidht = pBorderWidth;
		this.setPositions();
	}

	protected void doSetColor(Entity base) {
		base.setColor(0.7f, 0.85f, 0.85f, 0.6f);
 
	}
	protected void setPositions() {
		float titleWidth = this.titleTextSprite != null ? this.titleTextSprite.getWidth() : 0;
		// Worked example: content 380x100, title 200x30 and border 25 give w = 430, title height
		// 45 and h = 45 + 100 + 50 = 195. The content is placed at x 25, y 70.
		float w = Math.max(this.content.getWidth(), titleWidth) + this.borderWidht * 2;
		float h = this.getTitleHeight() + this.content.getHeight()
				+ (this.borderWidht * 2);
		content.setPosition((w - this.content.getWidth()) / 2, this.getTitleHeight() + borderWidht);
		this.rect.setSize(w, h);
		

		Camera camera = game.engine.getCamera();
		float zoomFactor;
		if (camera instanceof ZoomCamera) { 
			// The camera size is multiplied by the zoom factor, while a plain Camera counts as
			// zoom 1.
			zoomFactor = ((ZoomCamera)camera).getZoomFactor();
		}
		else {
			zoomFactor = 1;
		}

		// Center the dialog, leaving some extra space at the bottom
		float x = (camera.getWidth() * zoomFactor  - rect.getWidth()) / 2;
		// Continuing the example with an 800x480 camera at zoom 1: x = (800 - 430) / 2 = 185 and y
		// = (480 - 30 - 195) / 2 = 127.5.
		float y = (camera.getHeight() * zoomFactor - bottomAddHeight - rect.getHeight()) / 2;
		 
		rect.setPosition(x, y);
		if (this.titleTextSprite != null) {
			// The title is centred using the font's measured width of the string and sits one
			// border width below the rectangle's top.
			float txtWidht = FontUtils.measureText(this.getTitleFont(), titleText);
			titleTextSprite.setPosition((this.rect.getWidth() - txtWidht) / 2, this.borderWidht);
		}
	}

	public void update() {
		
	}
	
	public boolean isCancelable() {
		return this.cancelable;
	}
	
	protected void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

}
