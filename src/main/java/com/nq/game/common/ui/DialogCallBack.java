/*
 * Lets DialogScene.onClose notify a listener when a dialog closes.
 */
package com.nq.game.common.ui;

public interface DialogCallBack {
	void onClose();
}
