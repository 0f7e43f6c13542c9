/*
 * Text-entry callback: doOk hands the entered text to onOk, then calls onClose.
 */
package com.nq.ui;

public abstract class TextQuerryCallBack extends MessageCallBack {
	@Override
	protected void onClose() {

	}

	protected abstract void onOk(String text);

	public final void doOk(String text) {
		this.onOk(text);
		this.onClose();
	}
}
