/*
 * Shows a dialog whose content is word-wrapped message text above one button. The message and
 * button label travel to createContent as a MessageInfo through the parent constructor. Clicking
 * the button closes the menu, shows the HUD, runs the item's own click handling and then the
 * optional Runnable. Closing the dialog still goes through the DialogCallBack.
 */
package com.nq.game.common.ui;

import com.nq.game.common.Game;
import com.nq.game.common.ui.menu.Menu;
import com.nq.game.common.ui.menu.item.ModalMenuItem;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;

public class MessageScene extends DialogScene {
	MultilinedText multilinedText;

	public MessageScene(String titleText, String message, Game game) {
		// Uses the label "OK", with no Runnable and no close callback.
		this(titleText, message, "OK", null, game);
	}
	
	public MessageScene(String titleText, String message, String buttonText, DialogCallBack dialogCallBack, Game game) {
		this(titleText, message, buttonText, null, dialogCallBack, game);
	}

	private final Runnable onClick;

	public MessageScene(String titleText, String message, String buttonText, Runnable onClick, DialogCallBack dialogCallBack, Game game) {
		super(titleText, new MessageInfo(message, buttonText), dialogCallBack, game);
		// This runs after the parent constructor has already built the button, which is safe
		// because the button reads onClick only when clicked.
		this.onClick = onClick;
	}
	
	@Override
	protected IAreaShape createContent() {
		MessageInfo info = (MessageInfo)this.contentParams;
		String text = info.messageText;
		Menu m = createButtonsMenu();
		// Wraps the message to a fixed width of 380 scene units using the message font.
		MultilinedText t = new MultilinedText(0, 0, 380,
			    this.game.uiManager.uiInfo.messageTextFont, text,
			    this.game.engine.getVertexBufferObjectManager());
		
		final float YSpaceBetweenElements = 10;
		// For example, text 60 high and a menu 40 high give a container 60 + 10 + 40 = 110 high.
		Rectangle e = new Rectangle(0f, 0f, t.getWidth(), t.getHeight() + YSpaceBetweenElements + m.getHeight(),
				this.game.engine.getVertexBufferObjectManager()); 
		// The container is invisible, so only its children and the dialog rectangle draw.
		e.setAlpha(0);

		e.attachChild(t);
		e.attachChild(m);
		// The menu is centred horizontally, YSpaceBetweenElements below the text.
		m.setPosition((e.getWidth() / 2) - (m.getWidth() / 2), t.getHeight() + YSpaceBetweenElements);
		return e;
	}
	
	protected Menu createButtonsMenu() {
		MessageInfo info = (MessageInfo)this.contentParams;
		final String buttonText = info.buttonText;
		Menu m = new Menu(this, game.uiManager.uiInfo);
		m.addItem(new ModalMenuItem(buttonText, this.game) {
			@Override
			protected void onClick() {
				// The menu is hidden and the HUD shown before the item's base click and the
				// optional Runnable, so those run with the dialog already gone.
				game.uiManager.hideMenu();
				game.uiManager.showHud();
				super.onClick();
				if (MessageScene.this.onClick != null) {
					MessageScene.this.onClick.run();
				}
			}
		});
		
		return m;
	}
	
	private static class MessageInfo  {
		private final String messageText;
		private final String buttonText;
		
		public MessageInfo(String pMessageText, String pButtonText) {
			this.messageText = pMessageText;
			this.buttonText = pButtonText;
		}
	}
	
	@Override
	protected void doSetColor(Entity base) {
		
		// Same tint as the base dialog, but the alpha comes from uiInfo.messageBackgroundAlpha
		// instead of a fixed 0.6.
		base.setColor(0.7f, 0.85f, 0.85f, this.game.uiManager.uiInfo.messageBackgroundAlpha);
	}

}
