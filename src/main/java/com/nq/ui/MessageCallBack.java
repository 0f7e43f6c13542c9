/*
 * Final do-methods run overridable hooks; cancelling runs onCancel and then the required onClose.
 */
package com.nq.ui;

public abstract class MessageCallBack {
	protected void onShow() {
	};

	protected void onCancel() {
	}

	protected abstract void onClose();

	public final void doCancel() {
		this.onCancel();
		this.onClose();
	}

	public final void doShow() {
		this.onShow();
	}
}
