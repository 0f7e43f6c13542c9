/*
 * Adds positive and negative answers; each final do-method runs its answer hook, then onClose,
 * which here does nothing by default.
 */
package com.nq.ui;

public abstract class DialogCallBack extends MessageCallBack {
	@Override
	protected void onClose() {

	}

	protected abstract void onPositiveResponse();

	protected abstract void onNegativeResponse();

	public final void doPositive() {
		this.onPositiveResponse();
		this.onClose();
	}

	public final void doNegative() {
		this.onNegativeResponse();
		this.onClose();
	}
}
